package com.privenia.warenq.bean;

/**
 * 投诉消息 (complaint/detail, complaint/message): name, type (0 text, 1 a picture id in content),
 * content and createTime, the fields of a chat message.
 */
public class ComplaintDetail extends ChatModel {
}

/*
 * Holds app-wide string constants: a key for MD5 hashing and, in MODULE_MAIN, the ARouter path
 * strings that navigation uses to reach each page.
 */
package com.privenia.warenq.app;

/**
 * Every member is static, so callers use the class name and never an instance.
 */
public class Constants {

    public static final String MD5_KEY = "123456"; //md5加密

    /**
     * Each path follows ARouter's "/group/name" form, in which the first segment is the group. A
     * path here must match the path on the target page exactly, case included, or navigation finds
     * no route.
     */
    public static class MODULE_MAIN {

        /*---------------------------启动-----------------------*/
        public static final String STARTGUIDE = "/start/guide";         // 引导页
        /*---------------------------主模块-----------------------*/
        public static final String MAINMAINACTIVITY = "/main/main";         // 主页
        public static final String REFEREE = "/main/referee";         // 邀请码页面
        /**
         * The login, forgot-password and register paths share the capitalised "Login" group, which
         * is a different group from "login".
         */
        public static final String WARENQLOGIN = "/Login/login";         // 登录页面
        public static final String FORGETPW = "/Login/forgetpw";         // 忘记密码
        public static final String WARENQREGISTER = "/Login/register";         // 注册页面
        /*---------------------------我的-----------------------*/
        public static final String SETUP = "/me/SetUp";                                             // 设置
        public static final String BUYMANAGE = "/me/BuyManage";         //  采买管理
        public static final String BUYLIST = "/me/BuyList";         //  采买明细
        public static final String MEMBERSHIPUPGRADE = "/me/MembershipUpgradeActivity";         //  会员升级
        public static final String SAVEIMG = "/me/SaveImg";         // 图片保存
        public static final String WITHDRAWA = "/me/Withdrawa";         //提现
        public static final String BANKCARDMODIFY= "/me/BankCardmodify";         //修改银行卡
        public static final String BANKCARD = "/me/BankCard";         // 银行卡
        public static final String COMPLAINT = "/me/Complaint";         // 投诉
        public static final String COMPLAINTLIS = "/me/ComplaintList";         // 投诉列表
        public static final String ADDBUYERS = "/me/AddBuyers";         //更换邀请码
        public static final String PRAISE = "/me/Praise";         // 赞哟
        public static final String BUYLORDER = "/me/order";         //订单
        public static final String WALLET = "/me/Wallet";         // 钱包
        public static final String TASKS = "/me/Tasks";         // 任务
        /**
         * Uses lowercase and an underscore, unlike most paths here. Any caller must use it exactly
         * as written.
         */
        public static final String SUBMITPROHAL = "/me/submit_prohalf";         //提交半成品
        public static final String SUBMITSEARCH = "/me/SubmitSearch";         // 提交搜索
        public static final String SUBMITPRORESULT = "/me/SubmitProResult";         // 提交结果
    }




}

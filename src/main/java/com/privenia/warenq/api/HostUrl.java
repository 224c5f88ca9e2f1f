/*
 * Request addresses for the remote API, kept as interface fields. That makes each one implicitly
 * public static final and a compile-time constant, which is what lets TestService place them
 * inside Retrofit annotations. Nearly all of them are BASE_URL plus a relative path, joined at
 * compile time. Most of those that end in a slash are prefixes: TestService takes the finished
 * address through a @Url parameter instead of naming the constant.
 */
package com.privenia.warenq.api;

public interface HostUrl {


    /**
     * Every constant except SHOWSHARE is built by appending a relative path to this value. It must
     * therefore keep its trailing slash, and the paths must not begin with one; changing it moves
     * all of them at once.
     */
    String BASE_URL = "https://api.shop.example:8080/";//正式

    String MOBILE = BASE_URL + "mobile/";            // 发送手机验证码


    String LOGIN = BASE_URL + "member/login";//登录

    String RESETPWD = BASE_URL + "member/resetPwd";//忘记密码

    String REGISTER = BASE_URL + "member/register";//注册


    String MEMBERDETAIL = BASE_URL + "member/detail";//我的（个人中心用户信息）


    String RESET = BASE_URL + "reset/";                   //重置


    String TASKLISTB = BASE_URL + "task/list-b";      //接收到的任务

    String SUBTASKLISTB = BASE_URL + "sub-task/list-b";    //任务列表

    String VISITTASK = BASE_URL + "visit-task/list-b";  //访问任务

    String STEP = BASE_URL + "sub-task/step";                //当前任务状态


    String RECEIVE = BASE_URL + "sub-task/receive";      //主子任务

    String GETMEMBERID=BASE_URL+"member/getMemberId";


    String CLAIMTASK = BASE_URL + "sub-task/claimTask";   //认领任务


    String EVALUATIONEXISTS = BASE_URL + "sub-task/evaluationExists";//真实评价列表


    String SHOWEVALUATION = BASE_URL + "sub-task/showEvaluation";  //渲染评价


    String SHOWWRAPPER = BASE_URL + "sub-task/showWrapper";  //评价包装


    String SHOWPROWRAPPER = BASE_URL + "sub-task/showProWrapper";            //数据包装--代付


    /**
     * Not derived from BASE_URL, so changing the base does not move it. Anything appended after
     * the trailing '#' becomes the URL fragment rather than part of the path.
     */
    String SHOWSHARE = "http://www.shop.example/popularize.html#";            //分享


    String SUBMITSEARCHRESULT = BASE_URL + "sub-task/submitSearchResult"; //搜索


    String ADDEVALUATIONIMG = BASE_URL + "sub-task/addEvaluationImg"; //添加评价


    String SUBMITNORMALRESULT = BASE_URL + "sub-task/submitNormalResult";//提交任务


    String COMPLAINT = BASE_URL + "complaint";  //追加投诉


    String SUBMITPRORESULT = BASE_URL + "sub-task/submitProResult";//代付


    String SUBMITPRORESULTHALF = BASE_URL + "sub-task/submitProResultHalf";//半代付


    String CATEGORYLIST = BASE_URL + "always-buy-category/list";//常买种类


    String AREALIST = BASE_URL + "area/list";                     //查询城市列表


    String ACCOUNT = BASE_URL + "member/account";                     //蚁存宝余额提现


    String LISTFORBUYERS = BASE_URL + "complaint/listForBuyers";//查询所有投诉


    String COMPLAINTDETAIL = BASE_URL + "complaint/detail/";     //投诉消息


    String COMPLAINTMESSAGE = BASE_URL + "complaint/message/";     //发送投诉消息


    String DROP = BASE_URL + "sub-task/drop/";       //放弃任务


    String TASKVERIFY = BASE_URL + "sub-task/verify/";      //订单号验证


    String POPULARIZE = BASE_URL + "popularize/referee";     //推广用户列表


    String BUYERS_ACCOUNT = BASE_URL + "buyers-account/list";//获取常买账号列表


    String ACCOUNTADD = BASE_URL + "buyers-account/add";             //常买账号登记


    String RECORDLIST = BASE_URL + "transaction-record/list";//交易记录


    String RECORDWITHDRAW = BASE_URL + "recharge-withdraw-record/balance";//获取余额


    String WITHDRAW = BASE_URL + "recharge-withdraw-record/withdraw";   //提现


    String ALIPAY = BASE_URL + "member/alipay";                 //添加支付宝


    String BANK = BASE_URL + "member/bank";                       //添加银行卡


    String BANKLIST = BASE_URL + "bank/list";                       // 查询银行


    String REALNAMEAUTH = BASE_URL + "real-name-auth";                  //实名认证


    String PICTURE = BASE_URL + "picture";                          //图片上传


    /**
     * The last path segment is fixed, so getVersion always queries this one resource.
     */
    String VERSION = BASE_URL + "app-version/1";                      //软件更新

}

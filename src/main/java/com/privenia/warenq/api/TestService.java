/*
 * Declares the app's HTTP API for Retrofit. Each method's annotations fix the verb, the HostUrl
 * address and where every argument goes, and Retrofit builds the implementation at runtime. Every
 * call returns an RxJava Observable of a BaseBean wrapping the payload type, and the request is
 * sent only when something subscribes. Calls that act for a signed-in user pass a token as the
 * authorization header. A @Url parameter replaces the annotation path entirely, which is how the
 * slash-ended HostUrl prefixes get completed.
 */
package com.privenia.warenq.api;

import com.privenia.warenq.bean.AccountBean;
import com.privenia.warenq.bean.BankBean;
import com.privenia.warenq.bean.ShowWrapperBean;
import com.privenia.warenq.bean.BuyersBean;
import com.privenia.warenq.bean.CategoryListBean;
import com.privenia.warenq.bean.ComplaintDetail;
import com.privenia.warenq.bean.DetailBean;
import com.privenia.warenq.bean.EvaluationExistsBean;
import com.privenia.warenq.bean.AreaBean;
import com.privenia.warenq.bean.ListForBuyersData;
import com.privenia.warenq.bean.RecordListBean;
import com.privenia.warenq.bean.RefereeBean;
import com.privenia.warenq.bean.ShowProWrapperBean;
import com.privenia.warenq.bean.SubtaskBData;
import com.privenia.warenq.bean.TaskListBData;
import com.privenia.warenq.bean.VersionBean;
import com.softgarden.baselibrary.network.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TestService {


//------------------------------- member 模块   ---------------------------------//


    /**
     * 发送手机验证码
     *
     * @param url
     * @return
     */
    @GET
    Observable<BaseBean<String>> getMobile(@Url String url);


    /**
     * 登录
     *
     * @param username
     * @param password
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(HostUrl.LOGIN)
    Observable<BaseBean<String>> getLogin(@Field("username") String username,
                                          @Field("password") String password,
                                          @Field("type") int type);


    /**
     * 重置密码
     *
     * @param mobile
     * @param code
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST(HostUrl.RESETPWD)
    Observable<BaseBean<String>> getResetPwd(@Field("mobile") String mobile,
                                             @Field("code") String code,
                                             @Field("pwd") String pwd);


    /**
     * 注册
     *
     * @return
     */
    @FormUrlEncoded
    @POST(HostUrl.REGISTER)
    Observable<BaseBean<String>> getRegister(@Field("phone") String phone,
                                             @Field("type") int type,
                                             @Field("pwd") String pwd,
                                             @Field("code") String code,
                                             @Field("realName") String realName,
                                             @Field("gender") String gender,
                                             @Field("city") List<Integer> city,
                                             @Field("payPwd") String payPwd,
                                             @Field("bankId") int bankId,
                                             @Field("bankCardNumber") String bankCardNumber,
                                             @Field("openingBank") String openingBank,
                                             @Field("spendingInterval") int spendingInterval,
                                             @Field("qq") String qq,
                                             @Field("wx") String wx,
                                             @Field("email") String email,
                                             @Field("alipay") String alipay,
                                             @Field("referenceId") int referenceId);


    /**
     * 获取会员id
     *
     * @param token
     * @return
     */
    @GET(HostUrl.GETMEMBERID)
    Observable<BaseBean<String>> getMemberId(@Header("authorization") String token);

    /**
     * 查询个人中心--用户信息
     *
     * @param token
     * @return
     */
    @GET(HostUrl.MEMBERDETAIL)
    Observable<BaseBean<DetailBean>> getDetail(@Header("authorization") String token);


    /**
     * 重置
     *
     * @return
     */
    @GET
    Observable<BaseBean<String>> getReset(@Url String url);


    //------------------------------- flash 模块   ---------------------------------//

    /**
     * 查询任务列表
     *
     * @param token
     * @param current
     * @param size
     * @return
     */
    @POST(HostUrl.TASKLISTB)
    Observable<BaseBean<TaskListBData>> getTaskListB(@Header("authorization") String token,
                                                     @Query("current") int current,
                                                     @Query("size") int size);

    /**
     * 查询子任务列表
     *
     * @param token
     * @param status
     * @param current
     * @param size
     * @return
     */
    @GET(HostUrl.SUBTASKLISTB)
    Observable<BaseBean<SubtaskBData>> getSubtaskB(@Header("authorization") String token,
                                                   @Query("status") int status,
                                                   @Query("current") int current,
                                                   @Query("size") int size);

    /**
     * 访问任务列表
     *
     * @param token
     * @param current
     * @param size
     * @return
     */
    @POST(HostUrl.VISITTASK)
    Observable<BaseBean<TaskListBData>> getVisitTask(@Header("authorization") String token,
                                                     @Query("current") int current,
                                                     @Query("size") int size);


    /**
     * 接单认领---邀请码认领
     *
     * @param token
     * @param taskId
     * @param buyersId
     * @return
     */
    @FormUrlEncoded
    @POST(HostUrl.CLAIMTASK)
    Observable<BaseBean<String>> getClaimTask(@Header("authorization") String token,
                                              @Field("taskId") int taskId,
                                              @Field("buyersId") int buyersId);


    /**
     * 查询当前任务状态(已完成 放弃 1 2 )
     *
     * @param token
     * @param subTaskId
     * @return
     */
    @GET(HostUrl.STEP)
    Observable<BaseBean<Integer>> getStep(@Header("authorization") String token,
                                          @Query("subTaskId") int subTaskId);


    /**
     * 放弃任务
     *
     * @param url
     * @param token
     * @return
     */
    @GET
    Observable<BaseBean<String>> getDrop(@Url String url,
                                        @Header("authorization") String token);

    /**
     * 订单验证
     *
     * @param url
     * @param token
     * @param ww
     * @return
     */
    @GET
    Observable<BaseBean<String>> getTaskVerify(@Url String url,
                                               @Header("authorization") String token,
                                               @Query("ww") String ww);


    /**
     * 领取任务生成订单
     *
     * @param token
     * @param id
     * @return
     */
    @GET(HostUrl.RECEIVE)
    Observable<BaseBean<String>> getReceive(@Header("authorization") String token,
                                            @Query("id") int id);


    /**
     * 主流程展示评价
     *
     * @param token
     * @param id
     * @return
     */
    @GET(HostUrl.EVALUATIONEXISTS)
    Observable<BaseBean<String>> getEvaluationExists(@Header("authorization") String token,
                                                     @Query("id") int id);


    /**
     * 评价流程增加渲染
     *
     * @param token
     * @param id
     * @return
     */
    @GET(HostUrl.SHOWEVALUATION)
    Observable<BaseBean<EvaluationExistsBean>> getShowEvaluation(@Header("authorization") String token,
                                                                 @Query("id") int id);



    /**
     * 评价流程--添加评价
     *
     * @param token
     * @param id
     * @param evaluationImgId
     * @return
     */
    @FormUrlEncoded
    @POST(HostUrl.ADDEVALUATIONIMG)
    Observable<BaseBean<String>> addEvaluationImg(@Header("authorization") String token,
                                                  @Field("id") int id,
                                                  @Field("evaluationImgId") int evaluationImgId);

    /**
     * 主流程--代付流程渲染
     *
     * @param token
     * @param id
     * @return
     */
    @GET(HostUrl.SHOWPROWRAPPER)
    Observable<BaseBean<ShowProWrapperBean>> getShowProWrapper(@Header("authorization") String token,
                                                               @Query("id") int id);

    /**
     * 搜索--渲染
     *
     * @param token
     * @param id
     * @return
     */
    @GET(HostUrl.SHOWWRAPPER)
    Observable<BaseBean<ShowWrapperBean>> getShowWrapper(@Header("authorization") String token,
                                                         @Query("id") int id);

    /**
     * 搜索--提交搜索记录
     *
     * @param subTaskId
     * @param searchImgId
     * @param searchResult1ImgId
     * @param searchResult2ImgId
     * @param searchResult3ImgId
     * @param other1PutInCartImgId
     * @param other1CollectImgId
     * @param other1CollectShopImgId
     * @param other2PutInCartImgId
     * @param other2CollectImgId
     * @param other2CollectShopImgId
     * @param other3PutInCartImgId
     * @param other3CollectImgId
     * @param other3CollectShopImgId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST(HostUrl.SUBMITSEARCHRESULT)
    Observable<BaseBean<String>> getSubmitSearchResult(@Field("subTaskId") int subTaskId,
                                                       @Field("searchImgId") int searchImgId,
                                                       @Field("searchResult1ImgId") int searchResult1ImgId,
                                                       @Field("searchResult2ImgId") int searchResult2ImgId,
                                                       @Field("searchResult3ImgId") int searchResult3ImgId,
                                                       @Field("other1PutInCartImgId") int other1PutInCartImgId,
                                                       @Field("other1CollectImgId") int other1CollectImgId,
                                                       @Field("other1CollectShopImgId") int other1CollectShopImgId,
                                                       @Field("other2PutInCartImgId") int other2PutInCartImgId,
                                                       @Field("other2CollectImgId") int other2CollectImgId,
                                                       @Field("other2CollectShopImgId") int other2CollectShopImgId,
                                                       @Field("other3PutInCartImgId") int other3PutInCartImgId,
                                                       @Field("other3CollectImgId") int other3CollectImgId,
                                                       @Field("other3CollectShopImgId") int other3CollectShopImgId,
                                                       @Header("authorization") String token);


    /**
     * 主流程--搜索结果
     *
     * @param token
     * @param subTaskId
     * @param payImgId
     * @param amount
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST(HostUrl.SUBMITNORMALRESULT)
    Observable<BaseBean<String>> submitNormalResult(@Header("authorization") String token,
                                                    @Field("subTaskId") int subTaskId,
                                                    @Field("searchImgId") int searchImgId,
                                                    @Field("mainImgId") int mainImgId,
                                                    @Field("detailImgId") int detailImgId,
                                                    @Field("scanEvaluationImgId") int scanEvaluationImgId,
                                                    @Field("scanAskAllImgId") int scanAskAllImgId,
                                                    @Field("chatImgId") int chatImgId,
                                                    @Field("putInCartImgId") int putInCartImgId,
                                                    @Field("collectImgId") int collectImgId,
                                                    @Field("collectShopImgId") int collectShopImgId,
                                                    @Field("payImgId") int payImgId,
                                                    @Field("amount") double amount,
                                                    @Field("orderNo") String orderNo
    );

    /**
     * 半代付流程
     */
    @FormUrlEncoded
    @POST(HostUrl.SUBMITPRORESULTHALF)
    Observable<BaseBean<String>> getSubmitProResultHalf(@Field("id") int id,
                                                        @Field("mainImgId") int mainImgId,
                                                        @Field("detailImgId") int detailImgId,
                                                        @Field("scanEvaluationImgId") int scanEvaluationImgId,
                                                        @Field("scanAskAllImgId") int scanAskAllImgId,
                                                        @Field("chatImgId") int chatImgId,
                                                        @Field("putInCartImgId") int putInCartImgId,
                                                        @Field("collectImgId") int collectImgId,
                                                        @Field("collectShopImgId") int collectShopImgId,
                                                        @Header("authorization") String token);


    /**
     * 代付流程--提交结果
     *
     * @param token
     * @param id
     * @param amount
     * @param payImgId
     * @param orderNo
     * @param answer
     * @return
     */
    @FormUrlEncoded
    @POST(HostUrl.SUBMITPRORESULT)
    Observable<BaseBean<String>> getSubmitProResult(@Header("authorization") String token,
                                                    @Field("id") int id,
                                                    @Field("payImgId") int payImgId,
                                                    @Field("answer") String answer,
                                                    @Field("amount") Double amount,
                                                    @Field("orderNo") String orderNo);


    /**
     * 订单投诉/被投诉
     *
     * @param token
     * @param subTaskId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(HostUrl.COMPLAINT)
    Observable<BaseBean<String>> getComplaint(@Header("authorization") String token,
                                              @Field("subTaskId") int subTaskId,
                                              @Field("type") int type);


    /**
     * 查询订单投诉投诉消息
     *
     * @param token
     * @param url
     * @return
     */
    @GET
    Observable<BaseBean<List<ComplaintDetail>>> getComplaintdetail(@Url String url,
                                                                    @Header("authorization") String token);


    /**
     * 查询订单所有投诉
     *
     * @param token
     * @param status
     * @param current
     * @param size
     * @return
     */
    @GET(HostUrl.LISTFORBUYERS)
    Observable<BaseBean<ListForBuyersData>> getListForBuyers(@Header("authorization") String token,
                                                             @Query("status") int status,
                                                             @Query("current") int current,
                                                             @Query("size") int size);

    /**
     * 发送投诉消息
     *
     * @param token
     * @param type
     * @param complaintId
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST(HostUrl.COMPLAINTMESSAGE)
    Observable<BaseBean<ComplaintDetail>> getComplaintmessage(@Header("authorization") String token,
                                                              @Field("type") int type,
                                                              @Field("complaintId") int complaintId,
                                                              @Field("content") String content);


    //----------------------------- personal 模块 ----------------------------------------//


    /**
     * 查询城市列表
     *
     * @return
     */
    @GET(HostUrl.AREALIST)
    Observable<BaseBean<List<AreaBean>>> getArea();


    /**
     * 蚁存宝余额提现
     *
     * @param token
     * @return
     */
    @GET(HostUrl.ACCOUNT)
    Observable<BaseBean<AccountBean>> getAccount(@Header("authorization") String token);


    /**
     * 登记常买类目
     *
     * @param token
     * @return
     */
    @GET(HostUrl.CATEGORYLIST)
    Observable<BaseBean<List<CategoryListBean>>> getCategorylist(@Header("authorization") String token);


    /**
     * 获取常买账号列表
     *
     * @param token
     * @return
     */
    @GET(HostUrl.BUYERS_ACCOUNT)
    Observable<BaseBean<List<BuyersBean>>> getBuyers(@Header("authorization") String token);


    /**
     * 添加常买账号
     *
     * @param token
     */
    @FormUrlEncoded
    @POST(HostUrl.ACCOUNTADD)
    Observable<BaseBean<String>> getAccountAdd(@Header("authorization") String token,
                                              @Field("categoryId") int categoryId,
                                              @Field("accountName") String accountName,
                                              @Field("gender") String gender,
                                              @Field("creditLevel") int creditLevel,
                                              @Field("ageSpan") int ageSpan,
                                              @Field("taoqiValue") int taoqiValue,
                                              @Field("alwaysBuyCategory") String alwaysBuyCategory,
                                              @Field("enableHuaBei") int enableHuaBei,
                                              @Field("taobaoAccountImgId") int taobaoAccountImgId,
                                              @Field("creditLevelImgId") int creditLevelImgId,
                                              @Field("taoqiImgId") int taoqiImgId);


    /**
     * 查询推广用户列表
     *
     * @param token
     */
    @GET(HostUrl.POPULARIZE)
    Observable<BaseBean<RefereeBean>> getPopularize(@Header("authorization") String token,
                                                    @Query("current") int current,
                                                    @Query("size") int size);


    /**
     * 交易记录
     *
     * @param token
     */
    @FormUrlEncoded
    @POST(HostUrl.RECORDLIST)
    Observable<BaseBean<RecordListBean>> getRecordList(@Header("authorization") String token,
                                                       @Field("current") int current,
                                                       @Field("size") int size);


    /**
     * 获取余额
     * @param token
     * @return
     */
    @GET(HostUrl.RECORDWITHDRAW)
    Observable<BaseBean<String>> getRecordWithdraw(@Header("authorization") String token);


    /**
     * 提现
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST(HostUrl.WITHDRAW)
    Observable<BaseBean<String>> getWithdraw(@Header("authorization") String token,
                                             @Field("money") double money,
                                             @Field("way") int way,
                                             @Field("payPwd") String payPwd);


    /**
     * 支付宝认证
     *
     * @param token
     * @param userId
     * @param alipay
     */
    @FormUrlEncoded
    @POST(HostUrl.ALIPAY)
    Observable<BaseBean<String>> getAlipay(@Header("authorization") String token,
                                           @Field("id") int userId,
                                           @Field("alipayAccount") String alipay);


    /**
     * 银行卡认证
     *
     * @param token
     * @param bankId
     * @param openingBank
     * @param bankCardNumber
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST(HostUrl.BANK)
    Observable<BaseBean<String>> getBank(@Header("authorization") String token,
                                         @Field("id") int userId,
                                         @Field("bankId") int bankId,
                                         @Field("openingBank") String openingBank,
                                         @Field("bankCardNumber") String bankCardNumber);


    /**
     * 查询银行列表
     *
     * @return
     */
    @GET(HostUrl.BANKLIST)
    Observable<BaseBean<List<BankBean>>> getBankList();

    /**
     * 实名认证
     *
     * @param token
     * @param idCardNo
     * @param frontImgId
     * @param backImgId
     * @param photo1ImgId
     * @param photo2ImgId
     * @param photo3ImgId
     * @param photo4ImgId
     * @return
     */
    @FormUrlEncoded
    @POST(HostUrl.REALNAMEAUTH)
    Observable<BaseBean<String>> getRealnameauth(@Header("authorization") String token,
                                                 @Field("idCardNo") String idCardNo,
                                                 @Field("frontImgId") int frontImgId,
                                                 @Field("backImgId") int backImgId,
                                                 @Field("photo1ImgId") int photo1ImgId,
                                                 @Field("photo2ImgId") int photo2ImgId,
                                                 @Field("photo3ImgId") int photo3ImgId,
                                                 @Field("photo4ImgId") int photo4ImgId);


    /**
     * 图片上传
     *
     * @param token
     * @param file
     * @return
     */
    @Multipart
    @POST(HostUrl.PICTURE)
    Observable<BaseBean<String>> setPicture(@Header("authorization") String token,
                                            @Part MultipartBody.Part file);


    /**
     * 查询最新版本
     *
     * @return
     */
    @GET(HostUrl.VERSION)
    Observable<BaseBean<VersionBean>> getVersion();

}

/*
 * Wraps the remote calls used by the "me" screens. Each method builds one request on the service
 * from RetrofitClient.getTestService() and composes it with a new NetworkTransformer that is given
 * this presenter, then hands the caller an Observable of the parsed type.
 * MembershipUpgradeActivity, for example, subscribes to one with safeSubscribe and an RxCallback.
 * The presenter keeps no state of its own. It adds only fixed arguments, request addresses it
 * builds itself, and the order in which it forwards parameters.
 */
package com.privenia.warenq.ui.me;

import com.privenia.warenq.api.RetrofitClient;
import com.privenia.warenq.bean.AccountBean;
import com.privenia.warenq.bean.BankBean;
import com.privenia.warenq.bean.ShowWrapperBean;
import com.privenia.warenq.bean.BuyersBean;
import com.privenia.warenq.bean.CategoryListBean;
import com.privenia.warenq.bean.ComplaintDetail;
import com.privenia.warenq.bean.EvaluationExistsBean;
import com.privenia.warenq.bean.ListForBuyersData;
import com.privenia.warenq.bean.RecordListBean;
import com.privenia.warenq.bean.ShowProWrapperBean;
import com.privenia.warenq.bean.SubtaskBData;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;


/**
 * Screens reach this class through their ToolbarActivity type argument and getPresenter(). Every
 * method makes its own transformer, so two calls never share one.
 */
public class MePresenter extends BasePresenter {

    /**
     * 获取买手列表
     */
    public Observable<List<BuyersBean>> getBuyers(String token) {
        // Passes only the token and yields the parsed list of BuyersBean.
        return RetrofitClient.getTestService().getBuyers(token)
                .compose(new NetworkTransformer<List<BuyersBean>>(this));
    }

    /**
     * 接单认领
     */
    public Observable<String> getClaimTask(String token, int taskId, int buyersId) {
        // Forwards taskId before buyersId. Both are ints, so a caller that swaps them still
        // compiles.
        return RetrofitClient.getTestService().getClaimTask(token, taskId, buyersId)
                .compose(new NetworkTransformer<String>(this));
    }

    /**
     * 子任务B相关信息
     */
    public Observable<SubtaskBData> getSubtaskB(String token, int status, int current, int size) {
        // status, current and size are forwarded unchanged. Paging is left entirely to the caller.
        return RetrofitClient.getTestService().getSubtaskB(token, status, current, size)
                .compose(new NetworkTransformer<SubtaskBData>(this));
    }

    /**
     * 领取任务
     */
    public Observable<String> getReceive(String token, int subtaskId) {
        return RetrofitClient.getTestService().getReceive(token, subtaskId)
                .compose(new NetworkTransformer<String>(this));
    }
    /**
     * 申请提现接口
     */
    public Observable<String> getWithdraw(String token, double amount, int way, String payPwd) {
        // amount goes out as a primitive double and the password as given. No checks are made
        // here.
        return RetrofitClient.getTestService().getWithdraw(token, amount, way, payPwd)
                .compose(new NetworkTransformer<String>(this));
    }
    /**
     * 提现记录接口
     */
    public Observable<String> getRecordWithdraw(String token) {
        // The result is typed as a raw String, not a parsed bean.
        return RetrofitClient.getTestService().getRecordWithdraw(token)
                .compose(new NetworkTransformer<String>(this));
    }


    /**
     * The caller must build the MultipartBody.Part. MembershipUpgradeActivity does not use this
     * method; it uploads its photos with its own HTTP request.
     */
    public Observable<String> setPicture(String token, MultipartBody.Part file) {
        return RetrofitClient.getTestService().setPicture(token, file)
                .compose(new NetworkTransformer<String>(this));
    }
    /**
     * The first parameter sits in the token position, the same as the other calls.
     */
    public Observable<String> addEvaluationImg(String authorization, int subtaskId, int imgId) {
        return RetrofitClient.getTestService().addEvaluationImg(authorization,subtaskId,imgId)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<ShowWrapperBean> getShowWrapper(String token,int subtaskId) {
        return RetrofitClient.getTestService().getShowWrapper( token,subtaskId)
                .compose(new NetworkTransformer<ShowWrapperBean>(this));
    }
    /**
     * Twelve int ids are forwarded in declaration order, then amount and orderNo. Since the ids
     * are all ints, a mismatch with the service's order would compile without warning.
     */
    public Observable<String> submitNormalResult(String token,int subtaskId,int searchImgId,int mainImgId,
                                                 int detailImgId,int scanEvaluationImgId,int scanAskAllImgId,
                                                 int chatImgId,int putInCartImgId,int collectImgId,int collectShopImgId,
                                                 int payImgId,double amount,String orderNo) {
        return RetrofitClient.getTestService().submitNormalResult(token,subtaskId,searchImgId,mainImgId,detailImgId,
                scanEvaluationImgId,scanAskAllImgId,chatImgId,putInCartImgId,collectImgId,collectShopImgId,payImgId,amount,orderNo)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<String> getComplaint(String token, int subTaskId) {
        // The third argument is always 0, and callers have no way to change it.
        return RetrofitClient.getTestService().getComplaint(token, subTaskId,0)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<ListForBuyersData> getListForBuyers(String token) {
        // The fixed arguments 0, 1 and 200 are always sent, so every caller gets the same request
        // apart from the token.
        return RetrofitClient.getTestService().getListForBuyers( token,0,1,200)
                .compose(new NetworkTransformer<ListForBuyersData>(this));
    }
    public Observable<List<ComplaintDetail>> getComplaintdetail(String token, int complaintId) {
        // The service takes a full request address here. It is a fixed base with complaintId
        // appended as the last path segment, so id 15 ends the path with "15". The token is passed
        // second.
        return RetrofitClient.getTestService().getComplaintdetail("https://api.shop.example:8080/complaint/detail/"+complaintId,token)
                .compose(new NetworkTransformer<List<ComplaintDetail>>(this));
    }
    /**
     * Forwards type, complaintId and content in that order. The result is parsed as a single
     * ComplaintDetail.
     */
    public Observable<ComplaintDetail> getComplaintmessage (String token,int type,int complaintId,String content) {
        return RetrofitClient.getTestService().getComplaintmessage( token,type,complaintId,content)
                .compose(new NetworkTransformer<ComplaintDetail>(this));
    }
    /**
     * Takes only the token and yields the parsed category list.
     */
    public Observable<List<CategoryListBean>> getCategorylist (String token) {
        return RetrofitClient.getTestService().getCategorylist( token)
                .compose(new NetworkTransformer<List<CategoryListBean>>(this));
    }

        /**
         * Twelve arguments are forwarded in order. The strings gender and alwaysBuyCategory sit
         * between the ints, so the service's parameter order must match exactly.
         */
        public Observable<String> getAccountAdd(String token, int categoryId, String accountName, String gender, int creditLevel, int ageSpan,
                                           int taoqiValue, String alwaysBuyCategory, int enableHuaBei,int taobaoAccountImgId,int creditLevelImgId,
                                           int taoqiImgId) {
        return RetrofitClient.getTestService().getAccountAdd( token, categoryId, accountName, gender, creditLevel, ageSpan
        ,taoqiValue, alwaysBuyCategory, enableHuaBei,taobaoAccountImgId,creditLevelImgId,taoqiImgId)
                .compose(new NetworkTransformer<String>(this));
    }
    /**
     * The caller supplies the whole request address here, unlike getComplaintdetail and getDrop,
     * which build it from a fixed base.
     */
    public Observable<String> getTaskVerify(String url, String token,String ww) {
        return RetrofitClient.getTestService().getTaskVerify( url,token,ww)
                .compose(new NetworkTransformer<String>(this));
    }
    /**
     * Yields an EvaluationExistsBean. getEvaluationExists, given the same subtaskId, yields a
     * String.
     */
    public Observable<EvaluationExistsBean> getShowEvaluation(String token,int subtaskId) {
        return RetrofitClient.getTestService().getShowEvaluation( token,subtaskId)
                .compose(new NetworkTransformer<EvaluationExistsBean>(this));
    }
    public Observable<String> getEvaluationExists(String token,int subtaskId) {
        return RetrofitClient.getTestService().getEvaluationExists( token,subtaskId)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<ShowProWrapperBean> getShowProWrapper(String token,int subtaskId) {
        return RetrofitClient.getTestService().getShowProWrapper( token,subtaskId)
                .compose(new NetworkTransformer<ShowProWrapperBean>(this));
    }
    /**
     * The token comes last here, after fourteen int ids. Callers used to the token-first methods
     * must take care.
     */
    public Observable<String> getSubmitSearchResult(int subTaskId,int searchImgId,int searchResult1ImgId,int searchResult2ImgId,int searchResult3ImgId,
                                                int other1PutInCartImgId,int other1CollectImgId,int other1CollectShopImgId,int other2PutInCartImgId,
                                                int other2CollectImgId,int other2CollectShopImgId,int other3PutInCartImgId,
                                                int other3CollectImgId,int other3CollectShopImgId,String token) {
        return RetrofitClient.getTestService().getSubmitSearchResult( subTaskId, searchImgId,searchResult1ImgId,
                searchResult2ImgId, searchResult3ImgId,other1PutInCartImgId,other1CollectImgId,other1CollectShopImgId,other2PutInCartImgId,other2CollectImgId,other2CollectShopImgId,
                other3PutInCartImgId,other3CollectImgId,other3CollectShopImgId,token)
                .compose(new NetworkTransformer<String>(this));
    }
    /**
     * amount is a boxed Double, so null is accepted at compile time, unlike the primitive double
     * in submitNormalResult.
     */
    public Observable<String> getSubmitProResult(String token,int subtaskId,int payImgId,String answer,Double amount,String orderNo) {
        return RetrofitClient.getTestService().getSubmitProResult( token,subtaskId,payImgId,answer,amount,orderNo)
                .compose(new NetworkTransformer<String>(this));
    }
    /**
     * The result is parsed as an Integer.
     */
    public Observable<Integer> getStep(String token,int subtaskId) {
        return RetrofitClient.getTestService().getStep( token,subtaskId)
                .compose(new NetworkTransformer<Integer>(this));
    }
    /**
     * The token comes last here, as in getSubmitSearchResult.
     */
    public Observable<String> getSubmitProResultHalf(int subtaskId,int mainImgId,int detailImgId,int scanEvaluationImgId,
                                                         int scanAskAllImgId, int chatImgId, int putInCartImgId, int collectImgId,
                                                         int collectShopImgId,String token) {
        return RetrofitClient.getTestService().getSubmitProResultHalf( subtaskId, mainImgId, detailImgId,scanEvaluationImgId, scanAskAllImgId,
                chatImgId, putInCartImgId, collectImgId,collectShopImgId,token)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<String> getDrop(int subtaskId,String token) {
        // Builds the address from a fixed base plus subtaskId, which is the first parameter here.
        // The token is passed second.
        return RetrofitClient.getTestService().getDrop( "https://api.shop.example:8080/sub-task/drop/"+subtaskId,token)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<AccountBean> getAccount(String token) {
        return RetrofitClient.getTestService().getAccount(token)
                .compose(new NetworkTransformer<AccountBean>(this));
    }
    /**
     * This is the only call here that sends no token.
     */
    public Observable<List<BankBean>> getBankList() {
        return RetrofitClient.getTestService().getBankList()
                .compose(new NetworkTransformer<List<BankBean>>(this));
    }
    /**
     * id and bankId are both ints, and id is forwarded first.
     */
    public Observable<String> getBank(String token,int id,int bankId, String openingBank,String bankCardNumber) {
        return RetrofitClient.getTestService().getBank( token,id,bankId,openingBank,bankCardNumber)
                .compose(new NetworkTransformer<String>(this));
    }
    /**
     * MembershipUpgradeActivity calls this only once all six ids are non-zero.
     */
    public Observable<String> getRealnameauth(String token,String idCardNo, int frontImgId, int backImgId, int photo1ImgId,
                                                 int photo2ImgId, int photo3ImgId, int photo4ImgId) {
        return RetrofitClient.getTestService().getRealnameauth( token,idCardNo,frontImgId,backImgId,photo1ImgId,
                photo2ImgId,photo3ImgId,photo4ImgId)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<String> getAlipay(String token,int id,  String alipayAccount) {
        return RetrofitClient.getTestService().getAlipay( token,id,alipayAccount)
                .compose(new NetworkTransformer<String>(this));
    }
    /**
     * current and size are forwarded unchanged for paging.
     */
    public Observable<RecordListBean> getRecordList(String token, int current, int size) {
        return RetrofitClient.getTestService().getRecordList( token,current,size)
                .compose(new NetworkTransformer<RecordListBean>(this));
    }

}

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

import retrofit2.http.Path;
import retrofit2.http.Query;

public class MePresenter extends BasePresenter {

    /**
     * 获取买手列表
     */
    public Observable<List<BuyersBean>> getBuyers(String token) {
        return RetrofitClient.getTestService().getBuyers(token)
                .compose(new NetworkTransformer<List<BuyersBean>>(this));
    }

    /**
     * 子任务A相关信息
     */
    public Observable<String> getClaimTask(String token, int categoryId, int site) {
        return RetrofitClient.getTestService().getClaimTask(token, categoryId, site)
                .compose(new NetworkTransformer<String>(this));
    }

    /**
     * 子任务B相关信息
     */
    public Observable<SubtaskBData> getClaimTask(String token, int categoryId, int site, int channel) {
        return RetrofitClient.getTestService().getsubtaskB(token, categoryId, site, channel)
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
    public Observable<String> getWithdraw(String token, double amount, int accountId, String payToken) {
        return RetrofitClient.getTestService().getWithdraw(token, amount, accountId, payToken)
                .compose(new NetworkTransformer<String>(this));
    }
    /**
     * 提现记录接口
     */
    public Observable<String> getRecordWithdraw(String token) {
        return RetrofitClient.getTestService().getRecordWithdraw(token)
                .compose(new NetworkTransformer<String>(this));
    }


    public Observable<String> setPicture(String token, MultipartBody.Part file) {
        return RetrofitClient.getTestService().setPicture(token, file)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<String> addEvaluationImg(String authorization, int subtaskId, int imgId) {
        return RetrofitClient.getTestService().addEvaluationImg(authorization,subtaskId,imgId)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<ShowWrapperBean> getShowWrapper(String token,int subtaskId) {
        return RetrofitClient.getTestService().getShowWrapper( token,subtaskId)
                .compose(new NetworkTransformer<ShowWrapperBean>(this));
    }
    public Observable<String> submitNormalResult(String token,int subtaskId,int normalRank,int openPageType,
                                                 int locationType,int orderBackTotalType,int searchType,
                                                 int backGoodsImgId,int speed,int picRate,int allPageType,
                                                 int orderBackType,double realRate,String remark) {
        return RetrofitClient.getTestService().submitNormalResult(token,subtaskId,normalRank,openPageType,locationType,
                orderBackTotalType,searchType,backGoodsImgId,speed,picRate,allPageType,orderBackType,realRate,remark)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<String> getComplaint(String token, int subTaskStatus) {
        return RetrofitClient.getTestService().getComplaint(token, subTaskStatus,0)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<ListForBuyersData> getlistForBuyerr(String token) {
        return RetrofitClient.getTestService().getlistForBuyerr( token,0,1,200)
                .compose(new NetworkTransformer<ListForBuyersData>(this));
    }
    public Observable<List<ComplaintDetail>> getComplaintdetail(String token, int complaintId) {
        return RetrofitClient.getTestService().getComplaintdetail("https://api.shop.example:8080/complaint/detail/"+complaintId,token)
                .compose(new NetworkTransformer<List<ComplaintDetail>>(this));
    }
    public Observable<ComplaintDetail> getComplaintmessage (String token,int complaintId,int complaintStatus,String remarkMessage) {
        return RetrofitClient.getTestService().getComplaintmessage( token,complaintId,complaintStatus,remarkMessage)
                .compose(new NetworkTransformer<ComplaintDetail>(this));
    }
    public Observable<List<CategoryListBean>> getCategorylist (String token) {
        return RetrofitClient.getTestService().getCategorylist( token)
                .compose(new NetworkTransformer<List<CategoryListBean>>(this));
    }

        public Observable<String> getCcountAdd(String token, int taskId, String taoqiAccout, String alipayAccount, int taobaoType, int taoqiAccoutInfo1,
                                           int tmallType, String orderAccount, int orderAccountInfo2,int orderAccountInfo3,int orderAccountInfo4,
                                           int orderAccountInfo5) {
        return RetrofitClient.getTestService().getCcountAdd( token, taskId, taoqiAccout, alipayAccount, taobaoType, taoqiAccoutInfo1
        ,tmallType, orderAccount, orderAccountInfo2,orderAccountInfo3,orderAccountInfo4,orderAccountInfo5)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<String> getTaskVerify(String token, String goodsUrl,String goodsOptionUrl) {
        return RetrofitClient.getTestService().getTaskVerify( token,goodsUrl,goodsOptionUrl)
                .compose(new NetworkTransformer<String>(this));
    }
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
    public Observable<String> getShowProWrapper(int priceType,int priceImgId,int searchImgId,int mallSearchType,int isRobbery,
                                                int addrType,int specialType,int addrSearchImgId,int specialSearchImgId,
                                                int brushPayImgId,int brushPayRankImgId,int evaluationSearchResultImgId,
                                                int evaluation1ResultImgId,int productRecommendImgId,String remark) {
        return RetrofitClient.getTestService().getSubmitSearchResult( priceType, priceImgId,searchImgId,
                mallSearchType, isRobbery,addrType,specialType,addrSearchImgId,specialSearchImgId,brushPayImgId,brushPayRankImgId,
                evaluationSearchResultImgId,evaluation1ResultImgId,productRecommendImgId,remark)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<String> getSubmitProResult(String token,int subtaskId,int openRate,String remark,Double realRate,String addrs) {
        return RetrofitClient.getTestService().getSubmitProResult( token,subtaskId,openRate,remark,realRate,addrs)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<Integer> getStep(String token,int subtaskId) {
        return RetrofitClient.getTestService().getStep( token,subtaskId)
                .compose(new NetworkTransformer<Integer>(this));
    }
    public Observable<String> getSubmitProResultHalf(int subtaskId,int attention,int price,int location,
                                                         int favorites, int contact, int naiNessy, int gone,
                                                         int others,String token) {
        return RetrofitClient.getTestService().getSubmitProResultHalf( subtaskId, attention, price,location, favorites,
                contact, naiNessy, gone,others,token)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<String> geDrop(int subtaskId,String token) {
        return RetrofitClient.getTestService().geDrop( "https://api.shop.example:8080/sub-task/drop/"+subtaskId,token)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<AccountBean> getAccount(String token) {
        return RetrofitClient.getTestService().getAccount(token)
                .compose(new NetworkTransformer<AccountBean>(this));
    }
    public Observable<List<BankBean>> getBankList() {
        return RetrofitClient.getTestService().getBankList()
                .compose(new NetworkTransformer<List<BankBean>>(this));
    }
    public Observable<String> getBank(String token,@Path("id") int id,int bankId, String bankCardOwner,@Query("bankCardNumber ")String bankCardNumber) {
        return RetrofitClient.getTestService().getBank( token,id,bankId,bankCardOwner,bankCardNumber)
                .compose(new NetworkTransformer<String>(this));
    }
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
    public Observable<RecordListBean> getRecordList(String token, int status, int page) {
        return RetrofitClient.getTestService().getRecordList( token,status,page)
                .compose(new NetworkTransformer<RecordListBean>(this));
    }

}

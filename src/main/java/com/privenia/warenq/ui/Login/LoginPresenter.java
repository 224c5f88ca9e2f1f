package com.privenia.warenq.ui.Login;

import com.privenia.warenq.api.RetrofitClient;
import com.privenia.warenq.bean.BankBean;
import com.privenia.warenq.bean.AreaBean;
import com.privenia.warenq.bean.LoginBean;
import com.privenia.warenq.bean.VersionBean;
import com.google.gson.Gson;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter {

    public Observable<String> getMobile(String mobile) {
        return RetrofitClient.getTestService()
                .getMobile("https://api.shop.example:8080/mobile/"+mobile)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<List<AreaBean>> getArea() {
        return RetrofitClient.getTestService()
                .getArea()
                .compose(new NetworkTransformer<List<AreaBean>>(this));
    }
    public Observable<List<BankBean>> getBankList() {
        return RetrofitClient.getTestService()
                .getBankList()
                .compose(new NetworkTransformer<List<BankBean>>(this));
    }

    public Observable<String> getRegister(String usercode,
                                          int                  sex,
                                          String               password,
                                          String               email,
                                          String               realname,
                                          String               idcard,
                                          List<Integer>        tag,
                                          String               address,
                                          int                  updateTime,
                                          String               bankName,
                                          String               bankAccount,
                                          int                  status,

                                          String bankAddress,
                                          String               province,
                                          String               city,
                                          String               county,
                                          int                  invitationCode) {
        return RetrofitClient.getTestService()
                .getRegister(usercode, sex, password, email, realname, idcard, tag, address,updateTime,bankName,bankAccount,
                        status,bankAddress,province,city,county,invitationCode)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<String> setLogin( String usercode,
                                                  String                password,
                                                  int isCache) {
        LoginBean bean = new LoginBean(usercode, password,isCache);
        String postBody = new Gson().toJson(bean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                postBody);
        return RetrofitClient.getTestService()
                .getLogin(usercode,password,isCache)
                .compose(new NetworkTransformer<String>(this));
    }

    public Observable<VersionBean> getVersion() {
        return RetrofitClient.getTestService()
                .getVersion()
                .compose(new NetworkTransformer<VersionBean>(this));
    }

    public Observable<String> getReset(String usercode) {
        return RetrofitClient.getTestService()
                .getReset("https://api.shop.example:8080/reset/"+usercode)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<String> getPopularize(String usercode,String smscode,String newpwd) {
        return RetrofitClient.getTestService()
                .getPopularize(usercode,smscode,newpwd)
                .compose(new NetworkTransformer<String>(this));
    }
}

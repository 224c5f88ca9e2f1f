/*
 * Builds the network calls used by the login, registration and password-reset screens. Each method
 * takes the service from RetrofitClient.getTestService, calls one endpoint on it and composes the
 * result with a NetworkTransformer that is given this presenter. The resulting Observable goes
 * back to the screen, which subscribes with safeSubscribe, as LoginActivity and ForgetpwActivity
 * do. No state is kept here, so each call builds a fresh request chain.
 */
package com.privenia.warenq.ui.Login;

import com.privenia.warenq.api.RetrofitClient;
import com.privenia.warenq.bean.BankBean;
import com.privenia.warenq.bean.AreaBean;
import com.privenia.warenq.bean.VersionBean;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;

import io.reactivex.Observable;

import java.util.List;

public class LoginPresenter extends BasePresenter {

    /**
     * The number is appended as the last path segment of a complete URL handed to the service
     * method; for example, mobile "5551234" makes the URL end in "/5551234".
     */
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

    /**
     * All seventeen arguments are forwarded to the service in the same order, so callers must
     * match positions exactly, including the four int values type, bankId, spendingInterval and
     * referenceId.
     */
    public Observable<String> getRegister(String phone,
                                          int                  type,
                                          String               password,
                                          String               code,
                                          String               realname,
                                          String               gender,
                                          List<Integer>        city,
                                          String               payPwd,
                                          int                  bankId,
                                          String               bankCardNumber,
                                          String               openingBank,
                                          int                  spendingInterval,

                                          String qq,
                                          String               wx,
                                          String               email,
                                          String               alipay,
                                          int                  referenceId) {
        return RetrofitClient.getTestService()
                .getRegister(phone, type, password, code, realname, gender, city, payPwd,bankId,bankCardNumber,openingBank,
                        spendingInterval,qq,wx,email,alipay,referenceId)
                .compose(new NetworkTransformer<String>(this));
    }
    /**
     * Although named setLogin, this calls getLogin on the service. usercode, password and isCache
     * are forwarded unchanged, and LoginActivity passes 0 for isCache.
     */
    public Observable<String> setLogin( String usercode,
                                                  String                password,
                                                  int isCache) {
        return RetrofitClient.getTestService()
                .getLogin(usercode,password,isCache)
                .compose(new NetworkTransformer<String>(this));
    }

    public Observable<VersionBean> getVersion() {
        return RetrofitClient.getTestService()
                .getVersion()
                .compose(new NetworkTransformer<VersionBean>(this));
    }

    /**
     * Like getMobile, the user code is appended as the last path segment of a complete URL rather
     * than passed as a separate argument.
     */
    public Observable<String> getReset(String usercode) {
        return RetrofitClient.getTestService()
                .getReset("https://api.shop.example:8080/reset/"+usercode)
                .compose(new NetworkTransformer<String>(this));
    }
    /**
     * Unlike getReset, the mobile number, code and new password are passed to the service as three
     * separate arguments in that order.
     */
    public Observable<String> getResetPwd(String mobile,String code,String pwd) {
        return RetrofitClient.getTestService()
                .getResetPwd(mobile,code,pwd)
                .compose(new NetworkTransformer<String>(this));
    }
}

/*
 * Carries the values for one registration request. The single constructor assigns each of its
 * sixteen parameters to the matching private field. The class has no accessors, so after
 * construction the fields can only be read or changed from inside this class or by reflection.
 */
package com.privenia.warenq.bean;

public class RegisterBean {

    /**
     * phone : 13800000000
     * type : 1
     * pwd : 123456
     * code : 123456
     * realName : 某某某
     * gender : 男
     * city : [1,1]
     * payPwd : 123456
     * bankId : 1
     * bankCardNumber : 00000000
     * openingBank : 示例支行
     * spendingInterval : 1
     * qq : null
     * wx : example_wx
     * email : user@mail.example
     * alipay : 13800000000
     */

    private String phone = "13800000000";
    private int type = 0;
    private String pwd = "123456";
    private String code = "123456";
    private String realName = "13800000000";
    private String gender = "男";
    private int[] city = {1, 1};
    private String payPwd = "123456";
    private int bankId = 1;
    private String bankCardNumber = "13800000000";
    private String openingBank = "13800000000";
    private int spendingInterval = 0;
    private String qq = "13800000000";
    private String wx = "13800000000";
    private String email = "13800000000";
    private String alipay = "13800000000";

    public RegisterBean(String phone, int type, String pwd, String code, String realName, String gender, int[] city,
                        String payPwd, int bankId, String bankCardNumber, String openingBank, int spendingInterval, String qq
            , String wx, String email, String alipay) {

        // Parameters are assigned without checks, so null Strings are kept as null.
        this.phone = phone;
        this.type = type;
        this.pwd = pwd;
        this.code = code;
        this.realName = realName;
        this.gender = gender;
        // The array reference is stored as passed, not copied, so later changes the caller makes
        // to the array show up here; a null argument leaves city null.
        this.city = city;
        this.payPwd = payPwd;
        this.bankId = bankId;
        this.bankCardNumber = bankCardNumber;
        this.openingBank = openingBank;
        this.spendingInterval = spendingInterval;
        this.qq = qq;
        this.wx = wx;
        this.email = email;
        this.alipay = alipay;
    }

}

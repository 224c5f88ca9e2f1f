/*
 * Holds one member's payout accounts and is Parcelable so it can be passed between screens. The
 * Parcel constructor reads the fields in the exact order writeToParcel writes them: id, bankName,
 * bankCardNumber, openingBank, alipayAccount.
 */
package com.privenia.warenq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员的收款账户 (member/account): bank card and Alipay account. Travels as the "data" extra.
 */
public class AccountBean implements Parcelable {
    private int id;
    private String bankName;
    private String bankCardNumber;
    private String openingBank;
    private String alipayAccount;

    public AccountBean() {
    }

    /**
     * Used by CREATOR; the read order must match writeToParcel field for field, or values land in
     * the wrong fields.
     */
    protected AccountBean(Parcel in) {
        id = in.readInt();
        bankName = in.readString();
        bankCardNumber = in.readString();
        openingBank = in.readString();
        alipayAccount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position.
        dest.writeInt(id);
        dest.writeString(bankName);
        dest.writeString(bankCardNumber);
        dest.writeString(openingBank);
        dest.writeString(alipayAccount);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are returned.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild the bean from a Parcel; newArray makes
     * typed arrays.
     */
    public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
        @Override
        public AccountBean createFromParcel(Parcel in) {
            return new AccountBean(in);
        }

        @Override
        public AccountBean[] newArray(int size) {
            return new AccountBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }
}

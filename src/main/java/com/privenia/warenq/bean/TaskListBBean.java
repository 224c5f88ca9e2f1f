/*
 * Holds one published task (id, name, reward, price, image id) and is Parcelable so it can be
 * passed to another screen. writeToParcel and the Parcel constructor keep the same order: int,
 * string, double, double, int.
 */
package com.privenia.warenq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 已发布的任务 (one row of task/list-b). Travels as the "bean" extra to /me/BuyList.
 */
public class TaskListBBean implements Parcelable {
    private int id;
    private String name;
    private double reward;
    private double price;
    private int imgId;

    public TaskListBBean() {
    }

    /**
     * Reads in writeToParcel's order; a mismatch would take one field's bytes as another and shift
     * every value after it.
     */
    protected TaskListBBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        reward = in.readDouble();
        price = in.readDouble();
        imgId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeDouble(reward);
        dest.writeDouble(price);
        dest.writeInt(imgId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when it rebuilds the bean from a Parcel.
     */
    public static final Creator<TaskListBBean> CREATOR = new Creator<TaskListBBean>() {
        @Override
        public TaskListBBean createFromParcel(Parcel in) {
            return new TaskListBBean(in);
        }

        @Override
        public TaskListBBean[] newArray(int size) {
            return new TaskListBBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getReward() {
        return reward;
    }

    public double getPrice() {
        return price;
    }

    public int getImgId() {
        return imgId;
    }

}

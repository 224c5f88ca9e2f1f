/*
 * Holds one province's id and name and its list of CityListBean entries; cityList has a getter but
 * no setter.
 */
package com.privenia.warenq.bean;

import java.util.List;

/**
 * 省份: id, name and its cities (assets/address.json).
 */
public class AddressBean {
    private int id;
    private String name;
    private List<CityListBean> cityList;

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

    public List<CityListBean> getCityList() {
        return cityList;
    }

}

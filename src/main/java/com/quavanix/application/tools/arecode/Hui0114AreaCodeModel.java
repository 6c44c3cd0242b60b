/*
 * Serializable value holder for five text fields with plain getters and setters. Every value,
 * price included, is stored as an unparsed string.
 */
package com.quavanix.application.tools.arecode;

import java.io.Serializable;

public class Hui0114AreaCodeModel implements Serializable {
    private String en;
    private String name;
    private String price;
    private String shortName;
    private String tel;

    /**
     * Leaves every field null until its setter runs; there is no validation or defaulting.
     */
    public Hui0114AreaCodeModel() {
    }

    public String getEn() {
        return this.en;
    }

    public String getName() {
        return this.name;
    }

    public String getPrice() {
        return this.price;
    }

    public String getShortName() {
        return this.shortName;
    }

    public String getTel() {
        return this.tel;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

}

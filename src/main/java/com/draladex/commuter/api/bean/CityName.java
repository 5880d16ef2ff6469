/*
 * Pairs a city id with its name, both strings, mapped by Gson. The class is Serializable so an
 * instance can be written whole, and the public fields also have accessors.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * City name response object..
 */
public class CityName implements Serializable {

    @SerializedName("cityId")
    public String cityId;

    @SerializedName("cityNames")
    public String cityNames;

    public String getCityId() {
        return cityId;
    }

    public String getCityNames() {
        return cityNames;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityNames(String cityNames) {
        this.cityNames = cityNames;
    }
}

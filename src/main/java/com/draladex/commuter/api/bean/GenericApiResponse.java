package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

/**
 * A reply whose "data" is one object or a list of T.
 */
public class GenericApiResponse<T> extends ApiStatus {

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}

/*
 * Gson maps the reply key "data" to a list of StatusData, each holding an int status and a
 * message. The rest of the reply's fields are left to the ApiStatus base class.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the save/update calls: one status row per item.
 */
public class FavouriteItemResponse extends ApiStatus {

    /**
     * Null when the reply has no "data" key, because Gson leaves absent fields unset.
     */
    @SerializedName("data")
    private List<StatusData> data;

    public List<StatusData> getData() {
        return data;
    }

    public static class StatusData {
        @SerializedName("status")
        private int status;

        @SerializedName("message")
        private String message;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}

/*
 * Shared response shape for lookup lists: ApiStatus fields plus a "data" array of TypeData name/id
 * pairs. One class serves several lists because each field accepts alternate key names.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TypeResponse extends ApiStatus {

    @SerializedName("data")
    private List<TypeData> typeDataList;

    public List<TypeData> getTypeDataList() {
        return typeDataList;
    }

    public void setTypeDataList(List<TypeData> typeDataList) {
        this.typeDataList = typeDataList;
    }

    public static class TypeData {
        /**
         * Gson accepts whichever listed key is present for data; if one object carries several of
         * them, the last one read wins.
         */
        @SerializedName(value = "categoryname", alternate = {"subcategoryname",
                "priorityname", "vehicleregno", "routename", "stationname"})
        private String data;

        /**
         * A primitive int, so an object with none of these keys gets id 0.
         */
        @SerializedName(value = "categoryid", alternate = {"subcategoryid",
                "priorityid", "vehicleid", "routeid", "stationid"})
        private int id;

        /**
         * Flag read only through getIsstoptoShow; 0 when "isstoptoshow" is absent. There are no
         * setters in TypeData.
         */
        @SerializedName("isstoptoshow")
        private int isstoptoShow;

        public String getData() {
            return data;
        }

        public int getId() {
            return id;
        }

        public int getIsstoptoShow() {
            return isstoptoShow;
        }
    }
}

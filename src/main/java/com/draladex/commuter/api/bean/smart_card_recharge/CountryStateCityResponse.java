/*
 * Carries the three location lists of one response, for countries, states and cities, each
 * deserialized by Gson into the same CountryStateCityData shape.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryStateCityResponse {

    @SerializedName("lstCityMaster")
    private List<CountryStateCityData> lstCityMaster;


    @SerializedName("lstCountryMaster")
    private List<CountryStateCityData> lstCountryMaster;


    @SerializedName("lstStateMaster")
    private List<CountryStateCityData> lstStateMaster;

    public List<CountryStateCityData> getLstCityMaster() {
        return lstCityMaster;
    }

    public List<CountryStateCityData> getLstCountryMaster() {
        return lstCountryMaster;
    }

    public List<CountryStateCityData> getLstStateMaster() {
        return lstStateMaster;
    }

    /**
     * One entry of any of the three lists. An entry carries only the IDs its list supplies, and an
     * ID key absent from the JSON leaves that int at 0.
     */
    public static class CountryStateCityData {
        @SerializedName("intCityID")
        private int intCityId;

        @SerializedName("intCountryID")
        private int intCountryId;

        @SerializedName("intStateID")
        private int intStateId;

        /**
         * Takes its value from strCountryName, strCityName or strStateName, whichever key the
         * entry has, so one getter serves all three lists.
         */
        @SerializedName(value = "strCountryName", alternate = {"strCityName", "strStateName"})
        private String strName;

        public int getIntCityId() {
            return intCityId;
        }

        public int getIntCountryId() {
            return intCountryId;
        }

        public int getIntStateId() {
            return intStateId;
        }

        public String getStrName() {
            return strName;
        }
    }
}

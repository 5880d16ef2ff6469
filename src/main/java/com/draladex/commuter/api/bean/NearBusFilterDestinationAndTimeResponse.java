/*
 * Maps a filter reply in which each Data entry pairs a list of destinations, as
 * TotalNoOfBusesInfo, with a list of times, as ShowTimeList, under the capitalised keys
 * Destination and Time. The exception text is read from its own key alongside the ApiStatus
 * fields.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearBusFilterDestinationAndTimeResponse extends ApiStatus {

    @SerializedName("exception")
    private String exception;

    /**
     * The null initialiser changes nothing in effect: Gson sets the field from the data key and
     * leaves it null when the key is absent.
     */
    @SerializedName("data")
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public String getException() {
        return exception;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        // The data list is printed through its own toString and wrapped in quotes.
        return "NearBusFilterDestinationAndTimeResponse{" +
                "exception = '" + exception + '\'' +
                ",data = '" + data + '\'' +
                "}";
    }

    /**
     * Data is an inner, non-static class, so creating one directly needs an enclosing response
     * instance.
     */
    public class Data {

        @SerializedName("Destination")
        private List<TotalNoOfBusesInfo> destination;

        @SerializedName("Time")
        private List<ShowTimeList> time;

        public List<TotalNoOfBusesInfo> getDestination() {
            return destination;
        }

        public List<ShowTimeList> getTime() {
            return time;
        }

        public void setDestination(List<TotalNoOfBusesInfo> destination) {
            this.destination = destination;
        }

        public void setTime(List<ShowTimeList> time) {
            this.time = time;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "destination = '" + destination + '\'' +
                    ",time = '" + time + '\'' +
                    "}";
        }
    }
}

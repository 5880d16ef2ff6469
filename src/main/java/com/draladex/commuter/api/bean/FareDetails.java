/*
 * Models a fare-lookup result in three nested levels: a response envelope with status fields, one
 * FareData with the overall total and distance, and a list of FareDetailsList rows holding each
 * leg's fare and tax breakdown. All levels implement Serializable, and because FareData and
 * FareDetailsList are non-static inner classes, each instance keeps a reference to its enclosing
 * object. No field carries a @SerializedName, so any name-based mapping uses the Java field names
 * as keys.
 */
package com.draladex.commuter.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FareDetails implements Serializable {
    public int customizedstatuscode;
    public String message;
    public String exception;
    /**
     * Row count is a String here, unlike the int row count used by the ApiStatus-based responses.
     */
    public String rowcount;
    public boolean issuccess;
    /**
     * Created eagerly, so getData returns an empty FareData rather than null unless the field is
     * later overwritten with null.
     */
    private FareData data = new FareData();

    public int getCustomizedstatuscode() {
        return customizedstatuscode;
    }


    public FareData getData() {
        return data;
    }


    public String getException() {
        return exception;
    }


    public String getMessage() {
        return message;
    }


    public String getRowcount() {
        return rowcount;
    }


    public boolean isIssuccess() {
        return issuccess;
    }


    /**
     * Inner class, so constructing one on its own needs an enclosing FareDetails instance.
     */
    public class FareData implements Serializable {
        /**
         * Whole-number total for the trip, kept apart from the per-row TotalFare values in the
         * list below; nothing here computes one from the other.
         */
        public int TotalFare;
        public double Distance;
        /**
         * Starts as an empty list, so callers can iterate it without a null check when no rows
         * arrive.
         */
        public ArrayList<FareDetailsList> FareDetails = new ArrayList<FareDetailsList>();

        public double getDistance() {
            return Distance;
        }


        public ArrayList<FareDetailsList> getFareDetails() {
            return FareDetails;
        }


        public int getTotalFare() {
            return TotalFare;
        }


        /**
         * One fare row; every amount is an int except Distance and ActualFare, which are doubles,
         * so only those two can carry fractions.
         */
        public class FareDetailsList implements Serializable {
            public int FromStationID;
            public int ToStationID;
            public int RouteID;
            public double Distance;
            public int BasicFare;
            public int HHTicketCategoryID;
            public int TicketQty;
            public int Discount;
            public int CGST;
            public int SGST;
            public int CGSTAdjustment;
            public int SGSTAdjustment;
            public int TotalGST;
            public int TotalFare;
            /**
             * The boolean flag and the string form of the additional tax sit alongside the int
             * AdditionalTax; nothing here derives one from another.
             */
            public boolean bFixAdditionalTax;
            public String strAdditionalTax;
            public int AdditionalTax;
            public int TollAmount;
            public String RequestDate;
            public String MESSAGE;
            public int ErrorCode;
            public int DiscountPercentage;
            public int DiscountedFare;
            public double ActualFare;

            public double getActualFare() {
                return ActualFare;
            }


            public int getAdditionalTax() {
                return AdditionalTax;
            }


            public int getBasicFare() {
                return BasicFare;
            }


            public int getCGST() {
                return CGST;
            }


            public int getCGSTAdjustment() {
                return CGSTAdjustment;
            }


            public int getDiscount() {
                return Discount;
            }


            public int getDiscountPercentage() {
                return DiscountPercentage;
            }


            public int getDiscountedFare() {
                return DiscountedFare;
            }


            public double getDistance() {
                return Distance;
            }


            public int getErrorCode() {
                return ErrorCode;
            }


            public int getFromStationID() {
                return FromStationID;
            }


            public int getHHTicketCategoryID() {
                return HHTicketCategoryID;
            }


            public String getMESSAGE() {
                return MESSAGE;
            }


            public String getRequestDate() {
                return RequestDate;
            }


            public int getRouteID() {
                return RouteID;
            }


            public int getSGST() {
                return SGST;
            }


            public int getSGSTAdjustment() {
                return SGSTAdjustment;
            }


            public String getStrAdditionalTax() {
                return strAdditionalTax;
            }


            public int getTicketQty() {
                return TicketQty;
            }


            public int getToStationID() {
                return ToStationID;
            }


            public int getTollAmount() {
                return TollAmount;
            }


            public int getTotalFare() {
                return TotalFare;
            }


            public int getTotalGST() {
                return TotalGST;
            }


            public boolean isbFixAdditionalTax() {
                return bFixAdditionalTax;
            }


            /**
             * Builds a one-line debug string of every field in declaration order; String fields
             * are wrapped in single quotes and numbers are not, so a null MESSAGE prints as
             * MESSAGE='null' and a zero ErrorCode as ErrorCode=0.
             */
            @Override
            public String toString() {
                return "FareDetailsList{" +
                        "FromStationID=" + FromStationID +
                        ", ToStationID=" + ToStationID +
                        ", RouteID=" + RouteID +
                        ", Distance=" + Distance +
                        ", BasicFare=" + BasicFare +
                        ", HHTicketCategoryID=" + HHTicketCategoryID +
                        ", TicketQty=" + TicketQty +
                        ", Discount=" + Discount +
                        ", CGST=" + CGST +
                        ", SGST=" + SGST +
                        ", CGSTAdjustment=" + CGSTAdjustment +
                        ", SGSTAdjustment=" + SGSTAdjustment +
                        ", TotalGST=" + TotalGST +
                        ", TotalFare=" + TotalFare +
                        ", bFixAdditionalTax=" + bFixAdditionalTax +
                        ", strAdditionalTax='" + strAdditionalTax + '\'' +
                        ", AdditionalTax=" + AdditionalTax +
                        ", TollAmount=" + TollAmount +
                        ", RequestDate='" + RequestDate + '\'' +
                        ", MESSAGE='" + MESSAGE + '\'' +
                        ", ErrorCode=" + ErrorCode +
                        ", DiscountPercentage=" + DiscountPercentage +
                        ", DiscountedFare=" + DiscountedFare +
                        ", ActualFare=" + ActualFare +
                        '}';
            }
        }

    }
}

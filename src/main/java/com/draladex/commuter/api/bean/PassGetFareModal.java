/*
 * Holds a pass fare calculation reply: an error code plus one entry per pass configuration giving
 * fares, discount, charges, tax and trip limits, each with its own list of fare components. Three
 * levels nest as non-static inner classes, so every component object belongs to a fare entry,
 * which belongs to the outer reply. Lists start empty, and amounts are ints at the entry level but
 * doubles at the component level. Only getters exist, over public fields.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class PassGetFareModal {

    public String ErrorCode;
    /**
     * The field and the inner class share the name PassFareCalculationValues; Java reads the name
     * as the type in the declaration and as the field in expressions, so both coexist.
     */
    public ArrayList<PassFareCalculationValues> PassFareCalculationValues=new ArrayList<PassFareCalculationValues>();

    public String getErrorCode() {
        return ErrorCode;
    }
    public ArrayList<PassFareCalculationValues> getPassFareCalculationValues() {
        return PassFareCalculationValues;
    }


    /**
     * Non-static inner class; an instance needs an enclosing PassGetFareModal, as in outer.new
     * PassFareCalculationValues().
     */
    public class PassFareCalculationValues{

        public int intPassConfigID;
        public int intRoute_CityID;
        public String strRoute_CityName;
        public int intDiscountValue;
        public String strDiscountUnit;
        public int intJourneyFare;
        /**
         * The dec-prefixed amounts at this level are ints, unlike the doubles with the same prefix
         * in lstFareComponementValues.
         */
        public int decPassDiscountedFare;
        public int decPassFareAmount;
        public int intPassFrequencyConfigurationID;
        public int decTotalFrequencyFare;
        public boolean bUnlimitedTravel;
        public int intMaxCreditJourney;
        public int intTotalTaxAmount;
        public int intPassIssuanceCharges;
        public int intPassRenewCharges;
        public int intNonRefundbleAmount;
        public int intMaxTripsPerDay;
        /**
         * Again the field and its class share one name; each fare entry starts with its own empty
         * list.
         */
        public ArrayList<lstFareComponementValues> lstFareComponementValues= new ArrayList<lstFareComponementValues>();

        public int getIntPassConfigID() {
            return intPassConfigID;
        }

        public int getDecTotalFrequencyFare() {
            return decTotalFrequencyFare;
        }

        public int getDecPassDiscountedFare() {
            return decPassDiscountedFare;
        }

        public int getDecPassFareAmount() {
            return decPassFareAmount;
        }

        public int getIntDiscountValue() {
            return intDiscountValue;
        }

        public int getIntJourneyFare() {
            return intJourneyFare;
        }

        public int getIntMaxCreditJourney() {
            return intMaxCreditJourney;
        }

        public int getIntMaxTripsPerDay() {
            return intMaxTripsPerDay;
        }

        public int getIntNonRefundbleAmount() {
            return intNonRefundbleAmount;
        }

        public int getIntPassFrequencyConfigurationID() {
            return intPassFrequencyConfigurationID;
        }

        public int getIntPassIssuanceCharges() {
            return intPassIssuanceCharges;
        }

        public int getIntPassRenewCharges() {
            return intPassRenewCharges;
        }

        public int getIntTotalTaxAmount() {
            return intTotalTaxAmount;
        }

        public int getIntRoute_CityID() {
            return intRoute_CityID;
        }

        public boolean isbUnlimitedTravel() {
            return bUnlimitedTravel;
        }

        public ArrayList<lstFareComponementValues> getLstFareComponementValues() {
            return lstFareComponementValues;
        }

        public String getStrDiscountUnit() {
            return strDiscountUnit;
        }

        public String getStrRoute_CityName() {
            return strRoute_CityName;
        }

        /**
         * Third nesting level; each component is tied to a PassFareCalculationValues instance,
         * which in turn needs a PassGetFareModal. Its tax amounts are doubles.
         */
        public class lstFareComponementValues{
            public int intPassFareComponentID;
            public String strFareComponent;
            public int intRoute_CityID;
            public int intPassDiscountGroupID;
            public String strMathOperationName;
            public int intMathOperationID;
            public String strTaxCalculateIn;
            public double decAppliedTaxAmountBeforeMathOP;
            public double decAppliedTaxAdjustmentAmount;
            public double decTotalAppliedTaxAmount;
            public double decTaxValue;

            /**
             * Returns intFareComponentId, the field declared below, which is separate from
             * intPassFareComponentID returned by getIntPassFareComponentID; the two can hold
             * different values.
             */
            public int getIntFareComponentId() {
                return intFareComponentId;
            }

            public String getStrFareComponent() {
                return strFareComponent;
            }
            /**
             * Declared among the getters; its position has no effect on behaviour.
             */
            public int intFareComponentId;

            public double getDecAppliedTaxAdjustmentAmount() {
                return decAppliedTaxAdjustmentAmount;
            }

            public double getDecAppliedTaxAmountBeforeMathOP() {
                return decAppliedTaxAmountBeforeMathOP;
            }

            public double getDecTaxValue() {
                return decTaxValue;
            }

            public double getDecTotalAppliedTaxAmount() {
                return decTotalAppliedTaxAmount;
            }

            public String getStrMathOperationName() {
                return strMathOperationName;
            }

            public String getStrTaxCalculateIn() {
                return strTaxCalculateIn;
            }

            public int getIntMathOperationID() {
                return intMathOperationID;
            }

            public int getIntPassDiscountGroupID() {
                return intPassDiscountGroupID;
            }

            public int getIntPassFareComponentID() {
                return intPassFareComponentID;
            }

            public int getIntRoute_CityID() {
                return intRoute_CityID;
            }
        }




    }

}

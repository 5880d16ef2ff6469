/*
 * Describes one top-up plan for a smart card, read by Gson from the annotated keys: its amounts,
 * benefit, validity extension, ticket category and effective dates. The class only stores and
 * returns these values and computes or checks none of them.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class SmartCardTopUpInfo {
    /**
     * A boolean key missing from the JSON leaves its field false, and a missing int key below
     * leaves 0, so an absent value can't be told apart from a real false or 0.
     */
    @SerializedName("bActive")
    private boolean bActive;

    @SerializedName("bExtendValidity")
    private boolean bExtendValidity;

    @SerializedName("intBenefitToBeAdded")
    private int intBenefitToBeAdded;

    @SerializedName("intExtendValidityInDays")
    private int intExtendValidityInDays;

    /**
     * Stored as sent, next to intTopUpAmount and intBenefitToBeAdded; the class does not derive it
     * from them.
     */
    @SerializedName("intFinalTopUpAmount")
    private int intFinalTopUpAmount;

    @SerializedName("intTicketCategoryID")
    private int intTicketCategoryID;

    @SerializedName("intTopUpAmount")
    private int intTopUpAmount;

    @SerializedName("intTopUpAmountID")
    private int intTopUpAmountID;

    /**
     * The effective dates and the total duration stay raw strings, so callers must parse them in
     * whatever format the response uses.
     */
    @SerializedName("dteEffectiveFrom")
    private String dteEffectiveFrom;

    @SerializedName("dteEffectiveTo")
    private String dteEffectiveTo;

    @SerializedName("strBenefitUnit")
    private String strBenefitUnit;

    @SerializedName("strPlanName")
    private String strPlanName;

    @SerializedName("strTicketCategory")
    private String strTicketCategory;

    @SerializedName("strTotalDuration")
    private String strTotalDuration;

    public String getDteEffectiveFrom() {
        return dteEffectiveFrom;
    }

    public String getDteEffectiveTo() {
        return dteEffectiveTo;
    }

    public int getIntBenefitToBeAdded() {
        return intBenefitToBeAdded;
    }

    public int getIntExtendValidityInDays() {
        return intExtendValidityInDays;
    }

    public int getIntFinalTopUpAmount() {
        return intFinalTopUpAmount;
    }

    public int getIntTicketCategoryID() {
        return intTicketCategoryID;
    }

    public int getIntTopUpAmount() {
        return intTopUpAmount;
    }

    public int getIntTopUpAmountID() {
        return intTopUpAmountID;
    }

    public boolean isBActive() {
        return bActive;
    }

    public boolean isBExtendValidity() {
        return bExtendValidity;
    }

    public String getStrBenefitUnit() {
        return strBenefitUnit;
    }

    public String getStrPlanName() {
        return strPlanName;
    }

    public String getStrTicketCategory() {
        return strTicketCategory;
    }

    public String getStrTotalDuration() {
        return strTotalDuration;
    }
}

/*
 * Read-only Gson model of one card category: amount, discount, extended days and three flags. It
 * has getters only, so all values come from the JSON.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class CardCategoryByTypeResponse
{

    @SerializedName("active")
    private boolean active;

    /**
     * The key is spelled "desciption" and must match the JSON exactly. Correcting the spelling
     * here alone would leave the field null.
     */
    @SerializedName("desciption")
    private String desciption;

    @SerializedName("extendedDays")
    private int extendedDays;

    /**
     * The discount is an int, so Gson rejects a fractional JSON value such as 12.5 with a parse
     * error rather than rounding it.
     */
    @SerializedName("discount")
    private int discount;

    /**
     * All three booleans default to false when their keys are absent, so a missing
     * "unlimitedTravel" reads the same as an explicit false.
     */
    @SerializedName("unlimitedTravel")
    private boolean unlimitedTravel;

    /**
     * As with discount, a fractional amount cannot be held in this int field.
     */
    @SerializedName("amount")
    private int amount;

    @SerializedName("cardCategoryID")
    private int cardCategoryID;

    @SerializedName("cardCategory")
    private String cardCategory;

    @SerializedName("pass")
    private boolean pass;

    public int getAmount()
    {
        return amount;
    }

    public String getCardCategory()
    {
        return cardCategory;
    }

    public int getCardCategoryID()
    {
        return cardCategoryID;
    }

    public String getDesciption()
    {
        return desciption;
    }

    public int getDiscount()
    {
        return discount;
    }

    public int getExtendedDays()
    {
        return extendedDays;
    }

    public boolean isActive()
    {
        return active;
    }

    public boolean isPass()
    {
        return pass;
    }

    public boolean isUnlimitedTravel()
    {
        return unlimitedTravel;
    }
}

/*
 * Holds one card's details as Gson reads them from JSON. Parcelable lets the object pass between
 * Android components. The Parcel constructor and writeToParcel move all 21 fields in one fixed
 * order, which differs from declaration order: intCardID is written 18th. Setters exist for most
 * fields so a held copy can be changed in place, but currentServerDate has none. toString begins
 * with the label GetCardHistoryResponse and lists every field except intCardCategoryID and
 * currentServerDate.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CardDetailsResponse implements Parcelable
{
    /**
     * Although declared first, this id goes into the parcel 18th, right after dteCardSoftValidity.
     */
    @SerializedName("intCardID")
    private int intCardID;

    @SerializedName("intLastTopUpAmount")
    private int intLastTopUpAmount;

    @SerializedName("intCardCategoryID")
    private int intCardCategoryID;

    @SerializedName("intCardUserDetailID")
    private int intCardUserDetailID;

    /**
     * This is set only by Gson or by the Parcel constructor, since no setter exists. It is also
     * the last value written to and read from a parcel.
     */
    @SerializedName("currentServerDate")
    private String currentServerDate;

    @SerializedName("intCardIssueAmount")
    private int intCardIssueAmount;

    /**
     * Both validity dates, like the issue and birth dates, stay as raw strings. Any comparison
     * with currentServerDate has to parse them outside this class.
     */
    @SerializedName("dteCardHardValidity")
    private String dteCardHardValidity;

    @SerializedName("strCardCategory")
    private String strCardCategory;

    /**
     * currentBalance is an int, so a fractional JSON balance fails to parse. setCurrentBalance
     * lets a caller update the held copy without parsing again.
     */
    @SerializedName("currentBalance")
    private int currentBalance;

    @SerializedName("strCardUID")
    private String strCardUID;

    /**
     * Parcels have no boolean write here, so this flag crosses a parcel as a single byte, 1 for
     * true and 0 for false.
     */
    @SerializedName("bBlocked")
    private boolean bBlocked;

    @SerializedName("strCardNo")
    private String strCardNo;

    @SerializedName("dteCardIssuedDate")
    private String dteCardIssuedDate;

    @SerializedName("strIDProofType")
    private String strIDProofType;

    @SerializedName("strCardStatus")
    private String strCardStatus;

    @SerializedName("dteDateOfBirth")
    private String dteDateOfBirth;

    @SerializedName("strIDProofNo")
    private String strIDProofNo;

    @SerializedName("strEmailID")
    private String strEmailID;

    @SerializedName("dteCardSoftValidity")
    private String dteCardSoftValidity;

    @SerializedName("strCardHolderName")
    private String strCardHolderName;

    @SerializedName("strPhoneNo")
    private String strPhoneNo;

    /**
     * Reads the 21 values in exactly the order writeToParcel writes them. A field added or moved
     * on one side only shifts every later read. For example, an extra writeInt before
     * dteCardHardValidity would make readString consume that int's bytes, and every later field
     * would come out wrong.
     */
    public CardDetailsResponse(Parcel in)
    {
        intLastTopUpAmount = in.readInt();
        intCardCategoryID = in.readInt();
        intCardUserDetailID = in.readInt();
        intCardIssueAmount = in.readInt();
        dteCardHardValidity = in.readString();
        strCardCategory = in.readString();
        currentBalance = in.readInt();
        strCardUID = in.readString();
        // Any nonzero byte counts as true. writeToParcel only ever writes 1 or 0.
        bBlocked = in.readByte() != 0;
        strCardNo = in.readString();
        dteCardIssuedDate = in.readString();
        strIDProofType = in.readString();
        strCardStatus = in.readString();
        dteDateOfBirth = in.readString();
        strIDProofNo = in.readString();
        strEmailID = in.readString();
        dteCardSoftValidity = in.readString();
        // intCardID is read here, between dteCardSoftValidity and strCardHolderName, to match its
        // position in writeToParcel rather than its declaration.
        intCardID = in.readInt();
        strCardHolderName = in.readString();
        strPhoneNo = in.readString();
        // This read must stay last, matching the final writeString in writeToParcel.
        currentServerDate = in.readString();
    }

    public int getCurrentBalance()
    {
        return currentBalance;
    }

    public String getDteCardHardValidity()
    {
        return dteCardHardValidity;
    }

    public String getDteCardIssuedDate()
    {
        return dteCardIssuedDate;
    }

    public String getDteCardSoftValidity()
    {
        return dteCardSoftValidity;
    }

    public String getDteDateOfBirth()
    {
        return dteDateOfBirth;
    }

    public int getIntCardCategoryID()
    {
        return intCardCategoryID;
    }

    public int getIntCardID()
    {
        return intCardID;
    }

    public int getIntCardIssueAmount()
    {
        return intCardIssueAmount;
    }

    public int getIntCardUserDetailID()
    {
        return intCardUserDetailID;
    }

    public int getIntLastTopUpAmount()
    {
        return intLastTopUpAmount;
    }

    public String getStrCardCategory()
    {
        return strCardCategory;
    }

    public String getStrCardHolderName()
    {
        return strCardHolderName;
    }

    public String getStrCardNo()
    {
        return strCardNo;
    }

    public String getStrCardStatus()
    {
        return strCardStatus;
    }

    public String getStrCardUID()
    {
        return strCardUID;
    }

    public String getStrEmailID()
    {
        return strEmailID;
    }

    public String getStrIDProofNo()
    {
        return strIDProofNo;
    }

    public String getStrIDProofType()
    {
        return strIDProofType;
    }

    public String getStrPhoneNo()
    {
        return strPhoneNo;
    }

    public String getCurrentServerDate()
    {
        return currentServerDate;
    }

    /**
     * The accessor names come from the field name bBlocked, giving isBBlocked and setBBlocked.
     */
    public boolean isBBlocked()
    {
        return bBlocked;
    }

    public void setBBlocked(boolean bBlocked)
    {
        this.bBlocked = bBlocked;
    }

    public void setCurrentBalance(int currentBalance)
    {
        this.currentBalance = currentBalance;
    }

    public void setDteCardHardValidity(String dteCardHardValidity)
    {
        this.dteCardHardValidity = dteCardHardValidity;
    }

    public void setDteCardIssuedDate(String dteCardIssuedDate)
    {
        this.dteCardIssuedDate = dteCardIssuedDate;
    }

    public void setDteCardSoftValidity(String dteCardSoftValidity)
    {
        this.dteCardSoftValidity = dteCardSoftValidity;
    }

    public void setDteDateOfBirth(String dteDateOfBirth)
    {
        this.dteDateOfBirth = dteDateOfBirth;
    }

    public void setIntCardCategoryID(int intCardCategoryID)
    {
        this.intCardCategoryID = intCardCategoryID;
    }

    public void setIntCardID(int intCardID)
    {
        this.intCardID = intCardID;
    }

    public void setIntCardIssueAmount(int intCardIssueAmount)
    {
        this.intCardIssueAmount = intCardIssueAmount;
    }

    public void setIntCardUserDetailID(int intCardUserDetailID)
    {
        this.intCardUserDetailID = intCardUserDetailID;
    }

    public void setIntLastTopUpAmount(int intLastTopUpAmount)
    {
        this.intLastTopUpAmount = intLastTopUpAmount;
    }

    public void setStrCardCategory(String strCardCategory)
    {
        this.strCardCategory = strCardCategory;
    }

    public void setStrCardHolderName(String strCardHolderName)
    {
        this.strCardHolderName = strCardHolderName;
    }

    public void setStrCardNo(String strCardNo)
    {
        this.strCardNo = strCardNo;
    }

    public void setStrCardStatus(String strCardStatus)
    {
        this.strCardStatus = strCardStatus;
    }

    public void setStrCardUID(String strCardUID)
    {
        this.strCardUID = strCardUID;
    }

    public void setStrEmailID(String strEmailID)
    {
        this.strEmailID = strEmailID;
    }

    public void setStrIDProofNo(String strIDProofNo)
    {
        this.strIDProofNo = strIDProofNo;
    }

    public void setStrIDProofType(String strIDProofType)
    {
        this.strIDProofType = strIDProofType;
    }

    public void setStrPhoneNo(String strPhoneNo)
    {
        this.strPhoneNo = strPhoneNo;
    }

    /**
     * The result begins with the label GetCardHistoryResponse, not this class's name. Each value
     * is quoted, including ints and the boolean, so a balance of 50 prints as currentBalance =
     * '50'.
     */
    @Override
    public String toString() {
        return "GetCardHistoryResponse{" +
                "intLastTopUpAmount = '" + intLastTopUpAmount + '\'' +
                ",intCardUserDetailID = '" + intCardUserDetailID + '\'' +
                ",intCardIssueAmount = '" + intCardIssueAmount + '\'' +
                ",dteCardHardValidity = '" + dteCardHardValidity + '\'' +
                ",strCardCategory = '" + strCardCategory + '\'' +
                ",currentBalance = '" + currentBalance + '\'' +
                ",strCardUID = '" + strCardUID + '\'' +
                ",bBlocked = '" + bBlocked + '\'' +
                ",strCardNo = '" + strCardNo + '\'' +
                ",dteCardIssuedDate = '" + dteCardIssuedDate + '\'' +
                ",strIDProofType = '" + strIDProofType + '\'' +
                ",strCardStatus = '" + strCardStatus + '\'' +
                ",dteDateOfBirth = '" + dteDateOfBirth + '\'' +
                ",strIDProofNo = '" + strIDProofNo + '\'' +
                ",strEmailID = '" + strEmailID + '\'' +
                ",dteCardSoftValidity = '" + dteCardSoftValidity + '\'' +
                ",intCardID = '" + intCardID + '\'' +
                ",strCardHolderName = '" + strCardHolderName + '\'' +
                ",strPhoneNo = '" + strPhoneNo + '\'' +
                "}";
    }

    /**
     * Returns 0 because the parcel holds only ints, strings and one byte, with no file
     * descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument is not consulted; the same 21 values are written every time.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(intLastTopUpAmount);
        dest.writeInt(intCardCategoryID);
        dest.writeInt(intCardUserDetailID);
        dest.writeInt(intCardIssueAmount);
        dest.writeString(dteCardHardValidity);
        dest.writeString(strCardCategory);
        dest.writeInt(currentBalance);
        dest.writeString(strCardUID);
        // Maps true to 1 and false to 0, which the Parcel constructor turns back into a boolean
        // with != 0.
        dest.writeByte((byte) (bBlocked ? 1 : 0));
        dest.writeString(strCardNo);
        dest.writeString(dteCardIssuedDate);
        dest.writeString(strIDProofType);
        dest.writeString(strCardStatus);
        dest.writeString(dteDateOfBirth);
        dest.writeString(strIDProofNo);
        dest.writeString(strEmailID);
        dest.writeString(dteCardSoftValidity);
        dest.writeInt(intCardID);
        dest.writeString(strCardHolderName);
        dest.writeString(strPhoneNo);
        dest.writeString(currentServerDate);
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray gives typed arrays of the requested size.
     */
    public static final Creator<CardDetailsResponse> CREATOR = new Creator<CardDetailsResponse>()
    {
        @Override
        public CardDetailsResponse createFromParcel(Parcel in)
        {
            return new CardDetailsResponse(in);
        }

        @Override
        public CardDetailsResponse[] newArray(int size)
        {
            return new CardDetailsResponse[size];
        }
    };
}

/*
 * Holds one subscription plan entry (code, pricing, period, trial and free days, sort order,
 * descriptive text) on top of the BaseModel fields, and carries it between Android components as a
 * Parcelable. Values come in through the setters and go out through writeToParcel. The protected
 * Parcel constructor rebuilds the object by reading the same values back in the same order.
 */
package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps its own name field. getName and setName override the BaseModel versions and use only this
 * field.
 */
public class Package_PlanList extends BaseModel {
    /**
     * Starts as an empty string, so a new plan has a non-null code until setPlanCode or
     * unparcelling replaces it (unparcelling can restore null).
     */
    private String planCode = "";
    private String currency;
    private int discount;
    private String summary;
    private String priceText;
    private int period = 0;
    private int priceValue;
    private int trialDays;
    private int freeDays;
    private int sortOrder = 0;
    private String description;
    private String name;

    /**
     * Android reads this static field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<Package_PlanList> CREATOR = new PackagePlanListCreator();

    public Package_PlanList() {

    }

    //CUSTOM PARCELABLE
    protected Package_PlanList(Parcel in) {
        // The BaseModel part is read first because writeToParcel writes super's data first. The
        // two sequences must stay in step, or every later read lands on the wrong value.
        super(in);
        // Field reads below mirror writeToParcel one for one. A new field must be added at the
        // same position in both methods.
        planCode = in.readString();
        period = in.readInt();
        sortOrder = in.readInt();
        description = in.readString();
        priceText = in.readString();
        priceValue = in.readInt();
        discount = in.readInt();
        name = in.readString();
        trialDays = in.readInt();
        freeDays = in.readInt();
        currency = in.readString();
        summary = in.readString();
    }


    public String getPlanCode() {
        return planCode;
    }

    public int getPeriod() {
        return period;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDiscount() {
        return discount;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors or other special objects.
        return 0;
    }


    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPriceValue(int priceValue) {
        this.priceValue = priceValue;
    }

    public void setTrialDays(int trialDays) {
        this.trialDays = trialDays;
    }

    public void setFreeDays(int freeDays) {
        this.freeDays = freeDays;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the BaseModel data first, then the plan fields in the exact order the Parcel
        // constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.planCode);
        dest.writeInt(this.period);
        dest.writeInt(this.sortOrder);
        dest.writeString(this.description);
        dest.writeString(this.priceText);
        dest.writeInt(this.priceValue);
        dest.writeInt(this.discount);
        dest.writeString(this.name);
        dest.writeInt(this.trialDays);
        dest.writeInt(this.freeDays);
        dest.writeString(this.currency);
        dest.writeString(this.summary);
    }
}

package common;

/**
 * A payment of the payment history: its amount, as a number and as the text shown, and its date as shown.
 */
public class PaymentDetailItem implements android.os.Parcelable {
    private int amount;
    private String amountText = "";
    private String date;

    public int getAmount() {
        return amount;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getDate() {
        return date;
    }

    // opay: the same package travels as PaymentPackage and PackageData ("PACKAGE_DATA")
    // from the package list to the payment and result screens; its other members, from their callers.
    private int packageId;
    private String priceId = "";
    private String id = "";
    private String packageName = "";
    private String contentName = "";
    private String description = "";
    private String type = "";
    private String faceValue = "";
    private String message;
    private java.util.ArrayList<String> paymentMethods = new java.util.ArrayList<>();

    public PaymentDetailItem() {
    }

    protected PaymentDetailItem(android.os.Parcel in) {
        amount = in.readInt();
        amountText = in.readString();
        date = in.readString();
        packageId = in.readInt();
        priceId = in.readString();
        id = in.readString();
        packageName = in.readString();
        contentName = in.readString();
        description = in.readString();
        type = in.readString();
        faceValue = in.readString();
        message = in.readString();
        paymentMethods = in.createStringArrayList();
    }

    public static final Creator<PaymentDetailItem> CREATOR = new Creator<PaymentDetailItem>() {
        @Override
        public PaymentDetailItem createFromParcel(android.os.Parcel in) {
            return new PaymentDetailItem(in);
        }

        @Override
        public PaymentDetailItem[] newArray(int size) {
            return new PaymentDetailItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(amount);
        dest.writeString(amountText);
        dest.writeString(date);
        dest.writeInt(packageId);
        dest.writeString(priceId);
        dest.writeString(id);
        dest.writeString(packageName);
        dest.writeString(contentName);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(faceValue);
        dest.writeString(message);
        dest.writeStringList(paymentMethods);
    }

    /**
     * The price in the currency's units; 0 is a free package.
     */
    public int getPrice() {
        return amount;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getPriceId() {
        return priceId;
    }

    public String getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getContentName() {
        return contentName;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The amount paid as shown (a card's face value), or "".
     */
    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    /**
     * Why the payment failed, as the server said.
     */
    public String getFailureMessage() {
        return message;
    }

    public void setFailureMessage(String message) {
        this.message = message;
    }

    public void setMessage(String message) {
        setFailureMessage(message);
    }

    /**
     * The ways to pay for it ("card", "giftcode", "vtbank", "onepay", "momo_walle", ...).
     */
    public java.util.ArrayList<String> getPaymentMethods() {
        return paymentMethods;
    }
}

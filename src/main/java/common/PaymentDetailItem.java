package common;

/**
 * A payment of the payment history: its amount, as a number and as the text shown, and its date as shown.
 */
public class PaymentDetailItem {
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
}

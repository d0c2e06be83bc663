package common;

/**
 * A way to pay that the server offers, named by its type ("card", "giftcode", "vtbank", "onepay",
 * "sohapay", "sms", "momo_walle").
 */
public class PaymentMethodItem {
    private String type;

    public String getType() {
        return type;
    }

    /**
     * The type under the name the payment screens give it (opay).
     */
    public String getCode() {
        return type;
    }

    public void setCode(String code) {
        this.type = code;
    }
}

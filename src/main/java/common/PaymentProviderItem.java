package common;

/**
 * A card provider the payment screens offer, shown by its name.
 */
public class PaymentProviderItem {
    private String name;

    public String getName() {
        return name;
    }

    // opay: the provider's code, which a card payment names (the card forms call it its id)
    private String code;

    public String getCode() {
        return code;
    }

    public String getId() {
        return code;
    }
}

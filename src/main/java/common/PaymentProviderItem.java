package common;

/**
 * A card provider the payment screens offer, shown by its name.
 */
public class PaymentProviderItem {
    private String name;

    public String getName() {
        return name;
    }
}

package common;

/**
 * A country of the phone-number picker: its code and its international dialling code (without the plus).
 */
public class Country {
    private String code;
    private String dialCode;

    public String getCode() {
        return code;
    }

    public String getDialCode() {
        return dialCode;
    }
}

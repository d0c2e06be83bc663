package common;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Amounts as the payment screens show them: grouped by thousands the Vietnamese way (20000 is "20.000").
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static String formatDiscount(int amount) {
        return NumberFormat.getIntegerInstance(new Locale("vi", "VN")).format(amount);
    }
}

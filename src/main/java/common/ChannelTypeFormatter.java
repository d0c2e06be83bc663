package common;

/**
 * The label of a channel type: its first letter in capitals, e.g. "sport" gives "Sport".
 */
public final class ChannelTypeFormatter {
    private ChannelTypeFormatter() {
    }

    public static String format(String type) {
        if (type == null || type.isEmpty()) {
            return type;
        }
        return Character.toUpperCase(type.charAt(0)) + type.substring(1);
    }
}

// Stand-in for the ad server's client (the older app's ad loader, not served): see AdLoadTask.
package common;

import java.util.List;

/**
 * An ad as an answer's entry gives it: the video's address, then the seconds before it may be skipped.
 */
public class AdItem {
    private final List<String> fields;

    public AdItem(List<String> fields) {
        this.fields = fields;
    }

    public String getAddress() {
        return fields.get(0);
    }

    public int getSkip() {
        return Integer.parseInt(fields.get(1));
    }
}

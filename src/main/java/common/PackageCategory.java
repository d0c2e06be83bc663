package common;

import java.util.ArrayList;

/**
 * A kind of package that can be bought (its type, "vtvcab", "epl", ...) with its packages, as the
 * payment screens list them.
 */
public class PackageCategory {
    private String type;
    private ArrayList<PaymentDetailItem> packages = new ArrayList<>();

    public PackageCategory(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public ArrayList<PaymentDetailItem> getPackages() {
        return packages;
    }
}

package common;

import android.view.View;

/**
 * Told which plan of a package the user chose: the row's view and its position in the list.
 */
public interface PackageItemListener {
    void onPackageItemClick(View view, int position);
}

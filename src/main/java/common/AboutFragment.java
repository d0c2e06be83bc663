/*
 * Builds a single title line from the app's name and the versionName of its own package, then
 * hands it to the BrowseFragment's showTitles.
 */
package common;

import android.os.Bundle;

import java.util.Collections;

import net.renretia.ottbox.R;

/**
 * The older main screen's about page: the app's name and version.
 */
public class AboutFragment extends BrowseFragment {

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version = "";
        // If the package lookup fails, the version stays empty and the title is the app name
        // followed by a space.
        try {
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            version = "";
        }
        showTitles(Collections.singletonList(getString(R.string.app_name) + " " + version));
    }
}

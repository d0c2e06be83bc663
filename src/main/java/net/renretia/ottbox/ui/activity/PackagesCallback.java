/*
 * Turns the provider list from a Qnet request into an array of their titles and stores it on the
 * login activity as its package types, doing the store on the activity's UI thread.
 */
package net.renretia.ottbox.ui.activity;

import java.util.ArrayList;

import common.QnetItem;
import common.ResponseCallback;

/**
 * The older Qnet login screen's TV types: the Qnet providers' titles, which its package dialog
 * lists.
 */
class PackagesCallback extends ResponseCallback<ArrayList<QnetItem>> {
    private final LoginQnetActivity activity;

    PackagesCallback(LoginQnetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final ArrayList<QnetItem> providers) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One slot per provider, in list order: three providers give titles at indexes 0
                // to 2, and an empty list stores an empty array rather than null.
                String[] titles = new String[providers.size()];
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = providers.get(i).getTitle();
                }
                activity.packageTypes = titles;
            }
        });
    }
}

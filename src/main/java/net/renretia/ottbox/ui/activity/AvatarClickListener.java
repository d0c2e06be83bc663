/*
 * Handles clicks on the older main screen's avatar, starting the user screen from MainActivity's
 * own context.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Intent;
import android.view.View;

import common.UserStore;

/**
 * The older main screen's avatar: opens the signed-in user's screen.
 */
class AvatarClickListener implements View.OnClickListener {
    private final MainActivity activity;

    AvatarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A click while signed out does nothing; the check runs at every click, so a later sign-in
        // takes effect at once.
        if (UserStore.isLoggedIn(activity)) {
            activity.startActivity(new Intent(activity, UserInfoActivity.class));
        }
    }
}

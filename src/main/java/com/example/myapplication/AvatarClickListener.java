package com.example.myapplication;

import android.content.Intent;
import android.view.View;

import common.AppSession;
import fpt.sonyTV.view.acount.LoginLiveTVActivity;
import fpt.sonyTV.view.acount.LogoutLiveTVActivity;

/**
 * The avatar opens the sign-in screen, or the account screen (with sign-out) when signed in.
 */
class AvatarClickListener implements View.OnClickListener {
    private final MainActivityNew activity;

    AvatarClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean signedIn = !AppSession.getInstance().getAccessToken().equals("");
        activity.startActivity(new Intent(activity, signedIn ? LogoutLiveTVActivity.class : LoginLiveTVActivity.class));
    }
}

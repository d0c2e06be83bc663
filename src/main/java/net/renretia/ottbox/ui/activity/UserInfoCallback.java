package net.renretia.ottbox.ui.activity;

import common.DataStore;
import common.ResponseCallback;
import common.UserAccount;

/**
 * The older main screen's answer to the user's account: kept (with the token it was asked with)
 * and shown in the header; either way the menu's first entry is then selected.
 */
class UserInfoCallback extends ResponseCallback<UserAccount> {
    private final MainActivity activity;

    UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserAccount account) {
        UserAccount current = DataStore.getInstance().getUserAccount();
        account.setToken(current.getToken());
        account.setTokenType(current.getTokenType());
        account.setLoggedIn(true);
        DataStore.getInstance().setUserAccount(account);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.refreshUserInfo();
                selectFirstEntry();
            }
        });
    }

    @Override
    public void onError(int errorCode) {
        activity.runOnUiThread(this::selectFirstEntry);
    }

    /**
     * Selects the menu's first entry at its next layout, when its rows are there.
     */
    private void selectFirstEntry() {
        activity.leftMenu.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(activity));
        activity.leftMenu.requestLayout();
    }
}

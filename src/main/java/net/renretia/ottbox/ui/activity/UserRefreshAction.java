package net.renretia.ottbox.ui.activity;

import rx.functions.Action1;

/**
 * The older main screen's refresh once its timer fires: the loading dialog closes and the header
 * shows the user again.
 */
class UserRefreshAction implements Action1<Long> {
    private final MainActivity activity;

    UserRefreshAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long tick) {
        activity.hideLoading();
        activity.refreshUserInfo();
    }
}

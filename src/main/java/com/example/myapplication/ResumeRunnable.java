package com.example.myapplication;

/**
 * Run once the main screen is back in front: the browse content is shown the first time.
 */
class ResumeRunnable implements Runnable {
    private final MainActivityNew activity;

    ResumeRunnable(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.fragmentLoaded) {
            activity.showBrowseFragment();
        }
    }
}

package net.renretia.ottbox.ui.activity;

/**
 * The older main screen's clock: updates it every second until the screen is destroyed.
 */
class ClockThread extends Thread {
    private final MainActivity activity;

    ClockThread(MainActivity activity) {
        this.activity = activity;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!activity.isDestroyed()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.updateClock();
                }
            });
        }
    }
}

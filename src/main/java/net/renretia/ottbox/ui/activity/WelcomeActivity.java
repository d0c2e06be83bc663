/*
 * Serves as the launch screen, first waiting for a network connection, then checking the app
 * version, and finally restoring the saved login before opening the next screen. onCreate binds
 * the views and picks a welcome layout or a progress bar, then initApp stores the screen size and
 * polls connectivity every 3 seconds, for at most 15 runs. When the network is up or the runs are
 * used up, checkAppVersion either shows a forced-upgrade dialog or calls loadUserSession.
 * loadUserSession restores the stored token, refreshes the account and opens LoginVerifyActivity
 * or HomeActivity. onStop cancels a pending poll, and onRestart resumes it while
 * networkPollingActive is still set.
 */
package net.renretia.ottbox.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.BaseActivity;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.NetworkUtils;
import common.ResponseCallback;
import common.ScreenUtils;
import common.TimeFormatter;
import common.UserAccount;
import common.VersionInfo;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;

public class WelcomeActivity extends BaseActivity  {
    private final String accessTokenKey = "ACCESS_TOKEN";


    @BindView(R.id.ll_welcome)
    LinearLayout ll_welcome;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;

    /**
     * A true FROM_APP extra hides the welcome layout and shows the progress bar instead. A missing
     * intent or extra shows the welcome layout. Either way, start-up then continues through
     * initApp.
     */
    private void updateLoadingView() {
        if (getIntent() != null && getIntent().getBooleanExtra("FROM_APP", false)) {
            ll_welcome.setVisibility(View.INVISIBLE);
            pb_loading.setVisibility(View.VISIBLE);
            initApp();
        } else {
            ll_welcome.setVisibility(View.VISIBLE);
            pb_loading.setVisibility(View.GONE);
            initApp();
        }
    }

    /**
     * Copies the display size in pixels into ScreenUtils' static fields before constructing
     * ScreenUtils with the application context, then has NetworkUtils refresh its network state.
     */
    private void initScreenAndServices() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ScreenUtils.screenHeight = metrics.heightPixels;
        ScreenUtils.screenWidth = metrics.widthPixels;
        new ScreenUtils(getApplicationContext());
        NetworkUtils.refreshNetworkState(getApplicationContext());
    }

    /**
     * Screen and service setup runs first, so it has finished before any poll result leads into
     * the version check.
     */
    private void initApp() {
        initScreenAndServices();
        startNetworkPolling();
    }

    /**
     * Asks ConnectivityManager for the active network on every call, so each poll sees the current
     * state.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Counts poll runs, starting at 1. The runnable, startNetworkPolling and onStop each reset it
     * to 1.
     */
    int retryCount = 1;
    Handler networkHandler;
    Runnable networkCheckRunnable;
    /**
     * Is true from startNetworkPolling until the runnable stops polling. onRestart reads it to
     * decide whether polling was cut short by onStop and must start again.
     */
    boolean networkPollingActive;

    /**
     * The handler and runnable are built once and then reused. This way the removeCallbacks calls
     * in the runnable and in onStop always cancel the same instance that was posted.
     */
    private void startNetworkPolling() {
        retryCount = 1;
        networkPollingActive = true;
        if (networkHandler == null) {
            networkHandler = new Handler();
        }
        if (networkCheckRunnable == null) {
            networkCheckRunnable = new Runnable() {
                @Override
                public void run() {
                    // Gives up waiting after the count reaches 15 and goes on to the version check
                    // anyway. Trace: the first run has count 1; each offline run adds 1 and
                    // reposts after 3000 ms. The 15th run, about 42 s after the start, takes this
                    // branch after 14 offline checks.
                    if (retryCount >= 15) {
                        checkAppVersion();
                        Log.d("CURRENT TOO MANY", retryCount + "");
                        networkPollingActive = false;
                        retryCount = 1;
                        networkHandler.removeCallbacks(networkCheckRunnable);
                        return;
                    }
                    // Once connected, polling ends and the count is reset. No further post is
                    // made, so the chain of delayed runs stops here.
                    if (isNetworkConnected()) {
                        checkAppVersion();
                        Log.d("CURRENT RIGHT NETWORK", retryCount + "");
                        networkPollingActive = false;
                        retryCount = 1;
                        networkHandler.removeCallbacks(networkCheckRunnable);
                    } else {
                        retryCount++;
                        Log.d("CURRENT ERROR NETWORK", retryCount + "");
                        networkHandler.postDelayed(this, 3000);
                    }
                }
            };
        }
        // The first check runs on the next pass of the main looper without any delay. Only the
        // retries wait 3 seconds.
        networkHandler.post(networkCheckRunnable);
    }

    /**
     * Compares the server's version code with the installed one. A failed request goes straight to
     * loadUserSession, so a version-service error never blocks start-up.
     */
    private void checkAppVersion() {
        RenreTiaApplication.getApiHelper().fetchVersion(new ResponseCallback<VersionInfo>() {
            @Override
            public void onError(int stringId) {
                loadUserSession();
            }

            @Override
            public void onSuccess(VersionInfo versionInfo) {
                try {
                    PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    // The server sends the version code as a string. For example, "42" against an
                    // installed 41 forces the upgrade, while "41" or lower moves on to the
                    // session.
                    int newVersion = Integer.parseInt(versionInfo.getVersionCode());
                    if (newVersion > packageInfo.versionCode) {
                        TimeFormatter.log("CURRENT VERSION: " + packageInfo.versionCode + ", NEW VERSION: " + newVersion);
                        showForceUpgradeDialog();
                    } else {
                        Log.i("WELCOME", "init version success - init user data");
                        loadUserSession();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    loadUserSession();
                }
            }
        });
    }

    /**
     * Builds the dialog inside runOnUiThread, so it is created on the UI thread whatever thread
     * the fetch callback runs on. The dialog offers only the update action.
     */
    private void showForceUpgradeDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogHelper.showDialog(WelcomeActivity.this, null, getString(R.string.text_force_upgrade), getString(R.string.text_update), new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        // Reads the network flag cached by NetworkUtils. If it is false, a second
                        // dialog shows the server-connection error instead of opening the store.
                        if (NetworkUtils.networkAvailable) {
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                            goToMarket.setData(Uri.parse("market://details?id=net.renretia.ottbox"));
                            try {
                                startActivity(goToMarket);
                                finish();
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            DialogHelper.showDialog(WelcomeActivity.this, null, getString(R.string.error_connect_server), getString(R.string.text_update), null);
                        }
                    }
                });
            }
        });
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes the current task's activities, so Back can't
     * return to this screen.
     */
    private void openLoginActivity() {
        Intent intent = new Intent(this, LoginVerifyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openDeepLinkOrHome() {
        // A MAINMENU_INDEX extra is passed on to HomeActivity as DEEPLINK_INDEX. Without that
        // extra the plain home screen opens.
        if (getIntent() != null && getIntent().hasExtra("MAINMENU_INDEX")) {
            int index = getIntent().getIntExtra("MAINMENU_INDEX", 0);
            Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("DEEPLINK_INDEX", index);
            // finishAffinity closes this activity and the ones below it in the task before
            // HomeActivity is started in a cleared task.
            finishAffinity();
            startActivity(intent);
        } else {
            openHomeActivity();
        }
    }

    private final String tokenTypeKey = "TOKEN_TYPE";

    /**
     * Only the presence of the "User_token" key decides whether a login is restored. A missing
     * type falls back to an empty string. The token and type are put into the shared UserAccount
     * before fetchUserAccount is called.
     */
    public void loadUserSession() {
        SharedPreferences preferences = getSharedPreferences(
                "net.renretia.ottbox_preferences", Context.MODE_PRIVATE);
        UserAccount userAccount = DataStore.getInstance().getUserAccount();
        if (preferences.contains("User_token")) {
            userAccount.setLoggedIn(true);
            String token = preferences.getString("User_token", "");
            String tokenType = preferences.getString("User_token_type", "");
            userAccount.setToken(token);
            userAccount.setTokenType(tokenType);
            RenreTiaApplication.getApiHelper().fetchUserAccount(new ResponseCallback<UserAccount>() {
                @Override
                public void onError(int stringId) {
                    TimeFormatter.log(getString(stringId));
                    // Only the require-login error signs the user out and opens the login screen.
                    // Any other error still opens home, keeping the locally restored token.
                    if (stringId == R.string.error_require_login) {
                        clearUserToken();
                        openLoginActivity();
                    } else {
                        openDeepLinkOrHome();
                    }

                }

                @Override
                public void onSuccess(UserAccount result) {
                    // Replaces the shared account with the server's copy before moving on.
                    DataStore.getInstance().setUserAccount(result);
                    openDeepLinkOrHome();
                }
            });
        } else {
            openDeepLinkOrHome();
        }
    }

    /**
     * Clears both the in-memory account and the two stored keys. apply writes the preferences in
     * the background without waiting.
     */
    public void clearUserToken() {
        SharedPreferences preferences = getSharedPreferences(
                "net.renretia.ottbox_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        UserAccount userAccount = DataStore.getInstance().getUserAccount();
        userAccount.clear();
        editor.remove("User_token");
        editor.remove("User_token_type");
        editor.apply();
    }

    public void openHomeActivity() {
        Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        finishAffinity();
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Binding has to happen before updateLoadingView, because that method sets visibility on
        // ll_welcome and pb_loading, which stay null until they are bound.
        ButterKnife.bind(this);

        updateLoadingView();
        ((RenreTiaApplication) getApplication()).getAppSession().saveLaunchTime(String.valueOf(System.currentTimeMillis()));
    }

    @Override
    protected void onStop() {
        super.onStop();
        retryCount = 1;
        networkHandler.removeCallbacks(networkCheckRunnable);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (networkPollingActive) {
            startNetworkPolling();
        }
    }
}

/*
 * Starts the app. initApp sets up the config and screen info, then asks the API for version info.
 * Either version outcome leads to checkLogin, which checks a stored token by fetching the account
 * and falls back to a guest login. Every path ends in goMain, which loads the main menu and starts
 * MainActivity with it. onResume separately reads a deep link from the intent data or the "mUrl"
 * extra, and saves its content id and type in AppSettings.
 */
package net.renretia.ottbox.ui.activity;

import common.BaseActivity;
import common.ApiError;
import common.AppConfig;
import common.AppSettings;
import common.ListDataLoadListener;
import common.OnResponseResultListener;
import common.ScreenUtils;
import common.UserAccount;
import common.UserSession;
import common.VersionInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.util.ArrayList;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.MainMenuItem;

public class SplashScreenActivity extends BaseActivity {
    /**
     * Set only by registerPush, and cancelled in onDestroy.
     */
    private AsyncTask<Void, Void, Void> initTask;
    /**
     * Registered in registerPush and unregistered in onDestroy. Unregistering a receiver that was
     * never registered throws, and the try in onDestroy catches that.
     */
    private final BroadcastReceiver receiver = new PushMessageReceiver(this);

    private void initApp() {
        AppConfig.init(getApplicationContext());
        new ScreenUtils(getApplicationContext());
        fetchVersion();
    }

    private void fetchVersion() {
        Log.i("WELCOME", "init version");
        RenreTiaApplication.getApiHelper().fetchVersion(new OnResponseResultListener<VersionInfo>() {

            @Override
            public void onSuccess(VersionInfo data) {
                handleResult(data);
            }


            @Override
            public void onFailure(ApiError error, String message) {
                // A failed version check does not stop startup; it goes on to the login check.
                checkLogin();
            }
        });
    }

    final void checkLogin() {

        // A stored token is checked by fetching the account: success opens the main screen, and
        // any failure falls back to a guest login.
        if (!TextUtils.isEmpty(UserSession.getToken(this))) {
            RenreTiaApplication.
                    getApiHelper().
                    fetchUserAccount(new OnResponseResultListener<UserAccount>() {
                            @Override
                            public void onSuccess(UserAccount login) {
                                goMain();
                            }

                            @Override
                            public void onFailure(ApiError error, String message) {
                                goGuest();
                            }
                    });
        } else {
            Log.i("WELCOME", "user not login - go to main");
            goGuest();
        }
    }

    final void goGuest() {
        // The main screen opens whether or not the guest login succeeds.
        UserSession.getInstance().loginGuest(new OnResponseResultListener<UserAccount>() {
            @Override
            public void onSuccess(UserAccount data) {
                goMain();
            }

            @Override
            public void onFailure(ApiError error, String message) {
                goMain();
            }
        });
    }

    final void goMain() {

        Log.i("WELCOME", "Go to main");
        new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // MainActivity starts only after the menu loads. The menu goes in the intent as "list_menu",
        // where the main screen reads it. The flags clear the task so back does not return to the
        // splash.
        RenreTiaApplication
                .getDatabaseHelper()
                .loadMenu(new ListDataLoadListener<MainMenuItem>() {
                    @Override
                    public void loadSuccess(ArrayList<MainMenuItem> data) {
                        Intent mainIntent = new Intent(SplashScreenActivity.this, MainActivity.class);
                        mainIntent.putParcelableArrayListExtra("list_menu", data);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mainIntent);
                        finish();
                    }
                });
    }

    final void registerPush() {
        GCMRegistrar.checkDevice(this);
        GCMRegistrar.checkManifest(this);
        // Register custom Broadcast receiver to show messages.
        registerReceiver(receiver, new IntentFilter("com.pelrovik.activity.DISPLAY_MESSAGE"));

        final String regId = GCMRegistrar.getRegistrationId(this);

        // An empty registration id means the device has not registered yet, so registration
        // starts. Otherwise the id is sent to the server only if it is not yet marked as
        // registered there.
        if (regId.equals("")) {
            GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
        } else {
            if (!GCMRegistrar.isRegisteredOnServer(this)) {
                final Context context = this;
                initTask = new PushRegisterTask(this, context, regId);
                initTask.execute();
            }
        }
    }

    private void handleResult(VersionInfo data) {
        // The version data is not examined; it only moves on to checkLogin on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkLogin();
            }
        });
    }

    private void handleDeepLink(String dataString) {
        Log.d("Deep Linking URL", dataString);
        // "xem-video/" is 10 characters, so the id section starts right after it. A URL without
        // ".html" after that point is ignored. For example,
        // ".../xem-video/ten-phim-123.html" gives "ten-phim-123" and the id "123".
        if (dataString.contains("xem-video/")) {
            // VOD detail.
            int lastIndex = dataString.lastIndexOf(".html");
            int firstIndex = dataString.indexOf("xem-video/") + 10;
            // This check also covers a URL with no ".html", where lastIndexOf returns -1.
            if (lastIndex < firstIndex) {
                return;
            }
            String endpart = dataString.substring(firstIndex, lastIndex);
            String[] split = endpart.split("-");
            // The id is the text after the last hyphen, and a section without hyphens is used
            // whole.
            String id = split[split.length - 1];
            AppSettings.getInstance().setContentId(id);
            AppSettings.getInstance().setContentType("vod");

        } else if (dataString.contains("livetv/")) {
            // Live tv.
            int firstIndex = dataString.indexOf("livetv/") + "livetv/".length();
            // Everything after "livetv/" becomes the content id, including any query string;
            // ".../livetv/vtv1" stores "vtv1".
            String path = dataString.substring(firstIndex, dataString.length());
            AppSettings.getInstance().setContentId(path);
            AppSettings.getInstance().setContentType("livetv");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        initApp();
    }

    @Override
    protected void onDestroy() {
        if (initTask != null)
            initTask.cancel(true);
        try {
            unregisterReceiver(receiver);
            GCMRegistrar.onDestroy(this);
        } catch (Exception e) {
            Log.e("UnRegister Receiver", "> " + e.getMessage());
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Deep links are read from the launching intent on every resume, so the same link is
        // stored again each time.
        String dataString = getIntent().getDataString();
        if (dataString != null) {
            Log.d("dataString", dataString);
            handleDeepLink(dataString);
        }

        try {
            String notificationData = getIntent().getStringExtra("mUrl");
            // The notification extra is handled after the data URL, so when both are present, its
            // content id and type are the ones kept.
            if (notificationData != null && !notificationData.trim().isEmpty()) {
                Log.d("notificationData", notificationData);
                handleDeepLink(notificationData);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}

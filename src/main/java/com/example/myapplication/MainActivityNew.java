/*
 * Runs the main browsing screen of a TV app: a left menu of categories, a header with the account
 * avatar and a search button, and a content panel supplied by BrowseFragment. Views and focus
 * flags are static, so static methods can update the header, spinner and error text without an
 * activity reference. onKeyDown and onKeyUp move D-pad focus between avatar, search, left menu and
 * content panel, and the flags avatarFocused, searchFocused, leftMenuActive and sidePanelOpen
 * record where focus is. onCreate finds the views, sizes the caches, builds the menu, sets the
 * starting focus and loads the stored profile. The lifecycle methods register the connectivity
 * receiver, post resumeTask and report screens to Google Analytics.
 */
package com.example.myapplication;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.GoogleAnalytics;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;

import fpt.rad.fbox.activities.ott.GoogleAnalyticsApp;
import fpt.rad.fbox.activities.ott.TrackerId;
import fpt.rad.fbox.common.util.AppContants;
import common.AppSession;
import fpt.rad.fbox.common.util.MediaSettings;
import fpt.rad.fbox.data.model.ContentItem;
import fpt.sonyTV.dialog.ConfirmDialog;
import fpt.sonyTV.view.leftmenu.LeftMenuView;

import java.util.Calendar;
import java.util.List;

import net.renretia.ottbox.R;

public class MainActivityNew extends Activity {
    FrameLayout leftMenuContainer;
    /**
     * Set to this activity in onCreate, and static methods rely on them for resources, the
     * fragment manager and the analytics tracker, so those methods must not run before onCreate.
     */
    static Activity activity;
    static Context appContext;
    ImageView searchButton;
    public static LeftMenuView leftMenu;
    static TextView errorText;
    public static FrameLayout browseContainer;
    public static LinearLayout searchLayout;
    ConfirmDialog exitDialog;
    ConfirmDialog errorDialog = null;
    static FragmentTransaction fragmentTransaction;
    boolean fragmentLoaded = false;
    /**
     * SystemClock.uptimeMillis() of the latest onResume.
     */
    long lastResumeTime = 0;
    Handler handler = new Handler();
    long lastPressTime = 0;
    long lastTouchTime = 0;
    /**
     * Posted with zero delay in onResume and removed in onPause, onStop and onDestroy, so it never
     * runs after the activity leaves the foreground.
     */
    private Runnable resumeTask = new ResumeRunnable(this);
    boolean searchFocused = false;
    boolean avatarFocused = false;

    /**
     * Returns true only when the connectivity service exists and it reports an active network that
     * is connected; a missing service or no active network gives false.
     */
    public static Boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null
                && (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()))
            return true;
        return false;
    }


    TextView titleText;
    /**
     * leftMenuActive routes D-pad up and down to the left menu, and sidePanelOpen picks which
     * branch of onKeyDown handles a key.
     */
    static boolean leftMenuActive = false;
    static boolean sidePanelOpen = false;

    /**
     * Built in onCreate with only CONNECTIVITY_ACTION and used each time onResume registers the
     * receiver.
     */
    private IntentFilter connectivityFilter;


    /**
     * Registered in onResume and unregistered in onPause, and the two calls must stay paired
     * because unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);

    static ImageView avatarImage;
    static ImageView vipImage;
    private static TextView accountNameText;
    private static TextView emailText;

    /**
     * Copies the stored login fields from prefs into AppSession, then fills the header from the
     * session; prefs, appContext and the header views must already be set, which onCreate does
     * before calling this.
     */
    public static void loadUserProfile(){

        String token = prefs.getString("access_token", "");
        String tokenType = prefs.getString("token_type", "");
        String expiresTime = prefs.getString("time_type", "");
        String uId = prefs.getString("uid", "");
        String uEmail = prefs.getString("uemail", "");
        String uName = prefs.getString("uname", "");
        String uAvatar = prefs.getString("uAvatar", "");
        String uPhone = prefs.getString("uPhone", "");
        String uType = prefs.getString("uType", "");
        String uXu = prefs.getString("uXu", "");
        AppSession.getInstance().setUserId(uId);
        AppSession.getInstance().setEmail(uEmail);
        AppSession.getInstance().setUserName(uName);
        AppSession.getInstance().setAvatarUrl(uAvatar);
        AppSession.getInstance().setPhone(uPhone);
        AppSession.getInstance().setUserType(uType);
        AppSession.getInstance().setCoin(uXu);

        // The token is restored only if a login time was stored and less time than the stored
        // expiry, in seconds, has passed; for example, 3,600,000 ms since login is 3600 s, so an
        // expiry of "7200" restores the token, while "3600" does not because the test is strictly
        // less than.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long date_login = prefs.getLong("time_login", 0);
        if (date_login != 0){
            long dateDiff = currentTime - date_login;
            AppSession.getInstance().setLoginElapsedSeconds(dateDiff / 1000L);
            if (dateDiff / 1000L < Long.parseLong(expiresTime)) {
                AppSession.getInstance().setAccessToken(token);
                AppSession.getInstance().setTokenType(tokenType);
                AppSession.getInstance().setTokenExpiry(expiresTime);
            }
        }
        // This test uses whatever token the session holds, so a token set earlier still counts as
        // logged in even when none was restored above.
        if (!AppSession.getInstance().getAccessToken().equals("")){
            String tenUser = AppSession.getInstance().getUserName();
            String email = AppSession.getInstance().getEmail();
            String avatar = AppSession.getInstance().getAvatarUrl();
            String vipStatus = AppSession.getInstance().getUserType();

            // If the lowercased name contains the R.string.chua text, the label becomes the
            // R.string.ten_tk text, a space and the lowercased name.
            if (tenUser.toLowerCase().contains(appContext.getResources().getString(R.string.chua))){
                String ten = appContext.getResources().getString(R.string.ten_tk) + " " + tenUser.toLowerCase();
                tenUser = ten;
            }
            accountNameText.setText(tenUser);
            emailText.setVisibility(View.VISIBLE);
            emailText.setText(email);
            // The comparison ignores case, so "VIP" or "Vip" also shows the badge.
            if (vipStatus.toLowerCase().equals("vip")){
                vipImage.setVisibility(View.VISIBLE);
            } else {
                vipImage.setVisibility(View.GONE);
            }
            // Picasso loads the image off the main thread and sets it when ready; an empty URL
            // leaves whatever image the view already shows.
            if (!avatar.equals("")){
                com.squareup.picasso.Picasso.with(appContext).load(avatar).into(avatarImage);
            }
        } else {
            // Logged-out header: default avatar, the R.string.dang_nhap label as the name, and no
            // email or VIP badge.
            avatarImage.setImageResource(R.drawable.default_avatar);
            accountNameText.setText(appContext.getResources().getString(R.string.dang_nhap));
            emailText.setVisibility(View.GONE);
            vipImage.setVisibility(View.GONE);
        }

    }

    /**
     * This method will animate back to its original size and it will disable focus at the same time.
     */
    private void defocusView(View v) {
        v.setFocusable(false);
        animateScaleDown(v);
    }

    /**
     * Puts the focus cursor back on the item that is currently selected, dropping any cursor
     * movement that did not select, and marks the menu active so up and down keys drive it.
     */
    static void focusLeftMenu() {
        leftMenu.focusIndex = leftMenu.selectedIndex;
        leftMenuActive = true;
        leftMenu.setViewFocus(leftMenu.focusIndex);
        leftMenu.setAllViewFocus();

    }

    /**
     * Always animates from 1.2 to 1 over 200 ms with deceleration, whatever the current scale, so
     * it also runs in full on a view that was never scaled up, as happens when onCreate calls
     * unfocusAvatar.
     */
    private void animateScaleDown(View v) {
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(v,
                "scaleX", 1.2f, 1f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(v,
                "scaleY", 1.2f, 1f);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleDownX).with(scaleDownY);
        scaleDown.setInterpolator(new DecelerateInterpolator());
        scaleDown.setDuration(200);
        scaleDown.addListener(new ScaleDownListener(this));

        scaleDown.start();
    }

    /**
     * This method will animate to scale size to be a little bigger and will also set the View as the current focus.
     */
    private void focusView(View v) {
        v.setFocusable(true);
        v.requestFocus();
        animateScaleUp(v);
    }

    /**
     * Mirror of animateScaleDown, growing the view from 1 to 1.2 so the focused control is drawn
     * 20 percent larger.
     */
    private void animateScaleUp(View v) {
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(v,
                "scaleX", 1f, 1.2f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(v,
                "scaleY", 1f, 1.2f);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleDownX).with(scaleDownY);
        scaleDown.setInterpolator(new DecelerateInterpolator());
        scaleDown.setDuration(200);
        scaleDown.addListener(new ScaleUpListener(this));
        scaleDown.start();

    }

    /**
     * Hides the spinner and shows an error that ends with the title of the BrowseFragment category
     * at leftMenu.selectedIndex, so that index must be valid for the fragment's category list; it
     * also clears the fragment's dataLoading flag.
     */
    public static void showLoadError() {
        if (loadingBar != null)
            loadingBar.setVisibility(View.GONE);
        errorText.setText(appContext.getResources().getString(R.string.haveerrordata) + "\n" + appContext.getResources().getString(R.string.notload) + " " + BrowseFragment
                .getInstance().getCategories().get(leftMenu.selectedIndex).getTitle());
        errorText.setVisibility(View.VISIBLE);
        BrowseFragment
                .getInstance().dataLoading = false;
    }

    public static void showNotLoggedIn() {

        if (loadingBar != null)
            loadingBar.setVisibility(View.GONE);
        errorText.setText(appContext.getResources().getString(R.string.younotlogin));
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showLoadError and showNotLoggedIn, this one and showNoHistory leave the spinner as it
     * is.
     */
    public static void showNoFavorites() {

        errorText.setText(appContext.getResources().getString(R.string.notFavorite));
        errorText.setVisibility(View.VISIBLE);
    }

    public static void showNoHistory() {

        errorText.setText(appContext.getResources().getString(R.string.notHisotry));
        errorText.setVisibility(View.VISIBLE);
    }

    public static void hideErrorText() {
        // Can run before onCreate has assigned errorText, hence the null check.
        if (errorText != null)
            errorText.setVisibility(View.GONE);
    }

    /**
     * Loading
     */
    public static void showLoading() {
        if (loadingBar != null) {
            // Only a GONE spinner is made visible; an INVISIBLE one is left hidden.
            if (loadingBar.getVisibility() == View.GONE) {
                loadingBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Public and static so fragments can show or hide it, and null until onCreate runs.
     */
    public static ProgressBar loadingBar;

    /**
     * Track Screen
     */
    public static void trackScreen() {
        // Hides the spinner, names the screen after the menu item at leftMenu.focusIndex, stores a
        // matching AppSession.fromScreen string, and sends a screen view to APP_TRACKER.
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
        String screenName = "";
        List<ContentItem> listItem = AppSession.getInstance().getMenuItems();
        if (listItem != null) {
            if (listItem.get(leftMenu.focusIndex) != null) {
                screenName = listItem.get(leftMenu.focusIndex).getTitle();
            } else {
                screenName = "";
            }
            if (appContext != null) {
                AppSession.fromScreen = appContext.getResources()
                        .getString(R.string.from_screen)
                        + " "
                        + listItem.get(leftMenu.focusIndex).getTitle();
            }
        } else {
            screenName = "";
        }
        if (appContext != null) {
            // appContext is cast to Activity to reach the Application, which must be a
            // GoogleAnalyticsApp.
            Tracker t = ((GoogleAnalyticsApp) ((Activity) appContext).getApplication()).getTracker(TrackerId.APP_TRACKER);
            t.setScreenName(appContext.getResources().getString(R.string.screen_screen) + " " + screenName);
            // Send a screen view.
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * A TextView only scrolls as a marquee while it is selected and its ellipsize mode is MARQUEE,
     * so both are set here so that long names and emails scroll while the avatar has focus; the
     * VIP badge grows with the avatar.
     */
    private void focusAvatar() {
        avatarImage.setFocusable(true);
        avatarImage.setFocusableInTouchMode(true);
        avatarImage.requestFocus();
        accountNameText.setSelected(true);
        emailText.setSelected(true);
        accountNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        emailText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        avatarFocused = true;
        focusView(avatarImage);
        animateScaleUp(vipImage);
    }

    /**
     * Reverses focusAvatar: the texts stop scrolling and are cut with an ellipsis at the end, and
     * both images shrink back.
     */
    private void unfocusAvatar() {
        avatarImage.setFocusable(false);
        avatarFocused = false;
        emailText.setSelected(false);
        accountNameText.setSelected(false);
        accountNameText.setEllipsize(TextUtils.TruncateAt.END);
        emailText.setEllipsize(TextUtils.TruncateAt.END);
        defocusView(avatarImage);
        animateScaleDown(vipImage);
    }

    private static void deactivateLeftMenu() {
        leftMenuActive = false;
        // Redraws the item under the cursor now that leftMenuActive is false.
        leftMenu.updateItemColor(leftMenu.focusIndex);
    }

    private void focusSearch() {
        searchButton.setFocusable(true);
        searchButton.setFocusableInTouchMode(true);
        searchButton.requestFocus();
        searchFocused = true;
        focusView(searchButton);
    }

    private void unfocusSearch() {
        searchFocused = false;
        searchButton.setFocusable(false);
        defocusView(searchButton);
    }

    /**
     * Gives key focus to the fragment's content and scrolls the menu to the selected item; setting
     * sidePanelOpen makes onKeyDown use its panel branch.
     */
    private static void openSidePanel() {
        BrowseFragment.getInstance().focusContent();
        leftMenu.scrollToItem(leftMenu.selectedIndex);
        sidePanelOpen = true;

    }

    private static void closeSidePanel() {
        BrowseFragment.getInstance().unfocusContent();
        sidePanelOpen = false;

    }

    /**
     * Show Fragment
     */
    public final void showBrowseFragment() {
        fragmentLoaded = true;
        fragmentTransaction = ((Activity) appContext).getFragmentManager()
                .beginTransaction();
        fragmentTransaction.setCustomAnimations(
                R.anim.fragment_animation_fade_in2,
                R.anim.fragment_animation_fade_out2);
        fragmentTransaction.replace(R.id.main_browse_fragment,
                BrowseFragment.getInstance()).commit();
        BrowseFragment.getInstance().setContext(appContext);
        BrowseFragment.getInstance().loadData();
    }

    boolean backPressed = false;
    /**
     * Toggled by the back key in onKeyUp: set when the exit dialog is shown and cleared when a
     * second back press dismisses it.
     */
    boolean exitDialogShowing = false;

    /**
     * Hien thi no internet connection
     */
    protected final void showNoInternetDialog() {
        // Closes any exit dialog and earlier error dialog first, so at most one of these dialogs
        // is on screen, and disables the content while offline.
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialogShowing = false;
        }
        BrowseFragment.getInstance().setContentEnabled(false);
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        errorDialog = new ConfirmDialog(appContext);
        errorDialog.setMessage(appContext.getResources().getString(R.string.msg_no_internet_connection2));
        // Each handler gets this activity; the cancel, retry, key and dismiss actions are in those
        // classes.
        CancelClickListener cancelClickListener = new CancelClickListener(
                this);
        TryAgainClickListener tryAgainClickListener = new TryAgainClickListener(
                this);

        errorDialog.setNegativeButton(appContext.getResources().getString(R.string.lbl_cancel),
                cancelClickListener);
        errorDialog.setPositiveButton(appContext.getResources().getString(R.string.tryagain),
                tryAgainClickListener);

        errorDialog.setOnKeyListener(new NoInternetKeyListener(this));
        errorDialog
                .setOnDismissListener(new NoInternetDismissListener(this));
        errorDialog.show();
    }

    /**
     * On Create
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitymain);
        // The statics are set first because the later calls in onCreate, and the static helpers,
        // read them.
        appContext = this;
        activity = this;
        browseContainer = (FrameLayout) findViewById(R.id.main_browse_fragment);//fragment
        loadingBar = (ProgressBar) findViewById(R.id.loading);
        loadingBar.setVisibility(View.VISIBLE);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        errorText = (TextView) findViewById(R.id.texterror);
        avatarImage = (ImageView) findViewById(R.id.im_avatar);
        accountNameText = (TextView) findViewById(R.id.tv_acount);
        emailText = (TextView) findViewById(R.id.tv_mail);
        vipImage = (ImageView) findViewById(R.id.im_vip);

        // Large memory class is the heap limit in megabytes for an app with a large heap; for
        // example, 192 falls in the third tier, giving 100 cached images and 100 cached items.
        int memoryClass = ((ActivityManager) this.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).getLargeMemoryClass();
        if (memoryClass <= 64) {
            AppSession.getInstance().imageCacheLimit = 25;
            AppSession.getInstance().itemCacheLimit = 25;
        } else if (64 < memoryClass && memoryClass <= 128) {
            AppSession.getInstance().imageCacheLimit = 50;
            AppSession.getInstance().itemCacheLimit = 50;
        } else if (128 < memoryClass && memoryClass <= 256) {
            AppSession.getInstance().imageCacheLimit = 100;
            AppSession.getInstance().itemCacheLimit = 100;
        } else if (memoryClass > 256) {
            AppSession.getInstance().imageCacheLimit = 200;
            AppSession.getInstance().itemCacheLimit = 200;
        }

        // AppSession's settingEnabled flag decides whether MediaSettings applies its enabled or
        // its disabled settings for this context.
        if (AppSession.getInstance().settingEnabled) {
            MediaSettings.getInstance().applyEnabled(appContext);
        } else {
            MediaSettings.getInstance().applyDisabled(appContext);

        }

        searchButton = (ImageView) findViewById(R.id.im_search);
        // Focusable in touch mode so requestFocus in focusSearch and focusAvatar also works while
        // the device is in touch mode.
        searchButton.setFocusableInTouchMode(true);
        searchButton.setOnClickListener(new SearchClickListener(this));

        avatarImage.setFocusableInTouchMode(true);
        avatarImage.setOnClickListener(new AvatarClickListener(this));

        List<ContentItem> data = AppSession.getInstance().getMenuItems();

        // Built from the same session menu list that trackScreen and onResume index with
        // focusIndex.
        leftMenu = new LeftMenuView(appContext, data);
        leftMenuContainer = (FrameLayout) findViewById(R.id.fl_leftMenu);
        leftMenuContainer.addView(leftMenu);
        // Starting state: left menu active, avatar and search not focused, panel closed.
        focusLeftMenu();


        unfocusAvatar();
        unfocusSearch();
        closeSidePanel();

        connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // Must come before loadUserProfile, which reads the "data" preferences through this field.
        prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        loadUserProfile();
    }

    @Override
    protected void onDestroy() {
        // Drops a resumeTask that is still queued so it cannot run against a destroyed activity.
        handler.removeCallbacks(resumeTask);
        super.onDestroy();
    }

    /**
     * On KeyDown
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key is being held down until onKeyUp
        AppContants.isKeyUp = false;
        // Keys that no branch consumes fall through to super.onKeyDown at the end.
        boolean key = false;

        // Back moves focus to the menu but leaves sidePanelOpen set; the matching key-up in
        // onKeyUp then closes the panel.
        if (keyCode == KeyEvent.KEYCODE_BACK && sidePanelOpen) {
            focusLeftMenu();
            return true;
        } else if (!sidePanelOpen) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && leftMenuActive) {
                // From the top item (index 0), up leaves the menu and focuses the avatar.
                if (leftMenu.focusIndex <= 0) {
                    deactivateLeftMenu();
                    focusAvatar();
                } else {

                    leftMenu.moveFocusUp();
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

                // The menu steps down before the avatar and search checks, so down from the avatar
                // or search is consumed without reaching the default handling.
                if (leftMenuActive) {
                    leftMenu.moveFocusDown();
                }

                if (avatarFocused) {
                    unfocusAvatar();
                    focusLeftMenu();
                    return true;
                } else if (searchFocused
                        && BrowseFragment.getInstance().getContentFocusView() != null) {
                    // Down from search opens the panel if the content has a view to focus, and
                    // otherwise returns to the left menu.
                    unfocusSearch();
                    openSidePanel();
                    return true;
                } else if (searchFocused
                        && BrowseFragment.getInstance().getContentFocusView() == null) {
                    unfocusSearch();
                    focusLeftMenu();
                    return true;
                }
            }
            // While the panel is closed, left is always consumed: search hands focus to the
            // avatar, and other states do nothing.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (searchFocused) {
                    unfocusSearch();
                    focusAvatar();
                }
                if (sidePanelOpen) {
                    closeSidePanel();
                    focusLeftMenu();
                }
                return true;

            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // From the avatar, right goes to search when the search layout is visible, and
                // otherwise opens the panel if the content can take focus.
                if (avatarFocused) {
                    if (searchLayout.getVisibility() == View.VISIBLE) {
                        unfocusAvatar();
                        focusSearch();
                    } else {
                        if (BrowseFragment.getInstance().getContentFocusView() != null) {
                            openSidePanel();
                            unfocusAvatar();
                        }
                    }
                }
                // From the menu, right opens the panel only when the content has a focus view, so
                // an empty panel keeps focus in the menu.
                if (leftMenuActive
                        && BrowseFragment.getInstance().getContentFocusView() != null) {
                    openSidePanel();
                    deactivateLeftMenu();
                    leftMenu.setAllViewLostFocus();
                }
                return true;
            }

        } else if (sidePanelOpen) {
            // Up from row 0 moves focus to search, but the key is not consumed and also goes to
            // super.onKeyDown.
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP
                    && BrowseFragment.focusedRow == 0) {
                focusSearch();
                closeSidePanel();
            }
            // Left from column 0 hands focus back to the menu.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                    && BrowseFragment.focusedColumn == 0) {
                closeSidePanel();
                focusLeftMenu();
                return true;
            }

        }
        key = super.onKeyDown(keyCode, event);
        return key;
    }

    /**
     * On KeyUp
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Marks that no key is held, pairing with the reset at the start of onKeyDown.
        AppContants.isKeyUp = true;
        boolean key = true;

        // Every back release returns true, so the default back handling never runs here; with the
        // panel closed, one press shows the exit dialog and the next dismisses it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!sidePanelOpen) {
                if (!exitDialogShowing) {
                    Context context = appContext;
                    exitDialog = new ConfirmDialog(appContext);
                    String message = context.getResources()
                            .getString(R.string.msg_confirm_exit);
                    exitDialog.setMessage(message);
                    String noLabel = context.getResources().getString(
                            R.string.lbl_no);
                    String yesLabel = context.getResources().getString(
                            R.string.lbl_yes);
                    ExitNoListener exitNoListener = new ExitNoListener(this);
                    ExitYesListener exitYesListener = new ExitYesListener(this);
                    exitDialog.setNegativeButton(noLabel, exitNoListener);
                    exitDialog.setPositiveButton(yesLabel, exitYesListener);
                    exitDialog
                            .setOnDismissListener(new ExitDismissListener(this));
                    if (exitDialog != null) {
                        exitDialogShowing = true;
                        exitDialog.show();
                    }
                } else {
                    if (exitDialog != null) {
                        exitDialog.dismiss();
                    }
                    exitDialogShowing = false;
                }
            } else {
                closeSidePanel();
            }
        } else {
            key = super.onKeyUp(keyCode, event);
        }
        return key;
    }

    /**
     * Static so loadUserProfile can read it, and assigned in onCreate.
     */
    static SharedPreferences prefs;

    /**
     * On Pause
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Undoes what onResume set up: the pending resumeTask and the receiver registration.
        handler.removeCallbacks(resumeTask);
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * On Resume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // resumeTask is posted with zero delay, so it runs on a later pass of the main loop, after
        // onResume has returned.
        lastResumeTime = SystemClock.uptimeMillis();
        handler.postDelayed(resumeTask, 0);
        registerReceiver(connectivityReceiver, connectivityFilter);

        // Same screen name as trackScreen, but without setting AppSession.fromScreen or hiding the
        // spinner.
        String screenName = "";
        List<ContentItem> listItem = AppSession.getInstance().getMenuItems();
        if (listItem != null) {
            if (listItem.get(leftMenu.focusIndex) != null) {
                screenName = listItem.get(leftMenu.focusIndex).getTitle();
            }
        }
        Tracker t = ((GoogleAnalyticsApp) getApplication()).getTracker(TrackerId.APP_TRACKER);
        t.setScreenName(getResources().getString(R.string.screen_screen) + " " + screenName);
        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onStart() {
        super.onStart();
        // reportActivityStart and reportActivityStop pair with each other so Google Analytics can
        // track when the activity is visible.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(resumeTask);
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

}

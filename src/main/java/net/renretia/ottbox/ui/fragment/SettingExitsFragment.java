/*
 * Asks the user to confirm logging out of the device. Yes shows a progress bar and calls the API
 * helper's logoutDevice. On success or failure alike, the callback runs on the UI thread while the
 * host is alive, hides the bar and shows the same dialog with the value 15. The dialog's confirm
 * wipes the saved session and tokens, then starts HomeActivity as a fresh task, while No hands
 * control to the host's back handling.
 */
package net.renretia.ottbox.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;

import common.BaseFragment;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.ResponseCallback;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.activity.HomeActivity;

/**
 * Logout confirmation screen. Like the password screen, it takes its host again each time its
 * view is created.
 */
public class SettingExitsFragment extends BaseFragment {

    @BindView(R.id.btn_yes)
    Button btn_yes_exits;
    @BindView(R.id.btn_no)
    Button btn_no_exits ;

    /**
     * Set by newInstance and replaced in onCreateView; every dialog, preference access and
     * navigation in this class goes through it.
     */
    Activity activity ;

    @BindView(R.id.pb_item)
    ProgressBar pb_item ;

    /**
     * Checked by isActivityAlive before a network callback posts work to the UI thread.
     */
    WeakReference<Activity> activityRef ;

    private void setupViews() {
        bindListeners() ;
    }

    public View.OnFocusChangeListener focusAnimationListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Same scale-out on focus and scale-in on blur as the password screen, loaded from the
            // current host.
            if (hasFocus)
                view.startAnimation(AnimationUtils.loadAnimation(activity , R.anim.small_scale_out_button_setting_activity));
            else
                view.startAnimation(AnimationUtils.loadAnimation(activity , R.anim.small_scale_in_button_setting_activity));
        }
    };

    private void bindListeners() {
        btn_yes_exits.setOnFocusChangeListener(focusAnimationListener);
        btn_no_exits.setOnFocusChangeListener(focusAnimationListener);

        btn_yes_exits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout() ;
            }
        });

        btn_no_exits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining defers to the host's back handling rather than closing anything here.
                activity.onBackPressed() ;
            }
        });
    }

    /**
     * onError and onSuccess run identical UI steps, so the result of the call does not change what
     * the user sees. The local session is cleared only when the user confirms the dialog.
     */
    private void logout() {
        setProgressVisible(pb_item, true) ;
        RenreTiaApplication.getApiHelper().logoutDevice(new ResponseCallback<Boolean>() {
            @Override
            public void onError(int errorCode) {
                if (isActivityAlive(activityRef))
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setProgressVisible(pb_item, false) ;
                            DialogHelper.showDialog(activity, null, activity.getString(R.string.text_message_waiting_autoclose_setting_activity),
                                    activity.getString(R.string.text_continues), 15, dialogListener);
                        }
                    });
            }

            @Override
            public void onSuccess(Boolean response) {
                if (isActivityAlive(activityRef))
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setProgressVisible(pb_item, false) ;
                            DialogHelper.showDialog(activity, null, activity.getString(R.string.text_message_waiting_autoclose_setting_activity),
                                    activity.getString(R.string.text_continues), 15, dialogListener);
                        }
                    });
            }
        });
    }

    /**
     * Only onConfirm is overridden here. Clearing the session before navigating means HomeActivity
     * starts after the stored token is gone.
     */
    DialogCallback dialogListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            clearUserSession();
            navigateHome() ;
        }
    } ;

    private void navigateHome() {
        Intent homeIntent = new Intent(activity, HomeActivity.class);
        // NEW_TASK combined with CLEAR_TASK ends every activity in the current task, including
        // this settings host, before HomeActivity starts, so back cannot return here.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(homeIntent) ;
    }


    public static SettingExitsFragment newInstance(Activity activity) {
        SettingExitsFragment fragment = new SettingExitsFragment();
        fragment.activity = activity ;
        fragment.activityRef = new WeakReference<Activity>(activity);
        return fragment ;
    }

    /**
     * Clears the in-memory session held by DataStore and removes the two token keys from
     * preferences. apply updates the in-memory preferences at once and writes to disk in the
     * background.
     */
    public void clearUserSession() {
        // This is the default preferences file name, package name plus "_preferences".
        SharedPreferences preferences =  activity.getSharedPreferences("net.renretia.ottbox_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        DataStore.getInstance().getSession().clearSession();

        editor.remove("User_token");
        editor.remove("User_token_type");
        editor.apply();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_exits, container, false);
        // Taking the host after attach gives the fragment an activity even when the system
        // recreates it without going through newInstance.
        activity = getActivity() ;
        activityRef = new WeakReference<Activity>(activity);
        ButterKnife.bind(this, view) ;
        setupViews() ;
        return view;
    }
}

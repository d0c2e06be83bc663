/*
 * Lets the user change the account password from three text fields on a settings screen. The
 * confirm button runs submitPasswordChange, which checks the fields and then sends the session
 * token and both passwords through the application API helper. The callback posts back to the UI
 * thread only while the host activity is alive. It shows either a result dialog or an error
 * dialog, whose confirm retries the same request and whose cancel opens the home screen. The
 * retype button and a successful change both clear the fields and refocus the current-password
 * field, while clicks on the fields go to a ClickHandler set through setListener.
 */
package net.renretia.ottbox.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;

import common.BaseFragment;
import common.ClickHandler;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.Navigator;
import common.ResponseCallback;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;

import org.json.JSONObject;

/**
 * Settings screen for changing the password. The host activity comes from newInstance and is
 * taken again from the attached host each time the view is created.
 */
public class SettingChangePasswordFragment extends BaseFragment {

    /**
     * The current-password field is bound to the layout id edt_pass_old. ButterKnife fills all
     * five views in onCreateView before setupViews uses them, so they are null until then.
     */
    @BindView(R.id.edt_pass_old)
    EditText edt_pass_current;
    @BindView(R.id.edt_pass_new)
    EditText edt_pass_new;
    @BindView(R.id.edt_pass_new_confirm)
    EditText edt_pass_new_confirm;

    @BindView(R.id.btn_confirm)
    Button btn_confirm ;
    @BindView(R.id.btn_retype)
    Button btn_retype ;

    /**
     * Set by newInstance and replaced in onCreateView with the attached host; dialogs, animations
     * and the posting of callbacks to the UI thread all go through it.
     */
    Activity activity ;
    /**
     * Weak handle to the same activity, passed to isActivityAlive before a network callback
     * touches the UI.
     */
    WeakReference<Activity> activityRef ;
    /**
     * Kept from the last submit so that a retry from the error dialog resends with the same token.
     */
    String userToken ;

    /**
     * Null until setListener is called, and editClickListener forwards to it without a check, so
     * it must be set before any field is clicked.
     */
    ClickHandler listener;
    View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.handleClick(v);
        }
    };

    public View.OnFocusChangeListener focusAnimationListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Focused buttons play the scale-out animation and unfocused ones scale back in. This
            // uses the current host activity.
            if (hasFocus)
                view.startAnimation(AnimationUtils.loadAnimation(activity , R.anim.small_scale_out_button_setting_activity));
            else
                view.startAnimation(AnimationUtils.loadAnimation(activity , R.anim.small_scale_in_button_setting_activity));
        }
    };

    /**
     * Shows the loading indicator before the request. Both callbacks hide it again on the UI
     * thread, but only when the activity is still alive, so a reply that arrives after the host is
     * gone leaves the UI untouched.
     */
    private void changePassword(final String userToken, final String oldPassword, final String newPassword) {
        showLoading();
        RenreTiaApplication.getApiHelper().changePassword(userToken, oldPassword, newPassword, new ResponseCallback<JSONObject>() {
            @Override
            public void onError(final int errorCode) {
                if (isActivityAlive(activityRef))
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading() ;
                            // The error dialog receives dialogListener, so confirm repeats the
                            // request with the current field text and cancel leaves for the home
                            // screen.
                            showError(activity, errorCode, dialogListener);
                        }
                    });
            }

            @Override
            public void onSuccess(final JSONObject response) {
                if (isActivityAlive(activityRef))
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading() ;
                            // Success needs the status string to be "1", compared ignoring case. A
                            // missing status gives the empty string from optString and falls to
                            // the failure dialog, which leaves the typed values in place.
                            if(response.optString("status").equalsIgnoreCase("1")) {
                                DialogHelper.showDialog(activity, null, getString(R.string.text_success_changepassword), getString(R.string.text_exists), null);
                                clearFields();
                            }
                            else
                                DialogHelper.showDialog(activity, null, getString(R.string.text_failed_changepassword), getString(R.string.text_exists), null);

                        }
                    });
            }
        });
    }

    private void setupViews() {
        edt_pass_current.setTypeface(Typeface.DEFAULT_BOLD) ;
        edt_pass_new.setTypeface(Typeface.DEFAULT_BOLD) ;
        edt_pass_new_confirm.setTypeface(Typeface.DEFAULT_BOLD) ;
        // Keeps the on-screen keyboard from opening when one of the three fields gains focus.
        disableSoftInput() ;
        bindListeners() ;
    }

    /**
     * setShowSoftInputOnFocus was added in API level 21, which is the level the annotation
     * declares.
     */
    @TargetApi(21)
    private void disableSoftInput() {
        edt_pass_current.setShowSoftInputOnFocus(false);
        edt_pass_new.setShowSoftInputOnFocus(false);
        edt_pass_new_confirm.setShowSoftInputOnFocus(false);
    }

    private void bindListeners() {
        btn_retype.setOnFocusChangeListener(focusAnimationListener);
        btn_confirm.setOnFocusChangeListener(focusAnimationListener);

        btn_retype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFields() ;
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPasswordChange() ;
            }
        });
        // Clicks on the three fields are forwarded to the external ClickHandler instead of being
        // handled here.
        edt_pass_current.setOnClickListener(editClickListener);
        edt_pass_new.setOnClickListener(editClickListener);
        edt_pass_new_confirm.setOnClickListener(editClickListener);
    }

    /**
     * Checks run in order. Any empty field shows the no-input dialog; otherwise the new and
     * confirmation values are compared case-sensitively, so new "Pass" with confirm "pass" shows
     * the not-correct dialog. Only after both checks pass is the token read from the session and
     * the request sent; a value of spaces counts as non-empty.
     */
    private void submitPasswordChange() {
        if(!edt_pass_current.getText().toString().equalsIgnoreCase("")
                && !edt_pass_new.getText().toString().equalsIgnoreCase("")
                && !edt_pass_new_confirm.getText().toString().equalsIgnoreCase("")) {
            if(edt_pass_new.getText().toString().equals(edt_pass_new_confirm.getText().toString())) {
                //call API change password
                userToken = DataStore.getInstance().getSession().getUserToken();
                changePassword(userToken, edt_pass_current.getText().toString(), edt_pass_new.getText().toString());
            }
            else
                DialogHelper.showDialog(activity, null, getString(R.string.error_passord_notcorrect), getString(R.string.text_exists), null) ;
        }
        else
            DialogHelper.showDialog(activity, null, getString(R.string.error_no_input_password), getString(R.string.text_exists), null) ;
    }

    /**
     * Besides emptying all three fields, this refocuses the current-password field and gives it
     * the pink background drawable.
     */
    private void clearFields() {
        edt_pass_current.setText("");
        edt_pass_new.setText("");
        edt_pass_new_confirm.setText("");
        edt_pass_current.requestFocus();
        edt_pass_current.setBackgroundResource(R.drawable.bg_edittext_changepass_fragment_pink);
    }

    /**
     * Stores the given activity before the fragment is attached; onCreateView later overwrites
     * both activity fields with the attached host.
     */
    public static SettingChangePasswordFragment newInstance(Activity activity) {
        SettingChangePasswordFragment fragment = new SettingChangePasswordFragment();
        fragment.activity = activity ;
        fragment.activityRef = new WeakReference<Activity>(activity);
        return fragment ;
    }

    /**
     * Used only by the error dialog from changePassword. onConfirm reads the fields again, so any
     * edits made in the meantime are what get sent, together with the token saved at the last
     * submit.
     */
    DialogCallback dialogListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            changePassword(userToken, edt_pass_current.getText().toString(), edt_pass_new.getText().toString());
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(activity, Navigator.Destination.HOME, null);
        }
    } ;
    /**
     * Throws NullPointerException if called before onCreateView has bound the views, as do the two
     * other focus checks and the getters below.
     */
    public boolean isOldPasswordFocused(){
        return edt_pass_current.isFocused();

    }
    /**
     * Inflates the layout, refreshes both activity references from the attached host, binds the
     * views and then wires them. setupViews must follow the bind because it uses every bound view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_changepass, container, false);
        activity = getActivity() ;
        activityRef = new WeakReference<Activity>(activity);
        ButterKnife.bind(this, view) ;
        setupViews() ;
        return view;
    }

    /**
     * Must be called before any of the fields can be clicked, because editClickListener forwards
     * to this handler without a null check.
     */
    public void setListener(ClickHandler listener) {
        this.listener = listener ;
    }

    public boolean isNewPasswordFocused(){
        return edt_pass_new.isFocused();

    }

    public boolean isConfirmPasswordFocused(){
        return edt_pass_new_confirm.isFocused();

    }

    /**
     * Expose the bound fields so the holder of this fragment can read or change them directly;
     * they stay null until onCreateView has run.
     */
    public EditText getEdtPassCurrent(){ return  edt_pass_current;}
    public EditText getEdtPassNew(){ return  edt_pass_new;}
    public EditText getEdtPassNewConfirm(){ return  edt_pass_new_confirm;}

}

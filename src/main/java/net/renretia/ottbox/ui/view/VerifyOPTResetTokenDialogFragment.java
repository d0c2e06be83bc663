/*
 * Shows a dialog that asks for a four-digit code sent to a phone number, checks it with the server
 * along with the reset token, and lets the user ask for a new code. Each digit goes into its own
 * field, either through the custom keyboard ll_keyboard, which opens when a field is clicked, or
 * through a remote's keys. digitWatcher keeps each field to one digit and moves focus forward, and
 * the clear key moves back through clearFocusedDigit. focusedViewId records which field
 * ll_keyboard writes to while the keyboard itself holds focus. Both server calls show
 * loadingDialog first, then pass the reply to LoginResponse.handleResponse, and several replies
 * restart the one shared resendTimer.
 */
package net.renretia.ottbox.ui.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.ImageLoader;
import common.LoginResponse;
import common.ResponseActionListener;
import common.ResponseCallback;
import common.TimeFormatter;
import common.UserAccount;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;

/**
 * The data fields come from newInstance, or from the arguments Bundle in onCreate when the
 * instance was created without it; the view fields are filled by ButterKnife.bind in onCreateView.
 */
public class VerifyOPTResetTokenDialogFragment extends DialogFragment implements View.OnClickListener{

    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    @BindView(R.id.ll_keyboard)
    KeyboardCustomLayout ll_keyboard;
    @BindView(R.id.edt_num1)
    EditText edt_num1;
    @BindView(R.id.edt_num2)
    EditText edt_num2;
    @BindView(R.id.edt_num3)
    EditText edt_num3;
    @BindView(R.id.edt_num4)
    EditText edt_num4;
    @BindView(R.id.btn_resendsms)
    Button btn_resendsms;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.tv_error)
    TextView tv_message_error;
    @BindView(R.id.tv_confirm_message)
    TextView tv_confirm_message;

    String phoneNumber;
    String resetToken;
    Activity activity;
    ResultSuccessDialogFragment resultDialog;
    protected Dialog loadingDialog;
    DialogCallback callback;
    /**
     * -1 means no field has been picked yet. onClick sets it, and so does every focus move while
     * ll_keyboard is visible. It is checked next to isFocused() because ll_keyboard takes real
     * focus away from the digit fields.
     */
    int focusedViewId = -1;
    /**
     * Only one timer runs at a time, because each new timer is preceded by cancelResendTimer, and
     * onDestroyView cancels the last one.
     */
    CountDownTimer resendTimer;

    /**
     * Puts the values both in the arguments and directly in the fields. A fragment created here
     * already has activity set, so onCreate skips the Bundle; one re-created by the system has
     * activity null and reads the values back from the Bundle.
     */
    public static VerifyOPTResetTokenDialogFragment newInstance(Activity activity, String phoneNumber, String resetToken){
        VerifyOPTResetTokenDialogFragment fragment = new VerifyOPTResetTokenDialogFragment();
        Bundle args = new Bundle();
        args.putString("phoneNumber", phoneNumber);
        args.putString("resetToken", resetToken);
        fragment.setArguments(args);
        fragment.activity = activity;
        fragment.phoneNumber = phoneNumber;
        fragment.resetToken = resetToken;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_verify_otp, container, false);
        // Binding must happen before setupViews, which uses every bound view.
        ButterKnife.bind(this, view);
        setupViews();
        // createLoadingDialog needs activity, which onCreate has already filled in by this point.
        createLoadingDialog();
        // Keeps the system soft keyboard hidden when the dialog opens; setupButtons also stops it
        // from opening on focus, so digits come from ll_keyboard or the remote.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null activity means the fragment was not built by newInstance, so all three values are
        // read from the arguments saved there.
        if (activity == null) {
            activity = getActivity();
            phoneNumber = getArguments().getString("phoneNumber");
            resetToken = getArguments().getString("resetToken");
        }
        // setStyle only affects a dialog that has not been created yet, so it is called here and
        // not in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
    }

    /**
     * Steps back one field after clearing, so repeated clear presses erase right to left; edt_num1
     * is only cleared. Real focus picks the field, or focusedViewId while ll_keyboard is shown and
     * holds focus. The emptied field
     * reaches digitWatcher with length 0, which does not move focus forward again.
     */
    private void clearFocusedDigit(){
        // While the keyboard is hidden the target is -1, which matches no field id, so only real
        // focus decides.
        int keyboardTarget = ll_keyboard.getVisibility() == View.VISIBLE ? focusedViewId : -1;
        if (edt_num4.isFocused() || keyboardTarget == edt_num4.getId()){
            edt_num4.getText().clear();
            stepBackTo(edt_num3);
        }
        else if (edt_num3.isFocused() || keyboardTarget == edt_num3.getId()){
            edt_num3.getText().clear();
            stepBackTo(edt_num2);
        }
        else if (edt_num2.isFocused() || keyboardTarget == edt_num2.getId()){
            edt_num2.getText().clear();
            stepBackTo(edt_num1);
        }
        else if (edt_num1.isFocused() || keyboardTarget == edt_num1.getId()){
            edt_num1.getText().clear();
        }
    }

    /**
     * Moves real focus to previous; while ll_keyboard is shown it also points the keyboard at
     * previous and gives focus back to it, so the next key press edits that field.
     */
    private void stepBackTo(EditText previous){
        previous.requestFocus();
        if (ll_keyboard.getVisibility() == View.VISIBLE) {
            focusedViewId = previous.getId();
            ll_keyboard.setEditText(previous);
            ll_keyboard.requestFocus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog exists by onStart, so the key listener can be attached here. It replaces any
        // earlier listener each time the fragment starts.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                boolean result = false;
                // One press of the remote's clear key clears one digit, on key down
                if (keyCode == KeyEvent.KEYCODE_CLEAR) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        clearFocusedDigit();
                    }
                    // The up event is consumed as well, so the clear key has no other effect on
                    // the dialog.
                    result = true;
                }
                return result;
            }
        });
    }

    /**
     * Sends the joined digits with phoneNumber and resetToken. Both callbacks switch to the UI
     * thread before they touch views, and both dismiss loadingDialog first, since btn_ok showed
     * it.
     */
    private void verifyOtp(String token){
        RenreTiaApplication.getApiHelper().verifyOtp(token, phoneNumber, resetToken, new ResponseCallback<LoginResponse>() {
            @Override
            public void onFailure(int mess) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        // mess is used as a string resource id.
                        tv_message_error.setText(getString(mess));
                    }
                });
            }

            @Override
            public void onSuccess(final LoginResponse response) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        response.handleResponse(new ResponseActionListener() {
                            @Override
                            public void onSuccess() {
                                // Only status 7 continues; any other status that reaches onSuccess
                                // does nothing more, and loadingDialog is already dismissed.
                                if (response.getStatus() == 7) {
                                    saveUserToken(response);
                                    // This dialog is closed before the result dialog opens. The
                                    // result dialog's dismissal is passed on to callback, so
                                    // setCallback must have been called by then.
                                    dismiss();
                                    resultDialog = ResultSuccessDialogFragment.newInstance(activity, getString(R.string.mgs_reset_token_success), false);
                                    resultDialog.setDismissListener(new DialogCallback() {
                                        @Override
                                        public void onDismiss() {
                                            callback.onDismiss();
                                        }
                                    });
                                    resultDialog.show(activity.getFragmentManager(), null);
                                }
                            }

                            @Override
                            public void onCountdown() {
                                tv_message_error.setText(response.getMessage());
                                cancelResendTimer();
                                // getCountdown() is taken as seconds: a value of 90 gives a 90000
                                // ms timer that ticks every 1000 ms and shows the time left next
                                // to the resend label. Unlike onWaiting, this branch leaves the
                                // button enabled.
                                resendTimer = new CountDownTimer((response.getCountdown() * 1000), 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        String time = TimeFormatter.formatDuration((int) millisUntilFinished);
                                        btn_resendsms.setText(getResources().getText(R.string.text_resend) + " (" + time + ")");
                                    }

                                    @Override
                                    public void onFinish() {
                                        btn_resendsms.setText(R.string.text_resend);
                                    }
                                }.start();
                            }

                            @Override
                            public void onMessage() {
                                tv_message_error.setText(response.getMessage());
                            }

                            @Override
                            public void onInvalid() {
                                tv_message_error.setText(response.getMessage());
                            }

                            @Override
                            public void onWaiting() {
                                cancelResendTimer();
                                // Disables the resend button on every tick, re-enables it and
                                // clears the message when time runs out, and shows the reply's
                                // message again on every tick.
                                resendTimer = new CountDownTimer((response.getCountdown() * 1000), 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        tv_message_error.setText(response.getMessage());
                                        String time = TimeFormatter.formatDuration((int) millisUntilFinished);
                                        btn_resendsms.setText(getResources().getText(R.string.text_resend) + " (" + time + ")");
                                        btn_resendsms.setEnabled(false);
                                    }

                                    @Override
                                    public void onFinish() {
                                        tv_message_error.setText("");
                                        btn_resendsms.setText(R.string.text_resend);
                                        btn_resendsms.setEnabled(true);
                                    }
                                }.start();
                            }

                            @Override
                            public void onNotice() {
                                tv_message_error.setText(response.getMessage());
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays until a request callback dismisses
     * it.
     */
    private void createLoadingDialog(){
        loadingDialog = DialogHelper.createProgressDialog(activity);
        loadingDialog.setCancelable(false);
    }

    private void setupViews(){
        ImageLoader.load(iv_background, R.drawable.bg_application_activity);
        // The confirmation message ends with the phone number the code was sent to.
        tv_confirm_message.setText("Vui lòng nhập mã xác nhận được gửi vào số điện thoại " + phoneNumber);
        setupButtons();
        setupListeners();
    }

    private void setupListeners(){
        edt_num1.setOnClickListener(this);
        edt_num2.setOnClickListener(this);
        edt_num3.setOnClickListener(this);
        edt_num4.setOnClickListener(this);
        edt_num1.addTextChangedListener(digitWatcher);
        edt_num2.addTextChangedListener(digitWatcher);
        edt_num3.addTextChangedListener(digitWatcher);
        edt_num4.addTextChangedListener(digitWatcher);
    }

    /**
     * setShowSoftInputOnFocus needs API 21, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupButtons(){
        edt_num1.setShowSoftInputOnFocus(false);
        edt_num2.setShowSoftInputOnFocus(false);
        edt_num3.setShowSoftInputOnFocus(false);
        edt_num4.setShowSoftInputOnFocus(false);
        btn_resendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                resendToken();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                // Fields are joined in order, and empty ones add nothing: "1", "2", "", "4" sends
                // "124". No length check happens before sending.
                verifyOtp(edt_num1.getText().toString() + edt_num2.getText().toString() + edt_num3.getText().toString() + edt_num4.getText().toString());
            }
        });
    }

    /**
     * Asks the server to send a new code for the same resetToken and phoneNumber. The reply
     * handling follows verifyOtp, but a plain success only shows the resend message.
     */
    private void resendToken(){
        RenreTiaApplication.getApiHelper().resendOtp(resetToken, phoneNumber, new ResponseCallback<LoginResponse>() {
            @Override
            public void onFailure(int mess) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        tv_message_error.setText(getString(mess));
                    }
                });
            }

            @Override
            public void onSuccess(final LoginResponse response) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        response.handleResponse(new ResponseActionListener() {
                            @Override
                            public void onSuccess() {
                                tv_message_error.setText(getResources().getText(R.string.text_resend_message).toString());
                            }

                            @Override
                            public void onCountdown() {
                                tv_message_error.setText(response.getMessage());
                            }

                            @Override
                            public void onInvalid() {
                                tv_message_error.setText(response.getMessage());
                            }

                            @Override
                            public void onWaiting() {
                                tv_message_error.setText(response.getMessage());
                                // In seconds; multiplied by 1000 below for the timer, as in
                                // verifyOtp.
                                int time = response.getCountdown();
                                cancelResendTimer();
                                // This timer updates only the button label and does not disable
                                // the button.
                                resendTimer = new CountDownTimer((time * 1000), 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        String time = TimeFormatter.formatDuration((int) millisUntilFinished);
                                        btn_resendsms.setText(getResources().getText(R.string.text_resend) + " (" + time + ")");
                                    }

                                    @Override
                                    public void onFinish() {
                                        btn_resendsms.setText(getResources().getText(R.string.text_resend));
                                    }
                                }.start();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Needed before the result dialog in verifyOtp closes, because its dismiss listener calls
     * callback.
     */
    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    /**
     * A cancelled timer never reaches onFinish, so the resend button is enabled here instead.
     */
    private void cancelResendTimer(){
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
            btn_resendsms.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        cancelResendTimer();
        super.onDestroyView();
    }

    /**
     * Updates the in-memory account from response.getData(), then stores token and type in the
     * app's preferences file; apply() writes in the background without blocking the UI thread.
     */
    public void saveUserToken(LoginResponse response){
        UserAccount userAccount = DataStore.getInstance().getUserAccount();
        userAccount.setToken(response.getData().getToken());
        userAccount.setTokenType(response.getData().getTokenType());
        SharedPreferences.Editor sharedPref = activity.getSharedPreferences(
                "net.renretia.ottbox_preferences", Context.MODE_PRIVATE).edit();
        sharedPref.putString("User_token", userAccount.getToken());
        sharedPref.putString("User_token_type", userAccount.getTokenType());
        sharedPref.apply();
    }

    /**
     * One watcher is shared by all four fields. The Editable it receives does not say which field
     * changed, so each callback works that out from focus or focusedViewId.
     */
    TextWatcher digitWatcher = new TextWatcher() {
        // s.replace below fires the watcher again for the same field; this flag makes that nested
        // call do nothing.
        private boolean handlingChange = false;
        String previousDigits = "";

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Records the edited field's text before the change, so afterTextChanged can tell the
            // old digit from the new one. The fallback is edt_num4.
            if (edt_num1.isFocused() || focusedViewId == edt_num1.getId())
                previousDigits = edt_num1.getText().toString();
            else if (edt_num2.isFocused() || focusedViewId == edt_num2.getId())
                previousDigits = edt_num2.getText().toString();
            else if (edt_num3.isFocused() || focusedViewId == edt_num3.getId())
                previousDigits = edt_num3.getText().toString();
            else
                previousDigits = edt_num4.getText().toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!handlingChange) {
                handlingChange = true;
                // Keep only the newly typed digit when a field receives a second one
                if (s.toString().length() > 1) {
                    String newDigits = s.toString();
                    int index = newDigits.indexOf(previousDigits);
                    if (index == 0)
                        s.replace(0, 2, newDigits, 1, 2);
                    else if (index == 1)
                        s.replace(0, 2, newDigits, 0, 1);
                }
                // Any non-empty field moves focus one step right. edt_num4 has no next field, and
                // a cleared field has length 0, so neither of those moves.
                if (s.toString().length() >= 1) {
                    if (ll_keyboard.getVisibility() == View.VISIBLE) {
                        if (edt_num1.isFocused() || focusedViewId == edt_num1.getId()) {
                            // Clears the activated and pressed looks left on the field being left,
                            // so only the new target looks selected.
                            edt_num1.setActivated(false);
                            edt_num1.setPressed(false);
                            edt_num2.requestFocus();
                            focusedViewId = edt_num2.getId();
                            ll_keyboard.setEditText(edt_num2);
                            ll_keyboard.requestFocus();
                        } else if (edt_num2.isFocused() || focusedViewId == edt_num2.getId()) {
                            edt_num2.setActivated(false);
                            edt_num2.setPressed(false);
                            edt_num3.requestFocus();
                            focusedViewId = edt_num3.getId();
                            ll_keyboard.setEditText(edt_num3);
                            ll_keyboard.requestFocus();
                        } else if (edt_num3.isFocused() || focusedViewId == edt_num3.getId()) {
                            edt_num3.setActivated(false);
                            edt_num3.setPressed(false);
                            edt_num4.requestFocus();
                            focusedViewId = edt_num4.getId();
                            ll_keyboard.setEditText(edt_num4);
                            ll_keyboard.requestFocus();
                        }
                    } else {
                        // Without the keyboard, only real focus counts, because focusedViewId may
                        // still hold a stale id.
                        if (edt_num1.isFocused()) {
                            edt_num2.requestFocus();
                        } else if (edt_num2.isFocused()) {
                            edt_num3.requestFocus();
                        } else if (edt_num3.isFocused()) {
                            edt_num4.requestFocus();
                        }
                    }
                }
                handlingChange = false;
            }
        }
    };

    /**
     * Registered only on the four digit fields in setupListeners, so the view is always an
     * EditText. Shows ll_keyboard, points it at that field, and gives it focus.
     */
    @Override
    public void onClick(View view) {
        focusedViewId = view.getId();
        ll_keyboard.setVisibility(View.VISIBLE);
        ll_keyboard.setEditText((EditText) view);
        ll_keyboard.requestFocus();
    }
}

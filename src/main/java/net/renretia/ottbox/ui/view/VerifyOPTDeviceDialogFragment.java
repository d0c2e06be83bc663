/*
 * Shows a dialog where the user enters a four-digit code sent by SMS, one digit per EditText, then
 * sends it for verification or asks for a new code. Digits come from the on-screen ll_keyboard or
 * from key events, with the system keyboard suppressed. digitWatcher keeps each field to one digit
 * and moves focus forward, while deleteDigit, bound to the CLEAR key, moves it back. focusedEditId
 * tracks which field the keyboard writes to, because the keyboard takes focus itself. Server
 * replies arrive through callbacks that switch to the UI thread, close the progress dialog, and
 * show messages or start resendTimer, the single countdown on the resend button.
 */
package net.renretia.ottbox.ui.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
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

public class VerifyOPTDeviceDialogFragment extends DialogFragment implements View.OnClickListener {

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

    /**
     * Not cancellable (see createProgressDialog). It is shown on each button press and dismissed
     * in both the error and success callbacks of verifyOtp and resendOtp.
     */
    protected Dialog progressDialog;

    /**
     * Used to post server callbacks to the UI thread.
     */
    Activity activity;

    /**
     * Id of the field ll_keyboard writes to. It is -1 until setupViews makes it edt_num1, and
     * onClick, stepBackTo and digitWatcher change it afterwards.
     */
    int focusedEditId = -1;

    DialogCallback listener;

    /**
     * At most one timer runs, because every start goes through cancelResendTimer first.
     */
    CountDownTimer resendTimer;

    public static VerifyOPTDeviceDialogFragment newInstance(Activity activity) {
        VerifyOPTDeviceDialogFragment f = new VerifyOPTDeviceDialogFragment();
        f.activity = activity;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance keeps the activity in a plain field, not in the arguments; when the fragment
        // was built another way the field is null, so the host activity is used.
        if (activity == null) {
            activity = getActivity();
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_verify_otp, container, false);
        // Binding must come before setupViews, which uses the bound views. createProgressDialog
        // relies on activity, which onCreate has already filled.
        ButterKnife.bind(this, view);
        setupViews();
        createProgressDialog();
        // Keeps the system keyboard hidden when the dialog opens, matching
        // setShowSoftInputOnFocus(false) in setupButtons.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    /**
     * Clears the field being typed into and steps back one; the first field is only cleared. While
     * ll_keyboard is shown it holds focus, so focusedEditId names the field then.
     */
    private void deleteDigit() {
        int keyboardTarget = ll_keyboard.getVisibility() == View.VISIBLE ? focusedEditId : -1;
        if(edt_num4.isFocused() || keyboardTarget == edt_num4.getId()) {
            edt_num4.getText().clear();
            stepBackTo(edt_num3);
        } else if(edt_num3.isFocused() || keyboardTarget == edt_num3.getId()) {
            edt_num3.getText().clear();
            stepBackTo(edt_num2);
        } else if(edt_num2.isFocused() || keyboardTarget == edt_num2.getId()) {
            edt_num2.getText().clear();
            stepBackTo(edt_num1);
        } else if(edt_num1.isFocused() || keyboardTarget == edt_num1.getId()) {
            edt_num1.getText().clear();
        }
    }

    /**
     * Moves focus to the previous field. When ll_keyboard is shown it also retargets the keyboard
     * and gives it focus back, so the next key press lands in the field just stepped to.
     */
    private void stepBackTo(EditText previous) {
        previous.requestFocus();
        if (ll_keyboard.getVisibility() == View.VISIBLE) {
            focusedEditId = previous.getId();
            ll_keyboard.setEditText(previous);
            ll_keyboard.requestFocus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only KEYCODE_CLEAR is handled: both its down and up events are consumed, but the delete
        // runs on the down event alone, once per press. Other keys return false and pass on.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean result = false;
                if (keyCode == KeyEvent.KEYCODE_CLEAR) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        deleteDigit();
                    }
                    result = true;
                }
                return result;
            }
        });
    }

    /**
     * A cancelled timer never reaches onFinish, so the resend button is enabled here instead.
     */
    private void cancelResendTimer() {
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
            btn_resendsms.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the views go away, so no later tick writes to btn_resendsms.
        cancelResendTimer();
        super.onDestroyView();
    }

    /**
     * Sends the code with the phone and user token from DataStore; a null user account or session
     * there throws before the request goes out. Both callbacks post to the UI thread through
     * activity before touching any view.
     */
    private void verifyOtp(String otp) {
        RenreTiaApplication.getApiHelper().verifyOtp(otp, DataStore.getInstance().getUserAccount().getPhone(), DataStore.getInstance().getSession().getUserToken(), new ResponseCallback<LoginResponse>() {
            @Override
            public void onError(final int messageRes) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        tv_message_error.setText(getString(messageRes));
                    }
                });
            }

            @Override
            public void onSuccess(final LoginResponse response) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        response.handleResponse(new ResponseActionListener() {
                            @Override
                            public void onSuccess() {
                                // Only status 0 counts as verified: the token is saved to the user
                                // account, the dialog closes, then the listener is told. Any other
                                // status leaves the dialog open and shows no message.
                                if (response.getStatus() == 0) {
                                    DataStore.getInstance().getUserAccount().setToken(response.getData().getToken());
                                    dismiss();
                                    if (listener != null) {
                                        listener.onVerified();
                                    }
                                }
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
                                // disable the resend button until the wait time has passed
                                CountDownTimer countDownTimer = new CountDownTimer(response.getCountdown()*1000, 1000) {
                                    @Override
                                    public void onTick(long millis) {
                                        tv_message_error.setText(response.getMessage());
                                        // millis is the remaining time in milliseconds, for
                                        // example close to 30000 at the start of a 30-second wait,
                                        // and it is cast to int for formatDuration.
                                        String time = TimeFormatter.formatDuration( (int)millis);
                                        btn_resendsms.setText(getResources().getText(R.string.text_resend) + " ("+time+")");
                                        btn_resendsms.setEnabled(false);
                                    }

                                    @Override
                                    public void onFinish() {
                                        tv_message_error.setText("");
                                        btn_resendsms.setText(R.string.text_resend);
                                        btn_resendsms.setEnabled(true);
                                    }
                                };
                                // cancelResendTimer re-enables the button while stopping any
                                // earlier timer; this new timer's ticks disable it again.
                                cancelResendTimer();
                                resendTimer = countDownTimer.start();
                            }

                            @Override
                            public void onCountdown() {
                                tv_message_error.setText(response.getMessage());
                                // Unlike onWaiting, this timer only counts down on the button
                                // label. The button stays enabled, and the message is set once
                                // rather than on every tick.
                                CountDownTimer countDownTimer = new CountDownTimer(response.getCountdown()*1000, 1000) {
                                    @Override
                                    public void onTick(long millis) {
                                        String time = TimeFormatter.formatDuration( (int)millis);
                                        btn_resendsms.setText(getResources().getText(R.string.text_resend) + " ("+time+")");
                                    }

                                    @Override
                                    public void onFinish() {
                                        btn_resendsms.setText(R.string.text_resend);
                                    }
                                };
                                cancelResendTimer();
                                resendTimer = countDownTimer.start();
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

    private void createProgressDialog() {
        progressDialog = DialogHelper.createProgressDialog(activity);
        // Back presses cannot close it, so it stays up until a callback dismisses it.
        progressDialog.setCancelable(false);
    }

    private void setupViews() {
        ImageLoader.load(iv_background, R.drawable.bg_application_activity);
        UserAccount userAccount = DataStore.getInstance().getUserAccount();
        // The phone-specific prompt is set only for a non-empty phone; otherwise the layout's own
        // text stays.
        if(userAccount != null && userAccount.getPhone() != null && !userAccount.getPhone().equalsIgnoreCase("")){
            tv_confirm_message.setText("Vui lòng nhập mã xác nhận được gửi vào số điện thoại " + userAccount.getPhone());
        }
        setupButtons();
        registerListeners();
        // Makes the first field the default target before any field is clicked.
        focusedEditId = edt_num1.getId();
    }

    /**
     * One watcher serves all four fields. It works out which one changed from focus or
     * focusedEditId, checking from the first field down and falling back to the fourth.
     */
    TextWatcher digitWatcher = new TextWatcher() {

        // Guards against re-entry, because editable.replace below fires afterTextChanged again on
        // the same field.
        private boolean isUpdating = false;

        // Text of the current field before the change, used to tell which character is the newly
        // typed digit.
        String previousText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if(edt_num1.isFocused() || focusedEditId == edt_num1.getId()) {
                previousText = edt_num1.getText().toString();
            } else if(edt_num2.isFocused() || focusedEditId == edt_num2.getId()) {
                previousText = edt_num2.getText().toString();
            } else if(edt_num3.isFocused() || focusedEditId == edt_num3.getId()) {
                previousText = edt_num3.getText().toString();
            } else {
                previousText = edt_num4.getText().toString();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!isUpdating) {
                isUpdating = true;

                // keep only the newly typed digit in the field
                if(editable.toString().length() > 1) {
                    String newText = editable.toString();
                    // Example: the field held "3" and "7" is typed after it, giving "37".
                    // previousText "3" is found at index 0, so only char 1, "7", is kept. Typed
                    // before it, "73" finds "3" at index 1 and keeps char 0. If previousText is
                    // found at neither index, the text is left as is.
                    int index = newText.indexOf(previousText);
                    if(index == 0) {
                        editable.replace(0, 2, newText, 1, 2);
                    } else if(index == 1) {
                        editable.replace(0, 2, newText, 0, 1);
                    }
                }

                // Only a non-empty field moves focus on. A field just cleared has length 0 and
                // stays put, so this watcher does not undo deleteDigit.
                if(editable.toString().length()>= 1) {
                    // With ll_keyboard shown, the current field loses its activated and pressed
                    // look, and focus, focusedEditId and the keyboard target move to the next
                    // field. The fourth field has no next one, so filling it moves nothing.
                    if(ll_keyboard.getVisibility() == View.VISIBLE) {
                        if (edt_num1.isFocused() || focusedEditId == edt_num1.getId()) {
                            edt_num1.setActivated(false);
                            edt_num1.setPressed(false);
                            edt_num2.requestFocus();
                            focusedEditId = edt_num2.getId();
                            ll_keyboard.setEditText(edt_num2);
                            ll_keyboard.requestFocus();
                        } else if (edt_num2.isFocused() || focusedEditId == edt_num2.getId()) {
                            edt_num2.setActivated(false);
                            edt_num2.setPressed(false);
                            edt_num3.requestFocus();
                            focusedEditId = edt_num3.getId();
                            ll_keyboard.setEditText(edt_num3);
                            ll_keyboard.requestFocus();
                        } else if (edt_num3.isFocused() || focusedEditId == edt_num3.getId()) {
                            edt_num3.setActivated(false);
                            edt_num3.setPressed(false);
                            edt_num4.requestFocus();
                            focusedEditId = edt_num4.getId();
                            ll_keyboard.setEditText(edt_num4);
                            ll_keyboard.requestFocus();
                        }
                    } else {
                        // Without the keyboard only focus moves, and focusedEditId is left
                        // unchanged.
                        if (edt_num1.isFocused()) {
                            edt_num2.requestFocus();
                        } else if (edt_num2.isFocused()) {
                            edt_num3.requestFocus();
                        } else if (edt_num3.isFocused()) {
                            edt_num4.requestFocus();
                        }
                    }
                }

                isUpdating = false;

            }
        }
    };

    private void registerListeners() {

        // A click on any field opens ll_keyboard aimed at that field (see onClick).
        edt_num1.setOnClickListener(this);
        edt_num2.setOnClickListener(this);
        edt_num3.setOnClickListener(this);
        edt_num4.setOnClickListener(this);

        edt_num1.addTextChangedListener(digitWatcher);
        edt_num2.addTextChangedListener(digitWatcher);
        edt_num3.addTextChangedListener(digitWatcher);
        edt_num4.addTextChangedListener(digitWatcher);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupButtons() {
        // Stops the system keyboard from opening on focus, so digits come from ll_keyboard or key
        // events. This is an API 21 method, hence the annotation.
        edt_num1.setShowSoftInputOnFocus(false);
        edt_num2.setShowSoftInputOnFocus(false);
        edt_num3.setShowSoftInputOnFocus(false);
        edt_num4.setShowSoftInputOnFocus(false);
        btn_resendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                resendOtp();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                // Fields are joined as they are, so an empty one just shortens the code: "1", "2",
                // "", "4" sends "124".
                String otp = edt_num1.getText().toString() + edt_num2.getText().toString() + edt_num3.getText().toString() + edt_num4.getText().toString();
                verifyOtp(otp);
            }
        });
    }

    private void resendOtp() {
        // Asks for a new code. It shares verifyOtp's UI-thread switch and progress handling, and
        // likewise needs a user account and session in DataStore.
        RenreTiaApplication.getApiHelper().resendOtp(DataStore.getInstance().getSession().getUserToken(), DataStore.getInstance().getUserAccount().getPhone(), new ResponseCallback<LoginResponse>() {
            @Override
            public void onError(final int messageRes) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        tv_message_error.setText(getString(messageRes));
                    }
                });
            }

            @Override
            public void onSuccess(final LoginResponse response) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        response.handleResponse(new ResponseActionListener() {
                            @Override
                            public void onSuccess() {
                                tv_message_error.setText(getResources().getText(R.string.text_resend_message).toString());
                            }

                            @Override
                            public void onInvalid() {
                                tv_message_error.setText(response.getMessage());
                            }

                            @Override
                            public void onWaiting() {
                                tv_message_error.setText(response.getMessage());
                                int waitSeconds = response.getCountdown();
                                // This timer only rewrites the button label. Unlike onWaiting in
                                // verifyOtp it never disables the button, and the message is set
                                // once before the timer starts.
                                CountDownTimer countDownTimer = new CountDownTimer( waitSeconds*1000, 1000) {

                                    @Override
                                    public void onTick(long millisUntilFinished){
                                        String time = TimeFormatter.formatDuration( (int)millisUntilFinished );
                                        btn_resendsms.setText(getResources().getText(R.string.text_resend)+ " (" +time+")");
                                    }

                                    @Override
                                    public void onFinish() {
                                        btn_resendsms.setText(getResources().getText(R.string.text_resend));
                                    }
                                };
                                cancelResendTimer();
                                resendTimer = countDownTimer.start();
                            }

                            @Override
                            public void onCountdown() {
                                tv_message_error.setText(response.getMessage());
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * The listener is called only after a status-0 verification, once the dialog has been
     * dismissed.
     */
    public void setOnVerifiedListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // ll_keyboard takes focus away from the field, so the clicked field's id is remembered
        // here for digitWatcher and deleteDigit. Only the four digit fields register this
        // listener, so the cast holds.
        focusedEditId = view.getId();
        ll_keyboard.setVisibility(View.VISIBLE);
        ll_keyboard.setEditText((EditText)view);
        ll_keyboard.requestFocus();

    }
}

/*
 * Verifies a one-time code for the phone number carried in from the previous screen, with the code
 * typed on the ll_keyboard layout instead of the system keyboard. onCreate binds the views and
 * reads the LoginData extra, then wires the buttons. Verify copies the typed code into loginData
 * and calls the API's verifyOtp; resend calls resendOtp with the same session id and phone.
 * Results reach the UI thread only while the activity is alive, and are dispatched through
 * LoginResponse.handleResponse: status 1 saves the token and opens WelcomeActivity, and status 2
 * stores a new session id and opens LoginConfirmActivity. The single resendTimer field drives the
 * countdown on the resend button; it is cancelled when replaced and when the activity is
 * destroyed.
 */
package net.renretia.ottbox.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import common.BaseActivity;
import common.DataStore;
import common.DialogCallback;
import common.ImageLoader;
import common.LoginData;
import common.LoginResponse;
import common.Navigator;
import common.ResponseActionListener;
import common.ResponseCallback;
import common.TimeFormatter;
import common.UserAccount;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.KeyboardCustomLayout;

/**
 * Màn hình xác nhận OTP
 */
public class LoginVerifyActivity extends BaseActivity {

    /**
     * Passes false to BaseActivity's constructor, whose meaning is set there, and fills the
     * inherited screenName field.
     */
    public LoginVerifyActivity() {
        super(false);
        screenName = "login_verify";
    }

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * LoginVerifyActivity_ViewBinding, so they are null before that call.
     */
    @BindView(R.id.tv_title_login)
    TextView tv_title_login;
    @BindView(R.id.edt_input_otp)
    EditText edt_input_otp;
    @BindView(R.id.tv_message_error_verify)
    TextView tv_message_error;
    @BindView(R.id.btn_verify)
    Button btn_verify;
    @BindView(R.id.btn_goback)
    Button btn_goback;
    @BindView(R.id.btn_resend)
    Button btn_resend;
    @BindView(R.id.ll_keyboard)
    KeyboardCustomLayout ll_keyboard;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;

    /**
     * Lưu trữ dữ liệu, có thể chuyển dữ liệu giữa các màn hình
     */
    public LoginData loginData;

    /**
     * Bộ đếm ngược cho nút gửi lại OTP
     */
    private CountDownTimer resendTimer;

    /**
     * dialog callbacks
     */
    DialogCallback errorFinishListener = new DialogCallback() {
        // Used by readLoginData when it has no data: confirm closes this screen, and cancel opens
        // the HOME destination instead.
        @Override
        public void onConfirm() {
            super.onConfirm();
            finish();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(LoginVerifyActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Retry handler for verify errors: confirm calls verifyOtp again with whatever OTP is already
     * stored in loginData, and cancel goes HOME.
     */
    DialogCallback verifyRetryListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            verifyOtp();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(LoginVerifyActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Retry handler for resend errors: confirm calls resendOtp again, and cancel goes HOME.
     */
    DialogCallback resendRetryListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            resendOtp();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(LoginVerifyActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Khởi tạo giá trị màn hình về ban đầu
     */
    private void initBackground() {
        // initScreen comes from BaseActivity; the fixed start image is then loaded into the
        // background view.
        initScreen(this);
        ImageLoader.load(iv_background, R.drawable.image_bg_start);
    }

    /**
     * Vô hiệu hoá bàn phím ảo (LolliPop)
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void disableSoftKeyboard() {
        // setShowSoftInputOnFocus exists only from API 21, hence the TargetApi annotation; the
        // system keyboard stays hidden when the field gains focus.
        edt_input_otp.setShowSoftInputOnFocus(false);
    }

    /**
     * activity khởi tạo xong thì trỏ về Edittext chứa otp
     */
    private void focusOtpInput() {
        edt_input_otp.requestFocus();
    }

    /**
     * Nhận dữ liệu từ màn hình trước
     */
    private void readLoginData() {
        // The extra is read under "LOGIN_DATA", the same key goToLoginConfirm uses to pass the
        // data on; if the extra is absent, getParcelableExtra leaves loginData null.
        if (getIntent() != null) {
            loginData = getIntent().getParcelableExtra("LOGIN_DATA");
        } else {
            // Hides the loading indicator, shows the no-data error with errorFinishListener, and
            // gives touch input back.
            hideLoading();
            showErrorDialog(LoginVerifyActivity.this, R.string.error_no_data, errorFinishListener);
            setTouchEnabled(true);
        }

    }

    /**
     * Cancelling the old timer stops it writing to btn_resend alongside the new one. A cancelled
     * CountDownTimer never calls onFinish, so the button is re-enabled here, because an onWaiting
     * timer disables it on every tick.
     */
    private void startResendTimer(CountDownTimer timer) {
        if (resendTimer != null) {
            resendTimer.cancel();
            btn_resend.setEnabled(true);
        }
        // The new timer is stored before it starts, so that the next call and onDestroy can cancel
        // it.
        resendTimer = timer;
        timer.start();
    }

    // API call
    private void verifyOtp() {
        // Every callback below hides this indicator again on the UI thread.
        showLoading();
        // The OTP sent here is the one validateOtpInput stored, so the verify button path always
        // runs validation first.
        RenreTiaApplication.getApiHelper().verifyOtp(loginData.getOtp(), loginData.getPhone(), loginData.getSessionId(), new ResponseCallback<LoginResponse>() {

            @Override
            public void onError(final int errorCode) {
                // UI work runs only while the activity is alive, and is posted with runOnUiThread
                // because it touches views.
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(LoginVerifyActivity.this, errorCode, verifyRetryListener);
                            setTouchEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final LoginResponse loginResponse) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            setTouchEnabled(true);
                            // handleResponse chooses which listener method runs. The status checks
                            // apply only inside onSuccess, and the other branches only update the
                            // message and the timer.
                            loginResponse.handleResponse(new ResponseActionListener() {
                                @Override
                                public void onSuccess() {

                                    // Status 1 saves the token and opens the welcome screen.
                                    // Status 2 replaces the session id in loginData before passing
                                    // it to the confirm screen. Any other status does nothing.
                                    if (loginResponse.getStatus() == 1) {
                                        saveLoginToken(loginResponse);
                                        goToWelcome();
                                    } else if (loginResponse.getStatus() == 2) {
                                        loginData.setSessionId(loginResponse.getSessionId());
                                        goToLoginConfirm();
                                    }
                                }

                                @Override
                                public void onCountdown() {
                                    tv_message_error.setText(loginResponse.getMessage());
                                    // The countdown is given in seconds and converted to
                                    // milliseconds, with one tick per second. For example, a
                                    // countdown of 60 gives 60000 ms and roughly sixty label
                                    // updates. This timer never disables the button.
                                    startResendTimer(new CountDownTimer(loginResponse.getCountdown() * 1000, 1000) {

                                        @Override
                                        public void onFinish() {
                                            btn_resend.setText(R.string.text_resend);
                                        }

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // The remaining milliseconds are narrowed to int for
                                            // TimeFormatter. The label becomes the resend text
                                            // followed by the formatted time in parentheses.
                                            String time = TimeFormatter.formatDuration((int) millisUntilFinished);
                                            btn_resend.setText(getResources().getText(R.string.text_resend) + " (" + time + ")");
                                        }
                                    });
                                }

                                @Override
                                public void onMessage() {
                                    tv_message_error.setText(loginResponse.getMessage());
                                }

                                @Override
                                public void onInvalid() {
                                    tv_message_error.setText(loginResponse.getMessage());
                                }

                                @Override
                                public void onWaiting() {
                                    // Unlike onCountdown, this timer disables btn_resend and
                                    // rewrites the message on every tick. On finish it clears the
                                    // message, restores the label and re-enables the button.
                                    startResendTimer(new CountDownTimer(loginResponse.getCountdown() * 1000, 1000) {
                                        @Override
                                        public void onFinish() {
                                            tv_message_error.setText("");
                                            btn_resend.setText(R.string.text_resend);
                                            btn_resend.setEnabled(true);
                                        }

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            tv_message_error.setText(loginResponse.getMessage());
                                            String time = TimeFormatter.formatDuration((int) millisUntilFinished);
                                            btn_resend.setText(getResources().getText(R.string.text_resend) + " (" + time + ")");
                                            btn_resend.setEnabled(false);
                                        }
                                    });
                                }

                                @Override
                                public void onNotice() {
                                    tv_message_error.setText(loginResponse.getMessage());
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Resending needs only the session id and phone; no OTP is sent.
     */
    private void resendOtp() {
        showLoading();
        RenreTiaApplication.getApiHelper().resendOtp(loginData.getSessionId(), loginData.getPhone(), new ResponseCallback<LoginResponse>() {

            @Override
            public void onError(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // The dialog's confirm action calls resendOtp again.
                            showErrorDialog(LoginVerifyActivity.this, errorCode, resendRetryListener);
                            setTouchEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final LoginResponse loginResponse) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            setTouchEnabled(true);
                            loginResponse.handleResponse(new ResponseActionListener() {
                                @Override
                                public void onSuccess() {
                                    // Success only shows the fixed resend notice; the timer and
                                    // the button are left as they are.
                                    tv_message_error.setText(getResources().getText(R.string.text_resend_message).toString());
                                }

                                @Override
                                public void onCountdown() {
                                    tv_message_error.setText(loginResponse.getMessage());
                                }

                                @Override
                                public void onInvalid() {
                                    tv_message_error.setText(loginResponse.getMessage());
                                }

                                @Override
                                public void onWaiting() {
                                    tv_message_error.setText(loginResponse.getMessage());
                                    // Reuses startResendTimer with a countdown in seconds. This
                                    // timer neither disables the button nor clears the message
                                    // when it finishes.
                                    int seconds = loginResponse.getCountdown();
                                    startResendTimer(new CountDownTimer(seconds * 1000, 1000) {
                                        @Override
                                        public void onFinish() {
                                            btn_resend.setText(getResources().getText(R.string.text_resend));
                                        }

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            String time = TimeFormatter.formatDuration((int) millisUntilFinished);
                                            btn_resend.setText(getResources().getText(R.string.text_resend) + " (" + time + ")");
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Kiểm tra nội dung nhập
     *
     * @return true nếu nội dung đúng, false nếu nội dung không hợp lệ
     */
    private boolean validateOtpInput() {
        // Only an empty field is rejected; text of any length or content passes.
        if (edt_input_otp.getText().toString().equals("")) {
            return false;
        } else {
            // As a side effect, the OTP is stored in loginData, where verifyOtp reads it.
            loginData.setOtp(edt_input_otp.getText().toString());
            return true;
        }
    }

    /**
     * Thiết lập sự lắng nghe cho các view, buttons
     */
    private void setupListeners() {

        /**
         * Otp input
         */
        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateOtpInput()) {
                    verifyOtp();
                } else {
                    // On empty input, the prompt is shown and focus returns to the field, and no
                    // request is made.
                    tv_message_error.setText(getResources().getText(R.string.text_message_input_otp).toString());
                    edt_input_otp.requestFocus();
                }
            }
        });

        /**
         * Keyboard
         */
        edt_input_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the field, attaches ll_keyboard to it, shows the keyboard and moves
                // focus into it.
                edt_input_otp.setBackgroundResource(R.drawable.edittext_radius_select);
                ll_keyboard.setEditText(edt_input_otp);
                ll_keyboard.setVisibility(View.VISIBLE);
                ll_keyboard.requestFocus();
                ll_keyboard.requestDefaultFocus();
                edt_input_otp.setCursorVisible(true);
            }
        });

        /**
         * Goback Button
         */
        btn_goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen without changing loginData.
                finish();
            }
        });

        /**
         * Gửi lại OTP Button
         */
        btn_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No check is made here, so clicks are blocked only while an onWaiting timer keeps
                // the button disabled.
                resendOtp();
            }
        });
    }

    private void goToWelcome() {
        // The finish call after starting the welcome screen removes this screen from the back
        // stack.
        Intent myIntent = new Intent(this, WelcomeActivity.class);
        startActivity(myIntent);
        finish();
    }

    private void showPhoneMessage() {
        // Reads loginData, so in onCreate it runs after readLoginData; the title is the prompt
        // text, a space, then the phone.
        tv_title_login.setText(getResources().getText(R.string.text_title_login_send_phone) + " " + loginData.getPhone());
    }

    private void goToLoginConfirm() {
        // Passes loginData, with the updated session id, onward. This screen is not finished, so
        // going back returns here.
        Intent myIntent = new Intent(this, LoginConfirmActivity.class);
        myIntent.putExtra("LOGIN_DATA", loginData);
        startActivity(myIntent);
    }

    public void saveLoginToken(LoginResponse loginResponse) {
        // Updates the shared UserAccount held by the DataStore singleton and marks it as logged
        // in, then persists the token and its type.
        UserAccount account = DataStore.getInstance().getUserAccount();
        account.setToken(loginResponse.getData().getToken());
        account.setTokenType(loginResponse.getData().getTokenType());
        account.setLoggedIn(true);

        // save to SharedPreferences
        SharedPreferences sharedPref = getSharedPreferences("net.renretia.ottbox_preferences", Context.MODE_PRIVATE);
        // apply writes the preferences in the background rather than blocking the UI thread the
        // way commit would.
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("User_token", account.getToken());
        editor.putString("User_token_type", account.getTokenType());
        editor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before any helper touches them, and loginData is read
        // before the title uses the phone.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verify);
        ButterKnife.bind(this);   // ButterKnife Injection

        disableSoftKeyboard();
        initBackground();
        readLoginData();
        showPhoneMessage();
        focusOtpInput();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so that it stops updating the button after the activity is
        // destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On key down, the field is highlighted while a child of ll_keyboard has focus, and
        // otherwise gets the default background; this check is done both before and after the
        // CLEAR handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            View keyboardChild = ll_keyboard.getFocusedChild();
            if (keyboardChild != null) {
                edt_input_otp.setBackgroundResource(R.drawable.edittext_radius_select);
            } else {
                edt_input_otp.setBackgroundResource(R.drawable.edittext_positive_negative_input);
            }
        }
        switch (keyCode) {
            // CLEAR removes a character from the field through ll_keyboard.
            case KeyEvent.KEYCODE_CLEAR:
                ll_keyboard.deleteCharacter(edt_input_otp);
                break;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            View keyboardChild = ll_keyboard.getFocusedChild();
            if (keyboardChild != null) {
                edt_input_otp.setBackgroundResource(R.drawable.edittext_radius_select);
            } else {
                edt_input_otp.setBackgroundResource(R.drawable.edittext_positive_negative_input);
            }
        }
        // Every key, CLEAR included, is still passed to the superclass, and its result is
        // returned.
        return super.onKeyDown(keyCode, event);
    }
}

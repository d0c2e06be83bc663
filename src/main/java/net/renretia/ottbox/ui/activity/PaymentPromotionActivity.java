/*
 * Collects a promotion code for the package passed in under "PACKAGE_DATA", sends it to the API
 * helper and opens either a success or a failure screen. onCreate binds the views, reads the
 * package, builds the title from it, loads the background and wires the listeners, and showTitle
 * relies on readPackageData having run first. The OK button validates the field, which stores the
 * lowercased code in promoCode, and then submitPromotion sends it. The retry dialog sends that
 * same stored code again. Typing goes through the custom on-screen keyboard, which the code field
 * attaches to itself when clicked.
 */
package net.renretia.ottbox.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import common.BaseActivity;
import common.DialogCallback;
import common.ImageLoader;
import common.Navigator;
import common.PaymentDetailItem;
import common.PaymentResponse;
import common.ResponseCallback;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.KeyboardCustomLayout;

public class PaymentPromotionActivity extends BaseActivity {


    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.tv_message_error)
    TextView tv_message_error;
    @BindView(R.id.ll_keyboard)
    KeyboardCustomLayout ll_keyboard;
    @BindView(R.id.tv_title_code)
    TextView tv_title_code;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;

    /**
     * Lowercased text of the code field. Only validateCode sets it, and both the OK button and the
     * retry dialog send whatever it last held.
     */
    private String promoCode;
    /**
     * Package parcelable taken from the launching intent. It stays null when it is absent, in
     * which case the title stays empty and the result screens are given null.
     */
    private PaymentDetailItem packageData;


    /**
     * Used for the missing-data error: confirm closes this screen, cancel goes to the home
     * destination through Navigator.
     */
    DialogCallback finishListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            finish();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(PaymentPromotionActivity.this, Navigator.Destination.HOME, null);

        }
    };

    /**
     * Used after an API error: confirm sends the unchanged promoCode again, cancel goes home.
     */
    DialogCallback retryListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            submitPromotion();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(PaymentPromotionActivity.this, Navigator.Destination.HOME, null);
        }
    };

    public PaymentPromotionActivity()
    {
        super(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_promotion);
        // Binding must come before every step below, because each of them touches a bound view.
        ButterKnife.bind(this);
        disableSoftInput();
        // Must run before showTitle, which reads packageData.
        readPackageData();
        showTitle();
        setupBackground();
        setupListeners();

    }

    // Input comes from the on-screen KeyboardCustomLayout instead of the system keyboard
    @TargetApi(21)
    private void disableSoftInput(){
        edt_code.setShowSoftInputOnFocus(false);
    }


    private void setupBackground() {
        initScreen(this);
        ImageLoader.load(iv_background, R.drawable.image_bg_start);
    }

    private void readPackageData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // If extras exist but lack the key, getParcelable returns null and no dialog is shown;
            // later steps treat null as no package.
            packageData = getIntent().getExtras().getParcelable("PACKAGE_DATA");
        } else {
            hideLoading();
            // Touch is disabled while the dialog is up, and finishListener then either closes the
            // screen or goes home.
            showErrorDialog(this, R.string.error_no_data, finishListener);
            setTouchEnabled(false);
        }
    }

    private void showTitle() {
        StringBuilder stringBuilder = new StringBuilder();
        if (packageData != null) {

            // getColor returns a packed ARGB int, and it is concatenated into the font color
            // attribute in its signed decimal form.
            stringBuilder.append("Bạn đang thanh toán cho gói kênh <font color='" + getResources().getColor(R.color.colorPink) + "'>" + packageData.getPackageName() + "</font>");
            stringBuilder.append("<br /> Vui lòng nhập mã khuyến mãi tương ứng \n Hỗ trợ 19000000");

            // Html.fromHtml turns the br tag into a line break, while the plain newline in the
            // text is treated as ordinary whitespace.
            tv_title_code.setText(Html.fromHtml(stringBuilder.toString()));
        }
    }

    private void submitPromotion() {
        showLoading();
        // Callbacks may arrive off the main thread, so each one first checks isActivityAlive and
        // then posts its view work with runOnUiThread.
        RenreTiaApplication.getApiHelper().applyPromotionCode(new ResponseCallback<PaymentResponse>() {
                                      @Override
                                      public void onError(final int code) {
                                          if (isActivityAlive()) {
                                              runOnUiThread(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      // Loading is hidden inside each callback's UI
                                                      // runnable rather than here, so it stays visible
                                                      // until a response is handled.
                                                      hideLoading();

                                                      // The numeric error code from the API goes to the
                                                      // dialog, and retryListener lets the user resend the
                                                      // same code.
                                                      showErrorDialog(PaymentPromotionActivity.this, code, retryListener);
                                                      setTouchEnabled(false);
                                                  }
                                              });
                                          }
                                      }

                                      @Override
                                      public void onSuccess(final PaymentResponse response) {
                                          if (isActivityAlive()) {
                                              runOnUiThread(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      // A response code of 1 means success: the success
                                                      // screen opens and this one finishes, so Back does
                                                      // not return to code entry.
                                                      if (response.getCode() == 1) {
                                                          openSuccessScreen();
                                                          finish();
                                                      } else {
                                                          // Any other code stores the server message on
                                                          // packageData for the result screen to display, and
                                                          // this screen stays open beneath it.
                                                          if (packageData != null) {
                                                              packageData.setFailureMessage(response.getMessage());
                                                          }
                                                          openResultScreen();
                                                      }
                                                      hideLoading();
                                                      setTouchEnabled(false);

                                                  }
                                              });
                                          }

                                      }
                                  }

                , promoCode);

    }

    private boolean validateCode() {
        boolean isValidCode = false;
        // Only an empty field is rejected; whitespace-only input passes and is sent as typed,
        // lowercased.
        if (edt_code.getText().toString().equals("")) {
            tv_message_error.setText(getResources().getText(R.string.text_message_code_input));
        } else {
            isValidCode = true;
            // Lowercased with the default locale, e.g. "ABC123" becomes "abc123".
            promoCode = edt_code.getText().toString().toLowerCase();
        }
        return isValidCode;
    }

    private void setupListeners() {

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The error text is cleared only when validation passes; a failed validation
                // leaves the prompt message showing.
                if (validateCode()) {
                    submitPromotion();
                    tv_message_error.setText("");
                }
            }
        });

        edt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click highlights the field and hands it to the on-screen keyboard, which then
                // takes focus so remote keys move over its buttons.
                edt_code.setBackgroundResource(R.drawable.edittext_radius_select);
                ll_keyboard.setEditText(edt_code);
                ll_keyboard.setVisibility(View.VISIBLE);
                ll_keyboard.requestFocus();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On each key press the field's background follows whether focus is inside the keyboard
        // layout: the selected style while it is, the normal style once it leaves.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ll_keyboard.getFocusedChild() != null) {
                edt_code.setBackgroundResource(R.drawable.edittext_radius_select);
            } else {
                edt_code.setBackgroundResource(R.drawable.edittext_positive_negative_input);
            }
        }
        // The clear key removes one character through the keyboard layout, and the event is still
        // passed on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_CLEAR) {
            ll_keyboard.deleteCharacter(edt_code);
        }

        return super.onKeyDown(keyCode, event);
    }


    private void openResultScreen() {
        Intent intent = new Intent(this, PaymentResultActivity.class);
        intent.putExtra("PACKAGE_DATA", packageData);
        startActivity(intent);
    }

    private void openSuccessScreen() {
        Intent intent = new Intent(this, PaymentPromotionSuccessActivity.class);
        intent.putExtra("PACKAGE_DATA", packageData);
        startActivity(intent);
    }
}

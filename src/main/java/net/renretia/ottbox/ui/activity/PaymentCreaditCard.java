/*
 * Runs the credit-card payment screen for one package. onCreate inflates the layout, binds views
 * with ButterKnife and then calls readIntentData, which runs initViews and bindListeners in that
 * order. Two TextWatchers format the card number and expiry as they are typed, and the first also
 * sets the shared cardType code. Fields are filled through the custom on-screen keyboard. Pay
 * validates the fields and calls submitPayment, whose response either shows a dialog or loads a
 * redirect in the WebView. The page's JavaScript then calls PaymentJsHandler.jsFnCall, which opens
 * the success or result screen when the WebView is on the return origin.
 */
package net.renretia.ottbox.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import common.PaymentResponse;
import common.BaseActivity;
import common.DialogHelper;
import common.ImageLoader;
import common.PaymentDetailItem;
import common.ResponseCallback;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.KeyboardCustomLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentCreaditCard
        extends BaseActivity
        implements View.OnClickListener {

    @BindView(R.id.rl_creaditcarddetail)
    RelativeLayout rl_creaditcarddetail;
    @BindView(R.id.wv_credit_card)
    WebView wv_credit_card;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    @BindView(R.id.edt_cardnumber)
    EditText edt_cardnumber;
    @BindView(R.id.edt_deadline)
    EditText edt_deadline;
    @BindView(R.id.edt_cvv)
    EditText edt_cvv;
    @BindView(R.id.tv_packagedes)
    TextView tv_packagedes;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.btn_return)
    Button btn_return;
    @BindView(R.id.imv_visa)
    ImageView imv_visa;
    @BindView(R.id.imv_mastercard)
    ImageView imv_mastercard;
    @BindView(R.id.imv_jcb)
    ImageView imv_jcb;
    @BindView(R.id.chk_autoextend)
    CheckBox chk_autoextend;
    @BindView(R.id.tv_autoextend)
    TextView tv_autoextend;
    @BindView(R.id.ll_keyboard)
    KeyboardCustomLayout ll_keyboard;
    @BindView(R.id.tv_footer)
    TextView tv_footer;

    /**
     * Sent to the payment API as the return address, and the scheme and host that isReturnOrigin
     * accepts are taken from it.
     */
    private static final String CREDIT_RETURN_URL = "https://shop.example/bank/mobile/redirect/creditsuccess";

    /**
     * Read from the "PACKAGE_DATA" extra. Its description is shown, its id and type are sent with
     * the payment, and it is forwarded under the same key to both follow-up screens.
     */
    private PaymentDetailItem packageData;
    /**
     * Empty means no brand was recognised, and onClick refuses to pay while it is empty.
     * cardNumberWatcher sets it only at lengths one and two and clears it at length zero.
     */
    private String cardType = "";
    /**
     * Set from the setupWebView result. The redirect URL from the payment response is loaded only
     * when this is true.
     */
    boolean webViewReady = false;
    View.OnFocusChangeListener keyboardFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                ll_keyboard.setEditText((EditText) v);
            }
        }
    };
    /**
     * The checkbox label turns pink while the checkbox holds focus and returns to white when focus
     * leaves.
     */
    View.OnFocusChangeListener autoExtendFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                tv_autoextend.setTextColor(getResources().getColor(R.color.colorPink));
            } else {
                tv_autoextend.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        }
    };

    /**
     * Returns true when none of the four characters before index i is a dash, so the caller must
     * pass i >= 4. The formatting loop starts at 4, which meets this. For "12345" with i=4,
     * characters 0 to 3 are digits, so the result is true.
     */
    private boolean isNoDashBefore(Editable s, int i) {
        return s.charAt(i - 1) != '-'
                && s.charAt(i - 2) != '-'
                && s.charAt(i - 3) != '-'
                && s.charAt(i - 4) != '-';
    }

    /**
     * Length after the last formatting pass. Dashes are inserted only when the text has grown past
     * this, so deleting a dash does not put it straight back.
     */
    private int lastCardNumberLength = 0;

    // Detects the card brand from the leading digits and groups the number in blocks of four
    TextWatcher cardNumberWatcher = new TextWatcher() {
        int lastLength = 0;
        // s.insert inside afterTextChanged fires this watcher again. The flag makes that nested
        // call do nothing.
        private boolean formatting = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastLength = edt_cardnumber.getText().toString().length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatting == false) {
                formatting = true;
                int currentLength = s.length();
                int dd = 0;

                // The brand is chosen only while the text is one or two characters long: "4" gives
                // "001", "5" gives "002", and "35" or "16" gives "007". A two-character value that
                // does not match keeps the code from the first digit, so "45" stays "001". Longer
                // input never changes the code.
                if (currentLength == 1) {
                    String power = s.toString();
                    if (power.equals("4")) {
                        showVisaIcon();
                        cardType = "001";
                    } else if (power.equals("5")) {
                        showMastercardIcon();
                        cardType = "002";
                    }
                } else if (currentLength == 2) {
                    String power = s.toString();
                    if (power.equals("35") || power.equals("16")) {
                        showJcbIcon();
                        cardType = "007";
                    }
                } else if (currentLength == 0) {
                    resetCardIcons();
                    cardType = "";
                }
                // dd counts the dashes already present. A full number holds at most three, and
                // once four are present no more are inserted.
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '-') {
                        dd++;
                    }
                }
                // Dash slots sit at indexes 4, 9 and 14. For example, typing "12345" grows the
                // length from 4 to 5, and charAt(4) is '5' with no dash in the four characters
                // before it, so a dash goes in at 4 and gives "1234-5".
                for (int i = 4; i < s.length(); i += 5) {
                    if (s.charAt(i) != '-' && isNoDashBefore(s, i) && dd < 4 && currentLength > lastCardNumberLength) {
                        s.insert(i, "-");
                    }
                }

                lastCardNumberLength = s.length();
                formatting = false;
                // 19 characters means 16 digits plus three dashes, so focus moves on to the expiry
                // field.
                if (s.toString().length() == 19) {
                    edt_deadline.requestFocus();
                }
            }
        }
    };

    /**
     * Same role as lastCardNumberLength: the dash at index 2 is inserted only while the text is
     * growing.
     */
    private int lastDeadlineLength = 0;
    // Keeps the expiry date in the MM-YY form
    TextWatcher deadlineWatcher = new TextWatcher() {
        private boolean formatting = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatting == false) {
                formatting = true;
                int currentLength = s.length();

                // The first digit is forced to 0 or 1, so typing "3" becomes "0". After a leading
                // 1, the second digit must be 0, 1 or 2, so "15" becomes "10". Each replace keeps
                // the length and is skipped by the formatting flag.
                if (currentLength > 0) {
                    if (s.charAt(0) != '0' && s.charAt(0) != '1') {
                        s.replace(0, 1, "0");
                    }
                    if (currentLength >= 2 && s.charAt(0) == '1' && (s.charAt(1) != '0' && s.charAt(1) != '1' && s.charAt(1) != '2')) {
                        s.replace(1, 2, "0");
                    }
                    int dd = 0;
                    for (int i = 0; i < s.length(); i++) {
                        if (s.charAt(i) == '-') {
                            dd++;
                        }
                    }
                    // Typing a third character adds the separator, so "123" becomes "12-3".
                    if (3 <= currentLength && s.charAt(2) != '-' && dd <= 1 && currentLength > lastDeadlineLength) {
                        s.insert(2, "-");
                    }
                }

                // Five characters is the full MM-YY form, so focus moves on to the CVV field.
                if (s.toString().length() == 5) {
                    edt_cvv.requestFocus();
                }
                lastDeadlineLength = s.length();
                formatting = false;
            }
        }
    };

    /**
     * packageData is assigned before initViews runs, because initViews reads its description.
     */
    private void readIntentData() {
        if (getIntent() != null) {
            packageData = getIntent().getExtras()
                    .getParcelable("PACKAGE_DATA");

            initViews();
            bindListeners();
        }
    }

    private void initViews() {
        // The system keyboard is kept hidden, and disableSoftInput stops it appearing on focus, so
        // input comes only from ll_keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ImageLoader.load(iv_background, R.drawable.bg_application_activity);
        disableSoftInput();
        tv_packagedes.setText(packageData.getDescription());
        webViewReady = setupWebView();
        initScreen(this);
        // The footer is built as HTML: the first string, then the second string in pink inside a
        // font tag, then a line break and the third string.
        String textHTML = getResources().getString(R.string.text_title_payment_creadit_card) + " <font color='" + getResources().getColor(R.color.colorPink) + "'>" +
                getResources().getString(R.string.text_title_payment_creadit_card_url_account) + "</font> <br />" +
                getResources().getString(R.string.text_title_renretia_support);
        tv_footer.setText(Html.fromHtml(textHTML));
    }

    /**
     * Taps on any of the three input fields go to onClick, which opens the custom keyboard. Only
     * the card number and expiry fields get formatting watchers.
     */
    private void bindListeners() {
        btn_pay.setOnClickListener(this);
        btn_return.setOnClickListener(this);
        edt_cardnumber.setOnClickListener(this);
        edt_deadline.setOnClickListener(this);
        edt_cvv.setOnClickListener(this);
        edt_cardnumber.addTextChangedListener(cardNumberWatcher);
        edt_deadline.addTextChangedListener(deadlineWatcher);
        chk_autoextend.setOnFocusChangeListener(autoExtendFocusListener);
    }

    /**
     * setShowSoftInputOnFocus exists from API level 21 (LOLLIPOP) onward.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void disableSoftInput() {
        edt_cardnumber.setShowSoftInputOnFocus(false);
        edt_deadline.setShowSoftInputOnFocus(false);
        edt_cvv.setShowSoftInputOnFocus(false);
    }

    /**
     * The card number is sent without dashes and the auto-renew flag as "1" or "0". Both callback
     * branches check isActivityAlive and then post their work to the UI thread with runOnUiThread.
     */
    private void submitPayment() {
        String autoRenew = "0";
        if (chk_autoextend.isChecked()) {
            autoRenew = "1";
        }
        // MM-YY becomes MM-20YY
        String DeadLine = edt_deadline.getText().toString().split("-")[0] + "-20" + edt_deadline.getText().toString().split("-")[1];
        RenreTiaApplication
                .getApiHelper()
                .payWithCreditCard(String.valueOf(packageData.getId()),
                        String.valueOf(packageData.getType()),
                        autoRenew,
                        cardType,
                        edt_cardnumber.getText().toString().replace("-", ""),
                        DeadLine,
                        edt_cvv.getText().toString(),
                        CREDIT_RETURN_URL,
                        new ResponseCallback<PaymentResponse>() {

                            // Hides the loading indicator that onClick showed and passes the error
                            // code to the error dialog.
                            @Override
                            public void onError(final int errorCode) {
                                if (isActivityAlive()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            showErrorDialog(PaymentCreaditCard.this, errorCode, null);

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
                                            // Code 0 ends the flow with a message dialog. Any
                                            // other code loads the redirect URL, and the loading
                                            // indicator stays up until jsFnCall hides it.
                                            if (response.getCode() == 0) {
                                                hideLoading();
                                                DialogHelper.showDialog(PaymentCreaditCard.this, null, response.getMessage(),
                                                        null, null, null);
                                            } else {
                                                if (webViewReady)
                                                    wv_credit_card.loadUrl(response.getRedirectUrl());
                                            }
                                        }
                                    });
                                }
                            }
                        });
    }

    /**
     * Each icon method sets all three images, so at most one icon appears focused at a time.
     */
    private void showVisaIcon() {
        imv_visa.setImageResource(R.drawable.imv_vissa_focus);
        imv_mastercard.setImageResource(R.drawable.imv_mastercard);
        imv_jcb.setImageResource(R.drawable.imv_jcb);
    }

    private void showMastercardIcon() {
        imv_visa.setImageResource(R.drawable.imv_visa);
        imv_mastercard.setImageResource(R.drawable.imv_mastercard_focus);
        imv_jcb.setImageResource(R.drawable.imv_jcb);
    }

    private void showJcbIcon() {
        imv_visa.setImageResource(R.drawable.imv_visa);
        imv_mastercard.setImageResource(R.drawable.imv_mastercard);
        imv_jcb.setImageResource(R.drawable.imv_jcb_focus);
    }

    private void resetCardIcons() {
        imv_visa.setImageResource(R.drawable.imv_visa);
        imv_mastercard.setImageResource(R.drawable.imv_mastercard);
        imv_jcb.setImageResource(R.drawable.imv_jcb);
    }

    /**
     * Returns true only when both the WebView and its settings exist. JavaScript is enabled so the
     * payment page can call JsHandler.
     */
    private boolean setupWebView() {
        if (wv_credit_card != null) {
            WebSettings webSettings = wv_credit_card.getSettings();
            if (webSettings != null) {
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                wv_credit_card.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // Registers the bridge as "JsHandler" each time the client is asked about
                        // a navigation. Returning the default result lets the WebView load the URL
                        // itself.
                        view.addJavascriptInterface(new PaymentJsHandler(
                                PaymentCreaditCard.this
                        ), "JsHandler");
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                });
                return true;
            }
        }
        return false;
    }

    public class PaymentJsHandler {

        PaymentCreaditCard activity;

        public PaymentJsHandler(PaymentCreaditCard activity) {
            this.activity = activity;
        }

        /**
         * The bridge method is called by page JavaScript off the UI thread, so the work is posted
         * with runOnUiThread. It acts only when the WebView's current URL passes isReturnOrigin. A
         * msg_code of "trans_success" opens the success screen, and any other or missing code
         * opens the result screen. On malformed JSON the loading indicator is already hidden and
         * no screen opens.
         */
        @JavascriptInterface
        public void jsFnCall(final String jsonStr) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (wv_credit_card == null || !isReturnOrigin(wv_credit_card.getUrl())) {
                        return;
                    }
                    hideLoading();
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        final String msgCode = jsonObj.optString("msg_code", "");
                        final String msg = jsonObj.optString("msg", "");

                        if (msgCode.equals("trans_success")) {
                            openCardSuccessActivity();
                        } else {
                            openResultActivity();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Only the scheme and host are compared, ignoring case, so any path or query on the return
     * host passes. A null URL gives false, and a URL with no scheme also gives false because
     * equalsIgnoreCase(null) is false.
     */
    private boolean isReturnOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri expected = Uri.parse(CREDIT_RETURN_URL);
        return expected.getScheme().equalsIgnoreCase(page.getScheme())
                && expected.getHost().equalsIgnoreCase(page.getHost());
    }

    private void openResultActivity() {
        Intent intent = new Intent(this, PaymentResultActivity.class);
        intent.putExtra("PACKAGE_DATA", packageData);
        startActivity(intent);
    }

    private void openCardSuccessActivity() {
        Intent intent = new Intent(this, PaymentCardSuccessActivity.class);
        intent.putExtra("PACKAGE_DATA", packageData);
        startActivity(intent);
    }

    /**
     * Deletes the character before the cursor, which is not always the last one, and then puts the
     * cursor where that character was. At position 0 nothing changes. With "1234-5" and the cursor
     * at 6, the result is "1234-" with the cursor at 5. The shorter text means the watchers add no
     * dash.
     */
    public void deleteLastCharacter(EditText editText) {
        String text = editText.getText().toString();
        int selectionStart = editText.getSelectionStart();
        int nextCursorPosition = selectionStart - 1;
        StringBuilder stringBuilder = new StringBuilder(text);
        if (nextCursorPosition >= 0) {
            stringBuilder.deleteCharAt(nextCursorPosition);
            editText.setText(stringBuilder.toString());
            editText.setSelection(nextCursorPosition);
        }
    }

    /**
     * The first back press hides the custom keyboard, and only the next one leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (ll_keyboard.getVisibility() == View.VISIBLE) {
            ll_keyboard.setVisibility(View.GONE);
        } else {

            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_pay) {
            // Payment needs all three fields to be non-empty and a recognised cardType. Otherwise
            // a dialog is shown and nothing is sent.
            if (edt_cardnumber.getText().toString().equals("") || edt_deadline.getText().toString().equals("") || edt_cvv.getText().toString().equals("")) {
                DialogHelper.showDialog(this, getString(R.string.text_infor), getString(R.string.error_no_input_password),
                        getString(R.string.text_exists), null);
            } else {
                if (!cardType.equals("")) {

                    showLoading();
                    submitPayment();
                } else {
                    DialogHelper.showDialog(this, getString(R.string.text_infor), getString(R.string.error_creditcard_is_invalid),
                            getString(R.string.text_exists), null);
                }
            }
        }
        // Shows the custom keyboard and points it at the tapped field, which becomes the target
        // for its key presses.
        if (view.getId() == R.id.edt_cardnumber || view.getId() == R.id.edt_deadline || view.getId() == R.id.edt_cvv) {
            ll_keyboard.setVisibility(View.VISIBLE);
            ll_keyboard.setEditText((EditText) view);
            ll_keyboard.requestFocus();
        }
        if (view.getId() == R.id.btn_return) {
            finish();
        }
    }

    /**
     * ButterKnife.bind must run before readIntentData, because initViews and bindListeners use the
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_creadit_card);
        ButterKnife.bind(this);
        readIntentData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_BUTTON_Z acts as backspace for whichever input field has focus. The event is
        // still passed on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BUTTON_Z) {
            if (edt_cardnumber.isFocused()) {
                deleteLastCharacter(edt_cardnumber);
            } else if (edt_deadline.isFocused()) {
                deleteLastCharacter(edt_deadline);
            } else if (edt_cvv.isFocused()) {
                deleteLastCharacter(edt_cvv);
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Pays for a package by ATM card through a web page. readPackageData takes the package from the
 * "PACKAGE_DATA" extra, configures wv_onepay, then calls startPayment, which asks the API for a
 * payment URL and loads it. The page reports its outcome through a JavaScript object registered as
 * "JsHandler": the code "trans_success" opens the card success screen, and any other code or
 * unreadable JSON opens the payment result screen, with the same package passed to both. API
 * errors, and any status other than 1, show a dialog whose positive action runs startPayment
 * again.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.BaseActivity;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.PaymentDetailItem;
import common.PaymentResponse;
import common.ResponseCallback;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Màn hình thanh toán bằng thẻ ATM
 */
public class PaymentATMActivity extends BaseActivity {
    /**
     * Bound by ButterKnife in onCreate, before readPackageData uses it.
     */
    @BindView(R.id.wv_onepay)
    WebView wv_onepay;
    /**
     * Set once from the intent. startPayment reads its package and price ids, and both result
     * screens receive it.
     */
    private PaymentDetailItem paymentPackage;

    DialogCallback reloadListener = new DialogCallback() {
        // The positive action retries the whole payment request; the negative action leaves the
        // screen as it is.
        @Override
        public void onPositive() {
            super.onPositive();
            startPayment();
        }

        @Override
        public void onNegative() {
            super.onNegative();
            // do nothing
        }
    };

    DialogCallback successListener = new DialogCallback() {
        // The positive action closes this screen and then opens live TV according to the stored
        // purchase source.
        @Override
        public void onPositive() {
            super.onPositive();
            finish();
            goToLiveTv();
        }
    };

    DialogCallback closeListener = new DialogCallback() {
        // The positive action only closes this screen.
        @Override
        public void onPositive() {
            super.onPositive();
            finish();
        }
    };


    /**
     * Nhận dữ liệu từ màn hình trước
     */
    private void readPackageData() {
        // Setup and payment start only when an intent is present; otherwise nothing is requested.
        if (getIntent() != null) {
            paymentPackage = getIntent().getExtras().getParcelable("PACKAGE_DATA");
            setupWebView();
        }
    }

    /**
     * Khởi tạo webview
     */
    private void setupWebView() {
        // initScreen from BaseActivity runs before the WebView is configured.
        initScreen(this);

        // A payment is requested only if configuration succeeded, so a missing view or missing
        // settings means no request is made.
        if (configureWebView()) {
            startPayment();
        }
    }

    /**
     * Cấu hình webview
     */
    private boolean configureWebView() {
        // Returns false if the view or its settings are null, and true after JavaScript, the
        // client and the key listener are set.
        if (null != wv_onepay) {
            WebSettings webSettings = wv_onepay.getSettings();
            if (null != webSettings) {
                // JavaScript is enabled because the page reports its result by calling the
                // injected bridge.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                wv_onepay.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Each page load shows the loading indicator on start and hides it on
                        // finish.
                        hideLoading();
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        showLoading();
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // The bridge is added when a navigation is intercepted, and the superclass
                        // result is returned so the WebView still decides how to load the URL.
                        view.addJavascriptInterface(new PaymentJsBridge(PaymentATMActivity.this), "JsHandler");
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                });
                wv_onepay.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Back steps through the page history while there is any; otherwise the
                        // listener returns false and the key goes on to the activity.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_BACK:
                                    if (wv_onepay != null && wv_onepay.canGoBack()) {
                                        wv_onepay.goBack();
                                        return true;
                                    }
                            }
                        }
                        return false;
                    }
                });
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Hứng dữ liệu trả về từ lời gọi javascript
     */
    public class PaymentJsBridge {
        /**
         * Kept from the constructor; the methods below call the outer activity's members directly.
         */
        PaymentATMActivity activity;

        public PaymentJsBridge(PaymentATMActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void jsFnCall(String data) {
            JSONObject obj;
            try {
                obj = new JSONObject(data);
                String messageCode = obj.optString("msg_code", "");
                obj.optString("msg_content", "");
                hideLoading();
                // Only the exact code "trans_success" counts as success.
                if(messageCode.equals("trans_success"))
                    goToCardSuccess();
                else
                    goToPaymentResult();
            } catch (JSONException e) {
                // Unparseable data is treated like any failure code and opens the result screen.
                e.printStackTrace();
                goToPaymentResult();
            }

        }
    }

    private void goToLiveTv() {
        // Only two purchase sources lead anywhere, and any other value opens nothing. Both use
        // CLEAR_TOP, so an existing LiveTVActivity in the task is brought forward; the channel
        // case also asks it to start playback.
        if (DataStore.getInstance().getPurchaseSource().equals("BUY_FROM_CHANNEL")) {
            Intent myIntent = new Intent(this, LiveTVActivity.class);
            myIntent.putExtra("PLAY_WHEN_BUY_PACKAGE_SUCCESS", true);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
        } else if (DataStore.getInstance().getPurchaseSource().equals("BUY_FROM_PACKAGE_LIST")) {
            Intent myIntent = new Intent(this, LiveTVActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
        }
    }

    private void goToPaymentResult() {
        // Neither result screen finishes this activity, so going back returns here.
        Intent myIntent = new Intent(this, PaymentResultActivity.class);
        myIntent.putExtra("PACKAGE_DATA", paymentPackage);
        startActivity(myIntent);
    }

    private void goToCardSuccess() {
        Intent myIntent = new Intent(this, PaymentCardSuccessActivity.class);
        myIntent.putExtra("PACKAGE_DATA", paymentPackage);
        startActivity(myIntent);
    }

    public void startPayment() {
        showLoading();
        // The package and price ids are sent as strings, along with a fixed redirect URL.
        RenreTiaApplication.getApiHelper().requestPayment(String.valueOf(paymentPackage.getPackageId()), String.valueOf(paymentPackage.getPriceId()), "https://payment.example/redirect", new ResponseCallback<PaymentResponse>() {
            @Override
            public void onError(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(PaymentATMActivity.this, errorCode, reloadListener);
                        }
                    });

                }
            }

            @Override
            public void onSuccess(final PaymentResponse paymentResponse) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Status 1 loads the returned URL into the WebView. Any other status
                            // shows the server message with reloadListener, so the positive button
                            // retries.
                            if (paymentResponse.getStatus() == 1) {
                                hideLoading();
                                wv_onepay.loadUrl(paymentResponse.getUrl());
                            } else {
                                hideLoading();

                                DialogCallback callback = reloadListener;
                                DialogHelper.showDialog(PaymentATMActivity.this, null, paymentResponse.getMessage(), null, null, callback);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_atm);
        ButterKnife.bind(this);   // ButterKnife Injection

        // Runs after binding, because setup and payment both need wv_onepay.
        readPackageData();
    }
}

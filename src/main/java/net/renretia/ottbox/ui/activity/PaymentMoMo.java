/*
 * Pays for one package through a MoMo web page shown in an embedded WebView. onCreate reads the
 * PACKAGE_DATA item, then shows its description and configures the WebView with JavaScript before
 * wiring the buttons. The pay button calls chargeMomo with the package id, the amount and a fixed
 * charge URL; a successful response carrying a pay URL loads that page. The page reports its
 * outcome through the JsHandler bridge, whose jsFnCall opens the success or result screen and
 * hides the WebView.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import common.BaseActivity;
import common.DialogCallback;
import common.DialogHelper;
import common.ImageLoader;
import common.PaymentResponse;
import common.PaymentDetailItem;
import common.ResponseCallback;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMoMo extends BaseActivity {

    @BindView(R.id.tv_packagedes)
    TextView tv_packagedes;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;

    @BindView(R.id.wv_momo)
    WebView wv_momo;

    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.btn_return)
    Button btn_return;

    private PaymentDetailItem packageData;
    /**
     * True only when configureWebView found the WebView and its settings; submitCharge loads the
     * pay URL only when this is set.
     */
    boolean webViewReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_momo);
        ButterKnife.bind(this);
        loadPackageData();
    }

    private void loadPackageData() {
        // Without an intent nothing is set up, and the buttons get no listeners.
        if (getIntent() != null) {
            packageData = (PaymentDetailItem) getIntent().getExtras().getParcelable("PACKAGE_DATA");
            setupView();
            setupButtons();
        }
    }

    private void setupButtons() {
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading stays visible until a charge callback or jsFnCall hides it.
                showLoading();
                submitCharge();
            }
        });
        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void submitCharge() {
        // The id and amount are sent as decimal strings, e.g. package 12 priced 50000 gives "12"
        // and "50000". Both callbacks skip all UI work once isActivityAlive is false, and
        // otherwise run on the UI thread.
        RenreTiaApplication.getApiHelper().chargeMomo(String.valueOf(packageData.getPackageId()), String.valueOf(packageData.getAmount()),"http://media.example/momo/mobile/charge", new ResponseCallback<PaymentResponse>() {
            @Override
            public void onError(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(PaymentMoMo.this, errorCode, null);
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
                            // Status 1 with a non-empty pay URL shows the web page, and status 1
                            // with an empty URL offers a retry through errorListener. Any other
                            // status shows the server message without a retry.
                            if (response.getStatus() == 1) {
                                hideLoading();
                                if (!response.getPayUrl().equalsIgnoreCase("")) {
                                    // loadUrl runs only if the WebView was configured, but the
                                    // visibility is set either way.
                                    if (webViewReady)
                                        wv_momo.loadUrl(response.getPayUrl());
                                    wv_momo.setVisibility(View.VISIBLE);
                                } else
                                    DialogHelper.showDialog(PaymentMoMo.this, null, getString(R.string.error_no_data), null, null, errorListener);
                            } else {
                                hideLoading();
                                DialogHelper.showDialog(PaymentMoMo.this, null, response.getMessage(), null, null, null);
                            }
                        }
                    });
                }
            }
        });
    }

    private void setupView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ImageLoader.load(iv_background, R.drawable.bg_application_activity);
        tv_packagedes.setText(packageData.getDescription());
        webViewReady = configureWebView();
        initScreen(PaymentMoMo.this);
    }

    /**
     * Returns false without installing the client when the WebView or its settings are missing.
     * Otherwise it enables JavaScript, including opening windows, and installs a client that
     * registers the bridge.
     */
    private boolean configureWebView() {
        boolean success = false;
        if (wv_momo != null) {
            WebSettings webSettings = wv_momo.getSettings();

            if (webSettings != null) {
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                success = true;
            } else return false;
        } else {
            return false;
        }
        wv_momo.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The payment page reports the transaction result through JsHandler.jsFnCall
                view.addJavascriptInterface(new MomoJsHandler(PaymentMoMo.this), "JsHandler");
                // Returning the default result leaves the loading of the URL to the WebView
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        return success;
    }

    /**
     * Positive sends the same charge again through submitCharge.
     */
    DialogCallback errorListener = new DialogCallback() {

        @Override
        public void onPositiveClick() {
            submitCharge();
        }
    };

    /**
     * Both result screens receive the item as read from the intent, under PACKAGE_DATA.
     */
    private void openResultScreen() {
        Intent it = new Intent(PaymentMoMo.this, PaymentResultActivity.class);
        it.putExtra("PACKAGE_DATA", packageData);
        startActivity(it);
    }

    private void openCardSuccess() {
        Intent it = new Intent(PaymentMoMo.this, PaymentCardSuccessActivity.class);
        it.putExtra("PACKAGE_DATA", packageData);
        startActivity(it);
    }

    /**
     * Declared as an inner class, so jsFnCall reaches the activity's fields and methods directly.
     */
    public class MomoJsHandler {
        PaymentMoMo host;

        public MomoJsHandler(PaymentMoMo host) {
            this.host = host;
        }

        @JavascriptInterface
        public void jsFnCall(String result) {
            hideLoading();
            try {
                JSONObject obj = new JSONObject(result);
                String msg_code = obj.optString("msg_code", "");
                obj.optString("msg", "");
                // Only msg_code "trans_success" counts as success: {"msg_code":"trans_success"}
                // opens the card success screen. Any other code, or a missing one read as "",
                // opens the result screen.
                if (msg_code.equals("trans_success")) {
                    openCardSuccess();
                } else {
                    openResultScreen();
                }
                wv_momo.setVisibility(View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }
}

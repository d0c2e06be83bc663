/*
 * Runs the prepaid-card payment screen for one package: it reads the package passed in the intent,
 * fetches card providers into a single-row grid, lets the user type a card code and serial through
 * an on-screen keyboard, and submits a card payment. onCreate fixes the order: the package is read
 * before the title needs it, and initViews creates the adapter and request object before
 * loadProviders and setListeners use them. Network callbacks check that the activity is alive and
 * move to the UI thread before touching views. The fields selectedProvider, cardRequest and
 * packageData carry state through provider loading, validation, submission and the next screen.
 */
package net.renretia.ottbox.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import common.BaseActivity;
import common.CardRequest;
import common.DialogCallback;
import common.ImageLoader;
import common.ItemClickListener;
import common.Navigator;
import common.PaymentDetailItem;
import common.PaymentProviderItem;
import common.PaymentResponse;
import common.ResponseCallback;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.PaymentProvidersAdaper;
import net.renretia.ottbox.ui.view.KeyboardCustomLayout;

public class PaymentCardActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.hgv_payment_card)
    HorizontalGridView hgv_payment_card;
    @BindView(R.id.edt_code_card)
    EditText edt_code_card;
    @BindView(R.id.edt_seri_card)
    EditText edt_seri_card;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.tv_message_error)
    TextView tv_message_error;
    @BindView(R.id.tv_title_card)
    TextView tv_title_card;
    @BindView(R.id.tv_bottom_card)
    TextView tv_bottom_card;
    @BindView(R.id.ll_keyboard)
    KeyboardCustomLayout ll_keyboard;
    @BindView(R.id.activity_payment_card)
    RelativeLayout activity_payment_card;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    /**
     * Created in initViews; showProviders fills it and setListeners hooks its clicks, so both rely
     * on initViews having run first.
     */
    PaymentProvidersAdaper adapter;
    /**
     * Package being paid for, read from the intent extra PACKAGE_DATA; its package id goes into
     * the request, and the whole item is forwarded to the next screen.
     */
    PaymentDetailItem packageData;
    /**
     * Shown when the intent is missing: retry reloads the providers, and close opens the home
     * destination.
     */
    DialogCallback noDataErrorListener = new DialogCallback() {
        @Override
        public void onRetry() {
            super.onRetry();
            loadProviders();
        }

        @Override
        public void onClose() {
            super.onClose();
            Navigator.open(PaymentCardActivity.this, Navigator.Destination.HOME, null);
        }
    };
    /**
     * Used for payment failures; its retry reloads the provider list rather than resubmitting the
     * card.
     */
    DialogCallback paymentErrorListener = new DialogCallback() {
        @Override
        public void onRetry() {
            super.onRetry();
            loadProviders();
        }

        @Override
        public void onClose() {
            super.onClose();
            Navigator.open(PaymentCardActivity.this, Navigator.Destination.HOME, null);
        }
    };
    /**
     * Used when providers fail to load or come back empty; retry starts another provider request.
     */
    DialogCallback providerErrorListener = new DialogCallback() {
        @Override
        public void onRetry() {
            super.onRetry();
            loadProviders();
        }

        @Override
        public void onClose() {
            super.onClose();
            Navigator.open(PaymentCardActivity.this, Navigator.Destination.HOME, null);
        }
    };
    /**
     * Created once in initViews and refilled by validateInput before each submit.
     */
    private CardRequest cardRequest;
    /**
     * Set to the first provider when the list is shown and replaced on grid item clicks;
     * validateInput reads its code.
     */
    private PaymentProviderItem selectedProvider;

    public PaymentCardActivity() {
        super(false);
    }

    /**
     * Binds a non-empty provider list to the grid as one centred row and preselects position 0,
     * setting selectedProvider to match so a payment can go ahead without any grid click. An empty
     * list shows the no-internet dialog instead; any exception is printed and swallowed, leaving
     * the screen as it was.
     */
    private void showProviders(ArrayList<PaymentProviderItem> mProviders) {
        try {
            if (mProviders.size() > 0 && hgv_payment_card != null) {
                adapter.setItems(mProviders);
                hgv_payment_card.setAdapter(adapter);
                hgv_payment_card.setNumRows(1);
                hgv_payment_card.setGravity(Gravity.CENTER);
                hgv_payment_card.setSelectedPosition(0);
                selectedProvider = mProviders.get(0);
                hideLoading();
            } else {
                hideLoading();
                showErrorDialog(this, R.string.error_no_internet, providerErrorListener);
                setTouchEnabled(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_card);
        ButterKnife.bind(this);
        readPackageData();
        disableSoftInput();
        showTitle();
        initViews();
        loadProviders();
        setListeners();
    }

    /**
     * setShowSoftInputOnFocus exists from API 21, hence the annotation; with it off, text reaches
     * both fields only through ll_keyboard.
     */
    @TargetApi(21)
    private void disableSoftInput() {
        edt_code_card.setShowSoftInputOnFocus(false);
        edt_seri_card.setShowSoftInputOnFocus(false);
    }

    /**
     * Focus starts on the serial field; the adapter and the card request must exist before the
     * provider callback and setListeners use them.
     */
    private void initViews() {
        initScreen(PaymentCardActivity.this);
        ImageLoader.load(iv_background, R.drawable.image_bg_start);
        edt_seri_card.requestFocus();
        adapter = new PaymentProvidersAdaper(this);
        cardRequest = new CardRequest();
    }

    /**
     * Builds an HTML title that names the package in the pink colour resource and gives the face
     * value the card must carry; nothing is set when packageData is null.
     */
    private void showTitle() {
        if (packageData != null) {
            tv_title_card.setText(Html.fromHtml("Quý khách đang thanh toán cho gói kênh <font color='" + getResources().getColor(R.color.colorPink) + "'>" + packageData.getPackageName() + "</font><br /> " +
                    "Vui lòng nhập thẻ có mệnh giá " + packageData.getFaceValue() + " vào bên dưới"));
        }
    }

    /**
     * Takes the package from the PACKAGE_DATA extra; with no intent, an error dialog offers retry
     * or home. Errors are printed, not rethrown.
     */
    private void readPackageData() {
        try {
            if (getIntent() != null) {
                packageData = getIntent().getParcelableExtra("PACKAGE_DATA");
            } else {
                hideLoading();
                showErrorDialog(this, R.string.error_no_data, noDataErrorListener);
                setTouchEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales a view with the scale_out animation when it gains focus and with scale_in when it
     * loses focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_out));
        } else {
            v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_in));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Highlight the edited field and hide the hint while the on-screen keyboard has focus
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ll_keyboard.getFocusedChild() != null) {
                if (ll_keyboard.editText != null)
                    ll_keyboard.editText.setBackgroundResource(R.drawable.edittext_radius_select);
                tv_bottom_card.setVisibility(View.GONE);
            } else {
                if (ll_keyboard.editText != null)
                    ll_keyboard.editText.setBackgroundResource(R.drawable.edittext_positive_negative_input);
                tv_bottom_card.setVisibility(View.VISIBLE);
            }
        } if (keyCode == KeyEvent.KEYCODE_CLEAR){
            ll_keyboard.deleteCharacter(ll_keyboard.editText);
        }
        // Always hands the event to the superclass, so default key handling such as back still
        // runs.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends cardRequest as filled by validateInput. A result code of 1 opens the success screen;
     * any other code copies the server message into packageData's face value so that the result
     * screen shows it. Errors show a dialog with the server code.
     */
    private void submitPayment() {
        showLoading();
        RenreTiaApplication.getApiHelper().payByCard(cardRequest, new ResponseCallback<PaymentResponse>() {
            @Override
            public void onError(final int code) {
                // Skips UI work when the activity is gone, then posts to the UI thread, because
                // Android views may only be touched there.
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(PaymentCardActivity.this, code, paymentErrorListener);
                            setTouchEnabled(true);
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
                            if (response.getResultCode() == 1) {
                                openSuccessActivity();
                            } else {
                                // Overwrites the package face value with the message; packageData
                                // then carries that text to PaymentResultActivity.
                                packageData.setFaceValue(response.getMessage());
                                openResultActivity();
                            }
                            hideLoading();
                            setTouchEnabled(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows loading and fetches providers; a null or empty list and any error both end in the
     * provider error dialog, whose retry calls this method again.
     */
    private void loadProviders() {
        showLoading();
        RenreTiaApplication.getApiHelper().loadPaymentProviders(new ResponseCallback<ArrayList<PaymentProviderItem>>() {
            @Override
            public void onError(final int code) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(PaymentCardActivity.this, code, providerErrorListener);
                            setTouchEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<PaymentProviderItem> providers) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (providers != null && providers.size() > 0) {
                                showProviders(providers);
                            } else {
                                showErrorDialog(PaymentCardActivity.this, R.string.error_no_data, providerErrorListener);
                            }
                            hideLoading();
                            setTouchEnabled(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Must run after initViews, because adapter has to exist before setListener is called on it.
     */
    private void setListeners() {
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The error text is cleared only after a request has started; invalid input keeps
                // the message that validateInput set.
                try {
                    if (validateInput()) {
                        submitPayment();
                        tv_message_error.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // A grid click replaces the default first-provider selection.
                selectedProvider = (PaymentProviderItem) adapter.getItem(pos);
            }
        });
        edt_code_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Points the custom keyboard at this field, shows it and moves focus into it,
                // hiding the bottom hint while typing; a click on the serial field does the same
                // for that field.
                edt_code_card.setBackgroundResource(R.drawable.edittext_radius_select);
                ll_keyboard.setEditText(edt_code_card);
                ll_keyboard.setVisibility(View.VISIBLE);
                ll_keyboard.requestFocus();
                tv_bottom_card.setVisibility(View.GONE);
                edt_code_card.setCursorVisible(true);
            }
        });
        edt_code_card.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Shows the hint only when focus reached the field while the keyboard holds no
                // focus; losing focus keeps the cursor visible.
                if (hasFocus) {
                    if (ll_keyboard.getFocusedChild() == null) {
                        tv_bottom_card.setVisibility(View.VISIBLE);
                    }
                } else {
                    edt_code_card.setCursorVisible(true);
                }
            }
        });
        edt_seri_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_seri_card.setBackgroundResource(R.drawable.edittext_radius_select);
                ll_keyboard.setEditText(edt_seri_card);
                ll_keyboard.setVisibility(View.VISIBLE);
                ll_keyboard.requestFocus();
                tv_bottom_card.setVisibility(View.GONE);
            }
        });
        edt_seri_card.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (ll_keyboard.getFocusedChild() == null) {
                        tv_bottom_card.setVisibility(View.VISIBLE);
                    }
                } else {
                    edt_seri_card.setCursorVisible(true);
                }
            }
        });
    }

    /**
     * Both next screens receive packageData under the same PACKAGE_DATA key this activity reads it
     * from.
     */
    private void openResultActivity() {
        Intent intent = new Intent(this, PaymentResultActivity.class);
        intent.putExtra("PACKAGE_DATA", packageData);
        startActivity(intent);
    }

    private void openSuccessActivity() {
        Intent intent = new Intent(this, PaymentCardSuccessActivity.class);
        intent.putExtra("PACKAGE_DATA", packageData);
        startActivity(intent);
    }

    /**
     * Checks the card code, then the serial, then the provider code, and stops at the first empty
     * one: with both fields empty, only the card-code message appears and focus moves to the code
     * field. An empty provider code also reloads the providers. When all three are present it
     * fills cardRequest, lowercasing serial and code so that AB12 becomes ab12, turns the numeric
     * package id into a string, and returns true.
     */
    public boolean validateInput() {
        boolean isValidInput = false;
        if (TextUtils.isEmpty(edt_code_card.getText().toString())) {
            tv_message_error.setText(getResources().getText(R.string.text_message_card_code));
            edt_code_card.requestFocus();
        } else if (TextUtils.isEmpty(edt_seri_card.getText().toString())) {
            tv_message_error.setText(getResources().getText(R.string.text_message_card_seri));
            edt_seri_card.requestFocus();
        } else if (TextUtils.isEmpty(selectedProvider.getCode())) {
            tv_message_error.setText(getResources().getText(R.string.text_message_provider_input));
            loadProviders();
        } else {
            cardRequest.setProvider(selectedProvider.getCode());
            cardRequest.setSerial(edt_seri_card.getText().toString().toLowerCase());
            cardRequest.setCode(edt_code_card.getText().toString().toLowerCase());
            cardRequest.setPackageId(String.valueOf(packageData.getPackageId()));
            isValidInput = true;
        }
        return isValidInput;
    }
}

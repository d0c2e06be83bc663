/*
 * Lets the user pick how to pay for one package, received as the PACKAGE_DATA extra, and forwards
 * that same item to the screen for the chosen method. onCreate binds the views, then readIntent
 * builds the method list from the item's payment-method codes. initViews hands that list to the
 * adapter and setupGrid sizes the grid by its length, so readIntent must run before both. A click
 * maps its grid position back into the same list and chooses the next activity by method code.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import common.BaseActivity;
import common.DialogCallback;
import common.ImageLoader;
import common.ItemClickListener;
import common.Navigator;
import common.PaymentMethodItem;
import common.PaymentDetailItem;
import common.ScreenUtils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.PaymentMethodAdapter;

public class PaymentMethodActivity extends BaseActivity {
    public PaymentMethodActivity() {
        super(false);
    }
    @BindView(R.id.tv_title_payment_method)
    TextView tv_title_payment_method;

    @BindView(R.id.hgv_payment_method)
    HorizontalGridView hgv_payment_method;

    @BindView(R.id.btn_goback)
    Button btn_goback;

    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;

    /**
     * Built by buildMethodList. The adapter and openPaymentScreen both index into it, so grid
     * positions match list indices.
     */
    private ArrayList<PaymentMethodItem> methods;

    private PaymentMethodAdapter adapter;

    private PaymentDetailItem packageData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);
        ButterKnife.bind(this);
        readIntent();
        initViews();
        bindTitle();
        setupGrid();
        setupListeners();
    }


    private void initViews() {
        initScreen(PaymentMethodActivity.this);
        ImageLoader.load(iv_background, R.drawable.image_bg_start);
        adapter = new PaymentMethodAdapter(this, methods);
    }

    private void readIntent() {
        if (getIntent() != null) {
            // Reads the item that PaymentDetailActivity puts under PACKAGE_DATA; buildMethodList
            // then iterates its payment-method codes.
            packageData = (PaymentDetailItem) getIntent().getExtras().getParcelable("PACKAGE_DATA");
            buildMethodList();
        } else {
            // Without an intent no list is built, and an error dialog is shown instead.
            hideLoading();
            showErrorDialog(PaymentMethodActivity.this, R.string.error_no_data, errorListener);
            setTouchEnabled(true);
        }
    }

    /**
     * Keeps every code except sohapay and sms, compared case-insensitively, in input order: the
     * codes card, SMS and momo_walle yield two items, card and momo_walle.
     */
    private void buildMethodList() {
        methods = new ArrayList<>();
        for (String item : packageData.getPaymentMethods()) {
            if (!item.equalsIgnoreCase("sohapay") && !item.equalsIgnoreCase("sms")) {
                PaymentMethodItem it = new PaymentMethodItem();
                it.setCode(item);
                methods.add(it);
            }
        }
    }

    private void bindTitle() {
        tv_title_payment_method.setText(getResources().getText(R.string.text_title_payment_method));
    }

    private void setupGrid() {
        // Loading is shown and hidden within this call because the list is already local.
        showLoading();
        hgv_payment_method.setAdapter(adapter);
        hgv_payment_method.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_BOTH_EDGE);
        hgv_payment_method.setNumRows(1);
        if (ScreenUtils.screenWidth == 0) {
            ScreenUtils.screenWidth = getResources().getDisplayMetrics().widthPixels;
        }
        // The width is one _120sdp cell per method, capped at the screen width: with 240 px cells,
        // 3 methods make the grid 720 px wide, centered.
        int width = (int) getResources().getDimension(R.dimen._120sdp) * methods.size();
        if (width >= ScreenUtils.screenWidth) {
            width = ScreenUtils.screenWidth;
        }
        hgv_payment_method.setLayoutParams(new LinearLayout.LayoutParams(width , (int) getResources().getDimension(R.dimen._100sdp)));
        hgv_payment_method.setGravity(Gravity.CENTER);
        hgv_payment_method.setSelectedPosition(0);
        hideLoading();
    }

    private void setupListeners() {
        btn_goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setListener(new ItemClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                // packageData is null only when no intent was read; the dialog then lets the user
                // close this screen or go home.
                if (packageData != null) {
                    openPaymentScreen(position);
                } else {
                    hideLoading();
                    showErrorDialog(PaymentMethodActivity.this, R.string.error_no_data, errorListener);
                    setTouchEnabled(true);
                }
            }
        });
    }

    /**
     * Positive closes this screen instead of retrying, since there is nothing to reload here;
     * negative opens the home screen.
     */
    DialogCallback errorListener = new DialogCallback() {

        @Override
        public void onPositiveClick() {
            super.onPositiveClick();
            finish();
        }

        @Override
        public void onNegativeClick() {
            super.onNegativeClick();
            Navigator.open(PaymentMethodActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Codes are matched case-insensitively. The sohapay and sms branches do nothing, and
     * buildMethodList has already removed both codes; any other unknown code is ignored too.
     */
    private void openPaymentScreen(int position) {
        if (methods.get(position).getCode().equalsIgnoreCase("card")) {
            openCardScreen();
        } else if (methods.get(position).getCode().equalsIgnoreCase("giftcode")) {
            openPromotionScreen();
        } else if (methods.get(position).getCode().equalsIgnoreCase("vtbank")) {
            openCreditCardScreen();
        } else if (methods.get(position).getCode().equalsIgnoreCase("onepay")) {
            openAtmScreen();
        } else if (methods.get(position).getCode().equalsIgnoreCase("sohapay")) {
        } else if (methods.get(position).getCode().equalsIgnoreCase("sms")) {
        } else if (methods.get(position).getCode().equalsIgnoreCase("momo_walle")) {
            openMomoScreen();
        }

    }

    /**
     * Each opener passes the package item unchanged under PACKAGE_DATA to its payment screen.
     */
    private void openCardScreen() {
        Intent intent = new Intent(this, PaymentCardActivity.class);
        intent.putExtra("PACKAGE_DATA", packageData);
        startActivity(intent);
    }

    private void openPromotionScreen() {
        Intent intent = new Intent(this, PaymentPromotionActivity.class);
        intent.putExtra("PACKAGE_DATA", packageData);
        startActivity(intent);
    }

    private void openAtmScreen() {
        Intent intent = new Intent(this, PaymentATMActivity.class);
        intent.putExtra("PACKAGE_DATA", packageData);
        startActivity(intent);
    }

    private void openCreditCardScreen() {
        Intent intent = new Intent(this, PaymentCreaditCard.class);
        intent.putExtra("PACKAGE_DATA", packageData);
        startActivity(intent);
    }
    private void openMomoScreen() {
        Intent intent = new Intent(this, PaymentMoMo.class);
        intent.putExtra("PACKAGE_DATA", packageData);
        startActivity(intent);
    }
}

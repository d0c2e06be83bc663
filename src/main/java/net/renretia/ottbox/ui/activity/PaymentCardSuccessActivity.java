/*
 * Shows the confirmation screen after a card payment succeeds and routes the user onward. onCreate
 * reads the package from the intent extra PACKAGE_DATA, fills the titles, amount and content name
 * from it, focuses the continue button and then attaches its click handler. The click handler
 * picks the destination from the purchase source kept in DataStore, and does nothing when that
 * value matches none of the known sources.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import common.BaseActivity;
import common.DataStore;
import common.DialogCallback;
import common.ImageLoader;
import common.PaymentDetailItem;

import net.renretia.ottbox.R;

public class PaymentCardSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title_result)
    TextView tv_title_result;
    @BindView(R.id.tv_title_result_info)
    TextView tv_title_result_info;
    @BindView(R.id.imgv_result)
    ImageView imgv_result;
    @BindView(R.id.btn_card_success)
    Button btn_card_success;
    @BindView(R.id.tv_content_amount)
    TextView tv_content_amount;
    @BindView(R.id.tv_content_name)
    TextView tv_content_name;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    /**
     * Filled by readPackageData; showResultInfo reads its name, face value, price and content
     * name.
     */
    private PaymentDetailItem packageData;

    /**
     * Given to the error dialog when the intent is missing: retry re-attaches the continue click
     * handler, and close finishes this screen.
     */
    DialogCallback successNavigationListener = new DialogCallback() {
        @Override
        public void onRetry() {
            super.onRetry();
            setupButtonClick();
        }

        @Override
        public void onClose() {
            super.onClose();
            finish();
        }
    };

    public PaymentCardSuccessActivity() {
        super(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_card_success);
        ButterKnife.bind(this);
        readPackageData();
        setupView();
        setupButtonClick();
    }

    private void setupView() {
        ImageLoader.load(iv_background, R.drawable.image_bg_start);
        showResultInfo();
        btn_card_success.requestFocus();
    }

    /**
     * The amount reads 0 VND when the face value is empty or the price is 0; otherwise the face
     * value text is shown as it is. Only missing-resource errors are caught here.
     */
    private void showResultInfo() {
        try {
            tv_title_result.setText(getResources().getText(R.string.text_title_payment_success));
            tv_title_result_info.setText("Bạn vừa kích hoạt thành công " + packageData.getPackageName());
            if(packageData.getFaceValue().equals("") || packageData.getPrice() == 0){
                tv_content_amount.setText("0 VND");
            } else {
                tv_content_amount.setText(packageData.getFaceValue());
            }
            tv_content_name.setText(packageData.getContentName());
            imgv_result.setBackgroundResource(R.drawable.image_two);
            btn_card_success.setText(getResources().getText(R.string.text_continues));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    // Leaving this screen is only possible through the continue button
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Reads the extra through the intent's extras Bundle; a missing intent shows an error dialog,
     * and other exceptions are printed.
     */
    private void readPackageData() {
        try {
            if (getIntent() != null) {
                packageData = getIntent().getExtras().getParcelable("PACKAGE_DATA");
            } else {
                hideLoading();
                showErrorDialog(this, R.string.error_code_no_data, successNavigationListener);
                setTouchEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each known purchase source opens its screen with FLAG_ACTIVITY_CLEAR_TOP, so an instance
     * already in the task comes back and the activities above it are finished. The channel source
     * and both VOD sources also pass a true PLAY_WHEN_BUY extra; both setting sources go to
     * SettingActivity.
     */
    private void setupButtonClick() {
        btn_card_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataStore.getInstance().getPurchaseSource().equals("BUY_FROM_CHANNEL")) {
                    Intent intent = new Intent(PaymentCardSuccessActivity.this, LiveTVActivity.class);
                    intent.putExtra("PLAY_WHEN_BUY_PACKAGE_SUCCESS", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (DataStore.getInstance().getPurchaseSource().equals("BUY_FROM_PACKAGE_LIST")) {
                    Intent intent = new Intent(PaymentCardSuccessActivity.this, LiveTVActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (DataStore.getInstance().getPurchaseSource().equals("BUY_FROM_VOD")) {
                    Intent intent = new Intent(PaymentCardSuccessActivity.this, VODDetailsActivity.class);
                    intent.putExtra("PLAY_WHEN_BUY_VOD_SUCCESS", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (DataStore.getInstance().getPurchaseSource().equals("BUY_FROM_VOD_DANET")) {
                    Intent intent = new Intent(PaymentCardSuccessActivity.this, VODDanetDetailsActivity.class);
                    intent.putExtra("PLAY_WHEN_BUY_VOD_SUCCESS", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (DataStore.getInstance().getPurchaseSource().equals("BUY_FROM_SETTING_EXTENT_PACKAGE")) {
                    Intent intent = new Intent(PaymentCardSuccessActivity.this, SettingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (DataStore.getInstance().getPurchaseSource().equals("BUY_FROM_SETTING_INTRODUCE_LIST_PACKAGE")) {
                    Intent intent = new Intent(PaymentCardSuccessActivity.this, SettingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
    }

}

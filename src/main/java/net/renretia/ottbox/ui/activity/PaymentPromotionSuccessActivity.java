/*
 * Confirms that a promotion code was applied to the package that PaymentPromotionActivity passes
 * as "PACKAGE_DATA". onCreate reads the package, fills the title, message, amount, name and image
 * from it, focuses the single button and wires it to close the screen. If no package arrives, an
 * error dialog appears instead, and the views keep their layout defaults.
 */
package net.renretia.ottbox.ui.activity;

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
import common.DialogCallback;
import common.ImageLoader;
import common.Navigator;
import common.PaymentDetailItem;

import net.renretia.ottbox.R;

public class PaymentPromotionSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title_result)
    TextView tv_title_result;
    @BindView(R.id.tv_title_result_info)
    TextView tv_title_result_info;
    @BindView(R.id.imgv_result)
    ImageView imgv_result;
    @BindView(R.id.btn_promotion_success)
    Button btn_promotion_success;
    @BindView(R.id.tv_content_amount)
    TextView tv_content_amount;
    @BindView(R.id.tv_content_name)
    TextView tv_content_name;

    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;

    private PaymentDetailItem packageData;

    /**
     * Here confirm goes home and cancel closes the screen, the reverse of finishListener in the
     * other two payment screens.
     */
    DialogCallback homeListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            Navigator.open(PaymentPromotionSuccessActivity.this, Navigator.Destination.HOME, null);

        }

        @Override
        public void onCancel() {
            super.onCancel();
            finish();

        }
    };

    public PaymentPromotionSuccessActivity() {
        super(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_promotion_success);
        ButterKnife.bind(this);
        readPackageData();
        initViews();
        setupListeners();
    }

    private void initViews() {
        ImageLoader.load(iv_background, R.drawable.image_bg_start);
        showResultInfo();
        // The button takes focus so a remote's center key closes the screen at once.
        btn_promotion_success.requestFocus();
    }

    private void showResultInfo() {
        if (packageData == null) {
            return;
        }
        // Only missing resources are caught; if one is missing, the texts set before it remain and
        // the rest keep their layout defaults.
        try {
            tv_title_result.setText(getResources().getText(R.string.text_title_payment_success));
            // The package name is appended to a fixed confirmation sentence.
            tv_title_result_info.setText("Nạp mã khuyến mãi thành công cho gói " + packageData.getPackageName());
            tv_content_amount.setText(packageData.getAmountText());
            // Upper-cased with the default locale.
            tv_content_name.setText(packageData.getPackageName().toUpperCase());
            imgv_result.setBackgroundResource(R.drawable.image_two);
            btn_promotion_success.setText(getResources().getText(R.string.text_continues));

        } catch (Resources.NotFoundException ex) {
            ex.printStackTrace();
        }
    }


    private void readPackageData() {
        try {
            // The key matches the one PaymentPromotionActivity uses when starting this screen.
            if (getIntent() != null && getIntent().getExtras() != null) {
                packageData = getIntent().getExtras().getParcelable("PACKAGE_DATA");
            }
            // Checked outside the extras test, so both absent extras and an absent key lead to the
            // dialog.
            if (packageData == null) {
                hideLoading();
                showErrorDialog(this, R.string.error_code_no_data, homeListener);
                setTouchEnabled(false);
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so onCreate still goes on to initViews.
            e.printStackTrace();
        }

    }

    private void setupListeners() {

        btn_promotion_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing returns to whatever lies below in the back stack, since the code entry
                // screen finished itself before opening this one.
                finish();
            }
        });

    }


}

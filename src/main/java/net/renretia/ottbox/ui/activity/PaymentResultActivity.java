/*
 * Shows that a promotion code was rejected for the package in "PACKAGE_DATA", using the failure
 * message PaymentPromotionActivity stored on it from the server response. onCreate reads the
 * package and then sets a failed title, the message in pink, a failure image and a go-back label,
 * and it blanks the amount and name fields. The single button closes this screen, which returns to
 * the code entry screen still open beneath it.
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

public class PaymentResultActivity extends BaseActivity {

    @BindView(R.id.tv_title_result_info)
    TextView tv_title_result_info;
    @BindView(R.id.tv_title_result)
    TextView tv_title_result;
    @BindView(R.id.imgv_result)
    ImageView imgv_result;
    @BindView(R.id.btn_result)
    Button btn_result;
    @BindView(R.id.tv_content_amount)
    TextView tv_content_amount;
    @BindView(R.id.tv_content_name)
    TextView tv_content_name;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;

    /**
     * Stays null when the intent carries no package, in which case showFailureInfo is skipped.
     */
    PaymentDetailItem packageData = null;


    /**
     * Used for the missing-data error: confirm closes this screen, cancel goes home.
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
            Navigator.open(PaymentResultActivity.this, Navigator.Destination.HOME, null);

        }
    };

    public PaymentResultActivity() {
        super(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);
        ButterKnife.bind(this);
        readPackageData();
        initViews();
        setupListeners();
    }

    private void initViews() {
        ImageLoader.load(iv_background, R.drawable.image_bg_start);
        // Without a package the layout defaults remain, and readPackageData has already shown the
        // error dialog.
        if (packageData != null) {
            showFailureInfo();
        }
    }

    private void showFailureInfo() {
        try {
            tv_title_result.setText(getResources().getText(R.string.text_title_payment_failed));
            // A null server message displays as empty text, since TextView treats null as an empty
            // string.
            tv_title_result_info.setText(packageData.getFailureMessage());
            tv_title_result_info.setTextColor(getResources().getColor(R.color.colorPink));
            // The amount and name are blanked because a failure carries no result to show.
            tv_content_amount.setText("");
            tv_content_name.setText("");
            imgv_result.setBackground(getResources().getDrawable(R.drawable.image_payment_fail));
            btn_result.setText(getResources().getText(R.string.text_goback));


        } catch (Resources.NotFoundException ex) {
            ex.printStackTrace();
        }
    }


    private void readPackageData() {
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                packageData = (PaymentDetailItem) getIntent().getExtras().getParcelable("PACKAGE_DATA");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Checked after the try, so the dialog also appears when reading threw an exception.
        if (packageData == null) {
            hideLoading();
            showErrorDialog(this, R.string.error_no_data, finishListener);
            setTouchEnabled(false);
        }

    }

    private void setupListeners() {
        btn_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the code entry screen, which did not finish on failure, so the user
                // can type another code.
                finish();
            }
        });

    }

}

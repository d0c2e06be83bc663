/*
 * Shows the packages of one category, chosen by the TYPE_PACKAGE extra, as a single-row horizontal
 * grid and routes a picked package to purchase. onCreate reads the extras first. With the TVOD
 * flag it skips its own layout, fetches the categories, opens the payment-method screen for the
 * first package and then finishes. Otherwise it binds views, sets the title and HTML description,
 * and fetches the categories; loadPackages hands the result to showPackageList, which fills the
 * packages field that the click listener later reads. Some packages are bought here through
 * buyPackage, and the rest go on to PaymentMethodActivity with the item passed as the PACKAGE_DATA
 * extra.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.text.Html;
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
import common.ChannelTypeFormatter;
import common.DialogCallback;
import common.DialogHelper;
import common.ImageLoader;
import common.ItemClickListener;
import common.Navigator;
import common.PackageCategory;
import common.PaymentDetailItem;
import common.PaymentResponse;
import common.ResponseCallback;
import common.ScreenUtils;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.PaymentDetailAdapter;

public class PaymentDetailActivity extends BaseActivity {
    public PaymentDetailActivity() {
        super(false);
    }

    @BindView(R.id.tv_title_payment_detail)
    TextView tv_title_payment_detail;

    @BindView(R.id.hgv_payment_detail)
    HorizontalGridView hgv_payment_detail;

    @BindView(R.id.btn_goback)
    Button btn_goback;

    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;

    @BindView(R.id.tv_des)
    TextView tv_des;

    /**
     * Created only in initViews, so it stays null on the TVOD path, which never shows the grid.
     */
    PaymentDetailAdapter adapter;

    /**
     * readIntent replaces these defaults with the extras before any other method reads them;
     * getStringExtra yields null for a missing extra.
     */
    private String packageType = "vtvcab";
    private String description = "";
    private boolean isTvod = false;
    /**
     * Set by showPackageList from the category whose type matches, and null until the first
     * successful load. The grid click listener indexes it by position, so the grid and this list
     * share indices.
     */
    private ArrayList<PaymentDetailItem> packages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent must run first because isTvod picks the branch, and packageType feeds both
        // branches.
        readIntent();
        // The TVOD path never calls setContentView or ButterKnife.bind, so the bound view fields
        // stay null; the TVOD branch of showPackageList touches none of them.
        if(isTvod){
            initScreen(this);
            loadPackages(packageType);
        }else {
            // The layout must be set before ButterKnife.bind, and bind must run before initViews
            // and setupListeners because both use bound views. setupListeners also needs the
            // adapter that initViews creates.
            setContentView(R.layout.activity_payment_detail);
            ButterKnife.bind(this);
            initViews();
            setupListeners();
            setupContent();
        }
    }

    private void initViews() {
        initScreen(PaymentDetailActivity.this);
        ImageLoader.load(iv_background, R.drawable.image_bg_start);
        adapter = new PaymentDetailAdapter(PaymentDetailActivity.this);
    }

    private void readIntent() {
        Intent intent = getIntent();
        packageType = intent.getStringExtra("TYPE_PACKAGE");
        description = intent.getStringExtra("DES_PACKAGE");
        isTvod = intent.getBooleanExtra("TVOD",false);
    }

    private void setupContent() {
        try {
            // The title is the resource text plus the formatted type, e.g. type "epl" gives the
            // title text followed by " EPL".
            tv_title_payment_detail.setText(getResources().getText(R.string.text_title_payment_detail) + " " + formatTitle(packageType));
            tv_des.setText(Html.fromHtml(description));
            // This runs after the title is built, so the display keeps formatTitle's casing while
            // loadPackages, and through it the adapter, receive the lower-case type.
            packageType = packageType.toLowerCase();
            loadPackages(packageType);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Two types get fixed spellings, matched case-insensitively: "VTVCAB" and "vtvcab" both give
     * "VTVCab". Any other type is passed to ChannelTypeFormatter.
     */
    private String formatTitle(String type) {
        if (type.equalsIgnoreCase("vtvcab")) {
            return "VTVCab";
        } else if (type.equalsIgnoreCase("epl")) {
            return "EPL";
        }
        return ChannelTypeFormatter.format(type);
    }

    private void setupListeners() {
        btn_goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the same result and finishes the same way as onBackPressed, so the caller
                // sees RESULT_OK whichever way the user leaves.
                setResult(RESULT_OK);
                finish();
            }
        });
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // packages is null until a load succeeds with a matching category; in that case an
                // error dialog offers a retry through errorListener.
                if (packages != null) {
                    int amount = packages.get(position).getAmount();
                    int packageId = packages.get(position).getPackageId();
                    // Free packages and package 177 are bought directly, without choosing a payment method
                    if (amount == 0||packageId==177) {
                        purchasePackage(packageId, packages.get(position));
                    } else
                        openPaymentMethod(packages.get(position));
                } else {
                    hideLoading();
                    showErrorDialog(PaymentDetailActivity.this, R.string.error_no_data, errorListener);
                    setTouchEnabled(true);
                }
            }
        });
    }


    /**
     * Shared by the load and click error paths of this screen. Positive retries loadPackages with
     * the current packageType; negative opens the home screen.
     */
    DialogCallback errorListener = new DialogCallback() {

        @Override
        public void onPositiveClick() {
            super.onPositiveClick();
            loadPackages(packageType);
        }

        @Override
        public void onNegativeClick() {
            super.onNegativeClick();
            Navigator.open(PaymentDetailActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Sends a fixed first argument "0" and the package id as a string. Each callback does nothing
     * once isActivityAlive is false and otherwise posts its work with runOnUiThread.
     */
    private void purchasePackage(int packageId, PaymentDetailItem packageData) {
        showLoading();
        RenreTiaApplication.getApiHelper().buyPackage(new ResponseCallback<PaymentResponse>() {
            @Override
            public void onError(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // errorCode goes through getString, so it must be a string resource
                            // id.
                            DialogHelper.showDialog(PaymentDetailActivity.this, null, getString(errorCode), null, null);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(PaymentResponse response) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Status 1 opens the card success screen. Any other status copies the
                            // server message into the item so PaymentResultActivity receives it.
                            if (response.getStatus() == 1) {
                                openCardSuccess(packageData);
                            } else {
                                packageData.setMessage(response.getMessage());
                                openResultScreen(packageData);
                            }
                            hideLoading();
                        }
                    });
                }
            }
        }, "0", String.valueOf(packageId));
    }

    /**
     * The loop does not stop at a match, so when several categories share the type the last one
     * wins. With no match, packages keeps its previous value, which is null on the first load.
     */
    private void showPackageList(ArrayList<PackageCategory> packageCategories, String type) {
        try {
            for (PackageCategory category : packageCategories) {
                if (category.getType().equalsIgnoreCase(type)) packages = category.getPackages();
            }
            // On the TVOD path the first package is sent straight to the payment-method screen and
            // this activity finishes, so no list is shown.
            if (isTvod) {
                if (packages != null && packages.size() > 0) {
                    openPaymentMethod(packages.get(0));
                    finish();
                }
            } else {
                if (packages != null && packages.size() > 0 && type != null) {
                    adapter.setItems(packages, type,PaymentDetailActivity.this);
                    hgv_payment_detail.setAdapter(adapter);
                    hgv_payment_detail.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_BOTH_EDGE);
                    hgv_payment_detail.setNumRows(1);
                    // ScreenUtils.screenWidth is a shared static, filled from the display metrics
                    // the first time it is found to be zero.
                    if (ScreenUtils.screenWidth == 0) {
                        ScreenUtils.screenWidth = getResources().getDisplayMetrics().widthPixels;
                    }
                    // The width is one _148sdp cell per package, capped at the screen width. With
                    // 296 px cells, 3 packages give 888 px, while 8 give 2368 px and are cut to a
                    // 1920 px screen.
                    int width = (int) getResources().getDimension(R.dimen._148sdp) * packages.size();
                    if (width >= ScreenUtils.screenWidth) {
                        width = ScreenUtils.screenWidth;
                    }
                    hgv_payment_detail.setLayoutParams(new LinearLayout.LayoutParams(width, (int) getResources().getDimension(R.dimen._100sdp)));
                    hgv_payment_detail.setGravity(Gravity.CENTER);
                    hgv_payment_detail.setSelectedPosition(0);
                } else {
                    // An empty or unmatched category, or a null type, is reported as a no-internet
                    // error with the retry dialog.
                    hideLoading();
                    showErrorDialog(PaymentDetailActivity.this, R.string.error_no_internet, errorListener);
                    setTouchEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    private void openPaymentMethod(PaymentDetailItem packageData) {
        Intent it = new Intent(PaymentDetailActivity.this, PaymentMethodActivity.class);
        // The type is lowercased again here because setupContent, which lowercases it, never runs
        // on the TVOD path. Later screens get the type on the item rather than as a separate
        // extra.
        packageData.setType(packageType.toLowerCase());
        it.putExtra("PACKAGE_DATA", packageData);
        startActivity(it);
    }

    private void loadPackages(final String type) {
        // Loading stays visible until either callback hides it. Both callbacks re-enable touch,
        // and they run on the UI thread only while isActivityAlive holds.
        showLoading();
        RenreTiaApplication.getApiHelper().getPackageCategories(new ResponseCallback<ArrayList<PackageCategory>>() {
            @Override
            public void onError(final int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(PaymentDetailActivity.this, errorCode, errorListener);
                            setTouchEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<PackageCategory> list) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // A null or empty list counts as no data. Only a non-empty list
                            // reaches showPackageList, together with the type captured when the
                            // load started.
                            if (list != null && list.size() > 0) {
                                showPackageList(list, type);
                            } else {
                                showErrorDialog(PaymentDetailActivity.this, R.string.error_no_data, errorListener);
                            }
                            setTouchEnabled(true);
                        }
                    });
                }
            }
        });
    }

    private void openResultScreen(PaymentDetailItem packageData) {
        Intent intent = new Intent(this, PaymentResultActivity.class);
        // As in openPaymentMethod, the item carries the lowercased type under PACKAGE_DATA, the
        // key that the payment screens here read.
        packageData.setType(packageType.toLowerCase());
        intent.putExtra("PACKAGE_DATA", packageData);
        startActivity(intent);
    }

    private void openCardSuccess(PaymentDetailItem packageData) {
        Intent intent = new Intent(this, PaymentCardSuccessActivity.class);
        packageData.setType(packageType.toLowerCase());
        intent.putExtra("PACKAGE_DATA", packageData);
        startActivity(intent);
    }
}

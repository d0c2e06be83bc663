/*
 * Hosts the payment flow in one container view. The package comes either straight from an intent
 * extra or from a fetched package list matched by id, and PackageDetailFragment is then shown. The
 * chosen package is stored in the public selectedPackage field before that fragment is put in the
 * container. D-pad keys go to whichever BaseFragment currently occupies the container. Back is
 * ignored while PaymentResultFragment is showing. Fetch failures and unmatched ids appear in
 * errorText.
 */
package net.renretia.ottbox.ui.activity;

import common.BaseActivity;
import common.BaseFragment;
import common.ResponseCallback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.ArrayList;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.BusinessModel;
import net.renretia.ottbox.models.Package_PlanList;
import net.renretia.ottbox.ui.fragment.payment.PackageDetailFragment;
import net.renretia.ottbox.ui.fragment.payment.PaymentResultFragment;

public class PaymentActivity extends BaseActivity {
    BusinessModel businessModel;
    protected TextView errorText;
    public net.renretia.ottbox.models.Package selectedPackage;
    public int retryCount;
    public Package_PlanList packagePlanList;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        this.errorText = (TextView) findViewById(R.id.activityPayment_textView_error);
        this.selectedPackage = (net.renretia.ottbox.models.Package)  getIntent().getParcelableExtra("data_package");
        this.businessModel = (BusinessModel)  getIntent().getParcelableExtra("data_from_tv");
        this.type = getIntent().getStringExtra("type_vip_package");
        // The lowercasing is guarded because a null or empty type is left as it is; the later id
        // match ignores case anyway.
        if (!TextUtils.isEmpty(this.type)) {
            this.type = this.type.toLowerCase();
        }
        // A package passed in directly takes precedence and no fetch is made. Otherwise the fetch
        // runs only when a business model or a type is present. With neither, the container stays
        // empty.
        if (this.selectedPackage != null) {
            replaceFragment(R.id.activityPayment_frameLayout_container, PackageDetailFragment.newInstance(getApplicationContext()));
        } else if (this.businessModel != null || !TextUtils.isEmpty(this.type)) {
            fetchPaymentData();
        }
    }

    private void fetchPaymentData() {
        // The callback posts both outcomes to the UI thread before it touches any views.
        RenreTiaApplication.getApiHelper().getPackages(new PaymentFetchCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment is looked up on each key press so that it reflects the last replacement;
        // the cast assumes the container holds a BaseFragment.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.activityPayment_frameLayout_container);
        // Forward D-pad keys to the fragment shown in the container
        switch (keyCode) {
            // The fragment's return value decides whether the key is consumed; with no fragment, the
            // key goes to super.
            case KeyEvent.KEYCODE_DPAD_UP:
                if (fragment != null) {
                    return fragment.onDpadUp();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (fragment != null) {
                    return fragment.onDpadDown();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (fragment != null) {
                    return fragment.onDpadLeft();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (fragment != null) {
                    return fragment.onDpadRight();
                }
                break;
        }
        // Non-D-pad keys, and D-pad keys when the container is empty, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // While the result fragment is shown, back does nothing; with any other fragment or an
        // empty container, back behaves normally.
        if (!(getSupportFragmentManager().findFragmentById(R.id.activityPayment_frameLayout_container) instanceof PaymentResultFragment)) {
            super.onBackPressed();
        }
    }

    /**
     * Shows the plans of the package of the type asked for (or the one the business model
     * requires); with none such, the error text says so.
     */
    static class PaymentFetchCallback extends ResponseCallback<ArrayList<net.renretia.ottbox.models.Package>> {
        final PaymentActivity activity;

        PaymentFetchCallback(PaymentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(final ArrayList<net.renretia.ottbox.models.Package> packages) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A non-empty type wins over the business model id. When type is empty,
                    // onCreate fetched only because businessModel was non-null, so getId has an
                    // object to call.
                    String wanted = !TextUtils.isEmpty(activity.type) ? activity.type : activity.businessModel.getId();
                    for (net.renretia.ottbox.models.Package pk : packages) {
                        // The first package whose id matches wins. When the activity is no longer
                        // alive, no package passes this test and the loop falls through to the
                        // no-data error.
                        if (pk.getId().equalsIgnoreCase(wanted) && activity.isActivityAlive()) {
                            activity.selectedPackage = pk;
                            activity.replaceFragment(R.id.activityPayment_frameLayout_container,
                                    PackageDetailFragment.newInstance(activity.getApplicationContext()));
                            // Returning here skips the error branch after a match.
                            return;
                        }
                    }
                    // This is also reached for an empty list. Because onFailure is called
                    // directly, the error is posted as a second runnable rather than shown inline.
                    onFailure(R.string.error_no_data);
                }
            });
        }

        @Override
        public void onFailure(final int errorCode) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // errorCode is used as a string resource id, which is why the no-data case can
                    // pass R.string.error_no_data.
                    activity.showErrorText(activity.errorText, activity.getString(errorCode), true);
                }
            });
        }
    }
}

/*
 * Shows the plans of the hosting PaymentActivity's selectedPackage in a horizontal grid. onCreate
 * records the screen width before any view exists. onViewCreated then binds the package's name,
 * price and plan adapter, and attaches PackageDetailItemListener. A click on a plan stores it as
 * the activity's packagePlanList and opens PaymentMethodFragment on the back stack, where the card
 * and code forms read that plan.
 */
package net.renretia.ottbox.ui.fragment.payment;

import common.BaseFragment;

import android.support.v4.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.activity.PaymentActivity;
import net.renretia.ottbox.ui.adapter.PackageDetailAdapter;

public class PackageDetailFragment extends BaseFragment {
    PackageDetailAdapter adapter;
    @BindView(R.id.hgv_content)
    HorizontalGridView hgvContent;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Screen width in pixels, set in onCreate; setContentWidth compares the grid's needed width
     * against it.
     */
    int width;

    /**
     * Shows "GÓI <id>" and the package price, then builds the adapter from the same plan list that
     * PackageDetailItemListener indexes. The first plan is selected only when the list is not
     * empty.
     */
    private void bindPackage(net.renretia.ottbox.models.Package pk) {
        setContentWidth(pk.getPlans().size());
        this.tvName.setText(String.format("GÓI %s", new Object[]{pk.getId()}));
        this.tvDescription.setText(pk.getPrice());
        this.adapter = new PackageDetailAdapter(getActivity().getApplicationContext(), pk.getPlans());
        this.hgvContent.setAdapter(this.adapter);
        if (this.adapter.getItemCount() > 0) {
            this.hgvContent.setSelectedPosition(0);
        }
    }

    public static PackageDetailFragment newInstance(Context context) {
        return (PackageDetailFragment) Fragment.instantiate(context, PackageDetailFragment.class.getName());
    }

    /**
     * Shrinks and centers the grid only when all items fit on screen. Example: if the dimension
     * resolves to 300 px and the screen is 1920 px, 4 plans need 1200 px, so the grid becomes 1200
     * px wide and centered. 7 plans need 2100 px, so the layout is left as is. The cast requires
     * the grid's parent to be a LinearLayout.
     */
    private void setContentWidth(int itemSize) {
        int itemWidth = getActivity().getResources().getDimensionPixelSize(R.dimen._153sdp);
        if (itemWidth * itemSize <= this.width) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.hgvContent.getLayoutParams();
            layoutParams.width = itemWidth * itemSize;
            layoutParams.gravity = Gravity.CENTER;
            this.hgvContent.setLayoutParams(layoutParams);
        }
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        // Back finishes the whole activity rather than popping a fragment.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        this.width = displayMetrics.widthPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.package_detail_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.hgvContent.requestFocus();
        // With any other host, no package is bound and adapter stays null, so no item listener is
        // set below.
        if (getActivity() instanceof PaymentActivity) {
            bindPackage(((PaymentActivity) getActivity()).selectedPackage);
        }
        if (this.adapter != null) {
            this.adapter.setItemListener(new PackageDetailItemListener(this));
        }
    }

    /**
     * A plan chosen in the grid becomes the activity's plan, and the payment methods open over the
     * plans (Back returns to them).
     */
    static class PackageDetailItemListener implements common.PackageItemListener {
        final PackageDetailFragment fragment;

        PackageDetailItemListener(PackageDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPackageItemClick(View view, int position) {
            // position indexes the selected package's plan list, the same list passed to the
            // adapter in bindPackage.
            PaymentActivity activity = (PaymentActivity) fragment.getActivity();
            activity.packagePlanList = activity.selectedPackage.getPlans().get(position);
            // addToBackStack(null) lets Back return from the method list to these plans.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activityPayment_frameLayout_container, new PaymentMethodFragment())
                    .addToBackStack(null).commit();
        }
    }
}

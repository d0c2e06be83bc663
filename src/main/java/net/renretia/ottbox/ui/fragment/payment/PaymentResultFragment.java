/*
 * Shows how a payment ended and then closes the payment screen. newInstance stores the success
 * flag in the arguments. onCreateView inflates the layout and binds the views, and onViewCreated
 * reads the flag back and fills them. A failure shows tvHoTro and the failure texts; a success
 * shows the bought plan's details and a rotating background, both taken from the host
 * PaymentActivity. The continue button sends the flag as a local broadcast under
 * ACTION_UPDATE_VIP_PACKAGE, which PackageFragment listens for, and finishes the activity.
 */
package net.renretia.ottbox.ui.fragment.payment;

import common.BaseFragment;
import common.FormatUtils;

import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.Package_PlanList;
import net.renretia.ottbox.ui.activity.PaymentActivity;
import net.renretia.ottbox.ui.view.AccButton;
import net.renretia.ottbox.ui.view.AccTextView;

public class PaymentResultFragment extends BaseFragment {

    /**
     * Key of the success flag both in the arguments (newInstance and onViewCreated use the same
     * literal) and in the broadcast extra that PackageFragment.PackageReceiver reads.
     */
    public static String EXTRA_PAYMENT_SUCCESS = "payment_success";
    /**
     * Action that PackageFragment registers its receiver for.
     */
    public static String ACTION_UPDATE_VIP_PACKAGE = "update_vip_package";

    /**
     * Filled in onViewCreated and sent with the continue broadcast; it is false until then.
     */
    public boolean paymentSuccess;

    @BindView(R.id.tvValue)AccTextView tvValue;
    @BindView(R.id.tvNameValue)AccTextView tvNameValue;
    @BindView(R.id.tvPackageName)AccTextView tvPackageName;
    @BindView(R.id.tvHoTro)AccTextView tvHoTro;
    @BindView(R.id.rll_bg)RelativeLayout rllBg;
    @BindView(R.id.tvTitle)AccTextView tvTitle;
    @BindView(R.id.btnContinue)AccButton btnContinue;
    @BindView(R.id.tvTitleName)AccTextView tvTitleName;

    public static PaymentResultFragment newInstance(Context context, boolean paymentSuccess) {

        // Fragment.instantiate builds the fragment through its public no-argument constructor, as
        // the framework does when it recreates it, so state goes into the arguments to survive
        // that.
        PaymentResultFragment fragment = (PaymentResultFragment) Fragment.instantiate(context, PaymentResultFragment.class.getName());
        Bundle bundle = new Bundle();
        bundle.putBoolean("payment_success", paymentSuccess);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Put before the plan description on success; it ends in a space, so the format adds no
     * separator.
     */
    final String successMessage = "Bạn vừa kích hoạt thành công ";
    final String failureMessage = "Bạn vui lòng kiểm tra lại thông tin vừa nhập";




    /**
     * show Payment result
     * @param success true if user payed successful, others false
     */

    private void updateResultViews(boolean success){
        // Failure hides the three plan views and shows tvHoTro, and success does the reverse, so
        // each call sets all four visibilities whatever the layout defaults are.
        if (!success){
            tvValue.setVisibility(View.GONE);
            tvNameValue.setVisibility(View.GONE);
            tvPackageName.setVisibility(View.GONE);
            tvHoTro.setVisibility(View.VISIBLE);

            rllBg.setBackgroundResource(R.drawable.bg_fail);
            tvTitle.setText("THANH TOÁN KHÔNG THÀNH CÔNG");
            tvTitleName.setText("Bạn vui lòng kiểm tra lại thông tin vừa nhập");
            btnContinue.setText("quay lại");
        }
        else {
            tvValue.setVisibility(View.VISIBLE);
            tvNameValue.setVisibility(View.VISIBLE);
            tvPackageName.setVisibility(View.VISIBLE);
            tvHoTro.setVisibility(View.GONE);
            tvTitle.setText("THANH TOÁN THÀNH CÔNG");
            // The success branch requires the host to be PaymentActivity with packagePlanList set;
            // otherwise the cast throws ClassCastException, and a null plan throws
            // NullPointerException.
            Package_PlanList packagePlanList = ((PaymentActivity)getActivity()).packagePlanList;
            String description = packagePlanList.getDescription();
            tvTitleName.setText(String.format("%s%s", successMessage, description));
            tvValue.setText(packagePlanList.getCurrency());

            // Only plan code 200000 (case ignored) gets the fixed label; any other code clears the
            // text.
            if (packagePlanList.getPlanCode().equalsIgnoreCase("200000")){
                tvNameValue.setText("Gói Phổ Biến");
            }else {
                tvNameValue.setText("");
            }

            String str = packagePlanList.getName();
            // A positive discount is appended in parentheses, and zero or a negative value leaves
            // the name alone. Example: name X with discount 10 gives "X (" + formatDiscount(10) +
            // ")".
            if (packagePlanList.getDiscount() > 0){
                str = str + " (" + FormatUtils.formatDiscount(packagePlanList.getDiscount()) + ")";
            }
            tvPackageName.setText(str);
            // retryCount modulo 4 picks one of four backgrounds. Example: 0 gives bg_detail_1, 5
            // gives bg_detail_2, 6 gives bg_detail_3 and 7 gives bg_detail_4.
            if (((PaymentActivity)getActivity()).retryCount % 4 ==0){
                rllBg.setBackgroundResource(R.drawable.bg_detail_1);
            } else if (((PaymentActivity)getActivity()).retryCount % 4 ==1){
                rllBg.setBackgroundResource(R.drawable.bg_detail_2);
            }else if (((PaymentActivity)getActivity()).retryCount % 4 ==2){
                rllBg.setBackgroundResource(R.drawable.bg_detail_3);
            }else if (((PaymentActivity)getActivity()).retryCount % 4 ==3){
                rllBg.setBackgroundResource(R.drawable.bg_detail_4);
            }
        }
    }

    @OnClick({R.id.btnContinue})
    public void onClick(){
        Intent intent = new Intent();
        intent.setAction(PaymentResultFragment.ACTION_UPDATE_VIP_PACKAGE);
        // PackageFragment's receiver reloads the user's packages only when this flag is true.
        intent.putExtra(PaymentResultFragment.EXTRA_PAYMENT_SUCCESS, paymentSuccess);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
        localBroadcastManager.sendBroadcast(intent);

        // Closes the whole payment activity, not just this fragment, after the broadcast is sent.
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.payment_result_fragment, container, false);
        // Binds the annotated fields to this root; they must be bound before onViewCreated calls
        // updateResultViews.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset to false, so missing arguments or a missing key show the failure layout.
        this.paymentSuccess = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            paymentSuccess = bundle.getBoolean("payment_success");
        }
        updateResultViews(paymentSuccess);
    }
}

/*
 * A promotion code form for the plan in the hosting PaymentActivity's packagePlanList; the casts
 * require that host. After the view is created, showTitle writes the prompt. OK with a non-empty
 * code shows loading and calls applyPromotionCode, and KeyboardUnbinder then hides loading and
 * replaces the form with PaymentResultFragment showing whether the code was taken.
 */
package net.renretia.ottbox.ui.fragment.payment;

import common.BaseFragment;
import common.FormatUtils;
import common.PaymentResponse;
import common.ResponseCallback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.Package_PlanList;
import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.ui.activity.PaymentActivity;
import net.renretia.ottbox.ui.view.AccEditText;
import net.renretia.ottbox.ui.view.AccTextView;

public class PaymentCodeFragment extends BaseFragment {
    final String TITLE = "Bạn đang thanh toán cho ";
    final String promptSuffix = "\nVui lòng nhập mã khuyến mãi tương ứng";
    @BindView(R.id.et_code)
    AccEditText etCode;
    @BindView(R.id.tv_title)
    AccTextView tvTitle;

    private void showTitle() {
        Package_PlanList package_planList = ((PaymentActivity) getActivity()).packagePlanList;
        // Built as title + description + prompt, with no currency. When getPeriod() is above zero,
        // the description is followed in parentheses by FormatUtils.formatDiscount applied to that
        // period.
        String strBuilder = this.TITLE +
                (package_planList.getPeriod() > 0 ? package_planList.getDescription() + " (" + FormatUtils.formatDiscount(package_planList.getPeriod()) + ")" : package_planList.getDescription()) +
                this.promptSuffix;
        this.tvTitle.setText(strBuilder);
    }

    /**
     * The loading shown here is hidden in KeyboardUnbinder.showResult. Note that this API takes
     * the callback first and the code second.
     */
    private void submitCode(String code) {
        showLoading();
        RenreTiaApplication.getApiHelper().applyPromotionCode(new KeyboardUnbinder(this), code);
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // An empty code only shows a toast and sends nothing; a code of spaces is not empty and is
        // sent.
        if (TextUtils.isEmpty(this.etCode.getText().toString())) {
            Toast.makeText(getActivity(), "Vui lòng nhập vào mã khuyến mãi", Toast.LENGTH_SHORT).show();
        } else {
            submitCode(this.etCode.getText().toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.payment_code_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showTitle();
    }

    /**
     * Shows whether the code was taken in place of the form.
     */
    static class KeyboardUnbinder extends ResponseCallback<PaymentResponse> {
        final PaymentCodeFragment fragment;

        KeyboardUnbinder(PaymentCodeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(PaymentResponse response) {
            // Here the response's code, not its status, decides: only 1 counts as taken. Any other
            // value or a failure shows the not-taken result.
            showResult(response.getCode() == 1);
        }

        @Override
        public void onFailure(int errorCode) {
            showResult(false);
        }

        private void showResult(final boolean taken) {
            // The view work is posted to the UI thread, since the callback's thread is not
            // assumed.
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.hideLoading();
                    ((PaymentActivity) fragment.getActivity()).replaceFragment(R.id.activityPayment_frameLayout_container,
                            PaymentResultFragment.newInstance(fragment.getActivity(), taken));
                }
            });
        }
    }
}

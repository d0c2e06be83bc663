/*
 * Shows the packages on sale in a one-row horizontal grid, marks the one the user holds, and
 * accepts a promotion code. Once the view exists, loadPackageList hides the content and requests
 * the list. Its callback installs a new adapter, reveals the content and chains into
 * loadPurchasedPackages, whose callback copies the held package's discount into the matching
 * Package and refreshes the grid. That reload also runs when a local broadcast reports a
 * successful payment (the receiver is registered from onCreate to onDestroy) and when the server
 * accepts a promotion code. D-pad handlers move focus between the grid, the code field and the
 * activity's menu.
 */
package net.renretia.ottbox.ui.fragment.userinfo;

import common.BaseFragment;
import common.PaymentResponse;
import common.ResponseCallback;

import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.Package;
import net.renretia.ottbox.models.UserPackageInfo;
import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.ui.activity.UserInfoActivity;
import net.renretia.ottbox.ui.fragment.payment.PaymentResultFragment;

public class PackageFragment extends BaseFragment {

    HorizontalGridView packageGrid;
    EditText promotionCodeInput;
    /**
     * Set only by PackageListLoadCallback, together with adapter, so a non-null packages means
     * adapter is set too; it stays null until the first list arrives.
     */
    ArrayList<Package> packages;
    PackageFragment$PackageAdapter adapter;
    LinearLayout mainContent;

    /**
     * Records whether the code field had focus when left moved focus to the menu, so pressing
     * right from the menu can return there.
     */
    private boolean inputFocused = false;

    /**
     * Created with the fragment, so onCreate and onDestroy register and unregister the same
     * instance.
     */
    BroadcastReceiver receiver = new PackageReceiver(this);

    public static PackageFragment newInstance(Context context) {
        return (PackageFragment) Fragment.instantiate(context, PackageFragment.class.getName());
    }

    /**
     * Can run before the package list has loaded, from the receiver or an accepted promotion code;
     * PackageListCallback then skips the update because packages is still null.
     */
    final void loadPurchasedPackages() {
        RenreTiaApplication.getApiHelper().getUserPackageInfo(new PackageListCallback(this));
    }

    /**
     * Only the first package whose id matches the held package id, ignoring case, gets the
     * discount; with no match nothing changes. Example: ids A and B with held id b set B's
     * discount and stop.
     */
    private void updatePackageDate(UserPackageInfo userPackageInfo, ArrayList<Package> packages) {
        for (Package p : packages) {
            if (p.getId().equalsIgnoreCase(userPackageInfo.getPackageId())) {
                p.setDiscount(userPackageInfo.getDiscount());
                break;
            }
        }
    }

    private void initViews(View view) {
        // Shows the activity's loading view; PackageListLoadCallback hides it on success and on
        // failure.
        if(getActivity() instanceof UserInfoActivity)
            ((UserInfoActivity)getActivity()).showLoading();

        packageGrid = (HorizontalGridView) view.findViewById(R.id.package_container);
        Button btnOK = (Button) view.findViewById(R.id.btn_ok_promotion);
        promotionCodeInput = (EditText) view.findViewById(R.id.edt_code);
        mainContent = (LinearLayout) view.findViewById(R.id.package_linearLayout_mainContent);

        // mainContent must be looked up before this call, because loadPackageList hides it; the
        // grid gets its adapter only when the list arrives.
        loadPackageList();

        // A single row makes the grid a horizontal strip, so selected position 0 is the leftmost
        // package that onDpadLeft checks.
        packageGrid.setNumRows(1);
        packageGrid.setHorizontalMargin(getResources().getDimensionPixelOffset(R.dimen._5sdp));

        btnOK.setOnClickListener(new PromotionButtonClickListener(this));
    }


    public void loadPackageList() {
        mainContent.setVisibility(View.GONE);
        RenreTiaApplication.getApiHelper().getPackages(new PackageListLoadCallback(this));
    }

    @Override
    public boolean onDpadLeft() {
        // Leaving from the first package or from the code field hands focus back to the activity menu
        if ((packageGrid.hasFocus() && packageGrid.getSelectedPosition() == 0) || promotionCodeInput.hasFocus()){
            // Read before selectItem is called, so it records where focus was when left was
            // pressed.
            inputFocused = promotionCodeInput.hasFocus();
            ((UserInfoActivity) getActivity()).selectItem(0);
            // Returning true consumes the key, so super.onDpadLeft is skipped.
            return true;
        }
        return super.onDpadLeft();
    }

    @Override
    public boolean onDpadRight() {
        // Coming back from the menu returns focus to the code field if it had it before
        if (((UserInfoActivity) getActivity()).hasListFocus() && inputFocused){
            // inputFocused is not cleared here; it changes only on the next exit to the menu.
            promotionCodeInput.requestFocus();
            return true;
        }
        return super.onDpadRight();
    }

    @Override
    public boolean onDpadDown() {
        // Down from any package goes to the code field; from anywhere else the base handling
        // decides.
        if (packageGrid.hasFocus()){
            promotionCodeInput.requestFocus();
            return true;
        }
        return super.onDpadDown();
    }

    public void applyPromotionCode() {
        // Uses the fragment's own loading view, not the activity's one used for the package list;
        // PromotionCodeCallback hides it on either outcome.
        showLoading();
        // The field's text is sent as typed, including when it is empty.
        RenreTiaApplication.getApiHelper().applyPromotionCode(new PromotionCodeCallback(this), promotionCodeInput.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so broadcasts still arrive while the
        // view is gone; the isViewAttached check in PackageListCallback covers that case.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
        localBroadcastManager.registerReceiver(receiver, new IntentFilter(PaymentResultFragment.ACTION_UPDATE_VIP_PACKAGE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.package_service_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the instance registered in onCreate, which ends reloads once the fragment is
        // destroyed.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
        localBroadcastManager.unregisterReceiver(receiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews needs the inflated layout, so it runs here rather than in onCreateView.
        initViews(view);
    }

    /**
     * Reloads the user's packages when a payment screen says a payment went through.
     */
    static class PackageReceiver extends BroadcastReceiver {
        final PackageFragment fragment;

        PackageReceiver(PackageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as failure, so only a success report from
            // PaymentResultFragment triggers the reload.
            if (intent.getBooleanExtra(PaymentResultFragment.EXTRA_PAYMENT_SUCCESS, false)) {
                fragment.loadPurchasedPackages();
            }
        }
    }

    /**
     * Marks the package the user holds with its validity.
     */
    static class PackageListCallback extends ResponseCallback<UserPackageInfo> {
        final PackageFragment fragment;

        PackageListCallback(PackageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(final UserPackageInfo info) {
            // The reply can arrive after the fragment is detached, when getActivity returns null;
            // it is then dropped.
            android.app.Activity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Skipped when the list has not arrived yet or the view is gone; a non-null
                    // packages guarantees that adapter was set along with it.
                    if (info != null && fragment.packages != null && fragment.isViewAttached()) {
                        fragment.updatePackageDate(info, fragment.packages);
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Shows the packages on sale, then asks which one the user holds.
     */
    static class PackageListLoadCallback extends ResponseCallback<ArrayList<Package>> {
        final PackageFragment fragment;

        PackageListLoadCallback(PackageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(final ArrayList<Package> list) {
            android.app.Activity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The view can be destroyed between the request and this runnable; in that
                    // case nothing below runs.
                    if (!fragment.isViewAttached()) {
                        return;
                    }
                    if (fragment.getActivity() instanceof UserInfoActivity) {
                        ((UserInfoActivity) fragment.getActivity()).hideLoading();
                    }
                    // A new adapter replaces any earlier one, so calling loadPackageList again
                    // rebuilds the grid from the fresh list.
                    fragment.packages = list;
                    fragment.adapter = new PackageFragment$PackageAdapter(fragment, list);
                    fragment.packageGrid.setAdapter(fragment.adapter);
                    fragment.mainContent.setVisibility(View.VISIBLE);
                    // Chained here so the held package is marked only once packages and adapter
                    // exist.
                    fragment.loadPurchasedPackages();
                }
            });
        }

        @Override
        public void onFailure(final int errorCode) {
            android.app.Activity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unlike the success path, the loading view is hidden before the attached
                    // check, and the error shows only while the view is attached.
                    if (fragment.getActivity() instanceof UserInfoActivity) {
                        ((UserInfoActivity) fragment.getActivity()).hideLoading();
                    }
                    if (fragment.isViewAttached()) {
                        fragment.showError(fragment.getActivity(), errorCode, null);
                    }
                }
            });
        }
    }

    /**
     * Sends the promotion code typed.
     */
    static class PromotionButtonClickListener implements View.OnClickListener {
        final PackageFragment fragment;

        PromotionButtonClickListener(PackageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.applyPromotionCode();
        }
    }

    /**
     * Says whether the promotion code was taken (the server's message when not); a taken code
     * reloads the user's packages.
     */
    static class PromotionCodeCallback extends ResponseCallback<PaymentResponse> {
        final PackageFragment fragment;

        PromotionCodeCallback(PackageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(final PaymentResponse response) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.hideLoading();
                    // The server's message is shown whatever the code; only code 1 counts as
                    // accepted and reloads the held package.
                    android.widget.Toast.makeText(fragment.getActivity(), response.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
                    if (response.getCode() == 1) {
                        fragment.loadPurchasedPackages();
                    }
                }
            });
        }

        @Override
        public void onFailure(final int errorCode) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.hideLoading();
                    fragment.showError(fragment.getActivity(), errorCode, null);
                }
            });
        }
    }
}

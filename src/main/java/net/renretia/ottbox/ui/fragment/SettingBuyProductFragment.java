/*
 * Lists products the user can buy on a settings screen. reload calls loadPackages, which fetches
 * package groups and, on success, stores them and calls loadProducts to fetch category info.
 * matchProducts pairs each category info with the package entries that share its package type and
 * id, and fills two parallel lists for the recycler adapter. A click looks up the group
 * description by package type, logs an analytics event, records the purchase source and opens
 * PaymentDetailActivity. A failed request shows a dialog: confirm repeats that step and cancel
 * opens the home screen.
 */
package net.renretia.ottbox.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import common.Analytics;
import common.BaseFragment;
import common.CategoryInfo;
import common.DataStore;
import common.DialogCallback;
import common.ItemClickListener;
import common.Navigator;
import common.Navigator.Destination;
import common.PackageType;
import common.PackageItem;
import common.ResponseCallback;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.activity.PaymentDetailActivity;
import net.renretia.ottbox.ui.adapter.UserPackageAdapter;

public class SettingBuyProductFragment extends BaseFragment {


    /**
     * Bound to the R.id.tv_content_massage view; it is shown whenever the recycler is hidden.
     */
    @BindView(R.id.tv_content_massage) TextView tv_package_nodata;
    @BindView(R.id.rcl_buy_product) RecyclerView rcl_buy_product;
    @BindView(R.id.pb_item) ProgressBar pb_item;

    Activity activity;

    private UserPackageAdapter packageAdapter;

    /**
     * Filled by the first request and read by loadProducts, retryWithDataListener and
     * onItemClicked.
     */
    ArrayList<PackageItem> packageGroups;
    /**
     * Parallel lists: index i in matchedProducts and matchedPackages come from the same matched
     * pair. A recycler position is used directly as an index into matchedProducts.
     */
    ArrayList<CategoryInfo> matchedProducts;
    ArrayList<PackageType> matchedPackages;
    /**
     * Set in newInstance to point at this instance. isReady requires it to still resolve and isViewAttached()
     * to be true.
     */
    WeakReference<SettingBuyProductFragment> selfRef;
    ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            onItemClicked(position);
        }
    };
    /**
     * Used when the package-group request fails: confirm restarts from that request.
     */
    DialogCallback retryListener = new DialogCallback(){
        @Override
        public void onConfirm() {
            super.onConfirm();
            loadPackages();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(activity, Destination.HOME,null);
        }
    };
    /**
     * Used when the product request fails: confirm reuses the stored packageGroups and repeats
     * only the product request.
     */
    DialogCallback retryWithDataListener = new DialogCallback(){
        @Override
        public void onConfirm() {
            super.onConfirm();
            loadProducts(packageGroups);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(activity, Destination.HOME,null);
        }
    };

    /**
     * Each callback checks isReady before posting, and checks isViewAttached() again on the UI thread, because
     * state can change before the runnable runs.
     */
    private void loadProducts(final ArrayList<PackageItem> packages) {
        // Progress is not turned back on for this request; loadPackages hides it right after
        // starting this call.
        RenreTiaApplication.getApiHelper().getUserPackages(new ResponseCallback<ArrayList<CategoryInfo>>() {
            @Override
            public void onError(final int error_code) {
                if (isReady()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isViewAttached()) {
                                showError(activity,error_code,retryWithDataListener);
                                setProgressVisible(pb_item,false);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<CategoryInfo> list) {
                if (isReady()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isViewAttached()) {
                                // A null or empty response hides the list and shows the no-data
                                // text.
                                if (list != null && list.size() > 0) {
                                    matchProducts(packages, list);
                                } else {
                                    setListVisible(false);
                                }
                                setProgressVisible(pb_item,false);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Works only when both lists are non-null; otherwise it changes neither the lists nor
     * visibility. Example: info with type A and id 7, and an item with type A and entries 5 and 7,
     * give one pair (info, entry 7). An info matching entries in two groups is added once per
     * match.
     */
    private void matchProducts(ArrayList<PackageItem> packages, ArrayList<CategoryInfo> list) {
        if (packages!=null && list!=null){
            matchedProducts = new ArrayList<>();
            matchedPackages = new ArrayList<>();
            for (CategoryInfo info: list){
                for (PackageItem item: packages){
                    // A null package type on either side skips that pair with continue.
                    if (info.getPackageType()!=null && item.getPackageType()!=null){
                        if (info.getPackageType().equals(item.getPackageType())){
                            for (PackageType entry: item.getEntries()){
                                if (info.getPackageId().equals(entry.getId())){
                                    matchedProducts.add(info);
                                    matchedPackages.add(entry);
                                }
                            }
                        }
                    } else {
                        continue;
                    }
                }
            }
            // The recycler and its adapter are built only when at least one pair matched.
            if (matchedProducts.size()>0){
                setupRecycler();
                setListVisible(true);
            } else {
                setListVisible(false);
            }
        }
    }

    private void setListVisible(boolean show){
        if (show){
            rcl_buy_product.setVisibility(View.VISIBLE);
            tv_package_nodata.setVisibility(View.GONE);
        } else {
            rcl_buy_product.setVisibility(View.GONE);
            tv_package_nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No package group is on sale: the no-data text says there is nothing to list.
     */
    private void showEmptyState() {
        tv_package_nodata.setVisibility(View.VISIBLE);
    }

    private void reload() {
        loadPackages();
    }

    private void loadPackages() {
        setProgressVisible(pb_item,true);
        RenreTiaApplication.getApiHelper().getPackageGroups(new ResponseCallback<ArrayList<PackageItem>>() {
            @Override
            public void onError(final int error_code) {
                if (isReady()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isViewAttached()) {
                                showError(activity,error_code,retryListener);
                                setProgressVisible(pb_item,false);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<PackageItem> packages) {
                if (isReady()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isViewAttached()) {
                                if (packages != null && packages.size() > 0) {
                                    // The list is shown before products arrive; loadProducts later
                                    // sets visibility again from the match result.
                                    setListVisible(true);
                                    packageGroups = packages;
                                    loadProducts(packageGroups);
                                } else {
                                    setListVisible(false);
                                    showEmptyState();
                                }
                                setProgressVisible(pb_item,false);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * A new adapter and layout manager are created on each successful match, replacing any earlier
     * ones.
     */
    private void setupRecycler() {
        packageAdapter = new UserPackageAdapter(activity);
        packageAdapter.setData(matchedPackages, matchedProducts);
        packageAdapter.setClickListener(itemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rcl_buy_product.setLayoutManager(layoutManager);
        rcl_buy_product.setAdapter(packageAdapter);
    }

    public static SettingBuyProductFragment newInstance(Activity activity){
        SettingBuyProductFragment f = new SettingBuyProductFragment();
        f.activity = activity;
        // selfRef is also set in onCreateView when the framework created the fragment without this
        // factory.
        f.selfRef = new WeakReference<>(f);
        return f;
    }

    /**
     * Takes the package type of the clicked product. The loop keeps the description of the last
     * group with an equal type, and destination stays an empty string when none matches.
     */
    private void onItemClicked(int position) {
        String package_nme = matchedProducts.get(position).getPackageType();
        String destination = "";
        for (PackageItem item: packageGroups){
            if (package_nme.equals(item.getPackageType())){
                destination = item.getDescription();
            }
        }

        Analytics.sendEvent(activity, "setting", "components", "touch", package_nme, package_nme);
        // The purchase source is stored before the payment screen starts.
        DataStore.getInstance().setPurchaseSource("BUY_FROM_SETTING_EXTENT_PACKAGE");

        Intent intent = new Intent(activity, PaymentDetailActivity.class);
        intent.putExtra("DES_PACKAGE", destination);
        intent.putExtra("TYPE_PACKAGE", package_nme);
        startActivity(intent);
    }

    /**
     * Needs selfRef to be set; onCreateView sets it when newInstance did not.
     */
    public boolean isReady(){
        return selfRef.get()!=null && isViewAttached();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_setting_buyproduct,container,false);
        ButterKnife.bind(this,v);
        // Fallbacks for a fragment created without newInstance.
        if (activity == null) activity = getActivity();
        if (selfRef == null) selfRef = new WeakReference<>(this);
        onAttach((Context) activity);
        // Each new view starts a fresh package-group request.
        reload();
        return v;
    }
}

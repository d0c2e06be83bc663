/*
 * Fetches the package groups through the app's API helper as the view is created, showing a
 * progress bar until the answer arrives, then fills a vertical grid with them. Focusing a row
 * writes that package's description into the detail text; clicking it records the purchase source
 * in DataStore and opens the payment screen with the package's description and type. Both API
 * callbacks post their work to the UI thread and change nothing once the view is no longer
 * attached. The public getters let the hosting screen read the grid, the count and the selection.
 */
package net.renretia.ottbox.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import common.BaseFragment;
import common.DataStore;
import common.ItemClickListener;
import common.OnItemSelectedListener;
import common.PackageItem;
import common.ResponseCallback;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.activity.PaymentDetailActivity;
import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.ui.adapter.SettingListPackageAdapter;

/**
 * The settings page of the packages on sale: a grid of them, the focused one's description beside
 * it, and a click opens its payment, coming back to this page afterwards.
 */
public class SettingListPackageFragment extends BaseFragment {
    /**
     * Set by newInstance and set again from getActivity() in onCreateView; the API callbacks use
     * it to reach the UI thread and the click uses it to build the intent.
     */
    private Activity activity;
    private VerticalGridView gridView;
    private TextView tv_detail;
    private ProgressBar pb_item;
    /**
     * Starts empty, so getPackageCount gives 0 until the answer arrives; showPackages replaces the
     * list rather than adding to it.
     */
    private ArrayList<PackageItem> packages = new ArrayList<>();

    public static SettingListPackageFragment newInstance(Activity activity) {
        SettingListPackageFragment f = new SettingListPackageFragment();
        f.activity = activity;
        return f;
    }

    public VerticalGridView getGridView() {
        return gridView;
    }

    public int getPackageCount() {
        return packages.size();
    }

    /**
     * Needs onCreateView to have run, since gridView is only assigned there.
     */
    public int getSelectedPosition() {
        return gridView.getSelectedPosition();
    }

    public void hideDetail() {
        tv_detail.setVisibility(View.GONE);
    }

    /**
     * The adapter and both listeners read the same packages field, so the positions they pass
     * index the list stored here.
     */
    private void showPackages(ArrayList<PackageItem> list) {
        packages = list;
        SettingListPackageAdapter adapter = new SettingListPackageAdapter(activity, packages);
        adapter.setFocusListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // The position comes from the adapter built on this same list, so get(position)
                // stays in range while the list is not replaced.
                tv_detail.setText(packages.get(position).getDescription());
                tv_detail.setVisibility(View.VISIBLE);
            }
        });
        adapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PackageItem item = packages.get(position);
                // The purchase source goes through DataStore and is set before the payment screen
                // starts; the package itself reaches that screen only through the DES_PACKAGE and
                // TYPE_PACKAGE extras.
                DataStore.getInstance().setPurchaseSource("BUY_FROM_SETTING_INTRODUCE_LIST_PACKAGE");
                Intent intent = new Intent(activity, PaymentDetailActivity.class);
                intent.putExtra("DES_PACKAGE", item.getDescription());
                intent.putExtra("TYPE_PACKAGE", item.getPackageType());
                startActivity(intent);
            }
        });
        gridView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_list_package, container, false);
        // Replaces any activity given to newInstance with the one this fragment is actually
        // attached to.
        activity = getActivity();
        gridView = view.findViewById(R.id.vgv_list_package);
        tv_detail = view.findViewById(R.id.tv_package_detail);
        pb_item = view.findViewById(R.id.pb_item);
        setProgressVisible(pb_item, true);
        RenreTiaApplication.getApiHelper().getPackageGroups(new ResponseCallback<ArrayList<PackageItem>>() {
            @Override
            public void onSuccess(final ArrayList<PackageItem> list) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The answer can arrive after the user has left the page; only while
                        // isViewAttached reports true are the progress bar and the grid touched.
                        if (isViewAttached()) {
                            setProgressVisible(pb_item, false);
                            showPackages(list);
                        }
                    }
                });
            }

            @Override
            public void onError(final int errorCode) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isViewAttached()) {
                            setProgressVisible(pb_item, false);
                            // The error code is used as a string resource id and its text is shown
                            // in the detail view in place of a description.
                            showMessage(tv_detail, getString(errorCode), true);
                        }
                    }
                });
            }
        });
        return view;
    }
}

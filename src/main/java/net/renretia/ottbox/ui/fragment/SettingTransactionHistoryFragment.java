/*
 * Requests the transaction history through the application's API helper and shows it in a vertical
 * RecyclerView, or shows an error label when the request fails or returns an empty list.
 * onCreateView binds the views, fills in activity and weakSelf if newInstance did not, and starts
 * the request through loadData. Each callback branch checks isAlive, posts its work with
 * activity.runOnUiThread, and checks isViewAttached again before touching any view. The progress
 * bar shown when the request starts is hidden on both the success path and the error path.
 */
package net.renretia.ottbox.ui.fragment;

import android.app.Activity;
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

import common.BaseFragment;
import common.ResponseCallback;
import common.TransactionHistory;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.TransactionHistoryAdapter;

public class SettingTransactionHistoryFragment extends BaseFragment {

    @BindView(R.id.pb_history)
    ProgressBar pb_history;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.recycler_transaction_history)
    RecyclerView recycler_transaction_history;

    Activity activity;
    /**
     * Reference to this fragment that isAlive reads; it is set by newInstance or by onCreateView.
     */
    WeakReference<SettingTransactionHistoryFragment> weakSelf;
    TransactionHistoryAdapter adapter;

    /**
     * Creates a new adapter and layout manager on each call, which replaces anything the list
     * showed before.
     */
    private void showHistory(ArrayList<TransactionHistory.Transaction> transactions) {
        adapter = new TransactionHistoryAdapter(transactions);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recycler_transaction_history.setLayoutManager(manager);
        recycler_transaction_history.setAdapter(adapter);
    }

    private void loadData() {
        requestTransactions();
    }

    /**
     * Shows the progress bar before the request is sent; both callback paths hide it again.
     */
    private void requestTransactions() {
        setProgressVisible(pb_history, true);
        RenreTiaApplication.getApiHelper().getTransactionHistory(new ResponseCallback<ArrayList<TransactionHistory.Transaction>>() {
            @Override
            public void onError(int code) {
                // Checked before posting, so a callback that arrives after the view is gone posts
                // nothing. Posting also requires activity to be non-null.
                if (isAlive()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again when the posted task runs, because the view can detach
                            // between posting and running.
                            if (isViewAttached()) {
                                setProgressVisible(pb_history, false);
                                tv_error.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(ArrayList<TransactionHistory.Transaction> transactions) {
                if (isAlive()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isViewAttached()) {
                                setProgressVisible(pb_history, false);
                                // An empty list takes the same path as a failed request: tv_error
                                // is shown and no adapter is set. For example, 0 transactions
                                // shows the error label, while 3 transactions fill the list.
                                if (transactions.size() > 0) {
                                    showHistory(transactions);
                                } else {
                                    tv_error.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets the activity used for runOnUiThread and the layout manager, and the weakSelf that
     * isAlive reads. An instance the system recreates takes both in onCreateView.
     */
    public static SettingTransactionHistoryFragment newInstance(Activity activity) {
        SettingTransactionHistoryFragment fragment = new SettingTransactionHistoryFragment();
        fragment.activity = activity;
        fragment.weakSelf = new WeakReference<>(fragment);
        return fragment;
    }

    /**
     * True only when weakSelf still refers to a fragment and the view is attached. weakSelf must
     * be set before this is called, because get() is invoked on it directly.
     */
    public boolean isAlive() {
        return weakSelf.get() != null && isViewAttached();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_setting_transaction_history, container, false);

        ButterKnife.bind(this, mainView);
        // Fills the fields that a plain constructor leaves null, so that requestTransactions and
        // isAlive can rely on them.
        if (activity == null) activity = getActivity();
        if (weakSelf == null) weakSelf = new WeakReference<>(this);

        loadData();

        return mainView;
    }
}

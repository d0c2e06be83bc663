/*
 * Dialog in which the signed-in user picks providers from a two-column grid and registers them.
 * Each time it resumes, it builds a new list and adapter and fetches providers, and the spinner,
 * error text, reload button, grid and continue button switch between loading, error and loaded
 * states. Continue checks that providers are loaded and at least one is checked, then sends the
 * account details with the comma-joined names of the checked providers. Success tells the listener
 * and dismisses the dialog; failure shows a message dialog and leaves it open. Network callbacks
 * are moved onto the UI thread through the host activity.
 */
package net.renretia.ottbox.ui.view;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.DataStore;
import common.DialogHelper;
import common.QnetItem;
import common.RegisterListener;
import common.ResponseCallback;
import common.UserAccount;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.QnetAdapter;

public class QnetRegisterDialog extends DialogFragment {
    @BindView(R.id.fl_qnet_container)
    RelativeLayout fl_qnet_container;
    @BindView(R.id.pd_loading)
    ProgressBar pd_loading;
    @BindView(R.id.bt_continue)
    Button bt_continue;
    @BindView(R.id.bt_reload)
    Button bt_reload;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.vgv_provider)
    VerticalGridView vgv_provider;
    /**
     * Set by newInstance, and again in onCreate to the host, which a re-created dialog has too.
     * Every network callback posts its view updates through this activity.
     */
    Activity activity;
    /**
     * Only told about a successful registration, always with true.
     */
    RegisterListener listener;
    /**
     * The list given to the adapter and read by the selection checks; setupView replaces it with a
     * new list, and each successful load refills it.
     */
    ArrayList<QnetItem> providers;
    QnetAdapter adapter;
    /**
     * Rebuilt from empty by every call to getSelectedProviderNames.
     */
    String selectedProviders = "";
    int selectedCount = 0;

    public QnetRegisterDialog() {

    }

    public static QnetRegisterDialog newInstance(Activity activity, String link) {
        QnetRegisterDialog f = new QnetRegisterDialog();
        f.activity = activity;
        return f;
    }

    /**
     * Error state: hides spinner and grid, disables continue and moves focus to reload so a remote
     * user can retry at once.
     */
    private void showError(String e) {
        pd_loading.setVisibility(View.GONE);
        vgv_provider.setVisibility(View.GONE);
        bt_continue.setEnabled(false);
        tv_error.setText(e);
        tv_error.setVisibility(View.VISIBLE);
        bt_reload.setVisibility(View.VISIBLE);
        bt_reload.requestFocus();
    }

    /**
     * Runs from every onResume, so coming back to the dialog starts a fresh load with a new list
     * and adapter, and the earlier list with its checked state is dropped. The click listeners are
     * set again each time.
     */
    private void setupView() {
        providers = new ArrayList<>();
        adapter = new QnetAdapter(activity);
        vgv_provider.setNumColumns(2);
        vgv_provider.setGravity(Gravity.CENTER);
        vgv_provider.setAdapter(adapter);
        loadProviders();
        setupListeners();
    }

    /**
     * Loading state starts before the request, with continue disabled so nothing can be sent while
     * providers are missing.
     */
    private void loadProviders() {
        pd_loading.setVisibility(View.VISIBLE);
        tv_error.setVisibility(View.GONE);
        vgv_provider.setVisibility(View.GONE);
        bt_reload.setVisibility(View.GONE);
        bt_continue.setEnabled(false);
        RenreTiaApplication.getApiHelper().loadQnetProviders(new ResponseCallback<ArrayList<QnetItem>>() {
            @Override
            public void onError(final int errorResId) {
                // Callbacks may arrive off the UI thread, so view changes are posted to the
                // activity, which must be set by then.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError(activity.getString(errorResId));
                    }
                });
            }

            @Override
            public void onSuccess(final ArrayList<QnetItem> data) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty list is treated as an error, showing the no-data message
                        // and the reload button.
                        if (data == null || (data != null && data.size() <= 0)) {
                            showError(activity.getString(R.string.error_no_data));
                        } else {
                            // Refills the existing list object rather than replacing it, since the
                            // selection checks and showProviders read this same field.
                            providers.clear();
                            providers.addAll(data);
                            showProviders();
                        }
                    }
                });

            }
        });
    }

    private void showProviders() {
        adapter.setItems(providers);
        vgv_provider.setVisibility(View.VISIBLE);
        vgv_provider.requestFocus();
        pd_loading.setVisibility(View.GONE);
        bt_continue.setEnabled(true);
    }

    /**
     * The account from DataStore must be present; its user id, phone and email are sent with an
     * empty string and the selected names.
     */
    private void registerProviders() {
        UserAccount userAccount = DataStore.getInstance().getUserAccount();
        pd_loading.setVisibility(View.VISIBLE);
        RenreTiaApplication.getApiHelper().registerQnet(new ResponseCallback<String>() {
                                                  @Override
                                                  public void onError(final int errorResId) {
                                                      activity.runOnUiThread(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              pd_loading.setVisibility(View.GONE);
                                                              // Failure only hides the spinner and shows the
                                                              // message; the dialog stays open so the user can try
                                                              // again.
                                                              DialogHelper.showDialog(activity, null, activity.getString(errorResId), null, null);
                                                          }
                                                      });
                                                  }

                                                  @Override
                                                  public void onSuccess(final String data) {
                                                      activity.runOnUiThread(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              pd_loading.setVisibility(View.GONE);
                                                              if (listener != null)
                                                                  listener.onRegisterResult(true);
                                                              // Allowing state loss lets the dialog close even
                                                              // when the reply arrives after the host has saved
                                                              // its state.
                                                              dismissAllowingStateLoss();
                                                          }
                                                      });
                                                  }
                                              }, userAccount.getUserId(), userAccount.getPhone(),
                userAccount.getEmail(), "", getSelectedProviderNames());
    }

    private void setupListeners() {
        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No loaded providers gives the no-internet message; loaded but none checked gives
                // the no-data-from-user message; otherwise registration starts.
                if (providers == null || (providers != null && providers.size() <= 0)) {
                    DialogHelper.showDialog(activity, null, getString(R.string.error_no_internet), null, null);
                } else {
                    if (hasSelectedProvider()) {
                        registerProviders();
                    } else {
                        DialogHelper.showDialog(activity, null, getString(R.string.error_no_data_from_user), null, null);
                    }
                }
            }
        });

        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProviders();
            }
        });
    }

    public void setOnRegisterListener(RegisterListener listener) {
        this.listener = listener;
    }

    /**
     * Stops at the first checked provider; an empty list gives false.
     */
    public boolean hasSelectedProvider() {
        boolean flag = false;
        for (QnetItem provider : providers) {
            if (provider.isChecked()) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    // Comma-separated names of the selected providers
    public String getSelectedProviderNames() {
        // With A and C checked out of A, B and C, the loop yields "A, C"; with none checked the
        // result is empty.
        selectedProviders = "";
        for (QnetItem provider : providers) {
            if (provider.isChecked()) {
                if (selectedProviders.equals("")) {
                    selectedProviders += provider.getTitle();
                } else {
                    selectedProviders += ", " + provider.getTitle();
                }
            }
        }
        return selectedProviders;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // setStyle has to run before the dialog itself is created, so it is called here rather
        // than in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_register_qnet, container, false);
        // Views are bound here so setupView, run later from onResume, can use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pressing down on the last row of providers moves focus to the continue button
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        if (vgv_provider != null && vgv_provider.getFocusedChild() != null) {
                            if (providers != null && providers.size() > 0) {
                                int count = providers.size();
                                int selected = vgv_provider.getSelectedPosition();
                                // The grid has two columns, so the last two positions count as the
                                // bottom row; with six providers, pressing down on position 4 or 5
                                // jumps to continue.
                                if (selected >= (count - 2)) {
                                    bt_continue.requestFocus();
                                    // Returning true consumes the key so the grid does not also
                                    // handle it.
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits while allowing state loss, so showing works even after the host has saved its
        // state; the transaction runs later rather than at once.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}

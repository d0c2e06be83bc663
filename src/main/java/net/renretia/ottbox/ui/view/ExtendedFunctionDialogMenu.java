/*
 * Full-screen menu dialog that shows the main menu entries in a single-row horizontal grid.
 * onCreate keeps the hosting activity; onCreateView binds the views, creates an adapter over an
 * empty list and attaches listeners; onResume restores the saved selected index, then shows the
 * list the dialog holds or fetches it from the API. Fetched entries are copied into the DataStore
 * cache, and so is the index of any clicked entry. Choosing an entry dismisses the dialog and
 * opens the entry through the Navigator or the activity. The dialog closes itself 10 seconds after
 * the last selection change, and the D-pad wraps between the first and last entries.
 */
package net.renretia.ottbox.ui.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.OnChildViewHolderSelectedListener;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.Analytics;
import common.BaseActivity;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.ItemClickListener;
import common.MainMenu;
import common.Navigator;
import common.ResponseCallback;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.ui.adapter.MenuAdapter;

public class ExtendedFunctionDialogMenu extends DialogFragment {

    @BindView(R.id.hgv_menu) HorizontalGridView hgv_menu;
    @BindView(R.id.rl_root_menu) RelativeLayout rl_root_menu;

    ArrayList<MainMenu> menuItems;

    MenuAdapter adapter;

    BaseActivity activity;

    int selectedIndex;

    String source;

    /**
     * Non-null only while a countdown runs. Each early dismissal path cancels and clears it, so
     * the timer does not fire later.
     */
    CountDownTimer autoDismissTimer;

    /**
     * Shows an error dialog whose go-home button opens the home screen and whose retry button
     * fetches the menu again.
     */
    private void showMessage(final int messageResId) {
        DialogHelper.showDialog(activity, null, getString(messageResId), null, null, new DialogCallback() {
            @Override
            public void onGoHome() {
                super.onGoHome();
                Navigator.open(activity, Navigator.Destination.HOME, null);
            }

            @Override
            public void onRetry() {
                super.onRetry();
                fetchMenuItems();
            }
        });
    }

    /**
     * Runs on each view creation, so a new view starts with an empty list, and onResume then
     * fetches the entries.
     */
    private void initAdapter() {
        adapter = new MenuAdapter(activity);
        menuItems = new ArrayList<>();
    }

    private void onItemSelected(int menuPosition) {
        if (menuItems != null && menuItems.size() > 0) {
            // The event's label and value are the clicked entry's name and id; source is passed as
            // the content.
            Analytics.sendEvent(activity, source, "menu", "touch",
                menuItems.get(menuPosition).getName(), menuItems.get(menuPosition).getId());
        }

        // Stored so the next onResume, of this dialog or a new one, selects the same entry.
        DataStore.getInstance().setSelectedMenuIndex(menuPosition);

        // Two entry ids open dedicated destinations, using the entry at the same position in the
        // DataStore cache; saveMenuItems fills that cache in the same order as menuItems.
        if (menuItems.get(menuPosition).getId().equals("57cfbbf317dc133c849ee7ce")){
            Navigator.open(activity, Navigator.Destination.VOD_PREMIER_LEAGUE, (Parcelable) DataStore.getInstance().getMenuItems().get(menuPosition));
        } else if (menuItems.get(menuPosition).getId().equals("57f77cb817dc132abc5f73cf")) {
            Navigator.open(activity,  Navigator.Destination.VOD_DANET, (Parcelable) DataStore.getInstance().getMenuItems().get(menuPosition));
        }else {
            activity.openMenuItem(menuPosition);
        }
    }

    /**
     * Replaces the current items, so a repeated result does not duplicate them. Empty
     * or null input changes nothing.
     */
    private void showMenuItems(ArrayList<MainMenu> items) {
        if (items != null && items.size() > 0) {
            menuItems.clear();
            menuItems.addAll(items);

            adapter.setItems(menuItems);
            saveMenuItems(menuItems);

            this.hgv_menu.setAdapter(adapter);
            this.hgv_menu.setNumRows(1);
            this.hgv_menu.setGravity(Gravity.CENTER);
            // Selects the index restored in onResume; focus moves to the grid so the D-pad acts on
            // it at once.
            this.hgv_menu.setSelectedPosition(selectedIndex);
            this.hgv_menu.requestFocus();
        }
    }

    /**
     * Reads the saved index before the entries are applied, so setSelectedPosition receives it.
     */
    private void restoreSelectedPosition() {
        selectedIndex = DataStore.getInstance().getSelectedMenuIndex();

        applyMenuItems();
    }

    /**
     * Wraps the selection at the ends while the grid holds focus, and returns true to consume the
     * key. With 5 entries, right on index 4 moves to 0 and left on index 0 moves to 4; with one
     * entry, right on index 0 reselects 0, while left is not handled.
     */
    private boolean handleDpadKey(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (hgv_menu != null && hgv_menu.getFocusedChild() != null) {
                if (menuItems.size() > 0 && (hgv_menu.getSelectedPosition() == (menuItems.size() - 1))) {
                    hgv_menu.setSelectedPositionSmooth(0);
                    hgv_menu.requestFocus();

                    return (true);
                }
            }
        }
        else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (hgv_menu != null && hgv_menu.getFocusedChild() != null) {
                if (menuItems.size() > 1 && (hgv_menu.getSelectedPosition() == 0)) {
                    hgv_menu.setSelectedPositionSmooth(menuItems.size() - 1);
                    hgv_menu.requestFocus();

                    return (true);
                }
            }
        }

        return (false);
    }

    /**
     * Reuses the entries already held. An empty list triggers a fetch, which is the case after
     * each onCreateView.
     */
    private void applyMenuItems() {
        if (menuItems != null && menuItems.size() > 0) {
            adapter.setItems(menuItems);

            this.hgv_menu.setAdapter(adapter);
            this.hgv_menu.setNumRows(1);
            this.hgv_menu.setGravity(Gravity.CENTER);
            this.hgv_menu.setSelectedPosition(selectedIndex);

            this.hgv_menu.requestFocus();
        }
        else {
            fetchMenuItems();
        }
    }

    private void fetchMenuItems() {
        // Both results are posted to the activity's UI thread before any view or dialog is
        // touched; an empty or null success shows the no-data message.
        RenreTiaApplication.getApiHelper().getMenu(new ResponseCallback<ArrayList<MainMenu>>() {
            @Override
            public void onError(final int resourceId) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessage(resourceId);
                    }
                });
            }

            @Override
            public void onSuccess(final ArrayList<MainMenu> items) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (items != null && items.size() > 0) {
                            showMenuItems(items);
                        }
                        else {
                            showMessage(R.string.error_no_data);
                        }
                    }
                });
            }
        });
    }

    /**
     * A click cancels the timer before dismissing. Every selection change restarts the timer, so
     * the dialog closes 10 seconds after the last move.
     */
    private void bindListeners() {
        adapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int menuPosition) {
                if (autoDismissTimer != null) {
                    autoDismissTimer.cancel();
                    autoDismissTimer = null;
                }

                dismissAllowingStateLoss();

                onItemSelected(menuPosition);
            }
        });

        hgv_menu.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child,
                                                  int position, int subposition) {
                startAutoDismiss();
            }
        });
    }

    /**
     * Also opens the dialog when it is not yet added, so callers can use this to show the menu.
     * Any running timer is replaced; the one-second ticks do nothing, and only the finish
     * dismisses.
     */
    public void startAutoDismiss() {
        if (autoDismissTimer != null) {
            autoDismissTimer.cancel();
            autoDismissTimer = null;
        }

        if (!isAdded()) {
            show(activity.getFragmentManager(), null);
        }

        final long duration = 10000L;
        autoDismissTimer = new CountDownTimer(duration, 1000) {
            @Override public void onTick(long millisUntilFinished) {
            }

            @Override public void onFinish() {
                dismissAllowingStateLoss();
            }
        };
        autoDismissTimer.start();
    }

    /**
     * Clears and refills the list object the DataStore already holds, then stores it back, so
     * earlier holders of that reference see the new entries.
     */
    public void saveMenuItems(ArrayList<MainMenu> menuItems) {
        ArrayList<MainMenu> cachedMenuItems = DataStore.getInstance().getMenuItems();
        cachedMenuItems.clear();
        cachedMenuItems.addAll(menuItems);

        DataStore.getInstance().setMenuItems(cachedMenuItems);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) getActivity();
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_extended_menu, container, false);
        ButterKnife.bind(this, rootView);

        initAdapter();
        bindListeners();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreSelectedPosition();
    }

    @Override
    public void onStart() {
        super.onStart();

        // On key down, D-pad wrapping is checked first. Back cancels the timer and dismisses but
        // returns false, while releasing Menu dismisses and consumes the event.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (handleDpadKey(keyCode)) {
                        return (true);
                    }

                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (autoDismissTimer != null) {
                            autoDismissTimer.cancel();
                            autoDismissTimer = null;
                        }

                        dismissAllowingStateLoss();
                    }
                }

                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_MENU) {
                        if (autoDismissTimer != null) {
                            autoDismissTimer.cancel();
                            autoDismissTimer = null;
                        }

                        dismissAllowingStateLoss();
                        return (true);
                    }
                }

                return (false);
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where a plain commit would throw; the tag may be null.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}

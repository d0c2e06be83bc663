/*
 * Hosts the settings screen: a vertical menu on one side and, in one container, the page for the
 * chosen menu item. loadMenu builds the menu, and selectInitialMenu opens the first page at once.
 * Focusing a different item opens its page through showMenuPage once focus has rested on it for
 * 800 ms. showMenuPage records currentKey and currentFragment together, and onKeyDown reads both
 * to route keys to the open page. The change-password page shares ll_keyboard and
 * passwordFieldIndex with this activity, so typing and clearing go to the field last chosen.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import common.BaseActivity;
import common.BaseFragment;
import common.ClickHandler;
import common.ContactFragment;
import common.DataStore;
import common.ImageLoader;
import common.ItemClickListener;
import common.ItemFocusListener;
import common.SettingMenu;
import common.TimeFormatter;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.SettingMenuAdapter;
import net.renretia.ottbox.ui.fragment.SettingArrangementsFragment;
import net.renretia.ottbox.ui.fragment.SettingBuyProductFragment;
import net.renretia.ottbox.ui.fragment.SettingChangePasswordFragment;
import net.renretia.ottbox.ui.fragment.SettingExitsFragment;
import net.renretia.ottbox.ui.fragment.SettingInfomationFragment;
import net.renretia.ottbox.ui.fragment.SettingListPackageFragment;
import net.renretia.ottbox.ui.fragment.SettingPolicyFragment;
import net.renretia.ottbox.ui.fragment.SettingServiceFragment;
import net.renretia.ottbox.ui.fragment.SettingTransactionHistoryFragment;
import net.renretia.ottbox.ui.view.KeyboardCustomLayout;

public class SettingActivity extends BaseActivity {

    //region ===== variables
    @BindView(R.id.tv_cat_name)
    TextView tv_cat_name;

    /**
     * The menu list; its adapter and selected position are set up in loadMenu.
     */
    @BindView(R.id.vgv_menusetting)
    VerticalGridView vgv_menusetting;
    /**
     * The on-screen keyboard for the change-password page. It is shown only by
     * selectPasswordField.
     */
    @BindView(R.id.ll_keyboard)
    KeyboardCustomLayout ll_keyboard;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    /**
     * to apply change password feature
     */
    int passwordFieldIndex = 0;

    Context context;
    ArrayList<SettingMenu> menuItems;
    SettingMenuAdapter menuAdapter;

    /**
     * Key of the open page. It is set before each page switch, so onKeyDown can cast
     * currentFragment to that page's type.
     */
    private String currentKey = "";
    BaseFragment currentFragment;

    private SettingMenu.Callback menuCallback;
    /**
     * The pending delayed page switch, or null when none is waiting. A new focus cancels the old
     * timer, and onFinish clears this field.
     */
    private CountDownTimer selectTimer;
    /**
     * Lets the first focus event after start pass without opening a page, since selectInitialMenu
     * has already opened one.
     */
    boolean firstSelection = true;
    //endregion

    public SettingActivity() {
        // Sets the screenName field inherited from BaseActivity.
        screenName = "setting";
    }

    //region ===== listeners
    public ItemClickListener onMenuItemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Opens the page at once, with none of the focus delay.
            showMenuPage(position);
        }
    };

    public ItemFocusListener onMenuFocusChangeListener = new ItemFocusListener() {
        @Override
        public void onItemFocus(View view, boolean hasFocus, final int position) {

            if (hasFocus) {
                // Refocusing the item that is already selected does nothing, so its page is not
                // rebuilt.
                if (firstSelection || menuAdapter.getSelectedPosition() == position) {
                    firstSelection = false;
                    return;
                }

                // open the focused page only after the focus has rested on it for a moment
                if (selectTimer != null) {
                    selectTimer.cancel();
                    selectTimer = null;
                }
                // Each focus change cancels the previous timer first. Example: if focus moves over
                // items 1, 2 and 3 with 300 ms between moves, only item 3 opens, 800 ms after it
                // was reached. The interval equals the duration, and onTick is empty.
                selectTimer = new CountDownTimer(800, 800) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        selectTimer = null;
                        showMenuPage(position);
                    }
                }.start();
            }
        }
    };
    //endregion

    private void handleMenuItemKey(String key){
        // These five pages cancel all pending RenreTiaApplication requests before the switch. The
        // other pages leave them running.
        if(key.equalsIgnoreCase(menuCallback.INFOMATION_ACCOUNT) ||
                key.equalsIgnoreCase(menuCallback.SERVICE_PURCHASED) ||
                key.equalsIgnoreCase(menuCallback.LIST_PACKAGE) ||
                key.equalsIgnoreCase(menuCallback.EXCHANGE_HISTORY) ||
                key.equalsIgnoreCase(menuCallback.CHANGE_PASS)){
            RenreTiaApplication.cancelPendingRequests();
        }
    }
    //region ===== list methods
    private void updateKeyboardForField(SettingChangePasswordFragment fragment) {
        // Runs on the CLEAR key and deletes one character from the field chosen by
        // passwordFieldIndex. Before any field has been selected, the index is 0, so the
        // current-password field is used.
        if (passwordFieldIndex == 0) {
            ll_keyboard.deleteCharacter(fragment.getEdtPassCurrent());
        }
        if (passwordFieldIndex == 1) {
            ll_keyboard.deleteCharacter(fragment.getEdtPassNew());
        }
        if (passwordFieldIndex == 2) {
            ll_keyboard.deleteCharacter(fragment.getEdtPassNewConfirm());
        }
    }

    /**
     * set keyboard visible or gone
     */
    private void setKeyboardVisible(boolean visible, boolean requestFocus) {
        if (visible) {
            ll_keyboard.setVisibility(View.VISIBLE);
            if (requestFocus) {
                ll_keyboard.requestFocus();
            }
        } else {
            // Hiding uses GONE, so the keyboard takes up no layout space.
            ll_keyboard.setVisibility(View.GONE);
            ll_keyboard.setVisibility(View.GONE);
        }
    }


    /**
     * Assumes the fragment is a SettingChangePasswordFragment. The listener is attached right
     * after replaceFragment, so clicks on this instance's fields open the keyboard.
     */
    private void bindChangePasswordFragment(BaseFragment baseFragment) {
        SettingChangePasswordFragment fragment = (SettingChangePasswordFragment) baseFragment;
        fragment.setListener(new ClickHandler() {

            @Override
            public void handleClick(View v) {
                selectPasswordField(fragment);
            }
        });
    }

    private void selectPasswordField(SettingChangePasswordFragment fragment) {

        // The three checks are independent. If more than one reports focus, the last match sets
        // the index and the keyboard target. The chosen field turns pink, and onKeyDown restores
        // the normal background when focus moves away.
        if (fragment.isOldPasswordFocused()) {
            passwordFieldIndex = 0;
            ll_keyboard.setEditText(fragment.getEdtPassCurrent());
            fragment.getEdtPassCurrent().setBackgroundResource(R.drawable.bg_edittext_changepass_fragment_pink);
        }

        if (fragment.isNewPasswordFocused()) {
            passwordFieldIndex = 1;
            ll_keyboard.setEditText(fragment.getEdtPassNew());
            fragment.getEdtPassNew().setBackgroundResource(R.drawable.bg_edittext_changepass_fragment_pink);
        }

        if (fragment.isConfirmPasswordFocused()) {
            passwordFieldIndex = 2;
            ll_keyboard.setEditText(fragment.getEdtPassNewConfirm());
            fragment.getEdtPassNewConfirm().setBackgroundResource(R.drawable.bg_edittext_changepass_fragment_pink);
        }

        // The keyboard always takes focus, so the next keys go to it rather than the page.
        setKeyboardVisible(true, true);
    }


    private void showMenuPage(int position) {
        // Position indexes menuItems as filtered in loadMenu, so the same position can name
        // different pages for logged-in and logged-out users.
        currentKey = this.menuItems.get(position).getKey();

        // This must run before the new fragment is built, so it can cancel earlier requests before
        // the new page sends its own.
        handleMenuItemKey(this.currentKey);

        // Keys are compared without regard to case. A key that matches none of these leaves the
        // current page and currentFragment unchanged, but currentKey is still updated.
        if (this.currentKey.equalsIgnoreCase(menuCallback.INFOMATION_ACCOUNT)) {
            currentFragment = SettingInfomationFragment.newInstance(this);
            replaceFragment(R.id.frl_fragment_manager, currentFragment, "currentFragment");
        } else if (this.currentKey.equalsIgnoreCase(menuCallback.SERVICE_PURCHASED)) {
            currentFragment = SettingBuyProductFragment.newInstance(this);
            replaceFragment(R.id.frl_fragment_manager, currentFragment, "currentFragment");
        } else if (this.currentKey.equalsIgnoreCase(menuCallback.LIST_PACKAGE)) {
            currentFragment = SettingListPackageFragment.newInstance(this);
            replaceFragment(R.id.frl_fragment_manager, currentFragment, "currentFragment");
        } else if (this.currentKey.equalsIgnoreCase(menuCallback.EXCHANGE_HISTORY)) {
            currentFragment = SettingTransactionHistoryFragment.newInstance(this);
            replaceFragment(R.id.frl_fragment_manager, currentFragment, "currentFragment");
        } else if (this.currentKey.equalsIgnoreCase(menuCallback.CHANGE_PASS)) {
            currentFragment = SettingChangePasswordFragment.newInstance(this);
            replaceFragment(R.id.frl_fragment_manager, currentFragment, "currentFragment");
            bindChangePasswordFragment(currentFragment);
        } else if (this.currentKey.equalsIgnoreCase(menuCallback.INTRODUCE)) {
            currentFragment = SettingServiceFragment.newInstance(this);
            replaceFragment(R.id.frl_fragment_manager, currentFragment, "currentFragment");
        } else if (this.currentKey.equalsIgnoreCase(menuCallback.AGREEMENT)) {
            currentFragment = SettingArrangementsFragment.newInstance(this);
            replaceFragment(R.id.frl_fragment_manager, currentFragment, "currentFragment");
        } else if (this.currentKey.equalsIgnoreCase(menuCallback.POLICY)) {
            currentFragment = SettingPolicyFragment.newInstance(this);
            replaceFragment(R.id.frl_fragment_manager, currentFragment, "currentFragment");
        } else if (this.currentKey.equalsIgnoreCase(menuCallback.CONTACT)) {
            currentFragment = ContactFragment.newInstance(this);
            replaceFragment(R.id.frl_fragment_manager, currentFragment, "currentFragment");
        } else if (this.currentKey.equalsIgnoreCase(menuCallback.LOGOUT)) {
            currentFragment = SettingExitsFragment.newInstance(this);
            replaceFragment(R.id.frl_fragment_manager, currentFragment, "currentFragment");
        }
    }


    private void setupActivity() {
        // Keeps the system soft keyboard hidden. Password entry goes through ll_keyboard instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        loadMenu();
        // Must follow loadMenu, because menuAdapter is created there.
        setMenuListener();
    }

    private void loadMenu() {
        menuItems = new SettingMenu().loadItems();
        if(!TimeFormatter.isLoggedIn(this)){
            // Walks backwards so that removing an item does not shift the indexes still to be
            // checked. Example: for [enabled, disabled, disabled], i=2 removes the last item, i=1
            // removes the middle one, and i=0 keeps the first.
            for(int i = menuItems.size()-1; i >= 0; i--){
                if(!menuItems.get(i).isEnabled()){
                    menuItems.remove(i);
                }
            }
        }
        // context must already be set, which onCreate does before setupActivity.
        menuAdapter = new SettingMenuAdapter(context, this.menuItems);
        vgv_menusetting.setAdapter(menuAdapter);
        vgv_menusetting.setSelectedPosition(0);

        selectInitialMenu();
    }

    private void selectInitialMenu() {
        // A purchase source left in DataStore picks the starting page by menu position. Any other
        // non-null value opens position 0.
        if (DataStore.getInstance().getPurchaseSource() != null){
            if (DataStore.getInstance().getPurchaseSource().equals("BUY_FROM_SETTING_INTRODUCE_LIST_PACKAGE")){
                showMenuPage(2);
                vgv_menusetting.setSelectedPosition(2);
            } else if (DataStore.getInstance().getPurchaseSource().equals("BUY_FROM_SETTING_EXTENT_PACKAGE")){
                showMenuPage(1);
                vgv_menusetting.setSelectedPosition(1);
            } else {
                showMenuPage(0);
            }

            // The source is used once: after this reset it no longer matches either key, so later
            // opens start at position 0.
            DataStore.getInstance().setPurchaseSource("");
        } else {
            showMenuPage(0);
        }
    }

    private void setMenuListener() {
        menuAdapter.setItemFocusListener(onMenuFocusChangeListener);
    }

    @Override
    public void replaceFragment(int containerViewId,
                                BaseFragment fragment, String fragmentTag) {
        // commit() schedules the transaction, and it runs later. Every page uses the same tag, and
        // replace removes the previous page from the container.
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment, fragmentTag).commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, because the bound views are looked up in that layout.
        ButterKnife.bind(this);
        ImageLoader.load(iv_background, R.drawable.bg_setting);
        context = this;
        // Registers this activity with BaseActivity's registerActivity.
        registerActivity(this);

        setupActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page whose timer was interrupted by onPause opens now.
        if (selectTimer != null) {
            // CountDownTimer.start() runs the full 800 ms again, so the page opens 800 ms after
            // resuming.
            selectTimer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (selectTimer != null) {
            // The timer is cancelled but kept, so onResume can start it again.
            selectTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled only when the user is logged in.
        if(TimeFormatter.isLoggedIn(this)){
            RenreTiaApplication.cancelPendingRequests();
        }
        if (selectTimer != null) {
            // Cancelling the timer stops showMenuPage from running after the activity is gone.
            selectTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //region apply the keydown event for CHANGE PASSWORD feature
        if (currentKey.equalsIgnoreCase(menuCallback.CHANGE_PASS)) {
            // This cast holds because showMenuPage sets the change-password fragment whenever it
            // sets this key.
            SettingChangePasswordFragment fragment = (SettingChangePasswordFragment) currentFragment;
            if (keyCode == KeyEvent.KEYCODE_CLEAR) {
                updateKeyboardForField(fragment);
                return true;
            }
            // Moving down resets the background of the field being left. The key is not consumed,
            // so focus still moves normally.
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (this.getCurrentFocus().getId() == fragment.getEdtPassCurrent().getId()) {
                    fragment.getEdtPassCurrent().setBackgroundResource(R.drawable.edittext_changepass_setting_input);
                } else if (this.getCurrentFocus().getId() == fragment.getEdtPassNew().getId()) {
                    fragment.getEdtPassNew().setBackgroundResource(R.drawable.edittext_changepass_setting_input);
                } else if (this.getCurrentFocus().getId() == fragment.getEdtPassNewConfirm().getId()) {
                    fragment.getEdtPassNewConfirm().setBackgroundResource(R.drawable.edittext_changepass_setting_input);
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // Moving up resets only the new and confirm fields; the current-password field
                // keeps its background.
                if (this.getCurrentFocus().getId() == fragment.getEdtPassNew().getId()) {
                    fragment.getEdtPassNew().setBackgroundResource(R.drawable.edittext_changepass_setting_input);
                } else if (this.getCurrentFocus().getId() == fragment.getEdtPassNewConfirm().getId()) {
                    fragment.getEdtPassNewConfirm().setBackgroundResource(R.drawable.edittext_changepass_setting_input);
                }
            }
        }
        //endregion

        //region apply keydown event for LIST PACKAGE feature
        if (currentKey.equalsIgnoreCase(menuCallback.LIST_PACKAGE)) {
            SettingListPackageFragment fragment = (SettingListPackageFragment) currentFragment;

            // On the first package of a non-empty list, focus returns to the menu, the detail is
            // hidden and the key is consumed.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // The left key is handled here only while focus is inside the package grid.
                if (fragment.getGridView() != null && fragment.getGridView().getFocusedChild() != null) {
                    if (fragment.getPackageCount() > 0 && fragment.getSelectedPosition() == 0) {
                        vgv_menusetting.requestFocus();
                        fragment.hideDetail();
                        return true;
                    }
                }
            }
        }
        //endregion

        //region menu gridview focus
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // When the menu has focus, the adapter's selected position is set again to the same
            // value, and the key still goes on to super.
            if (vgv_menusetting != null && vgv_menusetting.getFocusedChild() != null) {
                menuAdapter.setSelectedPosition(menuAdapter.getSelectedPosition());
            }
        }
        //endregion

        return super.onKeyDown(keyCode, event);
    }

    //endregion
}

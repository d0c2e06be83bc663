/*
 * Shows the account screen: a menu list of default items, a header with the avatar, phone and VIP
 * badge from the stored account, and a container that starts with the package fragment. Clicking a
 * menu item swaps the container fragment according to the item's type. D-pad keys go first to the
 * fragment in the container, and its handler's result decides whether the key counts as handled.
 */
package net.renretia.ottbox.ui.activity;

import common.BaseActivity;
import common.BaseFragment;
import common.DataStore;
import common.ImageLoader;
import common.UserAccount;
import common.UserInfoAdapter;
import common.UserItemListener;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.util.ArrayList;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.UserInfoItem;
import net.renretia.ottbox.models.UserInfoType;
import net.renretia.ottbox.ui.customui.CircleImageView;
import net.renretia.ottbox.ui.fragment.SettingChangePasswordFragment;
import net.renretia.ottbox.ui.fragment.SettingTransactionHistoryFragment;
import net.renretia.ottbox.ui.fragment.userinfo.PackageFragment;
import net.renretia.ottbox.ui.fragment.userinfo.UserInfoFragment;

public class UserInfoActivity extends BaseActivity implements UserItemListener {
    private UserInfoAdapter userAdapter;
    private ArrayList<UserInfoItem> userItems;
    private UserAccount userInfo;

    private ListView userList;
    private CircleImageView avatarView;
    private TextView phoneView;

    private ImageView vipBadge;
    private CircularProgressView loadingView;

    /**
     * Needs initViews to have run first, since it binds into those views. With no stored account,
     * the header keeps its layout defaults. The level check ignores case, so "vip" also shows the
     * badge.
     */
    private void setupUserInfo() {
        userItems = UserInfoItem.getDefaultItems();
        userAdapter = new UserInfoAdapter(this, R.layout.user_info_list_item, 1, userItems);
        userList.setAdapter(userAdapter);

        userInfo = DataStore.getInstance().getUserAccount();

        if (userInfo != null) {
            // Bind to information.
            ImageLoader.with(this).load(userInfo.getAvatarUrl()).circleCrop().placeholder(R.drawable.default_avatar).into(avatarView);
            phoneView.setText(userInfo.getPhone());

            if (userInfo.getLevel().equalsIgnoreCase("VIP")) {
                vipBadge.setVisibility(View.VISIBLE);
            } else {
                vipBadge.setVisibility(View.GONE);
            }
        }
        // Focus starts on the first menu row, and row items may take focus themselves.
        userList.requestFocus();
        userList.setSelection(0);
        userList.setItemsCanFocus(true);
        userAdapter.setListener(this);
    }

    private void initViews() {
        userList = (ListView) findViewById(R.id.recycler_user);
        avatarView = (CircleImageView) findViewById(R.id.im_avatar);
        phoneView = (TextView) findViewById(R.id.tv_phone_number);
        vipBadge = (ImageView) findViewById(R.id.user_image_vip);
        loadingView = (CircularProgressView) findViewById(R.id.userInfo_circularProgressView_loading);
        replaceFragment(R.id.fl_container, PackageFragment.newInstance(getApplicationContext()));
    }

    public boolean hasListFocus() {
        return userList.hasFocus();
    }


    /**
     * Starts the spinner's animation as well as showing it; hideLoading stops the animation along
     * with hiding it.
     */
    public void showLoading() {
        loadingView.startAnimation();
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingView.stopAnimation();
        loadingView.setVisibility(View.GONE);
    }


    /**
     * Moves focus back to the menu list and selects row i.
     */
    public void selectItem(int i) {
        userList.requestFocus();
        userList.setSelection(i);
    }

    // Implemented interfaces

    @Override
    public void onItemClick(int position) {

        // position indexes userItems, the same list the adapter shows. Any type other than user
        // info, package or history opens the change-password screen.
        UserInfoItem item = userItems.get(position);

        if (item.getType() == UserInfoType.USER_INFO) {
            replaceFragment(R.id.fl_container, UserInfoFragment.newInstance(getApplicationContext()));
        } else if (item.getType() == UserInfoType.PACKAGE) {
            replaceFragment(R.id.fl_container, PackageFragment.newInstance(getApplicationContext()));
        } else if (item.getType() == UserInfoType.HISTORY) {
            replaceFragment(R.id.fl_container, SettingTransactionHistoryFragment.newInstance(this));
        } else {
            replaceFragment(R.id.fl_container, SettingChangePasswordFragment.newInstance(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_activity);

        // initViews must run before setupUserInfo so the views it binds into exist.
        initViews();
        setupUserInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every fragment placed in fl_container must be a BaseFragment, or this cast throws.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);

        // Each D-pad direction returns the fragment's own result, so a fragment that returns false
        // reports the key as unhandled. Other keys, and D-pad keys when the container is empty, go
        // to the default handling.
        switch (keyCode) {


            case KeyEvent.KEYCODE_DPAD_UP:
                if (fragment != null)
                    return fragment.onDpadUp();
                break;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (fragment != null)
                    return fragment.onDpadDown();
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (fragment != null)
                    return fragment.onDpadLeft();
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (fragment != null)
                    return fragment.onDpadRight();
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}

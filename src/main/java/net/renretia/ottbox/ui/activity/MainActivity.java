/*
 * Hosts the main screen of the TV app. It has a left menu built from the list_menu extra, a
 * fragment area that changes with the menu selection, a header with the user's avatar, phone, name
 * and VIP badge, and a clock. initViews wires views and listeners and fills the header. It then
 * either fetches the account when a token is stored, or waits for the menu's layout. Key handling
 * moves focus between avatar, menu and fragment, and login events from EventBus refresh or reset
 * the header.
 */
package net.renretia.ottbox.ui.activity;

import common.BaseActivity;
import common.AboutFragment;
import common.BrowseFragment;
import common.CategoryFragment;
import common.DialogButton;
import common.Analytics;
import common.FavoriteFragment;
import common.HighlightFragment;
import common.HistoryFragment;
import common.ImageLoader;
import common.LiveTvFragment;
import common.MenuAdapter;
import common.MenuSelectionListener;
import common.SchedulerHelper;
import common.SearchVisibilityListener;
import common.UserSession;
import common.UserStore;
import common.UserAccount;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v17.leanback.widget.SearchOrbView;
import android.support.v17.leanback.widget.VerticalGridView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.LoginEvent;
import net.renretia.ottbox.models.MainMenuItem;
import net.renretia.ottbox.ui.customui.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements MenuSelectionListener,
        SearchVisibilityListener {

    VerticalGridView leftMenu;
    CircleImageView avatarView;
    ImageView vipIcon;
    private ImageView toshibaLogo;
    private TextView accountText, mailText;
    private ArrayList<MainMenuItem> menuItems = new ArrayList<>();

    private MenuAdapter menuAdapter;
    private RelativeLayout contentContainer;
    private SearchOrbView searchView;
    private View searchLayout;
    private TextView tvLock;
    /**
     * Position, row and checkbox of the highlighted menu item. The group and checkbox stay null
     * until the first selection, so the next selection knows which highlight to undo.
     */
    int selectedPosition;
    CheckBox selectedCheckBox;
    ViewGroup selectedGroup;
    /**
     * Created together with this activity and started once from initViews.
     */
    Thread clockThread = new ClockThread(this);


    /**
     * accountText, mailText and tvLock are bound before refreshUserInfo and updateClock write to
     * them. The adapter is built from menuItems, which onCreate has already replaced.
     */
    private void initViews() {
        contentContainer = (RelativeLayout) findViewById(R.id.rl_content_container);
        toshibaLogo = (ImageView) findViewById(R.id.iv_toshiba);
        leftMenu = (VerticalGridView) findViewById(R.id.listview_leftMenu);
        menuAdapter = new MenuAdapter(this, menuItems, R.layout.item_mainmenu_layout);
        avatarView = (CircleImageView) findViewById(R.id.im_avatar);
        searchLayout = findViewById(R.id.layout_search);
        vipIcon = (ImageView) findViewById(R.id.main_imageView_vip);
        searchView = (SearchOrbView) findViewById(R.id.search_view);
        tvLock = (TextView) findViewById(R.id.tv_lock);

        accountText = (TextView) findViewById(R.id.tv_acount);
        mailText = (TextView) findViewById(R.id.tv_mail);
        refreshUserInfo();
        updateClock();
        clockThread.start();
        searchView.setOnClickListener(new SearchClickListener(this));

        avatarView.setOnFocusChangeListener(new AvatarFocusListener(this));

        avatarView.setOnClickListener(new AvatarClickListener(this));

        menuAdapter.setItems(menuItems);
        leftMenu.setAdapter(menuAdapter);
        menuAdapter.setMenuSelectionListener(this);

        // With a stored token, the account is fetched through UserInfoCallback. Without one, and
        // only if the menu has items, a LayoutListener is attached to the menu's view tree while
        // that tree is still alive.
        if (!TextUtils.isEmpty(UserStore.getToken(getApplicationContext()))) {
            fetchUserInfo();
        } else {
            if (menuAdapter.getItemCount() > 0) {
                ViewTreeObserver viewTreeObserver;
                viewTreeObserver = leftMenu.getViewTreeObserver();
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.addOnGlobalLayoutListener(new LayoutListener(this));
                }
            }
        }
        // Focus starts on the left menu whichever branch ran.
        leftMenu.requestFocus();
    }

    /**
     * Writes the current local time in 12-hour form with leading zeros; 14:05 shows as 02:05.
     */
    final void updateClock() {
        final Calendar calendar = Calendar.getInstance();
        final Date time = calendar.getTime();
        tvLock.setText(DateFormat.format("hh:mm", time));
    }


    private void fetchUserInfo() {
        RenreTiaApplication.getApiHelper().fetchUserAccount(
                new UserInfoCallback(MainActivity.this));
    }

    /**
     * Clears only the tokens held by UserSession. The token in UserStore that initViews checks is
     * left as is.
     */
    final void clearCache() {
        UserSession.getInstance().setSessionToken(null);
        UserSession.getInstance().setUserToken(null);
    }

    /**
     * Unchecks every item, then checks the one at position, which must be a valid index into
     * menuItems.
     */
    private void setMenuChecked(int position) {
        for (MainMenuItem it : menuItems) {
            it.setChecked(false);
        }
        menuItems.get(position).setChecked(true);
    }

    /**
     * Does nothing when no user is logged in. The phone goes to accountText and the display name
     * to mailText. The VIP badge shows only for level VIP, ignoring case. Otherwise it is made
     * INVISIBLE, so the header keeps its layout.
     */
    public void refreshUserInfo() {
        if (UserStore.isLoggedIn(MainActivity.this)) {
            UserAccount info = UserStore.getCurrentUser(MainActivity.this);
            accountText.setText(info.getPhone());
            mailText.setText(info.getDisplayName());
            ImageLoader.with(MainActivity.this)
                    .load(info.getAvatarUrl()).centerCrop()
                    .placeholder(R.drawable.default_avatar)
                    .into(avatarView);

            if (info.getLevel().equalsIgnoreCase("VIP")) {
                vipIcon.setImageResource(R.drawable.icon_vip);
                vipIcon.setVisibility(View.VISIBLE);
            } else {
                vipIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Scrolls the menu back to the last selected row and focuses it. Back and Down from the avatar
     * both use this.
     */
    public void resetMenuFocus() {
        Log.d("devtest", "reset menu " + selectedPosition);
        leftMenu.setSelectedPositionSmooth(selectedPosition);
        leftMenu.requestFocus();
    }

    // Used with menu item - what to do when an item in left menu is selected
    @Override
    public void onItemSelected(View itemView, View checkedView, ViewGroup parent, int position) {
        // checkedView is the checkbox, first reset it previous selected
        if (null != selectedGroup && null != selectedCheckBox) {
            // Skipped on the first selection, when no earlier row is recorded. Otherwise the
            // earlier row loses its adapter selection, border and check, so only one row is
            // highlighted at a time.
            menuAdapter.clearSelection(selectedPosition);
            selectedGroup.setBackgroundColor(Color.TRANSPARENT);
            selectedCheckBox.setChecked(false);
        }
        selectedPosition = position;
        selectedGroup = parent;
        selectedCheckBox = (CheckBox) checkedView;
        selectedCheckBox.setChecked(true);
        selectedGroup.setBackground(getResources().getDrawable(R.drawable.border_left));
        final MainMenuItem item = menuItems.get(position);
        // The item with this fixed id gets an image background and hides the clock. Every other
        // item restores a transparent background and shows the clock.
        if (item.getItemId().equals("57b16bdc17dc1302d24da6c5")) {
            contentContainer.setBackground(getResources().getDrawable(R.drawable.image_epl_background));
            tvLock.setVisibility(View.GONE);
        } else {
            contentContainer.setBackgroundColor(Color.TRANSPARENT);
            tvLock.setVisibility(View.VISIBLE);
        }
        setMenuChecked(position); // set checked for a specific item
        final String iconName = item.getIconName();
        // Analytics failures are swallowed, so a tracking error cannot stop the menu from
        // switching fragments.
        try {
            Analytics.sendEvent(this, null, "highlight", "menu", "touch",
                    item.getTitleLabel());
        } catch (Exception e) {
        }
        // The icon name, compared ignoring case, picks the fragment, and any unmatched name opens
        // a CategoryFragment for the item's id. Highlight, live TV and category fragments get this
        // activity as listener. History and favorite show the search bar, about hides it, and the
        // others leave it as it was.
        if (iconName.equalsIgnoreCase("highlight")) {
            HighlightFragment fragment = HighlightFragment.newInstance(this);
            fragment.setListener(this);
            replaceFragment(
                    R.id.main_browse_fragment, fragment);
        } else if (iconName.equalsIgnoreCase("livetv")) {
            LiveTvFragment fragment = LiveTvFragment.newInstance(this);
            fragment.setListener(this);
            replaceFragment(
                    R.id.main_browse_fragment, fragment);
        } else if (iconName.equalsIgnoreCase("history")) {
            HistoryFragment fragment = HistoryFragment.newInstance(MainActivity.this);
            searchLayout.setVisibility(View.VISIBLE);
            replaceFragment(R.id.main_browse_fragment, fragment);
        } else if (iconName.equalsIgnoreCase("favorite")) {
            FavoriteFragment fragment = FavoriteFragment
                    .newInstance(this);
            replaceFragment(R.id.main_browse_fragment, fragment);
            searchLayout.setVisibility(View.VISIBLE);
        } else if (iconName.equalsIgnoreCase("about")) {
            replaceFragment(R.id.main_browse_fragment, AboutFragment.newInstance());
            searchLayout.setVisibility(View.GONE);
        } else {
            CategoryFragment fragment = CategoryFragment.newInstance(this, item.getItemId());
            fragment.setListener(this);
            replaceFragment(R.id.main_browse_fragment, fragment);
        }
    }

    @Override
    public void onSearchVisibilityChanged(boolean hidden) {
        if (hidden) {
            searchLayout.setVisibility(View.GONE);
        } else {
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the menu asks before quitting. From anywhere else it only returns focus to the
        // menu.
        if (leftMenu.hasFocus()) {
            // Quit the application
            showConfirmDialog(getString(R.string.want_quit_app),
                    DialogButton.create(getString(R.string.lbl_yes), new QuitDialogListener(this)),
                    DialogButton.create(getString(R.string.lbl_no), null));
        } else {
            resetMenuFocus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // menuItems is replaced by the list_menu extra before initViews builds the adapter from
        // it.
        menuItems = getIntent().getExtras().getParcelableArrayList("list_menu");
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment currently in the browse slot, used only for the Left key.
        BrowseFragment rowsFragment = (BrowseFragment) getFragmentManager()
                .findFragmentById(
                        R.id.main_browse_fragment);

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up on the first menu row moves focus to the avatar. The event still goes on to
                // the default handling.
                if (leftMenu.hasFocus() && leftMenu.getSelectedPosition() == 0) {
                    leftMenu.clearFocus();
                    avatarView.requestFocus();
                }

                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Down from the avatar returns focus to the menu and is consumed.
                if (avatarView.hasFocus()) {
                    resetMenuFocus();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left is consumed on the menu, which has nothing to its left. Elsewhere the
                // fragment's handleLeftKey decides, and only without a fragment does the default
                // handling run.
                if (leftMenu.hasFocus()) {
                    return true;
                } else {
                    if (rowsFragment != null) {
                        return rowsFragment.handleLeftKey();
                    }
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Code 10029 refreshes the header and focuses the avatar. Code 10031 resets it to the
        // logged-out look with the login label. Other codes are ignored.
        if (event.getResultCode() == 10029) {
            refreshUserInfo();
            avatarView.requestFocus();
        } else if (event.getResultCode() == 10031) {
            vipIcon.setImageBitmap(null);
            vipIcon.setVisibility(View.INVISIBLE);
            avatarView.setImageResource(R.drawable.default_avatar);
            accountText.setText(getString(R.string.lbl_login));
            mailText.setText("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When a session token exists, the loading view is shown. After 3 seconds
        // UserRefreshAction runs on the main thread; the timer itself waits on a new thread.
        if (!TextUtils.isEmpty(UserSession.getInstance().getSessionToken())) {
            showLoading();
            Observable.timer(3000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
                    .observeOn(SchedulerHelper.mainThread())
                    .subscribe(new UserRefreshAction(this));
        }

    }

    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate, so the bus stops delivering login events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each of these helpers loads its animation resource afresh and starts it on the given view.
     */
    public void scaleAnimationIn(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_up));
    }

    public void scaleAnimationOut(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_down));
    }

    public void translateLeftAnim(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_left));
    }

    public void translateRightAnim(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_right));
    }
}

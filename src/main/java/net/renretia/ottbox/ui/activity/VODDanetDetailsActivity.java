/*
 * Shows the details of one video-on-demand title read from DataStore and handles playback,
 * favorites and purchase prompts for it. onCreate binds the views, then initData loads the
 * VodDetail and bindVodDetail fills the text, buttons and the episode, related or anthology rows
 * and attaches the listeners; only after that can playIfPurchased auto-start playback. Every play
 * path ends in playEpisode, which asks the episode view for a stream URL, stores it in the
 * episode's last bitrate and opens a player. onKeyDown and onKeyUp move D-pad focus between the
 * buttons and the lists, and digit keys build an episode number that a 4-second timer then plays.
 * Purchase-error and login events arrive through EventBus while the activity is registered, from
 * onResume to onStop.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import common.Analytics;
import common.BaseActivity;
import common.Constants;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.EpisodeGroup;
import common.ImageLoader;
import common.ItemClickListener;
import common.ItemFocusListener;
import common.LoginEvent;
import common.Navigator;
import common.PurchaseErrorEvent;
import common.RelatedVideo;
import common.ResponseCallback;
import common.ScreenUtils;
import common.TimeFormatter;
import common.VmxPlayerManager;
import common.VodDetail;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.StringAdapter;
import net.renretia.ottbox.ui.view.ContentDialogVOD;
import net.renretia.ottbox.ui.view.ExtendedFunctionDialogVOD;
import net.renretia.ottbox.ui.view.VODAnthologyVideosView;
import net.renretia.ottbox.ui.view.VODEpisodeView;
import net.renretia.ottbox.ui.view.VODRelatedVideosView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Most handlers dereference vodDetail, so they rely on initData having found one in DataStore;
 * when it is null no listeners are attached and the buttons do nothing.
 */
public class VODDanetDetailsActivity extends BaseActivity {

    /**
     * Filled by calculateThumbnailSize before bindVodDetail loads the thumbnail at this size.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Set at the start of each loadVodDetail so retryListener can repeat the same request after a
     * failure.
     */
    private String currentVodId;

    @BindView(R.id.bt_play)
    Button bt_play;
    @BindView(R.id.bt_favorite)
    Button bt_favorite;
    @BindView(R.id.bt_trailer)
    Button bt_trailer;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    @BindView(R.id.iv_background_infor_container)
    SimpleDraweeView iv_background_infor_container;
    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;
    @BindView(R.id.bt_sub)
    Button bt_sub;
    @BindView(R.id.bt_dub)
    Button bt_dub;
    @BindView(R.id.tv_vietnam_title)
    TextView tv_vietnam_title;
    @BindView(R.id.tv_english_title)
    TextView tv_english_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_imdb)
    TextView tv_imdb;
    @BindView(R.id.tv_duration_and_episode)
    TextView tv_duration_and_episode;
    @BindView(R.id.tv_sub_and_dub)
    TextView tv_sub_and_dub;
    @BindView(R.id.tv_director)
    TextView tv_director;
    @BindView(R.id.vgv_director)
    VerticalGridView vgv_director;
    @BindView(R.id.tv_actor)
    TextView tv_actor;
    @BindView(R.id.vgv_actor)
    VerticalGridView vgv_actor;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.tv_nation_title)
    TextView tv_nation_title;
    @BindView(R.id.tv_des)
    TextView tv_des;

    /**
     * Taken from DataStore in initData and changed in place later: likeVod and unlikeVod update
     * its favorite flag, and playEpisode writes stream URLs into its bitrates before passing it to
     * the player.
     */
    VodDetail vodDetail;
    StringAdapter directorAdapter;
    StringAdapter actorAdapter;
    @BindView(R.id.cv_vod_episode)
    VODEpisodeView cv_vod_episode;
    @BindView(R.id.cv_vod_realted_video)
    VODRelatedVideosView cv_vod_realted_video;
    @BindView(R.id.cv_vod_anthology_video)
    VODAnthologyVideosView cv_vod_anthology_video;
    @BindView(R.id.iv_ribbon_payment)
    ImageView iv_ribbon_payment;
    /**
     * Width and height come from the same dimension, so the payment ribbon is loaded as a square.
     */
    @BindDimen(R.dimen._40sdp)
    int heightRibbonImage;
    @BindDimen(R.dimen._40sdp)
    int widthRibbonImage;

    @BindView(R.id.tv_episodevod)
    TextView tv_episodevod;
    @BindView(R.id.rl_choose_episode)
    RelativeLayout rl_choose_episode;

    @BindView(R.id.nsv_content)
    NestedScrollView nsv_content;

    /**
     * Created again on every red or F2 key release in onKeyUp; the field only holds the latest
     * instance.
     */
    ExtendedFunctionDialogVOD extendedFunctionDialog;

    ContentDialogVOD contentDialog;

    /**
     * Supports the two-step DPAD_UP in onKeyUp: the first release inside the episode navigation
     * row sets it, the second moves focus to the action buttons and clears it.
     */
    boolean episodeNavArmed = false;

    /**
     * True from the first digit handled while the episode view is visible until the timeout task
     * runs; the task does nothing while it is false.
     */
    private boolean numberInputActive = false;

    /**
     * Digits typed so far for episode selection, shown in tv_episodevod and cleared by the timeout
     * task.
     */
    String episodeNumberInput = "";
    boolean isFirstLaunch = true;
    /**
     * Created with the activity on the main thread, so the delayed timeout task runs there and may
     * touch views; onDestroy sets it to null after removing the task.
     */
    Handler handler = new Handler();
    /**
     * Runs 4000 ms after the last digit key and turns the typed number into a 1-based episode
     * choice.
     */
    Runnable episodeInputTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (numberInputActive) {
                if (!episodeNumberInput.trim().equals("")) {
                    // Only numbers from 1 to the episode count play. With 20 episodes, input "12"
                    // gives 12.0, which is in range, so playEpisode(11) plays the twelfth; "25"
                    // fails the check and nothing plays.
                    if (Double.valueOf(episodeNumberInput) > 0 && Double.valueOf(episodeNumberInput) <= vodDetail.getEpisodes().size()) {
                        playEpisode(Integer.valueOf(episodeNumberInput) - 1);
                    }
                }
                // The overlay and input are reset whether or not an episode was played, so the
                // next digit starts a fresh number.
                rl_choose_episode.setVisibility(View.GONE);
                episodeNumberInput = "";
                tv_episodevod.setText(episodeNumberInput);
                numberInputActive = false;
                // Drops any other pending copy of this task, so the reset does not run a second
                // time.
                handler.removeCallbacks(episodeInputTimeoutTask);
            }
        }
    };

    /**
     * Casts the view to Button, so it is only attached to the five action buttons in
     * setButtonListeners.
     */
    View.OnFocusChangeListener buttonFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            Button button = (Button) view;
            updateButtonDrawable(button.getId(), hasFocus);
        }
    };

    /**
     * Used when loadVodDetail fails: confirm repeats the request for currentVodId, and cancel
     * leaves for the home screen.
     */
    DialogCallback retryListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            loadVodDetail(currentVodId);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODDanetDetailsActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Used when likeVod fails: confirm sends the add-favorite request again for the current title,
     * and cancel opens home.
     */
    DialogCallback favoriteErrorListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            likeVod("vod", vodDetail.getId());
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODDanetDetailsActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Used when unlikeVod fails: confirm sends the remove-favorite request again, and cancel opens
     * home.
     */
    DialogCallback unfavoriteErrorListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            unlikeVod(Constants.TYPE_VOD, vodDetail.getId());
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODDanetDetailsActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Swaps a button's left icon between its focused and normal drawables; any id not listed here
     * is ignored.
     */
    private void updateButtonDrawable(int id, boolean state) {
        switch (id) {
            case R.id.bt_favorite:
                if (state) {
                    bt_favorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_focus, 0, 0, 0);
                } else {
                    bt_favorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);
                }
                break;
            case R.id.bt_play:
                // The play button uses tag icons only when payment is required and payment status
                // is 1, the same condition bindVodDetail uses for its first icon; every other case
                // uses play icons.
                if (vodDetail != null && vodDetail.isPaymentRequired()) {
                    if (vodDetail.getPaymentStatus() == 1) {
                        if (state) {
                            bt_play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_focus, 0, 0, 0);
                        } else {
                            bt_play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag, 0, 0, 0);
                        }
                    } else {
                        if (state) {
                            bt_play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_focus, 0, 0, 0);
                        } else {
                            bt_play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_danet, 0, 0, 0);
                        }
                    }
                } else {
                    if (state) {
                        bt_play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_focus, 0, 0, 0);
                    } else {
                        bt_play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_danet, 0, 0, 0);
                    }
                }
                break;
            case R.id.bt_trailer:
                if (state) {
                    bt_trailer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trailer_focus, 0, 0, 0);
                } else {
                    bt_trailer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trailer, 0, 0, 0);
                }
                break;
            case R.id.bt_dub:
                if (state) {
                    bt_dub.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dub_focus, 0, 0, 0);
                } else {
                    bt_dub.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dub, 0, 0, 0);
                }
                break;
            case R.id.bt_sub:
                if (state) {
                    bt_sub.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sub_focus, 0, 0, 0);
                } else {
                    bt_sub.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sub, 0, 0, 0);
                }
                break;
        }
    }

    /**
     * Sets the inherited screenName to the same label this class passes to its Analytics events.
     */
    public VODDanetDetailsActivity() {
        screenName = "vod_danet_detail";
    }

    /**
     * Adds one digit to the episode number being typed and restarts the 4-second timer; it does
     * nothing while the episode view is hidden.
     */
    private void handleNumberKey(int keyCode, KeyEvent keyEvent) {
        if (cv_vod_episode.getVisibility() == View.VISIBLE) {
            numberInputActive = true;
            // Cập nhật nội dung
            if (!episodeNumberInput.trim().equals("") && episodeNumberInput.length() != 0) {
                episodeNumberInput = episodeNumberInput + String.valueOf(keyEvent.getNumber());
            } else {
                // A zero is dropped only while nothing has been typed, so "0","5" gives "5", while
                // "1","0" gives "10".
                if (keyCode != KeyEvent.KEYCODE_NUMPAD_0 && keyCode != KeyEvent.KEYCODE_0) {
                    episodeNumberInput = episodeNumberInput + String.valueOf(keyEvent.getNumber());
                }
            }
            // Hiển thị dialog & cập nhật UI
            if (!episodeNumberInput.trim().equals("")) {
                // A lone leading zero leaves the input empty, so the overlay stays hidden, yet the
                // timer below still starts and later resets the state.
                rl_choose_episode.setVisibility(View.VISIBLE);
                tv_episodevod.setVisibility(View.VISIBLE);
                tv_episodevod.setText(episodeNumberInput);
            }

            // Hẹn giờ chọn tập
            handler.removeCallbacks(episodeInputTimeoutTask);
            // Each digit restarts the full 4000 ms window, so keys pressed within 4 seconds of
            // each other build one number, such as "1" then "2" giving "12".
            handler.postDelayed(episodeInputTimeoutTask, 4000L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_danet_details);
        // Views and dimensions must be bound before initData and bindVodDetail use them.
        ButterKnife.bind(this);
        ImageLoader.load(iv_background, R.drawable.image_details_vod);
        ImageLoader.load(iv_background_infor_container, R.drawable.image_infor_details_vod);
        // playIfPurchased has to run after this call, because the play button only gets its click
        // listener inside bindVodDetail.
        initData();
        playIfPurchased();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending episode timeout so it cannot run against a destroyed activity.
        if (handler != null) {
            handler.removeCallbacks(episodeInputTimeoutTask);
            handler = null;
        }

    }

    /**
     * Handles a purchase error posted on EventBus by offering a purchase dialog; confirming
     * records the purchase source and title id in DataStore and opens PaymentDetailActivity with
     * the event's package code, package type and TVOD flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError406Processing(final PurchaseErrorEvent purchaseErrorEvent) {
        // TVOD events get a rent prompt, all others a buy prompt that shows the event message in
        // upper case; both messages highlight text with font markup in the color #E80453.
        if (purchaseErrorEvent.isTvod()) {
            DialogHelper.showDialog(this, getString(R.string.text_buy_package_5) + getString(R.string.text_buy_package_6) + " <font color='#E80453'>" + getString(R.string.button_rent_now) + "</font> " + getString(R.string.text_buy_package_6_1),
                    getString(R.string.text_buy_package_4),
                    getString(R.string.button_rent_now),
                    new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            // Stored before starting the payment screen, so that screen can find
                            // which title and source started the purchase.
                            DataStore.getInstance().setPurchaseSource("BUY_FROM_VOD_DANET");
                            DataStore.getInstance().setPaymentVodId(vodDetail.getId());
                            Intent intent = new Intent(VODDanetDetailsActivity.this, PaymentDetailActivity.class);
                            intent.putExtra("DES_PACKAGE", purchaseErrorEvent.getPackageCode());
                            intent.putExtra("TYPE_PACKAGE", purchaseErrorEvent.getPackageType());
                            intent.putExtra("TVOD", purchaseErrorEvent.isTvod());
                            startActivity(intent);
                        }
                    }
            );
        } else {
            DialogHelper.showDialog(this, getString(R.string.text_buy_package_1) + " <font color='#E80453'>" + purchaseErrorEvent.getMessage().toUpperCase() + "</font>" + getString(R.string.text_buy_package_2) + " <font color='#E80453'>" + getString(R.string.button_buy_now) + "</font> " + getString(R.string.text_buy_package_2_1) + "<br/>" + getString(R.string.text_buy_package_3),
                    getString(R.string.text_buy_package_4),
                    getString(R.string.button_buy_now),
                    new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            DataStore.getInstance().setPurchaseSource("BUY_FROM_VOD_DANET");
                            DataStore.getInstance().setPaymentVodId(vodDetail.getId());
                            Intent intent = new Intent(VODDanetDetailsActivity.this, PaymentDetailActivity.class);
                            intent.putExtra("DES_PACKAGE", purchaseErrorEvent.getPackageCode());
                            intent.putExtra("TYPE_PACKAGE", purchaseErrorEvent.getPackageType());
                            intent.putExtra("TVOD", purchaseErrorEvent.isTvod());
                            startActivity(intent);
                        }
                    }
            );
        }
    }

    /**
     * Handles D-pad moves that need custom focus targets and consumes every digit key; anything
     * else goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // Pressing up from the vertical episode grid while the navigation row is hidden jumps
            // to play, or to dub when play is hidden by the sub/dub layout.
            if (cv_vod_episode.getVGVEpisodeButton() != null
                    && cv_vod_episode.getVGVEpisodeButton().getFocusedChild() != null
                    && cv_vod_episode.getHGVNavigationEpisodeButton() != null
                    && cv_vod_episode.getHGVNavigationEpisodeButton().getVisibility() == View.GONE) {
                if (bt_play.getVisibility() == View.VISIBLE) {
                    bt_play.requestFocus();
                } else {
                    bt_dub.requestFocus();
                }
                return true;
            } else if (vodDetail != null
                    && !vodDetail.getType().contains("phim-le")
                    && vodDetail.getEpisodes() != null
                    && vodDetail.getEpisodes().size() > 1
                    && cv_vod_realted_video != null
                    && cv_vod_realted_video.getHGVRelatedVideo().getFocusedChild() != null) {
                // For a multi-episode series, pressing up from the related row shows the episode
                // view again, since the related row's focus listener hid it, and focuses its grid.
                cv_vod_episode.setVisibility(View.VISIBLE);
                cv_vod_episode.getVGVEpisodeButton().requestFocus();
                return true;
            }
        }

        // Moving down from any action button goes to the first visible list in the order episodes,
        // related, anthology; the key is consumed even when none is visible.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (bt_dub.isFocused() || bt_sub.isFocused() || bt_play.isFocused()
                    || bt_favorite.isFocused() || bt_trailer.isFocused()) {
                if (cv_vod_episode.getVisibility() == View.VISIBLE) {
                    cv_vod_episode.requestFocus();
                }
                else if (cv_vod_realted_video.getVisibility() == View.VISIBLE) {
                    cv_vod_realted_video.requestFocus();
                }
                else if (cv_vod_anthology_video.getVisibility() == View.VISIBLE) {
                    cv_vod_anthology_video.requestFocus();
                }
                return true;
            }

            else if (tv_des.isFocused()) {
                // From the description, down returns focus to play, or to dub when play is hidden.
                if (bt_play.getVisibility() == View.VISIBLE) {
                    bt_play.requestFocus();
                } else {
                    bt_dub.requestFocus();
                }
                return true;
            }
        }



        // Right from favorite goes to the episode view when it is shown, otherwise to the related
        // row.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (bt_favorite.isFocused()) {
                if(cv_vod_episode.getVisibility()==View.VISIBLE){
                    cv_vod_episode.requestFocus();
                }
                else{
                    cv_vod_realted_video.requestFocus();
                }
                return true;
            }
        }

        // Because && binds tighter than ||, this reads as 0-9 or numpad 0-9.
        if ((keyCode >= KeyEvent.KEYCODE_0
                && keyCode <= KeyEvent.KEYCODE_9)
                || keyCode >= KeyEvent.KEYCODE_NUMPAD_0
                && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {

            handleNumberKey(keyCode, event);
            // Digits are consumed even when the episode view is hidden and handleNumberKey ignores
            // them.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles key releases: system keys go to the base class, DPAD_UP in the episode navigation
     * row needs two releases to leave it, episode focus scrolls the content to the top, and red or
     * F2 opens the extended function dialog.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isHandle = true;
        Log.e("KeyCode", "" + keyCode);
        if (getWindow().getCurrentFocus() != null) {
            TimeFormatter.log(getWindow().getCurrentFocus().toString());
        }

        switch (keyCode) {
            // These four keys skip the custom logic below and are passed straight to the base
            // class.
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_F8:
            case KeyEvent.KEYCODE_TV:
                isHandle = super.onKeyUp(keyCode, event);
                break;
            default:
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (cv_vod_episode != null && cv_vod_episode.getHGVNavigationEpisodeButton().getFocusedChild() != null) {
                        // The first up release only arms the flag and continues to the code below;
                        // the second moves focus to play or dub and uses break to skip the scroll
                        // and red-key handling, returning true.
                        if (episodeNavArmed) {
                            if (bt_play.getVisibility() == View.VISIBLE) {
                                bt_play.requestFocus();
                            } else {
                                bt_dub.requestFocus();
                            }
                            episodeNavArmed = false;
                            break;
                        } else {
                            episodeNavArmed = true;
                        }
                    }
                } else {
                    // Any other key released while focus has left the navigation row disarms the
                    // flag; the flag is kept if focus is still in the row.
                    if (cv_vod_episode != null && cv_vod_episode.getHGVNavigationEpisodeButton().getFocusedChild() == null) {
                        episodeNavArmed = false;
                    }
                }

                // While focus is in either episode list, the scroll view goes back to the top so
                // the episode area stays in view.
                if (cv_vod_episode != null
                        && cv_vod_episode.getHGVNavigationEpisodeButton() != null
                        && cv_vod_episode.getVGVEpisodeButton() != null
                        && (cv_vod_episode.getHGVNavigationEpisodeButton().getFocusedChild() != null
                        || cv_vod_episode.getVGVEpisodeButton().getFocusedChild() != null)) {
                    if (nsv_content != null) {
                        nsv_content.smoothScrollTo(0, 0);
                    }
                }

                if (keyCode == KeyEvent.KEYCODE_PROG_RED
                        || keyCode == KeyEvent.KEYCODE_F2) {
                    extendedFunctionDialog = ExtendedFunctionDialogVOD.newInstance(VODDanetDetailsActivity.this, "vod_danet_detail");
                    // Passes the fixed feature array {1, 2} to the dialog as it stands.
                    extendedFunctionDialog.setFeatures(
                            new int[]{1, 2}
                    );
                    // Starts the dialog with the current favorite flag so it shows the matching
                    // state.
                    extendedFunctionDialog.setLikeState(vodDetail.getFavorite());
                    extendedFunctionDialog.setFavoriteListener(
                            new ItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Reuses the favorite button's click logic, so the dialog
                                    // toggles the favorite the same way the button does.
                                    bt_favorite.performClick();
                                }
                            }
                    );
                    extendedFunctionDialog.show(getFragmentManager(), null);
                } else {
                    // Any other key released outside the handled cases goes to the base class, and
                    // its return value is what this method returns.
                    isHandle = super.onKeyUp(keyCode, event);
                }
                break;
        }
        return isHandle;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run many times between stops, and EventBus rejects registering the same
        // subscriber twice, so it only registers when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After this the purchase-error and login handlers get no events until the next onResume.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches another title's details, stores them in DataStore and restarts the details screen
     * with them; it is reached from related-video clicks and from retryListener.
     */
    private void loadVodDetail(String vod_id) {
        showLoading();
        // Stored before the request so a retry after a failure asks for the same id.
        currentVodId = vod_id;
        RenreTiaApplication.getApiHelper().getVodDetail(vod_id, new ResponseCallback<VodDetail>() {
            @Override
            public void onSuccess(VodDetail response) {
                // Results that arrive after the activity has gone are dropped; live results are
                // moved to the UI thread because they change views and open dialogs.
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response != null) {
                                // Lưu lại luồng hiện tại rồi mới lưu xuống datastore
                                response.setImageType(vodDetail.getImageType());
                                DataStore.getInstance().setVodDetail(response);
                                // When TimeFormatter.isDanet returns true this same class is
                                // opened again, otherwise VODDetailsActivity; CLEAR_TOP removes
                                // activities above a matching one already in the task, and the new
                                // screen reads the detail from DataStore in initData.
                                if (TimeFormatter.isDanet(response)){
                                    startActivity(new Intent(VODDanetDetailsActivity.this, VODDanetDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                }
                                else {
                                    startActivity(new Intent(VODDanetDetailsActivity.this, VODDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                }
                            } else {
                                // An empty response is treated as an error, so retry and cancel
                                // behave as for a failed request.
                                showErrorDialog(VODDanetDetailsActivity.this, R.string.error_no_data, retryListener);
                            }
                            hideLoading();
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorDialog(VODDanetDetailsActivity.this, errorCode, retryListener);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends an add-favorite request; the button label and the favorite flag change only when the
     * response status is "1".
     */
    private void likeVod(String mediaType, String mediaId) {
        showLoading();
        RenreTiaApplication.getApiHelper().addFavorite(mediaType, mediaId, new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (response != null) {
                                String message = response.optString("msg");
                                String status = response.optString("status");
                                // Any other status leaves the label and flag as they were and
                                // shows no dialog; the msg field is read but not shown.
                                if (status.equalsIgnoreCase("1")) {
                                    bt_favorite.setText(R.string.text_liked);
                                    vodDetail.setFavorite(1);
                                }
                            } else {
                                // A null response shows a connection error whose confirm sends the
                                // same request again.
                                showErrorDialog(VODDanetDetailsActivity.this, R.string.error_connect_server, favoriteErrorListener);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // Errors for missing VIP or login show no dialog here; every other
                            // error shows one with a retry.
                            if (errorCode != R.string.error_require_vip && errorCode != R.string.error_require_login) {
                                showErrorDialog(VODDanetDetailsActivity.this, errorCode, favoriteErrorListener);
                            }
                        }
                    });
                }
            }

        });
    }

    /**
     * Asks the episode view for the stream URL of the episode at index, using that episode's last
     * bitrate id; the index must be valid and the episode must have at least one bitrate, or the
     * list lookups throw.
     */
    private void fetchEpisodeUrl(ResponseCallback<String> callback, int index) {
        String mediaID = vodDetail.getId();
        String episode = vodDetail.getEpisodes().get(index).getId();
        String lastEpisodeTemp = vodDetail.getEpisodes().get(index).getBitrates().get(vodDetail.getEpisodes().get(index).getBitrates().size() - 1).getId();
        cv_vod_episode.requestEpisodes(mediaID, episode, lastEpisodeTemp, callback);
    }

    /**
     * Sends a remove-favorite request; only a response equal to "1" switches the label back to the
     * add text and sets the flag to 0.
     */
    private void unlikeVod(String mediaType, String mediaId) {
        showLoading();
        RenreTiaApplication.getApiHelper().removeFavorite(mediaType, mediaId, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (response != null) {
                                if (response.equals("1")) {
                                    bt_favorite.setText(R.string.text_addlike);
                                    vodDetail.setFavorite(0);
                                }
                            } else {
                                showErrorDialog(VODDanetDetailsActivity.this, R.string.error_connect_server, unfavoriteErrorListener);

                            }
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (errorCode != R.string.error_require_vip && errorCode != R.string.error_require_login) {
                                showErrorDialog(VODDanetDetailsActivity.this, errorCode, unfavoriteErrorListener);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Shared by the play, sub and dub buttons, the episode and anthology clicks and the typed
     * episode number; it shows loading until the stream URL request ends.
     */
    private void playEpisode(final int index) {
        showLoading();
        fetchEpisodeUrl(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // Writes the URL into the same last bitrate whose id fetchEpisodeUrl
                            // sent, so the player opened next finds it inside vodDetail.
                            int lastIndex = vodDetail.getEpisodes().get(index).getBitrates().size() - 1;
                            vodDetail.getEpisodes().get(index).getBitrates().get(lastIndex).setUrl(response);
                            // The detail's isVmxPlayer flag chooses between the VMX player and the
                            // regular VOD player; both get the whole detail and the episode index.
                            if (vodDetail.isVmxPlayer()) {
                                Navigator.openPlayer(VODDanetDetailsActivity.this, Navigator.Destination.VOD_VMX_PLAYER, vodDetail, index);
                            } else {
                                Navigator.openPlayer(VODDanetDetailsActivity.this, Navigator.Destination.VOD_PLAYER, vodDetail, index);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // Errors other than missing VIP or login show an empty-URL dialog with
                            // no callback.
                            if (errorCode != R.string.error_require_vip && errorCode != R.string.error_require_login) {
                                DialogHelper.showDialog(VODDanetDetailsActivity.this, null, getString(R.string.error_empty_url_vod), getString(R.string.text_exists), null);
                            }
                        }
                    });
                }
            }
        }, index);
    }

    private void playIfPurchased() {
        // Only screens started with this extra auto-play; performClick runs the play listener,
        // which plays episode 0.
        if (getIntent() != null && getIntent().hasExtra("PLAY_WHEN_BUY_VOD_SUCCESS")) {
            bt_play.performClick();
        }
    }

    private void initData() {

        if (getIntent() != null) {
            // The title to show is the one last stored in DataStore, for example by loadVodDetail
            // before it restarts this screen.
            vodDetail = DataStore.getInstance().getVodDetail();
            VmxPlayerManager.getInstance().init(this);

            if (vodDetail != null) {
                // Size calculation and binding happen only when a detail exists; otherwise the
                // views keep their layout defaults.
                initScreen(this);

                calculateThumbnailSize();
                bindVodDetail();
            }
        }
    }

    private void calculateThumbnailSize() {
        // The thumbnail is a third of the screen width at a 1.77 ratio plus one _1sdp; for a width
        // of 1920 that is 640 wide and 361 plus _1sdp high.
        imageWidth = ScreenUtils.screenWidth / 3;
        imageHeight = (int) (imageWidth / 1.77) + (int) getResources().getDimension(R.dimen._1sdp);
    }

    /**
     * Fills every view from vodDetail, builds the lists for the content type, then attaches
     * listeners and sets the first focus; the lists are built before focus is chosen.
     */
    private void bindVodDetail() {
        // The scroll container is made not focusable so focus stays on the buttons and lists.
        nsv_content.setFocusable(false);

        // Kiem tra phim mua le hay phim bo, ve button Play, Tag...
        if (vodDetail.isPaymentRequired()) {
            // Payment status 1 shows the play label with the tag icon; other paid titles show the
            // package name instead, and free titles show play.
            if (vodDetail.getPaymentStatus() == 1) {
                bt_play.setText(getString(R.string.text_play));
                bt_play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_focus, 0, 0, 0);
            } else {
                bt_play.setText(vodDetail.getPackageInfo().getName());
                bt_play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_focus, 0, 0, 0);
            }
        } else {
            bt_play.setText(getString(R.string.text_play));
            bt_play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_focus, 0, 0, 0);
        }


        // KIem tra anh bia phim
        if (vodDetail.getThumbnailUrl() != null) {
            // The URL gets fixed crop, size and WebP query parameters, and the result is scaled to
            // the size from calculateThumbnailSize.
            new ImageLoader.ImageLoaderBuilder()
                    .context(this)
                    .url(vodDetail.getThumbnailUrl() + "?mode=crop&w=700&h=410&mode=scale&fmt=webp")
                    .placeholder(R.drawable.image_placeholder)
                    .size(imageWidth, imageHeight)
                    .into(iv_thumb)
                    .build()
                    .load();
        }

        // A null or empty ribbon URL hides the ribbon; otherwise it is loaded at the square ribbon
        // size and shown.
        if (vodDetail.getRibbonPaymentUrl() != null && !vodDetail.getRibbonPaymentUrl().equalsIgnoreCase("")) {
            new ImageLoader.ImageLoaderBuilder()
                    .context(this)
                    .url(vodDetail.getRibbonPaymentUrl())
                    .into(iv_ribbon_payment)
                    .size(widthRibbonImage, heightRibbonImage)
                    .placeholder(R.drawable.image_placeholder)
                    .build()
                    .load();
            iv_ribbon_payment.setVisibility(View.VISIBLE);
        } else {
            iv_ribbon_payment.setVisibility(View.GONE);
        }

        // KIem tra tieu de tieng Viet
        if (vodDetail.getTitle() != null && !vodDetail.getTitle().equals("")) {
            tv_vietnam_title.setText(vodDetail.getTitle());
        } else {
            tv_vietnam_title.setVisibility(View.GONE);
        }

        // Kiem tra tieu de tieng Anh
        if (vodDetail.getTitle() != null && !vodDetail.getTitle().equals("")) {
            // The English title is shown only when a Vietnamese title exists and the English one
            // differs from it; a missing Vietnamese title hides both.
            if (vodDetail.getEnglishTitle() != null && !vodDetail.getEnglishTitle().equals(vodDetail.getTitle())) {
                tv_english_title.setText(vodDetail.getEnglishTitle());
            } else {
                tv_english_title.setVisibility(View.GONE);
            }
        } else {
            tv_english_title.setVisibility(View.GONE);
        }

        // KIem tra chi so IMDb
        if (vodDetail.getImdbRating() != null && !vodDetail.getImdbRating().equals("")) {
            tv_imdb.setText("IMDb " + vodDetail.getImdbRating());
        } else {
            tv_imdb.setVisibility(View.GONE);
        }

        // Kiem tra thoi luong /tap phim
        if (vodDetail.getType().equals("phim-le")) {
            // Type "phim-le" shows the duration text; every other type shows the episode count,
            // such as 24 episodes giving "24 Tập".
            if (vodDetail.getDuration() != null && !vodDetail.getDuration().equals("")) {
                tv_duration_and_episode.setText(vodDetail.getDuration());
            } else {
                tv_duration_and_episode.setVisibility(View.GONE);
            }
        } else {
            if (vodDetail.getEpisodes() != null && vodDetail.getEpisodes().size() > 0) {
                tv_duration_and_episode.setText(vodDetail.getEpisodes().size() + " Tập");
            } else {
                tv_duration_and_episode.setVisibility(View.GONE);
            }
        }

        // Kiem tra the loai
        ArrayList<String> categories = vodDetail.getCategories();
        String textCategories = "";
        // Joins the categories with ", " and skips "banner"; `in` only marks that the first name
        // is written, so ["Action", "banner", "Comedy"] gives "Action, Comedy".
        for (int i = 0, in = 0; i < categories.size(); i++) {
            if (!categories.get(i).equals("banner")) {
                if (in == 0) {
                    textCategories += categories.get(i);
                    in++;
                } else {
                    textCategories += ", " + categories.get(i);
                }
            }
        }

        // If nothing is left after "banner" is removed, the type line is hidden.
        if (!textCategories.equals("")) {
            tv_type.setText(textCategories);
            tv_type.setVisibility(View.VISIBLE);
        } else {
            tv_type.setVisibility(View.GONE);
        }

        if (vodDetail.getDubbing() == 1 && vodDetail.getSubtitle() == 1) {
            // hien thi ca 2
            // Kiem tra thuoc phim Thuyet minh / Phu De, nen van hien thi dynamic button
            tv_sub_and_dub.setText("Thuyết minh / Phụ đề");
            // When both dubbing and subtitles are on and both episode indexes are set, the
            // separate dub and sub buttons replace play; the focus code then falls back to bt_dub.
            if (vodDetail.getDubEpisodeIndex() != -1 && vodDetail.getSubEpisodeIndex() != -1) {
                bt_dub.setVisibility(View.VISIBLE);
                bt_sub.setVisibility(View.VISIBLE);
                bt_play.setVisibility(View.GONE);
            }
        } else if (vodDetail.getDubbing() == 1) {
            // hien thi thuyet minh
            tv_sub_and_dub.setText("Thuyết minh");
        } else if (vodDetail.getSubtitle() == 1) {
            // hien thi phu de
            tv_sub_and_dub.setText("Phụ đề");
        } else {
            tv_sub_and_dub.setVisibility(View.GONE);
        }

        // Kiem tra noi dung
        if (vodDetail.getDescription() != null && !vodDetail.getDescription().equals("")) {
            tv_des.setText(vodDetail.getDescription());
        } else {
            tv_des.setVisibility(View.GONE);
        }

        if (!String.valueOf(vodDetail.getFavorite()).equalsIgnoreCase("")) {
            // A favorite flag of 1 shows the liked label and 0 the add label; any other value
            // keeps the layout's text.
            if (vodDetail.getFavorite() == 1) {
                bt_favorite.setText(R.string.text_liked);
            } else if (vodDetail.getFavorite() == 0) {
                bt_favorite.setText(R.string.text_addlike);
            }
        }

        // Actors and directors come before the lists below in the layout binding, but they use
        // separate views and do not depend on each other.
        bindActors();
        bindDirectors();
        bindNation();

        // A single film shows either related videos or, for an anthology, its parts; other types
        // show the episode list and related videos.
        if (vodDetail.getType().equals("phim-le")) {
            if (!vodDetail.isAnthology()) {
                setupRelatedVideos();
            } else {
                setupAnthologyVideos();
            }
        } else {
            setupEpisodeList();
            setupRelatedVideos();
        }

        // Listeners are attached last so they see a fully bound screen, and initial focus comes
        // after them so the play or dub focus listener sets its focused icon.
        setButtonListeners();
        requestInitialFocus();

        TimeFormatter.log("FINISH ACTIVITY");

    }

    private void requestInitialFocus() {
        // Smooth scrolling is enabled before focus moves, so the first focus scroll is animated.
        nsv_content.setSmoothScrollingEnabled(true);
        // Play gets first focus unless the sub/dub layout hid it, in which case dub does.
        if (bt_play.getVisibility() == View.VISIBLE) {
            bt_play.requestFocus();
        } else {
            bt_dub.requestFocus();
        }
    }

    private void setButtonListeners() {
        bt_play.setOnFocusChangeListener(buttonFocusListener);
        bt_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play always starts at episode 0, whatever the type.
                if (vodDetail != null) {
                    Analytics.sendEvent(VODDanetDetailsActivity.this, "vod_danet_detail", "vod", "play", vodDetail.getTitle(), vodDetail.getId());
                    playEpisode(0);
                }
            }
        });

        bt_favorite.setOnFocusChangeListener(buttonFocusListener);
        bt_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.sendEvent(VODDanetDetailsActivity.this, "vod_danet_detail", "components", "touch", "favorite", "favorite");

                // A flag of 0 adds the favorite and 1 removes it; other values send nothing,
                // though the analytics event is still sent.
                if (!String.valueOf(vodDetail.getFavorite()).equalsIgnoreCase("")) {
                    if (vodDetail.getFavorite() == 0) {
                        likeVod("vod", vodDetail.getId());
                    } else if (vodDetail.getFavorite() == 1) {
                        unlikeVod(Constants.TYPE_VOD, vodDetail.getId());
                    }
                }
            }
        });

        bt_trailer.setOnFocusChangeListener(buttonFocusListener);

        // Opens the full description in a dialog, for text that may not fit in tv_des.
        tv_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentDialog = ContentDialogVOD.newInstance(VODDanetDetailsActivity.this, vodDetail.getDescription());
                contentDialog.show(VODDanetDetailsActivity.this.getFragmentManager(), null);
            }
        });

        bt_sub.setOnFocusChangeListener(buttonFocusListener);
        bt_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the subtitle episode only if its index is inside the episode list;
                // otherwise the empty-URL dialog is shown.
                if (vodDetail.getSubEpisodeIndex() < vodDetail.getEpisodes().size()) {
                    Analytics.sendEvent(VODDanetDetailsActivity.this, "vod_danet_detail", "components", "play", "sub", "sub");
                    playEpisode(vodDetail.getSubEpisodeIndex());
                } else {
                    DialogHelper.showDialog(VODDanetDetailsActivity.this, null, getString(R.string.error_empty_url_vod), getString(R.string.text_exists), null);
                }
            }
        });

        bt_dub.setOnFocusChangeListener(buttonFocusListener);
        bt_dub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the dubbed episode only if its index is inside the episode list; otherwise
                // the empty-URL dialog is shown.
                if (vodDetail.getDubEpisodeIndex() < vodDetail.getEpisodes().size()) {
                    Analytics.sendEvent(VODDanetDetailsActivity.this, "vod_danet_detail", "components", "play", "dub", "dub");
                    playEpisode(vodDetail.getDubEpisodeIndex());
                } else {
                    DialogHelper.showDialog(VODDanetDetailsActivity.this, null, getString(R.string.error_empty_url_vod), getString(R.string.text_exists), null);
                }
            }
        });
    }

    // Bind episode
    private void setupEpisodeList() {
        // Hidden first and shown again only once a list with more than one episode is bound.
        cv_vod_episode.setVisibility(View.GONE);

        ArrayList<EpisodeGroup> episodes = vodDetail.getEpisodes();
        // A single episode does not get the list, because the play button already covers it.
        if (episodes != null && episodes.size() > 1) {

            cv_vod_episode.setOnItemClickEpisodeButtonListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    if (vodDetail != null) {
                        Analytics.sendEvent(VODDanetDetailsActivity.this, "vod_danet_detail", "vod", "play", vodDetail.getTitle(), vodDetail.getId());
                    }
                    playEpisode(pos);
                }
            });

            cv_vod_episode.setEpisodes(episodes);

            // The height depends on the current page of episode buttons, so it is worked out after
            // setEpisodes and again on every navigation click.
            updateEpisodeListHeight();

            cv_vod_episode.setOnItemClickNavigationEpisodeButtonListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    updateEpisodeListHeight();
                }
            });
            cv_vod_episode.setVisibility(View.VISIBLE);
        } else {
            cv_vod_episode.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the episode view height from the current button page size and the total episode count.
     */
    private void updateEpisodeListHeight() {
        int heightStatic = (int) getResources().getDimension(R.dimen._83sdp);
        int heightDynamic = (int) getResources().getDimension(R.dimen._67sdp);

        // A page of 10 buttons or fewer uses the smaller _67sdp instead of _83sdp.
        if (cv_vod_episode.getSizeCurrentEpisodeButtonList() <= 10) {
            heightStatic = heightDynamic;
        }

        int finalHeight = heightStatic;

        // With 20 episodes or fewer, _25sdp is subtracted as well; for example 15 episodes on a
        // 10-button page give _67sdp minus _25sdp.
        if (vodDetail.getEpisodes().size() <= 20) {
            finalHeight = heightStatic - (int) getResources().getDimension(R.dimen._25sdp);
        }
        ViewGroup.LayoutParams lpHGVNavigationEpisodeButton = cv_vod_episode.getLayoutParams();
        lpHGVNavigationEpisodeButton.height = finalHeight;
        cv_vod_episode.setLayoutParams(lpHGVNavigationEpisodeButton);
    }

    /**
     * Shows related titles when there are any; clicking one loads its details through
     * loadVodDetail, which restarts the screen with them.
     */
    private void setupRelatedVideos() {
        final ArrayList<RelatedVideo> relatedVideos = vodDetail.getRelatedVideos();
        if (relatedVideos != null) {
            if (relatedVideos.size() > 0) {
                if (vodDetail.getImageType() == 1) {
                    cv_vod_realted_video.getLayoutParams().height = (int) getResources().getDimension(R.dimen._160sdp);
                } else {
                    cv_vod_realted_video.getLayoutParams().height = (int) getResources().getDimension(R.dimen._160sdp);
                }

                // Ties into onKeyDown's DPAD_UP branch: focusing a related item hides the episode
                // view and re-requests focus on the related row, and pressing up shows the episode
                // view again.
                cv_vod_realted_video.setOnItemFocusForAdapter(new ItemFocusListener() {
                    @Override
                    public void onItemFocus(View view, boolean b, int position) {
                        if (b && vodDetail != null && cv_vod_realted_video.getHGVRelatedVideo() != null) {
                            if (cv_vod_realted_video.getHGVRelatedVideo().getFocusedChild() != null && cv_vod_episode != null && cv_vod_episode.getVisibility() == View.VISIBLE) {
                                cv_vod_episode.setVisibility(View.GONE);
                                cv_vod_realted_video.getHGVRelatedVideo().requestFocus();
                            }
                        }
                    }
                });

                // Items are loaded with the detail's image type, the same value loadVodDetail
                // copies onto the next detail.
                cv_vod_realted_video.loadVideos(relatedVideos, vodDetail.getImageType());
                cv_vod_realted_video.setOnItemClickForAdapter(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Analytics.sendEvent(VODDanetDetailsActivity.this, "vod_danet_detail", "relative", "touch", relatedVideos.get(position).getTitle(), relatedVideos.get(position).getId());
                        // The id comes from the clicked position in the same list that was loaded
                        // into the view.
                        loadVodDetail(relatedVideos.get(position).getId());
                    }
                });
                cv_vod_realted_video.setVisibility(View.VISIBLE);
            } else {
                cv_vod_realted_video.setVisibility(View.GONE);
            }
        } else {
            cv_vod_realted_video.setVisibility(View.GONE);
        }
    }

    /**
     * For anthology films the episode list is shown as anthology items, and a click plays the item
     * at that position.
     */
    private void setupAnthologyVideos() {
        final ArrayList<EpisodeGroup> anthology = vodDetail.getEpisodes();
        if (anthology != null) {
            if (anthology.size() > 0) {
                cv_vod_anthology_video.getLayoutParams().height = (int) getResources().getDimension(R.dimen._160sdp);
                cv_vod_anthology_video.setVideos(anthology, vodDetail.getImageType());
                cv_vod_anthology_video.setOnItemClickForAdapter(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        TimeFormatter.log(anthology.get(position).getId());
                        playEpisode(position);
                    }
                });
                cv_vod_anthology_video.setVisibility(View.VISIBLE);
            } else {
                cv_vod_anthology_video.setVisibility(View.GONE);
            }
        } else {
            cv_vod_anthology_video.setVisibility(View.GONE);
        }
    }



    private void bindNation() {
        // The nation and its label appear only for a non-empty value; otherwise they keep their
        // layout visibility.
        String nation = vodDetail.getNation();
        if (nation != null && !nation.equals("")) {
            tv_nation.setText(nation);
            tv_nation.setVisibility(View.VISIBLE);
            tv_nation_title.setVisibility(View.VISIBLE);
        }
    }

    private void bindDirectors() {
        ArrayList<String> directors = vodDetail.getDirectors();
        if (directors != null && directors.size() > 0) {
            ArrayList<String> directors_replace = new ArrayList<>();
            // Only the first director is shown, with surrounding spaces removed.
            directors_replace.add(directors.get(0).trim());
            directorAdapter = new StringAdapter(this, directors_replace);
            vgv_director.setAdapter(directorAdapter);
            vgv_director.setNumColumns(1);
            tv_director.setVisibility(View.VISIBLE);
            vgv_director.setVisibility(View.VISIBLE);
            vgv_director.setFocusable(false);
        } else {
            tv_director.setVisibility(View.GONE);
            vgv_director.setVisibility(View.GONE);
        }
    }

    private void bindActors() {
        ArrayList<String> actors = vodDetail.getActors();
        if (actors != null && actors.size() > 0) {
            TimeFormatter.log("SIZE: " + actors.size());
            ArrayList<String> actors_replace = new ArrayList<>();
            for (int i = 0; i < actors.size(); i++) {
                // Keeps at most the first three actors (indexes 0 to 2), each with spaces trimmed.
                if (i <= 2)
                    actors_replace.add(actors.get(i).trim());
            }
            actorAdapter = new StringAdapter(this, actors_replace);
            vgv_actor.setAdapter(actorAdapter);
            // One column and no focus make the names a plain list that D-pad focus skips.
            vgv_actor.setNumColumns(1);
            tv_actor.setVisibility(View.VISIBLE);
            vgv_actor.setVisibility(View.VISIBLE);
            vgv_actor.setFocusable(false);
        } else {
            tv_actor.setVisibility(View.GONE);
            vgv_actor.setVisibility(View.GONE);
        }
    }

    /**
     * Answers the login prompt: confirm clears the stored login state and opens login, and cancel
     * hides the loading shown when the prompt opened.
     */
    DialogCallback loginListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            TimeFormatter.clearLoginState(VODDanetDetailsActivity.this);
            Navigator.open(VODDanetDetailsActivity.this, Navigator.Destination.LOGIN, null);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            hideLoading();
        }
    };

    /**
     * Only LOGIN events act here; loading is shown first and stays until the dialog is cancelled
     * or the login screen opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processRegisterQnetOrLogin(LoginEvent loginEvent) {

        if (loginEvent.getType() == LoginEvent.Type.LOGIN) {
            showLoading();
            showLoginDialog();
        }
    }

    private void showLoginDialog() {
        DialogHelper.showDialog(this, null, this.getString(R.string.error_require_login), this.getString(R.string.text_button_login), this.getString(R.string.text_delete_cancel), loginListener);
    }

    // Animation defined
    Animation.AnimationListener episodeShowListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // The view becomes visible at the start, so the show animation is seen as it plays.
            cv_vod_episode.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    Animation.AnimationListener episodeHideListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The view is hidden only at the end, so it stays on screen while the hide animation
            // runs.
            cv_vod_episode.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
}

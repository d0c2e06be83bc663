/*
 * Shows the details screen for one video-on-demand title and starts its playback. onCreate binds
 * the views and takes the current VodDetail from the DataStore singleton. It then fills the
 * labels, buttons, cast lists and one of three lower sections: an episode list, a related-videos
 * row or an anthology row. Every play request goes through playEpisode. playEpisode fetches a
 * stream URL for the episode's last bitrate, writes it back into vodInfo and opens a player with
 * that object. Picking a related title fetches its detail, stores it in DataStore and launches
 * this screen again with the clear-top flag, so the new instance reads it in initData. D-pad keys
 * move focus between the buttons, the episode list and the related row. Digit keys build an
 * episode number that a four-second timer turns into playback. The EventBus subscription runs from
 * onResume to onStop and carries purchase-error and login events.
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

import common.AppSession;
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
import common.VodDetail;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.StringAdapter;
import net.renretia.ottbox.ui.view.ContentDialogVOD;
import net.renretia.ottbox.ui.view.VODAnthologyVideosView;
import net.renretia.ottbox.ui.view.VODEpisodeView;
import net.renretia.ottbox.ui.view.VODRelatedVideosView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VODDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_background_infor_container)
    SimpleDraweeView iv_background_infor_container;
    @BindView(R.id.bt_play)
    Button bt_play;
    @BindView(R.id.bt_dub)
    Button bt_dub;
    @BindView(R.id.bt_trailer)
    Button bt_trailer;
    @BindView(R.id.bt_sub)
    Button bt_sub;
    @BindView(R.id.bt_favorite)
    Button bt_favorite;
    @BindView(R.id.iv_ribbon_payment)
    ImageView iv_ribbon_payment;

    @BindView(R.id.cv_vod_realted_video)
    VODRelatedVideosView cv_vod_realted_video;

    @BindView(R.id.cv_vod_anthology_video)
    VODAnthologyVideosView cv_vod_anthology_video;

    @BindView(R.id.cv_vod_episode)
    VODEpisodeView cv_vod_episode;

    /**
     * Pixel sizes that populateViews passes to ImageLoader when it loads the payment ribbon image.
     */
    @BindDimen(R.dimen._43sdp)
    int heightRibbonImage;
    @BindDimen(R.dimen._59sdp)
    int widthRibbonImage;

    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    @BindView(R.id.vgv_actor)
    VerticalGridView vgv_actor;
    @BindView(R.id.vgv_director)
    VerticalGridView vgv_director;
    @BindView(R.id.tv_director)
    TextView tv_director;
    @BindView(R.id.tv_actor)
    TextView tv_actor;

    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;

    @BindView(R.id.tv_duration_and_episode)
    TextView tv_duration_and_episode;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_sub_and_dub)
    TextView tv_sub_and_dub;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.tv_nation_title)
    TextView tv_nation_title;
    @BindView(R.id.tv_vietnam_title)
    TextView tv_vietnam_title;
    @BindView(R.id.tv_english_title)
    TextView tv_english_title;
    @BindView(R.id.tv_imdb)
    TextView tv_imdb;

    /**
     * The detail being shown. initData takes it from DataStore, and every handler, click listener
     * and key method reads it afterwards; playEpisode also writes a stream URL into it before it
     * is handed to the player.
     */
    VodDetail vodInfo;

    /**
     * Set by loadVodDetail so that detailsRetryCallback can ask again for the same title after an
     * error.
     */
    private String vodId;
    /**
     * Thumbnail size in pixels, computed by computeImageSize before populateViews loads the
     * thumbnail with it.
     */
    private int thumbWidth;
    private int thumbHeight;

    @BindView(R.id.rl_choose_episode)
    RelativeLayout rl_choose_episode;
    @BindView(R.id.tv_episodevod)
    TextView tv_episodevod;
    /**
     * Remembers one earlier D-pad-up release while the episode navigation row has focus; onKeyUp
     * moves focus to the top buttons only on the second such release.
     */
    boolean episodeNavKeyPressed = false;
    /**
     * True from the first digit typed while the episode list is visible until episodeInputTimeout
     * handles the entry and resets it.
     */
    private boolean isEnteringEpisode = false;
    /**
     * Digits typed so far, without a leading zero; shown in tv_episodevod and parsed by
     * episodeInputTimeout.
     */
    String episodeInput = "";
    boolean ready = true;
    /**
     * Main-thread handler that runs episodeInputTimeout; onDestroy cancels its pending run and
     * sets it to null.
     */
    Handler handler = new Handler();

    @BindView(R.id.nsv_content)
    NestedScrollView nsv_content;

    /**
     * Adapters and dialog kept in fields so they stay referenced after their setup methods return.
     */
    StringAdapter directorAdapter;
    StringAdapter actorAdapter;
    ContentDialogVOD contentDialog;

    /**
     * screenName is inherited from BaseActivity; this screen sets it to "vod_detail".
     */
    public VODDetailsActivity() {
        this.screenName = "vod_detail";
    }

    /**
     * Turns the typed digits into playback once the entry window ends, then always hides the
     * overlay and clears the entry state.
     */
    Runnable episodeInputTimeout = new Runnable() {
        @Override
        public void run() {
            if (isEnteringEpisode) {
                if (!episodeInput.trim().equals("")) {
                    // The typed number must lie from 1 up to the episode count. It is checked as a
                    // Double and then played as a zero-based index: with 15 episodes, "12" plays
                    // index 11 and "16" plays nothing.
                    if (Double.valueOf(episodeInput) > 0 &&
                            Double.valueOf(episodeInput) <= vodInfo.getEpisodes().size()) {
                        playEpisode(Integer.valueOf(episodeInput) - 1);
                    }
                }
                rl_choose_episode.setVisibility(View.GONE);
                episodeInput = "";
                tv_episodevod.setText(episodeInput);
                isEnteringEpisode = false;
                // handleEpisodeDigit posts this runnable again for every digit. Removing all
                // pending copies here means the first run to fire handles the entry, so the four
                // seconds count from the first digit of a new entry.
                handler.removeCallbacks(episodeInputTimeout);
            }
        }
    };

    /**
     * Attached only to the five action buttons, which is why the view can be cast to Button. It
     * swaps each button's left icon between its normal and focused drawable.
     */
    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            Button buttonFocus = (Button) v;

            updateButtonFocusIcon(buttonFocus.getId(), hasFocus);
        }
    };

    /**
     * Used when fetching a title's detail fails. Confirm repeats the request for the last vodId,
     * and cancel leaves for the home screen.
     */
    DialogCallback detailsRetryCallback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            loadVodDetail(vodId);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODDetailsActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Shown after a failed add-to-favorites call. Confirm retries likeVod for the current title,
     * and cancel opens the home screen.
     */
    DialogCallback favoriteRetryCallback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            likeVod("vod", vodInfo.getId());
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODDetailsActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Shown when removing a favorite returns no result. Confirm retries unlikeVod for the current
     * title, and cancel opens the home screen.
     */
    DialogCallback unfavoriteRetryCallback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            unlikeVod(Constants.TYPE_VOD, vodInfo.getId());
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(VODDetailsActivity.this, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Makes the episode list visible when its show animation starts, so the list is on screen for
     * the whole animation.
     */
    Animation.AnimationListener showEpisodeAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            cv_vod_episode.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Hides the episode list only when its hide animation ends, so the list stays visible while it
     * animates out.
     */
    Animation.AnimationListener hideEpisodeAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            cv_vod_episode.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Clears the stored login state through TimeFormatter before opening the login screen.
     */
    DialogCallback loginCallback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            TimeFormatter.clearLoginState(VODDetailsActivity.this);
            Navigator.open(VODDetailsActivity.this, Navigator.Destination.LOGIN, null);
        }
    };

    /**
     * Adds one digit to the episode entry, but only while the episode list is visible; in any
     * other case the key does nothing here.
     */
    private void handleEpisodeDigit(int keyCode, KeyEvent keyEvent) {
        if (cv_vod_episode.getVisibility() == View.VISIBLE) {
            isEnteringEpisode = true;
            // While the entry is empty, a 0 key is dropped, so typing 0, 0, 7 gives "7". The entry
            // still counts as started, and the timeout is still posted.
            if (episodeInput.trim().equals("") || episodeInput.length() == 0) {
                if (keyCode != KeyEvent.KEYCODE_0 && keyCode != KeyEvent.KEYCODE_NUMPAD_0) {
                    episodeInput += String.valueOf(keyEvent.getNumber());
                }
            } else {
                episodeInput += String.valueOf(keyEvent.getNumber());
            }
            // The overlay appears only once at least one digit is stored; a lone leading zero
            // never shows it.
            if (!episodeInput.trim().equals("")) {
                rl_choose_episode.setVisibility(View.VISIBLE);
                tv_episodevod.setVisibility(View.VISIBLE);
                tv_episodevod.setText(episodeInput);
            }

            // Each digit posts the timeout again; see episodeInputTimeout for which post wins.
            handler.postDelayed(episodeInputTimeout, 4000);
        }
    }

    /**
     * The focused and unfocused icons are chosen by button id. Ids other than the five action
     * buttons are ignored.
     */
    private void updateButtonFocusIcon(int id, boolean hasFocus) {
        switch (id) {
            case R.id.bt_favorite:
                if (hasFocus) {
                    bt_favorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_focus, 0, 0, 0);
                } else {
                    bt_favorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);
                }

                break;

            case R.id.bt_play:

                if (hasFocus) {
                    bt_play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_focus, 0, 0, 0);
                } else {
                    bt_play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0);
                }

                break;

            case R.id.bt_sub:

                if (hasFocus) {
                    bt_sub.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sub_focus, 0, 0, 0);
                } else {
                    bt_sub.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sub, 0, 0, 0);
                }

                break;

            case R.id.bt_dub:

                if (hasFocus) {
                    bt_dub.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dub_focus, 0, 0, 0);
                } else {
                    bt_dub.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dub, 0, 0, 0);
                }

                break;

            case R.id.bt_trailer:

                if (hasFocus) {
                    bt_trailer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trailer_focus, 0, 0, 0);
                } else {
                    bt_trailer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trailer, 0, 0, 0);
                }

                break;
        }
    }

    /**
     * Fetches another title's detail, for example one picked from the related row. On success it
     * opens a screen for it instead of changing this one in place. Callbacks are skipped once the
     * activity is no longer alive, and their UI work is posted to the main thread.
     */
    private void loadVodDetail(final String vodId) {
        showLoading();
        this.vodId = vodId;
        RenreTiaApplication.getApiHelper().getVodDetail(vodId, new ResponseCallback<VodDetail>() {
            @Override
            public void onError(int errorMessageCode) {
                if (VODDetailsActivity.this.isActivityAlive()) {
                    VODDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VODDetailsActivity.this.hideLoading();
                            showErrorDialog(VODDetailsActivity.this, errorMessageCode, detailsRetryCallback);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final VodDetail result) {
                if (VODDetailsActivity.this.isActivityAlive()) {
                    VODDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {
                                // The new detail takes the image type of the title shown now, so
                                // the next screen lays out its rows the same way.
                                result.setImageType(vodInfo.getImageType());

                                // The next screen reads this stored detail in initData. The
                                // session also records it as the last content opened, with type
                                // "video".
                                DataStore.getInstance().setVodDetail(result);
                                AppSession appSession = ((RenreTiaApplication) VODDetailsActivity.this.getApplication()).getAppSession();
                                appSession.setLastContentType("video");
                                appSession.setLastContentId(result.getId());

                                // TimeFormatter.isDanet picks the target: VODDanetDetailsActivity
                                // or this class. Both are started with Android's clear-top flag.
                                if (TimeFormatter.isDanet(result)) {
                                    startActivity(new Intent(VODDetailsActivity.this, VODDanetDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                } else {
                                    startActivity(new Intent(VODDetailsActivity.this, VODDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                }
                            } else {
                                // A successful call with no body counts as an error; its dialog
                                // offers the same retry or return-home choice.
                                showErrorDialog(VODDetailsActivity.this, R.string.error_no_data, detailsRetryCallback);
                            }
                            VODDetailsActivity.this.hideLoading();
                        }
                    });
                }
            }
        });
    }

    /**
     * Adds the title to favorites. The button text and the favorite flag change only when the
     * response's "status" equals "1", ignoring case; any other status leaves both unchanged and
     * shows nothing.
     */
    private void likeVod(String type, String vodId) {
        showLoading();
        RenreTiaApplication.getApiHelper().addFavorite(type, vodId, new ResponseCallback<JSONObject>() {
            @Override
            public void onError(int errorMessageCode) {
                if (VODDetailsActivity.this.isActivityAlive()) {
                    VODDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VODDetailsActivity.this.hideLoading();
                            // The require-VIP and require-login codes get no dialog here; every
                            // other error offers a retry.
                            if (errorMessageCode != R.string.error_require_vip && errorMessageCode != R.string.error_require_login) {
                                showErrorDialog(VODDetailsActivity.this, errorMessageCode, favoriteRetryCallback);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final JSONObject result) {
                if (VODDetailsActivity.this.isActivityAlive()) {
                    VODDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VODDetailsActivity.this.hideLoading();

                            if (result != null) {
                                result.optString("msg");
                                if (result.optString("status").equalsIgnoreCase("1")) {
                                    bt_favorite.setText(R.string.text_liked);
                                    vodInfo.setFavorite(1);
                                }
                            } else {
                                showErrorDialog(VODDetailsActivity.this, R.string.error_connect_server, favoriteRetryCallback);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Requests the stream URL for one episode at its last listed bitrate. With three bitrates,
     * index 2 is used. The episode index must be in range, and the episode must have at least one
     * bitrate.
     */
    private void requestEpisodeUrl(ResponseCallback<String> callback, int episodeIndex) {
        String vodId = vodInfo.getId();
        String episodeSlug = vodInfo.getEpisodes().get(episodeIndex).getId();
        int qualityIndex = vodInfo.getEpisodes().get(episodeIndex).getBitrates().size() - 1;
        String qualitySlug = vodInfo.getEpisodes().get(episodeIndex).getBitrates().get(qualityIndex).getId();

        RenreTiaApplication.getApiHelper().getVodStreamUrl(vodId, episodeSlug, qualitySlug, callback);
    }

    /**
     * Removes the title from favorites. An error only hides the loading view, and a reply other
     * than "1" leaves the button and flag unchanged.
     */
    private void unlikeVod(String type, String vodId) {
        showLoading();
        RenreTiaApplication.getApiHelper().removeFavorite(type, vodId, new ResponseCallback<String>() {
            @Override
            public void onError(int errorMessageCode) {
                if (VODDetailsActivity.this.isActivityAlive()) {
                    VODDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VODDetailsActivity.this.hideLoading();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final String result) {
                if (VODDetailsActivity.this.isActivityAlive()) {
                    VODDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VODDetailsActivity.this.hideLoading();
                            if (result != null) {
                                // Setting the flag back to 0 makes the next press of the favorite
                                // button call likeVod.
                                if (result.equals("1")) {
                                    bt_favorite.setText(R.string.text_addlike);
                                    vodInfo.setFavorite(0);
                                }
                            } else {
                                showErrorDialog(VODDetailsActivity.this, R.string.error_connect_server, unfavoriteRetryCallback);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The single path from every play control (play, sub, dub, episode list, anthology row, typed
     * number) to a player screen; episodeIndex is zero-based into vodInfo's episodes.
     */
    private void playEpisode(final int episodeIndex) {
        showLoading();
        requestEpisodeUrl(new ResponseCallback<String>() {
            @Override
            public void onError(int errorMessageCode) {
                if (VODDetailsActivity.this.isActivityAlive()) {
                    VODDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VODDetailsActivity.this.hideLoading();
                            // Require-VIP and require-login errors get no dialog here; any other
                            // error shows the empty-URL message.
                            if (errorMessageCode != R.string.error_require_vip && errorMessageCode != R.string.error_require_login) {
                                DialogHelper.showDialog(VODDetailsActivity.this, null, VODDetailsActivity.this.getString(R.string.error_empty_url_vod),
                                        VODDetailsActivity.this.getString(R.string.text_exists), null);
                            }

                        }
                    });
                }
            }

            @Override
            public void onSuccess(final String result) {
                if (VODDetailsActivity.this.isActivityAlive()) {
                    VODDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VODDetailsActivity.this.hideLoading();
                            // Writes the URL into the same last bitrate that requestEpisodeUrl
                            // asked for. The player receives vodInfo and the episode index, not
                            // the URL on its own.
                            int qualityIndex = vodInfo.getEpisodes().get(episodeIndex).getBitrates().size() - 1;
                            vodInfo.getEpisodes().get(episodeIndex).getBitrates().get(qualityIndex).setUrl(result);

                            // isVmxPlayer on the detail decides which of the two player
                            // destinations Navigator opens.
                            if (vodInfo.isVmxPlayer()) {
                                Navigator.openPlayer(VODDetailsActivity.this, Navigator.Destination.VOD_VMX_PLAYER, vodInfo, episodeIndex);
                            } else {
                                Navigator.openPlayer(VODDetailsActivity.this, Navigator.Destination.VOD_PLAYER, vodInfo, episodeIndex);
                            }
                        }
                    });
                }
            }
        }, episodeIndex);
    }

    /**
     * Starts playback right away when the screen is opened after a successful purchase.
     */
    private void autoPlayAfterPurchase() {
        // The extra is checked only for presence; its value is not read.
        final Intent intent = getIntent();
        if (intent != null && intent.hasExtra("PLAY_WHEN_BUY_VOD_SUCCESS")) {
            // performClick fires the play listener that setButtonListeners installed, which plays
            // episode 0. That listener exists only if initData found a detail, so this call must
            // come after initData.
            bt_play.performClick();
        }
    }

    /**
     * The intent is only checked for null; the detail itself always comes from DataStore. If
     * DataStore holds no detail, nothing is tracked or filled in, and the layout keeps its
     * defaults.
     */
    private void initData() {
        if (getIntent() != null) {
            vodInfo = DataStore.getInstance().getVodDetail();

            if (vodInfo != null) {
                trackScreen(this);
                computeImageSize();
                populateViews();
            }
        }
    }

    private void computeImageSize() {
        // The thumbnail is one third of the screen width, and its height uses a 1.77 aspect ratio
        // plus one sdp. With a 1920-pixel screen: 1920 / 3 = 640, and 640 / 1.77 ≈ 361.6, which
        // the int cast cuts to 361, before the sdp is added.
        thumbWidth = ScreenUtils.screenWidth / 3;
        thumbHeight = (int) (thumbWidth / 1.77) + (int) getResources().getDimension(R.dimen._1sdp);
    }

    /**
     * Fills every field of the screen from vodInfo and hides each view whose data is missing or
     * empty. It then builds the lower section for the title type, installs the button listeners
     * and sets the first focus.
     */
    private void populateViews() {
        nsv_content.setFocusable(false);
        // The play button shows the title's own play label only when a label exists and its type
        // is not 1; otherwise it shows the default play text.
        if (vodInfo.hasPlayLabel()) {
            if (vodInfo.getPlayLabelType() == 1) {
                bt_play.setText(getString(R.string.text_play));
            } else {
                bt_play.setText(vodInfo.getPlayLabel().getText());
            }
        } else {
            bt_play.setText(getString(R.string.text_play));
        }

        // The query string is added to the thumbnail URL as it stands. The image is then loaded at
        // the size computeImageSize worked out.
        if (vodInfo.getThumbnailUrl() != null) {
            ImageLoader.with(this)
                    .url(vodInfo.getThumbnailUrl() + "?mode=crop&w=700&h=410&mode=scale&fmt=webp")
                    .placeholder(R.drawable.image_placeholder)
                    .size(thumbWidth, thumbHeight)
                    .into(iv_thumb)
                    .build()
                    .load();
        }

        // The payment ribbon is shown only when its URL is non-null and not empty; otherwise it is
        // hidden.
        if (vodInfo.getRibbonPaymentUrl() != null && !vodInfo.getRibbonPaymentUrl().equalsIgnoreCase("")) {
            ImageLoader.with(this)
                    .url(vodInfo.getRibbonPaymentUrl())
                    .into(iv_ribbon_payment)
                    .size(widthRibbonImage, heightRibbonImage)
                    .placeholder(R.drawable.image_placeholder)
                    .build().load();
            iv_ribbon_payment.setVisibility(View.VISIBLE);
        } else {
            iv_ribbon_payment.setVisibility(View.GONE);
        }

        if (vodInfo.getTitle() != null && !vodInfo.getTitle().equals("")) {
            tv_vietnam_title.setText(vodInfo.getTitle());
        } else {
            tv_vietnam_title.setVisibility(View.GONE);
        }

        // The English title is hidden when the main title is missing or empty, when there is no
        // English title, or when it equals the main title.
        if (vodInfo.getTitle() == null || vodInfo.getTitle().equals("") ||
                vodInfo.getEnglishTitle() == null || vodInfo.getEnglishTitle().equals(vodInfo.getTitle())) {
            tv_english_title.setVisibility(View.GONE);
        } else {
            tv_english_title.setText(vodInfo.getEnglishTitle());
        }

        if (vodInfo.getImdbRating() != null && !vodInfo.getImdbRating().equals("")) {
            String imdb = "IMDb " + vodInfo.getImdbRating();
            tv_imdb.setText(imdb);
        } else {
            tv_imdb.setVisibility(View.GONE);
        }

        // For type "phim-le" the line shows the duration. For any other type it shows the episode
        // count followed by " Tập", for example "24 Tập".
        if (vodInfo.getType().equals("phim-le")) {
            if (vodInfo.getDuration() != null && !vodInfo.getDuration().equals("")) {
                tv_duration_and_episode.setText(vodInfo.getDuration());
            } else {
                tv_duration_and_episode.setVisibility(View.GONE);
            }
        } else {
            if (vodInfo.getEpisodes() != null && vodInfo.getEpisodes().size() > 0) {
                tv_duration_and_episode.setText(vodInfo.getEpisodes().size() + " Tập");
            } else {
                tv_duration_and_episode.setVisibility(View.GONE);
            }
        }

        // Joins the categories with ", ", leaving out "banner". index only tells whether a first
        // category has been added. ["banner", "Action", "Drama"] gives "Action, Drama", and a list
        // of only "banner" hides the view.
        ArrayList<String> catList = vodInfo.getCategories();
        String tmp = "";
        int index = 0;
        for (int i = 0; i < catList.size(); i++) {
            if (!catList.get(i).equals("banner")) {
                if (index == 0) {
                    tmp = tmp + catList.get(i);
                    index += 1;
                } else {
                    tmp += ", " + catList.get(i);
                }
            }
        }

        if (!tmp.equals("")) {
            tv_type.setText(tmp);
            tv_type.setVisibility(View.VISIBLE);
        } else {
            tv_type.setVisibility(View.GONE);
        }

        if (vodInfo.getDubbing() == 1 && vodInfo.getSubtitle() == 1) {
            tv_sub_and_dub.setText("Thuyết minh / Phụ đề");

            // When a title has both dubbing and subtitles, and both episode indices are set (not
            // -1), separate dub and sub buttons replace the play button. focusInitialButton and
            // the key handlers then fall back to bt_dub.
            if (vodInfo.getDubEpisodeIndex() != -1 && vodInfo.getSubEpisodeIndex() != -1) {
                bt_dub.setVisibility(View.VISIBLE);
                bt_sub.setVisibility(View.VISIBLE);
                bt_play.setVisibility(View.GONE);
            }
        } else if (vodInfo.getDubbing() == 1) {
            tv_sub_and_dub.setText("Thuyết minh");
        } else if (vodInfo.getSubtitle() == 1) {
            tv_sub_and_dub.setText("Phụ đề");
        } else {
            tv_sub_and_dub.setVisibility(View.GONE);
        }

        if (vodInfo.getDescription() != null && !vodInfo.getDescription().equals("")) {
            tv_des.setText(vodInfo.getDescription());
        } else {
            tv_des.setVisibility(View.GONE);
        }

        // Only favorite values 1 and 0 set the button text; any other value keeps the layout's
        // text.
        if (!String.valueOf(vodInfo.getFavorite()).equalsIgnoreCase("")) {
            if (vodInfo.getFavorite() == 1) {
                bt_favorite.setText(R.string.text_liked);
            } else if (vodInfo.getFavorite() == 0) {
                bt_favorite.setText(R.string.text_addlike);
            }
        }

        showActors();

        showDirectors();

        showNation();

        // "phim-le" titles get either the related row or, for anthologies, the anthology row.
        // Every other type gets the episode list and the related row.
        if (vodInfo.getType().equals("phim-le")) {
            if (!vodInfo.isAnthology()) {
                setupRelatedVideos();
            } else {
                setupAnthologyVideos();
            }
        } else {
            setupEpisodeList();
            setupRelatedVideos();
        }

        // Listeners are installed before the first requestFocus, so focusListener already swaps
        // the icon of the button that gets focus first.
        setButtonListeners();

        focusInitialButton();

        TimeFormatter.log("FINISH ACTIVITY");
    }

    private void focusInitialButton() {
        nsv_content.setSmoothScrollingEnabled(true);
        // The play button is hidden only when the dub and sub buttons replace it, so dub then
        // takes focus.
        if (!(bt_play.getVisibility() == View.VISIBLE)) {
            bt_dub.requestFocus();
        } else {
            bt_play.requestFocus();
        }
    }

    /**
     * Wires clicks and focus icons for the action buttons and the description. Each play control
     * records an analytics event before calling playEpisode.
     */
    private void setButtonListeners() {
        bt_play.setOnFocusChangeListener(focusListener);
        bt_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vodInfo != null) {
                    Analytics.sendEvent(VODDetailsActivity.this, "vod_detail", "vod", "play", vodInfo.getTitle(), vodInfo.getId());

                    // The main play button always starts the first episode.
                    playEpisode(0);
                }
            }
        });

        bt_favorite.setOnFocusChangeListener(focusListener);
        bt_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.sendEvent(VODDetailsActivity.this, "vod_detail", "components", "touch", "favorite", "favorite");

                // Toggles by the current flag: 0 adds the favorite and 1 removes it. The flag
                // changes only after the server confirms.
                if (!String.valueOf(vodInfo.getFavorite()).equalsIgnoreCase("")) {
                    if (vodInfo.getFavorite() == 0) {
                        likeVod("vod", vodInfo.getId());
                    } else if (vodInfo.getFavorite() == 1) {
                        unlikeVod(Constants.TYPE_VOD, vodInfo.getId());
                    }
                }
            }
        });

        // The trailer button only switches its focus icon; no click listener is set for it.
        bt_trailer.setOnFocusChangeListener(focusListener);

        // Opens a dialog that shows the full description text.
        tv_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentDialog = ContentDialogVOD.newInstance(VODDetailsActivity.this, vodInfo.getDescription());
                contentDialog.show(getFragmentManager(), null);
            }
        });

        bt_sub.setOnFocusChangeListener(focusListener);
        bt_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A sub or dub episode index at or past the episode count shows the empty-URL
                // dialog instead of playing.
                if (vodInfo.getSubEpisodeIndex() < vodInfo.getEpisodes().size()) {
                    Analytics.sendEvent(VODDetailsActivity.this, "vod_detail", "components", "play", "sub", "sub");
                    playEpisode(vodInfo.getSubEpisodeIndex());
                } else {
                    DialogHelper.showDialog(VODDetailsActivity.this, null, VODDetailsActivity.this.getString(R.string.error_empty_url_vod),
                            VODDetailsActivity.this.getString(R.string.text_exists), null);
                }
            }
        });

        bt_dub.setOnFocusChangeListener(focusListener);
        bt_dub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vodInfo.getDubEpisodeIndex() < vodInfo.getEpisodes().size()) {
                    Analytics.sendEvent(VODDetailsActivity.this, "vod_detail", "components", "play", "dub", "dub");
                    playEpisode(vodInfo.getDubEpisodeIndex());
                } else {
                    DialogHelper.showDialog(VODDetailsActivity.this, null, VODDetailsActivity.this.getString(R.string.error_empty_url_vod),
                            VODDetailsActivity.this.getString(R.string.text_exists), null);
                }
            }
        });
    }

    /**
     * Builds the episode list for non-"phim-le" titles; the list stays hidden unless there are at
     * least two episodes.
     */
    private void setupEpisodeList() {
        cv_vod_episode.setVisibility(View.GONE);
        final ArrayList<EpisodeGroup> episodes = vodInfo.getEpisodes();

        if (episodes != null && episodes.size() > 1) {
            cv_vod_episode.setOnItemClickEpisodeButtonListener(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    if (vodInfo != null) {
                        Analytics.sendEvent(VODDetailsActivity.this, "vod_detail", "vod", "play", vodInfo.getTitle(), vodInfo.getId());
                    }

                    playEpisode(position);
                }
            });

            cv_vod_episode.setEpisodes(episodes);

            adjustEpisodeListHeight();

            // Another page of episode buttons may hold a different number of them, so the height
            // is worked out again after each navigation click.
            cv_vod_episode.setOnItemClickNavigationEpisodeButtonListener(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    adjustEpisodeListHeight();
                }
            });

            cv_vod_episode.setVisibility(View.VISIBLE);
        } else {
            cv_vod_episode.setVisibility(View.GONE);
        }
    }

    /**
     * The list is 67 sdp tall when the current button list holds 10 or fewer buttons, and 83 sdp
     * otherwise. It is 25 sdp shorter when the title has 20 or fewer episodes. With 15 episodes
     * and 10 buttons the height is 67 − 25 = 42 sdp; with 45 episodes and 20 buttons it stays 83
     * sdp.
     */
    private void adjustEpisodeListHeight() {
        ViewGroup.LayoutParams params = cv_vod_episode.getLayoutParams();

        int height;

        if (cv_vod_episode.getSizeCurrentEpisodeButtonList() <= 10) {
            height = (int) getResources().getDimension(R.dimen._67sdp);
        } else {
            height = (int) getResources().getDimension(R.dimen._83sdp);
        }

        height = vodInfo.getEpisodes().size() <= 20 ? (height - (int) getResources().getDimension(R.dimen._25sdp)) : height;

        params.height = height;
        cv_vod_episode.setLayoutParams(params);
    }

    /**
     * Shows the related-videos row when the title has at least one related video. Both image-type
     * branches set the same 160 sdp height.
     */
    private void setupRelatedVideos() {
        final ArrayList<RelatedVideo> related = vodInfo.getRelatedVideos();

        if (related != null && related.size() > 0) {
            int height;

            if (vodInfo.getImageType() == 1) {
                height = (int) getResources().getDimension(R.dimen._160sdp);
                cv_vod_realted_video.getLayoutParams().height = height;
            } else {
                height = (int) getResources().getDimension(R.dimen._160sdp);
                cv_vod_realted_video.getLayoutParams().height = height;
            }

            // When an item in the related row gains focus while the episode list is visible, the
            // list is hidden and focus is asked for again on the row. Pressing up from the row
            // shows the list again (see onKeyDown).
            cv_vod_realted_video.setOnItemFocusForAdapter(new ItemFocusListener() {
                @Override
                public void onItemFocus(View v, boolean hasFocus, int position) {
                    if (hasFocus && vodInfo != null && cv_vod_realted_video.getHGVRelatedVideo() != null &&
                            cv_vod_realted_video.getHGVRelatedVideo().getFocusedChild() != null
                            && cv_vod_episode != null && cv_vod_episode.getVisibility() == View.VISIBLE) {
                        cv_vod_episode.setVisibility(View.GONE);
                        cv_vod_realted_video.getHGVRelatedVideo().requestFocus();
                    }
                }
            });

            cv_vod_realted_video.loadVideos(related, vodInfo.getImageType());
            // Picking a related title loads its detail; on success loadVodDetail opens a new
            // details screen for it.
            cv_vod_realted_video.setOnItemClickForAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Analytics.sendEvent(VODDetailsActivity.this, "vod_detail", "relative", "touch", related.get(position).getTitle(), related.get(position).getId());
                    loadVodDetail(related.get(position).getId());
                }
            });
            cv_vod_realted_video.setVisibility(View.VISIBLE);
        } else {
            cv_vod_realted_video.setVisibility(View.GONE);
        }
    }

    /**
     * Used for anthology "phim-le" titles. Each tile stands for one entry of the episode list, so
     * a tile's position is passed straight to playEpisode as the episode index.
     */
    private void setupAnthologyVideos() {
        final ArrayList<EpisodeGroup> episodes = vodInfo.getEpisodes();

        if (episodes != null && episodes.size() > 0) {
            int height = (int) getResources().getDimension(R.dimen._160sdp);
            cv_vod_anthology_video.getLayoutParams().height = height;

            cv_vod_anthology_video.setVideos(episodes, vodInfo.getImageType());
            cv_vod_anthology_video.setOnItemClickForAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    TimeFormatter.log(episodes.get(position).getId());
                    playEpisode(position);
                }
            });
            cv_vod_anthology_video.setVisibility(View.VISIBLE);
        } else {
            cv_vod_anthology_video.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the nation label and its heading only when a nation is present. Otherwise it leaves
     * them as the layout set them.
     */
    private void showNation() {
        String nation = vodInfo.getNation();

        if (nation != null && !nation.equals("")) {
            tv_nation.setText(nation);
            tv_nation.setVisibility(View.VISIBLE);
            tv_nation_title.setVisibility(View.VISIBLE);
        }
    }

    private void showDirectors() {
        ArrayList<String> directors = vodInfo.getDirectors();

        if (directors != null && directors.size() > 0) {
            ArrayList<String> dirList = new ArrayList<>();
            // Only the first director is listed, with surrounding spaces trimmed.
            dirList.add(directors.get(0).trim());
            directorAdapter = new StringAdapter(VODDetailsActivity.this, dirList);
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

    private void showActors() {
        ArrayList<String> actors = vodInfo.getActors();

        if (actors != null && actors.size() > 0) {
            TimeFormatter.log("SIZE: " + actors.size());
            ArrayList<String> actorList = new ArrayList<>();

            // Keeps the first three actors (indices 0 to 2), trimmed. Later entries are looped
            // over but not added.
            for (int actor = 0; actor < actors.size(); actor++) {
                if (actor <= 2) {
                    actorList.add(actors.get(actor).trim());
                }
            }
            actorAdapter = new StringAdapter(VODDetailsActivity.this, actorList);
            vgv_actor.setAdapter(actorAdapter);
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
     * Offers login or cancel; confirming runs loginCallback, which clears the login state and
     * opens the login screen.
     */
    private void showLoginRequired() {
        DialogHelper.showDialog(this, null, getString(R.string.error_require_login),
                getString(R.string.text_button_login),
                getString(R.string.text_delete_cancel), loginCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vod_details);

        // Views must be bound before anything below touches them. initData must come before
        // autoPlayAfterPurchase, because the play click listener exists only after initData.
        ButterKnife.bind(this);

        ImageLoader.load(iv_background, R.drawable.image_details_vod);
        ImageLoader.load(iv_background_infor_container, R.drawable.image_infor_details_vod);

        initData();

        autoPlayAfterPurchase();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Remove delayed message if any
        if (handler != null) {
            // Cancels a pending episode-entry timeout so it cannot fire after the screen is
            // destroyed.
            handler.removeCallbacks(episodeInputTimeout);

            handler = null;
        }
    }

    /**
     * Handles a purchase-required event on the main thread. It shows a rent offer for a TVOD title
     * and a buy offer naming the package for any other title. Either choice sends the user to
     * payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError406Processing(final PurchaseErrorEvent event) {
        if (event.isTvod()) {
            DialogHelper.showDialog(this, getString(R.string.text_buy_package_5) +
                            "<br/>" +
                            getString(R.string.text_buy_package_6) +
                            " <font color='#E80453'>" + getString(R.string.button_rent_now) + "</font> "
                            + getString(R.string.text_buy_package_6_1), getString(R.string.text_buy_package_4),
                    getString(R.string.button_rent_now), new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            // Before opening PaymentDetailActivity, DataStore records that the
                            // purchase started from a VOD screen and which title it was for. The
                            // package code, package type and TVOD flag go in the intent.
                            DataStore.getInstance().setPurchaseSource("BUY_FROM_VOD");
                            DataStore.getInstance().setPaymentVodId(vodInfo.getId());

                            Intent intent = new Intent(VODDetailsActivity.this, PaymentDetailActivity.class);
                            intent.putExtra("DES_PACKAGE", event.getPackageCode());
                            intent.putExtra("TYPE_PACKAGE", event.getPackageType());
                            intent.putExtra("TVOD", event.isTvod());
                            startActivity(intent);
                        }
                    });
        } else {
            // Here the event message is shown in upper case inside a colored HTML font tag,
            // between the buy-package strings.
            DialogHelper.showDialog(this, getString(R.string.text_buy_package_1) +
                            " <font color='#E80453'>" + event.getMessage().toUpperCase() + "</font>" + getString(R.string.text_buy_package_2) +
                            " <font color='#E80453'>" + getString(R.string.button_buy_now) + "</font> "
                            + getString(R.string.text_buy_package_2_1) +
                            "<br/>" +
                            getString(R.string.text_buy_package_3), getString(R.string.text_buy_package_4),
                    getString(R.string.button_buy_now), new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            DataStore.getInstance().setPurchaseSource("BUY_FROM_VOD");
                            DataStore.getInstance().setPaymentVodId(vodInfo.getId());

                            Intent intent = new Intent(VODDetailsActivity.this, PaymentDetailActivity.class);
                            intent.putExtra("DES_PACKAGE", event.getPackageCode());
                            intent.putExtra("TYPE_PACKAGE", event.getPackageType());
                            intent.putExtra("TVOD", event.isTvod());
                            startActivity(intent);
                        }
                    });
        }
    }

    /**
     * Handles D-pad moves between the screen's sections and digit entry for episodes. It returns
     * true for every case it handles and passes every other key to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing up from the episode grid while the navigation row is hidden jumps to the play
        // button, or to dub when play is hidden.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (cv_vod_episode.getVGVEpisodeButton() != null && cv_vod_episode.getVGVEpisodeButton().getFocusedChild() != null
                    && cv_vod_episode.getHGVNavigationEpisodeButton() != null &&
                    cv_vod_episode.getHGVNavigationEpisodeButton().getVisibility() == View.GONE) {
                if (bt_play.getVisibility() == View.VISIBLE) {
                    bt_play.requestFocus();
                } else {
                    bt_dub.requestFocus();
                }
                return true;
            } else if (vodInfo != null && !vodInfo.getType().contains("phim-le") && vodInfo.getEpisodes() != null
                    && vodInfo.getEpisodes().size() > 1 && cv_vod_realted_video != null
                    && cv_vod_realted_video.getHGVRelatedVideo().getFocusedChild() != null) {
                // Pressing up from the related row of a series with more than one episode shows
                // the episode list again and focuses its grid. This reverses the hiding done by
                // the related row's focus listener.
                cv_vod_episode.setVisibility(View.VISIBLE);
                cv_vod_episode.getVGVEpisodeButton().requestFocus();
                return true;
            }
        }

        // Pressing down from any action button goes to the first visible section: episode list,
        // then related row, then anthology row. The key is consumed even when none is visible.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (bt_dub.isFocused() || bt_sub.isFocused() || bt_play.isFocused()
                    || bt_favorite.isFocused() || bt_trailer.isFocused()) {
                if (cv_vod_episode.getVisibility() == View.VISIBLE) {
                    cv_vod_episode.requestFocus();
                } else if (cv_vod_realted_video.getVisibility() == View.VISIBLE) {
                    cv_vod_realted_video.requestFocus();
                } else if (cv_vod_anthology_video.getVisibility() == View.VISIBLE) {
                    cv_vod_anthology_video.requestFocus();
                }

                return true;
            } else if (tv_des.isFocused()) {
                if (bt_play.getVisibility() == View.VISIBLE) {
                    bt_play.requestFocus();
                } else {
                    bt_dub.requestFocus();
                }

                return true;
            }
        }

        // Pressing right on the favorite button jumps to the episode list when it is visible, else
        // to the related row.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && bt_favorite.isFocused()) {
            if (cv_vod_episode.getVisibility() == View.VISIBLE) {
                cv_vod_episode.requestFocus();
            } else {
                cv_vod_realted_video.requestFocus();
            }
        } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 ||
                keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            // Number keys on the top row and on the numpad are always consumed here, even when the
            // episode list is hidden and handleEpisodeDigit ignores them.
            handleEpisodeDigit(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        Log.e("KeyCode", keyCode + "");
        if (getWindow().getCurrentFocus() != null) {
            TimeFormatter.log(getWindow().getCurrentFocus().toString());
        }
        // Back, F8, menu and TV keys go straight to the base class without the focus handling
        // below.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return super.onKeyUp(keyCode, keyEvent);

            case KeyEvent.KEYCODE_F8:
                return super.onKeyUp(keyCode, keyEvent);

            case KeyEvent.KEYCODE_MENU:
                return super.onKeyUp(keyCode, keyEvent);

            case KeyEvent.KEYCODE_TV:
                return super.onKeyUp(keyCode, keyEvent);

            default:
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (cv_vod_episode != null && cv_vod_episode.getHGVNavigationEpisodeButton().getFocusedChild() != null) {
                        // Two releases of D-pad up are needed while the navigation row has focus.
                        // The first sets the flag, and the second moves focus to play or dub and
                        // clears the flag.
                        if (episodeNavKeyPressed) {
                            if (bt_play.getVisibility() == View.VISIBLE) {
                                bt_play.requestFocus();
                            } else {
                                bt_dub.requestFocus();
                            }
                            episodeNavKeyPressed = false;
                            return true;
                        } else {
                            episodeNavKeyPressed = true;
                        }
                    }
                } else {
                    // Releasing any other key clears the flag, but only while the navigation row
                    // has no focus.
                    if (cv_vod_episode != null && cv_vod_episode.getHGVNavigationEpisodeButton().getFocusedChild() == null) {
                        episodeNavKeyPressed = false;
                    }
                }

                // While either part of the episode list has focus, the content is scrolled back to
                // the top.
                if (cv_vod_episode != null && cv_vod_episode.getHGVNavigationEpisodeButton() != null &&
                        cv_vod_episode.getVGVEpisodeButton() != null && (cv_vod_episode.getHGVNavigationEpisodeButton().getFocusedChild() != null ||
                        cv_vod_episode.getVGVEpisodeButton().getFocusedChild() != null) && nsv_content != null) {
                    nsv_content.smoothScrollTo(0, 0);
                }

                return super.onKeyUp(keyCode, keyEvent);
        }

    }

    /**
     * Registers only when not already registered, because onResume can run more than once before
     * onStop unregisters.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only events of type LOGIN show the login dialog; other login event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processRegisterQnetOrLogin(LoginEvent loginEvent) {
        if (loginEvent.getType() == LoginEvent.Type.LOGIN) {
            showLoginRequired();
        }
    }
}

/*
 * Plays live TV channels and replays of past schedule items, and lets a remote control open
 * overlays for the channel list, the schedule, player controls and number entry. At startup,
 * onCreate binds views, initViews wires listeners and loadChannelList fetches channels.
 * setChannelList then picks a start channel, and playChannel fetches that channel's detail, builds
 * streamUri and hands it to the video view. The MediaPlayer callbacks then update the spinner, the
 * error text and replay auto-advance. Shared flags (channelChanging, playbackStarted,
 * packageLoading, channelGroupSelected/favoriteSelected) decide which keys act. View work from
 * network callbacks is posted with runOnUiThread.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import common.BaseActivity;
import common.CategoryInfo;
import common.Channel;
import common.ChannelItem;
import common.ChannelSchedule;
import common.Constants;
import common.DataStore;
import common.TimeFormatter;
import common.DialogCallback;
import common.DialogHelper;
import common.FavoriteRef;
import common.ImageLoader;
import common.ItemClickListener;
import common.PackageItem;
import common.PurchaseErrorEvent;
import common.ResponseCallback;
import common.ChannelScheduleData;
import common.ScreenUtils;
import android.animation.Animator;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.ExtendedFunctionDialogLiveTV;
import net.renretia.ottbox.ui.view.LiveTVChannelView;
import net.renretia.ottbox.ui.view.LiveTVFavoriteChannelView;
import net.renretia.ottbox.ui.view.LiveTVPackageView;
import net.renretia.ottbox.ui.view.LiveTVPlayerView;
import net.renretia.ottbox.ui.view.LiveTVScheduleView;
import net.renretia.ottbox.ui.view.LiveTVVideoView;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Mô tả: Màn hình danh sách chương trình truyền hình, có xem lịch và replay
 */
public class FinalV1LiveTVActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {
    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null before that, so
     * no method that touches them may run until binding is done.
     */
    @BindView(R.id.iv_livetv_background)
    SimpleDraweeView iv_livetv_background;
    @BindView(R.id.iv_schedule_background)
    SimpleDraweeView iv_schedule_background;
    @BindView(R.id.cv_livetv_player)
    LiveTVPlayerView cv_livetv_player;
    @BindView(R.id.rl_livetv_channel_container)
    RelativeLayout rl_livetv_channel_container;
    @BindView(R.id.rl_schedule_container)
    RelativeLayout rl_schedule_container;
    @BindView(R.id.cv_livetv_video)
    LiveTVVideoView cv_livetv_video;
    @BindView(R.id.cv_livetv_channel_group)
    LiveTVChannelView cv_livetv_channel_group;
    @BindView(R.id.cv_schedule_container)
    LiveTVScheduleView cv_schedule_container;
    @BindView(R.id.cv_livetv_package)
    LiveTVPackageView cv_livetv_package;
    @BindView(R.id.cv_favorite_livetv_channel)
    LiveTVFavoriteChannelView cv_favorite_livetv_channel;
    @BindView(R.id.tv_channel_number)
    TextView tv_channel_number;
    @BindView(R.id.tv_channel_number_user)
    TextView tv_channel_number_user;
    @BindView(R.id.pd_loading)
    ProgressBar pd_loading;
    @BindView(R.id.tv_error)
    TextView tv_error;

    DialogCallback dialogCallback;
    /**
     * Set true by prepareVideoPlayback and cleared by onPrepared, onError and setChannelList.
     * While it is true, arrow, center, digit and F2 keys are ignored, so a second channel switch
     * can't start while a stream is still opening.
     */
    boolean channelChanging;
    /**
     * Holds the full channel list. The same instance created in initViews is cleared and refilled
     * by setChannelList, but setChannelListVisible may point it at cachedChannels. Channel group
     * clicks index into it by position, and favorites are matched against it.
     */
    ArrayList<Channel> channelList;
    /**
     * Result of the last getAllChannels call. It is only applied to channelList the next time the
     * channel list is opened.
     */
    ArrayList<Channel> cachedChannels;
    /**
     * The channel chosen most recently. It is set before its detail is fetched, so it can differ
     * from currentChannelInfo while the request is pending or after it fails.
     */
    Channel currentChannel;
    /**
     * Detail of the last channel whose getChannelItemInfo call returned data. Stream choice,
     * schedule requests, the shown channel number and the saved channel id all read it.
     */
    ChannelItem currentChannelInfo;
    /**
     * Digits typed so far for direct channel entry. Only the number timer's onFinish resets it to
     * empty.
     */
    String channelNumberInput = "";
    CountDownTimer channelNumberTimer;
    CountDownTimer playerHideTimer;
    /**
     * False until the channel list is opened once. The first opening uses reloadPackages and later
     * openings use refreshPackages.
     */
    boolean packagesLoaded;
    /**
     * Items of the last non-empty schedule load. Schedule view positions and selectedScheduleIndex
     * index into this list.
     */
    ArrayList<ChannelSchedule> scheduleList;
    /**
     * True only while a schedule replay stream is playing. It drives auto-advance in onCompletion,
     * position save and restore in onStop/onResume, media info in onPrepared, and player controls
     * on key up.
     */
    boolean playbackStarted;
    boolean pendingChannelRefresh;
    ArrayList<Channel> favoriteChannelList;
    /**
     * Kept opposite to favoriteSelected by setChannelGroupMode. Both start false, so left/right
     * zapping does nothing until a channel is picked from a list or by number; the startup channel
     * from selectInitialChannel doesn't set a mode.
     */
    boolean channelGroupSelected;
    boolean favoriteSelected;
    boolean hasCachedChannels;
    /**
     * Created on the first F2 key up and reused afterwards, so its listeners are attached only
     * once.
     */
    ExtendedFunctionDialogLiveTV extendedFunctionDialog;
    /**
     * Set when a channel's detail can't be loaded and cleared when a detail arrives. While set,
     * the F2 dialog items don't open the schedule.
     */
    boolean currentChannelError;

    /**
     * Set by the center key just before the channel list opens, and cleared by each success and
     * failure path of the package requests. While it is set, the center key won't try to open the
     * list again.
     */
    boolean packageLoading;

    /**
     * Replay position in milliseconds taken in onStop and sought back to in onResume. Live
     * playback doesn't use it.
     */
    int savedPosition;
    int selectedScheduleIndex;
    Uri streamUri; // Đường dẫn đang được chạy


    /**
     * Unlike loadFavorites, an empty or null server result doesn't clear favorites here. The
     * existing favoriteChannelList is kept, and the panel is shown again if favorites mode is on.
     */
    private void loadFavoriteChannels() {
        RenreTiaApplication.getApiHelper().refreshFavorites("tv",
                Constants.PAGE_SIZE, "1", new ResponseCallback<ArrayList<FavoriteRef>>() {
                    @Override
                    public void onSuccess(final ArrayList<FavoriteRef> items) {
                        // A non-empty result rebuilds the list. updateFavoriteChannels posts its
                        // own view work to the UI thread, which is why this branch doesn't call
                        // runOnUiThread.
                        if (items != null && items.size() > 0)
                            updateFavoriteChannels(items);
                        else if (favoriteChannelList != null && favoriteChannelList.size() > 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (favoriteSelected)
                                        showFavoriteChannels();
                                }
                            });
                        }
                    }

                    // Failures are dropped silently and the panel keeps whatever it showed.
                    @Override
                    public void onError(int messageId) {
                    }
                });
    }

    /**
     * Fades the favorites panel in over 300 ms. Visibility is switched at animation start so the
     * fade is visible, and the visibility check stops repeated calls from restarting the
     * animation.
     */
    private void showFavoriteChannels() {
        if (cv_favorite_livetv_channel.getVisibility() != View.VISIBLE) {
            YoYo.with(Techniques.FadeIn)
                    .duration(300)
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            cv_favorite_livetv_channel.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    })
                    .playOn(cv_favorite_livetv_channel);
        }
    }

    /**
     * Focus moves to the channel group when the fade starts, so focus doesn't remain on a panel
     * that is about to disappear. The panel becomes GONE only at the end, so the 300 ms fade can
     * play.
     */
    private void hideFavoriteChannels() {
        if (cv_favorite_livetv_channel.getVisibility() != View.GONE) {
            YoYo.with(Techniques.FadeOut)
                    .duration(300)
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            cv_livetv_channel_group.requestFocus();
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            cv_favorite_livetv_channel.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    })
                    .playOn(cv_favorite_livetv_channel);
        }
    }

    /**
     * Linear, case-sensitive match on id, stopping at the first hit. When nothing matches,
     * currentChannel keeps its previous value; at startup that value is null, and
     * selectInitialChannel relies on this to fall back to the first channel.
     */
    private void selectChannelById(String channelId) {
        for (Channel channel : channelList) {
            if (channel.getId().equals(channelId)) {
                currentChannel = channel;
                break;
            }
        }
    }

    /**
     * Sends an action for the given content type and id, here "tv" and the current channel from
     * the favorite button, while a loading indicator is shown. Every outcome hides the loading
     * indicator and shows a dialog.
     */
    private void submitChannelRequest(final String contentType, final String channelId) {

        showLoading();
        RenreTiaApplication.getApiHelper().verifyAction(contentType, channelId, new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject obj) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (obj != null) {
                            // optString returns an empty string for a missing key. A response
                            // without status is therefore treated as failure and only its msg is
                            // shown, while status "1" gives a dialog whose confirm reloads
                            // favorites.
                            String msg = obj.optString("msg");
                            String status = obj.optString("status");
                            // Cập nhật danh sách yêu thích
                            if (status.equalsIgnoreCase("1"))
                                DialogHelper.showDialog(FinalV1LiveTVActivity.this, null, msg, null, new DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        super.onConfirm();
                                        loadFavorites();
                                    }
                                });
                            else
                                DialogHelper.showDialog(FinalV1LiveTVActivity.this, null, msg, null, null);
                        } else {
                            // Thông báo lỗi kết nối mạng
                            DialogHelper.showDialog(FinalV1LiveTVActivity.this, null,
                                    getString(R.string.error_connect_server), null, null);
                        }
                    }
                });
            }

            @Override
            public void onError(final int errorId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Thông báo lỗi kết nối mạng
                        DialogHelper.showDialog(FinalV1LiveTVActivity.this, null,
                                getString(errorId), null, null);
                    }
                });
            }
        });

    }

    /**
     * Appends the pressed digit to channelNumberInput, mirrors it in the given view and restarts
     * the 3 s lookup timer. A zero is dropped while the view is still empty, so pressing 0, 1, 2
     * gives "12". It returns true for any digit key, including a dropped zero, so onKeyDown
     * consumes it.
     */
    private boolean handleNumberKey(int keyCode, KeyEvent event, TextView channelNumberView) {

        if (channelNumberView.getVisibility() == View.GONE)
            channelNumberView.setVisibility(View.VISIBLE);
        if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9)) {
            // The empty check reads the view text rather than channelNumberInput. The two stay
            // equal because each append also sets the text, and onFinish clears both.
            if (channelNumberView.getText().equals("") || channelNumberView.getText().length() == 0) {
                // Không bắt lại số 0 đầu tiên
                if (keyCode != KeyEvent.KEYCODE_0 && keyCode != KeyEvent.KEYCODE_NUMPAD_0) {
                    channelNumberInput += String.valueOf(event.getNumber());
                    channelNumberView.setText(channelNumberInput);
                    startChannelNumberTimer();
                }
            } else {
                channelNumberInput += String.valueOf(event.getNumber());
                channelNumberView.setText(channelNumberInput);
                startChannelNumberTimer();
            }
            return true;
        }

        return false;
    }

    /**
     * Loads up to 100 items of page 1 for the given date of the current channel. On success
     * restoreDates runs before the list is shown at index 0, which reloadSchedule doesn't do.
     * currentChannelInfo must already be set.
     */
    private void loadSchedule(String scheduleDate) {
        cv_schedule_container.showLoading(getCurrentChannelKey());

        RenreTiaApplication.getApiHelper().getChannelSchedule(currentChannelInfo.getId(),
                "1",
                "100",
                scheduleDate,
                new ResponseCallback<ChannelScheduleData>() {
                    @Override
                    public void onSuccess(final ChannelScheduleData result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                                    scheduleList = result.getItems();
                                    cv_schedule_container.restoreDates();
                                    cv_schedule_container.setSchedule(result, 0);
                                } else {
                                    cv_schedule_container.showError(getString(R.string.error_no_data_schedule));
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final int messageId) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cv_schedule_container.showError(getString(messageId));
                            }
                        });
                    }
                });
    }

    /**
     * Second step of refreshPackages: fetches categories for the given packages. If the category
     * list is empty but the view already has packages, it keeps that grid with showGrid instead of
     * replacing it. An error still shows the packages without categories.
     */
    private void loadPackages(final ArrayList<PackageItem> packages) {
        RenreTiaApplication.getApiHelper().getTvPackages(new ResponseCallback<ArrayList<CategoryInfo>>() {
            @Override
            public void onSuccess(final ArrayList<CategoryInfo> categories) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (categories != null && categories.size() > 0) {
                            cv_livetv_package.setPackages(packages, categories);
                        } else if (cv_livetv_package.hasPackages())
                            cv_livetv_package.showGrid();

                        // Cleared on every outcome so the center key can open the channel list
                        // again.
                        packageLoading = false;
                    }
                });
            }

            @Override
            public void onError(int messageId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cv_livetv_package.setPackages(packages, null);
                        packageLoading = false;
                    }
                });
            }
        });

    }

    /**
     * Positions outside scheduleList are ignored without feedback. Upcoming items get a dialog
     * whose confirm goes back to live on currentChannel. Other items play their first stream
     * through getScheduleStream, and one without streams gets a dialog.
     */
    private void playScheduleItem(int position) {
        if (scheduleList != null && scheduleList.size() > 0 && position >= 0 && position < scheduleList.size()) {
            // Cleared before any request, so a failed replay request leaves the player in live
            // mode: no auto-advance, no position save and no schedule info in onPrepared.
            playbackStarted = false;

            if (scheduleList.get(position).getStatus() == ChannelSchedule.ScheduleStatus.COMMING) {
                // Không hỗ trợ replay cho những chương trình sắp chiếu
                DialogHelper.showDialog(FinalV1LiveTVActivity.this, null,
                        getString(R.string.error_iscomming_channel_schedule_stream),
                        null,
                        5,
                        new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                super.onConfirm();
                                setScheduleVisible(false);
                                playChannel(currentChannel);
                            }
                        });
            } else {
                // This holds the schedule item's own id, which is sent as the first argument of
                // getScheduleStream.
                final String channelId = scheduleList.get(position).getId();

                if (scheduleList.get(position).getStreams().size() > 0) {
                    // Only the item's first stream is requested, even if it has several.
                    String streamId = scheduleList.get(position).getStreams().get(0).getStreamId();

                    RenreTiaApplication.getApiHelper().getScheduleStream(channelId, streamId, new ResponseCallback<String>() {
                        @Override
                        public void onSuccess(final String url) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setScheduleVisible(false);
                                    // The index is recorded before playStream so that onPrepared
                                    // reads the matching entry from scheduleList.
                                    selectedScheduleIndex = position;
                                    cv_schedule_container.setSelectedPosition(selectedScheduleIndex);
                                    playbackStarted = true;
                                    buildStreamUri(url);
                                    playStream();
                                }
                            });
                        }

                        @Override
                        public void onError(final int messageId) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogHelper.showDialog(FinalV1LiveTVActivity.this, null, getString(messageId), getString(R.string.text_goback), null);
                                }
                            });
                        }
                    });
                } else {
                    DialogHelper.showDialog(FinalV1LiveTVActivity.this, null,
                            getString(R.string.error_no_channel_schedule_stream),
                            getString(R.string.text_goback),
                            null);
                }
            }
        }
    }

    /**
     * Used for both live and replay URLs. It appends with "&", so the URL passed in must already
     * carry a query string. For example, a URL ending in "?id=5" becomes "?id=5&did=" followed by
     * the device id, then "&nettype=" and the network type.
     */
    private void buildStreamUri(String streamUrl) {
        streamUri = Uri.parse(streamUrl + "&did=" + ScreenUtils.deviceId + "&nettype=" + DataStore.getInstance().getNetworkType());
    }

    /**
     * Second step of reloadPackages. Unlike loadPackages, empty categories still call setPackages
     * with null, so the grid is rebuilt rather than kept.
     */
    private void showPackageList(final ArrayList<PackageItem> packages) {
        RenreTiaApplication.getApiHelper().getTvPackages(new ResponseCallback<ArrayList<CategoryInfo>>() {
            @Override
            public void onSuccess(final ArrayList<CategoryInfo> categories) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (categories != null && categories.size() > 0) {
                            cv_livetv_package.setPackages(packages, categories);
                        } else {
                            cv_livetv_package.setPackages(packages, null);
                        }

                        packageLoading = false;
                    }
                });
            }

            @Override
            public void onError(int messageId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cv_livetv_package.setPackages(packages, null);
                        packageLoading = false;
                    }
                });
            }
        });

    }

    /**
     * Opening pauses the video and does the heavy work only if the container was hidden. It shows
     * the container, applies a cached channel list, focuses the group or favorites by mode, loads
     * packages, and then starts fresh fetches of cached channels and favorites. Closing restarts
     * the video view, and playChannel also calls it with false.
     */
    private void setChannelListVisible(boolean visible) {
        TimeFormatter.log("DISPLAY - 1");
        if (visible) {
            cv_livetv_video.pause2();

            if (rl_livetv_channel_container.getVisibility() == View.GONE) {
                rl_livetv_channel_container.setVisibility(View.VISIBLE);
                if (pendingChannelRefresh) {
                    cv_livetv_channel_group.setChannels(channelList);
                    pendingChannelRefresh = false;
                }
                // After this assignment channelList and cachedChannels are the same list object,
                // and group click positions index into it.
                if (hasCachedChannels) {
                    channelList = cachedChannels;
                    cv_livetv_channel_group.setChannels(channelList);
                }

                // Focus follows the last selection mode. With neither mode set, as at startup,
                // channelGroupSelected is false, so the favorites panel gets focus.
                if (channelGroupSelected)
                    cv_livetv_channel_group.requestFocus();
                else
                    cv_favorite_livetv_channel.requestFocus();

                // The first opening does a full reload and sets the flag. Later openings refresh,
                // which keeps an existing grid when categories come back empty.
                if (!packagesLoaded) {
                    reloadPackages();
                    packagesLoaded = true;
                } else {
                    refreshPackages();
                }

                // These fetches finish after the list is already on screen. The cached channels
                // take effect only on the next opening, while favorites update the panel when they
                // return.
                loadCachedChannels();
                loadFavoriteChannels();
            }
        } else {
            cv_livetv_video.start();
            if (rl_livetv_channel_container.getVisibility() == View.VISIBLE) {
                rl_livetv_channel_container.setVisibility(View.GONE);
            }
        }

        TimeFormatter.log("DISPLAY - SUCCESS");
    }
    /**
     * Live streams that end do nothing. In replay, the schedule view gives the next position, and
     * -1 means there is none, so playback simply stops on the last item.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (playbackStarted) {
            int position = cv_schedule_container.nextPosition();
            if (position != -1) {
                selectedScheduleIndex = position;
                playScheduleItem(selectedScheduleIndex);
            }
        }
    }
    /**
     * Registration is paired with the unregister in onStop. The isRegistered check prevents
     * EventBus from throwing on a second register.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Both timers are cancelled so they can't fire on a stopped screen. In replay the current
     * position is saved and the video paused so onResume can continue there; live playback isn't
     * saved.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (playerHideTimer != null) {
            playerHideTimer.cancel();
            playerHideTimer = null;
        }

        if (channelNumberTimer != null) {
            channelNumberTimer.cancel();
            channelNumberTimer = null;
        }

        if (cv_livetv_video != null && playbackStarted) {
            savedPosition = (int) cv_livetv_video.getCurrentPositionVideo();
            cv_livetv_video.pause2();
        }
    }

    /**
     * bind must run before initViews, which uses the bound views. The loading indicator stays up
     * until setChannelList or a channel list error hides it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_backup_live_tv);
        ButterKnife.bind(this);

        initViews();
        showLoading();
        loadChannelList();
    }

    /**
     * The video field is nulled after stopPlayback, so the null checks in onStop and onResume skip
     * it from then on. The current channel id is saved so selectInitialChannel can pick it on the
     * next launch.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cv_livetv_video != null) {
            cv_livetv_video.stopPlayback();
            cv_livetv_video = null;
        }

        saveCurrentChannel();
    }

    /**
     * Returning true tells MediaPlayer the error was handled, so the completion callback isn't
     * invoked for it. channelChanging is cleared so keys work again after a failed stream.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        channelChanging = false;
        cv_livetv_video.setVisibility(View.GONE);

        // Ẩn progress bar
        showProgress(pd_loading, false);

        // Đưa ra thông báo lỗi
        showErrorText(tv_error, getString(R.string.error_no_play_video), true);

        return true;
    }

    /**
     * Delivered on the main thread by EventBus, and only code 1 is handled. Confirm records the
     * purchase source and the pending channel id, then opens PaymentDetailActivity;
     * selectInitialChannel reads that pending id back when started with
     * PLAY_WHEN_BUY_PACKAGE_SUCCESS. currentChannel must be non-null at that point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError406Processing(PurchaseErrorEvent error406Event) {
        if (error406Event.getCode() == 1) {
            DialogHelper.showDialog(this, null,
                    getString(R.string.text_error_406_1) + error406Event.getMessage() + getString(R.string.text_error_406_2),
                    getString(R.string.text_ok),
                    getString(R.string.text_back),
                    new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            DataStore.getInstance().setPurchaseSource("BUY_FROM_CHANNEL");
                            DataStore.getInstance().setPendingChannelId(currentChannel.getId());
                            Intent intent = new Intent(FinalV1LiveTVActivity.this, PaymentDetailActivity.class);
                            intent.putExtra("TYPE_PACKAGE", error406Event.getPackageType());
                            startActivity(intent);
                        }
                    });
        }
    }

    /**
     * Buffering start and end show and hide the spinner. Any other info code returns false, so it
     * counts as not handled.
     */
    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        boolean infoHandled = true;

        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START)
            pd_loading.setVisibility(View.VISIBLE);
        else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END)
            pd_loading.setVisibility(View.GONE);
        else
            infoHandled = false;

        return infoHandled;
    }

    /**
     * Back closes the topmost overlay, checking player controls, then the schedule, then the
     * channel list. Center opens the channel list only when nothing else is open. Left/right zap
     * channels, move between the favorites panel and the group, or change the schedule day,
     * depending on what is visible. Digits start number entry. Any key left unhandled goes to
     * super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean keyHandled = true;

        if (getWindow().getCurrentFocus() != null)
            TimeFormatter.log(getWindow().getCurrentFocus().toString());

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (cv_livetv_player.getVisibility() == View.VISIBLE) {
                    setPlayerVisible(false);
                } else if (rl_schedule_container.getVisibility() == View.VISIBLE)
                    setScheduleVisible(false);
                else if (rl_livetv_channel_container.getVisibility() == View.VISIBLE)
                    setChannelListVisible(false);
                else
                    keyHandled = false;
                break;

            case KeyEvent.KEYCODE_DPAD_CENTER:
                // All four conditions must hold. packageLoading is set here and cleared only by
                // the package callbacks, which blocks a second open while packages load.
                if (!channelChanging && cv_livetv_player.getVisibility() == View.GONE && rl_schedule_container.getVisibility() == View.GONE && !packageLoading) {
                    packageLoading = true;
                    setChannelListVisible(true);

                } else {
                    keyHandled = false;
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Zapping needs every overlay hidden and a selection mode set, and the mode
                // decides whether the next item comes from the channel group or from the favorites
                // panel.
                if (!channelChanging && cv_livetv_player.getVisibility() == View.GONE && rl_livetv_channel_container.getVisibility() == View.GONE && channelGroupSelected && rl_schedule_container.getVisibility() == View.GONE) {
                    playChannel(cv_livetv_channel_group.getNextChannelItem());
                } else if (!channelChanging && cv_livetv_player.getVisibility() == View.GONE && rl_livetv_channel_container.getVisibility() == View.GONE && favoriteSelected && rl_schedule_container.getVisibility() == View.GONE) {
                    playChannel(cv_favorite_livetv_channel.getNextChannelItem());
                } else if (!channelChanging && rl_livetv_channel_container.getVisibility() == View.VISIBLE) {
                    if (cv_favorite_livetv_channel.canMoveDown()) {
                        hideFavoriteChannels();
                    } else if (cv_livetv_channel_group.hasFocusedChannel()) {
                        if (cv_favorite_livetv_channel.getVisibility() == View.VISIBLE)
                            hideFavoriteChannels();
                        keyHandled = false;
                    } else
                        return false;
                } else if (rl_schedule_container.getVisibility() == View.VISIBLE) {
                    // nextDay moves the schedule view's date, and reloadSchedule then fetches the
                    // date the view reports.
                    cv_schedule_container.nextDay();
                    reloadSchedule();
                } else {
                    keyHandled = false;
                }
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (!channelChanging && cv_livetv_player.getVisibility() == View.GONE && rl_livetv_channel_container.getVisibility() == View.GONE && channelGroupSelected && rl_schedule_container.getVisibility() == View.GONE) {
                    playChannel(cv_livetv_channel_group.getPreChannelItem());
                } else if (!channelChanging && cv_livetv_player.getVisibility() == View.GONE && rl_livetv_channel_container.getVisibility() == View.GONE && favoriteSelected && rl_schedule_container.getVisibility() == View.GONE) {
                    playChannel(cv_favorite_livetv_channel.getPreChannelItem());
                } else if (!channelChanging && rl_livetv_channel_container.getVisibility() == View.VISIBLE) {
                    // Row 1 only shows the favorites panel, and row 2 also moves focus into it. In
                    // both cases keyHandled becomes false so super still sees the key, while any
                    // other row returns false without calling super.
                    int row = cv_livetv_channel_group.getChannelRow();

                    if (row == 1)
                        showFavoriteChannels();
                    else if (row == 2) {
                        showFavoriteChannels();
                        cv_favorite_livetv_channel.requestFocus();
                    } else return false;

                    keyHandled = false;
                } else if (rl_schedule_container.getVisibility() == View.VISIBLE) {
                    cv_schedule_container.previousDay();
                    reloadSchedule();
                } else {
                    keyHandled = false;
                }
                break;

            default:
                // Digits are ignored while a channel is switching or the schedule is open. With
                // the channel list open they go to tv_channel_number, and otherwise to the
                // tv_channel_number_user overlay.
                if (!channelChanging && (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 ||
                        (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9))) {
                    if (rl_schedule_container.getVisibility() == View.GONE) {
                        if (rl_livetv_channel_container.getVisibility() == View.VISIBLE)
                            keyHandled = handleNumberKey(keyCode, event, tv_channel_number);
                        else
                            keyHandled = handleNumberKey(keyCode, event, tv_channel_number_user);
                    } else {
                        keyHandled = false;
                    }
                } else {
                    keyHandled = false;
                }
        }

        if (!keyHandled)
            keyHandled = super.onKeyDown(keyCode, event);

        return keyHandled;
    }

    /**
     * F2 opens the extended-function dialog; on later presses only the replay item's visibility is
     * refreshed from currentChannel before it is shown again. During replay with no overlay, any
     * key other than Menu or Back shows the player controls. All other keys go to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean keyHandled = true;

        if (!channelChanging && keyCode == KeyEvent.KEYCODE_F2) {
            if (extendedFunctionDialog == null) {
                extendedFunctionDialog = ExtendedFunctionDialogLiveTV.newInstance(this, "");
                extendedFunctionDialog.setReplayVisible(currentChannel.isLiveTvPackage());

                // The live TV and replay items do the same thing: they close player controls and
                // the channel list, which restarts the video view, and then toggle the schedule
                // unless the current channel failed to load.
                extendedFunctionDialog.setLiveTvListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        setPlayerVisible(false);
                        setChannelListVisible(false);

                        if (!currentChannelError) {
                            if (rl_schedule_container.getVisibility() == View.GONE) {
                                setScheduleVisible(true);
                            } else
                                setScheduleVisible(false);
                        }
                    }
                });

                extendedFunctionDialog.setReplayListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        setPlayerVisible(false);
                        setChannelListVisible(false);

                        if (!currentChannelError) {
                            if (rl_schedule_container.getVisibility() == View.GONE) {
                                setScheduleVisible(true);
                            } else
                                setScheduleVisible(false);
                        }
                    }
                });

                // Sự kiện cho nút yêu thích
                extendedFunctionDialog.setFavoriteListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Adds the current channel to favorites. A successful response reloads the
                        // favorites list once the user confirms the dialog.
                        submitChannelRequest("tv", currentChannel.getId());
                    }
                });

                extendedFunctionDialog.show(getFragmentManager(), null);

            } else {
                extendedFunctionDialog.setReplayVisible(currentChannel.isLiveTvPackage());
                extendedFunctionDialog.show(getFragmentManager(), null);
            }
        } else if (keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_BACK && playbackStarted &&
                rl_schedule_container.getVisibility() == View.GONE && rl_livetv_channel_container.getVisibility() == View.GONE && !channelChanging) {
            showPlayerControls();
        } else {
            keyHandled = super.onKeyUp(keyCode, event);
        }

        return keyHandled;
    }

    /**
     * Ends a channel switch started by prepareVideoPlayback: keys are re-enabled, the video is
     * shown, the spinner hidden and the player view marked as playing. In replay the selected
     * schedule item's info is shown, using the index set before playStream.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        channelChanging = false;

        // Hiển thị video view
        cv_livetv_video.setVisibility(View.VISIBLE);

        // Ẩn progress bar
        showProgress(pd_loading, false);

        cv_livetv_player.setPlaying(true);

        if (playbackStarted) {
            cv_livetv_player.showMedia(scheduleList.get(selectedScheduleIndex));
        }
    }

    /**
     * Only replay resumes at savedPosition. On the first start playbackStarted is false, so
     * nothing is sought.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (cv_livetv_video != null && playbackStarted) {
            cv_livetv_video.seekToPosition(savedPosition);
            cv_livetv_video.start();
        }
        TimeFormatter.log("FINISH");
    }

    /**
     * The lists are created before any network callback can use them. The activity is registered
     * as every MediaPlayer listener of the video view, and click handlers are wired for the player
     * buttons, channel group, packages, schedule and favorites.
     */
    private void initViews() {
        channelList = new ArrayList<>();
        favoriteChannelList = new ArrayList<>();

        initScreen(this);
        ImageLoader.load(iv_livetv_background, R.drawable.image_livetv_background);
        ImageLoader.load(iv_schedule_background, R.drawable.image_channel_schedule);

        cv_livetv_video.setVisibility(View.GONE);
        cv_livetv_video.setOnPreparedListener(this);
        cv_livetv_video.setOnErrorListener(this);
        cv_livetv_video.setOnInfoListener(this);
        cv_livetv_video.setOnCompletionListener(this);

        // The player control view is given the video view to drive playback.
        cv_livetv_player.setMediaFunction(cv_livetv_video);
        cv_livetv_player.setOnEventButtonLiveTV(new LiveTVPlayerView.PlayerEventListener() {
            @Override
            public void onForwardReleased() {

            }

            @Override
            public void onRewindReleased() {

            }

            // Live leaves replay and starts the current channel again from a fresh detail request.
            @Override
            public void onLiveClicked() {
                playChannel(currentChannel);
            }

            @Override
            public void onPreviousClicked() {
                // Previous and next only act during replay. The schedule view returns -1 when
                // there is no item in that direction.
                if (playbackStarted) {
                    int position = cv_schedule_container.previousPosition();
                    if (position != -1) {
                        selectedScheduleIndex = position;
                        playScheduleItem(selectedScheduleIndex);
                    }
                }
            }

            @Override
            public void onNextClicked() {
                if (playbackStarted) {
                    int position = cv_schedule_container.nextPosition();
                    if (position != -1) {
                        selectedScheduleIndex = position;
                        playScheduleItem(selectedScheduleIndex);
                    }
                }
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onPlayed() {

            }
        });

        cv_livetv_channel_group.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // Picking from the group switches zapping to group mode before playing. The
                // position indexes channelList, which must match what the group view shows.
                setChannelGroupMode(true);
                playChannel(channelList.get(position));
            }
        });

        cv_livetv_package.setOnEventLiveTVPackageView(new LiveTVPackageView.OnReloadListener() {
            @Override
            public void onReload() {
                reloadPackages();
            }
        });
        // Records where the purchase came from, then opens payment for the clicked package's id.
        cv_livetv_package.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                DataStore.getInstance().setPurchaseSource("BUY_FROM_PACKAGE_LIST");
                Intent intent = new Intent(FinalV1LiveTVActivity.this, PaymentDetailActivity.class);
                intent.putExtra("TYPE_PACKAGE", cv_livetv_package.getTvPackageList().get(position).getId());
                startActivity(intent);
            }
        });

        cv_schedule_container.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                playScheduleItem(position);
            }
        });

        cv_favorite_livetv_channel.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Picking a favorite switches zapping to the favorites panel.
                setChannelGroupMode(false);
                playChannel(favoriteChannelList.get(position));
            }
        });

    }

    /**
     * Used on later channel list openings. Non-empty packages continue in loadPackages, which
     * keeps an existing grid if categories come back empty. An empty result or an error shows the
     * reload button and clears packageLoading.
     */
    private void refreshPackages() {
        cv_livetv_package.hideAll();

        RenreTiaApplication.getApiHelper().getFreshPackages(new ResponseCallback<ArrayList<PackageItem>>() {
            @Override
            public void onSuccess(final ArrayList<PackageItem> packages) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (packages != null && packages.size() > 0) {
                            loadPackages(packages);
                        } else {
                            cv_livetv_package.showReloadButton();
                            packageLoading = false;
                        }
                    }
                });
            }

            @Override
            public void onError(int messageId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cv_livetv_package.showReloadButton();
                        packageLoading = false;
                    }
                });
            }
        });
    }

    /**
     * Used on the first channel list opening and by the reload button. Non-empty packages continue
     * in showPackageList. An empty result or an error shows the reload button and clears
     * packageLoading.
     */
    private void reloadPackages() {
        cv_livetv_package.hideAll();

        RenreTiaApplication.getApiHelper().getFreshPackages(new ResponseCallback<ArrayList<PackageItem>>() {
            @Override
            public void onSuccess(final ArrayList<PackageItem> packages) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (packages != null && packages.size() > 0) {
                            showPackageList(packages);
                        } else {
                            cv_livetv_package.showReloadButton();
                            packageLoading = false;
                        }
                    }
                });
            }

            @Override
            public void onError(int messageId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cv_livetv_package.showReloadButton();
                        packageLoading = false;
                    }
                });
            }
        });
    }

    /**
     * Copies into the existing channelList object before loadFavorites runs, because favorites are
     * matched against it. The view work, the choice and start of the first channel, hiding the
     * loader and clearing channelChanging are then posted to the UI thread.
     */
    private void setChannelList(final ArrayList<Channel> channels) {
        channelList.clear();
        channelList.addAll(channels);

        loadFavorites();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cv_livetv_channel_group.setChannels(channels);
                selectInitialChannel();
                hideLoading();
                channelChanging = false;
            }
        });
    }

    /**
     * setChannelList is only called with a non-empty list, which selectInitialChannel needs for
     * its channelList.get(0) fallback. An empty result or an error hides the loader and shows an
     * error dialog instead.
     */
    private void loadChannelList() {
        RenreTiaApplication.getApiHelper().getChannelList(new ResponseCallback<ArrayList<Channel>>() {
            @Override
            public void onSuccess(final ArrayList<Channel> channels) {
                if (channels != null && channels.size() > 0) {
                    setChannelList(channels);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            TimeFormatter.log("GETCHANNELLIST");
                            showErrorDialog(FinalV1LiveTVActivity.this, R.string.error_no_data, dialogCallback);
                        }
                    });

                }
            }

            @Override
            public void onError(final int messageId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        TimeFormatter.log("GETCHANNELLIST");
                        showErrorDialog(FinalV1LiveTVActivity.this, messageId, dialogCallback);
                    }
                });
            }
        });
    }

    /**
     * A non-empty result is stored on the UI thread. Empty or failed results clear
     * hasCachedChannels straight from the callback, so the next channel list opening keeps the
     * current list.
     */
    private void loadCachedChannels() {
        RenreTiaApplication.getApiHelper().getAllChannels(new ResponseCallback<ArrayList<Channel>>() {
            @Override
            public void onSuccess(final ArrayList<Channel> channels) {
                if (channels != null && channels.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cachedChannels = channels;
                            hasCachedChannels = true;
                        }
                    });
                } else {
                    hasCachedChannels = false;
                }
            }

            @Override
            public void onError(int messageId) {
                hasCachedChannels = false;
            }
        });
    }

    /**
     * The channel id comes from the CHANNEL_ID extra first, then from the pending id after a
     * purchase, then from the id saved in preferences. A null or empty id, or one not found in
     * channelList, falls back to the first channel.
     */
    private void selectInitialChannel() {
        final String channelId;
        Intent intent = getIntent();

        if (intent != null && intent.hasExtra("CHANNEL_ID"))
            channelId = intent.getStringExtra("CHANNEL_ID");
        else if (intent != null && intent.hasExtra("PLAY_WHEN_BUY_PACKAGE_SUCCESS")) // Xem TV khi mua thành công
            channelId = DataStore.getInstance().getPendingChannelId();
        else {
            // Lấy kênh đã lưu từ lần xem trước
            SharedPreferences sharedPreferences = getSharedPreferences("CURRENT_CHANNEL", MODE_PRIVATE);
            channelId = sharedPreferences.getString("CHANNEL_ID", "");
        }
        if (channelId != null && !channelId.equals("")) {
            selectChannelById(channelId);
            // Kênh đã lưu không còn trong danh sách thì chọn kênh đầu tiên
            playChannel(currentChannel != null ? currentChannel : channelList.get(0));
        } else {
            // Chọn kênh đâu tiên
            playChannel(channelList.get(0));
        }
    }

    // Lưu kênh đang xem khi user back khỏi màn hinh này
    private void saveCurrentChannel() {
        // Stores the id of the last channel whose detail loaded, not of a channel that failed.
        // Nothing is written if no detail ever arrived.
        if (currentChannelInfo != null) {

            SharedPreferences sharedPreferences = getSharedPreferences("CURRENT_CHANNEL", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("CHANNEL_ID", currentChannelInfo.getId());
            editor.apply();
        }
    }

    /**
     * Called when a new channel's detail arrives, so the schedule view is reset with that
     * channel's key before it is next opened.
     */
    private void refreshScheduleDate() {
        cv_schedule_container.resetWithTitle(getCurrentChannelKey());
    }

    /**
     * Unlike loadSchedule, this fetches the date the schedule view currently reports, after
     * nextDay or previousDay has moved it, and skips restoreDates.
     */
    private void reloadSchedule() {
        cv_schedule_container.showLoading(getCurrentChannelKey());

        RenreTiaApplication.getApiHelper().getChannelSchedule(currentChannelInfo.getId(), "1", "100",
                cv_schedule_container.getCurrentDateString(),
                new ResponseCallback<ChannelScheduleData>() {
                    @Override
                    public void onSuccess(final ChannelScheduleData result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                                    scheduleList = result.getItems();
                                    cv_schedule_container.setSchedule(result, 0);
                                } else {
                                    cv_schedule_container.showError(getString(R.string.error_no_data_schedule));
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final int messageId) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cv_schedule_container.showError(getString(messageId));
                            }
                        });
                    }
                });
    }

    /**
     * Each digit cancels and restarts one 3 s countdown, so the lookup runs 3 s after the last
     * digit; the ticks do nothing. For example, pressing 1 and then 2 within 3 s looks up "12". A
     * match sets group mode and plays it, and a miss shows the current channel's number again.
     * Both the user overlay and the typed input are cleared either way.
     */
    private void startChannelNumberTimer() {
        if (channelNumberTimer != null) {
            channelNumberTimer.cancel();
            channelNumberTimer = null;
        }

        channelNumberTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Channel channel = cv_livetv_channel_group.findChannelByNumber(channelNumberInput);
                if (channel != null) {
                    setChannelGroupMode(true);
                    playChannel(channel);
                } else
                    showChannelNumber();

                tv_channel_number_user.setText("");
                tv_channel_number_user.setVisibility(View.GONE);
                channelNumberInput = "";
            }
        }.start();
    }

    private String getCurrentChannelKey() {
        String channelKey;

        // Ưu tiên key, nếu rỗng thì dùng alternatekey
        if (currentChannelInfo != null && currentChannelInfo.getSlug() != null && !currentChannelInfo.getSlug().equals("")) {
            // A null currentChannelInfo, or one where both fields are empty, gives "".
            channelKey = currentChannelInfo.getSlug();
        } else if (currentChannelInfo != null && currentChannelInfo.getAlias() != null && !currentChannelInfo.getAlias().equals("")) {
            channelKey = currentChannelInfo.getAlias();
        } else
            channelKey = "";

        return channelKey;
    }

    private void showChannelNumber() {
        if (currentChannelInfo != null)
            tv_channel_number.setText("" + currentChannelInfo.getNumber());
    }

    /**
     * Returns a stream URL despite the name. With 4 streams it takes index 2, and with 1 stream
     * index 0. The channel detail must carry at least one stream.
     */
    private String getStreamId() {
        String streamId;
        int availableStreams = currentChannelInfo.getStreams().size();
        // Chọn luồng áp chót nếu có nhiều hơn một luồng
        int lastIndex = availableStreams > 1 ? availableStreams - 2 : 0;
        streamId = currentChannelInfo.getStreams().get(lastIndex).getUrl();
        return streamId;
    }

    /**
     * channelChanging stays true until onPrepared or onError. Player controls are closed, and the
     * video is shown but not focusable so remote focus stays on the other views.
     */
    private void prepareVideoPlayback() {
        channelChanging = true;

        setPlayerVisible(false);

        // Hiển thị video view
        cv_livetv_video.setVisibility(View.VISIBLE);
        cv_livetv_video.setFocusable(false);
    }

    /**
     * Blocks the schedule from the F2 dialog and stops the video. The number shown comes from
     * currentChannel because no detail is available for it.
     */
    private void showChannelError() {
        currentChannelError = true;
        cv_livetv_video.setVisibility(View.GONE);
        cv_livetv_video.stopPlayback();
        tv_channel_number.setText("" + currentChannel.getNumber());
    }


    /**
     * Only the video URI is set here; onPrepared, onError and onInfo report progress. A null URI
     * shows a dialog instead.
     */
    private void playStream() {

        if (streamUri != null) {
            // Chuẩn bị dữ liệu trước khi Play Video
            prepareVideoPlayback();

            // Play video
            cv_livetv_video.setVideoURI(streamUri);
        } else
            DialogHelper.showDialog(this, null, getString(R.string.error_empty_url_vod), getString(R.string.text_exists), null);
    }

    /**
     * Every call restarts a 10 s timer, so the controls hide 10 s after the last key up. Focus is
     * requested only when the controls were hidden, so repeated keys don't pull focus back.
     */
    private void showPlayerControls() {
        if (playerHideTimer != null) {
            playerHideTimer.cancel();
            playerHideTimer = null;
        }

        if (cv_livetv_player.getVisibility() != View.VISIBLE) {
            cv_livetv_player.setVisibility(View.VISIBLE);
            cv_livetv_player.requestPlayFocus();
        }

        playerHideTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                cv_livetv_player.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Hiding also cancels the auto-hide timer so it can't fire later. Showing starts no timer.
     */
    private void setPlayerVisible(boolean visible) {
        if (visible) {
            if (cv_livetv_player.getVisibility() == View.GONE) {
                cv_livetv_player.setVisibility(View.VISIBLE);
            }
        } else if (cv_livetv_player.getVisibility() == View.VISIBLE) {
            cv_livetv_player.setVisibility(View.GONE);

            if (playerHideTimer != null) {
                playerHideTimer.cancel();
                playerHideTimer = null;
            }
        }
    }

    /**
     * currentChannel is set at once, while currentChannelInfo changes only on success. Replay is
     * cleared, the channel list closed, the spinner shown and old error text cleared. The detail
     * then selects a stream, builds streamUri and plays it. The callback's channel parameter is
     * the fetched detail and shadows the argument.
     */
    public void playChannel(Channel channel) {
        currentChannel = channel;
        playbackStarted = false;
        setChannelListVisible(false);

        showProgress(pd_loading, true);
        showErrorText(tv_error, null, false);

        RenreTiaApplication.getApiHelper().getChannelItemInfo(channel.getId(), new ResponseCallback<ChannelItem>() {
            @Override
            public void onSuccess(final ChannelItem channel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (channel != null) {
                            currentChannelError = false;
                            currentChannelInfo = channel;

                            refreshScheduleDate();
                            showChannelNumber();

                            String streamId = getStreamId();
                            buildStreamUri(streamId);
                            playStream();
                        } else {
                            showChannelError();
                            TimeFormatter.log("getChannelItemInfo");
                            showProgress(pd_loading, false);
                            showErrorText(tv_error, getString(R.string.error_no_data), true);
                        }
                    }
                });
            }

            @Override
            public void onError(final int messageId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showChannelError();
                        showProgress(pd_loading, false);
                        TimeFormatter.log("getChannelItemInfo");
                        showErrorText(tv_error, getString(messageId), true);
                    }
                });
            }
        });

    }

    /**
     * Unlike loadFavoriteChannels, an empty result or an error leaves the favorites list and panel
     * untouched.
     */
    public void loadFavorites() {
        RenreTiaApplication.getApiHelper().refreshFavorites("tv",
                Constants.PAGE_SIZE, "1", new ResponseCallback<ArrayList<FavoriteRef>>() {
                    @Override
                    public void onSuccess(final ArrayList<FavoriteRef> items) {
                        if (items != null && items.size() > 0) {
                            updateFavoriteChannels(items);
                        }
                    }

                    @Override
                    public void onError(int messageId) {
                    }
                });
    }

    /**
     * For each favorite in server order, the first channel in channelList with the same id
     * (ignoring case) is added, and favorites with no match are dropped. For example, favorites B,
     * X, A over channels A, B give B, A. The list is built on the calling thread, and if it ends
     * up empty the view isn't updated.
     */
    private void updateFavoriteChannels(final ArrayList<FavoriteRef> favoriteItems) {
        favoriteChannelList.clear();
        // Tạo danh sách kênh yêu thích
        for (FavoriteRef item : favoriteItems) {
            for (Channel channel : channelList) {
                if (channel.getId().equalsIgnoreCase(item.getChannelId())) {
                    favoriteChannelList.add(channel);
                    break;
                }
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (favoriteChannelList.size() > 0) {
                    cv_favorite_livetv_channel.setChannels(favoriteChannelList);

                    if (favoriteSelected)
                        showFavoriteChannels();
                }
            }
        });

    }

    /**
     * Opens only when the schedule is hidden and closes only when it is visible. If the date shown
     * is already the current one, the view is told its schedule is loaded and no request is made.
     */
    private void setScheduleVisible(boolean visible) {
        if (visible) {
            if (rl_schedule_container.getVisibility() == View.GONE) {
                rl_schedule_container.setVisibility(View.VISIBLE);

                // Tải lại lịch nếu ngày đang chọn khác ngày hiện tại
                if (!cv_schedule_container.getCurrentDateSelected().equals(cv_schedule_container.getCurrentDateString()))
                    loadSchedule(cv_schedule_container.getCurrentDateSelected());
                else
                    cv_schedule_container.onScheduleLoaded();
            }
        } else if (rl_schedule_container.getVisibility() == View.VISIBLE) {
            rl_schedule_container.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the two mode flags opposite, which decides the zapping source for left/right keys and
     * where focus goes when the channel list opens.
     */
    private void setChannelGroupMode(boolean groupSelected) {
        channelGroupSelected = groupSelected;
        favoriteSelected = !channelGroupSelected;
    }
}

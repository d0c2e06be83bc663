/*
 * Runs a live-TV screen: a channel list fragment is placed over the player, and remote-control
 * keys are routed by the current overlay state. onKeyDown and onKeyUp read the loading flag and
 * the visibility of the channel list and schedule containers to decide between switching channels,
 * toggling overlays, opening the extended-function dialog and collecting typed channel digits.
 * Typed digits build up in channelNumberInput, and a three-second CountDownTimer resolves them
 * through the fragment. Purchase-error events arrive through EventBus only between onStart and
 * onStop. The id of lastPlayedChannel is written to shared preferences on destroy.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ChannelItem;
import common.LoadCallback;
import common.Channel;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import common.ItemClickListener;
import common.PurchaseErrorEvent;
import common.BaseActivity;
import common.ResponseCallback;
import org.greenrobot.eventbus.Subscribe;
import common.TimeFormatter;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.fragment.ChannelListFragment;
import net.renretia.ottbox.ui.view.ExtendedFunctionDialogLiveTV;
import net.renretia.ottbox.ui.view.LiveTVPlayerView;
import net.renretia.ottbox.ui.view.LiveTVScheduleView;
import net.renretia.ottbox.ui.view.LiveTVVideoView;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ReLiveTVActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {

    /**
     * Created in setupChannelList, which onCreate calls before setupListeners, because
     * setupListeners registers callbacks on this fragment and needs it non-null.
     */
    ChannelListFragment channelListFragment;

    @BindView(R.id.cv_livetv_player)
    LiveTVPlayerView cv_livetv_player;
    @BindView(R.id.cv_livetv_video)
    LiveTVVideoView cv_livetv_video;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.tv_channel_number_user)
    TextView tv_channel_number_user;
    @BindView(R.id.pd_loading)
    ProgressBar pd_loading;
    @BindView(R.id.cv_schedule_container)
    LiveTVScheduleView cv_schedule_container;
    @BindView(R.id.rl_schedule_container)
    RelativeLayout rl_schedule_container;
    @BindView(R.id.fl_channel_container)
    FrameLayout fl_channel_container;

    /**
     * Read by the purchase dialog, the F2 dialog and setChannelListVisible, which all dereference
     * it, so those paths expect it to be set first.
     */
    Channel currentLiveChannel;
    /**
     * Only its id is persisted, in onDestroy; when it is null nothing is written.
     */
    ChannelItem lastPlayedChannel;

    ExtendedFunctionDialogLiveTV extendedFunctionDialog;
    CountDownTimer scheduleTimer;
    CountDownTimer channelNumberTimer;

    /**
     * Starts true and is cleared only by onPrepared or onError. While it is true, onKeyDown skips
     * channel switching and digit entry, and onKeyUp hands every key to super.
     */
    boolean loading = true;
    boolean autoStart = true;
    /**
     * setChannelNavigation keeps these two flags opposite. Left and right step through all
     * channels when navigateByChannel is true, and through favorites when navigateBySchedule is
     * true.
     */
    boolean navigateByChannel = true;
    boolean navigateBySchedule = false;
    /**
     * When true, the dialog's live-TV item leaves the schedule overlay as it is.
     */
    boolean scheduleLocked = false;
    /**
     * Gates the fallback path in onKeyUp that calls onPlayerKeyUp.
     */
    boolean keyUpAllowed = false;
    boolean pendingChannelSwitch = false;
    boolean pendingScheduleLoad = false;
    boolean pendingPurchase = false;

    /**
     * Digits typed so far, shown in tv_channel_number_user; the timer's onFinish resets it to
     * empty.
     */
    String channelNumberInput = "";
    int lastChannelNumber = -1;

    // Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.re_activity_live_tv);
        // Must follow setContentView so the bound view ids exist in the inflated layout.
        ButterKnife.bind(this);
        trackScreen(this);


        setupChannelList();
        setupListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard prevents a second registration of the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so onError406Processing only runs while the
        // activity is started.
        EventBus.getDefault().unregister(this);

        // Both timers are cancelled so their onFinish cannot touch views after stop. They are set
        // to null so startChannelNumberTimer builds a fresh timer.
        if (scheduleTimer != null) {
            scheduleTimer.cancel();
            scheduleTimer = null;
        }

        if (channelNumberTimer != null) {
            channelNumberTimer.cancel();
            channelNumberTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveCurrentChannel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TimeFormatter.log("FINISH");
    }

    // Media Player
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (keyUpAllowed) { }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion. Clearing loading re-enables key navigation.
        loading = false;
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning false leaves the info event unhandled.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        loading = false;
    }
    // End Media Player

    // Processing Error code
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError406Processing(PurchaseErrorEvent event) {
        // Only code 1 shows a dialog; other codes are ignored. The message is the package
        // description placed between two string resources.
        if (event.getCode() == 1) {
            DialogHelper.showDialogWithBack(ReLiveTVActivity.this, null, getString(R.string.text_error_406_1) + event.getPackageDescription() + getString(R.string.text_error_406_2), getString(R.string.text_ok), getString(R.string.text_back), new DialogCallback() {
                @Override
                public void onPositive() {
                    super.onPositive();
                    // The purchase source and the current channel id are stored in DataStore
                    // before PaymentDetailActivity starts; the package type travels in the
                    // TYPE_PACKAGE extra.
                    DataStore.getInstance().setPurchaseSource("BUY_FROM_CHANNEL");
                    DataStore.getInstance().setPendingChannelId(currentLiveChannel.getId());
                    Intent intent = new Intent(ReLiveTVActivity.this, PaymentDetailActivity.class);
                    intent.putExtra("TYPE_PACKAGE", event.getPackageType());
                    startActivity(intent);
                }

                @Override
                public void onNegative() {
                    super.onNegative();

                }
            });
        }
    }
    // End Processing Error code

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (getWindow().getCurrentFocus() != null) {
            TimeFormatter.log(getWindow().getCurrentFocus().toString());
        }
        switch (keyCode) {
            // Back is not consumed here and falls through to super.onKeyDown.
            case KeyEvent.KEYCODE_BACK:

                break;

            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Toggles the channel list. Because the case ends with break rather than return,
                // the key still reaches super.onKeyDown.
                if (fl_channel_container.getVisibility() == View.GONE) {
                    fl_channel_container.setVisibility(View.VISIBLE);
                } else {
                    fl_channel_container.setVisibility(View.GONE);
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // The three branches are tried in order. For example, with loading false and both
                // overlays gone, navigateByChannel plays the next channel and navigateBySchedule
                // plays the next favorite. If the schedule is visible and either loading is true
                // or the list is not visible, the overlay is hidden instead. Any other state goes
                // to super.
                if (!loading && fl_channel_container.getVisibility() == View.GONE && navigateByChannel && rl_schedule_container.getVisibility() == View.GONE) {
                    playChannel(channelListFragment.nextChannel());
                    return true;
                } else if (!loading && fl_channel_container.getVisibility() == View.GONE && navigateBySchedule && rl_schedule_container.getVisibility() == View.GONE) {
                    playChannel(channelListFragment.nextFavorite());
                    return true;
                } else if ((loading || fl_channel_container.getVisibility() != View.VISIBLE) && rl_schedule_container.getVisibility() == View.VISIBLE) {
                    hideScheduleOverlay();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Mirrors the right-key logic, stepping to the previous channel or favorite.
                if (!loading && fl_channel_container.getVisibility() == View.GONE && navigateByChannel && rl_schedule_container.getVisibility() == View.GONE) {
                    playChannel(channelListFragment.previousChannel());
                    return true;
                } else if (!loading && fl_channel_container.getVisibility() == View.GONE && navigateBySchedule && rl_schedule_container.getVisibility() == View.GONE) {
                    playChannel(channelListFragment.previousFavorite());
                    return true;
                } else if ((loading || fl_channel_container.getVisibility() != View.VISIBLE) && rl_schedule_container.getVisibility() == View.VISIBLE) {
                    hideScheduleOverlay();
                    return true;
                }
                break;

            default:
                // Digits count only when not loading and the schedule is hidden. With the list
                // hidden, the number view is passed in and the key is consumed. With the list
                // visible, null is passed, so handleNumberKey returns false and the key is
                // returned unhandled without calling super.
                if (!loading && ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9)) && rl_schedule_container.getVisibility() == View.GONE) {
                    return (fl_channel_container.getVisibility() != View.VISIBLE) ? handleNumberKey(keyCode, event, tv_channel_number_user) : handleNumberKey(keyCode, event, null);
                }
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While loading, every key-up goes straight to super.
        if (!loading) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_F2:
                    // The dialog is built and wired once, then reused. Later F2 presses only
                    // refresh the channel name and show it again.
                    if (extendedFunctionDialog == null) {
                        extendedFunctionDialog = ExtendedFunctionDialogLiveTV.newInstance(this, "");
                        extendedFunctionDialog.setChannelName(currentLiveChannel.getName());
                        extendedFunctionDialog.setLiveTvListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Tắt controls
                                setPlaybackControls(false);

                                // Tắt danh sách kênh
                                setChannelListVisible(false);

                                // Hiển thị lịch phát sóng
                                if (!scheduleLocked) {
                                    if (rl_schedule_container.getVisibility() == View.GONE) {
                                        setScheduleVisible(true);
                                    } else {
                                        setScheduleVisible(false);
                                    }
                                }
                            }
                        });
                        extendedFunctionDialog.setLiveTvListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Tắt controls
                                setPlaybackControls(false);

                                // Tắt danh sách kênh
                                setChannelListVisible(false);

                                // Hiển thị lịch phát sóng
                                if (!scheduleLocked) {
                                    if (rl_schedule_container.getVisibility() == View.GONE) {
                                        setScheduleVisible(true);
                                    } else {
                                        setScheduleVisible(false);
                                    }
                                }
                            }
                        });
                        extendedFunctionDialog.setFavoriteListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The favorite item asks the server to verify a "tv" action for
                                // the current channel id.
                                requestChannelAccess("tv", currentLiveChannel.getId());
                            }
                        });
                        extendedFunctionDialog.show(getFragmentManager(), null);
                    } else {
                        extendedFunctionDialog.setChannelName(currentLiveChannel.getName());
                        extendedFunctionDialog.show(getFragmentManager(), null);
                    }
                    break;

                case KeyEvent.KEYCODE_MENU:
                // Menu and back are never consumed here.
                case KeyEvent.KEYCODE_BACK:
                    return super.onKeyUp(keyCode, event);

                default:
                    // Other keys reach onPlayerKeyUp only when keyUpAllowed is true, both overlays
                    // are gone and nothing is loading. When that branch runs, the method returns
                    // true.
                    if (keyUpAllowed && rl_schedule_container.getVisibility() == View.GONE && fl_channel_container.getVisibility() == View.GONE && !loading) {
                        onPlayerKeyUp();
                    } else {
                        return super.onKeyUp(keyCode, event);
                    }
                    break;
            }
        } else {
            return super.onKeyUp(keyCode, event);
        }

        return true;
    }

    private void setPlaybackControls(boolean visible) {

    }

    /**
     * Changes the container only when its current state differs from the requested one.
     */
    private void setScheduleVisible(boolean visible) {
        if (visible) {
            if (rl_schedule_container.getVisibility() == View.GONE) {
                rl_schedule_container.setVisibility(View.VISIBLE);
            }
        } else {
            if (rl_schedule_container.getVisibility() == View.VISIBLE) {
                rl_schedule_container.setVisibility(View.GONE);
            }
        }
    }

    private void setChannelListVisible(boolean visible) {
        TimeFormatter.log("DISPLAY - 1");

        // Showing the list also passes the current channel to the fragment's playChannel.
        if (visible) {
            fl_channel_container.setVisibility(View.VISIBLE);
            channelListFragment.playChannel(currentLiveChannel);

        } else {
            fl_channel_container.setVisibility(View.GONE);
        }
        TimeFormatter.log("DISPLAY - SUCCESS");
    }

    private void setupChannelList() {
        // Hiển thị danh sách kênh
        channelListFragment = ChannelListFragment.newInstance(this);
        channelListFragment.setChannelsLoadedListener(new LoadCallback() {
            @Override
            public void onLoaded() {
            }
        });
        // The fragment is placed in fl_channel_container with no tag.
        replaceFragment(R.id.fl_channel_container, channelListFragment, null);
    }

    private void setupListeners() {
        // Màn hình xử lý các hành động trong Activity
        registerActivity(this);
        // Picking from the full list switches left and right to channel stepping, then plays the
        // channel at the clicked position.
        channelListFragment.setChannelSelectListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setChannelNavigation(true);
                playChannel(channelListFragment.getChannels().get(position));
            }
        });

        // Favorite Channel List
        channelListFragment.setFavoriteSelectListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking from favorites switches left and right to favorite stepping.
                setChannelNavigation(false);
                playChannel(channelListFragment.getFavorites().get(position));
            }
        });
    }

    /**
     * True selects channel stepping; false sets navigateBySchedule, which onKeyDown uses for
     * favorite stepping.
     */
    private void setChannelNavigation(boolean by_channel) {
        navigateByChannel = by_channel;
        navigateBySchedule = !by_channel;
    }

    private void onPlayerKeyUp() {

    }

    private void saveCurrentChannel() {
        if (lastPlayedChannel != null) {
            // Stored in the private "CURRENT_CHANNEL" file under "CHANNEL_ID"; apply commits
            // asynchronously.
            SharedPreferences.Editor editor = getSharedPreferences("CURRENT_CHANNEL", Context.MODE_PRIVATE).edit();
            editor.putString("CHANNEL_ID", lastPlayedChannel.getId());
            editor.apply();
        }
    }

    /**
     * Appends a typed digit to the channel number shown in numberView and restarts the lookup timer.
     * A leading zero is ignored.
     *
     * @return true if the key was handled as a channel digit
     */
    private boolean handleNumberKey(int keyCode, KeyEvent event, TextView numberView) {
        // A null view returns false at once. For example, with an empty view, pressing 0 appends
        // nothing but still returns true and shows the view. Pressing 4 and then 2 gives "42", and
        // the timer restarts after each digit.
        if (numberView != null) {
            if (numberView.getVisibility() == View.GONE) {
                numberView.setVisibility(View.VISIBLE);
            }

            if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
                    || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9)) {
                // The length check on the view's current text decides whether a zero may be
                // appended. A zero is accepted only after a first non-zero digit.
                if (!numberView.getText().equals("") && numberView.getText().length() != 0) {
                    channelNumberInput += String.valueOf(event.getNumber());
                    numberView.setText(channelNumberInput);
                    startChannelNumberTimer();
                } else {
                    if ((keyCode != KeyEvent.KEYCODE_0) && (keyCode != KeyEvent.KEYCODE_NUMPAD_0)) {
                        channelNumberInput += String.valueOf(event.getNumber());
                        numberView.setText(channelNumberInput);
                        startChannelNumberTimer();
                    }
                }
                return true;
            }
        }
        return false;
    }

    private void hideScheduleOverlay() {

    }

    // Looks up the typed channel number once no digit has been entered for three seconds
    private void startChannelNumberTimer() {
        // Cancelling the previous timer keeps only one lookup pending, so each new digit restarts
        // the three-second window.
        if (channelNumberTimer != null) {
            channelNumberTimer.cancel();
            channelNumberTimer = null;
        }

        // Runs for 3000 ms in total; the 1000 ms ticks do nothing.
        channelNumberTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The typed string is used as the lookup key. A match switches to channel stepping
                // and plays the channel; no match calls onChannelNotFound. In both cases the input
                // and the number view are then cleared.
                Channel channel = channelListFragment.findChannelById(channelNumberInput);
                if (channel != null) {
                    setChannelNavigation(true);
                    playChannel(channel);
                } else {
                    onChannelNotFound();
                }

                tv_channel_number_user.setText("");
                tv_channel_number_user.setVisibility(View.GONE);
                channelNumberInput = "";
            }
        };
        channelNumberTimer.start();
    }

    private void onChannelNotFound() {

    }

    public void playChannel(Channel channel) {
    }

    private void requestChannelAccess(String type, final String channelID) {
        trackScreen(this);
        // Both callbacks post to the UI thread before hiding the loading indicator and showing a
        // dialog.
        RenreTiaApplication.getApiHelper().verifyAction(type, channelID, new ResponseCallback<JSONObject>() {
            @Override
            public void onError(int messageId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        DialogHelper.showDialog(ReLiveTVActivity.this, null, getString(messageId), null, null);
                    }
                });
            }

            @Override
            public void onSuccess(final JSONObject data) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        String message;
                        if (data != null) {
                            message = data.optString("msg");
                            // Status "1" shows the server message, and confirming it reloads the
                            // fragment's favorite ids. Any other status only shows the message.
                            // Null data shows the connect-error string.
                            if (data.optString("status").equalsIgnoreCase("1")) {
                                DialogHelper.showDialog(ReLiveTVActivity.this, null, message, null, new DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        super.onConfirm();
                                        channelListFragment.loadFavoriteIds();
                                    }
                                });
                            } else {
                                DialogHelper.showDialog(ReLiveTVActivity.this, null, message, null, null);
                            }
                        } else {
                            DialogHelper.showDialog(ReLiveTVActivity.this, null, getString(R.string.error_connect_server), null, null);
                        }
                    }
                });
            }
        });
    }
}

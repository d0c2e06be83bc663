package com.valrato.modules.player.util;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrato.modules.player.model.ClassifyContent;
import com.valrato.modules.player.model.InstructionSnackBarContent;
import com.valrato.modules.player.model.SituationalWarning;
import com.valrato.modules.ui.IEventListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface class that handles basic player UI features and data configurations
 */
public interface IPlayerView {
    /**
     * Set/connect player to player view.
     * @param player set current player controller instance to player view.
     */
    void setPlayer(@NotNull IPlayer player);

    /** Show shutter view. */
    void showShutter();

    /** Refresh progress bar*/
    void refreshProgressBar(int percentProgress);

    /**
     * Update stream information.
     */
    void updateStreamInfor(@NotNull String info, boolean isShow);

    /**
     * Set/change color of shutter view.
     */
    void setShutterColor(int color);

    /**
     * Set/change scale text size.
     */
    void setFractionalTextSize(float fraction);

    /**
     * Set/change bottom padding of subtitle.
     */
    void setSubtitleBottomPaddingFraction(float fraction);

    /** Check debug view is enabled or not.*/
    boolean enableDebugView();

    /** Change state of debug view.*/
    void changeStateDebugView();

    /** Reset debug information */
    void resetDebugInfor();

    /** Show view and make it active*/
    void showAndActive();

    /** Hide view and make it idle*/
    void hideAndIdle();

    /** Show player control view.*/
    void showPlayerControlView();

    /** Hide player control view.*/
    void hidePlayerControlView(boolean animate);

    /** Check player control view is shown or not.*/
    boolean isShowPlayerControlView();

    /** Refresh live-chat control button on player control view.*/
    void refreshLiveChatControlButton(boolean lcAvailable);

    /** Update/Change state of live-chat button on player control view.*/
    void updateStateLiveChatControl(boolean chatOrStreaming);

    /** Update/Change related process on player control view.*/
    void updateProcessOnKey(boolean nextOrPrevious);

    /** Show shop content view.*/
    void showShopContent(boolean fromTab, @Nullable String selectedCollap);

    /** Hide shop content view.*/
    void hideShopContent();

    /** Request focus on skip-intro view.*/
    void requestFocusSkipIntro();

    /** Request focus on shop content view.*/
    void requestFocusShopContent();

    /** Check shop content view is shown or not.*/
    boolean isShowShopContent();

    /** Add player control callback for handling control activities on player control view.*/
    void addPlayerViewPlayerControlCallback(@NotNull PlayerControlCallback callback);

    /** Apply style of situational warning view.*/
    void applyStyleSituationalWarning(boolean isApply);

    /** Show Instruction SnackBar View Widget.*/
    void showInstructionSnackBar(@Nullable InstructionSnackBarContent.Request request);

    /** Hide current Instruction SnackBar View Widget.*/
    void hideInstructionSnackBar();

    /** Get related event listener for listening view changed activities.*/
    @Nullable
    IEventListener getEventListener();

    /** Set/apply event listener for listening view changed activities.*/
    void setEventListener(@Nullable IEventListener listener);

    /** Get current logo overlay.*/
    @Nullable
    ImageView logoOverlay();

    /** Get current time-shift logo.*/
    @Nullable
    ImageView logoTimeShift();

    /** Get current poster overlay.*/
    @Nullable
    ImageView posterOverlay();

    /** Get current live-chat view container.*/
    @Nullable
    LinearLayout liveChatViewContainer();

    /**
     * Returns the animation state the classify-content widget would be in for this request, and is
     * never null.
     */
    @NotNull
    ClassifyContent.AnimState checkStateClassifyContent(@NotNull ClassifyContent.Request request);

    /** Show current classify-content view widget.*/
    void showClassifyContent(@NotNull ClassifyContent.Request request);

    /** Hide current classify-content view widget.*/
    void hideClassifyContent();

    /** Reset current classify-content view widget.*/
    void resetClassifyContent();

    /**
     * True while the situational warning view is on screen.
     */
    boolean isShowingSituationalWarning();

    /**
     * A null request is accepted, so callers need not build one before showing the warning.
     */
    void showSituationalWarning(@Nullable SituationalWarning.Request request);

    /**
     * Hides the situational warning view; see isShowingSituationalWarning for the current state.
     */
    void hideSituationalWarning();

    /**
     * True while the ads logo is on screen.
     */
    boolean isAdsLogoShowing();

    /**
     * True while the skip-intro view is on screen; requestFocusSkipIntro targets the same view.
     */
    boolean isSkipIntroShowing();

    /**
     * Called when the host pauses, and is paired with onResume.
     */
    void onPause();

    /**
     * Called when the host resumes after onPause.
     */
    void onResume();
}

/*
 * Binds twenty views of the player_view_exoplayer layout to typed fields, using the caller's
 * parent ViewGroup as the root. inflate adds the layout's views directly into that parent and then
 * calls bind on the parent. As a result, the child lookups search the parent's descendants and
 * getRoot returns the parent itself. bind checks every id in a fixed order and builds the binding
 * only when all are present; otherwise it throws, naming the first missing id.
 */
package com.valrato.modules.player.databinding;

import android.media.tv.TvView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valrato.modules.player.R;
import com.valrato.modules.player.view.TextViewOutline;

public final class PlayerViewExoplayerBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. When the binding comes from inflate, this is the caller's
   * parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The three ph-prefixed fields are typed as plain View, so only View methods can be called on
   * them without a cast.
   */
  @NonNull
  public final View phAdsLogo;

  @NonNull
  public final View phDebugView;

  @NonNull
  public final View phPlayerControl;

  /**
   * Material's circular progress indicator view.
   */
  @NonNull
  public final CircularProgressIndicator playerPbLoading;

  @NonNull
  public final TextView tvSituationalWarning;

  /**
   * The framework TvView, which displays content from a TV input.
   */
  @NonNull
  public final TvView tvView;

  /**
   * Media3 AspectRatioFrameLayout, which sizes its content to a set aspect ratio and resize mode.
   */
  @NonNull
  public final AspectRatioFrameLayout vExoContentFrame;

  @NonNull
  public final View vExoShutter;

  /**
   * Media3 SubtitleView, which draws text cues.
   */
  @NonNull
  public final SubtitleView vExoSubtitles;

  @NonNull
  public final TextViewOutline vSubtitle;

  /**
   * Each ViewStub field keeps pointing at the stub object itself. After ViewStub.inflate() runs,
   * the stub is removed from the hierarchy and the new view is only available as that call's
   * return value, not through this field. A stub can be inflated only once; a second call throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub vtClassifyContentBottomLeft;

  @NonNull
  public final ViewStub vtClassifyContentBottomRight;

  @NonNull
  public final ViewStub vtClassifyContentTopLeft;

  @NonNull
  public final ViewStub vtClassifyContentTopRight;

  @NonNull
  public final ViewStub vtEventSnackBar;

  @NonNull
  public final ViewStub vtLiveChat;

  @NonNull
  public final ViewStub vtLogoOverlay;

  @NonNull
  public final ViewStub vtLogoTimeshift;

  @NonNull
  public final ViewStub vtPosterOverlay;

  @NonNull
  public final ViewStub vtShoppertainmentGuide;

  private PlayerViewExoplayerBinding(@NonNull View rootView, @NonNull View phAdsLogo,
      @NonNull View phDebugView, @NonNull View phPlayerControl,
      @NonNull CircularProgressIndicator playerPbLoading,
      @NonNull TextView tvSituationalWarning, @NonNull TvView tvView,
      @NonNull AspectRatioFrameLayout vExoContentFrame, @NonNull View vExoShutter,
      @NonNull SubtitleView vExoSubtitles, @NonNull TextViewOutline vSubtitle,
      @NonNull ViewStub vtClassifyContentBottomLeft,
      @NonNull ViewStub vtClassifyContentBottomRight,
      @NonNull ViewStub vtClassifyContentTopLeft, @NonNull ViewStub vtClassifyContentTopRight,
      @NonNull ViewStub vtEventSnackBar, @NonNull ViewStub vtLiveChat,
      @NonNull ViewStub vtLogoOverlay, @NonNull ViewStub vtLogoTimeshift,
      @NonNull ViewStub vtPosterOverlay, @NonNull ViewStub vtShoppertainmentGuide) {
    this.rootView = rootView;
    this.phAdsLogo = phAdsLogo;
    this.phDebugView = phDebugView;
    this.phPlayerControl = phPlayerControl;
    this.playerPbLoading = playerPbLoading;
    this.tvSituationalWarning = tvSituationalWarning;
    this.tvView = tvView;
    this.vExoContentFrame = vExoContentFrame;
    this.vExoShutter = vExoShutter;
    this.vExoSubtitles = vExoSubtitles;
    this.vSubtitle = vSubtitle;
    this.vtClassifyContentBottomLeft = vtClassifyContentBottomLeft;
    this.vtClassifyContentBottomRight = vtClassifyContentBottomRight;
    this.vtClassifyContentTopLeft = vtClassifyContentTopLeft;
    this.vtClassifyContentTopRight = vtClassifyContentTopRight;
    this.vtEventSnackBar = vtEventSnackBar;
    this.vtLiveChat = vtLiveChat;
    this.vtLogoOverlay = vtLogoOverlay;
    this.vtLogoTimeshift = vtLogoTimeshift;
    this.vtPosterOverlay = vtPosterOverlay;
    this.vtShoppertainmentGuide = vtShoppertainmentGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewExoplayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A missing view breaks out of this labeled block. The only other exit is the return, so
    // reaching the code after the block always means a lookup failed.
    missingId: {
      // The lookup order decides which id is reported when several are missing. If both
      // ph_debug_view and tv_view are absent, the search stops at ph_debug_view, the second
      // lookup, and only that name appears in the message.
      id = R.id.ph_ads_logo;
      View phAdsLogo = ViewBindings.findChildViewById(rootView, id);
      if (phAdsLogo == null) {
        break missingId;
      }

      id = R.id.ph_debug_view;
      View phDebugView = ViewBindings.findChildViewById(rootView, id);
      if (phDebugView == null) {
        break missingId;
      }

      id = R.id.ph_player_control;
      View phPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (phPlayerControl == null) {
        break missingId;
      }

      id = R.id.player_pb_loading;
      CircularProgressIndicator playerPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (playerPbLoading == null) {
        break missingId;
      }

      id = R.id.tv_situational_warning;
      TextView tvSituationalWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvSituationalWarning == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TvView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.v_exo_content_frame;
      AspectRatioFrameLayout vExoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (vExoContentFrame == null) {
        break missingId;
      }

      id = R.id.v_exo_shutter;
      View vExoShutter = ViewBindings.findChildViewById(rootView, id);
      if (vExoShutter == null) {
        break missingId;
      }

      id = R.id.v_exo_subtitles;
      SubtitleView vExoSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (vExoSubtitles == null) {
        break missingId;
      }

      id = R.id.v_subtitle;
      TextViewOutline vSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vSubtitle == null) {
        break missingId;
      }

      id = R.id.vt_classify_content_bottom_left;
      // Stubs are found like any other view, because an uninflated ViewStub sits in the hierarchy
      // under its own id.
      ViewStub vtClassifyContentBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (vtClassifyContentBottomLeft == null) {
        break missingId;
      }

      id = R.id.vt_classify_content_bottom_right;
      ViewStub vtClassifyContentBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (vtClassifyContentBottomRight == null) {
        break missingId;
      }

      id = R.id.vt_classify_content_top_left;
      ViewStub vtClassifyContentTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (vtClassifyContentTopLeft == null) {
        break missingId;
      }

      id = R.id.vt_classify_content_top_right;
      ViewStub vtClassifyContentTopRight = ViewBindings.findChildViewById(rootView, id);
      if (vtClassifyContentTopRight == null) {
        break missingId;
      }

      id = R.id.vt_event_snackBar;
      ViewStub vtEventSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (vtEventSnackBar == null) {
        break missingId;
      }

      id = R.id.vt_live_chat;
      ViewStub vtLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (vtLiveChat == null) {
        break missingId;
      }

      id = R.id.vt_logo_overlay;
      ViewStub vtLogoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vtLogoOverlay == null) {
        break missingId;
      }

      id = R.id.vt_logo_timeshift;
      ViewStub vtLogoTimeshift = ViewBindings.findChildViewById(rootView, id);
      if (vtLogoTimeshift == null) {
        break missingId;
      }

      id = R.id.vt_poster_overlay;
      ViewStub vtPosterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vtPosterOverlay == null) {
        break missingId;
      }

      id = R.id.vt_shoppertainment_guide;
      ViewStub vtShoppertainmentGuide = ViewBindings.findChildViewById(rootView, id);
      if (vtShoppertainmentGuide == null) {
        break missingId;
      }

      // At this point every local has passed its null check, which is what allows each field to be
      // marked @NonNull.
      return new PlayerViewExoplayerBinding((View) rootView, phAdsLogo, phDebugView, phPlayerControl,
          playerPbLoading, tvSituationalWarning, tvView, vExoContentFrame, vExoShutter,
          vExoSubtitles, vSubtitle, vtClassifyContentBottomLeft, vtClassifyContentBottomRight,
          vtClassifyContentTopLeft, vtClassifyContentTopRight, vtEventSnackBar, vtLiveChat,
          vtLogoOverlay, vtLogoTimeshift, vtPosterOverlay, vtShoppertainmentGuide);
    }
    // The full package:type/entry name of the id that failed is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerViewExoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With no parent, this throws with the parameter name before anything is inflated. The method
    // needs a parent both to attach to and to bind as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the two-argument inflate is given a non-null root, it attaches the inflated views to
    // parent. This call must run before bind, since bind's lookups only find views already in the
    // parent's tree.
    inflater.inflate(R.layout.player_view_exoplayer, parent);
    // Lookups search the children of parent in index order. A view already in parent with one of
    // these ids would therefore be returned instead of the one just inflated.
    return bind(parent);
  }
}

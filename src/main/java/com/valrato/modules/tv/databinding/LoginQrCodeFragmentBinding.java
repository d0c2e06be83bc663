/*
 * Binds the QR-code login layout's view tree to typed references, so callers reach each child
 * without repeated lookups. The inflate overloads build the tree from
 * R.layout.login_qr_code_fragment and pass its root to bind. bind looks up every required child by
 * ID in a fixed order. It then either builds the binding or throws, naming the first ID it could
 * not find. Once built, a binding does not change: every reference is final, and getRoot exposes
 * the ConstraintLayout that the caller places on screen.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

/**
 * Holds one reference for each ID-bearing child of the layout, plus the root. Instances come from
 * bind, or from the constructor when a caller already holds every view.
 */
public final class LoginQrCodeFragmentBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to ConstraintLayout, so a root of any other
   * class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerTutorial;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvError;

  /**
   * tvLoginCode1 through tvLoginCode6 are six separate TextViews, one for each ID from
   * tv_login_code_1 to tv_login_code_6, not one shared view.
   */
  @NonNull
  public final TextView tvLoginCode1;

  @NonNull
  public final TextView tvLoginCode2;

  @NonNull
  public final TextView tvLoginCode3;

  @NonNull
  public final TextView tvLoginCode4;

  @NonNull
  public final TextView tvLoginCode5;

  @NonNull
  public final TextView tvLoginCode6;

  @NonNull
  public final TextView tvTextOr;

  @NonNull
  public final TextView tvTitleGuideInputCode;

  @NonNull
  public final TextView tvTitleGuideScanQrCodeLine1;

  @NonNull
  public final TextView tvTitleGuideScanQrCodeLine2;

  @NonNull
  public final TextView tvTitleInputCode;

  @NonNull
  public final TextView tvTitleQrCode;

  /**
   * The five vBetween views, the two vLineOr views and vLoginCodeBackground are typed as plain
   * View, so only View members can be reached without a cast.
   */
  @NonNull
  public final View vBetween1;

  @NonNull
  public final View vBetween2;

  @NonNull
  public final View vBetween3;

  @NonNull
  public final View vBetween4;

  @NonNull
  public final View vBetween5;

  @NonNull
  public final View vLineOrLeft;

  @NonNull
  public final View vLineOrRight;

  @NonNull
  public final View vLoginCodeBackground;

  /**
   * The only WebView child. Its ID, wv_qrCode, mixes camel case with the underscores used by every
   * other ID here, so a layout edit must keep that exact spelling or bind will throw.
   */
  @NonNull
  public final WebView wvQrCode;

  /**
   * Stores its 25 arguments exactly as given and checks none of them; the NonNull annotations
   * state the contract but do not enforce it at run time.
   */
  public LoginQrCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannerTutorial, @NonNull ImageView ivQrCode, @NonNull TextView tvError,
      @NonNull TextView tvLoginCode1, @NonNull TextView tvLoginCode2,
      @NonNull TextView tvLoginCode3, @NonNull TextView tvLoginCode4,
      @NonNull TextView tvLoginCode5, @NonNull TextView tvLoginCode6, @NonNull TextView tvTextOr,
      @NonNull TextView tvTitleGuideInputCode, @NonNull TextView tvTitleGuideScanQrCodeLine1,
      @NonNull TextView tvTitleGuideScanQrCodeLine2, @NonNull TextView tvTitleInputCode,
      @NonNull TextView tvTitleQrCode, @NonNull View vBetween1, @NonNull View vBetween2,
      @NonNull View vBetween3, @NonNull View vBetween4, @NonNull View vBetween5,
      @NonNull View vLineOrLeft, @NonNull View vLineOrRight, @NonNull View vLoginCodeBackground,
      @NonNull WebView wvQrCode) {
    this.rootView = rootView;
    this.ivBannerTutorial = ivBannerTutorial;
    this.ivQrCode = ivQrCode;
    this.tvError = tvError;
    this.tvLoginCode1 = tvLoginCode1;
    this.tvLoginCode2 = tvLoginCode2;
    this.tvLoginCode3 = tvLoginCode3;
    this.tvLoginCode4 = tvLoginCode4;
    this.tvLoginCode5 = tvLoginCode5;
    this.tvLoginCode6 = tvLoginCode6;
    this.tvTextOr = tvTextOr;
    this.tvTitleGuideInputCode = tvTitleGuideInputCode;
    this.tvTitleGuideScanQrCodeLine1 = tvTitleGuideScanQrCodeLine1;
    this.tvTitleGuideScanQrCodeLine2 = tvTitleGuideScanQrCodeLine2;
    this.tvTitleInputCode = tvTitleInputCode;
    this.tvTitleQrCode = tvTitleQrCode;
    this.vBetween1 = vBetween1;
    this.vBetween2 = vBetween2;
    this.vBetween3 = vBetween3;
    this.vBetween4 = vBetween4;
    this.vBetween5 = vBetween5;
    this.vLineOrLeft = vLineOrLeft;
    this.vLineOrRight = vLineOrRight;
    this.vLoginCodeBackground = vLoginCodeBackground;
    this.wvQrCode = wvQrCode;
  }

  /**
   * Satisfies ViewBinding with the concrete ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so XML layout params that need a parent are not resolved, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static LoginQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Inflating with true would return the parent instead of
    // the new root, and bind needs the root; the parent argument still supplies layout params.
    View root = inflater.inflate(R.layout.login_qr_code_fragment, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginQrCodeFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives a break and
    // identifies the missing view.
    int id;
    // Each step stores its ID in id before the lookup and breaks out of this block when the result
    // is null. The block ends in a return, so control reaches the throw below only through a
    // break. Example: if tv_error and tv_login_code_3 are both absent, the third lookup breaks
    // with id = R.id.tv_error, so only tv_error is reported.
    missingId: {
      id = R.id.iv_banner_tutorial;
      // Assigning the found view to an ImageView variable casts it. A view with this ID but an
      // unrelated class throws ClassCastException instead of being reported as missing.
      ImageView ivBannerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerTutorial == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_login_code_1;
      TextView tvLoginCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCode1 == null) {
        break missingId;
      }

      id = R.id.tv_login_code_2;
      TextView tvLoginCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCode2 == null) {
        break missingId;
      }

      id = R.id.tv_login_code_3;
      TextView tvLoginCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCode3 == null) {
        break missingId;
      }

      id = R.id.tv_login_code_4;
      TextView tvLoginCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCode4 == null) {
        break missingId;
      }

      id = R.id.tv_login_code_5;
      TextView tvLoginCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCode5 == null) {
        break missingId;
      }

      id = R.id.tv_login_code_6;
      TextView tvLoginCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCode6 == null) {
        break missingId;
      }

      id = R.id.tv_text_or;
      TextView tvTextOr = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOr == null) {
        break missingId;
      }

      id = R.id.tv_title_guide_input_code;
      TextView tvTitleGuideInputCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGuideInputCode == null) {
        break missingId;
      }

      id = R.id.tv_title_guide_scan_qr_code_line_1;
      TextView tvTitleGuideScanQrCodeLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGuideScanQrCodeLine1 == null) {
        break missingId;
      }

      id = R.id.tv_title_guide_scan_qr_code_line_2;
      TextView tvTitleGuideScanQrCodeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGuideScanQrCodeLine2 == null) {
        break missingId;
      }

      id = R.id.tv_title_input_code;
      TextView tvTitleInputCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInputCode == null) {
        break missingId;
      }

      id = R.id.tv_title_qr_code;
      TextView tvTitleQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQrCode == null) {
        break missingId;
      }

      id = R.id.v_between_1;
      View vBetween1 = ViewBindings.findChildViewById(rootView, id);
      if (vBetween1 == null) {
        break missingId;
      }

      id = R.id.v_between_2;
      View vBetween2 = ViewBindings.findChildViewById(rootView, id);
      if (vBetween2 == null) {
        break missingId;
      }

      id = R.id.v_between_3;
      View vBetween3 = ViewBindings.findChildViewById(rootView, id);
      if (vBetween3 == null) {
        break missingId;
      }

      id = R.id.v_between_4;
      View vBetween4 = ViewBindings.findChildViewById(rootView, id);
      if (vBetween4 == null) {
        break missingId;
      }

      id = R.id.v_between_5;
      View vBetween5 = ViewBindings.findChildViewById(rootView, id);
      if (vBetween5 == null) {
        break missingId;
      }

      id = R.id.v_line_or_left;
      View vLineOrLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLineOrLeft == null) {
        break missingId;
      }

      id = R.id.v_line_or_right;
      View vLineOrRight = ViewBindings.findChildViewById(rootView, id);
      if (vLineOrRight == null) {
        break missingId;
      }

      id = R.id.v_login_code_background;
      View vLoginCodeBackground = ViewBindings.findChildViewById(rootView, id);
      if (vLoginCodeBackground == null) {
        break missingId;
      }

      id = R.id.wv_qrCode;
      WebView wvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (wvQrCode == null) {
        break missingId;
      }

      // Reached only after all 24 lookups found a view.
      return new LoginQrCodeFragmentBinding((ConstraintLayout) rootView, ivBannerTutorial, ivQrCode,
          tvError, tvLoginCode1, tvLoginCode2, tvLoginCode3, tvLoginCode4, tvLoginCode5,
          tvLoginCode6, tvTextOr, tvTitleGuideInputCode, tvTitleGuideScanQrCodeLine1,
          tvTitleGuideScanQrCodeLine2, tvTitleInputCode, tvTitleQrCode, vBetween1, vBetween2,
          vBetween3, vBetween4, vBetween5, vLineOrLeft, vLineOrRight, vLoginCodeBackground,
          wvQrCode);
    }
    // getResourceName turns the saved int ID into its full package:type/entry name for the
    // message. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by a NullPointerException carrying a message rather than by a null
    // return, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the warning_dialog_full layout so callers reach its buttons, texts, guidelines, barrier,
 * two included sub-layouts and three view stubs through typed final fields. The inflate overloads
 * load the layout and pass the root to bind, which is also callable directly on a view inflated
 * elsewhere. bind resolves each id in a fixed order and builds the object only once every one is
 * found. Otherwise it throws an exception naming the first id it could not find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class WarningDialogFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier brFooterTop;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSupportHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds a nested binding rather than a raw View, so the included layout's own children are
   * reached through this object.
   */
  @NonNull
  public final ViewContactHotlineBinding vContactHotLine;

  @NonNull
  public final ViewGuidelineBackBinding vGuideline;

  /**
   * All three stubs are kept as the ViewStub objects found at bind time; nothing here inflates
   * them, so which one is expanded, if any, is up to the caller.
   */
  @NonNull
  public final ViewStub vstubDeviceInfo;

  @NonNull
  public final ViewStub vstubDeviceInfoV2;

  @NonNull
  public final ViewStub vstubSupportInfo;

  /**
   * Expects every view already resolved; bind is the path that checks each one is present before
   * calling this.
   */
  public WarningDialogFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brFooterTop, @NonNull Button btNegative, @NonNull Button btPositive,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull TextView tvMessage,
      @NonNull TextView tvSupportHint, @NonNull TextView tvTitle,
      @NonNull ViewContactHotlineBinding vContactHotLine, @NonNull ViewGuidelineBackBinding vGuideline,
      @NonNull ViewStub vstubDeviceInfo, @NonNull ViewStub vstubDeviceInfoV2,
      @NonNull ViewStub vstubSupportInfo) {
    this.rootView = rootView;
    this.brFooterTop = brFooterTop;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.tvMessage = tvMessage;
    this.tvSupportHint = tvSupportHint;
    this.tvTitle = tvTitle;
    this.vContactHotLine = vContactHotLine;
    this.vGuideline = vGuideline;
    this.vstubDeviceInfo = vstubDeviceInfo;
    this.vstubDeviceInfoV2 = vstubDeviceInfoV2;
    this.vstubSupportInfo = vstubSupportInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDialogFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningDialogFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand lets the parent supply layout params while
    // attachToParent alone decides whether the root joins it; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.warning_dialog_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningDialogFullBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so the code after the block can name whichever lookup
    // broke out.
    int id;
    // Each break leaves this labeled block early, skipping the constructor, and falls through to
    // the exception below with id still set.
    missingId: {
      id = R.id.br_footer_top;
      // findChildViewById searches the views inside rootView, so an id carried only by the root
      // itself would not match here.
      Barrier brFooterTop = ViewBindings.findChildViewById(rootView, id);
      if (brFooterTop == null) {
        break missingId;
      }

      id = R.id.bt_negative;
      Button btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      Button btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_support_hint;
      TextView tvSupportHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_contact_hot_line;
      View vContactHotLine = ViewBindings.findChildViewById(rootView, id);
      if (vContactHotLine == null) {
        break missingId;
      }
      // The included layout's bind checks its own children first and can throw for one of them
      // before the ids after this point are checked.
      ViewContactHotlineBinding binding_vContactHotLine = ViewContactHotlineBinding.bind(vContactHotLine);

      id = R.id.v_guideline;
      View vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }
      ViewGuidelineBackBinding binding_vGuideline = ViewGuidelineBackBinding.bind(vGuideline);

      id = R.id.vstub_device_info;
      ViewStub vstubDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (vstubDeviceInfo == null) {
        break missingId;
      }

      id = R.id.vstub_device_info_v2;
      ViewStub vstubDeviceInfoV2 = ViewBindings.findChildViewById(rootView, id);
      if (vstubDeviceInfoV2 == null) {
        break missingId;
      }

      id = R.id.vstub_support_info;
      ViewStub vstubSupportInfo = ViewBindings.findChildViewById(rootView, id);
      if (vstubSupportInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast even though every
      // child was found.
      return new WarningDialogFullBinding((ConstraintLayout) rootView, brFooterTop, btNegative,
          btPositive, glEnd, glStart, tvMessage, tvSupportHint, tvTitle, binding_vContactHotLine,
          binding_vGuideline, vstubDeviceInfo, vstubDeviceInfoV2, vstubSupportInfo);
    }
    // Only the first missing id in lookup order is reported: if both bt_negative and tv_title are
    // absent, id still holds bt_negative, and the message carries its full resource name in
    // package:id/bt_negative form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

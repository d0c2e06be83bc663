/*
 * Binds the full-screen warning dialog layout v2_warning_dialog_full and gathers its two buttons,
 * two guidelines, three text views, three view stubs and two included sub-layouts. inflate
 * inflates the layout, can add it to a parent, and hands the root to bind. bind resolves the ids
 * in a fixed order. For each included view it calls that sub-layout's own bind, so the result
 * nests a ViewContactHotlineBinding and a ViewGuidelineBackBinding. The first missing id ends
 * binding with a NullPointerException that names it, and nothing is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class V2WarningDialogFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
   * This is a nested holder whose getRoot is the view found under v_contact_hot_line. Reach its
   * inner text view through this field, not through rootView.
   */
  @NonNull
  public final ViewContactHotlineBinding vContactHotLine;

  /**
   * This is a nested holder over the included view v_guideline. It gives access to that view's
   * back button and guideline texts.
   */
  @NonNull
  public final ViewGuidelineBackBinding vGuideline;

  /**
   * Each stub is kept as a ViewStub, not as the layout it would inflate. After ViewStub.inflate
   * the stub leaves the hierarchy, so this field then refers to a view that is no longer attached.
   */
  @NonNull
  public final ViewStub vstubDeviceInfo;

  @NonNull
  public final ViewStub vstubDeviceInfoV2;

  @NonNull
  public final ViewStub vstubSupportInfo;

  public V2WarningDialogFullBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNegative,
      @NonNull Button btPositive, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull TextView tvMessage, @NonNull TextView tvSupportHint, @NonNull TextView tvTitle,
      @NonNull ViewContactHotlineBinding vContactHotLine,
      @NonNull ViewGuidelineBackBinding vGuideline, @NonNull ViewStub vstubDeviceInfo,
      @NonNull ViewStub vstubDeviceInfoV2, @NonNull ViewStub vstubSupportInfo) {
    this.rootView = rootView;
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
  public static V2WarningDialogFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2WarningDialogFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent provide layout params without adding the
    // view. The optional addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.v2_warning_dialog_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2WarningDialogFullBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks to the shared error path below, and id keeps the id that failed. For
    // example, a layout without tv_support_hint stops here with id = R.id.tv_support_hint, after
    // the first five lookups have already succeeded.
    missingId: {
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
      // findChildViewById returns its result cast to the declared type, so a view under gl_end
      // that is not a Guideline fails with ClassCastException instead of reaching the null branch.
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
      // The included view is bound as soon as it is found. If tv_contact is missing inside it,
      // ViewContactHotlineBinding.bind throws with that inner id, and the stubs further down are
      // never checked.
      ViewContactHotlineBinding binding_vContactHotLine = ViewContactHotlineBinding.bind(vContactHotLine);

      id = R.id.v_guideline;
      View vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }
      // ViewGuidelineBackBinding.bind casts this view to ConstraintLayout and requires btn_back,
      // tv_guideline_1 and tv_guideline_2 inside it, so its failures surface from here.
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

      // This cast needs the dialog's root to be a ConstraintLayout.
      return new V2WarningDialogFullBinding((ConstraintLayout) rootView, btNegative, btPositive,
          glEnd, glStart, tvMessage, tvSupportHint, tvTitle, binding_vContactHotLine,
          binding_vGuideline, vstubDeviceInfo, vstubDeviceInfoV2, vstubSupportInfo);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

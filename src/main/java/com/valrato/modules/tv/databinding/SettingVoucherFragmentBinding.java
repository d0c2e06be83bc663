/*
 * Holds typed references to the views of the setting_voucher_fragment layout, rooted in a
 * ConstraintLayout, including two buttons, an IEditText, an IKeyboard, two frame containers, a
 * linear button row, a loading indicator and two text views. inflate builds the layout apart from
 * any parent, adds it only if asked, and passes the new root to bind. bind looks up the ten
 * children in a fixed order, wraps the loading indicator in its nested ViewLoadingBinding, and
 * throws naming the first ID it cannot find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IEditText;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class SettingVoucherFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final IEditText etCode;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final FrameLayout flDynamicContent;

  @NonNull
  public final IKeyboard kbv;

  @NonNull
  public final LinearLayout lnButtonDirect;

  /**
   * A nested binding built from the view found under pb_loading, giving access to that included
   * layout's own views.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the loading indicator already wrapped as a ViewLoadingBinding; bind does that wrapping
   * before calling here.
   */
  public SettingVoucherFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNegative,
      @NonNull Button btPositive, @NonNull IEditText etCode, @NonNull FrameLayout flBottomContainer,
      @NonNull FrameLayout flDynamicContent, @NonNull IKeyboard kbv,
      @NonNull LinearLayout lnButtonDirect, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.etCode = etCode;
    this.flBottomContainer = flBottomContainer;
    this.flDynamicContent = flDynamicContent;
    this.kbv = kbv;
    this.lnButtonDirect = lnButtonDirect;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingVoucherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingVoucherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to give the root matching layout parameters; attachToRoot is false so
    // the inflater returns the layout root, and addView attaches it on request. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_voucher_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingVoucherFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below.
    missingId: {
      id = R.id.bt_negative;
      // findChildViewById searches the root's descendants at any depth.
      Button btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      Button btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.et_code;
      IEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.fl_bottom_container;
      FrameLayout flBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomContainer == null) {
        break missingId;
      }

      id = R.id.fl_dynamic_content;
      FrameLayout flDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (flDynamicContent == null) {
        break missingId;
      }

      id = R.id.kbv;
      IKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.ln_button_direct;
      LinearLayout lnButtonDirect = ViewBindings.findChildViewById(rootView, id);
      if (lnButtonDirect == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Found as a plain View because only the nested binding needs its concrete structure.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Runs only after pb_loading was found; an exception from ViewLoadingBinding.bind propagates
      // as is, not through the missing-ID message.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every child lookup succeeded, so a missing child is reported
      // before a root of the wrong type, which would fail here with ClassCastException.
      return new SettingVoucherFragmentBinding((ConstraintLayout) rootView, btNegative, btPositive,
          etCode, flBottomContainer, flDynamicContent, kbv, lnButtonDirect, binding_pbLoading,
          tvError, tvTitle);
    }
    // Example: if tv_error is absent, the eight lookups before it succeed, id holds R.id.tv_error,
    // and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

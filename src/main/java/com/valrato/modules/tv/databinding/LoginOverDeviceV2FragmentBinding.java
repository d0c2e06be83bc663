/*
 * Binds a device-selection login layout. It holds a continue button, two guidelines, a horizontal
 * grid of devices, error, subtitle and title text, and two included layouts: the loading area and
 * a contact-hotline block. bind looks up ten views in a fixed order starting with bt_continue and
 * wraps each include in its own binding. The first missing view raises a NullPointerException
 * naming its resource, so a returned instance never has a null field.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class LoginOverDeviceV2FragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btContinue;

  /**
   * Guidelines are looked up by id like any other child, so a layout without either guideline
   * fails to bind.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final IHorizontalGridView hgvDevice;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Binding of the included contact-hotline layout, which exposes that layout's own children.
   */
  @NonNull
  public final ViewContactHotlineBinding vContactHotLine;

  /**
   * Stores the given references unchecked; bind guarantees each is non-null before calling it.
   */
  public LoginOverDeviceV2FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull IHorizontalGridView hgvDevice, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvError, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull ViewContactHotlineBinding vContactHotLine) {
    this.root = rootView;
    this.btContinue = btContinue;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.hgvDevice = hgvDevice;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vContactHotLine = vContactHotLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginOverDeviceV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOverDeviceV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off in the inflater call. The parent only supplies layout params,
    // and the manual addView below handles attachToParent.
    View root = inflater.inflate(R.layout.login_over_device_v2_fragment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOverDeviceV2FragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Every lookup first sets id, so a break leaves id naming the first view not found. For
    // example, a layout with bt_continue and guideline_end but no guideline_start reports
    // guideline_start, and hgv_device and the later views are never searched.
    missingId: {
      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.hgv_device;
      IHorizontalGridView hgvDevice = ViewBindings.findChildViewById(rootView, id);
      if (hgvDevice == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested bind validates the loading layout's own children and can throw before the
      // remaining lookups run.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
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
      // Like the loading include, the contact-hotline binding checks its inner views and may throw
      // from inside its own bind.
      ViewContactHotlineBinding binding_vContactHotLine = ViewContactHotlineBinding.bind(vContactHotLine);

      // This cast requires a ConstraintLayout root and throws ClassCastException for any other
      // root type.
      return new LoginOverDeviceV2FragmentBinding((ConstraintLayout) rootView, btContinue,
          guidelineEnd, guidelineStart, hgvDevice, binding_pbLoading, tvError, tvSubtitle, tvTitle,
          binding_vContactHotLine);
    }
    // getResourceName gives the readable name of the id left by the failed lookup, which is then
    // added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the channel information layout. Inflate adds its views into a caller-supplied parent, and
 * bind collects seven required children under that parent into typed fields, keeping the parent as
 * root. Bind stops at the first missing id and throws, so an instance exists only when all seven
 * were found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class LiveViewChannelInforBinding implements ViewBinding {
  /**
   * Refers to the view passed to bind, which after inflate is the parent group rather than a view
   * from this layout.
   */
  @NonNull
  public final View root;

  @NonNull
  public final ImageView ivBackgroundChannelInfor;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ProgressBar pbDuration;

  @NonNull
  public final TextView tvChannelInforNumber;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  public LiveViewChannelInforBinding(@NonNull View rootView,
      @NonNull ImageView ivBackgroundChannelInfor, @NonNull ImageView ivLine,
      @NonNull ProgressBar pbDuration, @NonNull TextView tvChannelInforNumber,
      @NonNull TextView tvDes, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.root = rootView;
    this.ivBackgroundChannelInfor = ivBackgroundChannelInfor;
    this.ivLine = ivLine;
    this.pbDuration = pbDuration;
    this.tvChannelInforNumber = tvChannelInforNumber;
    this.tvDes = tvDes;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LiveViewChannelInforBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path can name whichever lookup was running
    // when it broke out.
    int id;
    // Each step stores its id before searching. If iv_line is the first absent view, id equals
    // R.id.iv_line at the break and that name lands in the exception, even when later views are
    // missing too.
    missingId: {
      id = R.id.iv_background_channel_infor;
      ImageView ivBackgroundChannelInfor = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundChannelInfor == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.pb_duration;
      ProgressBar pbDuration = ViewBindings.findChildViewById(rootView, id);
      if (pbDuration == null) {
        break missingId;
      }

      id = R.id.tv_channel_infor_number;
      TextView tvChannelInforNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelInforNumber == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new LiveViewChannelInforBinding(rootView, ivBackgroundChannelInfor, ivLine, pbDuration,
          tvChannelInforNumber, tvDes, tvEndTime, tvStartTime);
    }
    // Reached only through a break; the resource name gives a readable package:type/entry form of
    // the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveViewChannelInforBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, since the NonNull annotation carries no run-time
    // check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the layout's views to it, which is why
    // bind is given parent and not a returned view.
    inflater.inflate(R.layout.live_view_channel_infor, parent);
    return bind(parent);
  }
}

/*
 * Binds the preview_video_warning_dialog layout, a RelativeLayout root with an action Button and a
 * content TextView. Callers inflate the layout or pass an already inflated root to bind. bind
 * checks bt_action, then tv_content, and returns the binding only when both exist; otherwise it
 * throws, naming the first ID it could not find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class PreviewVideoWarningDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btAction;

  @NonNull
  public final TextView tvContent;

  public PreviewVideoWarningDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAction, @NonNull TextView tvContent) {
    this.root = rootView;
    this.btAction = btAction;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreviewVideoWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVideoWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the RelativeLayout root itself, which
    // bind casts; any attaching to parent happens in the addView call that follows.
    View root = inflater.inflate(R.layout.preview_video_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoWarningDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_action;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new PreviewVideoWarningDialogBinding((RelativeLayout) rootView, btAction, tvContent);
    }
    // Runs only after a break, with id left at the missing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

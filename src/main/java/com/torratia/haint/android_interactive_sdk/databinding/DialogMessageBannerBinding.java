/*
 * Binds the dialog_message_banner layout. inflate builds the tree and passes its root to bind.
 * bind finds the two SfTextView children tvMessage and tvTimout by id and wraps them, with the
 * RelativeLayout root, in a binding whose fields never change.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.utils.view.SfTextView;

public final class DialogMessageBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SfTextView tvMessage;

  @NonNull
  public final SfTextView tvTimout;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private DialogMessageBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull SfTextView tvMessage, @NonNull SfTextView tvTimout) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvTimout = tvTimout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's own root and the RelativeLayout
    // cast holds; any attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBannerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // tvMessage is checked before tvTimout, so if both are missing the error names tvMessage.
    missingId: {
      id = R.id.tvMessage;
      SfTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTimout;
      SfTextView tvTimout = ViewBindings.findChildViewById(rootView, id);
      if (tvTimout == null) {
        break missingId;
      }

      return new DialogMessageBannerBinding((RelativeLayout) rootView, tvMessage, tvTimout);
    }
    // The full resource name of the failing id, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

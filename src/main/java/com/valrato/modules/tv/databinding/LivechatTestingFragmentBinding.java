/*
 * Binds a layout with a ConstraintLayout root holding one LiveChatView. Inflate builds the views,
 * attaching them to a parent only on request, and bind finds the chat view by id and casts the
 * root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.chat.view.LiveChatView;

public final class LivechatTestingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LiveChatView vgvMessage;

  public LivechatTestingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveChatView vgvMessage) {
    this.root = rootView;
    this.vgvMessage = vgvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LivechatTestingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivechatTestingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, which bind needs.
    // Parent, if given, only supplies layout parameters, and addView below requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.livechat_testing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivechatTestingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block just routes a null result to the exception below,
    // which names vgv_message.
    missingId: {
      id = R.id.vgv_message;
      LiveChatView vgvMessage = ViewBindings.findChildViewById(rootView, id);
      if (vgvMessage == null) {
        break missingId;
      }

      return new LivechatTestingFragmentBinding((ConstraintLayout) rootView, vgvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

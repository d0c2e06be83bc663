/*
 * Wraps the game_play_or_share_dialog_message layout, whose root is a ConstraintLayout holding two
 * buttons, a content container and a message text. inflate creates the layout detached, adds it to
 * a parent only on request, and then binds the created root. bind finds the four children by ID in
 * order and casts the root only once all of them are present. A missing child raises a
 * NullPointerException that names its ID.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class GamePlayOrShareDialogMessageBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot can return that type directly without a cast at each
   * call site.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btNegative;

  @NonNull
  public final AppCompatButton btPositive;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatTextView tvMessage;

  public GamePlayOrShareDialogMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btNegative, @NonNull AppCompatButton btPositive,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.clContent = clContent;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareDialogMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block makes the first missing child jump to the error code below with id naming
    // it. For example, with bt_negative present and bt_positive absent, the message names
    // bt_positive and cl_content is not looked up.
    missingId: {
      id = R.id.bt_negative;
      AppCompatButton btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      AppCompatButton btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding any other kind of view
      // here would fail with a ClassCastException after all the child lookups succeed.
      return new GamePlayOrShareDialogMessageBinding((ConstraintLayout) rootView, btNegative,
          btPositive, clContent, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GamePlayOrShareDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent only to build the
    // root's layout params, while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.game_play_or_share_dialog_message, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Holds typed references to the five child views of the
 * game_play_or_share_continue_or_share_result_view layout, so callers need no lookups of their
 * own. inflate adds the layout's views into a given parent and then passes that parent to bind.
 * bind looks up each child by ID in a fixed order and builds the instance only when all five are
 * found. The first missing view stops the lookup and raises a NullPointerException that names its
 * resource.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class GamePlayOrShareContinueOrShareResultViewBinding implements ViewBinding {
  /**
   * The view the children were searched under; after inflate this is the parent argument itself,
   * not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier brTitleAndMessage;

  @NonNull
  public final IHorizontalGridView hgvOption;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vOption;

  /**
   * Stores the references without checking them; bind is the path that makes sure each one exists
   * first.
   */
  public GamePlayOrShareContinueOrShareResultViewBinding(@NonNull View rootView,
      @NonNull Barrier brTitleAndMessage, @NonNull IHorizontalGridView hgvOption,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle,
      @NonNull View vOption) {
    this.rootView = rootView;
    this.brTitleAndMessage = brTitleAndMessage;
    this.hgvOption = hgvOption;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vOption = vOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareContinueOrShareResultViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. For example, if the barrier and grid are found but tv_message is not, id equals
    // R.id.tv_message and the exception names that resource.
    missingId: {
      id = R.id.br_title_and_message;
      Barrier brTitleAndMessage = ViewBindings.findChildViewById(rootView, id);
      if (brTitleAndMessage == null) {
        break missingId;
      }

      id = R.id.hgv_option;
      IHorizontalGridView hgvOption = ViewBindings.findChildViewById(rootView, id);
      if (hgvOption == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_option;
      View vOption = ViewBindings.findChildViewById(rootView, id);
      if (vOption == null) {
        break missingId;
      }

      return new GamePlayOrShareContinueOrShareResultViewBinding(rootView, brTitleAndMessage,
          hgvOption, tvMessage, tvTitle, vOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GamePlayOrShareContinueOrShareResultViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null because the layout's views are attached to it and it then serves as
    // the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to it, so bind
    // searches parent instead of a separately returned root.
    inflater.inflate(R.layout.game_play_or_share_continue_or_share_result_view, parent);
    return bind(parent);
  }
}

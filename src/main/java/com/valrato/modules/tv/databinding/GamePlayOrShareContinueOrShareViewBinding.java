/*
 * Collects the barrier, horizontal grid, two text views and the plain view from the
 * game_play_or_share_continue_or_share_view layout into one immutable holder. The layout is
 * inflated straight into a caller's parent, and bind then resolves the children inside that
 * parent. Lookups run in declaration order and end at the first missing ID, which is reported
 * through a NullPointerException. getRoot hands back the parent the views were bound under.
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

public final class GamePlayOrShareContinueOrShareViewBinding implements ViewBinding {
  /**
   * Set to whatever view bind received; via inflate that is the caller's parent, so the binding
   * does not own it.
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

  public GamePlayOrShareContinueOrShareViewBinding(@NonNull View rootView,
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
  public static GamePlayOrShareContinueOrShareViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that on a break it names exactly the view that was
    // absent, which the code after the block turns into a readable resource name.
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

      return new GamePlayOrShareContinueOrShareViewBinding(rootView, brTitleAndMessage, hgvOption,
          tvMessage, tvTitle, vOption);
    }
    // getResourceName converts the numeric ID into its full resource name, so the message reads
    // as, e.g., an id/v_option entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GamePlayOrShareContinueOrShareViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front; the inflate call and bind both need a real container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, after which bind looks them up among parent's
    // children.
    inflater.inflate(R.layout.game_play_or_share_continue_or_share_view, parent);
    return bind(parent);
  }
}

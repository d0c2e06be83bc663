/*
 * Binds the children of game_play_or_share_question_view, whose views are inflated straight into a
 * container the caller supplies instead of being returned under a root of their own. inflate adds
 * the layout's content to that parent and then runs bind on the parent itself, so rootView and
 * getRoot refer to the caller's container. bind resolves fourteen children by id in declaration
 * order. If one is missing, it throws a NullPointerException naming the first missing id.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.game_playorshare.view.CircleProgressBar;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class GamePlayOrShareQuestionViewBinding implements ViewBinding {
  /**
   * This is the view given to bind; after inflate it is the caller's parent container, not a view
   * created by this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView icCorrect;

  @NonNull
  public final AppCompatImageView icWrong;

  @NonNull
  public final CircleProgressBar pbCountDown;

  @NonNull
  public final TextSwitcher tsCountDownTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleCorrect;

  @NonNull
  public final AppCompatTextView tvTitleWrong;

  @NonNull
  public final View vTitle;

  @NonNull
  public final View vTitleCorrect;

  @NonNull
  public final View vTitleWrong;

  @NonNull
  public final IVerticalGridView vgvQuestion;

  @NonNull
  public final View view;

  public GamePlayOrShareQuestionViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icCorrect, @NonNull AppCompatImageView icWrong,
      @NonNull CircleProgressBar pbCountDown, @NonNull TextSwitcher tsCountDownTime,
      @NonNull TextView tvMessage, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleCorrect,
      @NonNull AppCompatTextView tvTitleWrong, @NonNull View vTitle, @NonNull View vTitleCorrect,
      @NonNull View vTitleWrong, @NonNull IVerticalGridView vgvQuestion, @NonNull View view) {
    this.rootView = rootView;
    this.icCorrect = icCorrect;
    this.icWrong = icWrong;
    this.pbCountDown = pbCountDown;
    this.tsCountDownTime = tsCountDownTime;
    this.tvMessage = tvMessage;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
    this.tvTitleCorrect = tvTitleCorrect;
    this.tvTitleWrong = tvTitleWrong;
    this.vTitle = vTitle;
    this.vTitleCorrect = vTitleCorrect;
    this.vTitleWrong = vTitleWrong;
    this.vgvQuestion = vgvQuestion;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and does not check at runtime, so a null parent is rejected
    // here, before any inflation, with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the inflated content to parent. There is no detached inflate
    // overload, so this layout can only be used inside an existing container.
    inflater.inflate(R.layout.game_play_or_share_question_view, parent);
    // Binding the parent means each lookup searches all of parent's descendants. If parent already
    // held a view with one of these ids, the first match found may be that older view rather than
    // the new one.
    return bind(parent);
  }

  @NonNull
  public static GamePlayOrShareQuestionViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported below.
    int id;
    // Example: if ic_correct, ic_wrong and pb_count_down resolve but ts_count_down_time does not,
    // id is left as R.id.ts_count_down_time and the remaining ten lookups never run.
    missingId: {
      id = R.id.ic_correct;
      AppCompatImageView icCorrect = ViewBindings.findChildViewById(rootView, id);
      if (icCorrect == null) {
        break missingId;
      }

      id = R.id.ic_wrong;
      AppCompatImageView icWrong = ViewBindings.findChildViewById(rootView, id);
      if (icWrong == null) {
        break missingId;
      }

      id = R.id.pb_count_down;
      CircleProgressBar pbCountDown = ViewBindings.findChildViewById(rootView, id);
      if (pbCountDown == null) {
        break missingId;
      }

      id = R.id.ts_count_down_time;
      TextSwitcher tsCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tsCountDownTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_correct;
      AppCompatTextView tvTitleCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCorrect == null) {
        break missingId;
      }

      id = R.id.tv_title_wrong;
      AppCompatTextView tvTitleWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWrong == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.v_title_correct;
      View vTitleCorrect = ViewBindings.findChildViewById(rootView, id);
      if (vTitleCorrect == null) {
        break missingId;
      }

      id = R.id.v_title_wrong;
      View vTitleWrong = ViewBindings.findChildViewById(rootView, id);
      if (vTitleWrong == null) {
        break missingId;
      }

      id = R.id.vgv_question;
      IVerticalGridView vgvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vgvQuestion == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type works as the root here, unlike the
      // ConstraintLayout casts in the other bindings.
      return new GamePlayOrShareQuestionViewBinding(rootView, icCorrect, icWrong, pbCountDown,
          tsCountDownTime, tvMessage, tvQuestion, tvTitle, tvTitleCorrect, tvTitleWrong, vTitle,
          vTitleCorrect, vTitleWrong, vgvQuestion, view);
    }
    // Only a break reaches this point, so id is always the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

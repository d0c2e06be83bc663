/*
 * Gives typed access to the views of the event_trigger_survey_question_item layout: a
 * ConstraintLayout root with three text views and an IVerticalGridView. The inflate overloads
 * inflate the layout and pass its root to bind, which finds the four required children by id in
 * order and builds the instance through the constructor. Unlike the fragment bindings it holds no
 * nested bindings. A missing child makes bind throw a NullPointerException naming the first id not
 * found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class EventTriggerSurveyQuestionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IVerticalGridView vgvOption;

  public EventTriggerSurveyQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMessage, @NonNull TextView tvPosition, @NonNull TextView tvTitle,
      @NonNull IVerticalGridView vgvOption) {
    this.root = rootView;
    this.tvMessage = tvMessage;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
    this.vgvOption = vgvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventTriggerSurveyQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTriggerSurveyQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.event_trigger_survey_question_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTriggerSurveyQuestionItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.tv_message;
      // The search covers rootView's descendants, and a view under this id that is not a TextView
      // throws ClassCastException on assignment instead of breaking out.
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgv_option;
      // The assignment casts to IVerticalGridView, so another view type under vgv_option throws
      // ClassCastException.
      IVerticalGridView vgvOption = ViewBindings.findChildViewById(rootView, id);
      if (vgvOption == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new EventTriggerSurveyQuestionItemBinding((ConstraintLayout) rootView, tvMessage,
          tvPosition, tvTitle, vgvOption);
    }
    // For example, if the three text views exist but vgv_option does not, id is R.id.vgv_option
    // here and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

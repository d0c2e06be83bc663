/*
 * Binds the view_guideline_back_next_movie layout, which has a back text view and two guideline
 * text views. inflate loads the layout, can attach it to a parent, and passes the root to bind.
 * bind finds the three children by id in a fixed order and stores them with the root in final
 * fields. Any missing child stops binding with a NullPointerException that names its id.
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

public final class ViewGuidelineBackNextMovieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView tvGuideline1;

  @NonNull
  public final TextView tvGuideline2;

  public ViewGuidelineBackNextMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView tvGuideline1, @NonNull TextView tvGuideline2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvGuideline1 = tvGuideline1;
    this.tvGuideline2 = tvGuideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuidelineBackNextMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuidelineBackNextMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached so that parent only contributes layout params. A later
    // addView attaches it only when asked, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_guideline_back_next_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuidelineBackNextMovieBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares one exit. id is updated before each search, so the error reports exactly
    // the lookup that failed, for example R.id.tv_guideline_1 when only that view is missing.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_guideline_1;
      TextView tvGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideline1 == null) {
        break missingId;
      }

      id = R.id.tv_guideline_2;
      TextView tvGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideline2 == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewGuidelineBackNextMovieBinding((ConstraintLayout) rootView, btnBack,
          tvGuideline1, tvGuideline2);
    }
    // This line is reached only through a break, and it formats the failing id as a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

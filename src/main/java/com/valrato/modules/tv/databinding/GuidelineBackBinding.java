/*
 * Binds a back-guideline layout: a ConstraintLayout root with a back control and two guideline
 * labels. inflate creates the view unattached, adds it to the parent only on request, then hands
 * it to bind. bind resolves btn_back, tv_guideline_1 and tv_guideline_2 in that order and fails
 * with a NullPointerException naming the first id it cannot find.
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

public final class GuidelineBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The back control is typed as a TextView, so the view under btn_back must be a TextView or a
   * subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView tvGuideline1;

  @NonNull
  public final TextView tvGuideline2;

  public GuidelineBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView tvGuideline1, @NonNull TextView tvGuideline2) {
    this.root = rootView;
    this.btnBack = btnBack;
    this.tvGuideline1 = tvGuideline1;
    this.tvGuideline2 = tvGuideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuidelineBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelineBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the ConstraintLayout root because attach is false, even when a parent is passed.
    View root = inflater.inflate(R.layout.guideline_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All three ids are required; id is set before each lookup, so a break leaves it naming the
    // failing view, for example R.id.tv_guideline_2 when only that label is absent.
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

      // The root is cast to ConstraintLayout to match the field type; another root type throws
      // ClassCastException.
      return new GuidelineBackBinding((ConstraintLayout) rootView, btnBack, tvGuideline1,
          tvGuideline2);
    }
    // Only reached after a break; the resource name identifies which of the three ids is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

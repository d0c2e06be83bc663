/*
 * Holds typed references to the remove_content_dialog layout: a ConstraintLayout root with six
 * required children, among them an ICardView, a Guideline, an ImageView, a TextView, a plain View
 * and a VerticalGridView. The inflate overloads build the view tree and pass its root to bind.
 * bind searches for the six IDs in declaration order and constructs the binding only after every
 * one is found, so a binding returned by bind never holds a null field. The first missing ID stops
 * the search and is reported by name in a NullPointerException.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class RemoveContentDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSurface;

  @NonNull
  public final VerticalGridView vgvButton;

  public RemoveContentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICardView cvThumb, @NonNull Guideline glEnd, @NonNull ImageView ivThumb,
      @NonNull TextView tvTitle, @NonNull View vSurface, @NonNull VerticalGridView vgvButton) {
    this.root = rootView;
    this.cvThumb = cvThumb;
    this.glEnd = glEnd;
    this.ivThumb = ivThumb;
    this.tvTitle = tvTitle;
    this.vSurface = vSurface;
    this.vgvButton = vgvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RemoveContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remove_content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveContentDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if several IDs are absent the message names the earliest of
      // them, for example cv_thumb before iv_thumb.
      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_surface;
      View vSurface = ViewBindings.findChildViewById(rootView, id);
      if (vSurface == null) {
        break missingId;
      }

      id = R.id.vgv_button;
      VerticalGridView vgvButton = ViewBindings.findChildViewById(rootView, id);
      if (vgvButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found, so a missing
      // child is reported before any ClassCastException from a wrong root type.
      return new RemoveContentDialogBinding((ConstraintLayout) rootView, cvThumb, glEnd, ivThumb,
          tvTitle, vSurface, vgvButton);
    }
    // getResources on the root view resolves the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

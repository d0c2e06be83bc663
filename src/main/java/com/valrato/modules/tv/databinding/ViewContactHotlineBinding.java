/*
 * Binds the view_contact_hotline layout, whose single required child is the tv_contact text view.
 * inflate loads the layout, can add it to a parent, and then calls bind. bind also serves included
 * copies, as V2WarningDialogFullBinding shows. A missing tv_contact makes bind throw a
 * NullPointerException that names it.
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

public final class ViewContactHotlineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContact;

  public ViewContactHotlineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContact) {
    this.rootView = rootView;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactHotlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactHotlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Adding the view is the job of the
    // addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_contact_hotline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactHotlineBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so a break here always reports R.id.tv_contact.
    missingId: {
      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. An included view of another type fails at this cast.
      return new ViewContactHotlineBinding((ConstraintLayout) rootView, tvContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

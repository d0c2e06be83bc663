/*
 * Binds the properties item layout, whose ConstraintLayout root holds a single ImageView. inflate
 * creates the tree and calls bind, which looks up iv_properties and throws naming that id if it is
 * absent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class PaymentPackagePropertiesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The only child reference; bind fails unless the root contains a view with id iv_properties.
   */
  @NonNull
  public final ImageView ivProperties;

  public PaymentPackagePropertiesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProperties) {
    this.root = rootView;
    this.ivProperties = ivProperties;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentPackagePropertiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackagePropertiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is what gets bound; the later addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_package_properties_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackagePropertiesItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With one lookup, any break leaves id at R.id.iv_properties, so the error message can only
      // name that view.
      id = R.id.iv_properties;
      ImageView ivProperties = ViewBindings.findChildViewById(rootView, id);
      if (ivProperties == null) {
        break missingId;
      }

      return new PaymentPackagePropertiesItemBinding((ConstraintLayout) rootView, ivProperties);
    }
    // getResourceName turns the id into its full name; it throws Resources.NotFoundException for
    // an id without one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

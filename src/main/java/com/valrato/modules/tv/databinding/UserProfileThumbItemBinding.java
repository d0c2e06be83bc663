/*
 * Binds the user_profile_thumb_item layout, whose root is an ICardView holding a single ImageView.
 * inflate creates the root, and bind takes the card from the root by a cast and looks up only
 * iv_thumb by id. If iv_thumb is absent, bind throws with its resource name. The root and cvThumb
 * fields end up referring to the same object.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class UserProfileThumbItemBinding implements ViewBinding {
  @NonNull
  public final ICardView root;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  public UserProfileThumbItemBinding(@NonNull ICardView root, @NonNull ICardView cvThumb,
      @NonNull ImageView ivThumb) {
    this.root = root;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public ICardView getRoot() {
    return root;
  }

  @NonNull
  public static UserProfileThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the ICardView root that bind casts;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_thumb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileThumbItemBinding bind(@NonNull View rootView) {
    // The root view itself is the thumbnail card.
    ICardView cvThumb = (ICardView) rootView;

    // Only iv_thumb is searched for. The card cast above runs first, so a root that is not an
    // ICardView fails with a ClassCastException before any lookup.
    int id;
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // root and cvThumb both receive rootView, so getRoot() and cvThumb return the same view.
      return new UserProfileThumbItemBinding((ICardView) rootView, cvThumb, ivThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

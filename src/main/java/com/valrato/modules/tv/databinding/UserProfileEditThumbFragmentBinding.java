/*
 * Binds the three required children of user_profile_edit_thumb_fragment, a grid view, a loading
 * view and a header text, to final fields under a ConstraintLayout root. The inflate overloads
 * create the layout without letting the inflater attach it, then delegate to bind. bind checks
 * hgv_user_thumbs, pb_loading and tv_header in that order and throws on the first one that is
 * absent.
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
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class UserProfileEditThumbFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IHorizontalGridView hgvUserThumbs;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvHeader;

  public UserProfileEditThumbFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IHorizontalGridView hgvUserThumbs, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvHeader) {
    this.root = rootView;
    this.hgvUserThumbs = hgvUserThumbs;
    this.pbLoading = pbLoading;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProfileEditThumbFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileEditThumbFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.user_profile_edit_thumb_fragment, parent, false);
    // addView needs a non-null parent whenever attachToParent is true; the single-argument
    // overload always passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileEditThumbFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id of the child that was not found, and the code after the
    // block reports it.
    missingId: {
      id = R.id.hgv_user_thumbs;
      IHorizontalGridView hgvUserThumbs = ViewBindings.findChildViewById(rootView, id);
      if (hgvUserThumbs == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The loading child is stored as its own binding object rather than as a bare view.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // This succeeds only if the inflated root is a ConstraintLayout; otherwise the cast throws.
      return new UserProfileEditThumbFragmentBinding((ConstraintLayout) rootView, hgvUserThumbs,
          binding_pbLoading, tvHeader);
    }
    // With hgv_user_thumbs present but pb_loading absent, id is pb_loading here, and the thrown
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

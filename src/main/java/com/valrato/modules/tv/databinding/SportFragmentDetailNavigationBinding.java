/*
 * Binds the sport_fragment_detail_navigation layout, whose root is a RelativeLayout, exposing a
 * header image, a name label and a FragmentContainerView for hosting fragments. The inflate
 * overloads inflate without attaching, optionally add the root to the parent, and delegate to
 * bind. bind resolves the three children in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SportFragmentDetailNavigationBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast fails with ClassCastException if the layout root
   * becomes another class.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Only the container view is held here; this binding keeps no reference to any fragment placed
   * inside it.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView tvName;

  public SportFragmentDetailNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeader, @NonNull FragmentContainerView navHostFragment,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.navHostFragment = navHostFragment;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportFragmentDetailNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportFragmentDetailNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the optional attach below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_fragment_detail_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportFragmentDetailNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // If both iv_header and tv_name are absent, the exception names only iv_header, because the
    // lookups stop at the first miss.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new SportFragmentDetailNavigationBinding((RelativeLayout) rootView, ivHeader,
          navHostFragment, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the navigation_fragment layout by holding its root ConstraintLayout and five children
 * found by ID: a logo ImageView, a FragmentContainerView, a title TextView, a MenuNavView and a
 * ViewStub. The inflate overloads inflate the layout, optionally attach it, and call bind. bind
 * searches the five IDs in a fixed order and returns only when all of them are present; otherwise
 * it throws for the first one missing.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.v2.home.view.MenuNavView;

public final class NavigationFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Holds the container view found under nav_host_fragment. This binding only stores it and does
   * nothing with any fragment inside it.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MenuNavView vMenuNav;

  /**
   * Holds the stub as it was found. Since the field is final, it still points at the stub after
   * the stub is inflated.
   */
  @NonNull
  public final ViewStub vtPressNumber;

  public NavigationFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull FragmentContainerView navHostFragment, @NonNull TextView tvTitle,
      @NonNull MenuNavView vMenuNav, @NonNull ViewStub vtPressNumber) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.navHostFragment = navHostFragment;
    this.tvTitle = tvTitle;
    this.vMenuNav = vMenuNav;
    this.vtPressNumber = vtPressNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. attachToParent is handled by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the five searches, so the break carries the first missing ID.
    // If iv_logo, nav_host_fragment and tv_title are found but v_menu_nav is not, the message
    // names v_menu_nav and vt_press_number is never searched.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_menu_nav;
      MenuNavView vMenuNav = ViewBindings.findChildViewById(rootView, id);
      if (vMenuNav == null) {
        break missingId;
      }

      id = R.id.vt_press_number;
      ViewStub vtPressNumber = ViewBindings.findChildViewById(rootView, id);
      if (vtPressNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every child
      // has been found.
      return new NavigationFragmentBinding((ConstraintLayout) rootView, ivLogo, navHostFragment,
          tvTitle, vMenuNav, vtPressNumber);
    }
    // Resolves the failing ID to its resource name through the root's Resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main login screen, giving direct access to its fragment container, intro text, a plain
 * start view and a vertical grid menu. inflate inflates login_fragment, optionally attaches it,
 * and calls bind. bind requires all four children and reports the first missing one by resource
 * name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView tvLoginIntro;

  /**
   * Typed as a plain View, so the lookup accepts any view class under v_start.
   */
  @NonNull
  public final View vStart;

  @NonNull
  public final IVerticalGridView vgvMenu;

  public LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull TextView tvLoginIntro,
      @NonNull View vStart, @NonNull IVerticalGridView vgvMenu) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.tvLoginIntro = tvLoginIntro;
    this.vStart = vStart;
    this.vgvMenu = vgvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run navHostFragment, tvLoginIntro, vStart, then vgvMenu. If tv_login_intro and
    // vgv_menu are both missing, the exception names tv_login_intro, as the break happens at the
    // first miss.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.tv_login_intro;
      TextView tvLoginIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginIntro == null) {
        break missingId;
      }

      id = R.id.v_start;
      View vStart = ViewBindings.findChildViewById(rootView, id);
      if (vStart == null) {
        break missingId;
      }

      id = R.id.vgv_menu;
      IVerticalGridView vgvMenu = ViewBindings.findChildViewById(rootView, id);
      if (vgvMenu == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new LoginFragmentBinding((ConstraintLayout) rootView, navHostFragment, tvLoginIntro,
          vStart, vgvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

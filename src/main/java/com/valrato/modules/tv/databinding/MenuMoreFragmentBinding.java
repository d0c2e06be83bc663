/*
 * Binds the menu_more_fragment layout by holding its root FrameLayout, a Button, an
 * IVerticalGridView and a ViewStub, plus a ViewLoadingBinding built from the pb_loading view. bind
 * looks up the four IDs in order and stops at the first one missing. It builds the nested binding
 * as soon as pb_loading is found, before the later lookups run. The inflate overloads inflate the
 * layout, optionally attach it, and delegate to bind.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class MenuMoreFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btScrollToFirst;

  /**
   * Holds a binding object rather than a plain view; it is produced by ViewLoadingBinding.bind
   * from the view with ID pb_loading.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final IVerticalGridView vgvItem;

  /**
   * Holds the stub as found during bind. Because the field is final, it keeps referring to the
   * stub and not to anything the stub later inflates.
   */
  @NonNull
  public final ViewStub vsTextGuide;

  public MenuMoreFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button btScrollToFirst,
      @NonNull ViewLoadingBinding pbLoading, @NonNull IVerticalGridView vgvItem,
      @NonNull ViewStub vsTextGuide) {
    this.rootView = rootView;
    this.btScrollToFirst = btScrollToFirst;
    this.pbLoading = pbLoading;
    this.vgvItem = vgvItem;
    this.vsTextGuide = vsTextGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is manual below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_more_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMoreFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before it is searched, so a break leaves the failing ID for the
    // message. For example, a missing vgv_item is reported by name after pb_loading has already
    // been bound.
    missingId: {
      id = R.id.bt_scroll_to_first;
      Button btScrollToFirst = ViewBindings.findChildViewById(rootView, id);
      if (btScrollToFirst == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Found as a plain View because it is handed to ViewLoadingBinding.bind rather than stored
      // directly.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // This runs only after the null check above, so ViewLoadingBinding.bind never receives null
      // from here. If it throws, the later lookups are skipped.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.vgv_item;
      IVerticalGridView vgvItem = ViewBindings.findChildViewById(rootView, id);
      if (vgvItem == null) {
        break missingId;
      }

      id = R.id.vs_text_guide;
      ViewStub vsTextGuide = ViewBindings.findChildViewById(rootView, id);
      if (vsTextGuide == null) {
        break missingId;
      }

      return new MenuMoreFragmentBinding((FrameLayout) rootView, btScrollToFirst,
          binding_pbLoading, vgvItem, vsTextGuide);
    }
    // Resolves the int ID to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

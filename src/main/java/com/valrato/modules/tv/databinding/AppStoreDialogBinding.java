/*
 * Holds the views of the app_store_dialog layout: a buy button, a background image, a loading
 * block, a header text and a vertical grid. The loading block is held as its own nested binding.
 * inflate builds the tree and passes it to bind. bind resolves each child by id in a fixed order
 * and returns the binding only when all of them exist under the ConstraintLayout root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class AppStoreDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btBuyPackage;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Unlike the other fields, this holds a ViewLoadingBinding made from the pb_loading view, not
   * the view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final IVerticalGridView vgvItems;

  public AppStoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btBuyPackage, @NonNull ImageView ivBackground,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvHeader,
      @NonNull IVerticalGridView vgvItems) {
    this.root = rootView;
    this.btBuyPackage = btBuyPackage;
    this.ivBackground = ivBackground;
    this.pbLoading = pbLoading;
    this.tvHeader = tvHeader;
    this.vgvItems = vgvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppStoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, which requires a non-null
   * parent. Passing a parent with false still lets the inflater create layout params from it.
   */
  @NonNull
  public static AppStoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_store_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order: bt_buy_package, iv_background, pb_loading, tv_header,
   * vgv_items. Only the first missing id is reported.
   */
  @NonNull
  public static AppStoreDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out keeping its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_buy_package;
      AppCompatButton btBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (btBuyPackage == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested binding is built as soon as pb_loading is found, before tv_header and vgv_items
      // are checked, so a failure inside ViewLoadingBinding.bind comes first.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vgv_items;
      IVerticalGridView vgvItems = ViewBindings.findChildViewById(rootView, id);
      if (vgvItems == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a ConstraintLayout.
      return new AppStoreDialogBinding((ConstraintLayout) rootView, btBuyPackage, ivBackground,
          binding_pbLoading, tvHeader, vgvItems);
    }
    // Example: if only vgv_items is missing, the four earlier lookups succeed, id ends as
    // R.id.vgv_items, and its resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_product_sample layout so callers reach its image, card, relative layout and root
 * linear layout through fields instead of repeated lookups. The inflate overloads build the view
 * tree, optionally add it to a parent, and hand it to bind. bind resolves each child by ID and
 * builds the instance, and it can also be called alone on a view that is already inflated.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;

public final class ItemProductSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView layoutProductContent;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final LinearLayout rlParent;

  private ItemProductSampleBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull CardView layoutProductContent, @NonNull RelativeLayout rlItem,
      @NonNull LinearLayout rlParent) {
    this.rootView = rootView;
    this.image = image;
    this.layoutProductContent = layoutProductContent;
    this.rlItem = rlItem;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from it while
    // the addView below does the attaching; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_product_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSampleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so the exception names the first missing ID: with image
      // present but layout_product_content absent, the message reports layout_product_content.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_product_content;
      CardView layoutProductContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductContent == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the child search does not examine rootView
      // itself; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout rlParent = (LinearLayout) rootView;

      return new ItemProductSampleBinding((LinearLayout) rootView, image, layoutProductContent,
          rlItem, rlParent);
    }
    // getResourceName turns the numeric ID into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

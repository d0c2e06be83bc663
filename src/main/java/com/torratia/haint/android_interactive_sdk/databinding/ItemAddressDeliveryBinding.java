/*
 * Binds the item_address_delivery layout, rooted at a ConstraintLayout, to six text views that
 * come in title and value pairs for a receiver's address, name and phone. inflate creates the view
 * tree, optionally adds it to a parent, and passes it to bind. bind resolves each text view by ID
 * before building the object. A missing ID makes bind throw a NullPointerException naming that ID.
 * A root that is not a ConstraintLayout fails the cast in bind.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;

/**
 * Fields pair a title view with a value view for each of address, name and phone. The binding sets
 * no text itself, so filling the views is left to whoever holds it.
 */
public final class ItemAddressDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitleReceiverAddress;

  @NonNull
  public final TextView tvTitleReceiverName;

  @NonNull
  public final TextView tvTitleReceiverPhone;

  @NonNull
  public final TextView tvValueReceiverAddress;

  @NonNull
  public final TextView tvValueReceiverName;

  @NonNull
  public final TextView tvValueReceiverPhone;

  /**
   * Private; reached only from bind once all six text views are found.
   */
  private ItemAddressDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitleReceiverAddress, @NonNull TextView tvTitleReceiverName,
      @NonNull TextView tvTitleReceiverPhone, @NonNull TextView tvValueReceiverAddress,
      @NonNull TextView tvValueReceiverName, @NonNull TextView tvValueReceiverPhone) {
    this.rootView = rootView;
    this.tvTitleReceiverAddress = tvTitleReceiverAddress;
    this.tvTitleReceiverName = tvTitleReceiverName;
    this.tvTitleReceiverPhone = tvTitleReceiverPhone;
    this.tvValueReceiverAddress = tvValueReceiverAddress;
    this.tvValueReceiverName = tvValueReceiverName;
    this.tvValueReceiverPhone = tvValueReceiverPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller must add the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attachment waits for the flag check below.
    View root = inflater.inflate(R.layout.item_address_delivery, parent, false);
    // A true flag with a null parent throws NullPointerException at parent.addView. When addView
    // does run, it happens before bind, so a failed lookup leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on an existing tree of this layout, so a caller holding only the root view can get a
   * binding without inflating again. Each call repeats all six lookups.
   */
  @NonNull
  public static ItemAddressDeliveryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Example: if only tv_value_receiver_phone is missing, the first five lookups succeed and the
    // break leaves id at R.id.tv_value_receiver_phone.
    missingId: {
      id = R.id.tv_title_receiver_address;
      TextView tvTitleReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_title_receiver_name;
      TextView tvTitleReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_title_receiver_phone;
      TextView tvTitleReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReceiverPhone == null) {
        break missingId;
      }

      id = R.id.tv_value_receiver_address;
      TextView tvValueReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvValueReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_value_receiver_name;
      TextView tvValueReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvValueReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_value_receiver_phone;
      TextView tvValueReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvValueReceiverPhone == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root class
      // throws ClassCastException here, after all lookups have passed.
      return new ItemAddressDeliveryBinding((ConstraintLayout) rootView, tvTitleReceiverAddress,
          tvTitleReceiverName, tvTitleReceiverPhone, tvValueReceiverAddress, tvValueReceiverName,
          tvValueReceiverPhone);
    }
    // Resolves the failing numeric ID to its resource name for the message, only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

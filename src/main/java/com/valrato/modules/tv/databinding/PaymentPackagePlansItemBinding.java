/*
 * Gives typed references to the children of one payment package plan item layout, whose root and
 * cl_content are both ConstraintLayouts and which also holds a LinearLayout, a RecyclerView and
 * three TextViews. inflate builds the tree and calls bind, which looks up six ids in order and
 * throws naming the first one absent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class PaymentPackagePlansItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llAttention;

  /**
   * Only the RecyclerView instance is held; this class sets no adapter or layout manager on it, so
   * the code using the item must supply them.
   */
  @NonNull
  public final RecyclerView rvAttention;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Takes references without checking them; bind supplies ones it has already found under
   * rootView.
   */
  public PaymentPackagePlansItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout llAttention,
      @NonNull RecyclerView rvAttention, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.root = rootView;
    this.clContent = clContent;
    this.llAttention = llAttention;
    this.rvAttention = rvAttention;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentPackagePlansItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackagePlansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the result is the item root, not parent; with a null parent
    // the root gets no LayoutParams from a container.
    View root = inflater.inflate(R.layout.payment_package_plans_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackagePlansItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in declared order; with cl_content present and ll_attention missing, the block
      // exits holding R.id.ll_attention and rv_attention onward are never looked up.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayout llAttention = ViewBindings.findChildViewById(rootView, id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.rv_attention;
      RecyclerView rvAttention = ViewBindings.findChildViewById(rootView, id);
      if (rvAttention == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // All six children were found; the root is cast to ConstraintLayout only now, so a root of
      // another class throws ClassCastException here.
      return new PaymentPackagePlansItemBinding((ConstraintLayout) rootView, clContent, llAttention,
          rvAttention, tvDes, tvName, tvPrice);
    }
    // The id left by the break is turned into its resource name so the exception states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

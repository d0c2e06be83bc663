/*
 * Binds the fragment_quickpay_banner_v2 layout, rooted at a RelativeLayout, to typed fields for
 * its plus, minus, positive and negative buttons, quantity and amount texts, an option grid, a
 * constraint barrier and a nested loading view. inflate builds the tree and then defers to bind.
 * bind looks up each child by ID, wraps the loading view in its own ViewLoadingBinding, and only
 * then constructs the object. A missing child aborts with a NullPointerException naming the first
 * absent ID, so no partly filled binding is returned.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayVerticalGridView;

public final class FragmentQuickpayBannerV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier brFooterBottom;

  @NonNull
  public final Button btMinus;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPlus;

  @NonNull
  public final Button btPositive;

  /**
   * Holds the binding of the included loading layout rather than a plain View, so that layout's
   * own children are reached through pbLoading's fields.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvDescriptionQuantity;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTitleAmount;

  @NonNull
  public final FPlayVerticalGridView vgvOption;

  /**
   * Private and only reached from bind, after every lookup, including the nested loading binding,
   * has succeeded.
   */
  private FragmentQuickpayBannerV2Binding(@NonNull RelativeLayout rootView,
      @NonNull Barrier brFooterBottom, @NonNull Button btMinus, @NonNull Button btNegative,
      @NonNull Button btPlus, @NonNull Button btPositive, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvDescriptionQuantity, @NonNull TextView tvQuantity,
      @NonNull TextView tvTitleAmount, @NonNull FPlayVerticalGridView vgvOption) {
    this.rootView = rootView;
    this.brFooterBottom = brFooterBottom;
    this.btMinus = btMinus;
    this.btNegative = btNegative;
    this.btPlus = btPlus;
    this.btPositive = btPositive;
    this.pbLoading = pbLoading;
    this.tvDescriptionQuantity = tvDescriptionQuantity;
    this.tvQuantity = tvQuantity;
    this.tvTitleAmount = tvTitleAmount;
    this.vgvOption = vgvOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickpayBannerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickpayBannerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent but does not attach; attaching is done below
    // only on request. A true flag with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.fragment_quickpay_banner_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failing lookup leaves root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentQuickpayBannerV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in a fixed order, so the reported ID is the earliest missing one. For example,
    // if only vgv_option is absent, the nine lookups before it succeed, ViewLoadingBinding.bind
    // has already run, and the break leaves id at R.id.vgv_option.
    missingId: {
      id = R.id.br_footer_bottom;
      Barrier brFooterBottom = ViewBindings.findChildViewById(rootView, id);
      if (brFooterBottom == null) {
        break missingId;
      }

      id = R.id.bt_minus;
      Button btMinus = ViewBindings.findChildViewById(rootView, id);
      if (btMinus == null) {
        break missingId;
      }

      id = R.id.bt_negative;
      Button btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_plus;
      Button btPlus = ViewBindings.findChildViewById(rootView, id);
      if (btPlus == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      Button btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Held as a plain View because it is the root of an included layout. The null check is made
      // here, before delegating, so a missing include is reported under this layout's pb_loading
      // ID.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Delegates to the nested binding for the include's own children. Any exception thrown by
      // that call passes out of this method directly and does not go through the missingId block.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_description_quantity;
      TextView tvDescriptionQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_title_amount;
      TextView tvTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmount == null) {
        break missingId;
      }

      id = R.id.vgv_option;
      FPlayVerticalGridView vgvOption = ViewBindings.findChildViewById(rootView, id);
      if (vgvOption == null) {
        break missingId;
      }

      // Passes binding_pbLoading, not the raw pbLoading view, into the constructor's
      // ViewLoadingBinding slot.
      return new FragmentQuickpayBannerV2Binding((RelativeLayout) rootView, brFooterBottom, btMinus,
          btNegative, btPlus, btPositive, binding_pbLoading, tvDescriptionQuantity, tvQuantity,
          tvTitleAmount, vgvOption);
    }
    // Resolves the failing ID to its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_outstream_sample layout, whose LinearLayout root holds two RelativeLayouts, a
 * horizontal product grid and a BDAMainView. inflate hands the inflated root to bind, which looks
 * up four children by id and takes layoutCover straight from the root; the private constructor
 * then stores them all. The same LinearLayout therefore appears twice, as getRoot's result and as
 * layoutCover.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayHorizontalGridView;
import com.torratia.haint.android_interactive_sdk.popup.ui.BDAMainView;

public final class DialogOutstreamSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  /**
   * Same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final LinearLayout layoutCover;

  @NonNull
  public final FPlayHorizontalGridView lvProduct;

  @NonNull
  public final BDAMainView mainQuickPayView;

  private DialogOutstreamSampleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layout2, @NonNull RelativeLayout layout3,
      @NonNull LinearLayout layoutCover, @NonNull FPlayHorizontalGridView lvProduct,
      @NonNull BDAMainView mainQuickPayView) {
    this.rootView = rootView;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutCover = layoutCover;
    this.lvProduct = lvProduct;
    this.mainQuickPayView = mainQuickPayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutstreamSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutstreamSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the LinearLayout root that bind casts;
    // attaching with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_outstream_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutstreamSampleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // layout2, layout3, lv_product and mainQuickPayView are checked in that order, and the first
      // missing one is the id named in the error.
      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      // layoutCover is the root itself, so it is cast instead of looked up and has no missing-id
      // check. A root that is not a LinearLayout fails here with ClassCastException, before
      // lv_product is checked.
      LinearLayout layoutCover = (LinearLayout) rootView;

      id = R.id.lv_product;
      FPlayHorizontalGridView lvProduct = ViewBindings.findChildViewById(rootView, id);
      if (lvProduct == null) {
        break missingId;
      }

      id = R.id.mainQuickPayView;
      BDAMainView mainQuickPayView = ViewBindings.findChildViewById(rootView, id);
      if (mainQuickPayView == null) {
        break missingId;
      }

      // The root is passed twice: as rootView and as layoutCover.
      return new DialogOutstreamSampleBinding((LinearLayout) rootView, layout2, layout3,
          layoutCover, lvProduct, mainQuickPayView);
    }
    // The message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

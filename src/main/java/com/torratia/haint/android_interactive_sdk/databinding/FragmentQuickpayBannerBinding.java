/*
 * Holds typed references to the views of the fragment_quickpay_banner layout, whose root is a
 * RelativeLayout, so callers reach its buttons, edit fields, grids, progress bar and labels
 * without repeated lookups. Callers either let inflate build the view tree or hand an existing
 * tree to bind. Both routes end in bind, which resolves every child by ID and only then calls the
 * private constructor. The object keeps nothing but final references, fixed for its lifetime. A
 * tree missing any expected ID makes bind throw instead of returning a partly filled binding.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.utils.view.SfEditText;
import com.torratia.haint.android_interactive_sdk.popup.utils.view.SfTextView;

/**
 * Exposes 22 child views as public final fields and the root through getRoot. All 23 references
 * are non-null once an instance exists, because bind reaches the constructor only after every
 * lookup has returned a view.
 */
public final class FragmentQuickpayBannerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the interface's View return type
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bnConfirm;

  @NonNull
  public final RelativeLayout bnVoiceName;

  @NonNull
  public final RelativeLayout bnVoicePhone;

  @NonNull
  public final RelativeLayout btnMinus;

  @NonNull
  public final RelativeLayout btnPlus;

  @NonNull
  public final SfEditText edtName;

  @NonNull
  public final SfEditText edtPhone;

  @NonNull
  public final HorizontalGridView hgvColor;

  @NonNull
  public final HorizontalGridView hgvSize;

  @NonNull
  public final ImageView icMinus;

  @NonNull
  public final ImageView icPlus;

  @NonNull
  public final ImageView imageBnVoiceName;

  @NonNull
  public final ImageView imageBnVoicePhone;

  /**
   * Typed RelativeLayout, while rlQuantity below is a LinearLayout; go by the declared types, not
   * the name prefixes, when casting these or setting their layout params.
   */
  @NonNull
  public final RelativeLayout llQuantity;

  @NonNull
  public final ProgressBar proBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final LinearLayout rlQuantity;

  @NonNull
  public final SfTextView tvColorTitle;

  @NonNull
  public final SfTextView tvConfirm;

  @NonNull
  public final SfTextView tvQuantity;

  @NonNull
  public final SfTextView tvQuantityTitle;

  @NonNull
  public final SfTextView tvSizeTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found in the tree; the constructor just copies references and checks nothing itself.
   */
  private FragmentQuickpayBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bnConfirm, @NonNull RelativeLayout bnVoiceName,
      @NonNull RelativeLayout bnVoicePhone, @NonNull RelativeLayout btnMinus,
      @NonNull RelativeLayout btnPlus, @NonNull SfEditText edtName, @NonNull SfEditText edtPhone,
      @NonNull HorizontalGridView hgvColor, @NonNull HorizontalGridView hgvSize,
      @NonNull ImageView icMinus, @NonNull ImageView icPlus, @NonNull ImageView imageBnVoiceName,
      @NonNull ImageView imageBnVoicePhone, @NonNull RelativeLayout llQuantity,
      @NonNull ProgressBar proBar, @NonNull RelativeLayout rlContainer,
      @NonNull LinearLayout rlQuantity, @NonNull SfTextView tvColorTitle,
      @NonNull SfTextView tvConfirm, @NonNull SfTextView tvQuantity,
      @NonNull SfTextView tvQuantityTitle, @NonNull SfTextView tvSizeTitle) {
    this.rootView = rootView;
    this.bnConfirm = bnConfirm;
    this.bnVoiceName = bnVoiceName;
    this.bnVoicePhone = bnVoicePhone;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.hgvColor = hgvColor;
    this.hgvSize = hgvSize;
    this.icMinus = icMinus;
    this.icPlus = icPlus;
    this.imageBnVoiceName = imageBnVoiceName;
    this.imageBnVoicePhone = imageBnVoicePhone;
    this.llQuantity = llQuantity;
    this.proBar = proBar;
    this.rlContainer = rlContainer;
    this.rlQuantity = rlQuantity;
    this.tvColorTitle = tvColorTitle;
    this.tvConfirm = tvConfirm;
    this.tvQuantity = tvQuantity;
    this.tvQuantityTitle = tvQuantityTitle;
    this.tvSizeTitle = tvSizeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickpayBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickpayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // leaving attachment to the next step. Calling with attachToParent true and a null parent
    // reaches parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_quickpay_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup fails, root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere. The tree's root
   * must itself be a RelativeLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentQuickpayBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, and the code after the block uses it for the message. For example, if only edt_name
    // is absent, the five lookups before it succeed, id is R.id.edt_name at the break, and the
    // message ends with that ID's resource name.
    missingId: {
      id = R.id.bn_confirm;
      // A null result, meaning no matching view was found below rootView, is the only case that
      // breaks out. A view of a different class under the same ID instead fails the assignment to
      // the typed local with ClassCastException.
      RelativeLayout bnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bnConfirm == null) {
        break missingId;
      }

      id = R.id.bn_voice_name;
      RelativeLayout bnVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (bnVoiceName == null) {
        break missingId;
      }

      id = R.id.bn_voice_phone;
      RelativeLayout bnVoicePhone = ViewBindings.findChildViewById(rootView, id);
      if (bnVoicePhone == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      RelativeLayout btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      RelativeLayout btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.edt_name;
      SfEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      SfEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.hgv_color;
      HorizontalGridView hgvColor = ViewBindings.findChildViewById(rootView, id);
      if (hgvColor == null) {
        break missingId;
      }

      id = R.id.hgv_size;
      HorizontalGridView hgvSize = ViewBindings.findChildViewById(rootView, id);
      if (hgvSize == null) {
        break missingId;
      }

      id = R.id.icMinus;
      ImageView icMinus = ViewBindings.findChildViewById(rootView, id);
      if (icMinus == null) {
        break missingId;
      }

      id = R.id.icPlus;
      ImageView icPlus = ViewBindings.findChildViewById(rootView, id);
      if (icPlus == null) {
        break missingId;
      }

      id = R.id.image_bn_voice_name;
      ImageView imageBnVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (imageBnVoiceName == null) {
        break missingId;
      }

      id = R.id.image_bn_voice_phone;
      ImageView imageBnVoicePhone = ViewBindings.findChildViewById(rootView, id);
      if (imageBnVoicePhone == null) {
        break missingId;
      }

      id = R.id.llQuantity;
      RelativeLayout llQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.proBar;
      ProgressBar proBar = ViewBindings.findChildViewById(rootView, id);
      if (proBar == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_quantity;
      LinearLayout rlQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rlQuantity == null) {
        break missingId;
      }

      id = R.id.tv_color_title;
      SfTextView tvColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      SfTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      SfTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantityTitle;
      SfTextView tvQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tv_size_title;
      SfTextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. Several arguments share a type, so the order
      // must match the constructor's parameter list exactly; a swap would still compile.
      return new FragmentQuickpayBannerBinding((RelativeLayout) rootView, bnConfirm, bnVoiceName,
          bnVoicePhone, btnMinus, btnPlus, edtName, edtPhone, hgvColor, hgvSize, icMinus, icPlus,
          imageBnVoiceName, imageBnVoicePhone, llQuantity, proBar, rlContainer, rlQuantity,
          tvColorTitle, tvConfirm, tvQuantity, tvQuantityTitle, tvSizeTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind declare no throws clause; it aborts binding without returning
    // any object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

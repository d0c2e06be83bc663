/*
 * Gives typed references to the 21 required child views of R.layout.account_fragment_user_infor,
 * plus its root ConstraintLayout. The inflate overloads produce the tree and pass its root to
 * bind. bind looks up each child in a fixed order, wraps the loading view in a ViewLoadingBinding
 * and passes everything to the constructor. Most fields are TextViews, so the order of the
 * constructor's arguments is what ties each field to the right view. A missing child aborts bind
 * with a NullPointerException naming its id, so a returned instance has every field set.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class AccountFragmentUserInforBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested container found by its own id, distinct from rootView; it is the first child bind
   * looks up.
   */
  @NonNull
  public final ConstraintLayout cardInfo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivMenuIcon;

  /**
   * A nested binding over the included loading views rather than a raw View.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvContractInfo;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceIdInfo;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailInfo;

  /**
   * Looked up like the others, so the layout must contain it even if it is not shown.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdInfo;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvModelInfo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneInfo;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameInfo;

  @NonNull
  public final IVerticalGridView vgvMenu;

  /**
   * Sixteen of the parameters are TextView, so swapping two arguments in a call still compiles but
   * binds fields to the wrong views; bind passes them in declaration order.
   */
  public AccountFragmentUserInforBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardInfo, @NonNull Guideline guideline,
      @NonNull ImageView ivMenuIcon, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvContract, @NonNull TextView tvContractInfo,
      @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceIdInfo, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailInfo, @NonNull TextView tvError, @NonNull TextView tvHeader,
      @NonNull TextView tvId, @NonNull TextView tvIdInfo, @NonNull TextView tvModel,
      @NonNull TextView tvModelInfo, @NonNull TextView tvPhone, @NonNull TextView tvPhoneInfo,
      @NonNull TextView tvUsername, @NonNull TextView tvUsernameInfo,
      @NonNull IVerticalGridView vgvMenu) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.guideline = guideline;
    this.ivMenuIcon = ivMenuIcon;
    this.pbLoading = pbLoading;
    this.tvContract = tvContract;
    this.tvContractInfo = tvContractInfo;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIdInfo = tvDeviceIdInfo;
    this.tvEmail = tvEmail;
    this.tvEmailInfo = tvEmailInfo;
    this.tvError = tvError;
    this.tvHeader = tvHeader;
    this.tvId = tvId;
    this.tvIdInfo = tvIdInfo;
    this.tvModel = tvModel;
    this.tvModelInfo = tvModelInfo;
    this.tvPhone = tvPhone;
    this.tvPhoneInfo = tvPhoneInfo;
    this.tvUsername = tvUsername;
    this.tvUsernameInfo = tvUsernameInfo;
    this.vgvMenu = vgvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentUserInforBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentUserInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself for bind; attaching is
    // done separately, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.account_fragment_user_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentUserInforBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup records its id first, so a break reports the first absent view in this order. If
    // tv_email_info is missing, the nine lookups from card_info through tv_email succeed and are
    // discarded, and the exception names tv_email_info. The views after it are not searched, so
    // further missing ones stay unreported until this one is added.
    missingId: {
      id = R.id.card_info;
      // The root's type is checked only at the final cast, so finding this container says nothing
      // about rootView itself.
      ConstraintLayout cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Built only after pb_loading is confirmed present, so ViewLoadingBinding.bind always
      // receives a non-null view.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_contract_info;
      TextView tvContractInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContractInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_id_info;
      TextView tvDeviceIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdInfo == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_info;
      TextView tvEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailInfo == null) {
        break missingId;
      }

      // Unlike the paired lookups around it, tv_error has no matching info view, and it sits
      // between tv_email_info and tv_header in the check order.
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_info;
      TextView tvIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdInfo == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_model_info;
      TextView tvModelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvModelInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_info;
      TextView tvPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneInfo == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_info;
      TextView tvUsernameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameInfo == null) {
        break missingId;
      }

      id = R.id.vgv_menu;
      IVerticalGridView vgvMenu = ViewBindings.findChildViewById(rootView, id);
      if (vgvMenu == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly. The cast
      // requires rootView to be a ConstraintLayout, otherwise it throws ClassCastException after
      // all 21 lookups have succeeded.
      return new AccountFragmentUserInforBinding((ConstraintLayout) rootView, cardInfo, guideline,
          ivMenuIcon, binding_pbLoading, tvContract, tvContractInfo, tvDeviceId, tvDeviceIdInfo,
          tvEmail, tvEmailInfo, tvError, tvHeader, tvId, tvIdInfo, tvModel, tvModelInfo, tvPhone,
          tvPhoneInfo, tvUsername, tvUsernameInfo, vgvMenu);
    }
    // Converts the failing id into its resource name so that the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the account_fragment_user_sub_contract_infor layout, so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind resolves each required child by id, wraps the two included
 * sub-layouts in their own bindings, and passes everything to the constructor. Calling bind
 * directly on a tree that is already inflated gives the same result. All fields are final and set
 * once, so a binding reflects only the tree it was built from.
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

public final class AccountFragmentUserSubContractInforBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardInfo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivMenuIcon;

  /**
   * A nested binding rather than a plain view: bind finds the view under pb_loading and wraps it
   * with ViewLoadingBinding.bind.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNumContract;

  @NonNull
  public final TextView tvNumContractInfo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneInfo;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceInfo;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameInfo;

  /**
   * Also a nested binding, built by ViewGuidelineBackBinding.bind from the view found under
   * v_guideline.
   */
  @NonNull
  public final ViewGuidelineBackBinding vGuideline;

  public AccountFragmentUserSubContractInforBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardInfo, @NonNull Guideline guideline,
      @NonNull ImageView ivMenuIcon, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressInfo, @NonNull TextView tvHeader,
      @NonNull TextView tvNumContract, @NonNull TextView tvNumContractInfo,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneInfo, @NonNull TextView tvService,
      @NonNull TextView tvServiceInfo, @NonNull TextView tvUsername,
      @NonNull TextView tvUsernameInfo, @NonNull ViewGuidelineBackBinding vGuideline) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.guideline = guideline;
    this.ivMenuIcon = ivMenuIcon;
    this.pbLoading = pbLoading;
    this.tvAddress = tvAddress;
    this.tvAddressInfo = tvAddressInfo;
    this.tvHeader = tvHeader;
    this.tvNumContract = tvNumContract;
    this.tvNumContractInfo = tvNumContractInfo;
    this.tvPhone = tvPhone;
    this.tvPhoneInfo = tvPhoneInfo;
    this.tvService = tvService;
    this.tvServiceInfo = tvServiceInfo;
    this.tvUsername = tvUsername;
    this.tvUsernameInfo = tvUsernameInfo;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentUserSubContractInforBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentUserSubContractInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and attaching
    // is done by hand below so that the returned view is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.account_fragment_user_sub_contract_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentUserSubContractInforBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // id is updated before each lookup, so a null result breaks out with id still holding that
    // view's id; for example, if card_info and guideline are found but iv_menu_icon is not, the
    // message names iv_menu_icon and the remaining thirteen lookups are skipped.
    missingId: {
      id = R.id.card_info;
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
      // Any exception thrown by ViewLoadingBinding.bind propagates out of this method before the
      // later ids here are checked.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_num_contract;
      TextView tvNumContract = ViewBindings.findChildViewById(rootView, id);
      if (tvNumContract == null) {
        break missingId;
      }

      id = R.id.tv_num_contract_info;
      TextView tvNumContractInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumContractInfo == null) {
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

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_info;
      TextView tvServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceInfo == null) {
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

      id = R.id.v_guideline;
      View vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }
      // This is the last of the sixteen lookups, so reaching the constructor means every one of
      // them succeeded.
      ViewGuidelineBackBinding binding_vGuideline = ViewGuidelineBackBinding.bind(vGuideline);

      // The root is not type-checked before this cast, so a root that is not a ConstraintLayout
      // throws ClassCastException only after all children have been found.
      return new AccountFragmentUserSubContractInforBinding((ConstraintLayout) rootView, cardInfo,
          guideline, ivMenuIcon, binding_pbLoading, tvAddress, tvAddressInfo, tvHeader,
          tvNumContract, tvNumContractInfo, tvPhone, tvPhoneInfo, tvService, tvServiceInfo,
          tvUsername, tvUsernameInfo, binding_vGuideline);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

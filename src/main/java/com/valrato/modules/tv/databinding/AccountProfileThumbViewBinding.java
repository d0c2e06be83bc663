/*
 * Binds the account_profile_thumb_view layout, which, unlike a standalone screen, is inflated into
 * a parent the caller supplies, and that parent then serves as the root. It exposes one card view
 * and three image views found beneath that parent. bind fails with a NullPointerException naming
 * the first id it cannot find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class AccountProfileThumbViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivKid;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivThumb;

  public AccountProfileThumbViewBinding(@NonNull View rootView, @NonNull ICardView cvThumb,
      @NonNull ImageView ivKid, @NonNull ImageView ivLock, @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivKid = ivKid;
    this.ivLock = ivLock;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountProfileThumbViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no standalone inflate overload, so a parent is mandatory, and a null one is
    // rejected before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind then runs on parent
    // itself and rootView is the caller's view rather than a new one. The parent is not cast, so
    // any View type works.
    inflater.inflate(R.layout.account_profile_thumb_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AccountProfileThumbViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_kid;
      ImageView ivKid = ViewBindings.findChildViewById(rootView, id);
      if (ivKid == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      return new AccountProfileThumbViewBinding(rootView, cvThumb, ivKid, ivLock, ivThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

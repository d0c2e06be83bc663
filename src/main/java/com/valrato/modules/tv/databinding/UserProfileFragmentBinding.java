/*
 * Collects the RelativeLayout root of user_profile_fragment and its three required children,
 * hgv_user_profiles, pb_loading and tv_header, into one object of final fields. inflate creates
 * the layout and delegates to bind; bind can also wrap a view that was inflated elsewhere.
 * Children are looked up in a fixed order, and the first missing one aborts with a
 * NullPointerException naming its id, so a returned binding never holds a null field.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class UserProfileFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final IHorizontalGridView hgvUserProfiles;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvHeader;

  public UserProfileFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull IHorizontalGridView hgvUserProfiles, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvHeader) {
    this.root = rootView;
    this.hgvUserProfiles = hgvUserProfiles;
    this.pbLoading = pbLoading;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so it returns the layout root and not the parent; the
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.user_profile_fragment, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair true with a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The breaks inside this block skip the constructor call and fall through to the error path
    // with id set to the missing child.
    missingId: {
      id = R.id.hgv_user_profiles;
      IHorizontalGridView hgvUserProfiles = ViewBindings.findChildViewById(rootView, id);
      if (hgvUserProfiles == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The loading child is wrapped in a ViewLoadingBinding, and that binding, not the raw view,
      // goes into the field.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new UserProfileFragmentBinding((RelativeLayout) rootView, hgvUserProfiles,
          binding_pbLoading, tvHeader);
    }
    // The id left by the last break is resolved to its resource name, so the message shows which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

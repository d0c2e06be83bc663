/*
 * Binds a settings-menu preview layout that is inflated straight into a caller-supplied container,
 * exposing its card, icon, content container and two text views. inflate adds the layout into
 * parent and then binds parent itself, so rootView is the caller's container. bind resolves each
 * child by ID in a fixed order and fails with the resource name of the first one it cannot find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class SettingMenuPreviewS2ViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ICardView cvIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public SettingMenuPreviewS2ViewBinding(@NonNull View rootView, @NonNull ICardView cvIcon,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llContent, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuPreviewS2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why parent must
    // be non-null and why the lookups run on parent.
    inflater.inflate(R.layout.setting_menu_preview_s2_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingMenuPreviewS2ViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out leaves id at the first missing
    // view; if cv_icon is found but iv_icon is not, the exception names iv_icon and the later IDs
    // are never checked.
    missingId: {
      id = R.id.cv_icon;
      ICardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SettingMenuPreviewS2ViewBinding(rootView, cvIcon, ivIcon, llContent, tvSubTitle,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the empty-data row for the settings menu and keeps a typed reference to its message
 * text view. bind finds that single child by id and throws with the resource name if it is absent,
 * so a returned instance always has tvMessage set.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SettingMenuDataEmptyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMessage;

  public SettingMenuDataEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessage) {
    this.root = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingMenuDataEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuDataEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.setting_menu_data_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuDataEmptyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so the failure path below can report which view was
    // missing.
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new SettingMenuDataEmptyItemBinding((LinearLayout) rootView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a search screen layout made of a ConstraintLayout root, a voice ImageButton and a search
 * TextView. Both inflate overloads inflate unattached, optionally add the view to the parent, and
 * pass it to bind. bind requires bt_voice and then tv_search, and throws NullPointerException with
 * the resource name of the first one that is absent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class GoogleSearchFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton btVoice;

  @NonNull
  public final TextView tvSearch;

  public GoogleSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btVoice, @NonNull TextView tvSearch) {
    this.root = rootView;
    this.btVoice = btVoice;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoogleSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false makes inflate return the ConstraintLayout itself. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.google_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleSearchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds whichever of the two ids was not found; bt_voice is checked first.
    missingId: {
      id = R.id.bt_voice;
      ImageButton btVoice = ViewBindings.findChildViewById(rootView, id);
      if (btVoice == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new GoogleSearchFragmentBinding((ConstraintLayout) rootView, btVoice, tvSearch);
    }
    // getResourceName converts the failing id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

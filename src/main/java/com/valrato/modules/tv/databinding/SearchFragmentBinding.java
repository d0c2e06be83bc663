/*
 * Binds the search_fragment layout, a constraint-layout root containing a barrier, a voice image
 * button, an IKeyboard, a search text view, a bottom shadow view and three IVerticalGridView
 * instances. inflate builds the root and forwards it to bind. bind looks up all eight children by
 * ID and either returns a binding with every field filled or throws naming the first missing ID.
 * The binding keeps only these final references, and getRoot returns the same root that bind
 * received.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final Barrier bResult;
  @NonNull
  public final ImageButton btVoice;
  @NonNull
  public final IKeyboard kbv;
  @NonNull
  public final TextView tvSearch;
  @NonNull
  public final View vShadowBottom;
  @NonNull
  public final IVerticalGridView vgvSearch;
  @NonNull
  public final IVerticalGridView vgvSearchTop;
  @NonNull
  public final IVerticalGridView vgvSuggest;

  public SearchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bResult,
      @NonNull ImageButton btVoice, @NonNull IKeyboard kbv, @NonNull TextView tvSearch,
      @NonNull View vShadowBottom, @NonNull IVerticalGridView vgvSearch,
      @NonNull IVerticalGridView vgvSearchTop, @NonNull IVerticalGridView vgvSuggest) {
    this.rootView = rootView;
    this.bResult = bResult;
    this.btVoice = btVoice;
    this.kbv = kbv;
    this.tvSearch = tvSearch;
    this.vShadowBottom = vShadowBottom;
    this.vgvSearch = vgvSearch;
    this.vgvSearchTop = vgvSearchTop;
    this.vgvSuggest = vgvSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root and not
    // parent. Attaching is done below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path with id still set
    // to the ID that was not found. For example, if every view through tv_search exists but
    // v_shadow_bottom does not, the message ends in id/v_shadow_bottom.
    missingId: {
      id = R.id.b_result;
      Barrier bResult = ViewBindings.findChildViewById(rootView, id);
      if (bResult == null) {
        break missingId;
      }

      id = R.id.bt_voice;
      ImageButton btVoice = ViewBindings.findChildViewById(rootView, id);
      if (btVoice == null) {
        break missingId;
      }

      id = R.id.kbv;
      // The lookup result is cast to the declared type, so a view with ID kbv that is not an
      // IKeyboard raises ClassCastException here rather than the missing-view exception.
      IKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_shadow_bottom;
      View vShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (vShadowBottom == null) {
        break missingId;
      }

      id = R.id.vgv_search;
      IVerticalGridView vgvSearch = ViewBindings.findChildViewById(rootView, id);
      if (vgvSearch == null) {
        break missingId;
      }

      id = R.id.vgv_search_top;
      IVerticalGridView vgvSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (vgvSearchTop == null) {
        break missingId;
      }

      id = R.id.vgv_suggest;
      IVerticalGridView vgvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (vgvSuggest == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another class throws
      // ClassCastException even after all children were found.
      return new SearchFragmentBinding((ConstraintLayout) rootView, bResult, btVoice, kbv,
          tvSearch, vShadowBottom, vgvSearch, vgvSearchTop, vgvSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

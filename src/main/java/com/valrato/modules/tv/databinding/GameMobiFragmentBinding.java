/*
 * Gives typed access to a loading area and a WebView inside a ConstraintLayout root. The inflate
 * methods create the tree, and bind resolves the two children by id in order. An absent child ends
 * binding with a NullPointerException carrying that child's resource name, so a returned binding
 * always has both fields set.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class GameMobiFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  /**
   * The binding just keeps this reference; settings and content loading are left to the caller.
   */
  @NonNull
  public final WebView wvContent;

  public GameMobiFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingBinding pbLoading, @NonNull WebView wvContent) {
    this.root = rootView;
    this.pbLoading = pbLoading;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameMobiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMobiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only lends layout params; adding happens below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.game_mobi_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMobiFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup first records its id, so leaving the block early keeps the id of the view not
    // found.
    missingId: {
      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested binding is made before wv_content is searched, so an exception here skips that
      // search.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new GameMobiFragmentBinding((ConstraintLayout) rootView, binding_pbLoading, wvContent);
    }
    // Example: with pb_loading absent, the break happens on the first lookup, and the message
    // names pb_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

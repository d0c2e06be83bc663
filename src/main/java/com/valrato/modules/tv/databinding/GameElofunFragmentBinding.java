/*
 * Binds a screen made of an included loading layout and a WebView under a ConstraintLayout root.
 * inflate builds the view tree and passes it to bind. bind looks up pb_loading, then wv_content,
 * and throws an exception naming the first one not found; on success both are exposed as final
 * fields.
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

public final class GameElofunFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  /**
   * Only the reference is held; nothing in this binding configures the WebView.
   */
  @NonNull
  public final WebView wvContent;

  public GameElofunFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static GameElofunFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameElofunFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when requested; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.game_elofun_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameElofunFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Storing each id before its lookup lets the code after this block report exactly which child
    // was absent.
    missingId: {
      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so a failure here prevents the WebView lookup.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new GameElofunFragmentBinding((ConstraintLayout) rootView, binding_pbLoading,
          wvContent);
    }
    // Example: if only wv_content is absent, pb_loading is found and bound first, then the message
    // names wv_content's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

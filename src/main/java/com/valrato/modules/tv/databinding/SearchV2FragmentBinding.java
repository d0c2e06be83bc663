/*
 * Holds typed references to the id-bearing views of the search_v2_fragment layout, so callers
 * never look them up themselves. Both inflate overloads build the view tree and pass it to bind,
 * and bind can also be called on a tree inflated elsewhere. bind resolves each required view in a
 * fixed order, then either builds the object through the constructor or throws an exception naming
 * the first id it could not find. Once built, the object exposes only final fields and its root,
 * and keeps no other state.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.InfiniteCircularProgressBar;
import com.valrato.modules.ui.tv.IVerticalGridView;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class SearchV2FragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btScrollToFirst;

  @NonNull
  public final ImageView btVoice;

  @NonNull
  public final ImageView btVoiceBackgroundAnimationListening;

  @NonNull
  public final InfiniteCircularProgressBar btVoiceBackgroundAnimationSearching;

  @NonNull
  public final FrameLayout flVoice;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final IKeyboard kbv;

  /**
   * This is a nested binding for an included layout rather than a plain view, so the loading views
   * are reached through its own fields.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vNextFocusKeyboard;

  @NonNull
  public final IVerticalGridView vgvItem;

  @NonNull
  public final IVerticalGridView vgvSuggest;

  /**
   * Both ViewStub fields are final and keep pointing at the stub objects, so after a stub inflates
   * and leaves the hierarchy they refer to views no longer in the tree.
   */
  @NonNull
  public final ViewStub vsTextGuide;

  @NonNull
  public final ViewStub vtVoiceSearchNotification;

  public SearchV2FragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btScrollToFirst,
      @NonNull ImageView btVoice, @NonNull ImageView btVoiceBackgroundAnimationListening,
      @NonNull InfiniteCircularProgressBar btVoiceBackgroundAnimationSearching,
      @NonNull FrameLayout flVoice, @NonNull Guideline glEnd, @NonNull IKeyboard kbv,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError, @NonNull TextView tvSearch,
      @NonNull View vNextFocusKeyboard, @NonNull IVerticalGridView vgvItem,
      @NonNull IVerticalGridView vgvSuggest, @NonNull ViewStub vsTextGuide,
      @NonNull ViewStub vtVoiceSearchNotification) {
    this.rootView = rootView;
    this.btScrollToFirst = btScrollToFirst;
    this.btVoice = btVoice;
    this.btVoiceBackgroundAnimationListening = btVoiceBackgroundAnimationListening;
    this.btVoiceBackgroundAnimationSearching = btVoiceBackgroundAnimationSearching;
    this.flVoice = flVoice;
    this.glEnd = glEnd;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvSearch = tvSearch;
    this.vNextFocusKeyboard = vNextFocusKeyboard;
    this.vgvItem = vgvItem;
    this.vgvSuggest = vgvSuggest;
    this.vsTextGuide = vsTextGuide;
    this.vtVoiceSearchNotification = vtVoiceSearchNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while forcing attachToRoot to false lets LayoutInflater build LayoutParams for
    // parent's type without adding the view; addView does the attaching. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.search_v2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if bind throws, the root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static SearchV2FragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // failed lookup, which the message below needs.
    int id;
    // Each step sets id and then looks the view up under rootView. A null result breaks out and
    // skips all later lookups, so only the first missing id in this order is reported. For
    // example, if only bt_voice is absent, bt_scroll_to_first is found, id stays R.id.bt_voice,
    // and the exception names it.
    missingId: {
      id = R.id.bt_scroll_to_first;
      Button btScrollToFirst = ViewBindings.findChildViewById(rootView, id);
      if (btScrollToFirst == null) {
        break missingId;
      }

      id = R.id.bt_voice;
      ImageView btVoice = ViewBindings.findChildViewById(rootView, id);
      if (btVoice == null) {
        break missingId;
      }

      id = R.id.bt_voice_background_animation_listening;
      ImageView btVoiceBackgroundAnimationListening = ViewBindings.findChildViewById(rootView, id);
      if (btVoiceBackgroundAnimationListening == null) {
        break missingId;
      }

      id = R.id.bt_voice_background_animation_searching;
      InfiniteCircularProgressBar btVoiceBackgroundAnimationSearching = ViewBindings.findChildViewById(rootView, id);
      if (btVoiceBackgroundAnimationSearching == null) {
        break missingId;
      }

      id = R.id.fl_voice;
      FrameLayout flVoice = ViewBindings.findChildViewById(rootView, id);
      if (flVoice == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.kbv;
      IKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The included view is handed to ViewLoadingBinding.bind, and the resulting nested binding
      // is what the pbLoading field holds.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_next_focus_keyboard;
      View vNextFocusKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (vNextFocusKeyboard == null) {
        break missingId;
      }

      id = R.id.vgv_item;
      IVerticalGridView vgvItem = ViewBindings.findChildViewById(rootView, id);
      if (vgvItem == null) {
        break missingId;
      }

      id = R.id.vgv_suggest;
      IVerticalGridView vgvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (vgvSuggest == null) {
        break missingId;
      }

      id = R.id.vs_text_guide;
      ViewStub vsTextGuide = ViewBindings.findChildViewById(rootView, id);
      if (vsTextGuide == null) {
        break missingId;
      }

      id = R.id.vt_voice_search_notification;
      ViewStub vtVoiceSearchNotification = ViewBindings.findChildViewById(rootView, id);
      if (vtVoiceSearchNotification == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException, not the missing-id exception.
      return new SearchV2FragmentBinding((ConstraintLayout) rootView, btScrollToFirst, btVoice,
          btVoiceBackgroundAnimationListening, btVoiceBackgroundAnimationSearching, flVoice,
          glEnd, kbv, binding_pbLoading, tvError, tvSearch, vNextFocusKeyboard, vgvItem, vgvSuggest,
          vsTextGuide, vtVoiceSearchNotification);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the input-user-name fragment layout: a ConstraintLayout root holding a start button,
 * content container, IEditText field, background image, IKeyboard, a loading include, and three
 * text views. inflate builds the layout detached from any parent, optionally adds it to one, and
 * binds the new root. bind looks up the nine children by ID in a fixed order. The loading child is
 * wrapped in its own ViewLoadingBinding rather than stored as a raw view. The first missing child
 * stops the lookup and raises a NullPointerException naming its ID, and the root is cast to
 * ConstraintLayout only after every lookup succeeds.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IEditText;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class GamePlayOrShareInputUserNameFragmentBinding implements ViewBinding {
  /**
   * The ConstraintLayout the layout was inflated as; getRoot returns it with that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btStart;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final IEditText etInputName;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final IKeyboard kbv;

  /**
   * Stores a nested binding built from the pb_loading child, so the loading views inside it are
   * reached through this object instead of through this class.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns all ten references with no checks; bind is the path that verifies each child exists
   * first.
   */
  public GamePlayOrShareInputUserNameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btStart, @NonNull ConstraintLayout clContent,
      @NonNull IEditText etInputName, @NonNull ImageView ivBackground, @NonNull IKeyboard kbv,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.clContent = clContent;
    this.etInputName = etInputName;
    this.ivBackground = ivBackground;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareInputUserNameFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id holds the last ID tried, which is the first one not found. For example, if
    // bt_start through iv_background are found but kbv is missing, the exception names kbv and the
    // later lookups never run.
    missingId: {
      id = R.id.bt_start;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.et_input_name;
      IEditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.kbv;
      IKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Found as a plain View because its binding class, not a single widget type, describes what
      // it contains.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested bind runs only after pb_loading was found, so it never receives null; its own
      // lookups happen before tv_error is searched for.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException even after all nine children were found.
      return new GamePlayOrShareInputUserNameFragmentBinding((ConstraintLayout) rootView, btStart,
          clContent, etInputName, ivBackground, kbv, binding_pbLoading, tvError, tvMessage,
          tvTitle);
    }
    // Only on failure is the numeric ID resolved to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GamePlayOrShareInputUserNameFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareInputUserNameFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params; attaching is left
    // to the flag check below.
    View root = inflater.inflate(R.layout.game_play_or_share_input_user_name_fragment, parent, false);
    // Setting attachToParent to true with a null parent fails at addView, so callers that attach
    // must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the newly inflated root, not parent, so the lookups stay within this layout
    // even when it was added to a larger container.
    return bind(root);
  }
}

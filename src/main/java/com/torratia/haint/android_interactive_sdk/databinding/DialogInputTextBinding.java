/*
 * Wraps the dialog_input_text layout in typed fields: a header, an info label, an input field with
 * its error label, a keyboard view and a positive button. inflate builds the view tree and hands
 * it to bind. bind looks up the seven required children in a fixed order and stops at the first
 * missing one. It throws a NullPointerException naming that view, so a successful bind yields no
 * null fields.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayEditText;
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayKeyboard;

public final class DialogInputTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ConstraintLayout clInputText;

  @NonNull
  public final FPlayEditText edtInputValue;

  @NonNull
  public final FPlayKeyboard kbv;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvInfor;

  /**
   * Private, so callers must go through inflate or bind, which check each view before
   * construction.
   */
  private DialogInputTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPositive,
      @NonNull ConstraintLayout clInputText, @NonNull FPlayEditText edtInputValue,
      @NonNull FPlayKeyboard kbv, @NonNull TextView tvError, @NonNull TextView tvHeader,
      @NonNull TextView tvInfor) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.clInputText = clInputText;
    this.edtInputValue = edtInputValue;
    this.kbv = kbv;
    this.tvError = tvError;
    this.tvHeader = tvHeader;
    this.tvInfor = tvInfor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater is told not to attach so that the step
    // below controls it.
    View root = inflater.inflate(R.layout.dialog_input_text, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so on break it names the view that failed. If
    // btn_positive is missing, nothing after it is looked up.
    missingId: {
      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cl_input_text;
      ConstraintLayout clInputText = ViewBindings.findChildViewById(rootView, id);
      if (clInputText == null) {
        break missingId;
      }

      id = R.id.edt_input_value;
      FPlayEditText edtInputValue = ViewBindings.findChildViewById(rootView, id);
      if (edtInputValue == null) {
        break missingId;
      }

      // Searched only within this rootView, so the same id in another layout does not clash.
      id = R.id.kbv;
      FPlayKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_infor;
      TextView tvInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvInfor == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after all lookups succeed.
      return new DialogInputTextBinding((ConstraintLayout) rootView, btnPositive, clInputText,
          edtInputValue, kbv, tvError, tvHeader, tvInfor);
    }
    // Only reached by break, so id is the first absent view in the order above, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

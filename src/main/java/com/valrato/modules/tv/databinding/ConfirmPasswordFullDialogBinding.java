/*
 * Inflates or wraps the confirm_password_full_dialog layout and holds typed references to its
 * continue and forgot-password buttons, the IEditText input, the IKeyboard view, a nested
 * ViewLoadingBinding and three text views. It mirrors ConfirmPasswordDialogBinding but neither
 * looks up nor stores a guideline. inflate inflates detached, attaches on request and calls bind,
 * which resolves eight children in order and either constructs the binding or throws
 * NullPointerException naming the first missing id. All fields are final.
 */
package com.valrato.modules.tv.databinding;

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

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IEditText;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class ConfirmPasswordFullDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button btContinue;
    @NonNull
    public final Button btForgetPassword;
    @NonNull
    public final IEditText etInput;
    @NonNull
    public final IKeyboard kbv;
    /**
     * Wraps the pb_loading child through ViewLoadingBinding.bind; the raw view is not kept.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvInfor;
    @NonNull
    public final TextView tvTitleInputPassword;

    @NonNull
    public static ConfirmPasswordFullDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent the returned root is detached and carries no parent layout params.
        return ConfirmPasswordFullDialogBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Assigns each argument as given; bind is what ensures they are non-null and from this layout.
     */
    public ConfirmPasswordFullDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btContinue,
                                             @NonNull Button btForgetPassword, @NonNull IEditText etInput,
                                             @NonNull IKeyboard kbv, @NonNull ViewLoadingBinding pbLoading,
                                             @NonNull TextView tvError, @NonNull TextView tvInfor,
                                             @NonNull TextView tvTitleInputPassword) {
        this.root = rootView;
        this.btContinue = btContinue;
        this.btForgetPassword = btForgetPassword;
        this.etInput = etInput;
        this.kbv = kbv;
        this.pbLoading = pbLoading;
        this.tvError = tvError;
        this.tvInfor = tvInfor;
        this.tvTitleInputPassword = tvTitleInputPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ConfirmPasswordFullDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the exception reports the exact id that was not found.
        int viewId;
        viewId = R.id.bt_continue;
        Button btContinue = (Button) ViewBindings.findChildViewById(rootView, viewId);
        if (btContinue != null) {
            viewId = R.id.bt_forget_password;
            Button btForgetPassword = (Button) ViewBindings.findChildViewById(rootView, viewId);
            if (btForgetPassword != null) {
                viewId = R.id.et_input;
                IEditText etInput = (IEditText) ViewBindings.findChildViewById(rootView, viewId);
                if (etInput != null) {
                    viewId = R.id.kbv;
                    IKeyboard kbv = (IKeyboard) ViewBindings.findChildViewById(rootView, viewId);
                    if (kbv != null) {
                        viewId = R.id.pb_loading;
                        // Kept as a plain View since it is only handed to ViewLoadingBinding.bind.
                        View pbLoading = ViewBindings.findChildViewById(rootView, viewId);
                        if (pbLoading != null) {
                            // Called before tv_error is looked up, so an exception thrown here
                            // ends bind before the text views are checked.
                            ViewLoadingBinding viewLoadingBinding = ViewLoadingBinding.bind(pbLoading);
                            viewId = R.id.tv_error;
                            TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (tvError != null) {
                                viewId = R.id.tv_infor;
                                TextView tvInfor = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (tvInfor != null) {
                                    viewId = R.id.tv_title_input_password;
                                    TextView tvTitleInputPassword = (TextView) ViewBindings.findChildViewById(rootView,
                                            viewId);
                                    if (tvTitleInputPassword != null) {
                                        // Reached only after all eight children resolve; the root
                                        // must be a ConstraintLayout or this cast throws
                                        // ClassCastException.
                                        return new ConfirmPasswordFullDialogBinding((ConstraintLayout) rootView,
                                                btContinue, btForgetPassword, etInput, kbv, viewLoadingBinding, tvError,
                                                tvInfor, tvTitleInputPassword);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // e.g. if et_input is missing, viewId is still R.id.et_input when control falls through to
        // here, and the message names it.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }

    @NonNull
    public static ConfirmPasswordFullDialogBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                           @Nullable ViewGroup viewGroup, boolean isAttachedToParent) {
        // attachToRoot is false, so the parent only contributes layout params.
        View rootView = layoutInflater.inflate(R.layout.confirm_password_full_dialog, viewGroup, false);
        // Needs a non-null viewGroup whenever isAttachedToParent is true.
        if (isAttachedToParent) viewGroup.addView(rootView);
        return ConfirmPasswordFullDialogBinding.bind(rootView);
    }

}

/*
 * Inflates or wraps the confirm_password_dialog layout and gives typed access to its continue and
 * forgot-password buttons, the IEditText input, a Guideline, the IKeyboard view, a nested
 * ViewLoadingBinding and three text views. inflate inflates the root without attaching, attaches
 * it only when asked, and calls bind. bind looks up nine children one after another and builds the
 * binding only when all are present; otherwise it throws NullPointerException naming the first
 * missing id. pb_loading is turned into a ViewLoadingBinding inside bind, and every resulting
 * field is final.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IEditText;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class ConfirmPasswordDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button btContinue;
    @NonNull
    public final Button btForgetPassword;
    @NonNull
    public final IEditText etInput;
    /**
     * A ConstraintLayout positioning helper; gl_top must still exist in the layout, or bind throws
     * even though the dialog's visible content is intact.
     */
    @NonNull
    public final Guideline glTop;
    @NonNull
    public final IKeyboard kbv;
    /**
     * Nested binding built from the pb_loading child by ViewLoadingBinding.bind.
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
    public static ConfirmPasswordDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and false, so the root is detached and has no parent layout
        // params.
        return ConfirmPasswordDialogBinding.inflate(layoutInflater, null, false);
    }

    /**
     * No null checks are made here; callers that skip bind must supply valid views themselves.
     */
    public ConfirmPasswordDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btContinue,
                                         @NonNull Button btForgetPassword, @NonNull IEditText etInput,
                                         @NonNull Guideline glTop, @NonNull IKeyboard kbv,
                                         @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError,
                                         @NonNull TextView tvInfor, @NonNull TextView tvTitleInputPassword) {
        this.root = rootView;
        this.btContinue = btContinue;
        this.btForgetPassword = btForgetPassword;
        this.etInput = etInput;
        this.glTop = glTop;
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
    public static ConfirmPasswordDialogBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up so the throw at the end can name the first
        // missing view.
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
                    viewId = R.id.gl_top;
                    // The cast requires gl_top to be a Guideline; a different view type with that
                    // id throws ClassCastException.
                    Guideline glTop = (Guideline) ViewBindings.findChildViewById(rootView, viewId);
                    if (glTop != null) {
                        viewId = R.id.kbv;
                        IKeyboard kbv = (IKeyboard) ViewBindings.findChildViewById(rootView, viewId);
                        if (kbv != null) {
                            viewId = R.id.pb_loading;
                            // Fetched as a plain View because it is only wrapped by
                            // ViewLoadingBinding.bind on the next step.
                            View pbLoading = ViewBindings.findChildViewById(rootView, viewId);
                            if (pbLoading != null) {
                                // Runs before the text views are resolved, so a failure inside it
                                // prevents tv_error, tv_infor and tv_title_input_password from
                                // being checked.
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
                                            // Reached only when all nine lookups succeeded; e.g.
                                            // with kbv absent the chain stops at its check and the
                                            // throw below names kbv.
                                            return new ConfirmPasswordDialogBinding((ConstraintLayout) rootView,
                                                    btContinue, btForgetPassword, etInput, glTop, kbv,
                                                    viewLoadingBinding, tvError, tvInfor, tvTitleInputPassword);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through every nested if to here, with viewId holding the failing
        // id.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }

    @NonNull
    public static ConfirmPasswordDialogBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                       @Nullable ViewGroup viewGroup, boolean isAttachedToParent) {
        // The parent is used only for layout params because attachToRoot is false.
        View rootView = layoutInflater.inflate(R.layout.confirm_password_dialog, viewGroup, false);
        // viewGroup must be non-null when isAttachedToParent is true since addView is called on
        // it.
        if (isAttachedToParent) viewGroup.addView(rootView);
        return ConfirmPasswordDialogBinding.bind(rootView);
    }

}

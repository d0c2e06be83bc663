/*
 * Inflates or wraps the confirm_otp_dialog_fragment layout and exposes typed references to its two
 * buttons, the IEditText input, the IKeyboard view, a nested ViewLoadingBinding, three text views
 * and a background view. The three-argument inflate inflates detached, optionally attaches, and
 * calls bind; bind resolves nine children in a fixed order and passes them to the constructor,
 * throwing as soon as one is missing. The pb_loading child is not stored as a View but passed
 * through ViewLoadingBinding.bind, so its contents are reached via pbLoading. All fields are final
 * and set once.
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

public final class ConfirmOtpDialogFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button btContinue;
    @NonNull
    public final Button btResendOtp;
    @NonNull
    public final IEditText etOtp;
    @NonNull
    public final IKeyboard kbv;
    /**
     * Holds the binding returned by ViewLoadingBinding.bind for the pb_loading child, not the raw
     * view.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvInfor;
    @NonNull
    public final TextView tvTitleInputOtp;
    /**
     * Typed as plain View because bind retrieves v_background without a cast.
     */
    @NonNull
    public final View vBackground;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ConfirmOtpDialogFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; the final throw reads it, so the message names
        // the first required view that was not found.
        int viewId;
        viewId = R.id.bt_continue;
        Button btContinue = (Button) ViewBindings.findChildViewById(rootView, viewId);
        if (btContinue != null) {
            viewId = R.id.bt_resend_otp;
            Button btResendOtp = (Button) ViewBindings.findChildViewById(rootView, viewId);
            if (btResendOtp != null) {
                viewId = R.id.et_otp;
                IEditText etOtp = (IEditText) ViewBindings.findChildViewById(rootView, viewId);
                if (etOtp != null) {
                    viewId = R.id.kbv;
                    IKeyboard kbv = (IKeyboard) ViewBindings.findChildViewById(rootView, viewId);
                    if (kbv != null) {
                        viewId = R.id.pb_loading;
                        // Left uncast because it is only passed to ViewLoadingBinding.bind rather
                        // than stored.
                        View pbLoading = ViewBindings.findChildViewById(rootView, viewId);
                        if (pbLoading != null) {
                            // The nested binding is created before the remaining lookups, so if
                            // ViewLoadingBinding.bind throws, tv_error and the later ids are never
                            // checked.
                            ViewLoadingBinding viewLoadingBinding = ViewLoadingBinding.bind(pbLoading);
                            viewId = R.id.tv_error;
                            TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (tvError != null) {
                                viewId = R.id.tv_infor;
                                TextView tvInfor = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (tvInfor != null) {
                                    viewId = R.id.tv_title_input_otp;
                                    TextView tvTitleInputOtp = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (tvTitleInputOtp != null) {
                                        viewId = R.id.v_background;
                                        View vBackground = ViewBindings.findChildViewById(rootView, viewId);
                                        if (vBackground != null) {
                                            // Reached only after all nine lookups succeed; e.g. if
                                            // tv_infor is missing the chain stops at its check,
                                            // viewId still holds R.id.tv_infor, and the throw
                                            // below names it.
                                            return new ConfirmOtpDialogFragmentBinding((ConstraintLayout) rootView,
                                                    btContinue, btResendOtp, etOtp, kbv, viewLoadingBinding, tvError,
                                                    tvInfor, tvTitleInputOtp, vBackground);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }

    @NonNull
    public static ConfirmOtpDialogFragmentBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                          @Nullable ViewGroup viewGroup, boolean isAttachedToParent) {
        // attachToRoot stays false; the optional attach on the next line needs a non-null
        // viewGroup.
        View rootView = layoutInflater.inflate(R.layout.confirm_otp_dialog_fragment, viewGroup, false);
        if (isAttachedToParent) viewGroup.addView(rootView);
        return ConfirmOtpDialogFragmentBinding.bind(rootView);
    }

    @NonNull
    public static ConfirmOtpDialogFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Produces a detached root with no parent layout params.
        return ConfirmOtpDialogFragmentBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Assigns the arguments unchecked; only bind guarantees that each came from the inflated
     * layout.
     */
    public ConfirmOtpDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btContinue,
                                    @NonNull Button btResendOtp, @NonNull IEditText etOtp, @NonNull IKeyboard kbv,
                                    @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError,
                                    @NonNull TextView tvInfor, @NonNull TextView tvTitleInputOtp,
                                    @NonNull View vBackground) {
        this.root = rootView;
        this.btContinue = btContinue;
        this.btResendOtp = btResendOtp;
        this.etOtp = etOtp;
        this.kbv = kbv;
        this.pbLoading = pbLoading;
        this.tvError = tvError;
        this.tvInfor = tvInfor;
        this.tvTitleInputOtp = tvTitleInputOtp;
        this.vBackground = vBackground;
    }

}

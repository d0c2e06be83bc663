/*
 * Binds the account_profile_confirm_pin_dialog layout to typed fields: confirm and forgot-pin
 * buttons, four IEditText fields, an IKeyboard view, description, error and header texts, a thumb
 * view, and a nested binding for the included loading layout. inflate builds the view tree and
 * delegates to bind. bind resolves the twelve children in the order the constructor takes them and
 * stops at the first absent one. Every field is final and set once in the constructor, so a
 * binding keeps referring to the same views for its whole life. A failed lookup throws a
 * NullPointerException carrying the resource name of that id.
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
import com.valrato.modules.tv.features.account_profile.view.AccountProfileThumbView;
import com.valrato.modules.ui.tv.IEditText;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class AccountProfileConfirmPinDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button btConfirm;

    @NonNull
    public final Button btForgotPin;

    /**
     * The four IEditText fields come from ids et_password_1 to et_password_4; bind checks them in
     * that order and fails if any one is absent.
     */
    @NonNull
    public final IEditText etPassword1;

    @NonNull
    public final IEditText etPassword2;

    @NonNull
    public final IEditText etPassword3;

    @NonNull
    public final IEditText etPassword4;

    /**
     * findChildViewById returns a generic type, so assigning its result here inserts a cast; a
     * different view class under the id kbv fails with a ClassCastException rather than a null.
     */
    @NonNull
    public final IKeyboard kbv;

    /**
     * Unlike the other fields, this one is a binding object wrapping the included loading layout,
     * not a view.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final AccountProfileThumbView viewThumb;

    public AccountProfileConfirmPinDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btConfirm, @NonNull Button btForgotPin, @NonNull IEditText etPassword1,
            @NonNull IEditText etPassword2, @NonNull IEditText etPassword3,
            @NonNull IEditText etPassword4, @NonNull IKeyboard kbv, @NonNull ViewLoadingBinding pbLoading,
            @NonNull TextView tvDes, @NonNull TextView tvError, @NonNull TextView tvHeader,
            @NonNull AccountProfileThumbView viewThumb) {
        this.root = rootView;
        this.btConfirm = btConfirm;
        this.btForgotPin = btForgotPin;
        this.etPassword1 = etPassword1;
        this.etPassword2 = etPassword2;
        this.etPassword3 = etPassword3;
        this.etPassword4 = etPassword4;
        this.kbv = kbv;
        this.pbLoading = pbLoading;
        this.tvDes = tvDes;
        this.tvError = tvError;
        this.tvHeader = tvHeader;
        this.viewThumb = viewThumb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountProfileConfirmPinDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no container to build params
        // from, so they are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountProfileConfirmPinDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself, which bind needs for the
        // ConstraintLayout cast; attaching is done separately, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.account_profile_confirm_pin_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountProfileConfirmPinDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so a break carries the failing id out of the
        // block. For example, if et_password_3 is missing, the first four lookups succeed, the
        // break leaves id at R.id.et_password_3, and the message names et_password_3.
        missingId: {
            id = R.id.bt_confirm;
            Button btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.bt_forgot_pin;
            Button btForgotPin = ViewBindings.findChildViewById(rootView, id);
            if (btForgotPin == null) {
                break missingId;
            }

            id = R.id.et_password_1;
            IEditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (etPassword1 == null) {
                break missingId;
            }

            id = R.id.et_password_2;
            IEditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
            if (etPassword2 == null) {
                break missingId;
            }

            id = R.id.et_password_3;
            IEditText etPassword3 = ViewBindings.findChildViewById(rootView, id);
            if (etPassword3 == null) {
                break missingId;
            }

            id = R.id.et_password_4;
            IEditText etPassword4 = ViewBindings.findChildViewById(rootView, id);
            if (etPassword4 == null) {
                break missingId;
            }

            id = R.id.kbv;
            IKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
            if (kbv == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            // The included layout's root carries the pb_loading id; it is found as a child here
            // and then wrapped with ViewLoadingBinding.bind before the lookups continue.
            View pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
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

            id = R.id.view_thumb;
            AccountProfileThumbView viewThumb = ViewBindings.findChildViewById(rootView, id);
            if (viewThumb == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; another root
            // type throws a ClassCastException here, after all child lookups have succeeded.
            return new AccountProfileConfirmPinDialogBinding((ConstraintLayout) rootView, btConfirm,
                    btForgotPin, etPassword1, etPassword2, etPassword3, etPassword4, kbv,
                    binding_pbLoading, tvDes, tvError, tvHeader, viewThumb);
        }
        // getResourceName maps the numeric id to its full resource name, so the exception text
        // identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

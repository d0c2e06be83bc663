/*
 * Gives typed access to the views of the account_fragment_promotion layout. The inflate methods
 * inflate it and pass the root to bind; bind can also be called directly on a root inflated
 * elsewhere. bind finds seven required children in a fixed order and returns a holder of final
 * fields, with two of them, pb_loading and v_guideline, wrapped in their own nested bindings. The
 * first missing id aborts with a NullPointerException naming it.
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

public final class AccountFragmentPromotionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button btnActive;

    @NonNull
    public final IEditText edtPromotionCode;

    @NonNull
    public final IKeyboard kbv;

    /**
     * A nested binding for the pb_loading include rather than the bare view.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvInfor;

    /**
     * Also a nested binding: the view found under v_guideline is handed to
     * ViewGuidelineBackBinding.bind.
     */
    @NonNull
    public final ViewGuidelineBackBinding vGuideline;

    /**
     * Stores the given references unchecked; bind is the only caller shown, and it supplies them
     * in this order.
     */
    public AccountFragmentPromotionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnActive, @NonNull IEditText edtPromotionCode, @NonNull IKeyboard kbv,
            @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvHeader,
            @NonNull TextView tvInfor, @NonNull ViewGuidelineBackBinding vGuideline) {
        this.root = rootView;
        this.btnActive = btnActive;
        this.edtPromotionCode = edtPromotionCode;
        this.kbv = kbv;
        this.pbLoading = pbLoading;
        this.tvHeader = tvHeader;
        this.tvInfor = tvInfor;
        this.vGuideline = vGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountFragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the root is then added with addView.
     */
    @NonNull
    public static AccountFragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself, not parent, so bind can cast
        // it; parent still supplies layout params.
        View root = inflater.inflate(R.layout.account_fragment_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountFragmentPromotionBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id for the error message.
        int id;
        // Example: if kbv is missing, btn_active and edt_promotion_code are found, id is left as
        // R.id.kbv, and control skips the return.
        missingId: {
            id = R.id.btn_active;
            Button btnActive = ViewBindings.findChildViewById(rootView, id);
            if (btnActive == null) {
                break missingId;
            }

            id = R.id.edt_promotion_code;
            IEditText edtPromotionCode = ViewBindings.findChildViewById(rootView, id);
            if (edtPromotionCode == null) {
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
            // Wrapping happens right after the lookup, so a later missing id discards this nested
            // binding.
            ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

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

            id = R.id.v_guideline;
            View vGuideline = ViewBindings.findChildViewById(rootView, id);
            if (vGuideline == null) {
                break missingId;
            }
            // Like pb_loading, the found view is wrapped before the binding is built, so the field
            // never holds the raw view.
            ViewGuidelineBackBinding binding_vGuideline = ViewGuidelineBackBinding.bind(vGuideline);

            // The root is cast without a check; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new AccountFragmentPromotionBinding((ConstraintLayout) rootView, btnActive, edtPromotionCode, kbv,
                    binding_pbLoading, tvHeader, tvInfor, binding_vGuideline);
        }
        // Resolves the failing numeric id to its resource name so the exception message identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

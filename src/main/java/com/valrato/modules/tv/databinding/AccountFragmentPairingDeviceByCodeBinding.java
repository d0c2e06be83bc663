/*
 * Gives typed access to the views of the account_fragment_pairing_device_by_code layout. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated root straight to bind. bind looks up all sixteen required children by
 * id in a fixed order and builds the holder whose final fields the screen code reads. The
 * pb_loading include is wrapped in its own ViewLoadingBinding. A missing view stops the lookups
 * and raises a NullPointerException naming that id.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class AccountFragmentPairingDeviceByCodeBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept as the ConstraintLayout that bind casts it to; getRoot
     * returns this same instance.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final IVerticalGridView hgvConnectedCode;

    @NonNull
    public final ImageView ivCastOption;

    @NonNull
    public final ImageView ivTivi;

    /**
     * Holds a binding for the included pb_loading layout instead of a plain view, so callers go
     * through that nested binding to reach the included views.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;

    @NonNull
    public final TextView tvDes1;

    @NonNull
    public final TextView tvDes2;

    @NonNull
    public final TextView tvDes3;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvHeader2;

    @NonNull
    public final TextView tvTextOr;

    @NonNull
    public final TextView tvTitleQrCode;

    @NonNull
    public final View vLineOrLeft;

    @NonNull
    public final View vLineOrRight;

    @NonNull
    public final View vStart;

    @NonNull
    public final WebView wvQrCode;

    public AccountFragmentPairingDeviceByCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull IVerticalGridView hgvConnectedCode,
            @NonNull ImageView ivCastOption, @NonNull ImageView ivTivi,
            @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvDes1,
            @NonNull TextView tvDes2, @NonNull TextView tvDes3, @NonNull TextView tvHeader,
            @NonNull TextView tvHeader2, @NonNull TextView tvTextOr,
            @NonNull TextView tvTitleQrCode, @NonNull View vLineOrLeft,
            @NonNull View vLineOrRight, @NonNull View vStart, @NonNull WebView wvQrCode) {
        this.root = rootView;
        this.guideline = guideline;
        this.hgvConnectedCode = hgvConnectedCode;
        this.ivCastOption = ivCastOption;
        this.ivTivi = ivTivi;
        this.pbLoading = pbLoading;
        this.tvDes1 = tvDes1;
        this.tvDes2 = tvDes2;
        this.tvDes3 = tvDes3;
        this.tvHeader = tvHeader;
        this.tvHeader2 = tvHeader2;
        this.tvTextOr = tvTextOr;
        this.tvTitleQrCode = tvTitleQrCode;
        this.vLineOrLeft = vLineOrLeft;
        this.vLineOrRight = vLineOrRight;
        this.vStart = vStart;
        this.wvQrCode = wvQrCode;
    }

    /**
     * Returns the root stored at construction without any lookup, which is what the ViewBinding
     * contract asks for.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root gets no layout params from a container and is attached nowhere; the
     * caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static AccountFragmentPairingDeviceByCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     */
    @NonNull
    public static AccountFragmentPairingDeviceByCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build layout params for the root. Passing false makes
        // inflate return the layout's own root rather than parent, which bind needs to cast to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.account_fragment_pairing_device_by_code, parent, false);
        // Attaching by hand after inflation keeps the returned view as the layout root while still
        // adding it to parent when asked.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups and the missing-view check live in bind, so both inflate paths fail the same
        // way.
        return bind(root);
    }

    @NonNull
    public static AccountFragmentPairingDeviceByCodeBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id for the error message.
        int id;
        // Example: if tv_des_2 is absent, the checks for guideline through tv_des_1 pass, id ends
        // as R.id.tv_des_2, and the break jumps past the return to the error lines.
        missingId: {
            id = R.id.guideline;
            // ViewBindings.findChildViewById searches the views below rootView, so null means no
            // descendant carries this id; a view of another class under the id fails with
            // ClassCastException instead.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.hgv_connected_code;
            IVerticalGridView hgvConnectedCode = ViewBindings.findChildViewById(rootView, id);
            if (hgvConnectedCode == null) {
                break missingId;
            }

            id = R.id.iv_cast_option;
            ImageView ivCastOption = ViewBindings.findChildViewById(rootView, id);
            if (ivCastOption == null) {
                break missingId;
            }

            id = R.id.iv_tivi;
            ImageView ivTivi = ViewBindings.findChildViewById(rootView, id);
            if (ivTivi == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            View pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            // The include is wrapped as soon as it is found, before the remaining ids are checked;
            // the nested binding is dropped if a later lookup fails.
            ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

            id = R.id.tv_des_1;
            TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes1 == null) {
                break missingId;
            }

            id = R.id.tv_des_2;
            TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes2 == null) {
                break missingId;
            }

            id = R.id.tv_des_3;
            TextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes3 == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tv_header_2;
            TextView tvHeader2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader2 == null) {
                break missingId;
            }

            id = R.id.tv_text_or;
            TextView tvTextOr = ViewBindings.findChildViewById(rootView, id);
            if (tvTextOr == null) {
                break missingId;
            }

            id = R.id.tv_title_qr_code;
            TextView tvTitleQrCode = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleQrCode == null) {
                break missingId;
            }

            id = R.id.v_line_or_left;
            View vLineOrLeft = ViewBindings.findChildViewById(rootView, id);
            if (vLineOrLeft == null) {
                break missingId;
            }

            id = R.id.v_line_or_right;
            View vLineOrRight = ViewBindings.findChildViewById(rootView, id);
            if (vLineOrRight == null) {
                break missingId;
            }

            id = R.id.v_start;
            View vStart = ViewBindings.findChildViewById(rootView, id);
            if (vStart == null) {
                break missingId;
            }

            id = R.id.wv_qrCode;
            WebView wvQrCode = ViewBindings.findChildViewById(rootView, id);
            if (wvQrCode == null) {
                break missingId;
            }

            // The unchecked cast means bind accepts only a ConstraintLayout root; any other root
            // type throws ClassCastException here.
            return new AccountFragmentPairingDeviceByCodeBinding((ConstraintLayout) rootView, guideline,
                    hgvConnectedCode, ivCastOption, ivTivi, binding_pbLoading, tvDes1, tvDes2, tvDes3, tvHeader,
                    tvHeader2, tvTextOr, tvTitleQrCode, vLineOrLeft, vLineOrRight, vStart, wvQrCode);
        }
        // getResourceName turns the numeric id left in id into its full resource name, so the
        // message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind and both inflate methods never hand out a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

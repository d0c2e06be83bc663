/*
 * Gives typed access to the views of the vod_dialog_people layout, whose root is a RelativeLayout.
 * The inflate overloads create that layout and pass it to bind. bind looks up eight required views
 * by ID, wraps the included loading layout in its own binding, and builds the object from the
 * results. The first view not found ends the search, and bind throws with its resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class VodDialogPeopleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ICardView cvThumb;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivThumb;

    /**
     * The included loading layout is held as its own binding object, so its inner views are
     * reached through this field.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;

    /**
     * A ConstraintLayout nested inside the RelativeLayout root; bind requires it like any other
     * view.
     */
    @NonNull
    public final ConstraintLayout rlInfor;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    /**
     * This uses the module's own grid view type, so the layout must declare that class under
     * vgv_item or the assignment will fail.
     */
    @NonNull
    public final IVerticalGridView vgvItem;

    public VodDialogPeopleBinding(@NonNull RelativeLayout rootView, @NonNull ICardView cvThumb,
            @NonNull ImageView ivBackground, @NonNull ImageView ivThumb,
            @NonNull ViewLoadingBinding pbLoading, @NonNull ConstraintLayout rlInfor,
            @NonNull TextView tvDes, @NonNull TextView tvTitle, @NonNull IVerticalGridView vgvItem) {
        // Only stores the references it receives. bind is what ensures none is null.
        this.rootView = rootView;
        this.cvThumb = cvThumb;
        this.ivBackground = ivBackground;
        this.ivThumb = ivThumb;
        this.pbLoading = pbLoading;
        this.rlInfor = rlInfor;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
        this.vgvItem = vgvItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VodDialogPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodDialogPeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create layout params. Attachment happens through addView, so
        // passing true also requires a parent.
        View root = inflater.inflate(R.layout.vod_dialog_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodDialogPeopleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching. A break therefore leaves id pointing
        // at the missing view, and lookups after it never run.
        missingId: {
            id = R.id.cv_thumb;
            ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
            if (cvThumb == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            View pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            // The include's root is found as a plain View and then wrapped by
            // ViewLoadingBinding.bind.
            ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

            id = R.id.rl_infor;
            ConstraintLayout rlInfor = ViewBindings.findChildViewById(rootView, id);
            if (rlInfor == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vgv_item;
            IVerticalGridView vgvItem = ViewBindings.findChildViewById(rootView, id);
            if (vgvItem == null) {
                break missingId;
            }

            // This line runs only after all eight lookups succeed, and the cast requires the root
            // to be a RelativeLayout.
            return new VodDialogPeopleBinding((RelativeLayout) rootView, cvThumb, ivBackground,
                    ivThumb, binding_pbLoading, rlInfor, tvDes, tvTitle, vgvItem);
        }
        // Turns the numeric ID of the failed lookup into its resource name, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

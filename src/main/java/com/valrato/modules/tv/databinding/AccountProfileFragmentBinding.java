/*
 * Binds the account_profile_fragment layout to typed fields: center and top guidelines, two
 * IVerticalGridView lists with a title text for each, a plain view with id v_foreground_preview, a
 * thumb view, and a nested binding for the included loading layout. inflate creates the tree and
 * passes its root to bind. bind resolves the ten children in constructor order, wraps the
 * pb_loading view with ViewLoadingBinding, and throws at the first absent id. The field set
 * matches AccountProfileDetailFragmentBinding plus glTop, which is looked up second.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.account_profile.view.AccountProfileThumbView;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class AccountProfileFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Neither Guideline draws; each only anchors other children's constraints, and holding them
     * lets callers move those anchors, for example with setGuidelinePercent.
     */
    @NonNull
    public final Guideline glCenter;

    @NonNull
    public final Guideline glTop;

    /**
     * A binding object for the included loading layout, not a view; the included layout's children
     * are reached through it.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;

    @NonNull
    public final TextView tvTitleMenu;

    @NonNull
    public final TextView tvTitlePreview;

    /**
     * Typed as a plain View, so any view class under v_foreground_preview is accepted without a
     * cast failure.
     */
    @NonNull
    public final View vForegroundPreview;

    /**
     * Each grid field relies on the generic findChildViewById result, so a view under vgv_menu or
     * vgv_preview that is not an IVerticalGridView throws a ClassCastException in bind.
     */
    @NonNull
    public final IVerticalGridView vgvMenu;

    @NonNull
    public final IVerticalGridView vgvPreview;

    @NonNull
    public final AccountProfileThumbView viewThumb;

    public AccountProfileFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glCenter, @NonNull Guideline glTop,
            @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvTitleMenu,
            @NonNull TextView tvTitlePreview, @NonNull View vForegroundPreview,
            @NonNull IVerticalGridView vgvMenu, @NonNull IVerticalGridView vgvPreview,
            @NonNull AccountProfileThumbView viewThumb) {
        this.root = rootView;
        this.glCenter = glCenter;
        this.glTop = glTop;
        this.pbLoading = pbLoading;
        this.tvTitleMenu = tvTitleMenu;
        this.tvTitlePreview = tvTitlePreview;
        this.vForegroundPreview = vForegroundPreview;
        this.vgvMenu = vgvMenu;
        this.vgvPreview = vgvPreview;
        this.viewThumb = viewThumb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no container to build params from
        // and are not applied; use the three-argument form when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind casts; the
        // root is added to parent afterwards only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.account_profile_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountProfileFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves the id of the first missing
        // child for the message below. For example, a layout without gl_top passes the gl_center
        // check, breaks with id equal to R.id.gl_top, and the message names gl_top.
        missingId: {
            id = R.id.gl_center;
            Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
            if (glCenter == null) {
                break missingId;
            }

            id = R.id.gl_top;
            Guideline glTop = ViewBindings.findChildViewById(rootView, id);
            if (glTop == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            // The included layout's root carries the pb_loading id; it is found as a child and
            // then wrapped by ViewLoadingBinding.bind before the remaining lookups run.
            View pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

            id = R.id.tv_title_menu;
            TextView tvTitleMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMenu == null) {
                break missingId;
            }

            id = R.id.tv_title_preview;
            TextView tvTitlePreview = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePreview == null) {
                break missingId;
            }

            id = R.id.v_foreground_preview;
            View vForegroundPreview = ViewBindings.findChildViewById(rootView, id);
            if (vForegroundPreview == null) {
                break missingId;
            }

            id = R.id.vgv_menu;
            IVerticalGridView vgvMenu = ViewBindings.findChildViewById(rootView, id);
            if (vgvMenu == null) {
                break missingId;
            }

            id = R.id.vgv_preview;
            IVerticalGridView vgvPreview = ViewBindings.findChildViewById(rootView, id);
            if (vgvPreview == null) {
                break missingId;
            }

            id = R.id.view_thumb;
            AccountProfileThumbView viewThumb = ViewBindings.findChildViewById(rootView, id);
            if (viewThumb == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type fails here with a ClassCastException.
            return new AccountProfileFragmentBinding((ConstraintLayout) rootView, glCenter, glTop,
                    binding_pbLoading, tvTitleMenu, tvTitlePreview, vForegroundPreview, vgvMenu,
                    vgvPreview, viewThumb);
        }
        // getResourceName maps the numeric id to its full resource name, so the message identifies
        // the missing view by name rather than by integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

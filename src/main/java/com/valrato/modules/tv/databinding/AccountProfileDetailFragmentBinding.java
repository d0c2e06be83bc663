/*
 * Binds the account_profile_detail_fragment layout to typed fields: a center guideline, two
 * IVerticalGridView lists with a title text for each, a plain view with id v_foreground_preview, a
 * thumb view, and a nested binding for the included loading layout. inflate creates the tree and
 * hands its root to bind. bind resolves each child in constructor order and throws at the first
 * absent id, so the constructor only ever receives found views. The field set matches
 * AccountProfileFragmentBinding except for the top guideline, which this layout does not bind.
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

public final class AccountProfileDetailFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A Guideline does not draw anything and only serves as an anchor for other children's
     * constraints; holding it lets callers move that anchor, for example with setGuidelinePercent.
     */
    @NonNull
    public final Guideline glCenter;

    /**
     * A binding object for the included loading layout rather than a view; its own children are
     * reached through it.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;

    @NonNull
    public final TextView tvTitleMenu;

    @NonNull
    public final TextView tvTitlePreview;

    /**
     * Declared as a plain View, so any view class under v_foreground_preview binds without a cast
     * failure.
     */
    @NonNull
    public final View vForegroundPreview;

    /**
     * Both grid fields rely on the generic findChildViewById result, so a view under vgv_menu or
     * vgv_preview that is not an IVerticalGridView throws a ClassCastException in bind.
     */
    @NonNull
    public final IVerticalGridView vgvMenu;

    @NonNull
    public final IVerticalGridView vgvPreview;

    @NonNull
    public final AccountProfileThumbView viewThumb;

    public AccountProfileDetailFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glCenter, @NonNull ViewLoadingBinding pbLoading,
            @NonNull TextView tvTitleMenu, @NonNull TextView tvTitlePreview,
            @NonNull View vForegroundPreview, @NonNull IVerticalGridView vgvMenu,
            @NonNull IVerticalGridView vgvPreview, @NonNull AccountProfileThumbView viewThumb) {
        this.root = rootView;
        this.glCenter = glCenter;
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
    public static AccountProfileDetailFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes have no container to build params from
        // and are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountProfileDetailFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root instead of parent; attaching is done
        // afterwards, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.account_profile_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountProfileDetailFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves the id of the first missing child for
        // the message below. For example, if vgv_preview is absent, six lookups succeed and the
        // message names vgv_preview.
        missingId: {
            id = R.id.gl_center;
            Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
            if (glCenter == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            // The included layout's root carries the pb_loading id, so it is located as a child
            // and then wrapped by ViewLoadingBinding.bind.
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
            return new AccountProfileDetailFragmentBinding((ConstraintLayout) rootView, glCenter,
                    binding_pbLoading, tvTitleMenu, tvTitlePreview, vForegroundPreview, vgvMenu,
                    vgvPreview, viewThumb);
        }
        // getResourceName converts the numeric id to its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

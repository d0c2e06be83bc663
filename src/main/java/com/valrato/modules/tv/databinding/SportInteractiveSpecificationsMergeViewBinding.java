/*
 * Binds six named children of a layout that is inflated straight into a parent the caller
 * supplies, so the parent itself serves as the binding root. inflate checks the parent, inflates
 * the layout into it, then passes the parent to bind. bind finds each child by id in a fixed order
 * and either builds the binding or throws, naming the id it could not find. The fields are final,
 * so a binding holds the views that were present when bind ran.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SportInteractiveSpecificationsMergeViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ProgressBar pbContentEnd;

    @NonNull
    public final ProgressBar pbContentStart;

    @NonNull
    public final TextView tvContentCenter;

    @NonNull
    public final TextView tvContentEnd;

    @NonNull
    public final TextView tvContentStart;

    @NonNull
    public final Space vCenter;

    public SportInteractiveSpecificationsMergeViewBinding(@NonNull View rootView,
            @NonNull ProgressBar pbContentEnd, @NonNull ProgressBar pbContentStart,
            @NonNull TextView tvContentCenter, @NonNull TextView tvContentEnd,
            @NonNull TextView tvContentStart, @NonNull Space vCenter) {
        this.rootView = rootView;
        this.pbContentEnd = pbContentEnd;
        this.pbContentStart = pbContentStart;
        this.tvContentCenter = tvContentCenter;
        this.tvContentEnd = tvContentEnd;
        this.tvContentStart = tvContentStart;
        this.vCenter = vCenter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SportInteractiveSpecificationsMergeViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This check runs before inflating, so a null parent fails without the inflater being
        // called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null. That is why bind receives parent rather than a returned root.
        inflater.inflate(R.layout.sport_interactive_specifications_merge_view, parent);
        return bind(parent);
    }

    @NonNull
    public static SportInteractiveSpecificationsMergeViewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the id just
        // tried. For example, if both progress bars are found but tv_content_center is not, id is
        // R.id.tv_content_center and the message names that id. Reordering the lookups changes
        // which id is reported when several are missing.
        missingId: {
            id = R.id.pb_content_end;
            ProgressBar pbContentEnd = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbContentEnd == null) {
                break missingId;
            }

            id = R.id.pb_content_start;
            ProgressBar pbContentStart = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbContentStart == null) {
                break missingId;
            }

            id = R.id.tv_content_center;
            TextView tvContentCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentCenter == null) {
                break missingId;
            }

            id = R.id.tv_content_end;
            TextView tvContentEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentEnd == null) {
                break missingId;
            }

            id = R.id.tv_content_start;
            TextView tvContentStart = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentStart == null) {
                break missingId;
            }

            id = R.id.v_center;
            Space vCenter = (Space) ViewBindings.findChildViewById(rootView, id);
            if (vCenter == null) {
                break missingId;
            }

            // This return is reached only when all six lookups found a view, so no field is ever
            // null.
            return new SportInteractiveSpecificationsMergeViewBinding(rootView, pbContentEnd,
                    pbContentStart, tvContentCenter, tvContentEnd, tvContentStart, vCenter);
        }
        // getResourceName turns the int id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

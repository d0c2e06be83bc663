/*
 * Gives typed access to the views of the vod_dialog_pause layout, rooted in a ConstraintLayout.
 * Either inflate overload leads to bind. bind finds eight required views by ID in order, wraps the
 * included guideline layout in its own binding, and passes everything to the constructor. A
 * missing view stops the search, and bind throws with that view's resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class VodDialogPauseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is a ConstraintLayout helper that positions other views rather than drawing anything,
     * yet bind still requires it to exist.
     */
    @NonNull
    public final Barrier barrierTitleTop;

    @NonNull
    public final Button btPlay;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvEpisodeName;

    @NonNull
    public final TextView tvTitle;

    /**
     * The included guideline layout is exposed through its own binding type, not as a raw View.
     */
    @NonNull
    public final ViewGuidelineBackVodPauseDialogBinding vGuideline;

    public VodDialogPauseBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierTitleTop, @NonNull Button btPlay, @NonNull ImageView ivTitle,
            @NonNull TextView tvDes, @NonNull TextView tvDialogTitle, @NonNull TextView tvEpisodeName,
            @NonNull TextView tvTitle, @NonNull ViewGuidelineBackVodPauseDialogBinding vGuideline) {
        // Plain assignment with no checks. bind is the path that guarantees each argument was
        // found.
        this.rootView = rootView;
        this.barrierTitleTop = barrierTitleTop;
        this.btPlay = btPlay;
        this.ivTitle = ivTitle;
        this.tvDes = tvDes;
        this.tvDialogTitle = tvDialogTitle;
        this.tvEpisodeName = tvEpisodeName;
        this.tvTitle = tvTitle;
        this.vGuideline = vGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VodDialogPauseBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload creates the root without a parent, so no layout params come from a
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodDialogPauseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.vod_dialog_pause, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodDialogPauseBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was missing. Only
        // the first missing view in this order gets reported.
        missingId: {
            id = R.id.barrier_title_top;
            Barrier barrierTitleTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierTitleTop == null) {
                break missingId;
            }

            id = R.id.bt_play;
            Button btPlay = ViewBindings.findChildViewById(rootView, id);
            if (btPlay == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_episode_name;
            TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
            if (tvEpisodeName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_guideline;
            View vGuideline = ViewBindings.findChildViewById(rootView, id);
            if (vGuideline == null) {
                break missingId;
            }
            // The guideline include is first found as a plain View and then wrapped by its
            // binding's bind.
            ViewGuidelineBackVodPauseDialogBinding binding_vGuideline = ViewGuidelineBackVodPauseDialogBinding.bind(vGuideline);

            // The cast needs the passed view to be a ConstraintLayout.
            return new VodDialogPauseBinding((ConstraintLayout) rootView, barrierTitleTop, btPlay,
                    ivTitle, tvDes, tvDialogTitle, tvEpisodeName, tvTitle, binding_vGuideline);
        }
        // Maps the leftover numeric ID to its resource name, so the NullPointerException says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

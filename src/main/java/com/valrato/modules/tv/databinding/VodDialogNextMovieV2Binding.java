/*
 * Gives typed access to the views of the vod_dialog_next_movie_v2 layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up each required child by ID in
 * a fixed order, wraps the included guideline layout in its own binding, and passes every
 * reference to the constructor. The fields are final, so they stay tied to the views found at bind
 * time. If a lookup fails, bind stops and throws with the resource name of the first missing ID.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class VodDialogNextMovieV2Binding implements ViewBinding {
    /**
     * bind casts the passed view to ConstraintLayout to fill this field, so a layout with another
     * root type fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView btPlay;

    @NonNull
    public final Button btPlayDisplay;

    @NonNull
    public final Button btTrailer;

    @NonNull
    public final ICardView cvThumb;

    @NonNull
    public final Guideline glBottom;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final Button vCountdown;

    /**
     * The included guideline layout is held as its own binding object rather than a View, so its
     * inner views are reached through this field.
     */
    @NonNull
    public final ViewGuidelineBackNextMovieBinding vGuideline;

    /**
     * Holds the stub itself. An inflated ViewStub removes itself from the hierarchy, so this
     * reference never points at the inflated content.
     */
    @NonNull
    public final ViewStub vtPlaylist;

    public VodDialogNextMovieV2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView btPlay,
            @NonNull Button btPlayDisplay, @NonNull Button btTrailer, @NonNull ICardView cvThumb,
            @NonNull Guideline glBottom, @NonNull Guideline glStart, @NonNull ImageView ivThumb,
            @NonNull ImageView ivTitle, @NonNull TextView tvDes, @NonNull TextView tvDialogTitle,
            @NonNull TextView tvTitle, @NonNull Button vCountdown,
            @NonNull ViewGuidelineBackNextMovieBinding vGuideline, @NonNull ViewStub vtPlaylist) {
        // Only stores the references and checks none of them, which is why callers normally go
        // through bind, where each one has already been found non-null.
        this.rootView = rootView;
        this.btPlay = btPlay;
        this.btPlayDisplay = btPlayDisplay;
        this.btTrailer = btTrailer;
        this.cvThumb = cvThumb;
        this.glBottom = glBottom;
        this.glStart = glStart;
        this.ivThumb = ivThumb;
        this.ivTitle = ivTitle;
        this.tvDes = tvDes;
        this.tvDialogTitle = tvDialogTitle;
        this.tvTitle = tvTitle;
        this.vCountdown = vCountdown;
        this.vGuideline = vGuideline;
        this.vtPlaylist = vtPlaylist;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VodDialogNextMovieV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-made layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodDialogNextMovieV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens through addView below, so a caller passing attachToParent as true must
        // also supply a parent.
        View root = inflater.inflate(R.layout.vod_dialog_next_movie_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodDialogNextMovieV2Binding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so breaking out of this block leaves id
        // holding the view that was not found. Checks run in the listed order, and the first miss
        // ends the search.
        missingId: {
            id = R.id.bt_play;
            CardView btPlay = ViewBindings.findChildViewById(rootView, id);
            if (btPlay == null) {
                break missingId;
            }

            id = R.id.bt_play_display;
            Button btPlayDisplay = ViewBindings.findChildViewById(rootView, id);
            if (btPlayDisplay == null) {
                break missingId;
            }

            id = R.id.bt_trailer;
            Button btTrailer = ViewBindings.findChildViewById(rootView, id);
            if (btTrailer == null) {
                break missingId;
            }

            id = R.id.cv_thumb;
            ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
            if (cvThumb == null) {
                break missingId;
            }

            id = R.id.gl_bottom;
            Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
            if (glBottom == null) {
                break missingId;
            }

            id = R.id.gl_start;
            Guideline glStart = ViewBindings.findChildViewById(rootView, id);
            if (glStart == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_countdown;
            Button vCountdown = ViewBindings.findChildViewById(rootView, id);
            if (vCountdown == null) {
                break missingId;
            }

            id = R.id.v_guideline;
            View vGuideline = ViewBindings.findChildViewById(rootView, id);
            if (vGuideline == null) {
                break missingId;
            }
            // The included layout's root is found as a plain View and wrapped by the nested
            // binding's bind before the remaining lookups continue.
            ViewGuidelineBackNextMovieBinding binding_vGuideline = ViewGuidelineBackNextMovieBinding.bind(vGuideline);

            id = R.id.vt_playlist;
            ViewStub vtPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (vtPlaylist == null) {
                break missingId;
            }

            // This line is reached only when all fourteen lookups succeed.
            return new VodDialogNextMovieV2Binding((ConstraintLayout) rootView, btPlay, btPlayDisplay,
                    btTrailer, cvThumb, glBottom, glStart, ivThumb, ivTitle, tvDes, tvDialogTitle,
                    tvTitle, vCountdown, binding_vGuideline, vtPlaylist);
        }
        // Turns the numeric ID left by the failed step into its resource name for the message. For
        // example, if tv_des is absent, id still holds R.id.tv_des and the message ends with that
        // entry's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the login layout, so callers can reach them without
 * repeated id lookups. inflate builds the view tree from R.layout.view_login_v2 and hands its root
 * to bind. bind finds each required child by id in a fixed order and stops at the first one that
 * is absent, throwing NullPointerException that names that id. A successful bind gives an instance
 * whose fields are all non-null and whose root is the layout's ConstraintLayout. The included
 * loading layout is wrapped in its own ViewLoadingBinding rather than kept as a bare view.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

/**
 * Every field is final and set once by the constructor, so an instance reflects the view tree as
 * it was at bind time, and each call to inflate or bind produces a new instance.
 */
public final class ViewLoginV2Binding implements ViewBinding {
    /**
     * Root of the inflated layout, cast to ConstraintLayout when the instance is built; a layout
     * whose top element has any other type fails with ClassCastException, but only after every
     * child lookup has passed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Barriers and guidelines are bound like any other child, so removing one from the layout
     * makes bind fail even if no caller uses the field.
     */
    @NonNull
    public final Barrier brEndRightContent;

    @NonNull
    public final Barrier brStartRightContent;

    /**
     * Typed as MotionLayout so callers can drive its transitions directly; the lookup's generic
     * result is assigned to this type, so a view of another class under this id throws
     * ClassCastException in bind.
     */
    @NonNull
    public final MotionLayout clBottomRegion;

    @NonNull
    public final ConstraintLayout clBottomRegionContent;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Guideline guidelineEndRightRegion;

    @NonNull
    public final Guideline guidelineStartRightRegion;

    /**
     * Declared as AppCompatImageView rather than plain ImageView, so the view under this id must
     * be that class or a subclass.
     */
    @NonNull
    public final AppCompatImageView imageViewKeyDown;

    @NonNull
    public final ImageView ivQrCodeBackground;

    /**
     * Binding for the included loading layout rather than the view itself, built by
     * ViewLoadingBinding.bind from the view found under the pb_loading id.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;

    @NonNull
    public final TextView textViewBottomRegionContentSubtitle;

    @NonNull
    public final TextView textViewBottomRegionContentTitle;

    @NonNull
    public final TextView textViewCenter;

    @NonNull
    public final TextView textViewHeader;

    @NonNull
    public final TextView textViewLeftDescription;

    @NonNull
    public final TextView textViewLeftTitle;

    @NonNull
    public final TextView textViewLinkLoginCode;

    @NonNull
    public final TextView textViewRightSubtitleFirst;

    @NonNull
    public final TextView textViewRightSubtitleSecond;

    @NonNull
    public final TextView textViewRightTitle;

    /**
     * First of six text views numbered 1 to 6 that are bound one by one; there is no array, so
     * code that fills them must name each field in turn.
     */
    @NonNull
    public final TextView tvLoginCode1;

    @NonNull
    public final TextView tvLoginCode2;

    @NonNull
    public final TextView tvLoginCode3;

    @NonNull
    public final TextView tvLoginCode4;

    @NonNull
    public final TextView tvLoginCode5;

    @NonNull
    public final TextView tvLoginCode6;

    @NonNull
    public final View vBackgroundDim;

    /**
     * First of five plain views numbered 1 to 5, one fewer than the login code text views; they
     * are bound as View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View vBetween1;

    @NonNull
    public final View vBetween2;

    @NonNull
    public final View vBetween3;

    @NonNull
    public final View vBetween4;

    @NonNull
    public final View vBetween5;

    @NonNull
    public final View vLineBottomRegionContentTop;

    @NonNull
    public final View vLoginCodeBackground;

    /**
     * Kept as the ViewStub itself; calling inflate on it swaps the stub for its layout in the
     * hierarchy, and this field keeps pointing at the stub, so the inflated view must be taken
     * from that call's return value.
     */
    @NonNull
    public final ViewStub vsLoginQrCode;

    public ViewLoginV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier brEndRightContent, @NonNull Barrier brStartRightContent,
            @NonNull MotionLayout clBottomRegion,
            @NonNull ConstraintLayout clBottomRegionContent, @NonNull Guideline guidelineCenter,
            @NonNull Guideline guidelineEndRightRegion,
            @NonNull Guideline guidelineStartRightRegion,
            @NonNull AppCompatImageView imageViewKeyDown, @NonNull ImageView ivQrCodeBackground,
            @NonNull ViewLoadingBinding pbLoading,
            @NonNull TextView textViewBottomRegionContentSubtitle,
            @NonNull TextView textViewBottomRegionContentTitle, @NonNull TextView textViewCenter,
            @NonNull TextView textViewHeader, @NonNull TextView textViewLeftDescription,
            @NonNull TextView textViewLeftTitle, @NonNull TextView textViewLinkLoginCode,
            @NonNull TextView textViewRightSubtitleFirst,
            @NonNull TextView textViewRightSubtitleSecond, @NonNull TextView textViewRightTitle,
            @NonNull TextView tvLoginCode1, @NonNull TextView tvLoginCode2,
            @NonNull TextView tvLoginCode3, @NonNull TextView tvLoginCode4,
            @NonNull TextView tvLoginCode5, @NonNull TextView tvLoginCode6,
            @NonNull View vBackgroundDim, @NonNull View vBetween1, @NonNull View vBetween2,
            @NonNull View vBetween3, @NonNull View vBetween4, @NonNull View vBetween5,
            @NonNull View vLineBottomRegionContentTop, @NonNull View vLoginCodeBackground,
            @NonNull ViewStub vsLoginQrCode) {
        this.rootView = rootView;
        this.brEndRightContent = brEndRightContent;
        this.brStartRightContent = brStartRightContent;
        this.clBottomRegion = clBottomRegion;
        this.clBottomRegionContent = clBottomRegionContent;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEndRightRegion = guidelineEndRightRegion;
        this.guidelineStartRightRegion = guidelineStartRightRegion;
        this.imageViewKeyDown = imageViewKeyDown;
        this.ivQrCodeBackground = ivQrCodeBackground;
        this.pbLoading = pbLoading;
        this.textViewBottomRegionContentSubtitle = textViewBottomRegionContentSubtitle;
        this.textViewBottomRegionContentTitle = textViewBottomRegionContentTitle;
        this.textViewCenter = textViewCenter;
        this.textViewHeader = textViewHeader;
        this.textViewLeftDescription = textViewLeftDescription;
        this.textViewLeftTitle = textViewLeftTitle;
        this.textViewLinkLoginCode = textViewLinkLoginCode;
        this.textViewRightSubtitleFirst = textViewRightSubtitleFirst;
        this.textViewRightSubtitleSecond = textViewRightSubtitleSecond;
        this.textViewRightTitle = textViewRightTitle;
        this.tvLoginCode1 = tvLoginCode1;
        this.tvLoginCode2 = tvLoginCode2;
        this.tvLoginCode3 = tvLoginCode3;
        this.tvLoginCode4 = tvLoginCode4;
        this.tvLoginCode5 = tvLoginCode5;
        this.tvLoginCode6 = tvLoginCode6;
        this.vBackgroundDim = vBackgroundDim;
        this.vBetween1 = vBetween1;
        this.vBetween2 = vBetween2;
        this.vBetween3 = vBetween3;
        this.vBetween4 = vBetween4;
        this.vBetween5 = vBetween5;
        this.vLineBottomRegionContentTop = vLineBottomRegionContentTop;
        this.vLoginCodeBackground = vLoginCodeBackground;
        this.vsLoginQrCode = vsLoginQrCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the attach branch below never runs on
        // this path, and layout_ attributes on the root element are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoginV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it; attach
        // is false so the call returns the inflated root rather than the parent, which is the view
        // bind needs.
        View root = inflater.inflate(R.layout.view_login_v2, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves 35 children in a fixed order. The labeled block is the single exit for failures, so
     * the first null lookup skips all later ones. For example, if both text_view_header and
     * tv_login_code_3 are absent, only text_view_header is reported.
     */
    @NonNull
    public static ViewLoginV2Binding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        // Normal flow leaves this block only through the return at its end; reaching the code
        // after the block means a break fired, with id still holding the id of the failed lookup.
        missingId: {
            id = R.id.br_end_right_content;
            // findChildViewById searches the views below rootView for the id, and its generic
            // result takes the declared type of the variable it is assigned to.
            Barrier brEndRightContent = ViewBindings.findChildViewById(rootView, id);
            if (brEndRightContent == null) {
                break missingId;
            }

            id = R.id.br_start_right_content;
            Barrier brStartRightContent = ViewBindings.findChildViewById(rootView, id);
            if (brStartRightContent == null) {
                break missingId;
            }

            id = R.id.cl_bottom_region;
            MotionLayout clBottomRegion = ViewBindings.findChildViewById(rootView, id);
            if (clBottomRegion == null) {
                break missingId;
            }

            id = R.id.cl_bottom_region_content;
            ConstraintLayout clBottomRegionContent = ViewBindings.findChildViewById(rootView, id);
            if (clBottomRegionContent == null) {
                break missingId;
            }

            id = R.id.guideline_center;
            Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenter == null) {
                break missingId;
            }

            id = R.id.guideline_end_right_region;
            Guideline guidelineEndRightRegion = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEndRightRegion == null) {
                break missingId;
            }

            id = R.id.guideline_start_right_region;
            Guideline guidelineStartRightRegion = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStartRightRegion == null) {
                break missingId;
            }

            id = R.id.image_view_key_down;
            AppCompatImageView imageViewKeyDown = ViewBindings.findChildViewById(rootView, id);
            if (imageViewKeyDown == null) {
                break missingId;
            }

            id = R.id.iv_qrCode_background;
            ImageView ivQrCodeBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCodeBackground == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            // Looked up as a plain View because only the included layout's root is needed here;
            // the typed access comes from the nested binding made next.
            View pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any failure inside ViewLoadingBinding.bind
            // surfaces ahead of the checks on every later id.
            ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

            id = R.id.text_view_bottom_region_content_subtitle;
            TextView textViewBottomRegionContentSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewBottomRegionContentSubtitle == null) {
                break missingId;
            }

            id = R.id.text_view_bottom_region_content_title;
            TextView textViewBottomRegionContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewBottomRegionContentTitle == null) {
                break missingId;
            }

            id = R.id.text_view_center;
            TextView textViewCenter = ViewBindings.findChildViewById(rootView, id);
            if (textViewCenter == null) {
                break missingId;
            }

            id = R.id.text_view_header;
            TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeader == null) {
                break missingId;
            }

            id = R.id.text_view_left_description;
            TextView textViewLeftDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewLeftDescription == null) {
                break missingId;
            }

            id = R.id.text_view_left_title;
            TextView textViewLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewLeftTitle == null) {
                break missingId;
            }

            id = R.id.text_view_link_login_code;
            TextView textViewLinkLoginCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewLinkLoginCode == null) {
                break missingId;
            }

            id = R.id.text_view_right_subtitle_first;
            TextView textViewRightSubtitleFirst = ViewBindings.findChildViewById(rootView, id);
            if (textViewRightSubtitleFirst == null) {
                break missingId;
            }

            id = R.id.text_view_right_subtitle_second;
            TextView textViewRightSubtitleSecond = ViewBindings.findChildViewById(rootView, id);
            if (textViewRightSubtitleSecond == null) {
                break missingId;
            }

            id = R.id.text_view_right_title;
            TextView textViewRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewRightTitle == null) {
                break missingId;
            }

            // The six code cells are checked in ascending order, so a missing tv_login_code_2 is
            // the one reported even when 5 and 6 are also absent.
            id = R.id.tv_login_code_1;
            TextView tvLoginCode1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginCode1 == null) {
                break missingId;
            }

            id = R.id.tv_login_code_2;
            TextView tvLoginCode2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginCode2 == null) {
                break missingId;
            }

            id = R.id.tv_login_code_3;
            TextView tvLoginCode3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginCode3 == null) {
                break missingId;
            }

            id = R.id.tv_login_code_4;
            TextView tvLoginCode4 = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginCode4 == null) {
                break missingId;
            }

            id = R.id.tv_login_code_5;
            TextView tvLoginCode5 = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginCode5 == null) {
                break missingId;
            }

            id = R.id.tv_login_code_6;
            TextView tvLoginCode6 = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginCode6 == null) {
                break missingId;
            }

            id = R.id.v_background_dim;
            View vBackgroundDim = ViewBindings.findChildViewById(rootView, id);
            if (vBackgroundDim == null) {
                break missingId;
            }

            id = R.id.v_between_1;
            View vBetween1 = ViewBindings.findChildViewById(rootView, id);
            if (vBetween1 == null) {
                break missingId;
            }

            id = R.id.v_between_2;
            View vBetween2 = ViewBindings.findChildViewById(rootView, id);
            if (vBetween2 == null) {
                break missingId;
            }

            id = R.id.v_between_3;
            View vBetween3 = ViewBindings.findChildViewById(rootView, id);
            if (vBetween3 == null) {
                break missingId;
            }

            id = R.id.v_between_4;
            View vBetween4 = ViewBindings.findChildViewById(rootView, id);
            if (vBetween4 == null) {
                break missingId;
            }

            id = R.id.v_between_5;
            View vBetween5 = ViewBindings.findChildViewById(rootView, id);
            if (vBetween5 == null) {
                break missingId;
            }

            id = R.id.v_line_bottom_region_content_top;
            View vLineBottomRegionContentTop = ViewBindings.findChildViewById(rootView, id);
            if (vLineBottomRegionContentTop == null) {
                break missingId;
            }

            id = R.id.v_login_code_background;
            View vLoginCodeBackground = ViewBindings.findChildViewById(rootView, id);
            if (vLoginCodeBackground == null) {
                break missingId;
            }

            id = R.id.vs_login_qr_code;
            // Binding succeeds only while the stub itself is still in the tree, since inflating a
            // ViewStub removes it from its parent.
            ViewStub vsLoginQrCode = ViewBindings.findChildViewById(rootView, id);
            if (vsLoginQrCode == null) {
                break missingId;
            }

            // The root cast happens here, after all lookups, and binding_pbLoading is passed in
            // place of the raw pb_loading view.
            return new ViewLoginV2Binding((ConstraintLayout) rootView, brEndRightContent,
                    brStartRightContent, clBottomRegion, clBottomRegionContent, guidelineCenter,
                    guidelineEndRightRegion, guidelineStartRightRegion, imageViewKeyDown,
                    ivQrCodeBackground, binding_pbLoading, textViewBottomRegionContentSubtitle,
                    textViewBottomRegionContentTitle, textViewCenter, textViewHeader,
                    textViewLeftDescription, textViewLeftTitle, textViewLinkLoginCode,
                    textViewRightSubtitleFirst, textViewRightSubtitleSecond, textViewRightTitle,
                    tvLoginCode1, tvLoginCode2, tvLoginCode3, tvLoginCode4, tvLoginCode5,
                    tvLoginCode6, vBackgroundDim, vBetween1, vBetween2, vBetween3, vBetween4,
                    vBetween5, vLineBottomRegionContentTop, vLoginCodeBackground, vsLoginQrCode);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view as it is written in resources rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block; on this path no instance is
        // created, so a partly filled binding never reaches the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

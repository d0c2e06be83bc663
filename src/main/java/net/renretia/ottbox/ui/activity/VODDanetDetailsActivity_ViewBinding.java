/*
 * Binds the views of a VODDanetDetailsActivity from an inflated layout and later releases them.
 * The constructor looks up each required view in source by its layout id, casts it to the declared
 * type and stores it straight into the activity's matching field. It then reads two ribbon image
 * sizes from resources. unbind clears every view field it set and drops the activity reference, so
 * the activity must not touch those views afterwards. Construct it only after the layout is
 * inflated into source, or the first lookup fails.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.VODAnthologyVideosView;
import net.renretia.ottbox.ui.view.VODEpisodeView;
import net.renretia.ottbox.ui.view.VODRelatedVideosView;

/**
 * Holds the activity only between construction and unbind; a null target means the bindings are
 * already released.
 */
public class VODDanetDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses the null to detect a second call.
     */
    private VODDanetDetailsActivity target;

    /**
     * Each lookup throws IllegalStateException, naming the field through its description string,
     * when the id is missing from source or the view has another type. A layout change that drops
     * or retypes one of these views therefore fails here at bind time, not later as a null
     * pointer.
     */
    public VODDanetDetailsActivity_ViewBinding(VODDanetDetailsActivity target, View source) {
        this.target = target;

        target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
        target.tv_english_title = Utils.findRequiredViewAsType(source, R.id.tv_english_title, "field 'tv_english_title'", TextView.class);
        target.tv_vietnam_title = Utils.findRequiredViewAsType(source, R.id.tv_vietnam_title, "field 'tv_vietnam_title'", TextView.class);
        target.tv_imdb = Utils.findRequiredViewAsType(source, R.id.tv_imdb, "field 'tv_imdb'", TextView.class);
        target.tv_duration_and_episode = Utils.findRequiredViewAsType(source, R.id.tv_duration_and_episode, "field 'tv_duration_and_episode'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        target.bt_trailer = Utils.findRequiredViewAsType(source, R.id.bt_trailer, "field 'bt_trailer'", Button.class);
        target.bt_play = Utils.findRequiredViewAsType(source, R.id.bt_play, "field 'bt_play'", Button.class);
        target.bt_favorite = Utils.findRequiredViewAsType(source, R.id.bt_favorite, "field 'bt_favorite'", Button.class);
        target.tv_director = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tv_director'", TextView.class);
        target.tv_actor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'tv_actor'", TextView.class);
        target.vgv_actor = Utils.findRequiredViewAsType(source, R.id.vgv_actor, "field 'vgv_actor'", VerticalGridView.class);
        target.vgv_director = Utils.findRequiredViewAsType(source, R.id.vgv_director, "field 'vgv_director'", VerticalGridView.class);
        target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
        target.tv_nation_title = Utils.findRequiredViewAsType(source, R.id.tv_nation_title, "field 'tv_nation_title'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_sub_and_dub = Utils.findRequiredViewAsType(source, R.id.tv_sub_and_dub, "field 'tv_sub_and_dub'", TextView.class);
        // The custom view fields need views of exactly these classes or their subclasses under the
        // given ids, or the cast fails at bind time.
        target.cv_vod_realted_video = Utils.findRequiredViewAsType(source, R.id.cv_vod_realted_video, "field 'cv_vod_realted_video'", VODRelatedVideosView.class);
        target.cv_vod_anthology_video = Utils.findRequiredViewAsType(source, R.id.cv_vod_anthology_video, "field 'cv_vod_anthology_video'", VODAnthologyVideosView.class);
        target.cv_vod_episode = Utils.findRequiredViewAsType(source, R.id.cv_vod_episode, "field 'cv_vod_episode'", VODEpisodeView.class);
        target.nsv_content = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsv_content'", NestedScrollView.class);
        target.tv_episodevod = Utils.findRequiredViewAsType(source, R.id.tv_episodevod, "field 'tv_episodevod'", TextView.class);
        target.rl_choose_episode = Utils.findRequiredViewAsType(source, R.id.rl_choose_episode, "field 'rl_choose_episode'", RelativeLayout.class);
        // Both background fields require Fresco's SimpleDraweeView, so the layout views with these
        // ids must be that class or a subclass.
        target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
        target.iv_background_infor_container = Utils.findRequiredViewAsType(source, R.id.iv_background_infor_container, "field 'iv_background_infor_container'", SimpleDraweeView.class);
        target.bt_dub = Utils.findRequiredViewAsType(source, R.id.bt_dub, "field 'bt_dub'", Button.class);
        target.bt_sub = Utils.findRequiredViewAsType(source, R.id.bt_sub, "field 'bt_sub'", Button.class);
        target.iv_ribbon_payment = Utils.findRequiredViewAsType(source, R.id.iv_ribbon_payment, "field 'iv_ribbon_payment'", ImageView.class);

        // The resources come from the view's own context, so the sizes follow that context's
        // display density and configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize rounds to whole pixels and raises any nonzero size below one pixel
        // to 1; for example 30.4 px gives 30 and 30.6 px gives 31. These sizes are read once here,
        // and unbind leaves them set.
        target.widthRibbonImage = res.getDimensionPixelSize(R.dimen._20sdp);
        target.heightRibbonImage = res.getDimensionPixelSize(R.dimen._11sdp);
    }

    @Override
    public void unbind() {
        VODDanetDetailsActivity target = this.target;
        // Because this.target is cleared before the fields, a second unbind reaches this check and
        // throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the views be garbage collected once the activity is
        // finished; activity code that runs after unbind sees null in these fields.
        target.iv_thumb = null;
        target.tv_english_title = null;
        target.tv_vietnam_title = null;
        target.tv_imdb = null;
        target.tv_duration_and_episode = null;
        target.tv_des = null;
        target.bt_trailer = null;
        target.bt_play = null;
        target.bt_favorite = null;
        target.tv_director = null;
        target.tv_actor = null;
        target.vgv_actor = null;
        target.vgv_director = null;
        target.tv_nation = null;
        target.tv_nation_title = null;
        target.tv_type = null;
        target.tv_sub_and_dub = null;
        target.cv_vod_realted_video = null;
        target.cv_vod_anthology_video = null;
        target.cv_vod_episode = null;
        target.nsv_content = null;
        target.tv_episodevod = null;
        target.rl_choose_episode = null;
        target.iv_background = null;
        target.iv_background_infor_container = null;
        target.bt_dub = null;
        target.bt_sub = null;
        target.iv_ribbon_payment = null;
    }
}

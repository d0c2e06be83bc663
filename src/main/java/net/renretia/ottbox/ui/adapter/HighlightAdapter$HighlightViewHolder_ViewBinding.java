/*
 * Fills the twelve view fields of a highlight holder from the row view and reads two ribbon
 * dimensions from resources; unbind() sets the view fields back to null. Each lookup fails with an
 * error naming the field when the id is missing or the view has another type.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class HighlightAdapter$HighlightViewHolder_ViewBinding implements Unbinder {
    private HighlightAdapter.HighlightViewHolder target;

    public HighlightAdapter$HighlightViewHolder_ViewBinding(HighlightAdapter.HighlightViewHolder target, View source) {
        this.target = target;
        target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        // The layout id and the field name are spelled differently; renaming either one means
        // changing this line to match.
        target.tv_vietname_title = Utils.findRequiredViewAsType(source, R.id.tv_vietnam_title, "field 'tv_vietname_title'", TextView.class);
        target.tv_english_title = Utils.findRequiredViewAsType(source, R.id.tv_english_title, "field 'tv_english_title'", TextView.class);
        target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
        target.rl_infor_container = Utils.findRequiredViewAsType(source, R.id.rl_infor_container, "field 'rl_infor_container'", RelativeLayout.class);
        target.iv_temp = Utils.findRequiredViewAsType(source, R.id.iv_temp, "field 'iv_temp'", ImageView.class);
        target.rl_image_container = Utils.findRequiredViewAsType(source, R.id.rl_image_container, "field 'rl_image_container'", RelativeLayout.class);
        target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
        target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
        target.tv_live = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tv_live'", TextView.class);
        target.iv_ribbon_payment = Utils.findRequiredViewAsType(source, R.id.iv_ribbon_payment, "field 'iv_ribbon_payment'", ImageView.class);
        // Ribbon width and height come from _20sdp and _11sdp as whole pixels, rounded by
        // getDimensionPixelSize; bindHighlight passes them to the ribbon loader.
        Resources resources = source.getContext().getResources();
        target.widthRibbonImage = resources.getDimensionPixelSize(R.dimen._20sdp);
        target.heightRibbonImage = resources.getDimensionPixelSize(R.dimen._11sdp);
    }

    @Override
    public void unbind() {
        HighlightAdapter.HighlightViewHolder target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target first makes any later unbind() return at once. The two int dimensions
        // are left as they are since they hold no view references.
        this.target = null;
        target.iv_thumb = null;
        target.rl_container = null;
        target.tv_vietname_title = null;
        target.tv_english_title = null;
        target.tv_channel = null;
        target.rl_infor_container = null;
        target.iv_temp = null;
        target.rl_image_container = null;
        target.tv_live_title = null;
        target.tv_live_time = null;
        target.tv_live = null;
        target.iv_ribbon_payment = null;
    }
}

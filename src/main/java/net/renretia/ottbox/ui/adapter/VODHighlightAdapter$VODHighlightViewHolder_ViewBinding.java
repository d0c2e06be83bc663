/*
 * Binds a VODHighlightViewHolder: the constructor finds the container, thumbnail, two title views
 * and ribbon image by id in the source view, then reads the ribbon width and height in pixels from
 * dimension resources. unbind clears only the view fields; the two sizes stay in the holder.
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

public class VODHighlightAdapter$VODHighlightViewHolder_ViewBinding implements Unbinder {
    private VODHighlightAdapter.VODHighlightViewHolder target;

    public VODHighlightAdapter$VODHighlightViewHolder_ViewBinding(VODHighlightAdapter.VODHighlightViewHolder target,
                                                                  View source) {
        this.target = target;

        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", RelativeLayout.class);
        target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
        // The field tv_vietname_title is filled from the view with id tv_vietnam_title; the
        // description string carries the field name.
        target.tv_vietname_title = Utils.findRequiredViewAsType(source, R.id.tv_vietnam_title, "field 'tv_vietname_title'", TextView.class);
        target.tv_english_title = Utils.findRequiredViewAsType(source, R.id.tv_english_title, "field 'tv_english_title'", TextView.class);
        target.iv_ribbon_payment = Utils.findRequiredViewAsType(source, R.id.iv_ribbon_payment, "field 'iv_ribbon_payment'", ImageView.class);

        // getDimensionPixelSize rounds each dimension to whole pixels and gives at least one pixel
        // for a nonzero size.
        Resources res = source.getContext().getResources();
        target.widthRibbonImage = res.getDimensionPixelSize(R.dimen._20sdp);
        target.heightRibbonImage = res.getDimensionPixelSize(R.dimen._11sdp);
    }

    @Override
    public void unbind() {
        VODHighlightAdapter.VODHighlightViewHolder target = this.target;
        // Calling unbind twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_container = null;
        target.iv_thumb = null;
        target.tv_vietname_title = null;
        target.tv_english_title = null;
        target.iv_ribbon_payment = null;
    }
}

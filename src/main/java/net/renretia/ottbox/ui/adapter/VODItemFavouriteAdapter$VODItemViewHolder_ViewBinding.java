/*
 * Binds a VODItemFavouriteAdapter.VODItemViewHolder to its inflated row. The constructor looks up
 * six child views by id, checks that each has its declared widget type, and stores it in the
 * matching holder field. It then reads two dimension resources as whole pixel counts for the
 * ribbon image. unbind() clears the view fields, and only one unbind() call is allowed per
 * binding.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VODItemFavouriteAdapter$VODItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind() sets this to null, and that is how a second unbind() call
     * is detected.
     */
    private VODItemFavouriteAdapter.VODItemViewHolder target;

    public VODItemFavouriteAdapter$VODItemViewHolder_ViewBinding(VODItemFavouriteAdapter.VODItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row or the view is of another class. The
        // quoted field name is used in that error message.
        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", RelativeLayout.class);
        target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
        target.tv_vietname_title = Utils.findRequiredViewAsType(source, R.id.tv_vietnam_title, "field 'tv_vietname_title'", TextView.class);
        target.tv_english_title = Utils.findRequiredViewAsType(source, R.id.tv_english_title, "field 'tv_english_title'", TextView.class);
        target.rl_infor_container = Utils.findRequiredViewAsType(source, R.id.rl_infor_container, "field 'rl_infor_container'", RelativeLayout.class);
        target.iv_ribbon_payment = Utils.findRequiredViewAsType(source, R.id.iv_ribbon_payment, "field 'iv_ribbon_payment'", ImageView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize rounds to a whole pixel count, so these ints can go straight into
        // the ribbon loader's size() call.
        target.widthRibbonImage = res.getDimensionPixelSize(R.dimen._20sdp);
        target.heightRibbonImage = res.getDimensionPixelSize(R.dimen._11sdp);
    }

    @Override
    public void unbind() {
        VODItemFavouriteAdapter.VODItemViewHolder target = this.target;
        // Unbinding twice is a usage error, so it fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are dropped. The two dimension ints stay, since they keep no view
        // alive.
        target.fl_container = null;
        target.iv_thumb = null;
        target.tv_vietname_title = null;
        target.tv_english_title = null;
        target.rl_infor_container = null;
        target.iv_ribbon_payment = null;
    }
}

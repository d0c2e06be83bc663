/*
 * Binds the search activity's view fields: the constructor looks up each view by id in the source
 * view and assigns it to the matching field of the target. Utils.findRequiredViewAsType fails with
 * the quoted field name when a view is missing or has another type. unbind nulls every field and
 * forgets the target.
 */
package net.renretia.ottbox.ui.activity;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.ContentEditText;
import net.renretia.ottbox.ui.view.KeyboardCustomLayout;

public class SeachActivity_ViewBinding implements Unbinder {
    private SeachActivity target;

    public SeachActivity_ViewBinding(SeachActivity target, View source) {
        this.target = target;

        // Each id here must match the @BindView id on the same field in SeachActivity.
        target.edt_Search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_Search'", ContentEditText.class);
        target.tv_errormessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tv_errormessage'", TextView.class);
        target.hrv_VODSeach = Utils.findRequiredViewAsType(source, R.id.hrv_seachresult_horizontal, "field 'hrv_VODSeach'", HorizontalGridView.class);
        target.rcv_QuickSeach = Utils.findRequiredViewAsType(source, R.id.rcl_seachresult_vertical, "field 'rcv_QuickSeach'", RecyclerView.class);
        target.rl_SearchContent = Utils.findRequiredViewAsType(source, R.id.rl_search_content, "field 'rl_SearchContent'", RelativeLayout.class);
        target.ll_keyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'll_keyboard'", KeyboardCustomLayout.class);
        target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        SeachActivity target = this.target;
        // A second unbind finds target already null and throws, since the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_Search = null;
        target.tv_errormessage = null;
        target.hrv_VODSeach = null;
        target.rcv_QuickSeach = null;
        target.rl_SearchContent = null;
        target.ll_keyboard = null;
        target.iv_background = null;
    }
}

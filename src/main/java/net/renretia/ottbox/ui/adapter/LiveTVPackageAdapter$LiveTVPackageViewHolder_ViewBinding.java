/*
 * Binds the package row holder's four view fields to views found in an inflated row, casting each
 * to its widget type, and sets them back to null on unbind.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class LiveTVPackageAdapter$LiveTVPackageViewHolder_ViewBinding implements Unbinder {
    private LiveTVPackageAdapter.LiveTVPackageViewHolder target;

    public LiveTVPackageAdapter$LiveTVPackageViewHolder_ViewBinding(LiveTVPackageAdapter.LiveTVPackageViewHolder target, View source) {
        this.target = target;

        // A missing id makes the lookup fail with the quoted field description.
        target.tv_package_name = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tv_package_name'", TextView.class);
        target.iv_lock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'iv_lock'", ImageView.class);
        target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveTVPackageAdapter.LiveTVPackageViewHolder target = this.target;
        // A second unbind throws because the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_package_name = null;
        target.iv_lock = null;
        target.tv_line = null;
        target.tv_date = null;
    }
}

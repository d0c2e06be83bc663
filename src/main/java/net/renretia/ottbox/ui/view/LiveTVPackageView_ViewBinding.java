/*
 * Looks up the package grid, reload button and extend-function button by id in a source view,
 * stores them on a LiveTVPackageView, and nulls all three on unbind. Each lookup throws if its id
 * is missing or its view has another type, so the layout must contain all three. unbind clears the
 * target first and throws IllegalStateException if called again.
 */
package net.renretia.ottbox.ui.view;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class LiveTVPackageView_ViewBinding implements Unbinder {
    private LiveTVPackageView target;

    public LiveTVPackageView_ViewBinding(LiveTVPackageView target, View source) {
        this.target = target;

        target.hgv_package = Utils.findRequiredViewAsType(source, R.id.hgv_package, "field 'hgv_package'", HorizontalGridView.class);
        target.bt_reload = Utils.findRequiredViewAsType(source, R.id.bt_reload, "field 'bt_reload'", Button.class);
        target.btn_extend_function= Utils.findRequiredViewAsType(source, R.id.btn_extend_function, "field 'btn_extend_function'", Button.class);

    }

    @Override
    public void unbind() {
        LiveTVPackageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.hgv_package = null;
        target.bt_reload = null;
        target.btn_extend_function = null;
    }
}

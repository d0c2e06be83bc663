/*
 * Looks up QnetRegisterDialog's six view fields by id in the inflated layout and sets them back to
 * null on unbind.
 */
package net.renretia.ottbox.ui.view;

import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class QnetRegisterDialog_ViewBinding implements Unbinder {
  private QnetRegisterDialog target;

  public QnetRegisterDialog_ViewBinding(QnetRegisterDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // error names the field.
    target.fl_qnet_container = Utils.findRequiredViewAsType(source, R.id.fl_qnet_container, "field 'fl_qnet_container'", RelativeLayout.class);
    target.pd_loading = Utils.findRequiredViewAsType(source, R.id.pd_loading, "field 'pd_loading'", ProgressBar.class);
    target.bt_continue = Utils.findRequiredViewAsType(source, R.id.bt_continue, "field 'bt_continue'", Button.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.bt_reload = Utils.findRequiredViewAsType(source, R.id.bt_reload, "field 'bt_reload'", Button.class);
    target.vgv_provider = Utils.findRequiredViewAsType(source, R.id.vgv_provider, "field 'vgv_provider'", VerticalGridView.class);
  }

  @Override
  public void unbind() {
    QnetRegisterDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_qnet_container = null;
    target.pd_loading = null;
    target.bt_continue = null;
    target.tv_error = null;
    target.bt_reload = null;
    target.vgv_provider = null;
  }
}

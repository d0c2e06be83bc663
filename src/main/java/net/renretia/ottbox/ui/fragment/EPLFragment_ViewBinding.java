/*
 * Fills the fragment's six view fields from its inflated layout by resource ID and sets them back
 * to null on unbind.
 */
package net.renretia.ottbox.ui.fragment;

import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class EPLFragment_ViewBinding implements Unbinder {
  private EPLFragment target;

  public EPLFragment_ViewBinding(EPLFragment target, View source) {
    this.target = target;

    // Lookups throw if an ID is missing from the layout or the view has the wrong type, so layout
    // mismatches show up at bind time.
    target.vgv_group_schedule = Utils.findRequiredViewAsType(source, R.id.vgv_group_schedule, "field 'vgv_group_schedule'", VerticalGridView.class);
    target.vgv_match_schedule = Utils.findRequiredViewAsType(source, R.id.vgv_match_schedule, "field 'vgv_match_schedule'", VerticalGridView.class);
    target.tv_error_epl = Utils.findRequiredViewAsType(source, R.id.tv_error_epl, "field 'tv_error_epl'", TextView.class);
    target.pb_epl = Utils.findRequiredViewAsType(source, R.id.pb_epl, "field 'pb_epl'", ProgressBar.class);
    // The two shadow views are only needed as plain View, so no type check is made.
    target.v_shadow_match = Utils.findRequiredView(source, R.id.v_shadow_match, "field 'v_shadow_match'");
    target.v_shadow_group = Utils.findRequiredView(source, R.id.v_shadow_group, "field 'v_shadow_group'");
  }

  @Override
  public void unbind() {
    EPLFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgv_group_schedule = null;
    target.vgv_match_schedule = null;
    target.tv_error_epl = null;
    target.pb_epl = null;
    target.v_shadow_match = null;
    target.v_shadow_group = null;
  }
}

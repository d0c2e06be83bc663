/*
 * Assigns SettingServiceFragment's list and progress bar fields from views found by ID under a
 * root view, and sets them back to null on unbind.
 */
package net.renretia.ottbox.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class SettingServiceFragment_ViewBinding implements Unbinder {
  private SettingServiceFragment target;

  /**
   * Each lookup searches source for the ID and casts the view to the given class; the quoted field
   * name appears in the error raised when the view is missing or has the wrong type.
   */
  public SettingServiceFragment_ViewBinding(SettingServiceFragment target, View source) {
    this.target = target;

    target.rcv_introduce = Utils.findRequiredViewAsType(source, R.id.rcv_introduce, "field 'rcv_introduce'", RecyclerView.class);
    target.pb_introduce = Utils.findRequiredViewAsType(source, R.id.pb_introduce, "field 'pb_introduce'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SettingServiceFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_introduce = null;
    target.pb_introduce = null;
  }
}

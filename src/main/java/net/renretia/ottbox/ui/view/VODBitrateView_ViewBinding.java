/*
 * Binds the bitrate grid field of VODBitrateView and clears it again on unbind.
 */
package net.renretia.ottbox.ui.view;

import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VODBitrateView_ViewBinding implements Unbinder {

  private VODBitrateView target;

  public VODBitrateView_ViewBinding(VODBitrateView target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a VerticalGridView.
    target.vgv_bitrate = Utils.findRequiredViewAsType(source, R.id.vgv_bitrate, "field 'vgv_bitrate'", VerticalGridView.class);
  }

  @Override
  public void unbind() {
    VODBitrateView target = this.target;
    // unbind may run only once; after target is nulled, a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgv_bitrate = null;
  }
}

/*
 * Looks up the required fm_channel_list view for RestrucLiveTVActivity. unbind clears that field
 * once and throws if called again.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class RestrucLiveTVActivity_ViewBinding implements Unbinder {
  private RestrucLiveTVActivity target;

  public RestrucLiveTVActivity_ViewBinding(RestrucLiveTVActivity target, View source) {
    this.target = target;

    target.fm_channel_list = Utils.findRequiredViewAsType(source, R.id.fm_channel_list, "field 'fm_channel_list'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    final RestrucLiveTVActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fm_channel_list = null;
  }
}

package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.AccTextView;

/**
 * Binds the plan card's container and its three texts (ButterKnife 8.8's binding of the holder,
 * written by hand: the first commit holds only 8.0's binder of it). unbind() releases all four.
 */
public class PackageDetailAdapter$PackageDetailViewHolder_ViewBinding implements Unbinder {
  private PackageDetailAdapter$PackageDetailViewHolder target;

  public PackageDetailAdapter$PackageDetailViewHolder_ViewBinding(PackageDetailAdapter$PackageDetailViewHolder target,
      View source) {
    this.target = target;

    target.llMainContent = Utils.findRequiredViewAsType(source, R.id.rl_mainContent, "field 'llMainContent'", RelativeLayout.class);
    target.tvNamePackage = Utils.findRequiredViewAsType(source, R.id.tv_namePackage, "field 'tvNamePackage'", AccTextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", AccTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AccTextView.class);
  }

  @Override
  public void unbind() {
    PackageDetailAdapter$PackageDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMainContent = null;
    target.tvNamePackage = null;
    target.tvValue = null;
    target.tvDate = null;
  }
}

/*
 * Connects PackageDetailFragment to its inflated layout for ButterKnife. The constructor looks up
 * each required view in source, stores it in the fragment's field, and sends the back button's
 * clicks to the fragment's onClick. unbind later drops the stored references, and it may run only
 * once per binding.
 */
package net.renretia.ottbox.ui.fragment.payment;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

/**
 * Binds the plans grid, the package's name and description, and the back button
 * (ButterKnife 8.8's binding, written by hand: the first commit holds only 8.0's binder of it).
 */
public class PackageDetailFragment_ViewBinding implements Unbinder {
  private PackageDetailFragment target;

  public PackageDetailFragment_ViewBinding(final PackageDetailFragment target, View source) {
    this.target = target;

    target.hgvContent = Utils.findRequiredViewAsType(source, R.id.hgv_content, "field 'hgvContent'", HorizontalGridView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The back button is kept in no field; it is looked up only to attach the click listener.
    Utils.findRequiredViewAsType(source, R.id.btn_back, "method 'onClick'", View.class).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PackageDetailFragment target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hgvContent = null;
    target.tvDescription = null;
    target.tvName = null;
  }
}

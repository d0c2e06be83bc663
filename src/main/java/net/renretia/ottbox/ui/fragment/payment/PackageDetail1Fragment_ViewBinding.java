/*
 * Looks up the card form's views in the inflated layout, stores five of them in the fragment's
 * fields and sends clicks on both the OK and cancel buttons to the fragment's single onClick,
 * which receives the clicked view. unbind clears the five fields but leaves both click listeners
 * in place.
 */
package net.renretia.ottbox.ui.fragment.payment;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.AccButton;
import net.renretia.ottbox.ui.view.AccEditText;
import net.renretia.ottbox.ui.view.AccTextView;

/**
 * Binds the card form's card types, title, fields and its OK and cancel buttons
 * (ButterKnife 8.8's binding, written by hand: the first commit holds only 8.0's binder of it).
 */
public class PackageDetail1Fragment_ViewBinding implements Unbinder {
  private PackageDetail1Fragment target;

  /**
   * target is final so the anonymous listeners can call it; through them the buttons keep the
   * fragment reachable even after unbind.
   */
  public PackageDetail1Fragment_ViewBinding(final PackageDetail1Fragment target, View source) {
    this.target = target;

    target.rgCard = Utils.findRequiredViewAsType(source, R.id.rg_card, "field 'rgCard'", RadioGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AccTextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.detail1_button_ok, "field 'btnOk'", AccButton.class);
    target.etNumberCard = Utils.findRequiredViewAsType(source, R.id.et_number_card, "field 'etNumberCard'", AccEditText.class);
    target.etSeriCard = Utils.findRequiredViewAsType(source, R.id.et_seri_card, "field 'etSeriCard'", AccEditText.class);
    // The OK button is looked up again, as a plain View, only to attach its listener; the same
    // view is already stored in btnOk.
    Utils.findRequiredViewAsType(source, R.id.detail1_button_ok, "method 'onClick'", View.class).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onClick(view);
      }
    });
    // Cancel has no field and is found only here, so the layout must contain detail1_button_cancel
    // or binding throws.
    Utils.findRequiredViewAsType(source, R.id.detail1_button_cancel, "method 'onClick'", View.class).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    PackageDetail1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so a second unbind throws at the check
    // above.
    this.target = null;

    target.rgCard = null;
    target.tvTitle = null;
    target.btnOk = null;
    target.etNumberCard = null;
    target.etSeriCard = null;
  }
}

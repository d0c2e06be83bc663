/*
 * Binds the marketing plan screen's card and five text views from a source view and wires a click
 * on the card to the activity's onClick. unbind removes that listener and clears every field.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

/**
 * Binds the marketing plan's card and texts; a click on the card takes the plan
 * (ButterKnife 8.8's binding, written by hand: the first commit holds only 8.0's binder of it).
 */
public class MarketingPlanActivity_ViewBinding implements Unbinder {
  private MarketingPlanActivity target;

  public MarketingPlanActivity_ViewBinding(final MarketingPlanActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of these six views fails when it is bound.
    target.rllCard = Utils.findRequiredViewAsType(source, R.id.activityMarketingPlan_relativeLayout_card, "field 'rllCard'", RelativeLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.activityMarketingPlan_textView_description, "field 'tvDescription'", TextView.class);
    target.tvPlanDescription = Utils.findRequiredViewAsType(source, R.id.activityMarketingPlan_textView_planDescription, "field 'tvPlanDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.activityMarketingPlan_textView_price, "field 'tvPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.activityMarketingPlan_textView_discount, "field 'tvDiscount'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.activityMarketingPlan_textView_day, "field 'tvDay'", TextView.class);
    // Only the card takes clicks; onClick takes no arguments, so the clicked view is not passed
    // on.
    target.rllCard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MarketingPlanActivity target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is removed before rllCard is nulled; after that the card could no longer be
    // reached to remove it.
    target.rllCard.setOnClickListener(null);
    target.rllCard = null;
    target.tvDescription = null;
    target.tvPlanDescription = null;
    target.tvPrice = null;
    target.tvDiscount = null;
    target.tvDay = null;
  }
}

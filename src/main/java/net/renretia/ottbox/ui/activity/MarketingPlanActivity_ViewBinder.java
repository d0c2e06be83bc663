/*
 * Implements lm for MarketingPlanActivity by returning a new ActivityUnbinder built from the
 * activity, the finder and the source that are passed in.
 */
package net.renretia.ottbox.ui.activity;

import a.li;
import a.lm;

import butterknife.Unbinder;

public final class MarketingPlanActivity_ViewBinder implements lm<net.renretia.ottbox.ui.activity.MarketingPlanActivity> {
    @Override
    public Unbinder a(li finder, net.renretia.ottbox.ui.activity.MarketingPlanActivity marketingPlanActivity, Object source) {
        return new ActivityUnbinder<>(marketingPlanActivity, finder, source);
    }
}

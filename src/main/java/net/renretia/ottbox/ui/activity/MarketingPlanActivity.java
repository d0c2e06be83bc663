/*
 * Shows the first marketing plan carried in the "data_marketing" intent extra and registers that
 * plan when the click handler fires. onCreate inflates the layout, binds the annotated views with
 * ButterKnife, stores the parcelable model in planModel and fills the text views from it.
 * registerPlan later reads the same first plan's type from that stored model and passes it to the
 * player helper with a PlanRegisterCallback. Back presses are swallowed, because onBackPressed
 * does nothing.
 */
package net.renretia.ottbox.ui.activity;

import common.BaseActivity;
import android.os.Bundle;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.concurrent.TimeUnit;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.MarketingPlanModel;
import net.renretia.ottbox.models.PlanMarketingModel;

public class MarketingPlanActivity extends BaseActivity {
    @BindView(R.id.activityMarketingPlan_relativeLayout_card)
    RelativeLayout rllCard;
    @BindView(R.id.activityMarketingPlan_textView_description)
    TextView tvDescription;

    @BindView(R.id.activityMarketingPlan_textView_planDescription)
    TextView tvPlanDescription;

    @BindView(R.id.activityMarketingPlan_textView_price)
    TextView tvPrice;

    @BindView(R.id.activityMarketingPlan_textView_discount)
    TextView tvDiscount;

    @BindView(R.id.activityMarketingPlan_textView_day)
    TextView tvDay;

    PlanMarketingModel planModel;

    @OnClick
    public void onClick() {
        registerPlan();
    }

    private void registerPlan() {
        // Like bindPlanData, this uses index 0 of the marketing plan list, so an empty list would
        // throw here.
        RenreTiaApplication.getPlayerHelper().registerMarketingPlan(planModel.getPlanData().getMarketingPlans().get(0).getType(), new PlanRegisterCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_plan);
        ButterKnife.bind(this);
        // Kept in a field rather than a local so that registerPlan can read the plan type after
        // the screen is built.
        planModel = (PlanMarketingModel) getIntent().getParcelableExtra("data_marketing");
        bindPlanData(planModel);
    }

    /**
     * Wraps every occurrence of highlighted in an orange font tag for Html.fromHtml; if the phrase
     * is absent, the text comes back unchanged.
     */
    private String highlightText(String text, String highlighted) {
        String desFormat = text.replace(highlighted,
                "<font color='#FF9601'>" + highlighted + "</font>");
        return desFormat;
    }

    @Override
    public void onBackPressed() {

    }

    private void bindPlanData(PlanMarketingModel planModel) {

        MarketingPlanModel model = planModel.getPlanData().getMarketingPlans().get(0);
        //set description
        String des = model.getDescription();
        // The second highlight runs on the already tagged string, so both phrases are coloured in
        // one HTML string.
        String desFormat = highlightText(des, "30 ngày");
        desFormat = highlightText(desFormat, "gói dịch vụ Premium");
        tvDescription.setText(Html.fromHtml(desFormat));

        //set plan description
        tvPlanDescription.setText(model.getVipPlanDescription());

        //set price
        tvPrice.setText(model.getPriceDescription());

        //set discount
        tvDiscount.setText(model.getDiscountDescription());

        //set day (duration is given in seconds)
        long seconds = Long.parseLong(model.getDuration());
        // toDays truncates toward zero, so 2592000 seconds gives 30 and 2600000 seconds also gives
        // 30; a non-numeric duration makes Long.parseLong throw.
        long days = TimeUnit.SECONDS.toDays(seconds);
        tvDay.setText(String.format("%d ngày", days));
    }
}

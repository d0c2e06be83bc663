/*
 * Shows a list of Package_PlanList entries as rows in a RecyclerView. Each row is inflated from
 * item_package_detail into a holder, and bindItem then fills in the price, a label, the plan name
 * with any discount, and a background chosen by position. Every bind also attaches two listeners.
 * The focus listener plays a scale animation, and the click listener passes the row's view and
 * position to the PackageItemListener set through setItemListener.
 */
package net.renretia.ottbox.ui.adapter;

import common.FormatUtils;
import common.PackageItemListener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.Package_PlanList;

public class PackageDetailAdapter extends RecyclerView.Adapter {

    /**
     * Never null, so getItemCount can always return its size.
     */
    private ArrayList<Package_PlanList> planList;
    Context mContext;
    PackageItemListener itemListener;

    public PackageDetailAdapter(Context context, ArrayList<Package_PlanList> list) {
        mContext = context;
        // A null list becomes an empty one, which shows no rows instead of failing in
        // getItemCount.
        if (list == null) {
            planList = new ArrayList<>();
        } else {
            planList = list;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setItemListener(PackageItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder, the only creator used by onCreateViewHolder,
        // always returns this holder type.
        bindItem((PackageDetailAdapter$PackageDetailViewHolder) holder, position);
    }

    public void bindItem(PackageDetailAdapter$PackageDetailViewHolder viewHolder, int position) {
        Package_PlanList itemPlanList = planList.get(position);
        // A null entry leaves the texts and background as the recycled holder last had them, but
        // it still gets fresh listeners below.
        if (itemPlanList != null) {
            viewHolder.tvValue.setText(itemPlanList.getCurrency());
            // getPlanCode must not return null here. Only code 200000 gets the label, and every
            // other row clears it so that a recycled holder does not keep it.
            if (itemPlanList.getPlanCode().equalsIgnoreCase("200000")) {
                viewHolder.tvNamePackage.setText("Gói Phổ Biến");
            } else {
                viewHolder.tvNamePackage.setText("");
            }
            String name = itemPlanList.getName();
            // For a plan named "Basic" with a positive discount, the row shows "Basic (" plus the
            // text from FormatUtils.formatDiscount plus ")". A zero or negative discount leaves
            // the name alone.
            if (itemPlanList.getDiscount() > 0) {
                name = name + " (" + FormatUtils.formatDiscount(itemPlanList.getDiscount()) + ")";

            }
            viewHolder.tvDate.setText(name);

            // Backgrounds cycle through four drawables by position
            if (position % 4 == 0) {
                viewHolder.llMainContent.setBackgroundResource(R.drawable.bg_detail_1);

            } else if (position % 4 == 1) {
                // Position 5 gives 5 % 4 = 1, so the sixth row uses bg_detail_2 and the pattern
                // repeats every four rows.
                viewHolder.llMainContent.setBackgroundResource(R.drawable.bg_detail_2);

            } else if (position % 4 == 2) {
                viewHolder.llMainContent.setBackgroundResource(R.drawable.bg_detail_3);

            } else if (position % 4 == 3) {
                viewHolder.llMainContent.setBackgroundResource(R.drawable.bg_detail_4);

            }


        }
        // Both listeners are replaced on every bind, so a recycled row reports the position it was
        // last bound to.
        viewHolder.itemView.setOnFocusChangeListener(new ItemFocusListener(this));
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder, position));
    }


    public PackageDetailAdapter$PackageDetailViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // so that the row layout's own layout params are kept.
        View v = inflater.inflate(R.layout.item_package_detail, parent, false);
        return new PackageDetailAdapter$PackageDetailViewHolder(this, v);
    }

    @Override
    public int getItemCount() {
        return planList.size();
    }

    /**
     * A row grows while it has the focus, like the other payment rows.
     */
    static class ItemFocusListener implements View.OnFocusChangeListener {
        final PackageDetailAdapter adapter;

        ItemFocusListener(PackageDetailAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Gaining focus plays scale_out and losing it plays scale_in, each loaded with the
            // adapter's context.
            view.startAnimation(AnimationUtils.loadAnimation(adapter.mContext, hasFocus ? R.anim.scale_out : R.anim.scale_in));
        }
    }

    /**
     * Hands the click on a row to the adapter's item listener, when one is set.
     */
    static class ItemClickListener implements View.OnClickListener {
        final PackageDetailAdapter adapter;
        final PackageDetailAdapter$PackageDetailViewHolder viewHolder;
        /**
         * Captured when the row is bound and fixed until the next bind of that holder.
         */
        final int position;

        ItemClickListener(PackageDetailAdapter adapter, PackageDetailAdapter$PackageDetailViewHolder viewHolder, int position) {
            this.adapter = adapter;
            this.viewHolder = viewHolder;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Until setItemListener is called, clicks on rows do nothing.
            if (adapter.itemListener != null) {
                adapter.itemListener.onPackageItemClick(viewHolder.itemView, position);
            }
        }
    }

}

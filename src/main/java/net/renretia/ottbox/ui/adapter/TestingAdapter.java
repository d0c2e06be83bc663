/*
 * Shows a mutable list of strings whose rows scale up or down as they gain or lose focus. addItem
 * and removeItem edit the shared items list in place and then notify the RecyclerView, so only the
 * affected rows change instead of the whole list reloading. Each bind sets the title and installs
 * a focus listener on rl_container that runs the scale-out animation on gain and the scale-in
 * animation on loss.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.renretia.ottbox.R;

public class TestingAdapter extends RecyclerView.Adapter {
    ArrayList<String> items;
    Context context;

    public TestingAdapter(ArrayList<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here; unlike the counts in the other adapters, null is not
        // checked.
        return items.size();
    }

    public TestingViewHolder createTestingViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_testing, parent, false);
        return new TestingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindTestingViewHolder((TestingViewHolder) viewHolder, position);
    }

    public void addItem(String item) {
        // New entries go to the top; inserting at index 0 shifts every existing row down by one,
        // which notifyItemInserted(0) reports.
        items.add(0, item);
        notifyItemInserted(0);
    }

    public void bindTestingViewHolder(TestingViewHolder holder, int position) {
        holder.tv_title.setText(items.get(position));
        holder.rl_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.small_scale_out));
                else
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.small_scale_in));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTestingViewHolder(parent, viewType);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one now sit at new indexes, so they are rebound to refresh
        // anything tied to their old position.
        notifyItemRangeChanged(position, items.size());
    }

    public static class TestingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.rl_container)
        RelativeLayout rl_container;

        public TestingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

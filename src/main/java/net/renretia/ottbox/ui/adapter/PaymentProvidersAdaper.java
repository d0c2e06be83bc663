/*
 * Shows payment providers as a single-choice row of buttons, with the chosen index kept in
 * selectedPosition. setItems swaps the list and refreshes all rows. bindViewHolder sets each
 * button's name and its selected or default look, then attaches focus and click listeners. A click
 * moves the selection, asks RecyclerView to rebind the new and the old row so their looks swap,
 * then notifies the listener. Focus changes only animate and recolour a button; they never change
 * the selection.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.ItemClickListener;
import common.PaymentProviderItem;

import net.renretia.ottbox.R;

public class PaymentProvidersAdaper extends RecyclerView.Adapter {
    public class PaymentProvidersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_providers)
        Button btn_providers;

        public PaymentProvidersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Context context;
    ItemClickListener listener;
    private ArrayList<PaymentProviderItem> items;
    /**
     * Starts at 0, so the first provider looks selected before any click. setItems does not reset
     * it.
     */
    private int selectedPosition = 0;

    public PaymentProvidersAdaper(Context context) {
        this.context = context;
    }

    public int getItemCount() {
        int len = 0;
        if (this.items != null && this.items.size() > 0) {
            len = this.items.size();
        }
        return len;
    }

    public PaymentProvidersViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.item_payment_provider, parent, false);
        PaymentProvidersViewHolder viewHolder = new PaymentProvidersViewHolder(view);

        return viewHolder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PaymentProvidersViewHolder) holder, position);
    }

    public void setItems(ArrayList<PaymentProviderItem> items2) {
        this.items = items2;
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener2) {
        this.listener = listener2;
    }

    public void bindViewHolder(final PaymentProvidersViewHolder holder, final int position) {
        PaymentProviderItem providerItem = this.items.get(position);
        holder.btn_providers.setText(providerItem.getName());

        // Selected row: white text on button_background_select. Every other row: colorBrown90 text
        // on button_background_default.
        if (selectedPosition == position) {
            holder.btn_providers.setTextColor(this.context.getResources().getColor(R.color.colorWhite));
            holder.btn_providers.setBackgroundResource(R.drawable.button_background_select);
        } else {
            holder.btn_providers.setTextColor(this.context.getResources().getColor(R.color.colorBrown90));
            holder.btn_providers.setBackgroundResource(R.drawable.button_background_default);
        }

        holder.btn_providers.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                // On focus every button turns white on the default background, and the selected
                // one is then switched back to the select background. A focused unselected button
                // therefore shows white text on the default background.
                if (hasFocus) {
                    view.startAnimation(AnimationUtils.loadAnimation(PaymentProvidersAdaper.this.context, R.anim.scale_out));
                    holder.btn_providers.setTextColor(PaymentProvidersAdaper.this.context.getResources().getColor(R.color.colorWhite));
                    holder.btn_providers.setBackgroundResource(R.drawable.button_background_default);

                    if (position == selectedPosition) {
                        holder.btn_providers.setTextColor(PaymentProvidersAdaper.this.context.getResources().getColor(R.color.colorWhite));
                        holder.btn_providers.setBackgroundResource(R.drawable.button_background_select);
                    }
                } else {
                    view.startAnimation(AnimationUtils.loadAnimation(PaymentProvidersAdaper.this.context, R.anim.scale_in));
                    // On focus loss only unselected buttons go back to brown text. The selected
                    // one keeps its look.
                    if (position != selectedPosition) {
                        holder.btn_providers.setTextColor(PaymentProvidersAdaper.this.context.getResources().getColor(R.color.colorBrown90));
                        holder.btn_providers.setBackgroundResource(R.drawable.button_background_default);
                    }
                }
            }
        });

        holder.btn_providers.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Example: with the selection at 0, a click on row 2 sets lastPosition = 0 and
                // selectedPosition = 2, rebinds rows 2 and 0, and passes 2 to the listener.
                // Clicking the already-selected row notifies that row twice. position is the value
                // captured when this row was bound.
                int lastPosition = selectedPosition;
                selectedPosition = position;

                // refresh the newly selected and the previously selected rows
                notifyItemChanged(selectedPosition);
                notifyItemChanged(lastPosition);

                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    /**
     * Returns the raw item as Object, so callers must cast it to PaymentProviderItem. It throws if
     * items is null or pos is out of range.
     */
    public Object getItem(int pos) {
        return this.items.get(pos);
    }
}

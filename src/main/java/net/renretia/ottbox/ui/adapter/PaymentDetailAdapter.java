/*
 * Lists PaymentDetailItem entries as cards showing an amount and a date over a background chosen
 * by position. setItems replaces the list and context and refreshes all rows. Creation goes
 * through inflateViewHolder, and binding goes through bindViewHolder. Each holder sends clicks on
 * its card to the adapter's listener. The adapter itself is each card's focus listener and scales
 * the card when focus moves. The context from the constructor or the latest setItems call is used
 * for inflation, resources and animations.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.ItemClickListener;
import common.PaymentDetailItem;
import common.Logger;

import net.renretia.ottbox.R;

public class PaymentDetailAdapter extends RecyclerView.Adapter implements View.OnFocusChangeListener {
    /**
     * Inner (non-static), so onClick reads the adapter's current listener. It passes the whole
     * itemView rather than the clicked layout, plus the adapter position at click time.
     */
    public class PaymentDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_payment_detail)
        RelativeLayout rl_payment_detail;
        @BindView(R.id.imgv_payment_detail)
        ImageView imgv_payment_detail;
        @BindView(R.id.tv_payment_detail_money)
        TextView tv_payment_detail_money;
        @BindView(R.id.tv_payment_detail_date)
        TextView tv_payment_detail_date;

        public PaymentDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rl_payment_detail.setOnClickListener(this);
        }

        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    /**
     * Item of the most recent bind. It is overwritten whenever any row binds, so it does not track
     * a particular row.
     */
    PaymentDetailItem currentItem;
    private Context context;
    ItemClickListener listener;
    private String label;
    private ArrayList<PaymentDetailItem> items;

    public PaymentDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Cycles four backgrounds by position: 0 gives image_three, 1 gives image_one, 2 gives
     * image_four, 3 gives image_five. For example, row 5 has 5 % 4 = 1 and gets image_one.
     */
    private int backgroundFor(int i) {
        int background = R.drawable.image_one;
        if (i % 4 == 0) {
            background = R.drawable.image_three;
        } else if (i % 4 == 1) {
            background = R.drawable.image_one;
        } else if (i % 4 == 2) {
            background = R.drawable.image_four;
        } else {
            background = R.drawable.image_five;
        }
        return background;
    }

    public int getItemCount() {
        int len = 0;
        if (this.items != null && this.items.size() > 0) {
            len = this.items.size();
        }
        return len;
    }

    public PaymentDetailViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_payment_detail, parent, false);
        return new PaymentDetailViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PaymentDetailViewHolder) holder, position);
    }

    /**
     * Sets the label, list and context together, then calls notifyDataSetChanged so every visible
     * row rebinds against the new list.
     */
    public void setItems(ArrayList<PaymentDetailItem> items, String itemTitle, Context context) {
        this.label = itemTitle;
        this.items = items;
        this.context = context;
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(PaymentDetailViewHolder holder, int position) {
        Logger.log("W-H: " + ((int) this.context.getResources().getDimension(R.dimen._120sdp)) + "-" + ((int) this.context.getResources().getDimension(R.dimen._75sdp)));
        currentItem = this.items.get(position);
        holder.imgv_payment_detail.setBackgroundResource(backgroundFor(position));

        // An empty amount text or a zero amount both display "0 VND". For example, amount 0 with a
        // non-empty text still shows "0 VND". getAmountText must not return null, or equals
        // throws.
        if (currentItem.getAmountText().equals("") || currentItem.getAmount() == 0) {
            holder.tv_payment_detail_money.setText("0 VND");
        } else {
            holder.tv_payment_detail_money.setText(currentItem.getAmountText());
        }

        holder.tv_payment_detail_date.setText(currentItem.getDate());
        // The adapter is registered as the card's focus listener on every bind, replacing any
        // listener from the holder's previous row.
        holder.rl_payment_detail.setOnFocusChangeListener(this);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    /**
     * A focus gain plays scale_out and a focus loss plays scale_in, on whichever card view changed
     * focus.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.scale_out));
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.scale_in));
        }
    }
}

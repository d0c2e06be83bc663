/*
 * Shows PaymentMethodItem entries as cards, each labelled by its item's type string, with an image
 * background that cycles with position. The list and context come from the constructor, and
 * setListener supplies the click callback. Each holder sends clicks on its root frame to the
 * listener, along with the clicked view and the adapter position at click time. bindViewHolder
 * makes the adapter the focus listener of every card, and it scales the card as focus moves.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.ItemClickListener;
import common.PaymentMethodItem;

import net.renretia.ottbox.R;

public class PaymentMethodAdapter extends RecyclerView.Adapter implements View.OnFocusChangeListener {

    /**
     * Inner class, so onClick sees the adapter's listener as it is at click time, including a
     * listener set after binding.
     */
    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.imgv_content)
        ImageView imgv_content;
        @BindView(R.id.fl_root)
        FrameLayout fl_root;
        @BindView(R.id.fl_content)
        FrameLayout fl_content;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            fl_root.setOnClickListener(this);
        }

        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    private Context context;
    ItemClickListener listener;
    ArrayList<PaymentMethodItem> items;

    public PaymentMethodAdapter(Context context, ArrayList<PaymentMethodItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Picks a background by position mod 4: 0 gives image_three, 1 gives image_one, 2 gives
     * image_four, 3 gives image_two. For example, row 6 has 6 % 4 = 2 and gets image_four.
     */
    private int backgroundFor(int i) {
        int background = R.drawable.image_one;
        if (i % 4 == 0) {
            background = R.drawable.image_three;
        } else if (i % 4 == 1) {
            background = R.drawable.image_one;
        } else if (i % 4 == 2) {
            background = R.drawable.image_four;
        } else if (i % 4 == 3) {
            background = R.drawable.image_two;
        } else {
            background = R.drawable.image_five;
        }

        return background;
    }

    public int getItemCount() {
        int len = 0;
        // Null and empty lists both give 0 rows.
        if (this.items != null && this.items.size() > 0) {
            len = this.items.size();
        }

        return len;
    }

    public PaymentMethodViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.item_payment_method, parent, false);
        return new PaymentMethodViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PaymentMethodViewHolder) holder, position);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(PaymentMethodViewHolder holder, int i) {
        PaymentMethodItem item = this.items.get(i);
        // Types match case-insensitively. card, giftcode, vtbank, onepay and momo_walle each set
        // their own string resource. sohapay, sms and any other type leave tv_content untouched,
        // so a recycled holder keeps the label of the row it showed before. getType must not
        // return null.
        if (item.getType().equalsIgnoreCase("card")) {
            holder.tv_content.setText(this.context.getResources().getText(R.string.text_content_card));
        } else if (item.getType().equalsIgnoreCase("giftcode")) {
            holder.tv_content.setText(this.context.getResources().getText(R.string.text_content_promotion_code));
        } else if (item.getType().equalsIgnoreCase("vtbank")) {
            holder.tv_content.setText(this.context.getResources().getText(R.string.text_content_creadit_card));
        } else if (item.getType().equalsIgnoreCase("onepay")) {
            holder.tv_content.setText(this.context.getResources().getText(R.string.text_content_atm));
        } else if (item.getType().equalsIgnoreCase("sohapay")) {
            // no label is set for this method
        } else {
            if (item.getType().equalsIgnoreCase("sms")) {
                // no label is set for this method
            } else {
                if (item.getType().equalsIgnoreCase("momo_walle")) {
                    holder.tv_content.setText(this.context.getResources().getText(R.string.text_content_momo));
                }
            }
        }
        // The background depends only on position, not on the item type.
        holder.imgv_content.setBackgroundResource(backgroundFor(i));
        // Every bind enables the row view, whatever its previous state.
        holder.itemView.setEnabled(true);
        holder.itemView.setOnFocusChangeListener(this);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    /**
     * A focus gain plays scale_out and a focus loss plays scale_in, on the card whose focus
     * changed.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.scale_out));
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.scale_in));
        }
    }
}

/*
 * Lists transaction records, each row with a two-digit row number, the record name and its time
 * and date. The list given to the constructor is shown as-is; each bind reads one Transaction and
 * fills the row, and a focus listener on ln_container switches its background between two gray
 * colors. ViewHolder is an inner class, so each holder carries a reference to its adapter.
 */
package net.renretia.ottbox.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.TransactionHistory;

import net.renretia.ottbox.R;

public class TransactionHistoryAdapter extends RecyclerView.Adapter {


    private ArrayList<TransactionHistory.Transaction> items;

    public TransactionHistoryAdapter(ArrayList<TransactionHistory.Transaction> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; it is not checked here.
        return items.size();
    }

    public ViewHolder createTransactionViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_history_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindTransactionViewHolder((ViewHolder) viewHolder, position);
    }


    public void bindTransactionViewHolder(ViewHolder holder, int position) {
        // getDateTime is read as date and time separated by a space; for example "2019-05-01
        // 10:20:30" splits into "2019-05-01" and "10:20:30" and is shown as "10:20:30 -
        // 2019-05-01".
        TransactionHistory.Transaction item = items.get(position);
        // Shown as "time - date"
        holder.tvTransactionTime.setText(item.getDateTime().split(" ")[1] + " - " + item.getDateTime().split(" ")[0]);
        holder.tvTransactionName.setText(item.getName());

        // Row numbers below 10 get a leading zero
        if (String.valueOf(position + 1).length() == 1) {
            // Position 0 shows "01" and position 8 shows "09"; position 9 gives "10", which has
            // two digits and takes the else branch.
            holder.tv_row.setText("0" + String.valueOf(position + 1));
        } else {
            holder.tv_row.setText(String.valueOf(position + 1));
        }

        holder.ln_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The listener captures this holder, so it recolours the row it was attached
                    // to.
                    holder.ln_container.setBackgroundResource(R.color.colorGray10);
                } else {
                    holder.ln_container.setBackgroundResource(R.color.colorGray2);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTransactionViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ln_container)
         LinearLayout ln_container;
        @BindView(R.id.tv_row)
         TextView tv_row;
        @BindView(R.id.tv_transaction_name)
         TextView tvTransactionName;
        @BindView(R.id.tv_transaction_date)
         TextView tvTransactionTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists QnetItem entries as checkboxes and writes each checkbox change straight back into its
 * item. The item list, not the views, therefore holds the checked state that callers read.
 * setItems replaces the list and rebinds every visible row.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.QnetItem;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.ContentCheckBox;

public class QnetAdapter extends RecyclerView.Adapter {
    public static class QnetViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_title)
        ContentCheckBox cb_title;

        public QnetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    Context context;
    ArrayList<QnetItem> items;

    public QnetAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        int len = 0;
        // Null and empty lists both report 0 rows.
        if (items != null && items.size() > 0) len = items.size();
        return len;
    }

    @Override
    public QnetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_qnet, parent, false);
        QnetViewHolder viewHolder = new QnetViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        QnetViewHolder viewHolder = (QnetViewHolder) holder;
        bindViewHolder(viewHolder, position);
    }

    public void setItems(ArrayList<QnetItem> items)  {
        this.items = items;
        notifyDataSetChanged();
    }

    public void bindViewHolder(final QnetViewHolder holder, final int i) {
        final QnetItem item = this.items.get(i);
        holder.cb_title.setText(item.getTitle());
        // The old listener is removed before setChecked. Otherwise, restoring a recycled
        // checkbox's state would fire the listener from its previous row and overwrite that row's
        // item.
        holder.cb_title.setOnCheckedChangeListener(null);
        holder.cb_title.setChecked(item.isChecked());

        // The new listener captures this bind's item, so later taps change only this row's item.
        // The adapter is not notified of the change.
        holder.cb_title.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });
    }
}

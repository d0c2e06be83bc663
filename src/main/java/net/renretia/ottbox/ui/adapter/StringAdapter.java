/*
 * Lists plain strings in a RecyclerView, one tv_title row per entry of the list passed to the
 * constructor. onCreateViewHolder inflates item_string_recyclerview through
 * createStringViewHolder, and onBindViewHolder casts the holder and sets the string at that
 * position. The list is kept by reference, so later changes to it show only after a notify call on
 * the adapter.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.renretia.ottbox.R;

public class StringAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<String> items;

    public StringAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bindStringViewHolder is never reached while the list
        // is null.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    public StringViewHolder createStringViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_string_recyclerview, parent, false);
        return new StringViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindStringViewHolder((StringViewHolder) viewHolder, position);
    }

    public void bindStringViewHolder(StringViewHolder holder, int position) {
        holder.tv_title.setText(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStringViewHolder(parent, viewType);
    }

    public static class StringViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
         TextView tv_title;

        public StringViewHolder(View itemView) {
            super(itemView);
            // Fills tv_title from the inflated row through its binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists countries as rows showing the country code and its dial code, for selection with focus and
 * clicks. selectedPosition marks the chosen row with the retention background. A focused row gets
 * the select background with dark text and is reported to onItemFocusListener. Losing focus
 * restores the plain look, or the retention look for the chosen row. A click moves the selection,
 * redraws only the previous row, and remembers the clicked view so restoreFocus can focus it
 * again.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.Country;
import common.ItemClickListener;
import common.OnItemSelectedListener;

import net.renretia.ottbox.R;

public class CountryAdapter extends RecyclerView.Adapter {
    private ItemClickListener onItemClickListener;
    private OnItemSelectedListener onItemFocusListener;
    private Context context;
    private ArrayList<Country> items;
    /**
     * Starts at 10, so the row at index 10 is drawn as chosen before any click. With fewer than 11
     * countries, no row is marked at first.
     */
    private int selectedPosition = 10;
    /**
     * Holds the last clicked row view. Only restoreFocus reads it.
     */
    private View focusedView;

    public CountryAdapter(Context context, ArrayList<Country> items) {
        this.context = context;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCountryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCountryItem((CountryViewholder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }


    public CountryViewholder createCountryViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, unlike the bind step, which uses the stored context
        // for resources.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new CountryViewholder(view);
    }


    /**
     * Must be set before any row can gain focus, because the focus handler calls this listener
     * without a null check.
     */
    public void setOnItemFocusListener(OnItemSelectedListener onItemFocusListener) {
        this.onItemFocusListener = onItemFocusListener;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void bindCountryItem(final CountryViewholder holder, final int position) {
        Country country = items.get(position);

        final int pos = position;
        String code = country.getCode();
        // The dial code is shown after a plus sign and a space. For example, a dial code of 44
        // displays as "+ 44".
        String name = "+ " + country.getDialCode();

        holder.tv_code.setText(code);
        holder.tv_name.setText(name);

        // Both branches keep the text white. Only the chosen row gets the retention background,
        // and the others get the transparent color.
        if (selectedPosition == position) {
            holder.ll_container.setBackground(context.getResources().getDrawable(R.drawable.content_textview_retention));
            holder.tv_code.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            holder.ll_container.setBackgroundResource(R.color.colorTrans);
            holder.tv_code.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        holder.ll_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // position is the one captured at bind time, and that value is what goes to
                // onItemSelected.
                if (hasFocus) {
                    holder.ll_container.setBackground(context.getResources().getDrawable(R.drawable.content_textview_select));
                    holder.tv_code.setTextColor(context.getResources().getColor(R.color.colorBlack90));
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorBlack90));
                    onItemFocusListener.onItemSelected(position);
                } else {
                    holder.ll_container.setBackgroundResource(R.color.colorTrans);
                    holder.tv_code.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    // When the chosen row loses focus, the plain look just applied is replaced by
                    // the retention look again.
                    if (selectedPosition == position){
                        holder.ll_container.setBackground(context.getResources().getDrawable(R.drawable.content_textview_retention));
                        holder.tv_code.setTextColor(context.getResources().getColor(R.color.colorWhite));
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    }
                }
            }
        });
        holder.ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusedView = v;
                // The clicked row takes the highlight; the old row is redrawn without it.
                if (selectedPosition != pos) notifyItemChanged(selectedPosition);
                selectedPosition = pos;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    /**
     * Is an inner class of the adapter, and its fields are filled by ButterKnife.bind.
     */
    public class CountryViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_code)
        TextView tv_code;
        @BindView(R.id.textView_name)
        TextView tv_name;
        @BindView(R.id.ll_container)
        LinearLayout ll_container;

        CountryViewholder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does nothing until a row has been clicked. After that it asks the last clicked view for
     * focus.
     */
    public void restoreFocus() {
        if (focusedView != null && selectedPosition >= 0) {
            focusedView.requestFocus();
        }
    }

}

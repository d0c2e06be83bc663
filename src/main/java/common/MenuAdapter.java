/*
 * Binds the main menu entries to rows of the given layout, each with its title and a checkbox for
 * its checked state. Gaining focus and clicking both go through select, which hands the row, its
 * checkbox and its current position to the selection listener. setItems replaces the whole list
 * and redraws every row, while clearSelection unchecks a single entry and redraws only its row.
 */
package common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.MainMenuItem;

/**
 * The older main screen's left menu: a row per entry (its title, checked when it is the page on
 * show); a row that gains focus or is clicked is told to the selection listener.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private final Context context;
    private final int layoutId;
    private ArrayList<MainMenuItem> items;
    private MenuSelectionListener listener;

    public MenuAdapter(Context context, ArrayList<MainMenuItem> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public void setItems(ArrayList<MainMenuItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setMenuSelectionListener(MenuSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Unchecks the entry at the position.
     */
    public void clearSelection(int position) {
        // Throws if the position is outside the list. The checkbox shows the change only when
        // notifyItemChanged rebinds the row.
        items.get(position).setChecked(false);
        notifyItemChanged(position);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, int position) {
        MainMenuItem item = items.get(position);
        holder.title.setText(item.getTitleLabel());
        holder.checkBox.setChecked(item.isChecked());
        // Listeners are set again at every bind and read the holder's position only when they
        // fire, so a recycled row reports the entry it now shows.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    select(holder);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select(holder);
            }
        });
    }

    private void select(MenuViewHolder holder) {
        // A row with no place in the adapter, such as one being removed, reports nothing.
        if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The row's root is passed twice, the second time cast to ViewGroup, so the layout's
            // root must be a ViewGroup or the cast throws.
            listener.onItemSelected(holder.itemView, holder.checkBox, (ViewGroup) holder.itemView, holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        // A null list, from the constructor or from setItems, counts as an empty menu.
        return items == null ? 0 : items.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView title;

        MenuViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_mainmenu);
            title = (TextView) itemView.findViewById(R.id.tv_mainmenu_title);
        }
    }
}

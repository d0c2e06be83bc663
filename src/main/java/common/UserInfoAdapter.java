package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.UserInfoItem;

/**
 * The account screen's sections, each a row of the given layout with its name; the row at the
 * selected position (the section shown) is marked, and a click tells the listener its position.
 */
public class UserInfoAdapter extends ArrayAdapter<UserInfoItem> {
    private final int layout;
    private final int selected;
    private UserItemListener listener;

    public UserInfoAdapter(Context context, int layout, int selected, ArrayList<UserInfoItem> items) {
        super(context, layout, items);
        this.layout = layout;
        this.selected = selected;
    }

    public void setListener(UserItemListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ((TextView) row.findViewById(R.id.tv_user_item)).setText(getItem(position).getTitle());
        row.setActivated(position == selected);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        return row;
    }
}

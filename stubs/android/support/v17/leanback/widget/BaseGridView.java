// Stand-in for leanback-v17 28.0.0 (android.support.v17.leanback, not served): a RecyclerView of the support
// library laid out by a GridLayoutManager, which keeps the selected (focused) position. Only what the older app
// calls.
package android.support.v17.leanback.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseGridView extends RecyclerView {
    private final GridLayoutManager layout;
    private int selectedPosition = NO_POSITION;
    private OnChildViewHolderSelectedListener selectedListener;

    BaseGridView(Context context, AttributeSet attrs, int defStyle, int orientation) {
        super(context, attrs, defStyle);
        layout = new GridLayoutManager(context, 1, orientation, false);
        setLayoutManager(layout);
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    void setSpanCount(int count) {
        layout.setSpanCount(Math.max(1, count));
    }

    /**
     * The items keep the GridLayoutManager's start alignment.
     */
    public void setGravity(int gravity) {
    }

    /**
     * The focused item is scrolled into view by the layout manager; the alignment is not kept.
     */
    public void setWindowAlignment(int windowAlignment) {
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Scrolls to the position and, when the grid has focus, focuses its item once it is laid out.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                ViewHolder holder = findViewHolderForAdapterPosition(selectedPosition);
                if (holder != null && selectedListener != null) {
                    selectedListener.onChildViewHolderSelected(BaseGridView.this, holder, selectedPosition, 0);
                }
                if (holder != null && hasFocus()) {
                    holder.itemView.requestFocus();
                }
            }
        });
    }

    /**
     * The grid scrolls smoothly to the position; the selection is the same as setSelectedPosition's.
     */
    public void setSelectedPositionSmooth(int position) {
        setSelectedPosition(position);
    }

    /**
     * Told each time the selected (focused) item changes.
     */
    public void setOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        selectedListener = listener;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = getChildAdapterPosition(child);
        if (position != NO_POSITION) {
            boolean changed = position != selectedPosition;
            selectedPosition = position;
            if (changed && selectedListener != null) {
                selectedListener.onChildViewHolderSelected(this, getChildViewHolder(child), position, 0);
            }
        }
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        ViewHolder holder = findViewHolderForAdapterPosition(selectedPosition);
        if (holder != null && holder.itemView.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    /** setWindowAlignment's value that keeps both edges aligned (opay). */
    public static final int WINDOW_ALIGN_BOTH_EDGE = 3;

    /**
     * The space between the items stays the layout manager's (opay).
     */
    public void setHorizontalMargin(int margin) {
    }

    /**
     * Where the focused item is held, in percent of the width; the layout manager scrolls it into view
     * without keeping it there, as setWindowAlignment (olive2).
     */
    public void setWindowAlignmentOffsetPercent(int offsetPercent) {
    }
}

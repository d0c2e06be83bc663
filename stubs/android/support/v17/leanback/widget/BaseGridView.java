// Stand-in for leanback-v17 28.0.0 (android.support.v17.leanback, not served): a RecyclerView of the support
// library laid out by a GridLayoutManager, which keeps the selected (focused) position and reports its changes.
// Only what the older app calls.
package android.support.v17.leanback.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseGridView extends RecyclerView {
    public static final int WINDOW_ALIGN_NO_EDGE = 0;
    public static final int WINDOW_ALIGN_LOW_EDGE = 1;
    public static final int WINDOW_ALIGN_HIGH_EDGE = 2;
    public static final int WINDOW_ALIGN_BOTH_EDGE = 3;

    private final GridLayoutManager layout;
    private int selectedPosition = NO_POSITION;
    private int gravity;
    private int windowAlignment = WINDOW_ALIGN_BOTH_EDGE;
    private float windowAlignmentOffsetPercent = 50f;
    private int itemMargin;
    private OnChildViewHolderSelectedListener selectedListener;

    BaseGridView(Context context, AttributeSet attrs, int defStyle, int orientation) {
        super(context, attrs, defStyle);
        layout = new GridLayoutManager(context, 1, orientation, false);
        setLayoutManager(layout);
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                if (layout.getOrientation() == HORIZONTAL) {
                    outRect.right = itemMargin;
                } else {
                    outRect.bottom = itemMargin;
                }
            }
        });
    }

    void setSpanCount(int count) {
        layout.setSpanCount(Math.max(1, count));
    }

    void setItemMargin(int margin) {
        itemMargin = margin;
        invalidateItemDecorations();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWindowAlignment(int windowAlignment) {
        this.windowAlignment = windowAlignment;
    }

    public void setWindowAlignmentOffsetPercent(float percent) {
        windowAlignmentOffsetPercent = percent;
    }

    public void setOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        selectedListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        select(position);
        scrollToPosition(position);
        focusSelectedWhenLaidOut();
    }

    public void setSelectedPositionSmooth(int position) {
        select(position);
        smoothScrollToPosition(position);
        focusSelectedWhenLaidOut();
    }

    private void focusSelectedWhenLaidOut() {
        post(new Runnable() {
            @Override
            public void run() {
                ViewHolder holder = findViewHolderForAdapterPosition(selectedPosition);
                if (holder != null && hasFocus()) {
                    holder.itemView.requestFocus();
                }
            }
        });
    }

    private void select(int position) {
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        if (selectedListener != null) {
            selectedListener.onChildViewHolderSelected(this, findViewHolderForAdapterPosition(position), position, 0);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = getChildAdapterPosition(child);
        if (position != NO_POSITION) {
            select(position);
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
}

// Stand-in for leanback-v17 28.0.0 (android.support.v17.leanback, not served): a BaseGridView in rows.
package android.support.v17.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalGridView extends BaseGridView {
    public HorizontalGridView(Context context) {
        this(context, null);
    }

    public HorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, HORIZONTAL);
    }

    /**
     * A count under one gives one row in this stub, whereas leanback's setNumRows throws
     * IllegalArgumentException for a negative count.
     */
    public void setNumRows(int numRows) {
        setSpanCount(numRows);
    }
}

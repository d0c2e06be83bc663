// Stand-in for leanback-v17 28.0.0 (android.support.v17.leanback, not served): a BaseGridView in columns.
package android.support.v17.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalGridView extends BaseGridView {
    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, VERTICAL);
    }

    /**
     * A count under one gives one column in this stub, whereas leanback's throws
     * IllegalArgumentException for a negative count.
     */
    public void setNumColumns(int numColumns) {
        setSpanCount(numColumns);
    }
}

/*
 * Measures a RecyclerView's linear list from its children, so that a width or height that is not
 * fixed exactly wraps the content instead of filling the space. onMeasure hands fully exact specs
 * to LinearLayoutManager. Otherwise it seeds a shared two-slot size buffer, measures children one
 * by one through the recycler, and sums their sizes along the orientation until the limit is
 * reached. Decoration insets are forced to be recomputed through a flag set by reflection. When
 * the manager is built from a RecyclerView whose overscroll mode was "if content scrolls", it
 * turns that view's overscroll on or off from the result.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Field;

import android.support.v4.view.ViewCompat;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean skipMeasure;
    /**
     * Shared buffer of [width, height]. recordChildSize seeds it, each measureChild call
     * overwrites it, and onMeasure reads it; when a child cannot be fetched, it keeps the previous
     * child's size.
     */
    private final int[] measuredSize = new int[2];
    /**
     * Size given to the scroll axis of the seed before any child has been measured.
     */
    private int defaultChildSize = 100;
    /**
     * Null when built from a Context, which turns off the overscroll adjustment at the end of
     * onMeasure.
     */
    private final RecyclerView recyclerView;
    /**
     * Captured once from the RecyclerView at construction; onMeasure compares against it and never
     * updates it.
     */
    private int scrollMode = View.OVER_SCROLL_ALWAYS;
    /**
     * Scratch rect handed to calculateItemDecorationsForChild; the decoration sizes are then read
     * back through the get...Decoration methods.
     */
    private final Rect decorInsets = new Rect();

    public CustomLinearLayoutManager(Context context) {
        super(context);
        this.recyclerView = null;
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.recyclerView = null;
    }

    public CustomLinearLayoutManager(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
        this.scrollMode = ViewCompat.getOverScrollMode(recyclerView);
    }

    public CustomLinearLayoutManager(RecyclerView recyclerView, int orientation, boolean reverseLayout) {
        super(recyclerView.getContext(), orientation, reverseLayout);
        this.recyclerView = recyclerView;
        this.scrollMode = ViewCompat.getOverScrollMode(recyclerView);
    }

    // Positions beyond the adapter's item count are not measured
    private void handleExtraItem(int position) {

    }

    /**
     * Seeds the buffer only while both slots are zero, which happens on the first measure or after
     * setOrientation resets it. For a vertical list measured at width 720 the seed is [720, 100],
     * so a first child that cannot be fetched still counts 100 pixels of height.
     */
    private void recordChildSize(int widtSpec, int heightSpec, boolean vertical) {
        if (measuredSize[0] == 0 && measuredSize[1] == 0) {
            if (vertical) {
                measuredSize[0] = widtSpec;
                measuredSize[1] = defaultChildSize;
            }
            else {
                measuredSize[0] = defaultChildSize;
                measuredSize[1] = heightSpec;
            }
        }
    }

    /**
     * Measures one child against the given specs and writes its decorated size plus margins into
     * measuredDimension. A position the recycler rejects with IndexOutOfBoundsException returns
     * early and leaves the array untouched.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        final View view;
        try {
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return;
        }

        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();

        final int widthPadding = getPaddingLeft() + getPaddingRight();
        final int heightPadding = getPaddingTop() + getPaddingBottom();
        final int horizontalMargin = lp.leftMargin + lp.rightMargin;
        final int verticalMargin = lp.topMargin + lp.bottomMargin;

        // Marking the insets dirty makes calculateItemDecorationsForChild recompute the
        // decorations for this measure instead of reusing cached ones.
        markInsetsDirty(lp);
        calculateItemDecorationsForChild(view, decorInsets);

        final int horizontalDecor = getRightDecorationWidth(view) + getLeftDecorationWidth(view);
        final int verticalDecor = getTopDecorationHeight(view) + getBottomDecorationHeight(view);

        // The parent's padding, the child's margins and its decorations count as used space;
        // passing the canScroll flags lets a child exceed the parent along the scroll axis.
        final int widthSpec2 = getChildMeasureSpec(widthSpec,
            widthPadding + horizontalMargin + horizontalDecor, lp.width, canScrollHorizontally());
        final int heightSpec2 = getChildMeasureSpec(heightSpec,
            heightPadding + verticalMargin + verticalDecor, lp.height, canScrollVertically());

        view.measure(widthSpec2, heightSpec2);
        measuredDimension[0] = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
        measuredDimension[1] = getDecoratedMeasuredHeight(view) + lp.bottomMargin + lp.topMargin;

        // Flagged again so the regular layout pass recomputes the insets rather than keeping those
        // from this measure.
        markInsetsDirty(lp);
        // The view was taken only for measuring, so it goes back to the recycler for reuse.
        recycler.recycleView(view);
    }

    /**
     * Shared by all instances. Once a lookup or write fails, reflection stays off for the rest of
     * the process and insets are no longer marked dirty.
     */
    private static boolean reflectionEnabled = true;
    /**
     * Looked up on first use and reused after that.
     */
    private static Field insetsDirtyField = null;

    // Flags the layout params' decoration insets as dirty through reflection
    private static void markInsetsDirty(RecyclerView.LayoutParams layoutParams) {
        if (reflectionEnabled) {
            try {
                if (insetsDirtyField == null) {
                    insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                    insetsDirtyField.setAccessible(true);
                }
                insetsDirtyField.set(layoutParams, true);
            } catch (NoSuchFieldException e) {
                disableReflection();
            } catch (IllegalAccessException e) {
                disableReflection();
            }
        }
    }

    /**
     * Size 0 with UNSPECIFIED lets a child take its natural size along the scroll axis.
     */
    public static int unspecifiedMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private static void disableReflection() {
        reflectionEnabled = false;
    }

    // Measures the children itself so that a non-exact dimension wraps the content
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        final boolean widthSpecified = widthMode != View.MeasureSpec.UNSPECIFIED;
        final boolean heightSpecified = heightMode != View.MeasureSpec.UNSPECIFIED;
        final boolean widthExactly = widthMode == View.MeasureSpec.EXACTLY;
        final boolean heightExactly = heightMode == View.MeasureSpec.EXACTLY;
        final int unspecifiedWidthSpec = unspecifiedMeasureSpec();

        // Both dimensions are fixed, so there is nothing to wrap and the stock measurement is
        // used.
        if (widthExactly && heightExactly) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
        else {
            final boolean vertical = getOrientation() == VERTICAL;

            recordChildSize(widthSize, heightSize, vertical);

            int width = 0;
            int height = 0;

            // Empties the recycler's scrap and cache before views are fetched for measuring.
            recycler.clear();

            // itemCount comes from the layout state and childCount from the adapter. Positions
            // past the state's count are not measured and add the last buffered size.
            final int itemCount = state.getItemCount();
            final int childCount = getItemCount();

            for (int i = 0; i < childCount; i++) {
                if (vertical) {
                    // When skipMeasure is true no child is measured, and every position adds the
                    // buffered size, the seed included.
                    if (!skipMeasure) {
                        if (i < itemCount) {
                            measureChild(recycler, i, widthSize, unspecifiedWidthSpec, measuredSize);
                        }
                        else {
                            handleExtraItem(i);
                        }
                    }

                    // Heights add up, while only the first child's width is kept. Example: three
                    // 120-pixel children under an AT_MOST height of 300 sum to 360 at the third
                    // child, and the loop stops there.
                    height += measuredSize[1];
                    if (i == 0) {
                        width = measuredSize[0];
                    }

                    if (heightSpecified && height >= heightSize) {
                        break;
                    }
                }
                else {
                    if (!skipMeasure) {
                        if (i < itemCount) {
                            measureChild(recycler, i, unspecifiedWidthSpec, heightSize, measuredSize);
                        }
                        else {
                            handleExtraItem(i);
                        }
                    }

                    width += measuredSize[0];
                    if (i == 0) {
                        height = measuredSize[1];
                    }

                    if (widthSpecified && width >= widthSize) {
                        break;
                    }
                }
            }

            // An exact spec wins; otherwise padding is added and the result is clamped to any
            // AT_MOST limit. In the example, with no padding, the height becomes min(360, 300) =
            // 300.
            width = widthExactly ? widthSize : width + getPaddingLeft() + getPaddingRight();
            if (widthSpecified) {
                width = Math.min(width, widthSize);
            }

            height = heightExactly ? heightSize : height + getPaddingTop() + getPaddingBottom();
            if (heightSpecified) {
                height = Math.min(height, heightSize);
            }

            setMeasuredDimension(width, height);

            // Content fits when the scroll axis is unconstrained or shorter than its limit. The
            // example's 300 equals the limit, so overscroll is set to ALWAYS.
            if (recyclerView != null && scrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS) {
                boolean contentFits = (vertical && (!heightSpecified || height < heightSize))
                    || (!vertical && (!widthSpecified || width < widthSize));
                ViewCompat.setOverScrollMode(recyclerView, contentFits ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS);
            }
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // The cached size is cleared only when the new value differs from the one getOrientation() reports, so
        // the next measure reseeds it for the new axis.
        if (measuredSize != null && getOrientation() != orientation) {
            // The null check covers calls made before this class's field initializers have run,
            // such as a call from a superclass constructor.
            measuredSize[0] = 0;
            measuredSize[1] = 0;
        }

        super.setOrientation(orientation);
    }
}

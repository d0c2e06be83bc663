// Stand-in for leanback-v17 28.0.0 (android.support.v17.leanback, not served): told which item of a grid is selected.
package android.support.v17.leanback.widget;

import android.support.v7.widget.RecyclerView;

public abstract class OnChildViewHolderSelectedListener {
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
    }
}

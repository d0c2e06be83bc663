// Stand-in for leanback-v17's SearchOrbView (the support library's leanback is not served): AndroidX leanback's
// search orb under the older package name.
package android.support.v17.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchOrbView extends androidx.leanback.widget.SearchOrbView {
    public SearchOrbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

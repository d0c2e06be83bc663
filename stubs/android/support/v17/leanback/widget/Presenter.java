// Stand-in for leanback-v17 28.0.0 (android.support.v17.leanback, not served): AndroidX leanback's Presenter,
// which holds the same members (ViewHolder, onCreateViewHolder, onBindViewHolder, onUnbindViewHolder, ...).
package android.support.v17.leanback.widget;

public abstract class Presenter extends androidx.leanback.widget.Presenter {
}

/*
 * Looks up the ContentCheckBox of a QnetAdapter.QnetViewHolder during ButterKnife.bind, and clears
 * it on unbind. A second unbind throws IllegalStateException.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.ContentCheckBox;

public class QnetAdapter$QnetViewHolder_ViewBinding implements Unbinder {
  private QnetAdapter.QnetViewHolder target;

  public QnetAdapter$QnetViewHolder_ViewBinding(QnetAdapter.QnetViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming cb_title if the id is missing or the view is not a
    // ContentCheckBox.
    target.cb_title = Utils.findRequiredViewAsType(source, R.id.cb_title, "field 'cb_title'", ContentCheckBox.class);
  }

  @Override
  public void unbind() {
    QnetAdapter.QnetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_title = null;
  }
}

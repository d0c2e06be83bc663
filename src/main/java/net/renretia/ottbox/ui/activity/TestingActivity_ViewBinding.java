/*
 * ButterKnife view binding for TestingActivity. The constructor finds the required grid by id and
 * assigns it to hgv_testing. unbind nulls that field and throws if it is called again.
 */
package net.renretia.ottbox.ui.activity;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class TestingActivity_ViewBinding implements Unbinder {
  private TestingActivity target;

  public TestingActivity_ViewBinding(TestingActivity target, View source) {
    this.target = target;

    target.hgv_testing = Utils.findRequiredViewAsType(source, R.id.hgv_testing, "field 'hgv_testing'", HorizontalGridView.class);
  }

  @Override
  public void unbind() {
    TestingActivity target = this.target;
    // A second unbind finds the target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hgv_testing = null;
  }
}

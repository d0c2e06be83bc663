/*
 * Assigns TestingFragment's title label and container fields from views found by ID under a root
 * view, and sets them back to null on unbind.
 */
package net.renretia.ottbox.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class TestingFragment_ViewBinding implements Unbinder {
  private TestingFragment target;

  public TestingFragment_ViewBinding(TestingFragment target, View source) {
    // Each lookup finds the ID under source and casts it to the given class; a missing view or a
    // view of the wrong type raises an error naming the quoted field.
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TestingFragment target = this.target;
    // The first unbind nulls target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_container = null;
  }
}

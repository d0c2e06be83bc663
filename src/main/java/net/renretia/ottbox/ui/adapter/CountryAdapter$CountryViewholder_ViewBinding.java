/*
 * Finds the code text, name text and container of a country row inside the item view and assigns
 * them to CountryViewholder's fields, checking each view's type. The layout ids textView_code and
 * textView_name are mapped to the fields tv_code and tv_name. unbind sets the fields to null once,
 * and a second call throws IllegalStateException.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class CountryAdapter$CountryViewholder_ViewBinding implements Unbinder {
  private CountryAdapter.CountryViewholder target;

  public CountryAdapter$CountryViewholder_ViewBinding(CountryAdapter.CountryViewholder target,
      View source) {
    this.target = target;

    target.tv_code = Utils.findRequiredViewAsType(source, R.id.textView_code, "field 'tv_code'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'tv_name'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CountryAdapter.CountryViewholder target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_code = null;
    target.tv_name = null;
    target.ll_container = null;
  }
}

/*
 * Builds a LayoutNumberKeyBoard_ViewBinding for the given keyboard, finder and source, and returns
 * it as the Unbinder.
 */
package net.renretia.ottbox.ui.customui;

import a.li;
import a.lm;

import butterknife.Unbinder;

public final class LayoutNumberKeyBoard_ViewBinder implements lm<LayoutNumberKeyBoard> {
	@Override
	public Unbinder a(li finder, LayoutNumberKeyBoard target, Object source) {
		return new LayoutNumberKeyBoard_ViewBinding<>(target, finder, source);
	}
}

/*
 * Hands the finder, target and source to a new ActivityUnbinder and returns it as
 * LoginQnetActivity's Unbinder.
 */
package net.renretia.ottbox.ui.activity;

import common.ActivityBinder;
import common.Finder;

import butterknife.Unbinder;

public final class LoginQnetActivity_ViewBinder implements ActivityBinder<LoginQnetActivity> {

	@Override
	public Unbinder bind(Finder finder, LoginQnetActivity target, Object source) {
		return new ActivityUnbinder<LoginQnetActivity>(target, finder, source);
	}
}

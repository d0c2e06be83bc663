/*
 * Passes the target fragment, the view finder and the source to a new
 * PackageDetail1Fragment_Unbinder, which is returned as this binding's Unbinder.
 */
package net.renretia.ottbox.ui.fragment.payment;

import common.TargetBinder;
import common.ViewFinder;

import butterknife.Unbinder;

public final class PackageDetail1Fragment_ViewBinder implements TargetBinder<PackageDetail1Fragment> {
    @Override
    public Unbinder bind(ViewFinder finder, PackageDetail1Fragment target, Object source) {
        return new PackageDetail1Fragment_Unbinder<>(target, finder, source);
    }
}

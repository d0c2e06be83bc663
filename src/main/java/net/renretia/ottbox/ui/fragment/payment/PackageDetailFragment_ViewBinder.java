/*
 * Passes the target fragment, the view finder and the source to a new
 * PackageDetailFragment_Unbinder, which is returned as this binding's Unbinder.
 */
package net.renretia.ottbox.ui.fragment.payment;

import common.TargetBinder;
import common.ViewFinder;

import butterknife.Unbinder;

public final class PackageDetailFragment_ViewBinder implements TargetBinder<PackageDetailFragment> {
    @Override
    public Unbinder bind(ViewFinder finder, PackageDetailFragment target, Object source) {
        return new PackageDetailFragment_Unbinder<>(target, finder, source);
    }
}

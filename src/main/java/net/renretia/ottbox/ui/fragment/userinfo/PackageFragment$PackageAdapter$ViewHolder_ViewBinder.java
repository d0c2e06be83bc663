/*
 * Implements lm for the package row holder; a returns a new PackageViewHolder_ViewBinding built
 * from target, finder and source as the Unbinder.
 */
package net.renretia.ottbox.ui.fragment.userinfo;

import a.li;
import a.lm;

import butterknife.Unbinder;

public final class PackageFragment$PackageAdapter$ViewHolder_ViewBinder implements lm<PackageFragment$PackageAdapter$ViewHolder> {
    @Override
    public Unbinder a(li finder, PackageFragment$PackageAdapter$ViewHolder target, Object source) {
        return new PackageViewHolder_ViewBinding<>(target, finder, source);
    }
}

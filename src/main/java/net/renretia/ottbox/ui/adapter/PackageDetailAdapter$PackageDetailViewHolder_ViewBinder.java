/*
 * Builds a PackageDetailAdapter$PackageDetailViewHolder_ViewBinding from the target holder, finder
 * and source, and returns it as the Unbinder.
 */
package net.renretia.ottbox.ui.adapter;

import a.li;
import a.lm;

import butterknife.Unbinder;

public final class PackageDetailAdapter$PackageDetailViewHolder_ViewBinder implements lm<PackageDetailAdapter$PackageDetailViewHolder> {
   @Override
   public Unbinder a(li finder, PackageDetailAdapter$PackageDetailViewHolder target, Object source) {
      return new PackageDetailAdapter$PackageDetailViewHolder_ViewBinding<>(target, finder, source);
   }
}

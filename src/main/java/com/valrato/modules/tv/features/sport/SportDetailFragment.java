/*
 * Shows the sport detail page as a block fragment whose type carries the page id of the enclosing
 * navigation fragment. The type is built on the first getType call and cached after that, so that
 * call must come once the fragment sits in its parent hierarchy.
 */
package com.valrato.modules.tv.features.sport;

import androidx.fragment.app.Fragment;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.handler.BlockFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class SportDetailFragment extends BlockFragment {

    @NotNull
    public final Lazy type;

    public SportDetailFragment() {
        SportDetailFragment fragment = this;
        // The lambda captures this fragment and runs once, on the first getValue. A read before
        // the fragment has its parents would cache the empty id for good.
        type = LazyKt.lazy(() -> createType(fragment));
    }

    // Page id comes from the navigation fragment two levels up; empty when it is unavailable.
    public static final BlockFragment.Type.SportDetail createType(SportDetailFragment fragment) {
        String pageId = "";
        Fragment parentFragment = fragment.getParentFragment();
        // Requires the grandparent, when present, to be a SportDetailNavigationFragment; any other
        // type there makes this cast throw ClassCastException.
        SportDetailNavigationFragment navigationFragment = (SportDetailNavigationFragment) (parentFragment != null
                ? parentFragment.getParentFragment() : null);

        if (navigationFragment != null) {
            SportDetailNavigationFragmentArgs safeArgs = navigationFragment.getSafeArgs();
            if (safeArgs != null) {
                String it = safeArgs.getPageId();
                if (it != null) {
                    pageId = it;
                }
            }
        }

        return new BlockFragment.Type.SportDetail(pageId);
    }

    @Override
    @NotNull
    public BlockFragment.Type getType() {
        return (BlockFragment.Type) this.type.getValue();
    }

    @Override
    public int layoutId() {
        return R.layout.block_fragment_margin_nevigation;
    }

}

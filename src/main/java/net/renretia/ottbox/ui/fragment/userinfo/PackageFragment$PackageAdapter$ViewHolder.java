/*
 * Row holder for PackageFragment$PackageAdapter. The constructor keeps the adapter, then
 * ButterKnife fills the three view fields from the inflated row, so they are usable as soon as the
 * holder exists. bindViewHolder writes the package name and either the discount text or the block
 * icon into these fields.
 */
package net.renretia.ottbox.ui.fragment.userinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renretia.ottbox.R;

public class PackageFragment$PackageAdapter$ViewHolder extends RecyclerView.ViewHolder {

    final PackageFragment$PackageAdapter adapter;
    @BindView(R.id.package_item_promotion_info)TextView tvValidDate;
    @BindView(R.id.package_item_content)    TextView tvNamePackage;
    @BindView(R.id.iv_block)ImageView ivBlock;

    public PackageFragment$PackageAdapter$ViewHolder(PackageFragment$PackageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);

    }
}

/*
 * Feeds the package list into PackageFragment's horizontal grid. Each row is inflated from
 * package_item_view with a focus listener that plays a scale animation. Each bind writes the name
 * and either the discount or a block icon, then attaches a click listener that opens
 * PaymentActivity with that package. The adapter reads the list it was given directly, so changes
 * PackageFragment makes to those Package objects show up after notifyDataSetChanged.
 */
package net.renretia.ottbox.ui.fragment.userinfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.Package;

public class PackageFragment$PackageAdapter extends RecyclerView.Adapter {

        final PackageFragment fragment;
        /**
         * This is the same list object PackageFragment keeps in its packages field; getItemCount
         * and binding index into it, so it must not be null.
         */
        ArrayList<Package> packages;

        public PackageFragment$PackageAdapter(PackageFragment packageFragment, ArrayList<Package> packages) {
            this.fragment = packageFragment;
            this.packages = packages;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because inflateViewHolder returns this holder type whatever the view
            // type.
            bindViewHolder((PackageFragment$PackageAdapter$ViewHolder) holder, position);
        }

        public void bindViewHolder(PackageFragment$PackageAdapter$ViewHolder holder, int position) {
            Package p = packages.get(position);
            if (p != null) {
                holder.tvValidDate.setVisibility(View.GONE);
                holder.tvNamePackage.setText(p.getPackageName());
                // A null or empty discount shows the block icon instead of the text. When p is
                // non-null, both branches set both views, so whatever a recycled holder showed
                // before is overwritten. PackageFragment.updatePackageDate copies the held
                // package's discount into its Package, which moves that package to the else
                // branch.
                if (TextUtils.isEmpty(p.getDiscount())) {
                    holder.tvValidDate.setVisibility(View.GONE);
                    holder.ivBlock.setVisibility(View.VISIBLE);
                } else {
                    holder.tvValidDate.setText(p.getDiscount());
                    holder.tvValidDate.setVisibility(View.VISIBLE);
                    holder.ivBlock.setVisibility(View.GONE);
                }
            }
            // A new listener per bind captures this position's package, so a recycled row opens
            // the package it now shows.
            holder.itemView.setOnClickListener(new PackageItemClickListener(this, p));
        }

        @Override
        public int getItemCount() {
            return packages.size();
        }

        public PackageFragment$PackageAdapter$ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // attachToRoot is false because the RecyclerView adds the row itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.package_item_view, parent, false);
            itemView.setOnFocusChangeListener(new PackageItemFocusListener(this));
            return new PackageFragment$PackageAdapter$ViewHolder(this, itemView);
        }
    

        /**
         * Opens the payment screen for the package clicked, with its plans.
         */
        static class PackageItemClickListener implements View.OnClickListener {
            final PackageFragment$PackageAdapter adapter;
            final Package pk;

            PackageItemClickListener(PackageFragment$PackageAdapter adapter, Package pk) {
                this.adapter = adapter;
                this.pk = pk;
            }

            @Override
            public void onClick(View view) {
                android.content.Intent intent = new android.content.Intent(adapter.fragment.getActivity(),
                        net.renretia.ottbox.ui.activity.PaymentActivity.class);
                // The Package goes in as an extra, so it has to be a type putExtra accepts,
                // Serializable or Parcelable.
                intent.putExtra("data_package", pk);
                adapter.fragment.startActivity(intent);
            }
        }

        /**
         * A focused package grows, as the other tiles of the payment screens do.
         */
        static class PackageItemFocusListener implements View.OnFocusChangeListener {
            final PackageFragment$PackageAdapter adapter;

            PackageItemFocusListener(PackageFragment$PackageAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                view.startAnimation(android.view.animation.AnimationUtils.loadAnimation(view.getContext(),
                        hasFocus ? R.anim.scale_out : R.anim.scale_in));
            }
        }
}

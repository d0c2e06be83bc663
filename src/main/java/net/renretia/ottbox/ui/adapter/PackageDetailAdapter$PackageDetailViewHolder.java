/*
 * Holds the views of one package row: the constructor keeps the owning adapter and has ButterKnife
 * fill the four annotated fields from the row view, so they are set before bindItem reads them.
 */
package net.renretia.ottbox.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.AccTextView;

public class PackageDetailAdapter$PackageDetailViewHolder extends RecyclerView.ViewHolder {
   @BindView(R.id.rl_mainContent)
   RelativeLayout llMainContent;
   @BindView(R.id.tv_namePackage)
   AccTextView tvNamePackage;
   @BindView(R.id.tv_value)
   AccTextView tvValue;
   @BindView(R.id.tv_date)
   AccTextView tvDate;
   final PackageDetailAdapter adapter;

   public PackageDetailAdapter$PackageDetailViewHolder(PackageDetailAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      ButterKnife.bind(this, view);
   }
}

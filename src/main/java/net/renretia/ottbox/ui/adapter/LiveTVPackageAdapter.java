/*
 * Lists channel packages, showing either a lock icon or an expiry date on each row. setPackages
 * stores the packages together with expiry entries and refreshes. bindPackage sets the name and
 * asks bindExpiry to match the package against those entries, falling back to the lock when
 * nothing matches. Clicks on a whole row are reported by adapter position to the optional
 * ItemClickListener.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import common.CategoryInfo;
import common.ItemClickListener;
import common.PackageItem;

import net.renretia.ottbox.R;

public class LiveTVPackageAdapter extends RecyclerView.Adapter {
    ArrayList<PackageItem> packages;
    Context context;
    ItemClickListener clickListener;
    /**
     * Expiry entries keyed by package id. bindExpiry reads them directly, so setPackages must
     * supply a non-null list before any row is bound.
     */
    ArrayList<CategoryInfo> expiries;
    public LiveTVPackageAdapter(Context context) {
        this.context = context;
    }

    // Shows the expiry date of a matching entry, or the lock once it has expired; false when no entry matches.
    private boolean bindExpiry(PackageItem item, LiveTVPackageViewHolder holder){
        if(expiries.size()>0){
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date cur;
            SimpleDateFormat dFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date expired;
            for (CategoryInfo expiry: expiries){
                if(expiry.getPackageId().equals(item.getId())){
                    try {
                        // Expiry strings must match yyyy-MM-dd HH:mm:ss. A parse failure is
                        // printed and the loop moves on to the next entry with the same package
                        // id.
                        expired = dateFormat.parse(expiry.getExpiryDate());
                        // Formatting the current time and parsing it back drops milliseconds, so
                        // the comparison below works at whole-second precision like the stored
                        // expiry.
                        cur = dateFormat.parse(dateFormat.format(cal.getTime()));
                        // Only a time strictly after the expiry locks the package; at the expiry
                        // second itself the date is still shown.
                        if(cur.compareTo(expired) > 0){
                            holder.iv_lock.setVisibility(View.VISIBLE);
                            holder.tv_line.setVisibility(View.GONE);
                            holder.tv_date.setVisibility(View.GONE);
                        }else{
                            holder.iv_lock.setVisibility(View.GONE);
                            holder.tv_line.setVisibility(View.VISIBLE);
                            // The date part is shown reordered as dd-MM-yyyy, and the time of day
                            // is dropped.
                            holder.tv_date.setText(dFormat.format(expired));
                            holder.tv_date.setVisibility(View.VISIBLE);
                        }
                        // The first entry that both matches and parses decides the row; later
                        // entries for the same package are ignored.
                        return true;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            // Reached when no entry matches or every match failed to parse.
            return false;
        }else{
            return false;
        }
    }
    @Override
    public int getItemCount() {
        return packages!=null && packages.size()>0?packages.size():0;
    }

    public LiveTVPackageViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_livetv_channel_package, parent, false);
        return new LiveTVPackageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindPackage((LiveTVPackageViewHolder) holder, position);
    }

    public void setPackages(ArrayList<PackageItem> packages, ArrayList<CategoryInfo> expiries){
        this.packages = packages;
        this.expiries = expiries;
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void bindPackage(final LiveTVPackageViewHolder holder, int position){
        PackageItem packageItem = packages.get(position);
        holder.tv_package_name.setText(packageItem.getName());
        // Each bind sets all three views in both outcomes, so a recycled holder never keeps the
        // previous package's lock or date.
        if(!bindExpiry(packageItem, holder)){
            holder.iv_lock.setVisibility(View.VISIBLE);
            holder.tv_line.setVisibility(View.GONE);
            holder.tv_date.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public static class LiveTVPackageViewHolder extends RecyclerView.ViewHolder {

        public LiveTVPackageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_package_name)
        TextView tv_package_name;

        @BindView(R.id.iv_lock)
        ImageView iv_lock;

        @BindView(R.id.tv_line)
        TextView tv_line;

        @BindView(R.id.tv_date)
        TextView tv_date;
    }
}

/*
 * Shows the user's subscribed packages, matching each subscription to its package type to get the
 * display name, and showing its type and expiry state. setData must be called before the list
 * shows anything: it replaces both lists and triggers a full rebind, and until then the count is
 * zero. Focus on a row's ll_root swaps the background image, text colors and the extend button's
 * visibility, and a click on it is forwarded to the listener set by setClickListener.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import common.CategoryInfo;
import common.ItemClickListener;
import common.PackageType;

import net.renretia.ottbox.R;

public class UserPackageAdapter extends RecyclerView.Adapter {
    ItemClickListener clickListener;
    ArrayList<CategoryInfo> subscriptions;
    ArrayList<PackageType> packageTypes;
    private Context context;

    public UserPackageAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // Before setData, subscriptions is null, which counts as zero rows.
        return subscriptions != null && subscriptions.size() > 0 ? subscriptions.size() : 0;
    }

    public UserPackageViewHolder createUserPackageViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_package, parent, false);
        return new UserPackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindUserPackageViewHolder((UserPackageViewHolder) viewHolder, position);
    }

    public void setData(ArrayList<PackageType> packageTypes, ArrayList<CategoryInfo> subscriptions) {
        this.subscriptions = subscriptions;
        this.packageTypes = packageTypes;
        // Both lists change together, so every row is rebound rather than tracking individual
        // changes.
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void bindUserPackageViewHolder(UserPackageViewHolder holder, int position) {
        Calendar now = Calendar.getInstance();
        // The pattern must match getExpiryDate, e.g. "2020-01-31 23:59:59"; the same formatter
        // also turns now into a comparable Date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        CategoryInfo userPackage = subscriptions.get(position);
        // Every package type whose id equals the subscription's package id updates the row; if
        // none match, the texts are not set in this bind.
        for (PackageType packageType : packageTypes) {
            if (userPackage.getPackageId().equals(packageType.getId())) {
                // Any exception inside, such as a parse failure or a null type, is caught, and the
                // remaining texts for this match are skipped; the name is set only after both
                // dates parse.
                try {
                    Date expiredDate = simpleDateFormat.parse(userPackage.getExpiryDate());
                    // Formatting and reparsing now drops its milliseconds, so both dates compare
                    // at second precision.
                    Date currentDate = simpleDateFormat.parse(simpleDateFormat.format(now.getTime()));
                    holder.tv_name_package.setText(packageType.getName());
                    holder.tv_package_type.setText(userPackage.getType().toUpperCase());

                    // An expiry still in the future shows its date; one equal to or before now
                    // shows the expired message. For example, expiry "2020-01-31 23:59:59" against
                    // now "2020-02-01 08:00:00" gives a positive compare, so the expired text is
                    // used.
                    if (currentDate.compareTo(expiredDate) < 0) {
                        holder.tv_date_expired_package.setText("Th\u1eddi h\u1ea1n: " + userPackage.getExpiryDate());
                    } else {
                        holder.tv_date_expired_package.setText(R.string.text_message_expired);
                    }
                } catch (Exception e) {

                }


            }
        }

        // Focused rows show the focus background, white texts and the extend button; unfocused
        // rows hide the button with GONE and restore the item colors.
        holder.ll_root.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.img_package_type.setImageResource(R.drawable.icon_package_background_focus);
                    holder.tv_package_type.setTextColor(context.getResources().getColor(R.color.colorWhite90));
                    holder.tv_name_package.setTextColor(context.getResources().getColor(R.color.colorWhite90));
                    holder.tv_date_expired_package.setTextColor(context.getResources().getColor(R.color.colorWhite90));
                    holder.btn_extend.setVisibility(View.VISIBLE);
                } else {
                    holder.img_package_type.setImageResource(R.drawable.icon_package_background);
                    holder.tv_name_package.setTextColor(context.getResources().getColor(R.color.colorNamePackageItem));
                    holder.tv_package_type.setTextColor(context.getResources().getColor(R.color.colorTypePackageItem));
                    holder.tv_date_expired_package.setTextColor(context.getResources().getColor(R.color.colorNamePackageItem));
                    holder.btn_extend.setVisibility(View.GONE);
                }
            }
        });

        // Reports the position captured at bind time; setData rebinds all rows, which refreshes it
        // whenever the data is replaced.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserPackageViewHolder(parent, viewType);
    }

    /**
     * Inner class, so each holder can read the adapter's clickListener.
     */
    public class UserPackageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ll_root)
         RelativeLayout ll_root;
        @BindView(R.id.img_package_type)
         ImageView img_package_type;
        @BindView(R.id.tv_package_type)
         TextView tv_package_type;
        @BindView(R.id.tv_name_package)
         TextView tv_name_package;
        @BindView(R.id.tv_date_expired_package)
         TextView tv_date_expired_package;
        @BindView(R.id.btn_extend)
         Button btn_extend;

        public UserPackageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null)
                clickListener.onItemClick(v, getLayoutPosition());
        }

    }
}

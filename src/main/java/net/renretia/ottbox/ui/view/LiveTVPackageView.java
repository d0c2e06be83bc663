/*
 * Shows TV packages in a one-row horizontal grid, together with an extend-function button and a
 * reload button. setPackages copies packages and function categories into lists the adapter reads,
 * and shows the grid. showReloadButton swaps the grid for the reload button, and hideAll hides
 * both. Grid clicks, reload clicks and extend clicks each go to their own listener. The focus
 * helpers let a caller move focus from the grid's last item to the extend button.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.CategoryInfo;
import common.ExtendFunctionListener;
import common.ItemClickListener;
import common.PackageItem;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.LiveTVPackageAdapter;

public class LiveTVPackageView extends RelativeLayout {

    ArrayList<PackageItem> packageList;
    ArrayList<CategoryInfo> functionList;

    @BindView(R.id.hgv_package)
    HorizontalGridView hgv_package;
    @BindView(R.id.btn_extend_function)
    Button btn_extend_function;
    @BindView(R.id.bt_reload)
    Button bt_reload;

    LiveTVPackageAdapter packageAdapter;
    ItemClickListener itemClickListener;
    ExtendFunctionListener extendFunctionListener;
    OnReloadListener reloadListener;

    /**
     * Callback for the reload button, set through setOnEventLiveTVPackageView.
     */
    public interface OnReloadListener {
        void onReload();
    }

    public LiveTVPackageView(Context context) {
        super(context);
        setupView();
    }

    public LiveTVPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public LiveTVPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        inflate(getContext(), R.layout.view_livetv_package, this);
        ButterKnife.bind(this);
        packageList = new ArrayList<>();
        functionList = new ArrayList<>();
        packageAdapter = new LiveTVPackageAdapter(getContext());
        packageAdapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
        // With one row, positions run left to right, so the last package is at position size - 1.
        hgv_package.setNumRows(1);
        hgv_package.setAdapter(packageAdapter);
        bindClickListeners();
    }

    private void bindClickListeners() {
        bt_reload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null-checked, so a click before a listener is set does nothing.
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        });
        btn_extend_function.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnClickListenerExtendFunction must run before this button can be clicked;
                // with no listener set, this call throws NullPointerException.
                extendFunctionListener.onExtendFunctionClick(view);
            }
        });
    }

    /**
     * Null lists count as empty. The grid is shown again, but the reload button's visibility is
     * left as it was.
     */
    public void setPackages(ArrayList<PackageItem> packages, ArrayList<CategoryInfo> functions) {
        hgv_package.setVisibility(View.VISIBLE);
        packageList.clear();
        functionList.clear();
        if (packages != null) {
            packageList.addAll(packages);
        }
        if (functions != null) {
            functionList.addAll(functions);
        }
        // The adapter gets this view's own lists, so it sees the clears and additions made here.
        packageAdapter.setPackages(packageList, functionList);
    }

    public boolean hasPackages() {
        // True only when the last setPackages call supplied at least one package.
        return !(packageList == null || packageList.size() <= 0);

    }

    public void showGrid() {
        // Acts only on a GONE grid; an INVISIBLE grid stays hidden.
        if (hgv_package.getVisibility() == GONE) {
            hgv_package.setVisibility(View.VISIBLE);
        }
    }

    public void showReloadButton() {
        hgv_package.setVisibility(GONE);
        bt_reload.setVisibility(VISIBLE);
    }

    public void hideAll() {
        hgv_package.setVisibility(GONE);
        bt_reload.setVisibility(GONE);
    }

    public boolean isLastItemFocused() {
        // Counts packages only, not function categories: with 4 packages, this is true only when
        // the focused grid has position 3 selected.
        return hgv_package != null && hgv_package.getFocusedChild() != null && hgv_package.getSelectedPosition() + 1 == packageList.size();
    }

    public void focusExtendButton() {
        // Pairs with isLastItemFocused, so a caller can move focus from the last package to this
        // button.
        btn_extend_function.requestFocus();
    }

    public void focusGrid() {
        hgv_package.requestFocus();
    }


    public ArrayList<PackageItem> getTvPackageList() {
        return packageList;
    }

    public void setOnClickListenerExtendFunction(ExtendFunctionListener extendFunctionListener) {
        this.extendFunctionListener = extendFunctionListener;
    }

    public void setOnEventLiveTVPackageView(OnReloadListener listener) {
        this.reloadListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }
}

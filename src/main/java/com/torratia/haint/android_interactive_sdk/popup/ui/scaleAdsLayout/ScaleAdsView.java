/*
 * A LinearLayout that shows a quick-pay panel and a horizontal product list beside a video view
 * supplied by the caller, shrinking that video while the panels are shown and restoring it on
 * hide. setAdsResponse must come first: it shuffles and binds the products and selects the first
 * one, and without products both showQuickPayView and hideQuickPayView do nothing. Showing stores
 * the video view in containScale, sets isShowQuickPay and registers a local broadcast receiver
 * that moves or refreshes the selected product. It then posts the listener's show callback and the
 * scale-down to the main looper, in that order. Hiding reverses this and finishes by posting
 * onExit.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.scaleAdsLayout;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation;
import com.torratia.haint.android_interactive_sdk.popup.SharedPreferencesProxy;
import com.torratia.haint.android_interactive_sdk.popup.Utils;
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayHorizontalGridView;
import com.torratia.haint.android_interactive_sdk.popup.model.AdsResponse;
import com.torratia.haint.android_interactive_sdk.popup.model.Product;
import com.torratia.haint.android_interactive_sdk.popup.ui.BDAMainView;
import com.torratia.haint.android_interactive_sdk.popup.ui.IEventListener;
import com.torratia.haint.android_interactive_sdk.popup.ui.receiveSample.adapter.ProductsAdapter;
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * All resizing goes through layout params on views found in the inflated layout, so init must run
 * before any other method; every constructor calls it.
 */
public class ScaleAdsView extends LinearLayout {

    private RelativeLayout parentViewListProduct;
    private RelativeLayout parentViewBuyProduct;
    private LinearLayout rootView;
    /**
     * Set true only by showQuickPayView and false only by a hide that the navigation back stack
     * did not take; onAttachedToWindow reads it to decide whether to re-register the receiver.
     */
    private boolean isShowQuickPay = false;
    private BDAMainView mainQuickPayView;
    private onOutStreamDialogListener listener;
    private FPlayHorizontalGridView rvListProduct;
    /**
     * Null until setAdsResponse; getProduct reads it, so show and hide stay no-ops until a
     * response with at least one product arrives.
     */
    private AdsResponse mAdsProductResponse;


    private IntentFilter nextItemAdsInteractiveIntentFilter;
    private ScaleAdsView.NextItemAdsInteractiveBroadcastReceiver nextItemAdsInteractiveBroadcastReceiver;
    /**
     * Listener callbacks are posted through this handler, so they run on a later main-loop turn
     * even when the caller is already on the main thread.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Created with the view and reused: each setAdsResponse call replaces its click listener and
     * rebinds its data instead of creating a new adapter.
     */
    private ProductsAdapter productsAdapter = new ProductsAdapter();
    /**
     * The video view passed to showQuickPayView; it stays null until the first show, and
     * scaleUpVideo returns early while it is null.
     */
    private View containScale;

    public ScaleAdsView(Context context) {
        super(context);
        init(context);
    }

    public ScaleAdsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScaleAdsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument super constructor exists only from API 21, so this constructor carries the
     * same floor.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ScaleAdsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void hideQuickPayView(boolean isForceHide) {
        // Short-circuit: a forced hide never calls popCurrentBackStack, and an unforced hide stops
        // here when the back stack consumes the event, leaving the panels as they are.
        boolean isHandledByBack = !isForceHide && AdsInteractiveNavigation.Companion.getInstance().popCurrentBackStack(false);
        // getProduct returning null means there is nothing to restore, so the hide is skipped
        // entirely.
        if (!isHandledByBack && getProduct() != null) {
            dismissKeyboardOutStream();
            Utils.invisibleView(mainQuickPayView);
            Utils.invisibleView(rvListProduct);
            isShowQuickPay = false;
            Handler handler = new Handler(Looper.getMainLooper());
            // The lambda reads containScale and the layout fields when it runs, not when it is
            // posted, and scaleUpVideo ends by posting onExit.
            handler.post(() -> {
                scaleUpVideo(containScale, parentViewListProduct, parentViewBuyProduct, rootView);
            });

            // Dropping the receiver here stops next-item broadcasts from changing the selection
            // while the panels are hidden.
            unregisterBroadcastNextItemAdsInteractive();
        }
    }

    private void dismissKeyboardOutStream() {
        Context context = getContext();
        if (context != null) {
            ViewUtils.INSTANCE.logData("CloseAdsInteractiveHandler --> sendBroadcast action: CLOSE_ADS_INTERACTIVE_ACTION");
            // The broadcast only announces the close; this method does not touch any keyboard or
            // view itself.
            LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(new Intent("CLOSE_ADS_INTERACTIVE_ACTION"));
        }
    }

    public void init(Context context) {
        // Inflating with this as root attaches the layout's children directly under this
        // LinearLayout, so the findViewById calls below search that inflated tree.
        inflate(context, R.layout.dialog_outstream_sample, this);

        parentViewListProduct = findViewById(R.id.layout2);
        parentViewBuyProduct = findViewById(R.id.layout3);
        rootView = findViewById(R.id.layout_cover);
        rvListProduct = findViewById(R.id.lv_product);

        mainQuickPayView = findViewById(R.id.mainQuickPayView);
        mainQuickPayView.setCallback(new BDAMainView.OnBDAMainViewCallback() {
            @Override
            public void onQuickPayExit() {
                Utils.logMessage("FADS_SDK_INTERACTIVE ", "ScaleAdsView: onQuickPayExit", false);
                // Forced so that the back stack cannot swallow an explicit exit from the quick-pay
                // view.
                hideQuickPayView(true);
                // The scale-up posted by the hide notifies the listener itself when it runs.
                if (getProduct() == null || containScale == null) {
                    dismissDialog();
                }
            }

            @Override
            public void onChangeFocusItemView(String item) {
            }

            @Override
            public void onVoiceClicked(int type) {
                Utils.logMessage("FADS_SDK_INTERACTIVE ", "ScaleAdsView: onVoiceClicked: " + type, false);
            }
        }, 1);

        // Only builds the receiver and filter; nothing is delivered until a later register call.
        initBroadcastReceiverNextItemAdsInteractive();
    }


    /**
     * Creates the receiver and its filter only. Registration happens in setAdsResponse and
     * showQuickPayView, and again on attach while shown.
     */
    public void initBroadcastReceiverNextItemAdsInteractive() {
        nextItemAdsInteractiveBroadcastReceiver = new ScaleAdsView.NextItemAdsInteractiveBroadcastReceiver();
        nextItemAdsInteractiveIntentFilter = new IntentFilter();
        nextItemAdsInteractiveIntentFilter.addAction("NEXT_ITEM_ADS_INTERACTIVE_ACTION");
        nextItemAdsInteractiveIntentFilter.addAction("UPDATE_SELECT_ITEM_ADS_INTERACTIVE_ACTION");
    }

    /**
     * Returns the same flag as isScaleViewShow and also logs it.
     */
    public Boolean isDialogShowing() {
        if (isShowQuickPay) {
            Log.d("TAILOG", "isDialogShowing: true");
            return true;
        } else {
            Log.d("TAILOG", "isDialogShowing: flase");
            return false;
        }
    }

    public Boolean isScaleViewShow() {
        return isShowQuickPay;
    }

    public void setAdsResponse(AdsResponse response) {
        mAdsProductResponse = response;
        // Shuffles in place the list returned by getRelativeProducts, so getProduct's element 0
        // and adapter position 0 both hold the same first product after shuffling. A null response
        // or a null list throws here.
        Collections.shuffle(response.getRelativeProducts(), new Random());
        productsAdapter.setItemEventsListener(new IEventListener<Product>() {
            @Override
            public void onClickedItem(int position, Product model) {
                mainQuickPayView.setProduct(model, "ADS_INTERACTIVE_TYPE_FROM_STREAM");
            }
        });
        rvListProduct.setAdapter(productsAdapter);
        // The adapter gets its own copy in the shuffled order, e.g. shuffled [C, A, B] is bound as
        // [C, A, B].
        List<Product> lstProduct = new ArrayList<Product>(mAdsProductResponse.getRelativeProducts());
        // The callback passed to bind selects position 0, which pushes that product into the
        // quick-pay view.
        productsAdapter.bind(lstProduct, () -> {
            forceSelectProductByPosition(0);
        });
        // Registration happens even before showQuickPayView, so selection broadcasts can already
        // act on the list.
        registerBroadcastNextItemAdsInteractive();
    }

    /**
     * onShowViewInteractiveListener follows a show; onExit follows scaleUpVideo, or onQuickPayExit
     * when no scale-up runs.
     */
    public interface onOutStreamDialogListener {
        void onExit();

        void onShowViewInteractiveListener();
    }

    /**
     * One listener at a time; a later call replaces the earlier one.
     */
    public void setOnBDAOutStreamListener(ScaleAdsView.onOutStreamDialogListener listener) {
        this.listener = listener;
    }

    public void showQuickPayView(View view) {
        // Without a product, the view, flag and receiver are left unchanged.
        if (getProduct() != null) {
            containScale = view;
            mainQuickPayView.setVisibility(VISIBLE);
            rvListProduct.setVisibility(VISIBLE);
            isShowQuickPay = true;
            registerBroadcastNextItemAdsInteractive();
            // This post and the one below share the main looper queue, so
            // onShowViewInteractiveListener runs before scaleDownVideo.
            isShowDialog();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because setAdsResponse may replace the response with an empty
                    // list between the post and this run; in that case the show is undone with a
                    // forced hide.
                    if (getProduct() != null) {
                        scaleDownVideo(view, parentViewListProduct, parentViewBuyProduct, rootView);
                        mAdsProductResponse.getDataString().saveToSharePreferences(SharedPreferencesProxy.Companion.getInstance(getContext()));
                    }else {
                        hideQuickPayView(true);
                    }
                }
            });
        }
    }

    /**
     * Worked example for a 1920x1080 cover: endWidth=(int)537.6=537 and endHeight=(int)302.4=302,
     * so the video becomes 1383x778, the buy panel 537 wide and the list panel 302 tall. Sizes are
     * read when this runs; before layout getWidth returns 0 and every size becomes 0.
     */
    private void scaleDownVideo(View view, View listView, View buyView, View coverView) {
        // Initialize width and height of relativeLayout
        int relativeLayoutWidth = coverView.getWidth();
        int relativeLayoutHeight = coverView.getHeight();
        // Side panel width and bottom panel height take 28% of the cover layout
        int startWidth = 0;
        int endWidth = (int) (coverView.getWidth() * 0.28);
        int endHeight = (int) (coverView.getHeight() * 0.28);
        // The animators are created but never started; the sizes are set directly
        final ValueAnimator valueAnimatorWidth = ValueAnimator.ofInt(startWidth, endWidth);
        valueAnimatorWidth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int valueW = (int) valueAnimatorWidth.getAnimatedValue();
            }
        });
        // Each setLayoutParams call assigns the params and triggers a new layout pass for that
        // view.
        ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
        layoutParams1.width = relativeLayoutWidth - endWidth;
        view.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 = buyView.getLayoutParams();
        layoutParams2.width = endWidth;
        buyView.setLayoutParams(layoutParams2);
        final ValueAnimator valueAnimatorHeight = ValueAnimator.ofInt(0, endHeight);
        valueAnimatorHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int valueH = (int) valueAnimatorHeight.getAnimatedValue();
            }
        });
        ViewGroup.LayoutParams layoutParams3 = view.getLayoutParams();
        layoutParams3.height = relativeLayoutHeight - endHeight;
        view.setLayoutParams(layoutParams3);
        ViewGroup.LayoutParams layoutParams4 = listView.getLayoutParams();
        layoutParams4.height = endHeight;
        listView.setLayoutParams(layoutParams4);
    }
    private void scaleUpVideo(View view, View listView, View buyView, View coverView) {
        // This early return skips dismissDialog, which is why onQuickPayExit posts onExit itself
        // when containScale is null.
        if (view == null || listView == null || buyView == null || coverView == null) {
            return;
        }
        // Initialize width and height of relativeLayout
        int relativeLayoutWidth = coverView.getWidth();
        int relativeLayoutHeight = coverView.getHeight();
        // The video grows back to the full size of the cover layout
        int startWidth = view.getWidth();
        int endWidth = relativeLayoutWidth;
        int startHeight = view.getHeight();
        int endHeight = relativeLayoutHeight;
        final ValueAnimator valueAnimatorWidth = ValueAnimator.ofInt(startWidth, endWidth);
        valueAnimatorWidth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int valueW = (int) valueAnimatorWidth.getAnimatedValue();
            }
        });
        ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
        // For a 1920x1080 cover the video goes back to 1920x1080 while the buy panel width and the
        // list panel height drop to 0, hiding both panels.
        layoutParams1.width = relativeLayoutWidth;
        view.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 = buyView.getLayoutParams();
        layoutParams2.width = 0;
        buyView.setLayoutParams(layoutParams2);
        final ValueAnimator valueAnimatorHeight = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimatorHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int valueH = (int) valueAnimatorHeight.getAnimatedValue();
            }
        });
        ViewGroup.LayoutParams layoutParams3 = view.getLayoutParams();
        layoutParams3.height = relativeLayoutHeight;
        view.setLayoutParams(layoutParams3);
        ViewGroup.LayoutParams layoutParams4 = listView.getLayoutParams();
        layoutParams4.height = 0;
        listView.setLayoutParams(layoutParams4);
        // onExit is posted here, so callers such as onQuickPayExit do not post it again when this
        // path runs.
        dismissDialog();
    }

    private void isShowDialog() {
        // The listener is read when the post runs, so one set after showQuickPayView but before
        // that turn still receives the call.
        mainThreadHandler.post(() -> {
            if (listener != null) {
                listener.onShowViewInteractiveListener();
            }
        });
    }

    private void dismissDialog() {
        mainThreadHandler.post(() -> {
            // With no listener set, the posted task does nothing.
            if (listener != null) {
                listener.onExit();
            }
        });
    }

    private void registerBroadcastNextItemAdsInteractive() {
        ViewUtils.INSTANCE.logData("registerBroadcastNextItemAdsInteractive");
        // Unregistering first means repeated calls from setAdsResponse, showQuickPayView and
        // attach leave one registration, not duplicates that would advance the selection twice per
        // broadcast.
        unregisterBroadcastNextItemAdsInteractive();
        if (getContext() != null && nextItemAdsInteractiveIntentFilter != null && nextItemAdsInteractiveBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(nextItemAdsInteractiveBroadcastReceiver, nextItemAdsInteractiveIntentFilter);
        }
    }

    private void unregisterBroadcastNextItemAdsInteractive() {
        // Any exception is swallowed so hide and detach always continue past this call.
        try {

            ViewUtils.INSTANCE.logData("unregisterBroadcastNextItemAdsInteractive");
            if (getContext() != null && nextItemAdsInteractiveBroadcastReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(nextItemAdsInteractiveBroadcastReceiver);
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers only while shown, pairing with the unregister in onDetachedFromWindow.
        if (isShowQuickPay) {
            registerBroadcastNextItemAdsInteractive();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before super so no broadcast reaches this view once it leaves the window.
        unregisterBroadcastNextItemAdsInteractive();
        super.onDetachedFromWindow();
    }

    /**
     * Non-static so it can reach the adapter, list and quick-pay view of the enclosing instance.
     */
    public class NextItemAdsInteractiveBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                ViewUtils.INSTANCE.logData("NextItemAdsInteractiveBroadcastReceiver -> " + intent.getAction());

                if ("NEXT_ITEM_ADS_INTERACTIVE_ACTION".equals(intent.getAction())) {
                    try {
                        if (productsAdapter != null && productsAdapter.data().size() > 0) {
                            int position = productsAdapter.getCurrentSelectItemPosition();
                            int nextPosition = 0;
                            // Wraps around: with 3 items, 0 goes to 1 and 1 goes to 2, while 2
                            // goes to 0; a negative position such as -1 also goes to 0.
                            if (position >= 0 && position < productsAdapter.data().size() - 1) {
                                nextPosition = position + 1;
                            }
                            forceSelectProductByPosition(nextPosition);
                        }
                    } catch (Exception e) {
                    }

                } else if ("UPDATE_SELECT_ITEM_ADS_INTERACTIVE_ACTION".equals(intent.getAction()) && productsAdapter != null && rvListProduct != null) {
                    // Posted to the list so the adapter change and scroll run on the main thread
                    // after any pending list work; a result of -1 leaves the list selection
                    // unchanged.
                    rvListProduct.post(() -> {
                        int position = productsAdapter.updateSelectAndClickItem();
                        if (position != -1) {
                            rvListProduct.setSelectedPosition(position);
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns element 0 of the shuffled list; show and hide use it mainly as a test that at least
     * one product exists.
     */
    private Product getProduct() {
        if (mAdsProductResponse != null && mAdsProductResponse.getRelativeProducts() != null && mAdsProductResponse.getRelativeProducts().size() > 0) {
            return mAdsProductResponse.getRelativeProducts().get(0);
        }
        return null;
    }

    private void forceSelectProductByPosition(int position) {
        // Out-of-range positions, including any position while the adapter is empty, are ignored.
        if (productsAdapter == null || position < 0 || position >= productsAdapter.getItemCount())
            return;
        productsAdapter.updateClickItemPosition(position);
        // The scroll and select are posted only when the adapter still reports a different
        // selection after the click update.
        if (productsAdapter.getCurrentSelectItemPosition() != position) {
            if (rvListProduct != null) {
                rvListProduct.post(() -> {
                    rvListProduct.setSelectedPosition(position);
                    productsAdapter.selectItem(position);
                });
            }
        }
        // Runs right away, so the quick-pay view shows the new product before any posted list
        // scroll happens.
        mainQuickPayView.setProduct(productsAdapter.data().get(position), "ADS_INTERACTIVE_TYPE_FROM_STREAM");
    }
}

package fpt.sonyTV.view.leftmenu;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fpt.rad.fbox.data.model.ContentItem;

import java.util.ArrayList;
import java.util.List;

import net.renretia.ottbox.R;

public class LeftMenuView extends ScrollView {
    public int focusIndex = 0;    // Vị trí trỏ đến
    public int selectedIndex = 0; // Vị trí được chọn

    /**
     * Static, so every LeftMenuView shares it and the last one built sets the row height for all
     * items.
     */
    public static int itemHeight = 0;
    Context context;
    LinearLayout container;
    int itemCount = 0;

    // Ánh xạ itemIndex → vị trí scrollY tăng dần theo index (trừ 4 cái đầu)
    int[] scrollOffsets;

    // Cờ cho scroll
    long lastScrollTime = 0;
    int currentScrollY = 0;

    // thời gian scroll animation
    int scrollDuration = 200;
    // Danh sách item
    ArrayList items = null;
    /** The categories the rows show. */
    public List<ContentItem> menuItems;


    public LeftMenuView(Context context, List<ContentItem> listItem) {
        super(context);
        this.context = context;
        menuItems = listItem;
        itemCount = listItem.size();
        // Must be set before computeScrollOffsets and before items are built, since both read it.
        // The row is half of left_menu_height.
        itemHeight = (context.getResources().getDimensionPixelSize(R.dimen.left_menu_height)) / 2;

        // Tính vị trí dừng lại khi scroll
        computeScrollOffsets();

        FrameLayout.LayoutParams liParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        );
        this.setLayoutParams(liParam);
        this.setFocusable(false);
        this.setVerticalScrollBarEnabled(false);

        container = new LinearLayout(context);
        LinearLayout.LayoutParams lpLayout = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                itemHeight * itemCount
        );
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(lpLayout);
        container.setFocusable(false);
        addView(container);

        items = new ArrayList();
        for (int i = 0; i < listItem.size(); i++) {
            LeftMenuItem item = new LeftMenuItem(context, listItem.get(i).getTitle());
            items.add(item);
            ((LeftMenuItem)items.get(i)).setOnFocusChangeListener(new MenuItemFocusListener(this,i));
            ((LeftMenuItem)items.get(i)).setOnClickListener(new MenuItemClickListener(this,i));
            container.addView(((LeftMenuItem)items.get(i)));
        }

        // Set color 1 phan tu được chọn
        setViewSelect(selectedIndex);
        // Set hiệu ứng trỏ đến phần tử 0 trong danh sách
        setViewFocus(focusIndex);
    }

    // Không làm gì
    public static void onMenuShown() {}

    // Không làm gì
    public static void onMenuHidden() {}

    /**
     * Rows 0–3 never scroll and the last five rows keep the previous offset, so the most the view
     * scrolls is (itemCount-9)*itemHeight. With 12 items of height h the offsets are
     * 0,0,0,0,h,2h,3h, and then 3h for items 7–11. With 9 items or fewer every offset is 0.
     */
    private void computeScrollOffsets() {
        scrollOffsets = new int[itemCount];

        int currentScroll = 0;

        for (int i = 0; i < itemCount; i++) {
            if (i <= 3) {
                // 4 cái đầu → không scroll
                scrollOffsets[i] = 0;
            }
            else if (i > itemCount - 6) {
                // 5 cái cuối → giữ vị trí cũ
                scrollOffsets[i] = currentScroll;
            }
            else {
                // Các item giữa → scroll tăng dần
                currentScroll += itemHeight;
                scrollOffsets[i] = currentScroll;
            }
        }
    }

    public final void showWaitDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        AlertDialog alert = alertDialogBuilder.create();
        alert.setMessage(context.getResources().getString(R.string.pleaseWait));
        // This feature must be requested before show(), while the content is not yet set.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.getWindow().getAttributes().gravity = Gravity.CENTER;
        alert.show();
        // The message view can only be found after show().
        TextView textView = (TextView)alert.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);

        // Tự đóng dialog
        new Handler().postDelayed(new DismissDialogRunnable(this, alert), 2000);
    }

    // Scroll tới vị trí theo index
    public final void scrollToItem(int itemIndex) {
        // Dùng mảng thay vì công thức itemHeight
        int targetScrollY = scrollOffsets[itemIndex];

        // The animation starts from the last target stored here, not from getScrollY(). A new call
        // made during an animation starts from the previous target.
        ObjectAnimator anim = ObjectAnimator.ofInt(this, "scrollY", currentScrollY, targetScrollY);
        anim.setDuration(scrollDuration);
        anim.start();

        currentScrollY = targetScrollY;
    }

    public void setViewFocus(int index){
        // Trả lại màu cho vị trí cũ
        updateItemColor(focusIndex);
        // Set hiệu ứng cho chữ
        ((LeftMenuItem)items.get(index)).setTextColor(Color.parseColor("#ff8a01"));
        int paddingSmall = context.getResources().getDimensionPixelSize(R.dimen.left_menu_padding);
        ((LeftMenuItem)items.get(index)).setPadding(paddingSmall/2, 0, 0, 0);

        focusIndex = index;
    }

    public void setViewSelect(int index){
        // The old selection is cleared before selectedIndex moves.
        setLostSelect(selectedIndex);
        ((LeftMenuItem)items.get(index)).setTextColor(Color.parseColor("#ff8a01"));
        ((LeftMenuItem)items.get(index)).setBackgroundResource(R.drawable.border_left);
        selectedIndex = index;
    }

    public void setAllViewFocus()
    {
        if(null != items)
        {
            for(int j =0; j<items.size(); j++){
                ((LeftMenuItem)items.get(j)).setFocusable(true);
                ((LeftMenuItem)items.get(focusIndex)).requestFocus();
            }
        }
    }

    public void setAllViewLostFocus()
    {
        if(null != items)
        {
            for(int j =0; j<items.size(); j++){
                ((LeftMenuItem)items.get(j)).setFocusable(false);
            }
        }
    }

    // Khi mất focus và trỏ tới vị trí khác
    public final void updateItemColor(int index)
    {
        // When focus leaves a row, the selected row turns white and the other rows turn grey.
        if (index != selectedIndex)
            // Màu nguyên bản
            ((LeftMenuItem)items.get(index)).setTextColor(Color.parseColor("#5e5e5e"));
        else
        // Chỉ đổi màu
            ((LeftMenuItem)items.get(index)).setTextColor(Color.parseColor("#ffffff"));
    }

    // Khi bỏ chọn
    public void setLostSelect(int index)
    {
        ((LeftMenuItem)items.get(index)).setBackgroundColor(Color.TRANSPARENT);
        ((LeftMenuItem)items.get(index)).setTextColor(Color.parseColor("#5e5e5e"));
    }

    /**
     * The remote's Up and Down on the menu: the row above or below takes the focus colour and the
     * menu scrolls to it; the view focus follows through the framework's own move.
     */
    public final void moveFocusUp() {
        if (focusIndex > 0) {
            setViewFocus(focusIndex - 1);
            scrollToItem(focusIndex);
        }
    }

    public final void moveFocusDown() {
        if (focusIndex < itemCount - 1) {
            setViewFocus(focusIndex + 1);
            scrollToItem(focusIndex);
        }
    }
}

/*
 * Test screen with a single-row horizontal grid of five labels. The right key removes the first
 * item, and the left key adds one back from backItems. After either key, a 500 ms timer selects
 * position 0 and gives the grid focus. focusIndex counts the removals, starting at -1, and picks
 * which backItems entry is added back.
 */
package net.renretia.ottbox.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.BaseActivity;
import common.Logger;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.TestingAdapter;

public class TestingActivity extends BaseActivity {

    @BindView(R.id.hgv_testing)
    HorizontalGridView hgv_testing;

    TestingAdapter adapter;
    ArrayList<String> items;
    ArrayList<String> backItems;
    /**
     * Starts at -1 and rises by one with each handled right press. Example: after two right
     * presses it is 1, so a left press adds backItems.get(1), which is "2", and sets it back to 0.
     */
    int focusIndex = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);
        ButterKnife.bind(this);

        items = new ArrayList<>();
        items.add("1");
        items.add("2");
        items.add("3");
        items.add("4");
        items.add("5");
        // Holds the same five labels as items and is never changed. It is the source for labels
        // added back.
        backItems = new ArrayList<>();
        backItems.add("1");
        backItems.add("2");
        backItems.add("3");
        backItems.add("4");
        backItems.add("5");
        adapter = new TestingAdapter(items, this);
        hgv_testing.setAdapter(adapter);
        hgv_testing.setWindowAlignment(3);
        hgv_testing.setHasFixedSize(true);
        hgv_testing.setNumRows(1);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the view that has focus, if any, before the key is handled.
        if(getWindow().getCurrentFocus() != null){
            Logger.log(getWindow().getCurrentFocus().toString());
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && focusIndex <= 4) {
            adapter.removeItem(0);
            // The 1000 ms interval is longer than the 500 ms duration. Only onFinish does any
            // work, restoring selection and focus after the adapter change.
            CountDownTimer selectTimer = new CountDownTimer(500L, 1000L) {
                @Override
                public void onFinish() {
                    // Selection and focus are restored only while items is not empty.
                    if (hgv_testing != null && items.size() > 0) {
                        hgv_testing.setSelectedPosition(0);
                        hgv_testing.requestFocus();
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            };
            selectTimer.start();
            focusIndex++;
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && focusIndex >= 0 && focusIndex <=4){
            adapter.addItem(backItems.get(focusIndex));
            CountDownTimer selectTimer = new CountDownTimer(500L, 1000L) {
                @Override
                public void onFinish() {
                    if (hgv_testing != null && items.size() > 0) {
                        hgv_testing.setSelectedPosition(0);
                        hgv_testing.requestFocus();
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            };
            selectTimer.start();
            focusIndex--;
            return true;
        }
        // Any other key, or a key outside the focusIndex limits, goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }
}

/*
 * Shows the activity_test_home layout. Every key press goes to the default Activity handling
 * unchanged.
 */
package net.renretia.ottbox.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import net.renretia.ottbox.R;

public class TestHomeActivity extends Activity {

    /**
     * Set here but not read in this class.
     */
    String label = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_home);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}

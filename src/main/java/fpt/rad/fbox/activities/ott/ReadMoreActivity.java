/*
 * Shows the description passed in the intent extra "des" and closes on any key release or a
 * release after a secondary mouse-button press.
 */
package fpt.rad.fbox.activities.ott;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import fpt.rad.fbox.core.common.AppSettings;

import net.renretia.ottbox.R;

public class ReadMoreActivity extends Activity {
	int lastButtonState;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_read_more);
		Intent intent = getIntent();
		// Requires extras on the intent; a missing bundle throws here.
		String des = intent.getExtras().getString("des");
		TextView tvDes = (TextView) findViewById(R.id.tv_des);
		tvDes.setText(des);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	    // Every key release closes the screen; returning false leaves the event unconsumed.
	    finish();
	    return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AppSettings.onActivityResume(this);
	}
	
	@Override
	public void onStart() {
	    super.onStart();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		int actionCode = action & MotionEvent.ACTION_MASK;
		// The last nonzero button state is kept so the check on release uses the button pressed
		// before it, even if the release event reports no buttons.
		if (event.getButtonState() != 0) {
			lastButtonState = event.getButtonState();
		}
		if(actionCode == MotionEvent.ACTION_UP && lastButtonState == MotionEvent.BUTTON_SECONDARY) {
			finish();
			return true;
		} else {
			return false;
		}
	}
}

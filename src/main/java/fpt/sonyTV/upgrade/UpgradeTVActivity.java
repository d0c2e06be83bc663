/*
 * Shows a four-page screen that the user moves through with the D-pad left and right keys.
 * onCreate looks up the four page containers and the two arrow images, then calls showTab(0) to
 * open the first page. onKeyDown keeps tabIndex between 0 and 3 and calls showTab, which makes one
 * page visible and swaps the arrow images. onResume registers the activity with ActivityTracker
 * each time it returns to the foreground.
 */
package fpt.sonyTV.upgrade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import fpt.rad.fbox.data.session.ActivityTracker;

import net.renretia.ottbox.R;

public class UpgradeTVActivity extends Activity {
	Context context;
	FrameLayout tab1Layout;
	FrameLayout tab2Layout;
	FrameLayout tab3Layout;
	FrameLayout tab4Layout;
	String text="";
	ImageView nextButton;
	ImageView prevButton;
	/**
	 * Index of the page on screen, changed only by onKeyDown. showTab does not write it, so any
	 * new caller of showTab must update this field as well.
	 */
	int tabIndex = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upgrade);		
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		context = this;
		tab1Layout = (FrameLayout) findViewById(R.id.fl_tab1);
		tab2Layout = (FrameLayout) findViewById(R.id.fl_tab2);
		tab3Layout = (FrameLayout) findViewById(R.id.fl_tab3);
		tab4Layout = (FrameLayout) findViewById(R.id.fl_tab4);		
		prevButton = (ImageView) findViewById(R.id.im_prev);
		nextButton = (ImageView)findViewById(R.id.im_next);
		showTab(0);

	}
	
	/**
	 * An index outside 0..3 matches no branch and changes nothing. At 0 the previous arrow gets
	 * its invisible image, and at 3 the next arrow does, which marks the two ends.
	 */
	private void showTab(int index){
		if (index == 0){
			tab1Layout.setVisibility(View.VISIBLE);
			tab2Layout.setVisibility(View.GONE);
			tab3Layout.setVisibility(View.GONE);
			tab4Layout.setVisibility(View.GONE);
			prevButton.setImageResource(R.drawable.bt_prev_invisible);
			nextButton.setImageResource(R.drawable.bt_next_focus);
		}
		if (index == 1
				){
			tab1Layout.setVisibility(View.GONE);
			tab2Layout.setVisibility(View.VISIBLE);
			tab3Layout.setVisibility(View.GONE);
			tab4Layout.setVisibility(View.GONE);
			prevButton.setImageResource(R.drawable.bt_prev_focus);
			nextButton.setImageResource(R.drawable.bt_next_focus);
		}
		if (index == 2){
			tab1Layout.setVisibility(View.GONE);
			tab2Layout.setVisibility(View.GONE);
			tab3Layout.setVisibility(View.VISIBLE);
			tab4Layout.setVisibility(View.GONE);
			prevButton.setImageResource(R.drawable.bt_prev_focus);
			nextButton.setImageResource(R.drawable.bt_next_focus);
		}
		if (index == 3){
			tab1Layout.setVisibility(View.GONE);
			tab2Layout.setVisibility(View.GONE);
			tab3Layout.setVisibility(View.GONE);
			tab4Layout.setVisibility(View.VISIBLE);
			prevButton.setImageResource(R.drawable.bt_prev_focus);
			nextButton.setImageResource(R.drawable.bt_next_invisible);
		}
		
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		ActivityTracker.setCurrentActivity(this);
	}
	
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// True means the key is consumed. Only keys that fall to the default branch reach the
		// framework.
		boolean retval = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			// Right on page 3 does nothing, so the last page stays on screen. Left on page 0
			// behaves the same way.
			if (tabIndex < 3
					){
				tabIndex ++;			
				showTab(tabIndex);
			}
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT: 
			if (tabIndex > 0
					){
				tabIndex --;
				showTab(tabIndex);			
			}
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			break;
		case KeyEvent.KEYCODE_ENTER:
			break;
		default:
			retval = super.onKeyDown(keyCode, event);
			break;
		}
		return retval;
	}
}

/*
 * Runs a device login screen. onCreate shows a progress bar, requests a device code with
 * codeListener as the receiver, and opens the first of four pages. requestDeviceToken later sends
 * a device code to the token endpoint, keeps the given keyboard callback, and passes the reply to
 * tokenListener. The D-pad moves among pages 0 to 2, and page 3 appears only when showTab(3) is
 * called directly. onDestroy cancels pending pollRunnable posts on the shared handler. The static
 * helpers clear the stored token and the WebView cookies, and the logout screen also calls them.
 */
package fpt.sonyTV.view.acount;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import fpt.rad.fbox.data.network.RequestHelper;
import fpt.rad.fbox.data.network.RequestParams;
import fpt.rad.fbox.data.network.ResponseListener;
import fpt.rad.fbox.data.session.ActivityTracker;
import common.AppSession;
import fpt.rad.fbox.widget.OtherKeyBoardLayout;
import fpt.rad.fbox.util.DeviceUtils;

import net.renretia.ottbox.R;

public class LoginLiveTVActivity extends Activity{
	TextView codeText;
	TextView codeText2;
	Context context;
	FrameLayout tab1Layout;
	FrameLayout tab2Layout;
	FrameLayout tab3Layout;
	FrameLayout tab4Layout;
	ProgressBar loadingBar;

	ImageView nextButton;
	ImageView prevButton;
	/**
	 * Page index, changed only by onKeyDown. showTab does not write it.
	 */
	int tabIndex = 0;
	long elapsedTime = 0;
	String lastCode = "";

	Handler handler = new Handler();
	OtherKeyBoardLayout callback;
	OtherKeyBoardLayout codeCallback;
	long lastPollTime = 0;
	long pollCount = 0;
	/**
	 * Built when the activity is constructed. onDestroy removes any pending posts of it from
	 * handler, so it cannot run after the activity is gone.
	 */
	Runnable pollRunnable = new PollRunnable(LoginLiveTVActivity.this);

	ResponseListener tokenListener = new KeyItemDefault(this) ;
	ResponseListener codeListener = new SearchApi(this); 

	/**
	 * Writes empty strings to both keys instead of removing them, so later reads get an empty
	 * value and not their default. commit writes synchronously before it returns.
	 */
	public static void clearSavedTokens(Context context) {

		SharedPreferences prefs = context.getSharedPreferences(
				"data", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("access_token", "");
		editor.putString("token_type", "");
		editor.commit();
	}

	public static void clearCookies(Context context)
	{
		// The sync manager singleton is created before the cookie store is cleared.
		// removeAllCookie then drops every cookie held by the WebView cookie store.
		CookieSyncManager.createInstance(context); 
		CookieManager.getInstance().removeAllCookie();
	}


	/**
	 * Tab 2 hides the next arrow, which makes it the last page the D-pad can reach. Tab 3 hides
	 * both arrows. Values outside 0..3 change nothing.
	 */
	final void showTab(int tab){
		if (tab == 0){
			tab1Layout.setVisibility(View.VISIBLE);
			tab2Layout.setVisibility(View.GONE);
			tab3Layout.setVisibility(View.GONE);
			tab4Layout.setVisibility(View.GONE);
			prevButton.setImageResource(R.drawable.bt_prev_invisible);
			nextButton.setImageResource(R.drawable.bt_next_focus);
		} 
		if (tab == 1)
		{
			tab1Layout.setVisibility(View.GONE);
			tab2Layout.setVisibility(View.VISIBLE);
			tab3Layout.setVisibility(View.GONE);
			tab4Layout.setVisibility(View.GONE);
			prevButton.setImageResource(R.drawable.bt_prev_focus);
			nextButton.setImageResource(R.drawable.bt_next_focus);
		}
		if (tab == 2)
		{
			tab1Layout.setVisibility(View.GONE);
			tab2Layout.setVisibility(View.GONE);
			tab3Layout.setVisibility(View.VISIBLE);
			tab4Layout.setVisibility(View.GONE);
			prevButton.setImageResource(R.drawable.bt_prev_focus);			
			nextButton.setImageResource(R.drawable.bt_next_invisible);
		}
		if (tab == 3)
		{
			tab1Layout.setVisibility(View.GONE);
			tab2Layout.setVisibility(View.GONE);
			tab3Layout.setVisibility(View.GONE);
			tab4Layout.setVisibility(View.VISIBLE);
			prevButton.setImageResource(R.drawable.bt_prev_invisible);
			nextButton.setImageResource(R.drawable.bt_next_invisible);
		}
	}
	
	/**
	 * The given callback replaces any earlier one held in the field. The device code is appended
	 * to the query as given, with no encoding, and the reply goes to tokenListener instead of
	 * being returned.
	 */
	public final void requestDeviceToken(OtherKeyBoardLayout callback,
			String deviceCode) {
		this.callback = callback;

		String url = "https://auth.example/device/token?device_code="
				+ deviceCode;
		RequestParams paramsCallBack = new RequestParams();
		paramsCallBack.put("version", AppSession.getInstance().getVersion());
		paramsCallBack.put("device",AppSession.getInstance().getDevice());

		RequestHelper.request(url, DeviceUtils.getHeaders(), paramsCallBack, tokenListener);
		
		Boolean b = true;
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_tv);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		context = this;
		loadingBar = (ProgressBar) findViewById(R.id.loading_ucode);
		
		tab1Layout = (FrameLayout) findViewById(R.id.fl_tab1);
		tab2Layout = (FrameLayout) findViewById(R.id.fl_tab2);
		tab3Layout = (FrameLayout) findViewById(R.id.fl_tab3);
		tab4Layout = (FrameLayout) findViewById(R.id.fl_tab4);
		prevButton = (ImageView) findViewById(R.id.im_prev);
		nextButton = (ImageView)findViewById(R.id.im_next);
		codeText = (TextView) findViewById(R.id.tv_code);
		codeText2 = (TextView) findViewById(R.id.tv_code2);
		// The progress bar becomes visible before the code request is sent. This method never
		// hides it again.
		loadingBar.setVisibility(View.VISIBLE);
		
		codeCallback = new CodeCallback(this);
		String url = "https://auth.example/device/code?client_id=YOUR_CLIENT_ID";
		RequestParams paramsCallBack = new RequestParams();
		paramsCallBack.put("version", AppSession.getInstance().getVersion());
		paramsCallBack.put("device",AppSession.getInstance().getDevice());
		
		RequestHelper.request(url, DeviceUtils.getHeaders(), paramsCallBack, codeListener);
		Boolean b = true;
		
		showTab(0);		
	}

	@Override
	public void onStart() {

		super.onStart();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retval = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			// Right stops at 2, so the keys can never reach page 3.
			if (tabIndex < 2){
				tabIndex ++;			
				showTab(tabIndex);
			}
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			// Left does nothing on page 0, and nothing while tabIndex is 3.
			if (tabIndex > 0 && tabIndex != 3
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

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back takes effect when the key is released. onKeyDown has no case for it, so it goes to
		// the default branch.
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(pollRunnable);
		super.onDestroy();
	}


	@Override
	protected void onResume() {

		super.onResume();
		
		ActivityTracker.setCurrentActivity(this);
	}
}

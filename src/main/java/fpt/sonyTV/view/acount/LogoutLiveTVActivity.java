/*
 * Shows the signed-in user's profile and a logout button. onCreate fills the text views from
 * AppSession, loads the avatar with Picasso, sets the button's focus and click listeners, and then
 * gives it focus. logout resets the session in order. It drops the channel and package lists,
 * clears stored tokens and cookies through LoginLiveTVActivity, and blanks every profile field. It
 * then refreshes the browse header and menu and reloads the profile after loggingOut is set back
 * to false.
 */
package fpt.sonyTV.view.acount;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.example.myapplication.BrowseFragment;
import com.example.myapplication.MainActivityNew;

import common.AppSession;

import java.util.List;

import net.renretia.ottbox.R;

public class LogoutLiveTVActivity extends Activity{
	Button logoutButton;
	TextView fullNameText;
	TextView emailText;
	TextView phoneText;
	TextView coinText;
	TextView accountTypeText;
	ImageView avatarImage;
	
	public final void logout()
	{
		AppSession.getInstance().setChannelList((List) null);
		AppSession.getInstance().setPackageList((List) null);
		// loggingOut stays true for the whole reset. It is cleared just before loadUserProfile, so
		// that call runs with the flag false.
		AppSession.getInstance().loggingOut = true;
		LoginLiveTVActivity.clearSavedTokens(this);
		LoginLiveTVActivity.clearCookies(this);
		
		AppSession.getInstance().setUserName("");
		
		AppSession.getInstance().setUserProfile(null);
		AppSession.getInstance().setUserId("");
		AppSession.getInstance().setExpireTime(0L);
		AppSession.getInstance().setUserCode("");
		AppSession.getInstance().setSessionId("");
		AppSession.getInstance().setFullName("");
		AppSession.getInstance().setEmail("");
		AppSession.getInstance().setAvatarUrl("");
		AppSession.getInstance().setPhone("");
		AppSession.getInstance().setAccountType("");
		AppSession.getInstance().setCoin("");

		
		Toast.makeText(LogoutLiveTVActivity.this, this.getResources().getString(R.string.logoutaccountdone), Toast.LENGTH_SHORT).show();
		
		// The live header may not exist, so the title refresh is skipped when it is null.
		if(BrowseFragment.getInstance().getLiveHeader() != null) {
			BrowseFragment.getInstance().getLiveHeader().refreshTitle();
		}
		
		
		BrowseFragment.getInstance().setMenuItems(MainActivityNew.leftMenu.menuItems);
		
		AppSession.getInstance().loggingOut = false;
		MainActivityNew.loadUserProfile();
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logout_tv);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	
		
	     // Entries 1 to 3 label phone, coin and account type, so the array needs at least four
	     // entries. Entry 0 is not used here.
	     String[] infoString = getResources().getStringArray(R.array.info_string_html_account);
	     
		fullNameText = (TextView) findViewById(R.id.tv_full_name);
		emailText = (TextView) findViewById(R.id.tv_email);
		phoneText = (TextView) findViewById(R.id.tv_sdt);
		coinText = (TextView) findViewById(R.id.tv_xu);
		accountTypeText = (TextView) findViewById(R.id.tv_loaiTK);
		
		avatarImage = (ImageView) findViewById(R.id.iv_avatar);

		String fullName = AppSession.getInstance().getFullName();
		
		
		// Only the name is lowercased before the check. On a match, the lowercased name is shown
		// after the ten_tk string and a space.
		if(fullName.toLowerCase().contains(getResources().getString(R.string.chua))){
			fullName = getResources().getString(R.string.ten_tk) + " " + fullName.toLowerCase();
		}
		fullNameText.setText(fullName);
		String email  = AppSession.getInstance().getEmail();
		String phone = AppSession.getInstance().getPhone();
		String xu = AppSession.getInstance().getCoin();
		String accountType = AppSession.getInstance().getAccountType();
		
		// Each value is placed into HTML after its label, with a non-breaking space between them.
		// The email line has an empty label and shows its value in italics.
		emailText.setText( Html.fromHtml("<font color=''></font>&nbsp;<i>"+email+"</i>"));
		phoneText.setText(Html.fromHtml("<font color=''>"+infoString[1]+"</font>&nbsp;"+phone));
		coinText.setText(Html.fromHtml("<font color=''>"+infoString[2]+"</font>&nbsp;"+xu));
		accountTypeText.setText(Html.fromHtml("<font color=''>"+infoString[3]+"</font>&nbsp;"+accountType));
		Picasso.with(LogoutLiveTVActivity.this).load(AppSession.getInstance().getAvatarUrl()).into(avatarImage);
		
		logoutButton=(Button) findViewById(R.id.bt_logout);
		logoutButton.setOnFocusChangeListener(new SearchTextWatcher(LogoutLiveTVActivity.this));
		logoutButton.setOnClickListener(new LogoutClickListener(LogoutLiveTVActivity.this));
		// Focus starts on the logout button, so it is the selected view when the screen opens.
		logoutButton.requestFocus();
		
	}
	

}

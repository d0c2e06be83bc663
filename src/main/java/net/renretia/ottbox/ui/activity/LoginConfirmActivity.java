package net.renretia.ottbox.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import common.BaseActivity;
import common.LoginData;

import net.renretia.ottbox.R;

/**
 * The screen a sign-in goes on to when the server asks the login to be confirmed (LoginVerifyActivity,
 * status 2): it shows the phone of the sign-in it was handed ("LOGIN_DATA"). Written from its one
 * caller, which gives it no more than that.
 */
public class LoginConfirmActivity extends BaseActivity {

    public LoginConfirmActivity() {
        super(false);
        screenName = "login_confirm";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginData loginData = getIntent().getParcelableExtra("LOGIN_DATA");
        TextView message = new TextView(this);
        message.setText(getString(R.string.text_title_login_send_phone) + " " + (loginData == null ? "" : loginData.getPhone()));
        setContentView(message);
    }
}

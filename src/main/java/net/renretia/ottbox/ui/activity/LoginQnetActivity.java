/*
 * Shows a form prefilled with the current user's display name and phone, and lets the user pick a
 * package from the Qnet provider list before saving. The provider list is requested through the
 * shared ApiHelper with a PackagesCallback as soon as the form loads. It is requested again
 * whenever the picker is opened while packageTypes is still null. Saving sends the entered values
 * and the chosen label through registerQnet with a SaveCallback.
 */
package net.renretia.ottbox.ui.activity;

import common.BaseActivity;
import common.UserAccount;
import common.UserStore;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.AccButton;
import net.renretia.ottbox.ui.view.AccEditText;

/**
 * Edits a user's name, phone and TV package type. The package list is the Qnet providers.
 */
public class LoginQnetActivity extends BaseActivity {

	/**
	 * Labels shown in the picker. While this is null, opening the picker only re-requests the
	 * list.
	 */
	String[] packageTypes;
	UserAccount userInfo;
	@BindView(R.id.loginqnet_edittext_customerName)
	AccEditText etName;
	@BindView(R.id.loginqnet_edittext_customerPhone)
	AccEditText etPhone;
	@BindView(R.id.loginqnet_button_packageType)
	AccButton btnPackageType;
	@BindView(R.id.loginqnet_button_save)
	AccButton btnSave;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_qnet);
		ButterKnife.bind(this);

		// Both fields are filled from the stored current user before the provider list is
		// requested.
		userInfo = UserStore.getCurrentUser(getApplicationContext());
		loadUserInfo();
	}

	private void loadUserInfo() {
		etName.setText(userInfo.getDisplayName());
		etPhone.setText(userInfo.getPhone());

		fetchPackages();
	}

	private void fetchPackages() {
		RenreTiaApplication.getApiHelper().loadQnetProviders(new PackagesCallback(this));
	}

	/**
	 * The package button's own text records the choice. While that text still equals this fixed
	 * label, compared ignoring case, the save is refused with a toast and nothing is sent.
	 */
	private void saveChanges() {
		if (btnPackageType.getText().toString().equalsIgnoreCase("Loại truyền hình")) {
			Toast.makeText(this,
					"Vui lòng chọn loại truyền hình trước khi lưu thay đổi", Toast.LENGTH_SHORT)
					.show();
		} else {
			// Registers the user with Qnet: the user id, the entered phone, no e-mail, the entered
			// name as the note and the chosen package label.
			RenreTiaApplication.getApiHelper().registerQnet(new SaveCallback(this), userInfo.getUserId(),
					etPhone.getText().toString(), "", etName.getText().toString(),
					btnPackageType.getText().toString());
		}
	}

	/**
	 * Without a list the dialog is not shown at all, and the user has to press the button again
	 * later.
	 */
	private void showPackageDialog() {
		if (packageTypes == null) {
			fetchPackages();
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
		ListView lv = new ListView(this);
		lv.setDividerHeight(1);
		// adapter for package list
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
				android.R.layout.select_dialog_item, android.R.id.text1, packageTypes);
		lv.setAdapter(adapter);

		builder.setView(lv);
		final Dialog dialog = builder.create();
		// Only rows currently laid out are children of the list, so the colour reset covers just
		// those. The chosen row turns green, its text becomes the button label, and the dialog
		// closes.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// clear text color
				for (int i = 0; i < parent.getChildCount(); i++) {
					TextView tv = (TextView) parent.getChildAt(i);
					tv.setTextColor(getResources().getColor(R.color.black));
				}
				// set new selected theme
				TextView tv = ((TextView) view.findViewById(android.R.id.text1));
				tv.setTextColor(getResources().getColor(R.color.green_play));
				btnPackageType.setText(tv.getText());
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	@OnClick({R.id.loginqnet_button_packageType, R.id.loginqnet_button_save})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.loginqnet_button_packageType:
			showPackageDialog();
			break;

		case R.id.loginqnet_button_save:
			saveChanges();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		switch (keyCode) {
		// Down from the name field jumps straight to the package button and consumes the key.
		case KeyEvent.KEYCODE_DPAD_DOWN:
			if (etName.hasFocus()) {
				btnPackageType.requestFocus();
				ret = true;
				break;
			}
			// falls through to the default handling when the name field has no focus
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

}

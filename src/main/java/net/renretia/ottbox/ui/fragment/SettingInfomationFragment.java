/*
 * Shows the signed-in account's name, phone and e-mail, read once from DataStore when the view is
 * created; later changes to the account appear only when the view is created again.
 */
package net.renretia.ottbox.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.BaseFragment;
import common.DataStore;
import common.UserAccount;

import net.renretia.ottbox.R;

/**
 * The settings page of the signed-in account: its name, phone and e-mail as DataStore holds them.
 */
public class SettingInfomationFragment extends BaseFragment {

    public static SettingInfomationFragment newInstance(Activity activity) {
        return new SettingInfomationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment's
        // view is added to it by the fragment manager.
        View view = inflater.inflate(R.layout.fragment_setting_infomation, container, false);
        UserAccount account = DataStore.getInstance().getUserAccount();
        // With no account in DataStore the three texts keep whatever the layout gives them.
        if (account != null) {
            ((TextView) view.findViewById(R.id.tv_account_name)).setText(account.getDisplayName());
            ((TextView) view.findViewById(R.id.tv_account_phone)).setText(account.getPhone());
            ((TextView) view.findViewById(R.id.tv_account_email)).setText(account.getEmail());
        }
        return view;
    }
}

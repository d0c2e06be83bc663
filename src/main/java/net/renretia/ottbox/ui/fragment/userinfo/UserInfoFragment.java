/*
 * Builds the account section's view from the user account held by DataStore, filling the name,
 * phone and e-mail texts once, when the view is created.
 */
package net.renretia.ottbox.ui.fragment.userinfo;

import common.BaseFragment;
import common.DataStore;
import common.UserAccount;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.renretia.ottbox.R;

/**
 * The account section of the account screen: the signed-in user's name, phone and e-mail.
 */
public class UserInfoFragment extends BaseFragment {

    public static UserInfoFragment newInstance(Context context) {
        return (UserInfoFragment) Fragment.instantiate(context, UserInfoFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_info_fragment, container, false);
        // The account is read only here, so a later change to it shows only when the view is
        // created again. With no account, the three texts keep whatever the layout gives them.
        UserAccount account = DataStore.getInstance().getUserAccount();
        if (account != null) {
            ((TextView) view.findViewById(R.id.tv_user_name)).setText(account.getDisplayName());
            ((TextView) view.findViewById(R.id.tv_user_phone)).setText(account.getPhone());
            ((TextView) view.findViewById(R.id.tv_user_email)).setText(account.getEmail());
        }
        return view;
    }
}

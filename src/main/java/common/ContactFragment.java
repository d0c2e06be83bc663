package common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.renretia.ottbox.R;

/**
 * The settings page that tells the user how to reach the service's support.
 */
public class ContactFragment extends BaseFragment {

    public static ContactFragment newInstance(Activity activity) {
        return new ContactFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_contact, container, false);
    }
}

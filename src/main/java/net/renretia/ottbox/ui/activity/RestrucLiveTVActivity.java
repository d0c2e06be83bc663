/*
 * Shows a ChannelListFragment inside fm_channel_list and lets the remote toggle that container.
 * Center shows a hidden list and back hides a visible one; each returns true when it changes
 * visibility. Every other case falls through to super.onKeyDown.
 */
package net.renretia.ottbox.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.BaseActivity;
import common.TimeFormatter;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.fragment.ChannelListFragment;

public class RestrucLiveTVActivity extends BaseActivity {
    ChannelListFragment channelListFragment;
    @BindView(R.id.fm_channel_list)
    FrameLayout fm_channel_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv_restruct);
        ButterKnife.bind(this);
        // The fragment is created and placed only after the layout is bound, with an empty tag.
        registerActivity(RestrucLiveTVActivity.this);
        channelListFragment = ChannelListFragment.newInstance(this);
        replaceFragment(R.id.fm_channel_list, channelListFragment, "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (fm_channel_list.getVisibility() == View.GONE) {
                    fm_channel_list.setVisibility(View.VISIBLE);
                    return true;
                }
                break;
            // Back on a hidden list is not consumed, so super.onKeyDown handles it.
            case KeyEvent.KEYCODE_BACK:
                if (fm_channel_list.getVisibility() == View.VISIBLE) {
                    fm_channel_list.setVisibility(View.GONE);
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TimeFormatter.log("LOG FINISH");
    }
}

/*
 * Shows the title string on a container whose background is given a new random opaque colour every
 * time the view is created.
 */
package net.renretia.ottbox.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Random;

import common.BaseFragment;

import net.renretia.ottbox.R;

public class TestingFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    /**
     * Displayed in tv_title when the view is created; a null value leaves the text empty.
     */
    String title;

    /**
     * Alpha is fixed at 255, so the colour is always opaque, and nextInt(256) gives each channel a
     * value from 0 to 255 inclusive. For example, draws of 12, 200 and 7 give 0xFF0CC807.
     */
    private int randomColor() {
        Random random = new Random();
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_testing, container, false);

        ButterKnife.bind(this, mainView);

        tv_title.setText(title);

        rl_container.setBackgroundColor(randomColor());
        return mainView;
    }
}

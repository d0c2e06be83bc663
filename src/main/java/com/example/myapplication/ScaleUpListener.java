package com.example.myapplication;

import android.animation.AnimatorListenerAdapter;

/**
 * The end of a focus zoom on the main screen's header, which asks nothing more.
 */
class ScaleUpListener extends AnimatorListenerAdapter {

    ScaleUpListener(MainActivityNew activity) {
    }
}

package com.example.myapplication;

import android.animation.AnimatorListenerAdapter;

/**
 * The end of an unfocus zoom on the main screen's header, which asks nothing more.
 */
class ScaleDownListener extends AnimatorListenerAdapter {

    ScaleDownListener(MainActivityNew activity) {
    }
}

/*
 * Hides the activity's share button when run; LineTouchListener posts it five seconds after
 * showing that button, and a later hold replaces it.
 */
package com.britetec.apps.gurbani;

import android.annotation.SuppressLint;
import android.view.View;

class HideShareButtonTask implements Runnable {

    final LineTouchListener listener;

    HideShareButtonTask(LineTouchListener listener) {
        this.listener = listener;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void run() {
        listener.adapter.activity.shareFab.setVisibility(View.GONE);
    }
}

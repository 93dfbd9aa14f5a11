/*
 * Hides the share button when run. A long press posts it 5000 ms later and stores it in the
 * button's tag, so a later hold can cancel it.
 */
package com.britetec.apps.gurbani;

import android.annotation.SuppressLint;
import android.view.View;

class HideShareFabRunnable implements Runnable{

   private final BaniLineTouchListener listener;

    HideShareFabRunnable(BaniLineTouchListener listener) {
        this.listener = listener;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void run() {
        listener.adapter.activity.fabShare.setVisibility(View.GONE);

    }
}

/*
 * When the share button is tapped, opens the share dialog for the long-pressed line and also shows
 * that line's plain text as a toast.
 */
package com.britetec.apps.gurbani;

import android.view.View;

class ShareFabClickListener implements View.OnClickListener {

   private final BaniLineTouchListener listener;

    ShareFabClickListener(BaniLineTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.adapter.activity.showShareDialog(listener.baniLine);
        listener.adapter.activity.showToast(listener.baniLine);
    }
}

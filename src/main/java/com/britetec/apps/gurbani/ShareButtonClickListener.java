/*
 * On a click of the share button, opens the share dialog for the held row's plain text and also
 * shows that text as a toast.
 */
package com.britetec.apps.gurbani;

import android.view.View;

class ShareButtonClickListener implements View.OnClickListener {

    final LineTouchListener listener;

    ShareButtonClickListener(LineTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.adapter.activity.showShareDialog(listener.text);
        listener.adapter.activity.showToast(listener.text);
    }
}

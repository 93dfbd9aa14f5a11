package com.britetec.apps.gurbani;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the share button for 5 s after a line is held for more than 1200 ms and points it at this
 * line's text. Returns false so the view's normal touch handling still runs.
 */
class BaniLineTouchListener implements View.OnTouchListener {

    final ScrollOfflineGurbaniActivity.BaniLineAdapter adapter;
    final String baniLine;

    BaniLineTouchListener(ScrollOfflineGurbaniActivity.BaniLineAdapter adapter, String baniLine) {
        this.adapter = adapter;
        this.baniLine = baniLine;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Clickable lets the view enter the pressed state that the check below depends on.
        view.setClickable(true);

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

            // Arms one trigger per press. It is cleared once fired, so holding longer does not
            // repost.
            view.setTag(true);

        } else if (view.isPressed() && (boolean) view.getTag()) {

            // make sure there is only event for the onlongclick, as it repeats, if we hold the long click:
            if (motionEvent.getEventTime() - motionEvent.getDownTime() > 1200) {

                view.setTag(false);

                // Each long press posts its own hide 5000 ms later. The button's tag holds the
                // pending hide, so a later hold replaces it.
                Runnable hide = new HideShareFabRunnable(this);
                adapter.activity.fabShare.removeCallbacks((Runnable) adapter.activity.fabShare.getTag());
                adapter.activity.fabShare.setTag(hide);
                adapter.activity.fabShare.postDelayed(hide, 5000);
                adapter.activity.fabShare.setVisibility(View.VISIBLE);
                adapter.activity.fabShare.setOnClickListener(new ShareFabClickListener(this));

            }

        }

        return false;
    }
}

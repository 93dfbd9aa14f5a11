/*
 * Watches touches on one bound row. Once a press has been held for more than 1200 ms, it shows the
 * activity's share button for five seconds and wires that button to share this row's plain text.
 * The row view's tag records whether the current press may still fire, so one hold fires once.
 * Returning false leaves every touch to the view's own handling.
 */
package com.britetec.apps.gurbani;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class LineTouchListener implements View.OnTouchListener {

    final String text;
    final ScrollGurbaniActivity.BaniLineAdapter adapter;

    LineTouchListener(ScrollGurbaniActivity.BaniLineAdapter adapter, String plainText) {
        this.adapter = adapter;
        this.text = plainText;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Makes the row clickable so that it takes the pressed state that the hold check reads.
        view.setClickable(true);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setTag(Boolean.TRUE);
        }
        else if (view.isPressed() && ((Boolean) view.getTag()) && (event.getEventTime() - event.getDownTime() > 1200)) {
            // The check runs only when a later event arrives, such as a move or the lift. For
            // example, a down at 1000 ms and a move at 2300 ms gives 1300, which is over 1200, so
            // the button is shown. Clearing the tag keeps later events of the same press from
            // firing again.
            view.setTag(Boolean.FALSE);
            // The button's tag holds the pending hide, so a later hold replaces it.
            Runnable hide = new HideShareButtonTask(this);
            adapter.activity.shareFab.removeCallbacks((Runnable) adapter.activity.shareFab.getTag());
            adapter.activity.shareFab.setTag(hide);
            adapter.activity.shareFab.postDelayed(hide, 5000);
            adapter.activity.shareFab.setVisibility(View.VISIBLE);
            adapter.activity.shareFab.setOnClickListener(new ShareButtonClickListener(this));

        }
        return false;
    }

}

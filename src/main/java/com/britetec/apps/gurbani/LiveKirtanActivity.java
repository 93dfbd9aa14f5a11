/*
 * Shows the live kirtan layout and releases any held MediaPlayer when the activity pauses; on
 * resume it dismisses a progress dialog if one was set.
 */
package com.britetec.apps.gurbani;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LiveKirtanActivity extends AppCompatActivity {

    private MediaPlayer mediaPlayer;
    ProgressDialog progressDialog;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_kirtan_activity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // release the media player while pausing the app
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            // Clearing the field after release keeps a later pause from touching the released
            // player.
            mediaPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}

/*
 * Shows a greeting splash screen, starts the Mobile Ads SDK initialization, and one second later
 * hands over to MainActivity.
 */
package com.britetec.apps.gurbani;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView sets the content, which is why
        // this line comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_activity);

        // Initialization runs asynchronously and its completion callback does nothing, so the
        // handoff timer below starts without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        TextView madeInIndia = findViewById(R.id.madeInIndia);

        // fromHtml turns the br tags into line breaks and draws the heart entity in the given
        // colour.
        madeInIndia.setText(Html.fromHtml("ਵਾਹਿਗੁਰੂ ਜੀ ਕਾ ਖਾਲਸਾ ! ਵਾਹਿਗੁਰੂ ਜੀ ਕੀ ਫਤਹਿ !!<br/><br/>Made with <font color='#e74c3c'>&hearts;</font> Love"));

        // After one second MainActivity opens, unless Back has already closed the splash. finish
        // removes the splash so Back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                finish();
            }
        },1000);
    }
}

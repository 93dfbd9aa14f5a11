package com.britetec.apps.gurbani;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Shows a local asset page in English or Punjabi. The path is a base name; "_english.html" or
 * "_punjabi.html" is appended.
 */
public class WebViewWithButtonsActivity extends AppCompatActivity {

    // ADMOB BANNER AD CONTAINER
    FrameLayout adContainer;
    // ADMOB BANNER AD
    AdView adView;

    ProgressDialog progressDialog;
    Context context;

    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float pxWidthOfTheLayout = outMetrics.widthPixels;
        float widthInDp = pxWidthOfTheLayout / outMetrics.density;

        // Here is the function call to generate Adsize object...
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) widthInDp);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_withbuttons_activity);

        context = this;

        // Get opening file address
        final String path = getIntent().getStringExtra("Intent_File_Address");

        // ADMOB BANNER AD SETUP AND INITIALIZATION

        // Initialize ad container
        setupAdView();

        // Get and populate controls
        final WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);

        // Recolour the page and set the title once it has loaded

        webView.setWebViewClient(new WebViewClient() {

            // Fires after every load, including language switches, so the colours and title are
            // re-applied for each page.
            @Override
            public void onPageFinished(WebView view, String url) {

                // This is the code to modify the web view...
                int textColorCodeRGB = getResources().getColor(R.color.main_text_color) & 0x00ffffff;
                // The alpha byte is masked off so "#%06X" yields six RGB digits, e.g. 0xFF000000
                // gives "#000000".
                int backgroundColorCodeRGB = getResources().getColor(R.color.main_background) & 0x00ffffff;

                view.loadUrl("javascript:document.body.style.setProperty(\"color\",\"" + (String.format("#%06X", textColorCodeRGB)) + "\");");

                view.loadUrl("javascript:document.body.style.setProperty(\"background\", \"" + (String.format("#%06X", backgroundColorCodeRGB)) + "\");");


                // Use the page title as the activity title

                setTitle(webView.getTitle());


            }
        });

        // Load the asset page
        // The language will be english by default
        webView.loadUrl("file:///android_asset/" + path + "_english.html");

        webView.getTitle();


        // Set up English Button to switch web page language
        Button btnEnglish = findViewById(R.id.btEnglish);
        btnEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                webView.loadUrl("file:///android_asset/" + path + "_english.html");

                webView.getTitle();
            }
        });


        // Set up Punjabi Button to switch web page language
        Button btnPunjabi = findViewById(R.id.btPunjabi);
        btnPunjabi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.loadUrl("file:///android_asset/" + path + "_punjabi.html");

                webView.getTitle();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_baniselector, menu);
        return (super.onCreateOptionsMenu(menu));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.app_settings:
                Intent intent = new Intent(context, AboutAppActivity.class);
                startActivity(intent);
                return (true);

            default:
                return (super.onOptionsItemSelected(item));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void loadAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = createAdSize();

        // Set ad size and request ad
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private void setupAdView() {

        // Find the ad container
        adContainer = findViewById(R.id.flAdContainer);

        // Initialize the Ad container
        adView = new AdView(this);
        adView.setBackgroundResource(R.color.main_background);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);

        // Load in the AdRequest.
        loadAd();

    }

}

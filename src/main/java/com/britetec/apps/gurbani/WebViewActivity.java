package com.britetec.apps.gurbani;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class WebViewActivity extends AppCompatActivity {

    // ADMOB BANNER AD CONTAINER
    FrameLayout adContainer;
    // ADMOB BANNER AD
    AdView adView;

    ProgressDialog progressDialog;
    Context context;
    WebView webView;
    /**
     * Read once in onCreate from the active network and not refreshed afterwards.
     */
    boolean isNetworkConnected;

    private void showToast(String message) {


        // show the message to user
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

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
        setContentView(R.layout.webview_activity);

        // Kept for the intent built in onOptionsItemSelected.
        context = this;

        // Get opening file address and intent title
        String path = getIntent().getStringExtra("Intent_File_Address");
        // Null when the caller omits it, as TenSikhGurusActivity does; both the loading text and
        // onPageFinished handle that case.
        String intentTitle = getIntent().getStringExtra("Intent_Title");


        // ADMOB BANNER AD SETUP AND INITIALIZATION

        // Initialize ad container
        setupAdView();


        // Get and populate controls
        LinearLayout progressBar = findViewById(R.id.llProgressBar);
        TextView loadingTitle = findViewById(R.id.tvLoadingAudio);


        // A title "X" gives "Loading X Audio, Please wait..."; a null title gives "Loading Audio,
        // Please wait...".
        loadingTitle.setText("Loading " + (intentTitle == null ? "" : intentTitle + " ") + "Audio, Please wait...");


        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means none is available; a network still connecting counts as
        // connected.
        isNetworkConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();


        webView = findViewById(R.id.webView);
        // JavaScript must be on for the javascript: URLs that onPageFinished uses to recolour the
        // page.
        webView.getSettings().setJavaScriptEnabled(true);

        // Load a remote URL or a local asset page
        if (path.contains("http://") | path.contains("https://")) {

            // The cast truncates density, so 2.625 becomes 2 and the initial scale below is 400
            // percent; a density under 1 gives 0, which leaves the WebView at its default scale.
            int densityFactor = (int) getResources().getDisplayMetrics().density;
            int maxAllowedZoomPercent = 200;

            int initialZoom = (densityFactor * maxAllowedZoomPercent);
            webView.setInitialScale(initialZoom);

            // The dialog cannot be cancelled, so only its OK button closes it, and that also
            // finishes the activity.
            if (!isNetworkConnected) {

                androidx.appcompat.app.AlertDialog.Builder builder =
                        new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogTheme);
                builder.setTitle("Oops! Network Error!").setMessage("Please check your internet connection and try again.")
                        .setCancelable(false).setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).show();
            } else {
                webView.loadUrl(path);
            }

        } else {
            webView.loadUrl("file:///android_asset/" + path + ".html");
        }

        // Recolour the page and set the title once it has loaded
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Show the progress bar when start load the web page
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {



                // This is the code to modify the web view...
                int textColorCodeRGB = getResources().getColor(R.color.main_text_color) & 0x00ffffff;
                // Masking with 0x00ffffff drops the alpha byte, so 0xFF202020 becomes 0x202020,
                // and %06X below formats it as "#202020", zero-padded to six digits.
                int backgroundColorCodeRGB = getResources().getColor(R.color.main_background) & 0x00ffffff;

                // Each javascript: load sets an inline style on body, which takes precedence over
                // the page's own stylesheet rules for color and background.
                view.loadUrl("javascript:document.body.style.setProperty(\"color\",\"" + (String.format("#%06X", textColorCodeRGB)) + "\");");
                view.loadUrl("javascript:document.body.style.setProperty(\"background\", \"" + (String.format("#%06X", backgroundColorCodeRGB)) + "\");");


                // Use the intent title if given, else the page title
                if (intentTitle != null) {

                    setTitle(intentTitle);
                    showToast(intentTitle);

                } else {

                    // getTitle here returns the title of the page that has just finished loading.
                    showToast(webView.getTitle());
                    setTitle(webView.getTitle());

                }


                // Hide the progress bar when web page have been loaded
                progressBar.setVisibility(View.GONE);
            }
        });

        webView.getTitle();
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
                // Uses the context field set in onCreate.
                Intent intent = new Intent(context, AboutAppActivity.class);
                startActivity(intent);
                return (true);

            default:
                return (super.onOptionsItemSelected(item));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView once the activity itself is torn down.
        webView.destroy();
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
        // The size must be set before loadAd; it is computed from the current width in
        // createAdSize.
        adView.loadAd(adRequest);
    }

    private void setupAdView() {

        // Find the ad container
        adContainer = findViewById(R.id.flAdContainer);

        // Initialize the Ad container
        adView = new AdView(this);
        adView.setBackgroundResource(R.color.main_background);
        // The unit id is read from a string resource and must be set before loadAd runs.
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);

        // Load in the AdRequest.
        loadAd();

    }
}

/*
 * Builds the app's home screen: a navigation drawer, a night-mode switch whose state is kept in
 * shared preferences, an adaptive banner ad, and a list that mixes section-header strings with
 * BaniItem rows, which BaniAdapter draws as two view types. Tapping a row checks the item's
 * numeric id to choose the screen or dialog to open. The prefs field is assigned in recordLaunch,
 * so onCreate calls it before restoring the switch. At the end of onCreate a background
 * BaniUpdateTask reads a published document and stores per-bani version, paragraph-size and
 * line-size numbers in a separate preferences file.
 */
package com.britetec.apps.gurbani;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

@SuppressWarnings({ "WeakerAccess", "unused" })
public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener

{
    // Set by the first back press and cleared two seconds later by a posted Runnable. A second
    // press while it is still true lets the activity exit.
    boolean backPressedOnce = false;
    // Rows in display order: String entries are section headers and BaniItem entries are tappable
    // rows. The list is final and is refilled in place by loadBaniList, which clears it first so
    // repeated onResume calls don't duplicate rows.
    final ArrayList<Object> items = new ArrayList<>();
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    FloatingActionButton navFab;
    CompoundButton nightModeToggle;
    AdView adView;
    FrameLayout adContainer;
    ProgressDialog progressDialog;
    ListView banisList;
    // Holds the activity itself so that anonymous listeners, where this refers to the listener,
    // can still build intents.
    Context appContext;
    // Assigned in recordLaunch. The night switch listener and the drawer both rely on it being
    // set.
    SharedPreferences prefs;
    // An AsyncTask instance can execute only once, so this field must be started once and no more;
    // onCreate does that at its end.
    BaniUpdateTask updateTask = new BaniUpdateTask();

    @SuppressLint("IntentReset")
    public static void sendEmail(Context context, String appName, String message) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // SENDTO with mailto: data limits the handlers to email apps. The chooser lets the user
        // pick one, titled from a string resource.
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("message/rfc822");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"}); // recipients
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, appName + " App: v" + versionName);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(emailIntent,
                context.getString(R.string.choose_email_client)));
    }

    // Flips the button's checked state. Because setChecked fires the listener set in onCreate when
    // the state changes, the new value is also saved to prefs.
    private void toggleSwitch(CompoundButton compoundButton) {
        boolean on = compoundButton.isChecked();
        compoundButton.setChecked(!on);
    }

    private void showSnackbar(String message) {
        // Anchored on drawerLayout, so this must not run before onCreate assigns that field.
        Snackbar.make(drawerLayout, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Get the banner ad size by calculating the screen width and device pixel density.
     */
    private AdSize adSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // getMetrics fills outMetrics with the default display's width in pixels and its density
        // scale.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;

        // Converts the pixel width to density-independent pixels, truncating the fraction. For
        // example, 1080 px at density 2.625 is 411.43, which becomes 411.
        int adWidth = (int) (adWidthPixels / density);

        // Return the ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Rebuilds the rows in display order and sets a new BaniAdapter over the same list. Each
    // header string ends with an English label after a dash. Each BaniItem id must match a branch
    // in the item click listener in onCreate, or tapping that row does nothing.
    private void loadBaniList() {
        items.clear();
        items.add("\u0a17\u0a41\u0a30\u0a2c\u0a3e\u0a23\u0a40 \u0a32\u0a3f\u0a38\u0a1f - Gurbani List");
        items.add(new BaniItem(2, "\u0a2e\u0a47\u0a30\u0a40 \u0a1a\u0a41\u0a23\u0a40\u0a06\u0a02 \u0a2c\u0a3e\u0a23\u0a40\u0a06\u0a02", "\u092e\u0947\u0930\u0940 \u091a\u092f\u0928\u093f\u0924 \u092c\u093e\u0928\u093f\u092f\u093e\u0901", "My Selected Banis", "List of your selected Banis, You can add or remove banis from this list"));
        items.add(new BaniItem(4, "\u0a28\u0a3f\u0a24\u0a28\u0a47\u0a2e \u0a38\u0a3e\u0a39\u0a3f\u0a2c \u0a2c\u0a3e\u0a23\u0a40\u0a06\u0a02", "\u0928\u093f\u0924\u0928\u0947\u092e \u0938\u093e\u0939\u093f\u092c \u092c\u093e\u0928\u093f\u092f\u093e\u0901", "Nitnem Sahib Prayers", "List containing Nitnem Banis and some other banis"));
        items.add("\u0a2c\u0a3e\u0a23\u0a40/\u0a15\u0a40\u0a30\u0a24\u0a28 \u0a06\u0a21\u0a40\u0a13 - Bani/Kirtan Audio Links");
        items.add(new BaniItem(5, "\u0a32\u0a3e\u0a08\u0a35 \u0a15\u0a40\u0a30\u0a24\u0a28", "\u0932\u093e\u0907\u0935 \u0915\u0940\u0930\u094d\u0924\u0928", "Live Kirtan", "Listen to Live Kirtan from Harmandir Sahib"));
        items.add(new BaniItem(28, "\u0a28\u0a3f\u0a24\u0a28\u0a47\u0a2e \u0a38\u0a3e\u0a39\u0a3f\u0a2c \u0a06\u0a21\u0a40\u0a13", "\u0928\u093f\u0924\u0928\u0947\u092e \u0938\u093e\u0939\u093f\u092c \u0911\u0921\u093f\u092f\u094b", "Nitnem Sahib Audio", "You can listen to Nitnem Banis with audio"));
        items.add("\u0a38\u0a3f\u0a71\u0a16 \u0a27\u0a30\u0a2e \u0a2c\u0a3e\u0a30\u0a47 \u0a1c\u0a3e\u0a23\u0a15\u0a3e\u0a30\u0a40 - Info about Sikhism");
        items.add(new BaniItem(6, "\u0a38\u0a3f\u0a71\u0a16 \u0a27\u0a30\u0a2e \u0a15\u0a40 \u0a39\u0a48?", "\u0938\u093f\u0916 \u0927\u0930\u094d\u092e \u0915\u094d\u092f\u093e \u0939\u0948?", "What is Sikhism?", "Information about Sikh Religion, What is stand for."));
        items.add(new BaniItem(8, "\u0a38\u0a3f\u0a71\u0a16 \u0a30\u0a39\u0a3f\u0a24 \u0a2e\u0a30\u0a3f\u0a06\u0a26\u0a3e", "\u0938\u093f\u0916 \u0930\u0939\u0924 \u092e\u0930\u094d\u092f\u093e\u0926\u093e", "Sikh Rehat Maryada", "Read full Sikh Rehat Maryada in Punjabi and English"));
        items.add(new BaniItem(10, "\u0a38\u0a3c\u0a4d\u0a30\u0a40 \u0a17\u0a41\u0a30\u0a42 \u0a17\u0a4d\u0a30\u0a70\u0a25 \u0a38\u0a3e\u0a39\u0a3f\u0a2c \u0a1c\u0a40", "\u0936\u094d\u0930\u0940 \u0917\u0941\u0930\u0941 \u0917\u094d\u0930\u0902\u0925 \u0938\u093e\u0939\u093f\u092c \u091c\u0940", "Shri Guru Granth Sahib Ji", "Read full Sikh Rehat Maryada in Punjabi and English"));
        items.add(new BaniItem(12, "\u0a26\u0a38 \u0a38\u0a3f\u0a71\u0a16 \u0a17\u0a41\u0a30\u0a42 \u0a38\u0a3e\u0a39\u0a3f\u0a2c\u0a3e\u0a28", "\u0926\u0938 \u0938\u093f\u0916 \u0917\u0941\u0930\u0941 \u0938\u093e\u0939\u093f\u092c\u093e\u0928", "Ten Sikh Gurus", "Basic information about Ten Gurus of Sikh Religion"));
        items.add(new BaniItem(14, "\u0a16\u0a3e\u0a32\u0a38\u0a47 \u0a26\u0a47 \u0a2b\u0a30\u0a1c\u0a3c", "\u0916\u093e\u0932\u0938\u093e \u0915\u093e \u0915\u0930\u094d\u0924\u0935\u094d\u092f", "Duties of the Khalsa", "Info regarding Duties for the Khalsa as laid down by Shri Guru Gobind Singh Ji"));
        items.add(new BaniItem(16, "\u0a2e\u0a41\u0a71\u0a16 \u0a38\u0a3f\u0a27\u0a3e\u0a02\u0a24", "\u092e\u0941\u0916\u094d\u092f \u0938\u093f\u0926\u094d\u0927\u093e\u0902\u0924", "Main Principles", "These are the Main Principles of Sikhism"));
        items.add(new BaniItem(18, "\u0a27\u0a3e\u0a30\u0a2e\u0a3f\u0a15 \u0a1a\u0a3f\u0a70\u0a28\u0a4d\u0a39", "\u0927\u093e\u0930\u094d\u092e\u093f\u0915 \u092a\u094d\u0930\u0924\u0940\u0915", "Religious Emblems", "Information about Main Religious Emblems of Sikh religion"));
        items.add(new BaniItem(20, "\u0a38\u0a3f\u0a71\u0a16 \u0a38\u0a3c\u0a2c\u0a26\u0a3e\u0a35\u0a32\u0a40", "\u0938\u093f\u0916 \u0936\u092c\u094d\u0926\u093e\u0935\u0932\u0940", "Sikh Glossary", "What many of the comman sikh words mean"));
        items.add(new BaniItem(22, "\u0a38\u0a3c\u0a4d\u0a30\u0a40 \u0a39\u0a30\u0a3f\u0a2e\u0a70\u0a26\u0a30 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0936\u094d\u0930\u0940 \u0939\u0930\u092e\u0902\u0926\u093f\u0930 \u0938\u093e\u0939\u093f\u092c", "The Golden Temple", "Information and History of Shri Harmandir Sahib - The Golden Temple"));
        items.add("\u0a38\u0a3f\u0a71\u0a16 \u0a27\u0a3e\u0a30\u0a2e\u0a3f\u0a15 \u0a38\u0a25\u0a3e\u0a28 - Sikh Religious Places");
        items.add(new BaniItem(24, "\u0a28\u0a47\u0a5c\u0a32\u0a47 \u0a38\u0a3f\u0a71\u0a16 \u0a17\u0a41\u0a30\u0a26\u0a41\u0a06\u0a30\u0a47", "\u092a\u093e\u0938 \u0915\u0947 \u0938\u093f\u0916 \u0917\u0941\u0930\u0941\u0926\u094d\u0935\u093e\u0930\u0947", "Nearby Sikh Gurdwaras", "Information and History of Shri Harmandir Sahib - The Golden Temple"));
        items.add(new BaniItem(26, "\u0a38\u0a3f\u0a71\u0a16 \u0a17\u0a41\u0a30\u0a26\u0a41\u0a06\u0a30\u0a47\u0a06\u0a02 \u0a26\u0a3e 3D \u0a26\u0a4c\u0a30\u0a3e", "\u0938\u093f\u0916 \u0924\u0940\u0930\u094d\u0925\u0938\u094d\u0925\u0932\u094b\u0902 \u0915\u093e 3 \u0921\u0940 \u0926\u094c\u0930\u093e", "3D Tour of Sikh Gurdwaras", "3D Virtual Tour of many Sikh Gurdwaras in 360 View"));
        // A fresh adapter is set on every call. The click listener reads banisList.getAdapter() at
        // click time, so it always sees the current one.
        banisList.setAdapter(new BaniAdapter(this, items));
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The size is computed for the orientation at load time, from the width in dp that adSize
        // derives.
        AdSize adSize = adSize();
        // Set the ad size before loading.
        adView.setAdSize(adSize);
        // Trigger adView.loadAd() after the ad size is specified.
        adView.loadAd(adRequest);
    }

    // Reads a first-launch flag that defaults to true and writes false the first time it is found
    // true. On later launches the editor has no changes, so apply writes nothing new. It is called
    // from both onCreate and onResume, which reassigns prefs to the same named file each time.
    private void recordLaunch() {
        String KEY_MAIN_ACTIVITY = "Key_MainActivity";
        // This also assigns the prefs field, which onNavigationItemSelected() edits, so this must
        // run before the drawer can send a selection.
        prefs = getSharedPreferences("mySharedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        boolean isNewLaunch = prefs.getBoolean(KEY_MAIN_ACTIVITY, true);
        if (isNewLaunch) edit.putBoolean(KEY_MAIN_ACTIVITY, false);
        edit.apply();
    }

    // The AdView is created in code rather than in the layout. Its unit id, from a string
    // resource, and its container are set before loadAd runs, which is why loadAd comes last.
    private void setupAdBanner() {
        adContainer = findViewById(R.id.flAdContainer);
        adView = new AdView(this);
        adView.setBackgroundResource(R.color.main_background);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);
        loadAd();
    }

    public void showToast(String message) {
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(this, message, duration);
        toast.show();
    }

    public void shareContent(String appName, String packageName, String shareType, String text) {
        // The shareType argument picks the mode. "shareBaniLines" wraps the given text between
        // a store link and dashed rules. "shareApp" replaces it with a fixed app invitation. Any
        // other value sends the text unchanged.
        boolean isSendBaniLines = shareType.equals("shareBaniLines");
        // This default chooser title is used for every mode other than shareBaniLines.
        String shareWith = "Share with others";
        if (isSendBaniLines) {
            shareWith = "Share these bani lines with others";
            // Example: with text "line" the message becomes the intro sentence with the store URL,
            // a blank line, a dashed rule, "line", and another dashed rule.
            text = "I am sharing some Bani from " + getString(R.string.app_name) + ". " +
                    "Read and learn more from this app on play store: " +
                    "https://play.google.com/store/apps/details?id=" + getPackageName() +
                    "\n\n" + "- - - - - - - - - - - - - - - - - - - - - - - - - - - - -\n" +
                    text + "\n" + "- - - - - - - - - - - - - - - - - - - - - - - - - - - - -";
        } else if (shareType.equals("shareApp")) {
            text = "I am reading " + getString(R.string.app_name) + " path on this wonderful app,\n" +
                    " You may read in Gurmukhi, Hindi, Urdu or English and learn meanings in Punjabi, Hindi and English.\n" +
                    " Install it from here: https://play.google.com/store/apps/details?id=" + getPackageName();
        }

        // The package lookup decides the path. If packageName is installed, the share is limited
        // to that app; if not, NameNotFoundException sends control to the catch, which offers
        // every text-sharing app.
        PackageManager pm = getPackageManager();
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Throws if the target app is not installed
            pm.getPackageInfo(
                    packageName,
                    PackageManager.GET_META_DATA);
            intent.setPackage(packageName);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(intent, shareWith));
        } catch (PackageManager.NameNotFoundException e) {
            // The appName "None" suppresses the "not Installed" toast, which callers that pass no
            // real target app rely on.
            if (!appName.equals("None")) {
                showToast(appName + " not Installed");
            }
            // No package is set here, so the chooser lists any app that accepts text/plain.
            Intent waIntent = new Intent();
            waIntent.setAction(Intent.ACTION_SEND);
            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            waIntent.setType("text/plain");
            startActivity(Intent.createChooser(waIntent, shareWith));
        }
    }

    // Every case except night mode closes the drawer before acting. Night mode flips the switch
    // that sits inside the drawer and leaves the drawer open. The method returns true on every
    // path, including items that match no case.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        switch (item.getItemId()) {
            case R.id.nav_app_about:
                drawer.closeDrawer(GravityCompat.START);
                startActivity(new Intent(this, AboutAppActivity.class));
                return true;
            case R.id.nav_rate_app:
                drawer.closeDrawer(GravityCompat.START);
                // Opens the store listing for this app's own package id.
                MoreAppsListActivity.openStorePage(this, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                break;
            case R.id.nav_share:
                drawer.closeDrawer(GravityCompat.START);
                // In shareApp mode the empty text argument is replaced, and the blank package name
                // goes to the fallback chooser without a toast because of "None".
                shareContent("None", " ", "shareApp", "");
                return true;
            case R.id.nav_suggestion:
                drawer.closeDrawer(GravityCompat.START);
                // The subject is built by sendEmail from this label. The one-space body is the
                // starting message text.
                sendEmail(this, "Suggestion/Feedback for " + getResources().getString(R.string.app_name), " ");
                break;
            case R.id.nav_night_mode:
                toggleSwitch(nightModeToggle);
                break;
        }
        return true;
    }

    // A single press only warns. Exit happens only if a second press comes within the two-second
    // window.
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            showSnackbar("Please PRESS BACK again to exit");
            // Example: a press at 0 s shows the snackbar, a press at 1.5 s exits, but a press at
            // 2.5 s finds the flag cleared and shows the snackbar again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        /* Keep the screen on. */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Assigned before any listener is set, since the click handlers build intents from it.
        appContext = this;
        setTitle(R.string.splash_text_punjabi);
        // Must come before the switch is restored below, which reads prefs. Without it, prefs is
        // still null at that point.
        recordLaunch();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);

        // Using the toggle as the drawer listener animates the toolbar's drawer icon. syncState
        // matches the icon to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view_main_activity);
        navigationView.setNavigationItemSelectedListener(this);
        // The Night mode item's switch keeps its state under the key the readers read.
        nightModeToggle = (CompoundButton) navigationView.getMenu().findItem(R.id.nav_night_mode).getActionView();
        // The saved state is restored before the listener is attached, so restoring it does not
        // write the same value straight back to prefs.
        nightModeToggle.setChecked(prefs.getBoolean("Key_NightSwitch", false));
        nightModeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.edit().putBoolean("Key_NightSwitch", isChecked).apply();
            }
        });

        banisList = findViewById(R.id.baniListView);
        navFab = findViewById(R.id.fabOpenLeftNavMain);
        // The floating button gives a second way to open the drawer besides the toolbar toggle.
        navFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // Header rows report isEnabled false, so clicks arrive only for BaniItem rows, and the
        // cast below depends on that.
        banisList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                BaniItem baniItem = (BaniItem) banisList.getAdapter().getItem(position);
                // These are independent if checks, not else-if. Ids in loadBaniList are unique, so
                // at most one branch runs per tap.
                if (baniItem.getId() == 2) {
                    startActivity(new Intent(appContext, MyBanisActivity.class));
                }
                if (baniItem.getId() == 4) {
                    startActivity(new Intent(appContext, NitnemBanisActivity.class));
                }
                if (baniItem.getId() == 5) {
                    // WebViewActivity receives the address and an optional title as extras under
                    // these keys.
                    startActivity(new Intent(appContext, WebViewActivity.class)
                            .putExtra("Intent_File_Address", "http://live16.sgpc.net:8000/;nocache=889869")
                            .putExtra("Intent_Title", "Live Kirtan - 16kbps")
                    );
                }
                if (baniItem.getId() == 27) {
                    startActivity(new Intent(appContext, WebViewActivity.class)
                            .putExtra("Intent_File_Address", "http://new.sgpc.net/kirtan-rec/index2.php"));
                }
                if (baniItem.getId() == 28) {
                    startActivity(new Intent(appContext, NitnemBanisAudioActivity.class));
                }
                if (baniItem.getId() == 6) {
                    // Here the address extra carries a relative path instead of a full URL, and no
                    // title extra is sent.
                    startActivity(new Intent(appContext, WebViewActivity.class)
                            .putExtra("Intent_File_Address", "sikhism/sikhism"));
                }
                if (baniItem.getId() == 8) {
                    // Rehat Maryada and the Golden Temple pages open in WebViewWithButtonsActivity
                    // instead of WebViewActivity, with the same address extra.
                    startActivity(new Intent(appContext, WebViewWithButtonsActivity.class)
                            .putExtra("Intent_File_Address", "sikh_rehat/sikh_rehat"));
                }
                if (baniItem.getId() == 10) {
                    startActivity(new Intent(appContext, WebViewActivity.class)
                            .putExtra("Intent_File_Address", "sikh_gurus/guru_11"));
                }
                if (baniItem.getId() == 12) {
                    startActivity(new Intent(appContext, TenSikhGurusActivity.class));
                }
                if (baniItem.getId() == 14) {
                    startActivity(new Intent(appContext, WebViewActivity.class)
                            .putExtra("Intent_File_Address", "sikhism/duties_khalsa"));
                }
                if (baniItem.getId() == 16) {
                    startActivity(new Intent(appContext, WebViewActivity.class)
                            .putExtra("Intent_File_Address", "sikhism/main_principles"));
                }
                if (baniItem.getId() == 18) {
                    startActivity(new Intent(appContext, WebViewActivity.class)
                            .putExtra("Intent_File_Address", "sikhism/religious_emblems"));
                }
                if (baniItem.getId() == 20) {
                    startActivity(new Intent(appContext, SikhGlossaryActivity.class));
                }
                if (baniItem.getId() == 22) {
                    startActivity(new Intent(appContext, WebViewWithButtonsActivity.class)
                            .putExtra("Intent_File_Address", "harmandir_sahib/harmandir_sahib"));
                }
                if (baniItem.getId() == 24) {
                    // Asks for confirmation before leaving the app for a maps app.
                    // setCancelable(false) means only Yes or NO closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.AlertDialogTheme);
                    builder.setTitle("Nearby Sikh Gurdwaras");
                    builder.setMessage("We will open Google Maps application for nearest Gurdwaras location, Are you sure to proceed?\n");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // A geo URI centred on 0,0 with a q= query asks the maps app to search
                            // for the term. setPackage sends the intent only to that maps package.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("geo:0,0?q=gurudwara"))
                                    .setPackage("com.google.android.apps.maps"));
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                if (baniItem.getId() == 26) {
                    startActivity(new Intent(appContext, Gurudwara3DTourActivity.class));
                }
            }
        });
        // Rows are loaded and the ad is set up only after all listeners are wired. The update task
        // is started last and runs off the main thread.
        loadBaniList();
        setupAdBanner();
        updateTask.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_baniselector, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar settings item opens the same AboutAppActivity as the drawer's about
        // entry.
        int id = item.getItemId();
        if (id == R.id.app_settings) {
            startActivity(new Intent(appContext, AboutAppActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        recordLaunch();
        loadBaniList();
        if (progressDialog != null) progressDialog.dismiss();
    }

    // Draws two kinds of rows from the shared list: type 0 for BaniItem and type 1 for header
    // strings. Item ids are simply positions.
    public class BaniAdapter extends BaseAdapter {
        private ArrayList<Object> items;
        private LayoutInflater inflater;

        public BaniAdapter(Context context, ArrayList<Object> items) {
            this.items = items;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Must equal the number of distinct values from getItemViewType (0 and 1), so that
         * ListView recycles each convertView only into a row of the same type.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position) instanceof BaniItem ? 0 : 1;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A non-null convertView was recycled from a row of the same type and already has the
            // right layout, so it is only inflated when null.
            int type = getItemViewType(position);
            if (convertView == null) {
                switch (type) {
                    case 0:
                        convertView = inflater.inflate(R.layout.main_bani_name, parent, false);
                        break;
                    case 1:
                        convertView = inflater.inflate(R.layout.baniselecter_section_header, parent, false);
                        break;
                    default:
                        break;
                }
            }
            switch (type) {
                case 0:
                    BaniItem baniItem = (BaniItem) getItem(position);
                    String punjabiTitle = baniItem.getPunjabiTitle();
                    String hindiTitle = baniItem.getHindiTitle();
                    String englishTitle = baniItem.getEnglishTitle();
                    String description = baniItem.getDescription();
                    TextView baniPunjabiName = convertView.findViewById(R.id.nameMain);
                    TextView baniHindiANdEnglishName = convertView.findViewById(R.id.nameTaglineTwo);
                    TextView baniItemDescription = convertView.findViewById(R.id.tvItemDescription);
                    baniPunjabiName.setText(punjabiTitle);
                    // The Hindi and English titles share one line, so a Hindi title H with "Live
                    // Kirtan" shows as "H - Live Kirtan".
                    baniHindiANdEnglishName.setText(hindiTitle + " - " + englishTitle);
                    baniItemDescription.setText(description);
                    break;
                case 1:
                    ((TextView) convertView.findViewById(R.id.headerTitle)).setText((String) getItem(position));
                    break;
                default:
                    break;
            }
            return convertView;
        }

        /**
         * Headers are disabled, so they take no clicks and show no selection, which keeps the
         * click listener's BaniItem cast valid.
         */
        @Override
        public boolean isEnabled(int position) {
            return getItemViewType(position) == 0;
        }
    }

    // Holds one row's data. The id picks the screen opened by the click listener in onCreate, and
    // the three titles and description fill the row view.
    public class BaniItem {
        private int id;
        private String punjabiTitle;
        private String hindiTitle;
        private String englishTitle;
        private String description;

        public BaniItem(int id, String punjabiTitle, String hindiTitle, String englishTitle, String description) {
            this.id = id;
            this.punjabiTitle = punjabiTitle;
            this.hindiTitle = hindiTitle;
            this.englishTitle = englishTitle;
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getEnglishTitle() {
            return englishTitle;
        }

        public String getPunjabiTitle() {
            return punjabiTitle;
        }

        public String getHindiTitle() {
            return hindiTitle;
        }
    }

    // Only doInBackground does work; the other callbacks are empty and the result is never used.
    // It downloads the published document as plain text with Jsoup and pulls out values that sit
    // between paired markers.
    @SuppressLint("StaticFieldLeak")
    private class BaniUpdateTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... sUrl) {
            try {
                String docUrl = "https://docs.google.com/document/d/e/2PACX-1vQBgKMOBItmqK4c0tXGGrdUgQ9WqpCFeduzveXUo6Y-lJGX56tod_y3Nj-lgyTVmj1HC2Ei9EjP8XHc/pub";
                String doc = Jsoup.connect(docUrl).get().text();
                // substringsBetween returns null when no marker pair is found. The loop's length
                // access then throws, the catch handles it, and nothing is stored.
                String newUpdatedBaniId[] = StringUtils.substringsBetween(doc, "-id-", "-/id-");
                String newUpdatedBaniVersion[] = StringUtils.substringsBetween(doc, "-version-", "-/version-");
                String newUpdatedBaniParagraphSize[] = StringUtils.substringsBetween(doc, "-pas-", "-/pas-");
                String newUpdatedBaniLineSize[] = StringUtils.substringsBetween(doc, "-lis-", "-/lis-");
                SharedPreferences myVersionPref;
                SharedPreferences.Editor myVersionEditor;
                myVersionPref = getSharedPreferences("myBaniUpdatesPref", Context.MODE_PRIVATE);
                myVersionEditor = myVersionPref.edit();
                // The four arrays are matched by index. Text "-id-7-/id- -version-3-/version-
                // -pas-12-/pas- -lis-40-/lis-" stores Key_Online_Version_7=3,
                // Key_Online_Paragraph_Size_7=12 and Key_Online_Line_Size_7=40.
                for (int i = 0; i < newUpdatedBaniId.length; i++) {
                    myVersionEditor.putInt("Key_Online_Version_" + newUpdatedBaniId[i], Integer.parseInt(newUpdatedBaniVersion[i]));
                    myVersionEditor.putInt("Key_Online_Paragraph_Size_" + newUpdatedBaniId[i], Integer.parseInt(newUpdatedBaniParagraphSize[i]));
                    myVersionEditor.putInt("Key_Online_Line_Size_" + newUpdatedBaniId[i], Integer.parseInt(newUpdatedBaniLineSize[i]));
                    // Applied once per id, so if a later entry fails to parse or another array is
                    // shorter, the entries already applied stay saved.
                    myVersionEditor.apply();
                }
            } catch (Exception e) {
                // Any failure, whether network, parse or index, ends the task with null and no
                // other effect.
                return null;
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onPreExecute() {
        }
    }
}

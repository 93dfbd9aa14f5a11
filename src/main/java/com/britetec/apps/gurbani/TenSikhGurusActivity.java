/*
 * Shows a fixed list of ten entries, each named in three scripts, and opens WebViewActivity with
 * the tapped entry's asset path. onCreate wires the click listener, fills the list, attaches a
 * banner ad sized to the screen width, and starts a background task. That task reads
 * marker-delimited values from a remote page and stores them as integers in the
 * "myBaniUpdatesPref" preferences. The list is rebuilt again in onResume through the shared
 * guruItems list. The adapter also supports a second row type for any non-GuruItem object, drawn
 * as a section header that cannot be clicked.
 */
package com.britetec.apps.gurbani;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;

import java.util.ArrayList;

public class TenSikhGurusActivity extends AppCompatActivity {

    // ADMOB BANNER AD CONTAINER
    FrameLayout adContainer;
    /**
     * Built in code by setupAdView and added to adContainer, rather than inflated from the layout.
     */
    AdView adView;
    ListView gurusList;
    ProgressDialog progressDialog;

    /**
     * An AsyncTask can be executed only once, so this single instance is started once from
     * onCreate; a second execute on it would throw IllegalStateException.
     */
    FetchUpdatesTask updateTask = new FetchUpdatesTask();
    /**
     * Typed as Object so header objects could sit between GuruItem rows; the adapter receives this
     * same list, not a copy, so clearing and refilling it changes what the adapter sees.
     */
    final ArrayList<Object> guruItems = new ArrayList<>();




    /**
     * Converts the screen width from pixels to dp, which the adaptive banner API expects.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float pxWidthOfTheLayout = outMetrics.widthPixels;
        // For example 1080 px at density 2.625 gives 411.43 dp, truncated to 411 by the cast
        // below.
        float widthInDp = pxWidthOfTheLayout / outMetrics.density;

        // Here is the function call to generate Adsize object...
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) widthInDp);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nitnembanis_activity);
        setTitle("Ten Sikh Gurus");

        gurusList = findViewById(R.id.baniListView);

        gurusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // get item clicked
                GuruItem guruItemClicked = (GuruItem) gurusList.getAdapter().getItem(position);
                // get file address from selected item
                String path = guruItemClicked.getFileAddress();

                startActivity(new Intent(TenSikhGurusActivity.this, WebViewActivity.class)
                        .putExtra("Intent_File_Address", path));
            }
        });

        populateGuruList();

        // ADMOB BANNER AD SETUP AND INITIALIZATION
        // Initialize ad container
        setupAdView();
        // Fetch online update info in the background
        updateTask.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The app_settings item from this menu is handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_baniselector, menu);
        return (super.onCreateOptionsMenu(menu));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the settings item as handled; any other item, such as the home
        // button, falls through to the superclass.
        switch (item.getItemId()) {
            case R.id.app_settings:
                Intent intent = new Intent(this, AboutAppActivity.class);
                startActivity(intent);
                return (true);

            default:
                return (super.onOptionsItemSelected(item));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first launch onResume follows onCreate, so the list is built twice; the clear at the
        // top of populateGuruList keeps it at ten entries.
        populateGuruList();

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void populateGuruList() {

        // Fill array to be used in list
        guruItems.clear();
        // Arguments are number, Gurmukhi name, Hindi name, English name and asset path without the
        // .html extension.
        guruItems.add(new GuruItem(1, "ਸ਼੍ਰੀ ਗੁਰੂ ਨਾਨਕ ਦੇਵ ਜੀ", "श्री गुरु नानक देव जी", "Shri Guru Nanak Dev Ji", "sikh_gurus/guru_01"));
        guruItems.add(new GuruItem(2, "ਸ਼੍ਰੀ ਗੁਰੂ ਅੰਗਦ ਦੇਵ ਜੀ", "श्री गुरु अंगद देव जी", "Shri Guru Angad Dev Ji", "sikh_gurus/guru_02"));
        guruItems.add(new GuruItem(3, "ਸ਼੍ਰੀ ਗੁਰੂ ਅਮਰਦਾਸ ਜੀ", "श्री गुरु अमरदास जी", "Shri Guru Amardas Ji", "sikh_gurus/guru_03"));
        guruItems.add(new GuruItem(4, "ਸ਼੍ਰੀ ਗੁਰੂ ਰਾਮਦਾਸ ਜੀ", "श्री गुरु रामदास जी", "Shri Guru Ramdas Ji", "sikh_gurus/guru_04"));
        guruItems.add(new GuruItem(5, "ਸ਼੍ਰੀ ਗੁਰੂ ਅਰਜਨ ਦੇਵ ਜੀ", "श्री गुरु अर्जुन देव जी", "Shri Guru Arjun Dev Ji", "sikh_gurus/guru_05"));
        guruItems.add(new GuruItem(6, "ਸ਼੍ਰੀ ਗੁਰੂ ਹਰਿਗੋਬਿੰਦ ਸਾਹਿਬ ਜੀ", "श्री गुरु हरगोबिंद साहिब जी", "Shri Guru Hargobind Sahib Ji", "sikh_gurus/guru_06"));
        guruItems.add(new GuruItem(7, "ਸ਼੍ਰੀ ਗੁਰੂ ਹਰਿਰਾਇ ਜੀ", "श्री गुरु हर राय जी", "Shri Guru Har Rai Ji", "sikh_gurus/guru_07"));
        guruItems.add(new GuruItem(8, "ਸ਼੍ਰੀ ਗੁਰੂ ਹਰਿਕ੍ਰਿਸ਼ਨ ਜੀ", "श्री गुरु हर कृष्ण जी", "Shri Guru Har Krishan Ji", "sikh_gurus/guru_08"));
        guruItems.add(new GuruItem(9, "ਸ਼੍ਰੀ ਗੁਰੂ ਤੇਗ ਬਹਾਦਰ ਜੀ", "श्री गुरु तेग बहादुर जी", "Shri Guru Tegh Bahadur Ji", "sikh_gurus/guru_09"));
        guruItems.add(new GuruItem(10, "ਸ਼੍ਰੀ ਗੁਰੂ ਗੋਬਿੰਦ ਸਿੰਘ ਜੀ", "श्री गुरु गोबिंद सिंह जी", "Shri Guru Gobind Singh Ji", "sikh_gurus/guru_10"));

        // A fresh adapter is set on each call, wrapping the same guruItems list.
        gurusList.setAdapter(new BaniListAdapter(TenSikhGurusActivity.this, guruItems));
    }

    /**
     * Runs after setupAdView has created adView and set its unit id; AdView needs both size and
     * unit id set before loadAd.
     */
    private void loadAdRequest() {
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
        // The unit id comes from a string resource and must be set before loadAd is called.
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);

        // Load in the AdRequest.
        loadAdRequest();

    }

    // A guru entry with names in three scripts and the asset path of its page

    public class GuruItem {

        private String gurmukhiName;
        private String hindiName;
        private String englishName;
        private String fileAddress;

        public GuruItem(int guruNumber, String gurmukhiName, String hindiName, String englishName, String fileAddress) {

            this.gurmukhiName = gurmukhiName;
            this.hindiName = hindiName;
            this.englishName = englishName;
            this.fileAddress = fileAddress;
        }

        /**
         * Relative to the app's asset folder, with no file extension; WebViewActivity appends
         * ".html".
         */
        public String getFileAddress() {
            return fileAddress;
        }

        public String getEnglishName() {
            return englishName;
        }

        public String getGurmukhiName() {
            return gurmukhiName;
        }

        public String getHindiName() {
            return hindiName;
        }

    }

    // General Adapter that handles bani list views

    public class BaniListAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        /**
         * Holds the caller's list reference, so changes the activity makes to guruItems show on
         * the next redraw.
         */
        private ArrayList<Object> items;

        public BaniListAdapter(Context context, ArrayList<Object> items) {
            this.items = items;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return (items.size());
        }

        @Override
        public Object getItem(int position) {
            return (items.get(position));
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are not stable when the list changes.
            return (position);
        }

        @Override
        public int getViewTypeCount() {
            // Two types let ListView recycle guru rows and header rows separately, so a
            // convertView always matches the layout of its position.
            return (2);
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is a GuruItem; every other object is type 1, a header.
            return getItem(position) instanceof GuruItem ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            // Only guru rows respond to clicks; header rows are disabled.
            return getItemViewType(position) == 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            switch (getItemViewType(position)) {
                case 0:
                    // A recycled view of type 0 already holds the name layout, so only its three
                    // texts are rebound.
                    if (convertView == null) {
                        convertView = inflater.inflate(R.layout.mybanis_bani_name, parent, false);
                    }
                    GuruItem guruItem = (GuruItem) getItem(position);
                    String gurmukhiName = guruItem.getGurmukhiName();
                    String hindiName = guruItem.getHindiName();
                    String englishName = guruItem.getEnglishName();

                    TextView nameMain = convertView.findViewById(R.id.nameMain);
                    TextView nameTagLineOne = convertView.findViewById(R.id.nameTaglineOne);
                    TextView nameTagLineTwo = convertView.findViewById(R.id.nameTaglineTwo);

                    nameMain.setText(gurmukhiName);
                    nameTagLineOne.setText(hindiName);
                    nameTagLineTwo.setText(englishName);
                    break;
                case 1:
                    if (convertView == null) {
                        // Header rows are inflated once and shown with no data bound.
                        convertView = inflater.inflate(R.layout.baniselecter_section_header, parent, false);
                    }
                    break;
            }
            return (convertView);
        }
    }

    // Fetch online bani version info and store it in preferences
    private class FetchUpdatesTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {

            try {

                // Jsoup downloads and parses the page, and text() flattens it to plain text with
                // markup removed; any network or parse failure lands in the catch below.
                String docText = Jsoup.connect("https://docs.google.com/document/d/e/2PACX-1vQBgKMOBItmqK4c0tXGGrdUgQ9WqpCFeduzveXUo6Y-lJGX56tod_y3Nj-lgyTVmj1HC2Ei9EjP8XHc/pub").get().text();

                // Each call collects, in order, every text between a marker pair, so "-id-7-/id-"
                // yields "7"; entries across the four arrays are paired by index. With no match
                // the result is null, and the loop then throws into the catch.
                String[] ids = StringUtils.substringsBetween(docText, "-id-", "-/id-");

                String[] versions = StringUtils.substringsBetween(docText, "-version-", "-/version-");

                String[] paragraphSizes = StringUtils.substringsBetween(docText, "-pas-", "-/pas-");

                String[] lineSizes = StringUtils.substringsBetween(docText, "-lis-", "-/lis-");

                // Keys take the form "Key_Online_Version_" plus the id, e.g. id "7" gives
                // "Key_Online_Version_7".
                SharedPreferences updatesPrefs = getSharedPreferences("myBaniUpdatesPref", MODE_PRIVATE);
                // One editor collects every key written in the loop.
                SharedPreferences.Editor editor = updatesPrefs.edit();

                // versions, paragraphSizes and lineSizes need at least as many entries as
                // ids. A shorter array, or a non-numeric value, throws and ends the loop at
                // that index.
                for (int i = 0; i < ids.length; i++) {

                    // For ids[0] "7" and versions[0] "3", this stores 3 under
                    // Key_Online_Version_7.
                    editor.putInt("Key_Online_Version_" + ids[i], Integer.parseInt(versions[i]));
                    editor.putInt("Key_Online_Paragraph_Size_" + ids[i], Integer.parseInt(paragraphSizes[i]));
                    editor.putInt("Key_Online_Line_Size_" + ids[i], Integer.parseInt(lineSizes[i]));

                    // apply inside the loop stores each finished index, so entries written before
                    // a failing index stay saved.
                    editor.apply();
                }

            } catch (Exception e) {
            }
            // The result is not used, so onPostExecute receives null.
            return null;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(String s) {

        }
    }
}

/*
 * Lists a fixed set of places as three-line rows and, after a confirmation dialog, opens a Street
 * View location for the tapped row in the Maps app. onCreate wires the click listener, then
 * populateList fills the shared tours list and attaches a TourAdapter, then a banner ad is built
 * and loaded, then BaniUpdateTask starts. The adapter reads tours, and the click handler reads
 * each row back through the adapter to get that item's map string. Separately, the background task
 * stores values parsed from a fetched published document into shared preferences, without touching
 * the list.
 */
package com.britetec.apps.gurbani;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;

import java.util.ArrayList;

public class Gurudwara3DTourActivity extends AppCompatActivity {
    ListView tourList;
    ProgressDialog progressDialog;
    FrameLayout adContainer;
    AdView adView;
    /**
     * Holds every row object; it is final, so the same list is cleared and refilled, and
     * TourAdapter keeps a reference to this list rather than a copy.
     */
    final ArrayList<Object> tours = new ArrayList<Object>();

    /**
     * An AsyncTask instance can run only once, so this one is created with the activity and
     * executed a single time from onCreate.
     */
    BaniUpdateTask updateTask = new BaniUpdateTask();

    /**
     * Returns an anchored adaptive banner size whose width is the display width in
     * density-independent pixels.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Dividing pixels by density converts to dp and the cast truncates; for example 1080 px at
        // density 2.75 gives 392.7, so adWidth is 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Rebuilds tours from scratch and sets a fresh adapter; clearing first keeps the rows from
     * doubling, since both onCreate and onResume call this. Each item takes an int, two escaped
     * name strings, an English name and a map string that is later appended after "cbll=" in a
     * Street View URI, so it carries the coordinate pair plus a further "&cbp=" query parameter.
     */
    private void populateList() {

        tours.clear();
        tours.add(new VirtualTourItem(1,
                "\u0a38\u0a3c\u0a4d\u0a30\u0a40 \u0a39\u0a30\u0a3f\u0a2e\u0a70\u0a26\u0a30 \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
                "\u0936\u094d\u0930\u0940 \u0939\u0930\u092e\u0902\u0926\u093f\u0930 \u0938\u093e\u0939\u093f\u092c\nAmritsar, Punjab, INDIA",
                "Shri Harmandir Sahib", "31.6203595,74.8759006&cbp=0,125,0,0,-15"));
        tours.add(new VirtualTourItem(2,
                "\u0a38\u0a3c\u0a4d\u0a30\u0a40 \u0a05\u0a15\u0a3e\u0a32 \u0a24\u0a16\u0a24 \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
                "\u0936\u094d\u0930\u0940 \u0905\u0915\u093e\u0932 \u0924\u0916\u094d\u0924 \u0938\u093e\u0939\u093f\u092c\nAmritsar, Punjab, INDIA",
                "Shri Akal Takht Sahib", "31.6205928,74.8756978&cbp=0,290,0,0,-15"));
        tours.add(new VirtualTourItem(2,
                "\u0a24\u0a16\u0a24 \u0a38\u0a4d\u0a30\u0a40 \u0a26\u0a2e\u0a26\u0a2e\u0a3e \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
                "\u0924\u0916\u094d\u0924 \u0936\u094d\u0930\u0940 \u0926\u092e\u0926\u092e\u093e \u0938\u093e\u0939\u093f\u092c\nTalwandi Sabo, Punjab, INDIA",
                "Takht Shri Damdama Sahib", "29.9869748,75.078383&cbp=0,260,0,0,-15"));
        tours.add(new VirtualTourItem(3,
                "\u0a24\u0a16\u0a24 \u0a38\u0a4d\u0a30\u0a40 \u0a39\u0a30\u0a3f\u0a2e\u0a70\u0a26\u0a30 \u0a1c\u0a40",
                "\u0924\u0916\u094d\u0924 \u0936\u094d\u0930\u0940 \u0939\u0930\u092e\u0902\u0926\u093f\u0930 \u091c\u0940\nPatna Sahib, Bihar, INDIA",
                "Takht Shri Harmandir Ji", "25.5964253,85.230078&cbp=0,183,0,0,-15"));
        tours.add(new VirtualTourItem(4,
                "\u0a24\u0a16\u0a24 \u0a38\u0a71\u0a1a\u0a16\u0a70\u0a21 \u0a38\u0a3c\u0a4d\u0a30\u0a40 \u0a39\u0a1c\u0a3c\u0a42\u0a30 \u0a38\u0a3e\u0a39\u0a3f\u0a2c (\u0a2c\u0a3e\u0a39\u0a30\u0a4b)",
                "\u0924\u0916\u0924 \u0938\u091a\u0916\u0902\u0921 \u0936\u094d\u0930\u0940 \u0939\u091c\u0942\u0930 \u0938\u093e\u0939\u093f\u092c (\u092c\u093e\u0939\u0930 \u0938\u0947)\nNanded, Maharashtra, INDIA",
                "Takhat Sachkhand Shri Hazur Sahib (Outside View)", "19.1523158,77.3185812&cbp=0,75,0,0,0"));
        tours.add(new VirtualTourItem(5,
                "\u0a24\u0a16\u0a24 \u0a38\u0a71\u0a1a\u0a16\u0a70\u0a21 \u0a38\u0a3c\u0a4d\u0a30\u0a40 \u0a39\u0a1c\u0a3c\u0a42\u0a30 \u0a38\u0a3e\u0a39\u0a3f\u0a2c (\u0a05\u0a70\u0a26\u0a30\u0a4b)",
                "\u0924\u0916\u0924 \u0938\u091a\u0916\u0902\u0921 \u0936\u094d\u0930\u0940 \u0939\u091c\u0942\u0930 \u0938\u093e\u0939\u093f\u092c(\u0905\u0902\u0926\u0930 \u0938\u0947)\nNanded, Maharashtra, INDIA",
                "Takhat Sachkhand Shri Hazur Sahib (Inner View)", "19.1524079,77.3188827&cbp=0,75,0,0,0"));
        tours.add(new VirtualTourItem(6,
                "\u0a24\u0a16\u0a3c\u0a24 \u0a38\u0a4d\u0a30\u0a40 \u0a15\u0a47\u0a38\u0a17\u0a5c\u0a4d\u0a39 \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
                "\u0924\u0916\u094d\u0924 \u0936\u094d\u0930\u0940 \u0915\u0947\u0938\u0917\u0922\u093c \u0938\u093e\u0939\u093f\u092c\nAnandpur Sahib, INDIA",
                "Takht Sri Kesgarh Sahib", "31.2351795,76.4989554&cbp=0,253,0,0,-15"));
        tours.add(new VirtualTourItem(7,
                "\u0a17\u0a41\u0a30\u0a26\u0a41\u0a06\u0a30\u0a3e \u0a38\u0a40\u0a38 \u0a17\u0a70\u0a1c \u0a38\u0a3e\u0a39\u0a3f\u0a2c \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
                "\u0917\u0941\u0930\u0941\u0926\u094d\u0935\u093e\u0930\u093e \u0938\u093f\u0938 \u0917\u0902\u091c \u0938\u093e\u0939\u093f\u092c\nDelhi, INDIA",
                "Gurdwara Sis Ganj Sahib Sahib", "28.6561127,77.2326355&cbp=0,277,0,0,-15"));
        tours.add(new VirtualTourItem(8,
                "\u0a17\u0a41\u0a30\u0a26\u0a41\u0a06\u0a30\u0a3e \u0a38\u0a4d\u0a30\u0a40 \u0a39\u0a47\u0a2e\u0a15\u0a41\u0a70\u0a1f \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
                "\u0917\u0941\u0930\u0941\u0926\u094d\u0935\u093e\u0930\u093e \u0936\u094d\u0930\u0940 \u0939\u0947\u092e\u0915\u0941\u0902\u0921 \u0938\u093e\u0939\u093f\u092c\nUttarakhand, INDIA",
                "Gurdwara Shri Hemkund Sahib", "30.6990522,79.6150017&cbp=0,35,0,0,0"));
        tours.add(new VirtualTourItem(10,
                "\u0a17\u0a41\u0a30\u0a42\u0a26\u0a35\u0a3e\u0a30\u0a3e \u0a38\u0a3c\u0a4d\u0a30\u0a40 \u0a30\u0a15\u0a3e\u0a2c \u0a17\u0a70\u0a1c \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
                "\u0917\u0941\u0930\u0941\u0926\u094d\u0935\u093e\u0930\u093e \u0936\u094d\u0930\u0940 \u0930\u0915\u093e\u092c \u0917\u0902\u091c \u0938\u093e\u0939\u093f\u092c\nNew Delhi, INDIA",
                "Gurudwara Shri Rakab Ganj Sahib", "28.6182031,77.2048274&cbp=0,202,0,0,-15"));
        tours.add(new VirtualTourItem(11,
                "\u0a17\u0a41\u0a30\u0a26\u0a41\u0a06\u0a30\u0a3e \u0a38\u0a3c\u0a40\u0a4d \u0a17\u0a41\u0a30\u0a42 \u0a38\u0a3f\u0a70\u0a18 \u0a38\u0a2d\u0a3e",
                "\u0917\u0941\u0930\u0941\u0926\u094d\u0935\u093e\u0930\u093e \u0936\u093f\u0930 \u0917\u0941\u0930\u0941 \u0938\u093f\u0902\u0939 \u0938\u092d\u093e\nSouth Hall, UNITED KINGDOM",
                "Gurdwara Shir Guru Singh Sabha", "51.5071362,-0.3774598&cbp=0,215,0,0,-15"));
        tours.add(new VirtualTourItem(12,
                "\u0a17\u0a41\u0a30\u0a42 \u0a28\u0a3e\u0a28\u0a15 \u0a26\u0a30\u0a2c\u0a3e\u0a30 \u0a38\u0a3f\u0a71\u0a16 \u0a17\u0a41\u0a30\u0a26\u0a41\u0a06\u0a30\u0a3e",
                "\u0917\u0941\u0930\u0941 \u0928\u093e\u0928\u0915 \u0926\u0930\u092c\u093e\u0930 \u0938\u093f\u0916 \u0917\u0941\u0930\u0941\u0926\u094d\u0935\u093e\u0930\u093e\nDubai",
                "Guru Nanak Darbar Sikh Gurdwara", "25.0272047,55.1133408&cbp=0,91,0,0,-15"));
        tours.add(new VirtualTourItem(13,
                "\u0a17\u0a41\u0a30\u0a26\u0a41\u0a06\u0a30\u0a3e \u0a38\u0a3e\u0a39\u0a3f\u0a2c \u0a17\u0a32\u0a47\u0a28\u0a35\u0a41\u0a71\u0a21",
                "\u0917\u0941\u0930\u0941\u0926\u094d\u0935\u093e\u0930\u093e \u0938\u093e\u0939\u093f\u092c \u0917\u094d\u0932\u0947\u0928\u0935\u0941\u0921\nGlenwood NSW, AUSTRALIA",
                "Gurdwara Sahib Glenwood", "-33.7379948,150.9198882&cbp=0,274,0,0,-15"));

        // Requires tourList to be set already; a new adapter is created on every call.
        tourList.setAdapter(new TourAdapter(this, tours));
    }

    /**
     * Sends an Ad request.
     */
    private void loadAdRequest() {
        // Create an ad request to load the banner
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The size is set before loadAd because the AdView needs a size when the request is made.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Creates the AdView in code, adds it to flAdContainer and loads it; this must run after
     * setContentView so findViewById can find the container.
     */
    private void setupAdBanner() {
        // Find the ad container to which the AdView is added.
        adContainer = findViewById(R.id.flAdContainer);

        // Initialize the AdView
        adView = new AdView(Gurudwara3DTourActivity.this);
        adView.setBackgroundResource(R.color.main_background);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        // Add the AdView to the layout
        adContainer.addView(adView);

        loadAdRequest();
    }

    /**
     * Only defers to the default back handling, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nitnembanis_activity);
        setTitle("Gurdwara Virtual 3D Tour");
        // tourList must be assigned here, before populateList calls setAdapter on it.
        tourList = findViewById(R.id.baniListView);
        tourList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes straight into the adapter's list, so the cast holds as long
                // as every entry is a VirtualTourItem.
                final VirtualTourItem item = (VirtualTourItem) tourList.getAdapter().getItem(i);
                AlertDialog.Builder tourDialog = new AlertDialog.Builder(Gurudwara3DTourActivity.this, R.style.AlertDialogTheme);
                tourDialog.setTitle(item.getEnglishName());
                tourDialog.setMessage("We will open Google Maps application for " + item.getEnglishName() + " Virtual 3D Tour, Are you sure to proceed?\n");
                // Not cancelable, so back or an outside tap will not close it; only Yes or NO
                // does.
                tourDialog.setCancelable(false);
                tourDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The map string follows "cbll=", so for the first row the URI is
                        // "google.streetview:cbll=31.6203595,74.8759006&cbp=0,125,0,0,-15".
                        Intent tourInfoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll=" + item.getMapCoords()));
                        // setPackage limits the intent to that one package, so it resolves only
                        // when the Maps app is installed.
                        tourInfoIntent.setPackage("com.google.android.apps.maps");
                        startActivity(tourInfoIntent);
                        dialogInterface.dismiss();
                    }
                });

                tourDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                tourDialog.show();

            }
        });
        // Order matters: the list, then the ad banner, then the background update, all after the
        // views exist.
        populateList();
        setupAdBanner();
        updateTask.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        // Adds the items from menu_baniselector; only app_settings is handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_baniselector, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Opens AboutAppActivity and returns true to mark the selection consumed; any other
            // item goes to the superclass.
            case R.id.app_settings:
                Intent intent = new Intent(this, AboutAppActivity.class);
                startActivity(intent);
                return (true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list each time the activity comes back, then dismisses the progress dialog
        // if one was set.
        populateList();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Serves the tours list to the ListView with two row types, choosing a layout per row by the
     * class of each entry.
     */
    public class TourAdapter extends BaseAdapter {
        private ArrayList<Object> items;
        private LayoutInflater inflater;
        private static final int TOUR_ITEM = 0;
        private static final int TOUR_SECTION = 1;

        public TourAdapter(Context context, ArrayList<Object> items) {
            // Keeps the caller's list reference, so later changes to tours show up here.
            this.items = items;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row id.
            return i;
        }

        @Override
        public boolean isEnabled(int position) {
            // Only rows of type 0, TOUR_ITEM, are clickable.
            return getItemViewType(position) == 0;
        }

        /*
        * Return total view types, we have tour items and section headers
         */
        @Override
        public int getViewTypeCount() {
            // Two view types let ListView recycle each layout only into rows of the same type.
            return 2;
        }

        /*
        * Return the view type of the item at the given position
         */
        @Override
        public int getItemViewType(int i) {
            // Any entry that is a VirtualTourItem is a tour row; every other object counts as a
            // section header.
            if (getItem(i) instanceof VirtualTourItem) {
                return TOUR_ITEM;
            }
            return TOUR_SECTION;
        }

        /**
         * Inflates a layout only when there is no view to reuse, then binds text only for tour
         * rows; section rows are returned as inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View tourItemView = convertView;

            int type = getItemViewType(position);
            // A recycled convertView already has the right layout, because ListView passes back
            // only views of the same view type.
            if (convertView == null) {
                if (type == TOUR_ITEM) {
                    tourItemView = inflater.inflate(R.layout.mybanis_bani_name, parent, false);
                } else if (type == TOUR_SECTION) {
                    tourItemView = inflater.inflate(R.layout.baniselecter_section_header, parent, false);
                }
            }

            if (type == TOUR_ITEM) {
                //Get the position's item from the data array.
                VirtualTourItem item = (VirtualTourItem) getItem(position);
                String punjabiTourName = item.getPunjabiName();
                String hindiTourName = item.getHindiName();
                String englishTourName = item.getEnglishName();

                // The three names go to nameMain, nameTaglineOne and nameTaglineTwo in that order.
                TextView tourPunjabiNameView = tourItemView.findViewById(R.id.nameMain);
                TextView tourHindiNameView = tourItemView.findViewById(R.id.nameTaglineOne);
                TextView tourEnglishNameView = tourItemView.findViewById(R.id.nameTaglineTwo);

                tourPunjabiNameView.setText(punjabiTourName);
                tourHindiNameView.setText(hindiTourName);
                tourEnglishNameView.setText(englishTourName);
            }
            return tourItemView;
        }


    }

    /**
     * Holds the three display names and the map string for one row; all fields are set once in the
     * constructor and only read through the getters.
     */
    public class VirtualTourItem {
        private String punjabiName;
        private String hindiName;
        private String englishName;
        private String mapCoords;

        public VirtualTourItem(int sectionId, String punjabiName, String hindiName, String englishName, String mapCoords) {
            this.punjabiName = punjabiName;
            this.hindiName = hindiName;
            this.englishName = englishName;
            this.mapCoords = mapCoords;
        }

        /**
         * Returns the text placed after "cbll=" in the Street View URI.
         */
        public String getMapCoords() {
            return mapCoords;
        }

        public String getEnglishName() {
            return englishName;
        }

        public String getPunjabiName() {
            return punjabiName;
        }

        public String getHindiName() {
            return hindiName;
        }
    }

    /**
     * Background task that fetches published bani data and stores the online version, paragraph
     * size and line size for each bani in shared preferences. It produces no result and touches
     * no views.
     */
    private class BaniUpdateTask extends AsyncTask<String, Integer, String> {

        /**
         * Runs on the UI thread before doInBackground; there is nothing to prepare.
         */
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // A blocking network fetch, allowed here because doInBackground runs off the main
                // thread; text() yields the page's text with markup stripped, so the markers below
                // are matched in plain text.
                String docText = Jsoup.connect("https://docs.google.com/document/d/e/2PACX-1vQBgKMOBItmqK4c0tXGGrdUgQ9WqpCFeduzveXUo6Y-lJGX56tod_y3Nj-lgyTVmj1HC2Ei9EjP8XHc/pub").get().text();
                // substringsBetween collects each span between the open and close markers, so
                // "-id-7-/id-" gives "7"; it returns null when there is no match, and the
                // resulting exception in the loop falls to the catch.
                String[] ids = StringUtils.substringsBetween(docText, "-id-", "-/id-");
                String[] versions = StringUtils.substringsBetween(docText, "-version-", "-/version-");
                String[] paragraphSizes = StringUtils.substringsBetween(docText, "-pas-", "-/pas-");
                String[] lineSizes = StringUtils.substringsBetween(docText, "-lis-", "-/lis-");
                // A private preferences file, shared with any code that opens the same name.
                SharedPreferences baniUpdatePrefs = getSharedPreferences("myBaniUpdatesPref", MODE_PRIVATE);
                SharedPreferences.Editor baniUpdateEditor = baniUpdatePrefs.edit();
                // The four arrays are read in parallel by index, and only ids bounds the
                // loop. A shorter version, paragraph or line array raises an index error that the
                // catch absorbs, and every value must parse as an int.
                for (int i = 0; i < ids.length; i++) {
                    // Keys are built from the bani id, so id "x" gives
                    // "Key_Online_Version_x", "Key_Online_Paragraph_Size_x" and
                    // "Key_Online_Line_Size_x".
                    baniUpdateEditor.putInt("Key_Online_Version_" + ids[i], Integer.parseInt(versions[i]));
                    baniUpdateEditor.putInt("Key_Online_Paragraph_Size_" + ids[i], Integer.parseInt(paragraphSizes[i]));
                    baniUpdateEditor.putInt("Key_Online_Line_Size_" + ids[i], Integer.parseInt(lineSizes[i]));
                    // apply runs inside the loop, so banis written before a later one fails to
                    // parse are still saved; the catch below then drops the rest without notice.
                    baniUpdateEditor.apply();
                }


            } catch (Exception e) {
                // The update check is best-effort; failures are ignored.
            }
            // No result is needed; onPostExecute does nothing with it.
            return null;
        }

        /**
         * No progress is published, so this never runs.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        /**
         * Runs on the UI thread after the task; nothing is updated.
         */
        @Override
        protected void onPostExecute(String result) {
        }
    }
}

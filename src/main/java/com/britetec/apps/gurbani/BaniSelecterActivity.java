/*
 * Shows a scrollable list of named entries, each with a checkbox, plus a banner ad below the list.
 * onCreate inflates the layout, finds the root layout and the list, opens the "mySharedPref"
 * preferences, fills the list and then builds the ad, and onResume fills the list again on every
 * return to the screen. Each row's checked state is read from and written to a boolean stored
 * under "Key_" followed by the entry's numeric id, so a selection survives restarts and is tied to
 * the id rather than the row position. Ticking or unticking a box commits that flag at once and
 * confirms the change with a snackbar.
 */
package com.britetec.apps.gurbani;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

/**
 * Screen for choosing entries. Its fields are set in onCreate and then read by the inner adapter,
 * which is a non-static inner class so that it can call getSharedPreferences and showSnackbar and
 * use the preference fields of the enclosing activity.
 */
public class BaniSelecterActivity extends AppCompatActivity {

    /**
     * Set in onCreate. populateBanis attaches a fresh adapter to it on every call, so it has to be
     * found before populateBanis first runs.
     */
    ListView baniList;
    /**
     * Passed to Snackbar.make, which searches upward from this view for a container to show the
     * bar in.
     */
    RelativeLayout rootLayout;
    ProgressDialog progressDialog;

    /**
     * Handle to the "mySharedPref" file. loadPrefs, onCreate and every row bind in getView assign
     * it again, each time with the same file name.
     */
    SharedPreferences prefs;
    /**
     * Editor shared by all rows. getView replaces it on each bind, and the click listeners read
     * this field when the tap happens, so a tap uses whichever editor was made last; every one of
     * them edits the same file.
     */
    SharedPreferences.Editor prefsEditor;


    /**
     * Holder view from the inflated layout. The banner is added to it in code rather than declared
     * in the layout.
     */
    FrameLayout adContainer;
    /**
     * Built in code in setupAdView so that its size and unit id can be set before the first load.
     */
    AdView adView;

    /**
     * A newly shown snackbar replaces one still on screen, so quick taps on several rows leave
     * only the latest message visible.
     */
    private void showSnackbar(String message) {
        // rootLayout must be found before any row can be clicked, and onCreate does that before
        // the list is filled.
        Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Computes an anchored adaptive banner size whose width equals the screen width in
     * density-independent pixels.
     */
    private AdSize buildAdSize() {

        // The metrics of the default display give the full screen width in physical pixels, not
        // the width of any one view.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Both values are kept as float so the division below keeps its fractional part until the
        // final cast.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Dividing by density turns pixels into dp, the unit the size call expects. The cast
        // truncates: 1080 px at density 2.625 gives 411.43, which is passed as 411.
        int adWidth = (int)(widthPixels / density);
        // The SDK picks the banner height to match this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Value object for one checkable row. The id is the only part used for storage; the names are
     * shown in the row, and the English name is also used in the snackbar text.
     */
    public class BaniEntry {
        /**
         * Becomes the suffix of the preference key "Key_" + id, so two entries with the same id
         * would share one stored flag.
         */
        private int id;
        private String gurmukhiName;
        private String hindiName;
        private String englishName;

        // The Shahmukhi name and the link are accepted but not stored.
        public BaniEntry(int id, String gurmukhiName, String hindiName, String shahmukhiName, String englishName, String link) {
            this.id = id;
            this.gurmukhiName = gurmukhiName;
            this.hindiName = hindiName;
            this.englishName = englishName;
        }
        public int getId() {
            return id;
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

    /**
     * Adapter that mixes two row kinds in one list: BaniEntry items become checkable name rows,
     * and every other item is cast to String and drawn as a section header. It keeps a reference
     * to the list it is given rather than a copy.
     */
    public class BaniAdapter extends BaseAdapter {

        /**
         * Object-typed because it can hold both header Strings and BaniEntry rows; getItemViewType
         * tells them apart with instanceof.
         */
        private ArrayList<Object> items;
        /**
         * Looked up once from the context and reused for every inflate in getView.
         */
        private LayoutInflater inflater;

        public BaniAdapter(Context context, ArrayList<Object> items) {
            this.items = items;
            // The system service lookup returns a LayoutInflater bound to this context, so
            // inflated rows pick up its theme.
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Counts headers and name rows alike, since both occupy one list position each.
            return items.size();
        }

        @Override
        public Object getItem(final int position) {
            return items.get(position);
        }

        /**
         * The position doubles as the id. No stable ids are declared, so the list view does not
         * rely on these ids staying the same when the data changes.
         */
        @Override
        public long getItemId(final int position) {
            return position;
        }

        /**
         * Must equal the number of values getItemViewType can return, 0 and 1. The list view keeps
         * a separate pool of recycled views per type and expects every type to lie between 0 and
         * this count minus one.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Type 0 means name row and type 1 means header. Since getView casts every non-BaniEntry
         * item to String, items in the list must be either BaniEntry or String.
         */
        @Override
        public int getItemViewType(final int position) {
            if (getItem(position) instanceof BaniEntry)
                return 0;

            return 1;
        }

        /**
         * Header rows report themselves as disabled, so they take no clicks, focus or selection
         * highlight; only name rows are enabled.
         */
        @Override
        public boolean isEnabled(int position) {
            final int itemViewType = getItemViewType(position);

            if (itemViewType == 0)
                return true;

            return false;
        }

        /**
         * Binds one row. Recycling works because the list view only passes back a view of the same
         * type, so a reused view already has the right layout and only needs its contents and
         * listener reset.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            // Computed once and used by both switches, so the layout that is inflated and the way
            // it is filled always agree.
            final int itemViewType = getItemViewType(position);

            // Inflation happens only when nothing can be recycled. Passing attachToRoot as false
            // lets the list view add the row itself while the parent still supplies the layout
            // params.
            if (convertView == null) {
                switch (itemViewType) {
                    case(0):
                        convertView = inflater.inflate(R.layout.baniselecter_bani_name, parent, false);
                        break;
                    case(1):
                        convertView = inflater.inflate(R.layout.baniselecter_section_header, parent, false);
                        break;
                }
            }

            // This switch runs for recycled and freshly inflated views alike, so every field that
            // could still hold another row's data is overwritten here.
            switch (itemViewType) {
                case(0):
                    // The cast cannot fail, because type 0 is returned only when the item is a
                    // BaniEntry.
                    final BaniEntry baniEntry = (BaniEntry) getItem(position);
                    // Captured as final so the click listener below writes the key for this row's
                    // id, not the id of whatever row the recycled view showed before.
                    final int id = baniEntry.getId();
                    final String gurmukhiName = baniEntry.getGurmukhiName();
                    final String hindiName = baniEntry.getHindiName();
                    final String englishName = baniEntry.getEnglishName();
                    // Looked up inside the convertView being bound, so on a recycled view it is
                    // the same CheckBox object the previous row used.
                    final CheckBox checkBox = convertView.findViewById(R.id.cbSelectBani);

                    TextView nameMain = convertView.findViewById(R.id.nameMain);
                    TextView nameTaglineOne = convertView.findViewById(R.id.nameTaglineOne);
                    TextView nameTaglineTwo = convertView.findViewById(R.id.nameTaglineTwo);


                    // Fetched again on every bind. Asking for the same file name returns the same
                    // preferences object within a process, while edit() hands out a new editor
                    // that replaces the shared one.
                    prefs = getSharedPreferences("mySharedPref", MODE_PRIVATE);
                    prefsEditor =  prefs.edit();

                    // A key that has never been written reads as false, so an entry stays
                    // unchecked until it is first ticked. setChecked does not trigger an
                    // OnClickListener, so restoring the stored state here never writes it back or
                    // shows a snackbar.
                    checkBox.setChecked(prefs.getBoolean("Key_"+id, false));

                    // An OnClickListener fires only on user taps, after the CheckBox has already
                    // toggled itself, so isChecked inside the handler already holds the new state.
                    // Setting a listener again on a recycled view replaces the one left by the
                    // previous row.
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Example: tapping the unchecked row with id 4 stores Key_4 as true
                            // and shows "Jaap Saahib added to your "My Banis"". Tapping it again
                            // stores false and shows the matching "removed from" message.
                            if (checkBox.isChecked()) {
                                prefsEditor.putBoolean("Key_"+id, true);
                                showSnackbar(englishName + " added to your \"My Banis\"");
                            } else {
                                prefsEditor.putBoolean("Key_"+id, false);
                                showSnackbar(englishName + " removed from your \"My Banis\"");
                            }
                            // commit writes synchronously before it returns, so the flag is saved
                            // by the time the tap handler ends and any later read sees it.
                            prefsEditor.commit();
                        }
                    });

                    // All three text views are set on every bind, so a recycled row never keeps
                    // the names of a previous entry.
                    nameMain.setText(gurmukhiName);
                    nameTaglineOne.setText(hindiName);
                    nameTaglineTwo.setText(englishName);

                    break;

                // populateBanis adds only BaniEntry objects, so with the list it builds this
                // branch is never reached; it runs only if String items are put into the list.
                case(1):
                    // The cast relies on the rule above that every non-BaniEntry item is a String.
                    final String baniSectionTitle = (String) getItem(position);
                    final TextView baniSectionHeader = convertView.findViewById(R.id.headerTitle);
                    baniSectionHeader.setText(baniSectionTitle);
                    break;
            }
            // The list view may later hand this same view back as convertView for another row of
            // the same type.
            return convertView;
        }
    }

    /**
     * One list instance shared by every adapter that populateBanis creates. The reference is final
     * and never changes, while its contents are cleared and refilled on each call.
     */
    final ArrayList<Object> baniItems = new ArrayList<Object>();

    /**
     * Rebuilds the list contents and attaches a new adapter. The display order is the order of the
     * add calls, not the order of the ids, and storage keys depend only on the ids, so rows can be
     * moved without losing selections, but changing an id would leave its stored flag behind under
     * the old key.
     */
    private void populateBanis() {
        // Clearing first keeps repeated calls, one from onCreate and one from onResume, from
        // appending every entry twice.
        baniItems.clear();

        // Each call passes an id followed by the names, in the order the constructor takes them.
        // The ids 1 to 107 each occur exactly once in this list, so no two rows share a stored
        // flag.
        baniItems.add(new BaniEntry(1, "\u0a17\u0a41\u0a30 \u0a2e\u0a70\u0a24\u0a4d\u0a30", "\u0917\u0941\u0930 \u092e\u0902\u0924\u094d\u0930", "\u06af\u064f\u0631 \u0645\u06ba\u062a\u0631", "Gur Ma(n)tr", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(2, "\u0a1c\u0a2a\u0a41\u0a1c\u0a40 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u091c\u092a\u0941\u091c\u0940 \u0938\u093e\u0939\u093f\u092c", "\u062c\u067e\u062c\u06cc\u0650 \u0633\u0627\u0647\u0628", "Japujee Saahib", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(3, "\u0a36\u0a2c\u0a26 \u0a39\u0a5b\u0a3e\u0a30\u0a47", "\u0936\u092c\u0926 \u0939\u091c\u093c\u093e\u0930\u0947", "\u0634\u0628\u062f \u0647\u0632\u0627\u0631\u06d2", "Shabadh Hazaare", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(4, "\u0a1c\u0a3e\u0a2a\u0a41 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u091c\u093e\u092a\u0941 \u0938\u093e\u0939\u093f\u092c", "\u062c\u0627\u067e \u0633\u0627\u0647\u0628", "Jaap Saahib", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(5, "\u0a36\u0a2c\u0a26 \u0a39\u0a5b\u0a3e\u0a30\u0a47 \u0a2a\u0a3e\u0a24\u0a3f\u0a36\u0a3e\u0a39\u0a40 \u0a67\u0a66", "\u0936\u092c\u0926 \u0939\u091c\u093c\u093e\u0930\u0947 \u092a\u093e\u0924\u093f\u0936\u093e\u0939\u0940 \u0967\u0966", "\u0634\u0628\u062f \u0647\u0632\u0627\u0631\u06d2 \u067e\u0627\u062a\u0634\u0627\u0647\u06cc\u0650 \u06f1\u06f0", "Shabadh Hazaare Paatishaahee 10", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(6, "\u0a24\u0a4d\u0a35 \u0a2a\u0a4d\u0a30\u0a38\u0a3e\u0a26\u0a3f \u0a38\u0a35\u0a71\u0a2f\u0a47 (\u0a38\u0a4d\u0a30\u0a3e\u0a35\u0a17 \u0a38\u0a41\u0a71\u0a27)", "\u0924\u094d\u0935 \u092a\u094d\u0930\u0938\u093e\u0926\u093f \u0938\u0935\u092f\u094d\u092f\u0947 (\u0938\u094d\u0930\u093e\u0935\u0917 \u0938\u0941\u0926\u094d\u0927)", "\u062a\u0648 \u067e\u0631\u0633\u0627\u062f \u0633\u0648\u0651\u06d2\u06d2 (\u0633\u0631\u0627\u0648\u06af \u0633\u064f\u0651\u062f\u06be)", "Tavai Prasaadh Sava'ye (sraavag Su'dh)", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(7, "\u0a24\u0a4d\u0a35 \u0a2a\u0a4d\u0a30\u0a38\u0a3e\u0a26\u0a3f \u0a38\u0a35\u0a71\u0a2f\u0a47 (\u0a26\u0a40\u0a28\u0a28 \u0a15\u0a40)", "\u0924\u094d\u0935 \u092a\u094d\u0930\u0938\u093e\u0926\u093f \u0938\u0935\u092f\u094d\u092f\u0947 (\u0926\u0940\u0928\u0928 \u0915\u0940)", "\u062a\u0648 \u067e\u0631\u0633\u0627\u062f \u0633\u0648\u0651\u06d2\u06d2 (\u062f\u06cc\u064d\u0646\u0646 \u06a9\u06cc\u0650)", "Tavai Prasaadh Sava'ye (dheenan Kee)", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(8, "\u0a05\u0a15\u0a3e\u0a32 \u0a09\u0a38\u0a24\u0a24 \u0a1a\u0a4c\u0a2a\u0a08", "\u0905\u0915\u093e\u0932 \u0909\u0938\u0924\u0924 \u091a\u094c\u092a\u0908", "\u0627\u06a9\u0627\u0644 \u0627\u064f\u0633\u062a\u062a \u0686\u064e\u0648\u067e\u0627\u06cc", "Akaal Usatat Chauapiee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(9, "\u0a2c\u0a47\u0a28\u0a24\u0a40 \u0a1a\u0a4c\u0a2a\u0a08 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u092c\u0947\u0928\u0924\u0940 \u091a\u094c\u092a\u0908 \u0938\u093e\u0939\u093f\u092c", "\u0628\u06d2\u0646\u062a\u06cc\u0650 \u0686\u064e\u0648\u067e\u0627\u06cc \u0633\u0627\u0647\u0628", "Benatee Chauapiee Saahib", "ADD_LINK_HERE"));
        // Id 54 appears directly after id 9 on screen; its flag stays under Key_54 wherever the
        // row sits.
        baniItems.add(new BaniEntry(54, "\u0a2c\u0a47\u0a28\u0a24\u0a40 \u0a1a\u0a4c\u0a2a\u0a08 \u0a38\u0a3e\u0a39\u0a3f\u0a2c (\u0a38\u0a70\u0a2a\u0a42\u0a30\u0a23)", "\u092c\u0947\u0928\u0924\u0940 \u091a\u094c\u092a\u0908 \u0938\u093e\u0939\u093f\u092c (\u0938\u0902\u092a\u0942\u0930\u094d\u0923)", "\u0628\u06d2\u0646\u062a\u06cc\u0650 \u0686\u064e\u0648\u067e\u0627\u06cc \u0633\u0627\u0647\u0628 (Lengthy Version)", "Benatee Chauapiee Saahib (Lengthy Version)", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(10, "\u0a05\u0a28\u0a70\u0a26\u0a41 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0905\u0928\u0902\u0926\u0941 \u0938\u093e\u0939\u093f\u092c", "\u0627\u0646\u00b5\u062f \u0633\u0627\u0647\u0628", "Ana(n)dh Saahib", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(11, "\u0a32\u0a3e\u0a35\u0a3e\u0a02", "\u0932\u093e\u0935\u093e\u0901", "\u0644\u0627\u0648\u0627\u06ba", "Laavaa(n)", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(12, "\u0a05\u0a25 \u0a1a\u0a70\u0a21\u0a40\u0a1a\u0a30\u0a3f\u0a24\u0a4d\u0a30", "\u0905\u0925 \u091a\u0902\u0921\u0940\u091a\u0930\u093f\u0924\u094d\u0930", "\u0627\u062a\u06be \u0686\u06ba\u0688\u06cc\u0650\u0686\u0631\u062a\u0631", "Ath Cha(n)ddeecharitr", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(13, "\u0a1a\u0a70\u0a21\u0a40 \u0a26\u0a40 \u0a35\u0a3e\u0a30", "\u091a\u0902\u0921\u0940 \u0926\u0940 \u0935\u093e\u0930", "\u0686\u06ba\u0688\u06cc\u0650 \u062f\u06cc\u0650 \u0648\u0627\u0631", "Cha(n)ddee Dhee Vaar", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(14, "\u0a15\u0a41\u0a1a\u0a1c\u0a40", "\u0915\u0941\u091a\u091c\u0940", "\u06a9\u064f\u0686\u062c\u06cc\u0650", "Kuchajee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(15, "\u0a38\u0a41\u0a1a\u0a1c\u0a40", "\u0938\u0941\u091a\u091c\u0940", "\u0633\u064f\u0686\u062c\u06cc\u0650", "Suchajee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(16, "\u0a17\u0a41\u0a23\u0a35\u0a70\u0a24\u0a40", "\u0917\u0941\u0923\u0935\u0902\u0924\u0940", "\u06af\u064f\u0768\u0648\u06ba\u062a\u06cc\u0650", "Gunava(n)tee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(17, "\u0a2b\u0a41\u0a28\u0a39\u0a47 \u0a2e\u0a39\u0a32\u0a3e \u0a6b", "\u092b\u0941\u0928\u0939\u0947 \u092e\u0939\u0932\u093e \u096b", "\u067e\u06be\u064f\u0646\u0647\u06d2 \u0645\u0647\u0644\u0627 \u06f5", "Funahe Mahalaa Panjavaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(18, "\u0a1a\u0a09\u0a2c\u0a4b\u0a32\u0a47", "\u091a\u0909\u092c\u094b\u0932\u0947", "\u0686\u0627\u0628\u0648\u0644\u06d2", "Chaubole", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(19, "\u0a36\u0a38\u0a24\u0a4d\u0a30 \u0a28\u0a3e\u0a2e \u0a2e\u0a3e\u0a32\u0a3e", "\u0936\u0938\u0924\u094d\u0930 \u0928\u093e\u092e \u092e\u093e\u0932\u093e", "\u0634\u0633\u062a\u0631 \u0646\u0627\u0645 \u0645\u0627\u0644\u0627", "Shasatr Naam Maalaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(20, "\u0a15\u0a40\u0a30\u0a24\u0a28 \u0a38\u0a4b\u0a39\u0a3f\u0a32\u0a3e \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0915\u0940\u0930\u094d\u0924\u0928 \u0938\u094b\u0939\u093f\u0932\u093e \u0938\u093e\u0939\u093f\u092c", "\u06aa\u0631\u062a\u0646 \u0633\u0648\u0647\u0644 \u0633\u0627\u0647\u0628", "Kirtan Sohila Saahib", "ADD_LINK_HERE"));
        // Id 23 is shown right after id 20, while ids 21 and 22 come further down the list.
        baniItems.add(new BaniEntry(23, "\u0a15\u0a40\u0a30\u0a24\u0a28 \u0a38\u0a4b\u0a39\u0a3f\u0a32\u0a3e \u0a38\u0a3e\u0a39\u0a3f\u0a2c (\u0a38\u0a70\u0a2a\u0a42\u0a30\u0a23)", "\u0915\u0940\u0930\u094d\u0924\u0928 \u0938\u094b\u0939\u093f\u0932\u093e \u0938\u093e\u0939\u093f\u092c (\u0938\u0902\u092a\u0942\u0930\u094d\u0923)", "\u06aa\u0631\u062a\u0646 \u0633\u0648\u0647\u0644 \u0633\u0627\u0647\u0628 (Lengthy Version)", "Kirtan Sohila Saahib (Lengthy Version)", "ADD_LINK_HERE"));
        // Id 37 is shown before id 21. Keys follow the ids, so this ordering affects only what the
        // user sees.
        baniItems.add(new BaniEntry(37, "\u0a30\u0a39\u0a30\u0a3e\u0a38\u0a3f \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0930\u0939\u0930\u093e\u0938\u093f \u0938\u093e\u0939\u093f\u092c", "\u0631\u0647\u0631\u0627\u0633 \u0633\u0627\u0647\u0628", "Raharaas Saahib", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(21, "\u0a30\u0a39\u0a30\u0a3e\u0a38\u0a3f \u0a38\u0a3e\u0a39\u0a3f\u0a2c (\u0a38\u0a70\u0a2a\u0a42\u0a30\u0a23)", "\u0930\u0939\u0930\u093e\u0938\u093f \u0938\u093e\u0939\u093f\u092c (\u0938\u0902\u092a\u0942\u0930\u094d\u0923)", "(Lengthy Version) \u0631\u0647\u0631\u0627\u0633 \u0633\u0627\u0647\u0628", "Rehraas Sahib (Lengthy Version)", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(22, "\u0a06\u0a30\u0a24\u0a40", "\u0906\u0930\u0924\u0940", "\u0622\u0631\u062a\u06cc\u0650", "Aaratee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(24, "\u0a05\u0a30\u0a26\u0a3e\u0a38", "\u0905\u0930\u0926\u093e\u0938", "\u0627\u0631\u062f\u0627\u0633", "Aradhaas", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(25, "\u0a38\u0a4d\u0a30\u0a40 \u0a2d\u0a17\u0a09\u0a24\u0a40 \u0a05\u0a38\u0a24\u0a4b\u0a24\u0a4d\u0a30 (\u0a2a\u0a70\u0a25 \u0a2a\u0a4d\u0a30\u0a15\u0a3e\u0a36)", "\u0938\u094d\u0930\u0940 \u092d\u0917\u0909\u0924\u0940 \u0905\u0938\u0924\u094b\u0924\u094d\u0930 (\u092a\u0902\u0925 \u092a\u094d\u0930\u0915\u093e\u0936)", "\u0633\u0631\u06cc\u0650 \u0628\u06be\u06af\u0627\u062a\u06cc\u0650 \u0627\u0633\u062a\u0648\u062a\u0631 (\u067e\u06ba\u062a\u06be \u067e\u0631\u06a9\u0627\u0634)", "Sree Bhagautee Asatotr (pa(n)th Prakaash)", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(26, "\u0a38\u0a4d\u0a30\u0a40 \u0a2d\u0a17\u0a09\u0a24\u0a40 \u0a05\u0a38\u0a24\u0a4b\u0a24\u0a4d\u0a30 (\u0a38\u0a4d\u0a30\u0a40 \u0a39\u0a5b\u0a42\u0a30 \u0a38\u0a3e\u0a39\u0a3f\u0a2c)", "\u0938\u094d\u0930\u0940 \u092d\u0917\u0909\u0924\u0940 \u0905\u0938\u0924\u094b\u0924\u094d\u0930 (\u0938\u094d\u0930\u0940 \u0939\u091c\u093c\u0942\u0930 \u0938\u093e\u0939\u093f\u092c)", "\u0633\u0631\u06cc\u0650 \u0628\u06be\u06af\u0627\u062a\u06cc\u0650 \u0627\u0633\u062a\u0648\u062a\u0631 (\u0633\u0631\u06cc\u0650 \u0647\u0632\u064f\u0648\u0631 \u0633\u0627\u0647\u0628)", "Sree Bhagautee Asatotr (sree Hazoor Saahib)", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(27, "\u0a2c\u0a3e\u0a30\u0a39 \u0a2e\u0a3e\u0a39\u0a3e \u0a2e\u0a3e\u0a02\u0a1d", "\u092c\u093e\u0930\u0939 \u092e\u093e\u0939\u093e \u092e\u093e\u0901\u091d", "\u0628\u0627\u0631\u0647 \u0645\u0627\u0647\u0627 \u0645\u0627\u06ba\u062c\u06be", "Baareh Maahaa Maa(n)jh", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(28, "\u0a2c\u0a3e\u0a30\u0a39 \u0a2e\u0a3e\u0a39\u0a3e \u0a38\u0a35\u0a48\u0a2f\u0a3e", "\u092c\u093e\u0930\u0939 \u092e\u093e\u0939\u093e \u0938\u0935\u0948\u092f\u093e", "\u0628\u0627\u0631\u0647 \u0645\u0627\u0647\u0627 \u0633\u0648\u064e\u06d2\u06d2\u0627", "Baareh Maahaa Savaiyaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(29, "\u0a05\u0a15\u0a3e\u0a32 \u0a09\u0a38\u0a24\u0a24", "\u0905\u0915\u093e\u0932 \u0909\u0938\u0924\u0924", "\u0627\u06a9\u0627\u0644 \u0627\u064f\u0633\u062a\u062a", "Akaal Usatat", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(30, "\u0a38\u0a32\u0a4b\u0a15 \u0a2e\u0a39\u0a32\u0a3e \u0a6f", "\u0938\u0932\u094b\u0915 \u092e\u0939\u0932\u093e \u096f", "\u0633\u0644\u0648\u06a9 \u0645\u0647\u0644\u0627 \u06f9", "Salok Mahalaa Nauvaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(31, "\u0a38\u0a41\u0a16\u0a2e\u0a28\u0a40 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0938\u0941\u0916\u092e\u0928\u0940 \u0938\u093e\u0939\u093f\u092c", "\u0633\u064f\u06a9\u06be\u0645\u0646\u06cc\u0650 \u0633\u0627\u0647\u0628", "Sukhamanee Saahib", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(32, "\u0a38\u0a41\u0a16\u0a2e\u0a28\u0a3e \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0938\u0941\u0916\u092e\u0928\u093e \u0938\u093e\u0939\u093f\u092c", "\u0633\u064f\u06a9\u06be\u0645\u0646\u0627 \u0633\u0627\u0647\u0628", "Sukhamanaa Saahib", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(33, "\u0a2c\u0a3e\u0a35\u0a28 \u0a05\u0a16\u0a30\u0a40", "\u092c\u093e\u0935\u0928 \u0905\u0916\u0930\u0940", "\u0628\u0627\u0648\u0646 \u0627\u06a9\u06be\u0631\u06cc\u0650", "Baavan Akharee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(34, "\u0a38\u0a3f\u0a27 \u0a17\u0a4b\u0a38\u0a1f\u0a3f", "\u0938\u093f\u0927 \u0917\u094b\u0938\u091f\u093f", "\u0633\u0650\u062f\u06be \u06af\u0648\u0633\u0679", "Sidh Gosat", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(35, "\u0a26\u0a16\u0a23\u0a40 \u0a13\u0a05\u0a70\u0a15\u0a3e\u0a30\u0a41", "\u0926\u0916\u0923\u0940 \u0913\u0905\u0902\u0915\u093e\u0930\u0941", "\u062f\u06a9\u06be\u0768\u06cc\u0650 \u0627\u0648\u0627\u06ba\u06a9\u0627\u0631", "Dhakhanee Oa(n)kaaru", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(36, "\u0a26\u0a41\u0a16 \u0a2d\u0a70\u0a1c\u0a28\u0a40 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0926\u0941\u0916 \u092d\u0902\u091c\u0928\u0940 \u0938\u093e\u0939\u093f\u092c", "\u062f\u064f\u06a9\u06be \u0628\u06be\u06ba\u062c\u0646\u06cc\u0650 \u0633\u0627\u0647\u0628", "Dhukh Bha(n)janee Saahib", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(38, "\u0a30\u0a3e\u0a17 \u0a2e\u0a3e\u0a32\u0a3e", "\u0930\u093e\u0917 \u092e\u093e\u0932\u093e", "\u0631\u0627\u06af \u0645\u0627\u0644\u0627", "Raag Maalaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(39, "\u0a2c\u0a3e\u0a35\u0a28 \u0a05\u0a16\u0a30\u0a40 \u0a15\u0a2c\u0a40\u0a30 \u0a1c\u0a40\u0a09 \u0a15\u0a40", "\u092c\u093e\u0935\u0928 \u0905\u0916\u0930\u0940 \u0915\u092c\u0940\u0930 \u091c\u0940\u0909 \u0915\u0940", "\u0628\u0627\u0648\u0646 \u0627\u06a9\u06be\u0631\u06cc\u0650 \u06a9\u0628\u06cc\u0650\u0631 \u062c\u06cc\u0650\u0627 \u06a9\u06cc\u0650", "Baavan Akharee Kabeer Jeeau Kee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(40, "\u0a18\u0a4b\u0a5c\u0a40\u0a06", "\u0918\u094b\u095c\u0940\u0906", "\u06af\u06be\u0648\u0691\u06cc\u0650\u0622", "Ghoreeaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(41, "\u0a15\u0a30\u0a39\u0a32\u0a47", "\u0915\u0930\u0939\u0932\u0947", "\u06a9\u0631\u0647\u0644\u06d2", "Karahale", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(42, "\u0a2c\u0a3f\u0a30\u0a39\u0a5c\u0a47", "\u092c\u093f\u0930\u0939\u095c\u0947", "\u0628\u0650\u0631\u0647\u0691\u06d2", "Birahare", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(43, "\u0a2a\u0a1f\u0a40 \u0a32\u0a3f\u0a16\u0a40", "\u092a\u091f\u0940 \u0932\u093f\u0916\u0940", "\u067e\u0679\u06cc\u0650 \u0644\u06a9\u06be\u06cc\u0650", "Patee Likhee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(44, "\u0a2a\u0a1f\u0a40 \u0a2e\u0a39\u0a32\u0a3e \u0a69", "\u092a\u091f\u0940 \u092e\u0939\u0932\u093e \u0969", "\u067e\u0679\u06cc\u0650 \u0645\u0647\u0644\u0627 \u06f3", "Patee Mahalaa Teejaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(45, "\u0a2e\u0a39\u0a32\u0a3e \u0a6b \u0a30\u0a41\u0a24\u0a40", "\u092e\u0939\u0932\u093e \u096b \u0930\u0941\u0924\u0940", "\u0645\u0647\u0644\u0627 \u06f5 \u0631\u064f\u062a\u06cc\u0650", "Mahalaa Panjavaa Rutee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(46, "\u0a30\u0a3e\u0a2e\u0a15\u0a32\u0a40 \u0a38\u0a26\u0a41", "\u0930\u093e\u092e\u0915\u0932\u0940 \u0938\u0926\u0941", "\u0631\u0627\u0645\u06a9\u0644\u06cc\u0650 \u0633\u062f", "Raamakalee Sadhu", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(47, "\u0a25\u0a3f\u0a24\u0a40 \u0a15\u0a2c\u0a40\u0a30 \u0a1c\u0a40 \u0a15\u0a40", "\u0925\u093f\u0924\u0940\u0902 \u0915\u092c\u0940\u0930 \u091c\u0940 \u0915\u0940\u0902", "\u062a\u06be\u0650\u062a\u06ba\u00d8\u06cc\u0650 \u06a9\u0628\u06cc\u0650\u0631 \u062c\u06cc\u0650 \u06a9\u06ba\u00d8\u06cc\u0650", "Thita(n)ee Kabeer Jee Ka(n)ee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(48, "\u0a25\u0a3f\u0a24\u0a40 \u0a2e\u0a39\u0a32\u0a3e \u0a67", "\u0925\u093f\u0924\u0940 \u092e\u0939\u0932\u093e \u0967", "\u062a\u06be\u0650\u062a\u06cc\u0650 \u0645\u0647\u0644\u0627 \u06f1", "Thitee Mahalaa Pehilaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(49, "\u0a25\u0a3f\u0a24\u0a40 \u0a2e\u0a39\u0a32\u0a3e \u0a6b", "\u0925\u093f\u0924\u0940 \u092e\u0939\u0932\u093e \u096b", "\u062a\u06be\u0650\u062a\u06cc\u0650 \u0645\u0647\u0644\u0627 \u06f5", "Thitee Mahalaa Panjavaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(50, "\u0a17\u0a09\u0a5c\u0a40 \u0a35\u0a3e\u0a30 \u0a15\u0a2c\u0a40\u0a30 \u0a1c\u0a40\u0a09 \u0a15\u0a47", "\u0917\u0909\u095c\u0940 \u0935\u093e\u0930 \u0915\u092c\u0940\u0930 \u091c\u0940\u0909 \u0915\u0947", "\u06af\u0627\u0691\u06cc\u0650 \u0648\u0627\u0631 \u06a9\u0628\u06cc\u0650\u0631 \u062c\u06cc\u0650\u0627 \u06a9\u06d2", "Gauree Vaar Kabeer Jeeau Ke", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(51, "\u0a2c\u0a3f\u0a32\u0a3e\u0a35\u0a32\u0a41 \u0a2e\u0a39\u0a32\u0a3e \u0a69 \u0a35\u0a3e\u0a30 \u0a38\u0a24", "\u092c\u093f\u0932\u093e\u0935\u0932\u0941 \u092e\u0939\u0932\u093e \u0969 \u0935\u093e\u0930 \u0938\u0924", "\u0628\u0650\u0644\u0627\u0648\u0644 \u0645\u0647\u0644\u0627 \u06f3 \u0648\u0627\u0631 \u0633\u062a", "Bilaaval Mahalaa Teejaa Vaar Sat", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(52, "\u0a35\u0a23\u0a1c\u0a3e\u0a30\u0a3e", "\u0935\u0923\u091c\u093e\u0930\u093e", "\u0648\u0768\u062c\u0627\u0631\u0627", "Vanajaaraa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(53, "\u0a09\u0a17\u0a4d\u0a30\u0a26\u0a70\u0a24\u0a40", "\u0909\u0917\u094d\u0930\u0926\u0902\u0924\u0940", "\u0627\u064f\u06af\u0631\u062f\u06ba\u062a\u06cc\u0650", "Augradha(n)tee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(55, "\u0a30\u0a3e\u0a17\u0a41 \u0a38\u0a3f\u0a30\u0a40\u0a30\u0a3e\u0a17\u0a41 (\u0a15\u0a2c\u0a40\u0a30 \u0a1c\u0a40\u0a09 \u0a15\u0a3e)", "\u0930\u093e\u0917\u0941 \u0938\u093f\u0930\u0940\u0930\u093e\u0917\u0941 (\u0915\u092c\u0940\u0930 \u091c\u0940\u0909 \u0915\u093e)", "\u0631\u0627\u06af \u0633\u0631\u06cc\u0650\u0631\u0627\u06af (\u06a9\u0628\u06cc\u0650\u0631 \u062c\u06cc\u0650\u0627 \u06a9\u0627)", "Raag Sireeraag (kabeer Jeeau Kaa)", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(56, "\u0a30\u0a3e\u0a17\u0a41 \u0a17\u0a09\u0a5c\u0a40", "\u0930\u093e\u0917\u0941 \u0917\u0909\u095c\u0940", "\u0631\u0627\u06af \u06af\u0627\u0691\u06cc\u0650", "Raag Gauree", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(57, "\u0a30\u0a3e\u0a17\u0a41 \u0a06\u0a38\u0a3e", "\u0930\u093e\u0917\u0941 \u0906\u0938\u093e", "\u0631\u0627\u06af \u0622\u0633\u0627", "Raag Aasaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(58, "\u0a30\u0a3e\u0a17\u0a41 \u0a17\u0a42\u0a1c\u0a30\u0a40", "\u0930\u093e\u0917\u0941 \u0917\u0942\u091c\u0930\u0940", "\u0631\u0627\u06af \u06af\u064f\u0648\u062c\u0631\u06cc\u0650", "Raag Goojaree", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(59, "\u0a30\u0a3e\u0a17\u0a41 \u0a38\u0a4b\u0a30\u0a20\u0a3f", "\u0930\u093e\u0917\u0941 \u0938\u094b\u0930\u0920\u093f", "\u0631\u0627\u06af \u0633\u0648\u0631\u0679\u06be", "Raag Sorath", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(60, "\u0a30\u0a3e\u0a17\u0a41 \u0a27\u0a28\u0a3e\u0a38\u0a30\u0a40", "\u0930\u093e\u0917\u0941 \u0927\u0928\u093e\u0938\u0930\u0940", "\u0631\u0627\u06af \u062f\u06be\u0646\u0627\u0633\u0631\u06cc\u0650", "Raag Dhanaasaree", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(61, "\u0a30\u0a3e\u0a17\u0a41 \u0a1c\u0a48\u0a24\u0a38\u0a30\u0a40", "\u0930\u093e\u0917\u0941 \u091c\u0948\u0924\u0938\u0930\u0940", "\u0631\u0627\u06af \u062c\u064e\u06d2\u062a\u0633\u0631\u06cc\u0650", "Raag Jaitasaree", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(62, "\u0a30\u0a3e\u0a17\u0a41 \u0a1f\u0a4b\u0a21\u0a40 (\u0a2c\u0a3e\u0a23\u0a40 \u0a2d\u0a17\u0a24\u0a3e\u0a02 \u0a15\u0a40)", "\u0930\u093e\u0917\u0941 \u091f\u094b\u0921\u0940 (\u092c\u093e\u0923\u0940 \u092d\u0917\u0924\u093e\u0901 \u0915\u0940)", "\u0631\u0627\u06af \u0679\u0648\u0688\u06cc\u0650 (\u0628\u0627\u0768\u06cc\u0650 \u0628\u06be\u06af\u062a\u0627\u06ba \u06a9\u06cc\u0650)", "Raag Toddee (baanee Bhagataa(n) Kee)", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(63, "\u0a30\u0a3e\u0a17\u0a41 \u0a24\u0a3f\u0a32\u0a70\u0a17 (\u0a2c\u0a3e\u0a23\u0a40 \u0a2d\u0a17\u0a24\u0a3e \u0a15\u0a40 \u0a15\u0a2c\u0a40\u0a30 \u0a1c\u0a40)", "\u0930\u093e\u0917\u0941 \u0924\u093f\u0932\u0902\u0917 (\u092c\u093e\u0923\u0940 \u092d\u0917\u0924\u093e \u0915\u0940 \u0915\u092c\u0940\u0930 \u091c\u0940)", "\u0631\u0627\u06af \u062a\u0644\u06ba\u06af (\u0628\u0627\u0768\u06cc\u0650 \u0628\u06be\u06af\u062a\u0627 \u06a9\u06cc\u0650 \u06a9\u0628\u06cc\u0650\u0631 \u062c\u06cc\u0650)", "Raag Tila(n)g (baanee Bhagataa Kee Kabeer Jee)", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(64, "\u0a30\u0a3e\u0a17\u0a41 \u0a38\u0a42\u0a39\u0a40", "\u0930\u093e\u0917\u0941 \u0938\u0942\u0939\u0940", "\u0631\u0627\u06af \u0633\u064f\u0648\u0647\u06cc\u0650", "Raag Soohee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(65, "\u0a30\u0a3e\u0a17\u0a41 \u0a2c\u0a3f\u0a32\u0a3e\u0a35\u0a32\u0a41", "\u0930\u093e\u0917\u0941 \u092c\u093f\u0932\u093e\u0935\u0932\u0941", "\u0631\u0627\u06af \u0628\u0644\u0627\u0648\u0644", "Raag Bilaavalu", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(66, "\u0a30\u0a3e\u0a17\u0a41 \u0a17\u0a4b\u0a02\u0a21", "\u0930\u093e\u0917\u0941 \u0917\u094b\u0902\u0921", "\u0631\u0627\u06af \u06af\u0648\u06ba\u0688", "Raag Go(n)dd", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(67, "\u0a30\u0a3e\u0a17\u0a41 \u0a30\u0a3e\u0a2e\u0a15\u0a32\u0a40 (\u0a38\u0a26\u0a41)", "\u0930\u093e\u0917\u0941 \u0930\u093e\u092e\u0915\u0932\u0940 (\u0938\u0926\u0941)", "\u0631\u0627\u06af \u0631\u0627\u0645\u06a9\u0644\u06cc\u0650 (\u0633\u062f)", "Raag Raamakalee (sadhu)", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(68, "\u0a30\u0a3e\u0a17\u0a41 \u0a2e\u0a3e\u0a32\u0a40 \u0a17\u0a09\u0a5c\u0a3e", "\u0930\u093e\u0917\u0941 \u092e\u093e\u0932\u0940 \u0917\u0909\u095c\u093e", "\u0631\u0627\u06af \u0645\u0627\u0644\u06cc\u0650 \u06af\u0627\u0691\u0627", "Raag Maalee Gauraa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(69, "\u0a30\u0a3e\u0a17\u0a41 \u0a2e\u0a3e\u0a30\u0a42", "\u0930\u093e\u0917\u0941 \u092e\u093e\u0930\u0942", "\u0631\u0627\u06af \u0645\u0627\u0631\u064f\u0648", "Raag Maaroo", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(70, "\u0a30\u0a3e\u0a17\u0a41 \u0a15\u0a47\u0a26\u0a3e\u0a30\u0a3e", "\u0930\u093e\u0917\u0941 \u0915\u0947\u0926\u093e\u0930\u093e", "\u0631\u0627\u06af \u06a9\u06d2\u062f\u0627\u0631\u0627", "Raag Kedhaaraa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(71, "\u0a30\u0a3e\u0a17\u0a41 \u0a2d\u0a48\u0a30\u0a09", "\u0930\u093e\u0917\u0941 \u092d\u0948\u0930\u0909", "\u0631\u0627\u06af \u0628\u06be\u064e\u06d2\u0631\u0627", "Raag Bhairau", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(72, "\u0a30\u0a3e\u0a17\u0a41 \u0a2c\u0a38\u0a70\u0a24\u0a41", "\u0930\u093e\u0917\u0941 \u092c\u0938\u0902\u0924\u0941", "\u0631\u0627\u06af \u0628\u0633\u06ba\u062a", "Raag Basa(n)tu", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(73, "\u0a30\u0a3e\u0a17\u0a41 \u0a38\u0a3e\u0a30\u0a70\u0a17", "\u0930\u093e\u0917\u0941 \u0938\u093e\u0930\u0902\u0917", "\u0631\u0627\u06af \u0633\u0627\u0631\u06ba\u06af", "Raag Saara(n)g", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(74, "\u0a30\u0a3e\u0a17\u0a41 \u0a2e\u0a32\u0a3e\u0a30", "\u0930\u093e\u0917\u0941 \u092e\u0932\u093e\u0930", "\u0631\u0627\u06af \u0645\u0644\u0627\u0631", "Raag Malaar", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(75, "\u0a30\u0a3e\u0a17\u0a41 \u0a15\u0a3e\u0a28\u0a5c\u0a3e", "\u0930\u093e\u0917\u0941 \u0915\u093e\u0928\u095c\u093e", "\u0631\u0627\u06af \u06a9\u0627\u0646\u0691\u0627", "Raag Kaanaraa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(76, "\u0a30\u0a3e\u0a17\u0a41 \u0a2a\u0a4d\u0a30\u0a2d\u0a3e\u0a24\u0a40", "\u0930\u093e\u0917\u0941 \u092a\u094d\u0930\u092d\u093e\u0924\u0940", "\u0631\u0627\u06af \u067e\u0631\u0628\u06be\u0627\u062a\u06cc\u0650", "Raag Prabhaatee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(77, "\u0a38\u0a32\u0a4b\u0a15 \u0a2d\u0a17\u0a24 \u0a15\u0a2c\u0a40\u0a30 \u0a1c\u0a40\u0a09 \u0a15\u0a47", "\u0938\u0932\u094b\u0915 \u092d\u0917\u0924 \u0915\u092c\u0940\u0930 \u091c\u0940\u0909 \u0915\u0947", "\u0633\u0644\u0648\u06a9 \u0628\u06be\u06af\u062a \u06a9\u0628\u06cc\u0650\u0631 \u062c\u06cc\u0650\u0627 \u06a9\u06d2", "Salok Bhagat Kabeer Jeeau Ke", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(78, "\u0a38\u0a32\u0a4b\u0a15 \u0a38\u0a47\u0a16 \u0a2b\u0a30\u0a40\u0a26 \u0a15\u0a47", "\u0938\u0932\u094b\u0915 \u0938\u0947\u0916 \u092b\u0930\u0940\u0926 \u0915\u0947", "\u0633\u0644\u0648\u06a9 \u0633\u06d2\u06a9\u06be \u067e\u06be\u0631\u06cc\u0650\u062f \u06a9\u06d2", "Salok Sekh Fareedh Ke", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(79, "\u0a38\u0a35\u0a2f\u0a47 \u0a38\u0a4d\u0a30\u0a40 \u0a2e\u0a41\u0a16\u0a2c\u0a3e\u0a15\u0a75 \u0a2e\u0a39\u0a32\u0a3e \u0a6b - \u0a67", "\u0938\u0935\u092f\u0947 \u0938\u094d\u0930\u0940 \u092e\u0941\u0916\u092c\u093e\u0915\u094d\u092f \u092e\u0939\u0932\u093e \u096b - \u0967", "\u0633\u0648\u06d2\u06d2 \u0633\u0631\u06cc\u0650 \u0645\u064f\u06a9\u06be\u0628\u0627\u06a9\u06d2 \u0645\u0647\u0644\u0627 \u06f5 - \u06f1", "Savaye Sree Mukhabaakaye Mahalaa Panjavaa - 1", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(80, "\u0a38\u0a35\u0a2f\u0a47 \u0a38\u0a4d\u0a30\u0a40 \u0a2e\u0a41\u0a16\u0a2c\u0a3e\u0a15\u0a75 \u0a2e\u0a39\u0a32\u0a3e \u0a6b - \u0a68", "\u0938\u0935\u092f\u0947 \u0938\u094d\u0930\u0940 \u092e\u0941\u0916\u092c\u093e\u0915\u094d\u092f \u092e\u0939\u0932\u093e \u096b - \u0968", "\u0633\u0648\u06d2\u06d2 \u0633\u0631\u06cc\u0650 \u0645\u064f\u06a9\u06be\u0628\u0627\u06a9\u06d2 \u0645\u0647\u0644\u0627 \u06f5 - \u06f2", "Savaye Sree Mukhabaakaye Mahalaa Panjavaa - 2", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(81, "\u0a38\u0a35\u0a08\u0a0f \u0a2e\u0a39\u0a32\u0a47 \u0a2a\u0a39\u0a3f\u0a32\u0a47 \u0a15\u0a47", "\u0938\u0935\u0908\u090f \u092e\u0939\u0932\u0947 \u092a\u0939\u093f\u0932\u0947 \u0915\u0947", "\u0633\u0648\u0627\u06cc\u0627\u06d2 \u0645\u0647\u0644\u06d2 \u067e\u0647\u0650\u0644\u06d2 \u06a9\u06d2", "Savie'ee Mahale Pahile Ke", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(82, "\u0a38\u0a35\u0a08\u0a0f \u0a2e\u0a39\u0a32\u0a47 \u0a26\u0a42\u0a1c\u0a47 \u0a15\u0a47", "\u0938\u0935\u0908\u090f \u092e\u0939\u0932\u0947 \u0926\u0942\u091c\u0947 \u0915\u0947", "\u0633\u0648\u0627\u06cc\u0627\u06d2 \u0645\u0647\u0644\u06d2 \u062f\u064f\u0648\u062c\u06d2 \u06a9\u06d2", "Savie'ee Mahale Dhooje Ke", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(83, "\u0a38\u0a35\u0a08\u0a0f \u0a2e\u0a39\u0a32\u0a47 \u0a24\u0a40\u0a1c\u0a47 \u0a15\u0a47", "\u0938\u0935\u0908\u090f \u092e\u0939\u0932\u0947 \u0924\u0940\u091c\u0947 \u0915\u0947", "\u0633\u0648\u0627\u06cc\u0627\u06d2 \u0645\u0647\u0644\u06d2 \u062a\u06cc\u0650\u062c\u06d2 \u06a9\u06d2", "Savie'ee Mahale Teeje Ke", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(84, "\u0a38\u0a35\u0a08\u0a0f \u0a2e\u0a39\u0a32\u0a47 \u0a1a\u0a09\u0a25\u0a47 \u0a15\u0a47", "\u0938\u0935\u0908\u090f \u092e\u0939\u0932\u0947 \u091a\u0909\u0925\u0947 \u0915\u0947", "\u0633\u0648\u0627\u06cc\u0627\u06d2 \u0645\u0647\u0644\u06d2 \u0686\u0627\u062a\u06be\u06d2 \u06a9\u06d2", "Savie'ee Mahale Chauthe Ke", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(85, "\u0a38\u0a35\u0a08\u0a0f \u0a2e\u0a39\u0a32\u0a47 \u0a2a\u0a70\u0a1c\u0a35\u0a47 \u0a15\u0a47", "\u0938\u0935\u0908\u090f \u092e\u0939\u0932\u0947 \u092a\u0902\u091c\u0935\u0947 \u0915\u0947", "\u0633\u0648\u0627\u06cc\u0627\u06d2 \u0645\u0647\u0644\u06d2 \u067e\u06ba\u062c\u0648\u06d2 \u06a9\u06d2", "Savie'ee Mahale Pa(n)jave Ke", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(86, "\u0a38\u0a3f\u0a30\u0a40\u0a30\u0a3e\u0a17 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6a", "\u0938\u093f\u0930\u0940\u0930\u093e\u0917 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096a", "\u0633\u0650\u0631\u06cc\u0650\u0631\u0627\u06af \u06a9\u06cc\u0650 \u0648\u0627\u0631 \u0645\u0647\u0644\u0627 \u06f4", "Sireeraag Kee Vaar Mahalaa Chauthhaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(87, "\u0a35\u0a3e\u0a30 \u0a2e\u0a3e\u0a1d \u0a15\u0a40", "\u0935\u093e\u0930 \u092e\u093e\u091d \u0915\u0940", "\u0648\u0627\u0631 \u0645\u0627\u062c\u06be \u06a9\u06cc\u0650", "Vaar Maajh Kee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(88, "\u0a17\u0a09\u0a5c\u0a40 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6a", "\u0917\u0909\u095c\u0940 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096a", "\u06af\u0627\u0691\u06cc\u0650 \u06a9\u06cc\u0650 \u0648\u0627\u0631 \u0645\u0647\u0644\u0627 \u06f4", "Gauree Kee Vaar Mahalaa Chauthhaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(89, "\u0a17\u0a09\u0a5c\u0a40 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6b", "\u0917\u0909\u095c\u0940 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096b", "\u06af\u0627\u0691\u06cc\u0650 \u06a9\u06cc\u0650 \u0648\u0627\u0631 \u0645\u0647\u0644\u0627 \u06f5", "Gauree Kee Vaar Mahalaa Panjavaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(90, "\u0a06\u0a38\u0a3e \u0a26\u0a40 \u0a35\u0a3e\u0a30", "\u0906\u0938\u093e \u0926\u0940 \u0935\u093e\u0930", "\u0622\u0633\u0627 \u062f\u06cc\u0650 \u0648\u0627\u0631", "Aasaa Dhee Vaar", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(91, "\u0a17\u0a42\u0a1c\u0a30\u0a40 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a69", "\u0917\u0942\u091c\u0930\u0940 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u0969", "\u06af\u064f\u0648\u062c\u0631\u06cc\u0650 \u06a9\u06cc\u0650 \u0648\u0627\u0631 \u0645\u0647\u0644\u0627 \u06f3", "Goojaree Kee Vaar Mahalaa Teejaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(92, "\u0a30\u0a3e\u0a17\u0a41 \u0a17\u0a42\u0a1c\u0a30\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6b", "\u0930\u093e\u0917\u0941 \u0917\u0942\u091c\u0930\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096b", "\u0631\u0627\u06af \u06af\u064f\u0648\u062c\u0631\u06cc\u0650 \u0648\u0627\u0631 \u0645\u0647\u0644\u0627 \u06f5", "Raag Goojaree Vaar Mahalaa Panjavaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(93, "\u0a2c\u0a3f\u0a39\u0a3e\u0a17\u0a5c\u0a47 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6a", "\u092c\u093f\u0939\u093e\u0917\u095c\u0947 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096a", "\u0628\u0650\u0647\u0627\u06af\u0691\u06d2 \u06a9\u06cc\u0650 \u0648\u0627\u0631 \u0645\u0647\u0644\u0627 \u06f4", "Bihaagare Kee Vaar Mahalaa Chauthhaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(94, "\u0a35\u0a21\u0a39\u0a70\u0a38 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6a", "\u0935\u0921\u0939\u0902\u0938 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096a", "\u0648\u0688\u0647\u06ba\u0633 \u06a9\u06cc\u0650 \u0648\u0627\u0631 \u0645\u0647\u0644\u0627 \u06f4", "Vaddaha(n)s Kee Vaar Mahalaa Chauthhaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(95, "\u0a30\u0a3e\u0a17\u0a41 \u0a38\u0a4b\u0a30\u0a20\u0a3f \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a47 \u0a6a \u0a15\u0a40", "\u0930\u093e\u0917\u0941 \u0938\u094b\u0930\u0920\u093f \u0935\u093e\u0930 \u092e\u0939\u0932\u0947 \u096a \u0915\u0940", "\u0631\u0627\u06af \u0633\u0648\u0631\u0679\u06be \u0648\u0627\u0631 \u0645\u0647\u0644\u06d2 \u06f4 \u06a9\u06cc\u0650", "Raag Sorath Vaar Mahale 4 Kee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(96, "\u0a1c\u0a48\u0a24\u0a38\u0a30\u0a40 \u0a15\u0a40 \u0a35\u0a3e\u0a30", "\u091c\u0948\u0924\u0938\u0930\u0940 \u0915\u0940 \u0935\u093e\u0930", "\u062c\u064e\u06d2\u062a\u0633\u0631\u06cc\u0650 \u06a9\u06cc\u0650 \u0648\u0627\u0631", "Jaitasaree Kee Vaar", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(97, "\u0a35\u0a3e\u0a30 \u0a38\u0a42\u0a39\u0a40 \u0a15\u0a40", "\u0935\u093e\u0930 \u0938\u0942\u0939\u0940 \u0915\u0940", "\u0648\u0627\u0631 \u0633\u064f\u0648\u0647\u06cc\u0650 \u06a9\u06cc\u0650", "Vaar Soohee Kee", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(98, "\u0a2c\u0a3f\u0a32\u0a3e\u0a35\u0a32\u0a41 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6a", "\u092c\u093f\u0932\u093e\u0935\u0932\u0941 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096a", "\u0628\u0650\u0644\u0627\u0648\u0644 \u06a9\u06cc\u0650 \u0648\u0627\u0631 \u0645\u0647\u0644\u0627 \u06f4", "Bilaaval Kee Vaar Mahalaa Chauthhaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(99, "\u0a30\u0a3e\u0a2e\u0a15\u0a32\u0a40 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a69", "\u0930\u093e\u092e\u0915\u0932\u0940 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u0969", "\u0631\u0627\u0645\u06a9\u0644\u06cc\u0650 \u06a9\u06cc\u0650 \u0648\u0627\u0631 \u0645\u0647\u0644\u0627 \u06f3", "Raamakalee Kee Vaar Mahalaa Teejaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(100, "\u0a30\u0a3e\u0a2e\u0a15\u0a32\u0a40 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6b", "\u0930\u093e\u092e\u0915\u0932\u0940 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096b", "\u0631\u0627\u0645\u06a9\u0644\u06cc\u0650 \u06a9\u06cc\u0650 \u0648\u0627\u0631 \u0645\u0647\u0644\u0627 \u06f5", "Raamakalee Kee Vaar Mahalaa Panjavaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(101, "\u0a30\u0a3e\u0a2e\u0a15\u0a32\u0a40 \u0a15\u0a40 \u0a35\u0a3e\u0a30 (\u0a30\u0a3e\u0a07 \u0a2c\u0a32\u0a35\u0a70\u0a21\u0a3f \u0a24\u0a25\u0a3e \u0a38\u0a24\u0a48)", "\u0930\u093e\u092e\u0915\u0932\u0940 \u0915\u0940 \u0935\u093e\u0930 (\u0930\u093e\u0907 \u092c\u0932\u0935\u0902\u0921\u093f \u0924\u0925\u093e \u0938\u0924\u0948)", "\u0631\u0627\u0645\u06a9\u0644\u06cc\u0650 \u06a9\u06cc\u0650 \u0648\u0627\u0631 (\u0631\u0627\u0627 \u0628\u0644\u0648\u06ba\u0688 \u062a\u062a\u06be\u0627 \u0633\u062a\u064e\u06d2)", "Raamakalee Kee Vaar (rai Balava(n)dd Tathaa Satai)", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(102, "\u0a2e\u0a3e\u0a30\u0a42 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a69", "\u092e\u093e\u0930\u0942 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u0969", "\u0645\u0627\u0631\u064f\u0648 \u0648\u0627\u0631 \u0645\u0647\u0644\u0627 \u06f3", "Maaroo Vaar Mahalaa Teejaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(103, "\u0a2e\u0a3e\u0a30\u0a42 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6b \u0a21\u0a16\u0a23\u0a47", "\u092e\u093e\u0930\u0942 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096b \u0921\u0916\u0923\u0947", "\u0645\u0627\u0631\u064f\u0648 \u0648\u0627\u0631 \u0645\u0647\u0644\u0627 \u06f5 \u0688\u06a9\u06be\u0768\u06d2", "Maaroo Vaar Mahalaa Panjavaa Ddakhane", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(104, "\u0a2c\u0a38\u0a70\u0a24 \u0a15\u0a40 \u0a35\u0a3e\u0a30", "\u092c\u0938\u0902\u0924 \u0915\u0940 \u0935\u093e\u0930", "\u0628\u0633\u06ba\u062a \u06a9\u06cc\u0650 \u0648\u0627\u0631", "Basa(n)t Kee Vaar", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(105, "\u0a38\u0a3e\u0a30\u0a70\u0a17 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6a", "\u0938\u093e\u0930\u0902\u0917 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096a", "\u0633\u0627\u0631\u06ba\u06af \u06a9\u06cc\u0650 \u0648\u0627\u0631 \u0645\u0647\u0644\u0627 \u06f4", "Saara(n)g Kee Vaar Mahalaa Chauthhaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(106, "\u0a35\u0a3e\u0a30 \u0a2e\u0a32\u0a3e\u0a30 \u0a15\u0a40 \u0a2e\u0a39\u0a32\u0a3e \u0a67", "\u0935\u093e\u0930 \u092e\u0932\u093e\u0930 \u0915\u0940 \u092e\u0939\u0932\u093e \u0967", "\u0648\u0627\u0631 \u0645\u0644\u0627\u0631 \u06a9\u06cc\u0650 \u0645\u0647\u0644\u0627 \u06f1", "Vaar Malaar Kee Mahalaa Pehilaa", "ADD_LINK_HERE"));
        baniItems.add(new BaniEntry(107, "\u0a15\u0a3e\u0a28\u0a5c\u0a47 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6a", "\u0915\u093e\u0928\u095c\u0947 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096a", "\u06a9\u0627\u0646\u0691\u06d2 \u06a9\u06cc\u0650 \u0648\u0627\u0631 \u0645\u0647\u0644\u0627 \u06f4", "Kaanare Kee Vaar Mahalaa Chauthhaa", "ADD_LINK_HERE"));

        // A new adapter on each call makes the list view drop its recycled rows and bind every
        // visible row again, so each checkbox re-reads its flag from preferences.
        baniList.setAdapter(new BaniAdapter(this, baniItems));
    }

    /**
     * Requests an ad for the view built in setupAdView. The Google Mobile Ads SDK needs the size
     * and the unit id set before loadAd, and lets the size be set only once per AdView, so this
     * must run only once for a given view.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        // The size has to be in place before the request below is made.
        adView.setAdSize(adSize);
        // The request is built with default options and no extra targeting.
        adView.loadAd(adRequest);
    }

    /**
     * Only opens the preferences and creates no editor; onCreate and getView each create one
     * separately.
     */
    private void loadPrefs() {
        prefs = getSharedPreferences("mySharedPref", MODE_PRIVATE);
    }

    /**
     * Creates the banner in code, gives it a background and a unit id, adds it to the container
     * from the layout and starts the first load. It must run after setContentView, because
     * flAdContainer is looked up in the inflated layout.
     */
    private void setupAdView() {
        adContainer = findViewById(R.id.flAdContainer);
        // A new AdView each time this runs, so the container holds one banner for each call.
        adView = new AdView(this);
        // The background colour resource fills the banner area while no ad is shown.
        adView.setBackgroundResource(R.color.main_background);
        // The unit id comes from a string resource and has to be set before loadAd is called.
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        // Added to the container before loading, so the banner becomes visible as soon as the
        // request returns an ad.
        adContainer.addView(adView);

        // Sizing happens inside loadAd, after the view is attached to the container.
        loadAd();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    /**
     * Order matters here: setContentView comes before every findViewById, rootLayout and baniList
     * are found before populateBanis attaches the adapter, and prefsEditor exists before any row
     * can be tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds the root view, the list and the ad container that are
        // looked up below.
        setContentView(R.layout.baniselecter_activity);

        loadPrefs();
        // Found before the list is filled, since every snackbar shown on a row tap is anchored to
        // it.
        rootLayout = findViewById(R.id.relative_layout);

        // The list view that populateBanis fills.
        baniList = findViewById(R.id.baniListView);

        // The title text comes from a string resource.
        setTitle(getResources().getString(R.string.nav_addmorebanis));

        // The preferences are opened again here together with the shared editor, so a tap works
        // even before getView has replaced the editor.
        prefs = getSharedPreferences("mySharedPref", MODE_PRIVATE);
        prefsEditor =  prefs.edit();

        // Fills the list before the ad is built, so an ad setup failure happens only after the
        // adapter is already attached.
        populateBanis();
        // Runs once per creation of the activity, which keeps loadAd to a single call for each
        // AdView.
        setupAdView();
    }

    /**
     * Inflates the menu resource; returning the superclass result lets the menu be shown as usual.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_baniselector, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the app_settings item is handled here, and it opens AboutAppActivity. Every other item
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the selection as consumed, so no other handler processes it.
        if (item.getItemId() == R.id.app_settings) {
            startActivity(new Intent(this, AboutAppActivity.class));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Runs after onCreate on the first start and on every return to this screen, so the list is
     * rebuilt each time and the checkboxes show the stored flags as they stand at that moment.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The rows read their flags themselves when getView binds them during layout, so
        // rebuilding here is what refreshes their checked states.
        populateBanis();
        loadPrefs();
        if(progressDialog != null){
        progressDialog.dismiss();}



    }

}

/*
 * Shows the user's personal list of Banis, built from a fixed catalogue in loadBanis in which each
 * entry appears only when its boolean flag Key_<id> in the mySharedPref preferences is true.
 * onCreate and onResume both call markFirstLaunchDone first, which assigns prefs, and then
 * loadBanis, which clears the shared banis list, refills it in catalogue order, shows or hides the
 * empty-list message and hands a new BaniListAdapter to the ListView. Tapping a row stores that
 * Bani's names, link and id in preferences under the Key_Bani* keys, shows a progress dialog and
 * opens ScrollGurbaniActivity; onResume dismisses that dialog on return. The floating button opens
 * BaniSelecterActivity, the options menu opens AboutAppActivity, and an adaptive banner ad sized
 * to the screen width is created once in onCreate.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class MyBanisActivity extends AppCompatActivity {

    /**
     * Preferences handle that loadBanis reads the Key_<id> flags from. It is null until
     * markFirstLaunchDone runs, and it is reassigned on every call of that method and on every row
     * tap, always to the same mySharedPref file.
     */
    SharedPreferences prefs;
    /**
     * Editor used only by the row click handler to store the tapped Bani before
     * ScrollGurbaniActivity is started.
     */
    SharedPreferences.Editor prefsEditor;
    /**
     * Banner view created in setupBannerAd and loaded in loadAd. It is null before setupBannerAd
     * runs, so loadAd and getAdSize's caller must not run earlier.
     */
    AdView bannerAd;
    /**
     * Layout container that receives the banner created in code; it is looked up once in
     * setupBannerAd.
     */
    FrameLayout adContainer;
    FloatingActionButton addButton;
    /**
     * List whose adapter loadBanis replaces on every reload; the click listener set in onCreate
     * stays attached across those reloads.
     */
    ListView baniListView;
    DrawerLayout drawerLayout;
    /**
     * Holds only the dialog from the most recent row tap. It stays null until the first tap, which
     * is why onResume checks for null before dismissing it.
     */
    ProgressDialog progressDialog;
    /**
     * Empty-state message, looked up again on each loadBanis call and shown only when no flag is
     * true.
     */
    TextView noBanisText;

    /**
     * Immutable record for one catalogue entry: a numeric id equal to the number in its Key_<id>
     * flag, the name in three scripts, and the link stored for the reader screen. Being a
     * non-static inner class, each instance also keeps a reference to the enclosing activity.
     */
    public class Bani {

        private String gurmukhiName;
        private String devanagariName;
        private String englishName;
        private String link;
        /**
         * Stored under Key_BaniID when the row is tapped; it is not used for list positions or
         * adapter ids.
         */
        private int id;

        /**
         * Stores the arguments as given, with no checks; the parameter order is id, Gurmukhi,
         * Devanagari, English, link, and each catalogue entry in loadBanis follows that order.
         */
        public Bani(int id, String gurmukhiName, String devanagariName, String englishName, String link) {
            this.id = id;
            this.gurmukhiName = gurmukhiName;
            this.devanagariName = devanagariName;
            this.englishName = englishName;
            this.link = link;
        }

        public int getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public String getEnglishName() {
            return englishName;
        }

        public String getGurmukhiName() {
            return gurmukhiName;
        }

        public String getDevanagariName() {
            return devanagariName;
        }
    }

    /**
     * Renders a mixed list in which Bani objects become clickable name rows and any other object
     * becomes a non-clickable section header. It keeps the list reference it was given, so its
     * rows follow the contents of that list, which loadBanis clears and refills.
     */
    public class BaniListAdapter extends BaseAdapter {

        /**
         * Taken from the context's layout inflater service once, in the constructor, and reused
         * for every row inflation.
         */
        private LayoutInflater inflater;
        /**
         * The Object element type lets headers and Bani rows share one list; getItemViewType tells
         * them apart with instanceof.
         */
        private ArrayList<Object> banis;

        public BaniListAdapter(Context context, ArrayList<Object> banis) {
            this.banis = banis;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public boolean isEnabled(int position) {
            // Only view type 0, a Bani row, is enabled, so the ListView sends clicks only for Bani
            // rows and the click handler's cast to Bani never meets a header.
            return getItemViewType(position) == 0;
        }

        @Override
        public int getCount() {
            // The row count is the list size, so an empty list gives zero rows and getView is
            // never called.
            return banis.size();
        }

        @Override
        public Object getItem(int position) {
            // Indexes the shared list directly; positions are valid only for the list as it was
            // when the ListView last asked for the count.
            return banis.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so a given Bani's id shifts when entries before it are
            // switched on or off between reloads.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // For example, a Bani gives 0 and a String used as a section title would give 1; that
            // value picks both the layout in getView and the enabled state.
            return getItem(position) instanceof Bani ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            // Declaring two types gives the ListView a separate recycling pool per type, so any
            // convertView handed to getView already has the layout of the type being drawn.
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // The type is worked out before inflation so the same value chooses both the layout to
            // inflate and whether the row text gets bound.
            int viewType = getItemViewType(position);

            // Inflation happens only when there is nothing to recycle; a recycled view keeps its
            // earlier layout, which matches because of the per-type pools.
            if (convertView == null) {
                switch (viewType) {

                    case 0:
                        // Passing false for attachToRoot lets the parent supply layout parameters
                        // while leaving it to the ListView to add the row itself.
                        convertView = inflater.inflate(R.layout.mybanis_bani_name, parent, false);
                        break;
                    case 1:
                        // The header layout is inflated here, but no text is set on it anywhere in
                        // this method.
                        convertView = inflater.inflate(R.layout.baniselecter_section_header, parent, false);
                        break;
                }
            }

            // Only Bani rows are bound. All three text views are set on every call, so text left
            // over from a recycled row is always overwritten.
            if (viewType == 0) {
                Bani bani = (Bani) getItem(position);
                String gurmukhiName = bani.getGurmukhiName();
                String devanagariName = bani.getDevanagariName();
                String englishName = bani.getEnglishName();

                // The view ids are looked up on each bind rather than cached in a holder, so every
                // visible row repeats these three searches.
                TextView nameMain = convertView.findViewById(R.id.nameMain);
                TextView nameTagLineOne = convertView.findViewById(R.id.nameTaglineOne);
                TextView nameTagLineTwo = convertView.findViewById(R.id.nameTaglineTwo);

                // The Gurmukhi name is the main line, with Devanagari and English as the two tag
                // lines below it in the row layout.
                nameMain.setText(gurmukhiName);
                nameTagLineOne.setText(devanagariName);
                nameTagLineTwo.setText(englishName);
            }

            return convertView;
        }
    }

    /**
     * The single list shared by every adapter that loadBanis creates. It is final, so the
     * reference never changes; only its contents are replaced on each reload.
     */
    final ArrayList<Object> banis = new ArrayList<>();

    /**
     * Rebuilds the list from the catalogue. Each entry is added only when its flag in prefs is
     * true, and a missing key counts as false. Rows appear in the order of the checks below, not
     * sorted by id. It requires prefs and baniListView to be assigned already.
     */
    private void loadBanis() {

        // Clearing first stops the repeated calls from onCreate and onResume from stacking
        // duplicate entries in the list.
        banis.clear();

        // Each check reads one flag, and the id passed to the constructor is the same number as
        // the key suffix, so Key_1 yields id 1.
        if (prefs.getBoolean("Key_1", false)) {
            // The link string is stored unchanged in the Bani and is written to Key_BaniLink only
            // when this row is tapped.
            banis.add(new Bani(1, "\u0a17\u0a41\u0a30 \u0a2e\u0a70\u0a24\u0a4d\u0a30", "\u0917\u0941\u0930 \u092e\u0902\u0924\u094d\u0930", "Gur Mantr",
                    "https://docs.google.com/document/d/e/2PACX-1vT2TCuRsu_iVPgX0kEPlEPs2GlvNoTydvO1JNx0DNXoXkrgTUX2nabXi18sS5UYuoR0LbJJfglaPvig/pub"));
        }

        // The checks are independent of one another; turning one flag on or off never affects
        // whether any other entry is added.
        if (prefs.getBoolean("Key_2", false)) {
            banis.add(new Bani(2, "\u0a1c\u0a2a\u0a41\u0a1c\u0a40 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u091c\u092a\u0941\u091c\u0940 \u0938\u093e\u0939\u093f\u092c", "Japji Sahib",
                    "https://docs.google.com/document/d/e/2PACX-1vQjlvGOtfxcqKnCTYOKAfuoZ45ZwLbCaCKvQrqF97ABEPeiEDOt-Vpx4IRiAcRDA-iK5_qQ6e_DcrjA/pub"));
        }

        if (prefs.getBoolean("Key_3", false)) {
            banis.add(new Bani(3, "\u0a36\u0a2c\u0a26 \u0a39\u0a5b\u0a3e\u0a30\u0a47", "\u0936\u092c\u0926 \u0939\u091c\u093c\u093e\u0930\u0947", "Shabadh Hazare",
                    "https://docs.google.com/document/d/e/2PACX-1vRJ9hiXtjx4IvdIU0U9ODPYgdD8_SxyNFzr8Sx48813i6eC_odxg9nJYfp728KzH_yeafE0lqPTe8Mc/pub"));
        }

        // With only Key_1 and Key_4 true, the list holds two rows, Gur Mantr at position 0 and
        // Jaap Sahib at position 1, and the empty message is hidden.
        if (prefs.getBoolean("Key_4", false)) {
            banis.add(new Bani(4, "\u0a1c\u0a3e\u0a2a\u0a41 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u091c\u093e\u092a\u0941 \u0938\u093e\u0939\u093f\u092c", "Jaap Sahib",
                    "https://docs.google.com/document/d/e/2PACX-1vRmdREM8alDmtl81M0HkjcwkO6OGYd8qWIhwPCpG33OR4xsjReVTAs5_sTbaXDl-zkDmv5SUKBnn_QV/pub"));
        }

        if (prefs.getBoolean("Key_5", false)) {
            banis.add(new Bani(5, "\u0a36\u0a2c\u0a26 \u0a39\u0a5b\u0a3e\u0a30\u0a47 \u0a2a\u0a3e\u0a24\u0a3f\u0a36\u0a3e\u0a39\u0a40 \u0a67\u0a66", "\u0936\u092c\u0926 \u0939\u091c\u093c\u093e\u0930\u0947 \u092a\u093e\u0924\u093f\u0936\u093e\u0939\u0940 \u0967\u0966", "Shabadh Hazare Patishahi 10",
                    "https://docs.google.com/document/d/e/2PACX-1vSx_bSF-0Yr0a5T3nmPzj67IyKmF9kxOaTeTtFr0MEdRyqpLGwRkhv0eL_lBZmVNaBjzPXuW5W8asUu/pub"));
        }

        if (prefs.getBoolean("Key_6", false)) {
            banis.add(new Bani(6, "\u0a24\u0a4d\u0a35 \u0a2a\u0a4d\u0a30\u0a38\u0a3e\u0a26\u0a3f \u0a38\u0a35\u0a71\u0a2f\u0a47 (\u0a38\u0a4d\u0a30\u0a3e\u0a35\u0a17 \u0a38\u0a41\u0a71\u0a27)", "\u0924\u094d\u0935 \u092a\u094d\u0930\u0938\u093e\u0926\u093f \u0938\u0935\u092f\u094d\u092f\u0947 (\u0938\u094d\u0930\u093e\u0935\u0917 \u0938\u0941\u0926\u094d\u0927)", "Tavai Prasadh Savaye (Sravag Sudh)",
                    "https://docs.google.com/document/d/e/2PACX-1vSYGY1kfhLuvhHmHWP8EEMo1OpPFG_s7mguCa_TBev-NV_Rfdy0msS8ydYOEqlRaMOhHfCet9PWClH0/pub"));
        }

        if (prefs.getBoolean("Key_7", false)) {
            banis.add(new Bani(7, "\u0a24\u0a4d\u0a35 \u0a2a\u0a4d\u0a30\u0a38\u0a3e\u0a26\u0a3f \u0a38\u0a35\u0a71\u0a2f\u0a47 (\u0a26\u0a40\u0a28\u0a28 \u0a15\u0a40)", "\u0924\u094d\u0935 \u092a\u094d\u0930\u0938\u093e\u0926\u093f \u0938\u0935\u092f\u094d\u092f\u0947 (\u0926\u0940\u0928\u0928 \u0915\u0940)", "Tavai Prasadh Savaye (Dhinan Ki)",
                    "https://docs.google.com/document/d/e/2PACX-1vQmFPcb0y5kQ7SRwn7gBoCcP2Qil099DTelzSCju7J2zW5wvROWt7KUsRf9N7VQSYqhZlIUpsqyBxxE/pub"));
        }

        if (prefs.getBoolean("Key_8", false)) {
            banis.add(new Bani(8, "\u0a05\u0a15\u0a3e\u0a32 \u0a09\u0a38\u0a24\u0a24 \u0a1a\u0a4c\u0a2a\u0a08", "\u0905\u0915\u093e\u0932 \u0909\u0938\u0924\u0924 \u091a\u094c\u092a\u0908", "Akal Usatat Chauapi",
                    "https://docs.google.com/document/d/e/2PACX-1vTiEdKM-bh9WqpeANrOnXqyLCIQbih3Di-L9sBGFHLuxvvirnuoqa2v8HaijpSvIaddV9vZ2t7GjaPQ/pub"));
        }

        // This check and the next one keep the two versions of Benati Chauapi Sahib next to each
        // other in the list.
        if (prefs.getBoolean("Key_9", false)) {
            banis.add(new Bani(9, "\u0a2c\u0a47\u0a28\u0a24\u0a40 \u0a1a\u0a4c\u0a2a\u0a08 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u092c\u0947\u0928\u0924\u0940 \u091a\u094c\u092a\u0908 \u0938\u093e\u0939\u093f\u092c", "Benati Chauapi Sahib",
                    "https://docs.google.com/document/d/e/2PACX-1vRRtjJkN3oVa8xfriUi4DxBVP-B1OhLqrgpTscc_5a7hrk-gnRR-Gza1LydhWWmpn3l4LE9wuM3sFC6/pub"));
        }

        // Id 54 is checked here, after id 9 instead of after 53. If Key_2, Key_54 and Key_10 are
        // the only true flags, the list shows Japji Sahib at position 0, Benati Chauapi Sahib
        // (Lengthy Version) at 1 and Anandh Sahib at 2.
        if (prefs.getBoolean("Key_54", false)) {
            banis.add(new Bani(54, "\u0a2c\u0a47\u0a28\u0a24\u0a40 \u0a1a\u0a4c\u0a2a\u0a08 \u0a38\u0a3e\u0a39\u0a3f\u0a2c (\u0a38\u0a70\u0a2a\u0a42\u0a30\u0a23)", "\u092c\u0947\u0928\u0924\u0940 \u091a\u094c\u092a\u0908 \u0938\u093e\u0939\u093f\u092c (\u0938\u0902\u092a\u0942\u0930\u094d\u0923)", "Benati Chauapi Sahib (Lengthy Version)",
                    "https://docs.google.com/document/d/e/2PACX-1vT95Hs3ho9gTq_s_nIG0nVYFYvHbB7bLvjdZpPTcfrdlKpBB8EQ2CZL6S5b89PxsXT_fGbgknSkWDOS/pub"));
        }

        // Numbering picks up again at 10 here; the id order and the list order differ only where
        // an entry is moved forward, as with 54 above.
        if (prefs.getBoolean("Key_10", false)) {
            banis.add(new Bani(10, "\u0a05\u0a28\u0a70\u0a26\u0a41 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0905\u0928\u0902\u0926\u0941 \u0938\u093e\u0939\u093f\u092c", "Anandh Sahib",
                    "https://docs.google.com/document/d/e/2PACX-1vRastdtTp1-P5WbPN-SZboa2R3Z4IU3Go7QXDZY-kKVvXi0gQ7wGa3yzE3myQSzIMrawN4tn-nrxuZ5/pub"));
        }

        if (prefs.getBoolean("Key_11", false)) {
            banis.add(new Bani(11, "\u0a32\u0a3e\u0a35\u0a3e\u0a02", "\u0932\u093e\u0935\u093e\u0901", "Lavan",
                    "https://docs.google.com/document/d/e/2PACX-1vSbaAExnM71iA967p8euq8G-optTLJIa_ztK3MV7Y-MJcS1ud86rNskZ0ulIlnLnjnyAMuu1B-ZS2xX/pub"));
        }

        if (prefs.getBoolean("Key_12", false)) {
            banis.add(new Bani(12, "\u0a05\u0a25 \u0a1a\u0a70\u0a21\u0a40\u0a1a\u0a30\u0a3f\u0a24\u0a4d\u0a30", "\u0905\u0925 \u091a\u0902\u0921\u0940\u091a\u0930\u093f\u0924\u094d\u0930", "Ath Chandicharitr",
                    "https://docs.google.com/document/d/e/2PACX-1vTFVNSVTXx_b0UEu_KfQ3veTdjFMTxgc73YQ3FcSDVazq94qk16fyWUxwjj_6sLogWeQ951uMI2ZSnZ/pub"));
        }

        if (prefs.getBoolean("Key_13", false)) {
            banis.add(new Bani(13, "\u0a1a\u0a70\u0a21\u0a40 \u0a26\u0a40 \u0a35\u0a3e\u0a30", "\u091a\u0902\u0921\u0940 \u0926\u0940 \u0935\u093e\u0930", "Chandi Di Vaar",
                    "https://docs.google.com/document/d/e/2PACX-1vT2lVfH1PGqQNV2TgCLKFkMbr6bSfMm8INueWysZ50OIg6FPkmiB4wACT0HDtB3KYTqLR6c1-zM65m6/pub"));
        }

        if (prefs.getBoolean("Key_14", false)) {
            banis.add(new Bani(14, "\u0a15\u0a41\u0a1a\u0a1c\u0a40", "\u0915\u0941\u091a\u091c\u0940", "Kuchaji",
                    "https://docs.google.com/document/d/e/2PACX-1vRBS3Lcu-e9iSgQBUxyTCc6o8JsMOCs9j5c437QgZGsIS772RXFZIK6TsWqCZlMwxLHAMlr3SyT-iFG/pub"));
        }

        // Each entry's English name becomes the second tag line of its row; for example, this
        // entry shows Suchaji under its two other names.
        if (prefs.getBoolean("Key_15", false)) {
            banis.add(new Bani(15, "\u0a38\u0a41\u0a1a\u0a1c\u0a40", "\u0938\u0941\u091a\u091c\u0940", "Suchaji",
                    "https://docs.google.com/document/d/e/2PACX-1vT28KsO61Z_MPhijL4Zu8WiGeDmHbATyt23DMzMIgJPq_LnyHUqvvvmHMoa4BzXU7SC_LPbaHSs7uj9/pub"));
        }

        if (prefs.getBoolean("Key_16", false)) {
            banis.add(new Bani(16, "\u0a17\u0a41\u0a23\u0a35\u0a70\u0a24\u0a40", "\u0917\u0941\u0923\u0935\u0902\u0924\u0940", "Gunavanti",
                    "https://docs.google.com/document/d/e/2PACX-1vQ8SeOnMacoIQKoR7kFRfQ6n_QLB_wtGJZP6SikXL1JYQXe2G_JFH0tLlmLFdUvinrgXllIkwDZ6PjL/pub"));
        }

        if (prefs.getBoolean("Key_17", false)) {
            banis.add(new Bani(17, "\u0a2b\u0a41\u0a28\u0a39\u0a47 \u0a2e\u0a39\u0a32\u0a3e \u0a6b", "\u092b\u0941\u0928\u0939\u0947 \u092e\u0939\u0932\u093e \u096b", "Funahe Mahala 5",
                    "https://docs.google.com/document/d/e/2PACX-1vSfNGNeTkxdBNd_AEk2I0sVBGplJECI6cesOSk3MJEeQz83ZxraNb-b30VZoypooDr0R9H4xX_7c4Ga/pub"));
        }

        if (prefs.getBoolean("Key_18", false)) {
            banis.add(new Bani(18, "\u0a1a\u0a09\u0a2c\u0a4b\u0a32\u0a47", "\u091a\u0909\u092c\u094b\u0932\u0947", "Chaubole",
                    "https://docs.google.com/document/d/e/2PACX-1vTk_vtJ8e_1Ce2UFxQOuKuqs5ESruAh5kEVdlDkKrqekNbLDZjTUgPEoLNg26A6kYpo4t2_IeYfH9iJ/pub"));
        }

        if (prefs.getBoolean("Key_19", false)) {
            banis.add(new Bani(19, "\u0a36\u0a38\u0a24\u0a4d\u0a30 \u0a28\u0a3e\u0a2e \u0a2e\u0a3e\u0a32\u0a3e", "\u0936\u0938\u0924\u094d\u0930 \u0928\u093e\u092e \u092e\u093e\u0932\u093e", "Shasatar Naam Mala",
                    "https://docs.google.com/document/d/e/2PACX-1vQF5maInQegjuil2Kt5Q8rNYdhUsDqnxaDNrFWQdgk2dajMSaBOVEQI_KV4gCMPFeej6gF2xtaOw-4J/pub"));
        }

        if (prefs.getBoolean("Key_20", false)) {
            banis.add(new Bani(20, "\u0a15\u0a40\u0a30\u0a24\u0a28 \u0a38\u0a4b\u0a39\u0a3f\u0a32\u0a3e \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0915\u0940\u0930\u094d\u0924\u0928 \u0938\u094b\u0939\u093f\u0932\u093e \u0938\u093e\u0939\u093f\u092c", "Kirtan Sohila Sahib",
                    "https://docs.google.com/document/d/e/2PACX-1vRkfMDLn_blBmTyrGiWzDVex5mi8ij-l7YwwQ7M2CKOe7k2l9qssrUDQWqtDvfZSuPPrYhuFyxUZ7g5/pub"));
        }

        // Id 23 follows id 20 directly, so the short and lengthy Kirtan Sohila Sahib entries sit
        // next to each other.
        if (prefs.getBoolean("Key_23", false)) {
            banis.add(new Bani(23, "\u0a15\u0a40\u0a30\u0a24\u0a28 \u0a38\u0a4b\u0a39\u0a3f\u0a32\u0a3e \u0a38\u0a3e\u0a39\u0a3f\u0a2c (\u0a38\u0a70\u0a2a\u0a42\u0a30\u0a23)", "\u0915\u0940\u0930\u094d\u0924\u0928 \u0938\u094b\u0939\u093f\u0932\u093e \u0938\u093e\u0939\u093f\u092c (\u0938\u0902\u092a\u0942\u0930\u094d\u0923)", "Kirtan Sohila Sahib (Lengthy Version)",
                    "https://docs.google.com/document/d/e/2PACX-1vTH4gCxV9WLcRA5lPhqIO7K7_Zt9MsflX3Ao4wbm34b3ZN61sr6vHi_1FJ1NPKbSI8hGFVzhaS2F0he/pub"));
        }

        // Id 37 is checked before 21 and 22, which places Rehraas Sahib just above its lengthy
        // version.
        if (prefs.getBoolean("Key_37", false)) {
            banis.add(new Bani(37, "\u0a30\u0a39\u0a30\u0a3e\u0a38\u0a3f \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0930\u0939\u0930\u093e\u0938\u093f \u0938\u093e\u0939\u093f\u092c", "Rehraas Sahib",
                    "https://docs.google.com/document/d/e/2PACX-1vTeHB7vF83JeFLcASFgDbx_qc_eOzcNRC-v3h0d13geCG8j97VYwAo0adaHzGoXr21QPxzSL3Sve8cX/pub"));
        }

        if (prefs.getBoolean("Key_21", false)) {
            banis.add(new Bani(21, "\u0a30\u0a39\u0a30\u0a3e\u0a38\u0a3f \u0a38\u0a3e\u0a39\u0a3f\u0a2c (\u0a38\u0a70\u0a2a\u0a42\u0a30\u0a23)", "\u0930\u0939\u0930\u093e\u0938\u093f \u0938\u093e\u0939\u093f\u092c (\u0938\u0902\u092a\u0942\u0930\u094d\u0923)", "Rehraas Sahib (Lengthy Version)",
                    "https://docs.google.com/document/d/e/2PACX-1vTaKkbNW0sJ_XB9VwdIU1DR8o3WUVggEXwhYoTOHBaIODZfjA9GrLpdkYgTUHc5fM89pRKaajPquj7e/pub"));
        }

        // The sequence returns to 22 here after the regrouped entries above, and continues with 24
        // since 23 has already been placed.
        if (prefs.getBoolean("Key_22", false)) {
            banis.add(new Bani(22, "\u0a06\u0a30\u0a24\u0a40", "\u0906\u0930\u0924\u0940", "Aarti",
                    "https://docs.google.com/document/d/e/2PACX-1vRV1e7fCe6WkP0dyBzIaLOJh8376hdfiKuKXic9lCy73hH-PlrwahJ2_7uh1qyxXWLQbCFXH_56XPMU/pub"));
        }

        // If a value under one of these keys were stored with a type other than boolean,
        // getBoolean would throw ClassCastException and stop the whole reload.
        if (prefs.getBoolean("Key_24", false)) {
            banis.add(new Bani(24, "\u0a05\u0a30\u0a26\u0a3e\u0a38", "\u0905\u0930\u0926\u093e\u0938", "Aardaas",
                    "https://docs.google.com/document/d/e/2PACX-1vR8WK6XIXETpgAASy_Y7UaIW93fw-QUTOFJ6acJ-yW85OeNVWAeZOVLD2iHrWbnpQEeHr4kfoitRM4M/pub"));
        }

        if (prefs.getBoolean("Key_25", false)) {
            banis.add(new Bani(25, "\u0a38\u0a4d\u0a30\u0a40 \u0a2d\u0a17\u0a09\u0a24\u0a40 \u0a05\u0a38\u0a24\u0a4b\u0a24\u0a4d\u0a30 (\u0a2a\u0a70\u0a25 \u0a2a\u0a4d\u0a30\u0a15\u0a3e\u0a36)", "\u0938\u094d\u0930\u0940 \u092d\u0917\u0909\u0924\u0940 \u0905\u0938\u0924\u094b\u0924\u094d\u0930 (\u092a\u0902\u0925 \u092a\u094d\u0930\u0915\u093e\u0936)", "Sri Bhagauti Aastotar (Panth Prakash)",
                    "https://docs.google.com/document/d/e/2PACX-1vQlTP76zTKIKLJUZWvBDx_2-jFqUzMepx5TTdQIT1rwgOK3eZ5nkgj8ObsbNYQfu_C5OBMBc9zsxYD7/pub"));
        }

        // Key_25 and Key_26 are separate flags, so setting both adds two rows with the same base
        // name and different bracketed parts.
        if (prefs.getBoolean("Key_26", false)) {
            banis.add(new Bani(26, "\u0a38\u0a4d\u0a30\u0a40 \u0a2d\u0a17\u0a09\u0a24\u0a40 \u0a05\u0a38\u0a24\u0a4b\u0a24\u0a4d\u0a30 (\u0a38\u0a4d\u0a30\u0a40 \u0a39\u0a5b\u0a42\u0a30 \u0a38\u0a3e\u0a39\u0a3f\u0a2c)", "\u0938\u094d\u0930\u0940 \u092d\u0917\u0909\u0924\u0940 \u0905\u0938\u0924\u094b\u0924\u094d\u0930 (\u0938\u094d\u0930\u0940 \u0939\u091c\u093c\u0942\u0930 \u0938\u093e\u0939\u093f\u092c)", "Sri Bhagauti Aastotar (Sri Hazoor Sahib)",
                    "https://docs.google.com/document/d/e/2PACX-1vRoz7_aPNCdV0ASilTJpd1aFlZoT_ZGd0BWqaCLjkp-8bzSIdvzl_PNMvzAfvhu2kkPqtp1dCCbEs6-/pub"));
        }

        if (prefs.getBoolean("Key_27", false)) {
            banis.add(new Bani(27, "\u0a2c\u0a3e\u0a30\u0a39 \u0a2e\u0a3e\u0a39\u0a3e \u0a2e\u0a3e\u0a02\u0a1d", "\u092c\u093e\u0930\u0939 \u092e\u093e\u0939\u093e \u092e\u093e\u0901\u091d", "Baareh Maha Manjh",
                    "https://docs.google.com/document/d/e/2PACX-1vQi61sNy2djJbRccNuOOUBJ9ZQjwzlhN1fs_LkSBsJNvz_x2LN4vnHFOfxOV33EG5Z6JMMf1Lj5qI7u/pub"));
        }

        if (prefs.getBoolean("Key_28", false)) {
            banis.add(new Bani(28, "\u0a2c\u0a3e\u0a30\u0a39 \u0a2e\u0a3e\u0a39\u0a3e \u0a38\u0a35\u0a48\u0a2f\u0a3e", "\u092c\u093e\u0930\u0939 \u092e\u093e\u0939\u093e \u0938\u0935\u0948\u092f\u093e", "Baareh Maha Savaiya",
                    "https://docs.google.com/document/d/e/2PACX-1vReOKnPD9SYSHChH3gDXsVh6wqEQdZXOIUIigwEdvFVWN-kxlq76-KFuVYKSPEBUD7NoQWM57uh5WBV/pub"));
        }

        if (prefs.getBoolean("Key_29", false)) {
            banis.add(new Bani(29, "\u0a05\u0a15\u0a3e\u0a32 \u0a09\u0a38\u0a24\u0a24", "\u0905\u0915\u093e\u0932 \u0909\u0938\u0924\u0924", "Akal Usatat",
                    "https://docs.google.com/document/d/e/2PACX-1vQ3fvNdpNwgJkqn8AysFb8FpWdJny5EDa8gWwyMOyysVHHsEi4g8Q3yS1yJXAxnN1cZNiBbwas6364e/pub"));
        }

        if (prefs.getBoolean("Key_30", false)) {
            banis.add(new Bani(30, "\u0a38\u0a32\u0a4b\u0a15 \u0a2e\u0a39\u0a32\u0a3e \u0a6f", "\u0938\u0932\u094b\u0915 \u092e\u0939\u0932\u093e \u096f", "Salok Mahala 9",
                    "https://docs.google.com/document/d/e/2PACX-1vRhdbPtR5M-YlRRKhpJ2LaP5UNW_JuShy87kei8Zg2GUwQECVvnEa-lvCSXZz45A3_gmRRz3EwEUxGd/pub"));
        }

        if (prefs.getBoolean("Key_31", false)) {
            banis.add(new Bani(31, "\u0a38\u0a41\u0a16\u0a2e\u0a28\u0a40 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0938\u0941\u0916\u092e\u0928\u0940 \u0938\u093e\u0939\u093f\u092c", "Sukhmani Sahib",
                    "https://docs.google.com/document/d/e/2PACX-1vRz2uKjsKbG_fxD6PvQbcOiXJDigJOETDsyKw6mr6C7UMUupqujtZlImbej_KiU8tshSeYjfuXtaJue/pub"));
        }

        // The English names are plain literals shown as given, so any spelling change must be made
        // in this constructor call.
        if (prefs.getBoolean("Key_32", false)) {
            banis.add(new Bani(32, "\u0a38\u0a41\u0a16\u0a2e\u0a28\u0a3e \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0938\u0941\u0916\u092e\u0928\u093e \u0938\u093e\u0939\u093f\u092c", "Sukhmana Sahib",
                    "https://docs.google.com/document/d/e/2PACX-1vSixuwKgLZJ5o17qiHJrMfMdc5uvJ7OjbPrM-HoDTSKJhhv9Ox2Kb70IF8gBTcPRKg0zxs5Qo6UFlZs/pub"));
        }

        if (prefs.getBoolean("Key_33", false)) {
            banis.add(new Bani(33, "\u0a2c\u0a3e\u0a35\u0a28 \u0a05\u0a16\u0a30\u0a40", "\u092c\u093e\u0935\u0928 \u0905\u0916\u0930\u0940", "Baavan Akhari",
                    "https://docs.google.com/document/d/e/2PACX-1vSYpK5vJgHTJ3RiWtgtQ3W97wKCbMn5QtMH8zWLZ36FyPD-SYKzIFQZQLyh1cyd2SezpUHJQ4VoS9iw/pub"));
        }

        if (prefs.getBoolean("Key_34", false)) {
            banis.add(new Bani(34, "\u0a38\u0a3f\u0a27 \u0a17\u0a4b\u0a38\u0a1f\u0a3f", "\u0938\u093f\u0927 \u0917\u094b\u0938\u091f\u093f", "Sidh Ghosaht",
                    "https://docs.google.com/document/d/e/2PACX-1vQfRKt8yGS04ZDRWs0kbotO_D_ORJD2FaJBpDponUdrffZS3mLYHsV_QoZ74wBB8AgthaW2_2m4pmcV/pub"));
        }

        if (prefs.getBoolean("Key_35", false)) {
            banis.add(new Bani(35, "\u0a26\u0a16\u0a23\u0a40 \u0a13\u0a05\u0a70\u0a15\u0a3e\u0a30\u0a41", "\u0926\u0916\u0923\u0940 \u0913\u0905\u0902\u0915\u093e\u0930\u0941", "Dhakhani Oankaru",
                    "https://docs.google.com/document/d/e/2PACX-1vThXaWDY3JQRMdPYgleNgNYQaME8RBVGEo5U-_oMPovq6WprB7xPPO8QaQLAgHQPw9kqQi8XDV6Muh0/pub"));
        }

        if (prefs.getBoolean("Key_36", false)) {
            banis.add(new Bani(36, "\u0a26\u0a41\u0a16 \u0a2d\u0a70\u0a1c\u0a28\u0a40 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0926\u0941\u0916 \u092d\u0902\u091c\u0928\u0940 \u0938\u093e\u0939\u093f\u092c", "Dhukh Bhanjani Sahib",
                    "https://docs.google.com/document/d/e/2PACX-1vQsGICwOa2G-iV4IPZXYsaLysNjk4v5ONWT65FM9ghsIvz_d9ZuVrCYELcnJbtxMt_xTrRMOUjRDStx/pub"));
        }

        // Ids 37 and 54 are skipped in this stretch because they were checked earlier; each key is
        // read exactly once per reload.
        if (prefs.getBoolean("Key_38", false)) {
            banis.add(new Bani(38, "\u0a30\u0a3e\u0a17 \u0a2e\u0a3e\u0a32\u0a3e", "\u0930\u093e\u0917 \u092e\u093e\u0932\u093e", "Raag Mala",
                    "https://docs.google.com/document/d/e/2PACX-1vQVO4R01T_1kmFtUtu5xFGQtzIgGVLmNiqPohRfC5Z4VI2vaZdiqREvc_7PH9gRXAJkG_jPccAaEasY/pub"));
        }

        if (prefs.getBoolean("Key_39", false)) {
            banis.add(new Bani(39, "\u0a2c\u0a3e\u0a35\u0a28 \u0a05\u0a16\u0a30\u0a40 \u0a15\u0a2c\u0a40\u0a30 \u0a1c\u0a40\u0a09 \u0a15\u0a40", "\u092c\u093e\u0935\u0928 \u0905\u0916\u0930\u0940 \u0915\u092c\u0940\u0930 \u091c\u0940\u0909 \u0915\u0940", "Baavan Akhari Kabir Jio Ki",
                    "https://docs.google.com/document/d/e/2PACX-1vSusU981l96AIvV1NiyK1yv2Oj1AL6__0SmyB8qHbnzCeWm9gRsrI2TQtqelf5OUaqGVHFsK0o-zPCq/pub"));
        }

        if (prefs.getBoolean("Key_40", false)) {
            banis.add(new Bani(40, "\u0a18\u0a4b\u0a5c\u0a40\u0a06", "\u0918\u094b\u095c\u0940\u0906", "Ghoria",
                    "https://docs.google.com/document/d/e/2PACX-1vSt7_2Ch5SJFedEgH194QHR775NUJim0mbQAB1y2f1lbwW0gm9-XKA1VnLXU-Yr3MSpR6RHhZ5piSPU/pub"));
        }

        if (prefs.getBoolean("Key_41", false)) {
            banis.add(new Bani(41, "\u0a15\u0a30\u0a39\u0a32\u0a47", "\u0915\u0930\u0939\u0932\u0947", "Karhale",
                    "https://docs.google.com/document/d/e/2PACX-1vQL4yvgqqvWSfN4OzVUx5sGP1f_K9D80lAMi1HexcSnjX67vfX_nc0glpaTxeyXYBakNIogjHScx5kn/pub"));
        }

        if (prefs.getBoolean("Key_42", false)) {
            banis.add(new Bani(42, "\u0a2c\u0a3f\u0a30\u0a39\u0a5c\u0a47", "\u092c\u093f\u0930\u0939\u095c\u0947", "Birhade",
                    "https://docs.google.com/document/d/e/2PACX-1vQ5MxOXO86VaVFyCPnES5UJPEIW4cuL_ajSyGKS5WJPy79lKyNnnvhd37nIT0K4DLpAO2tN4r79ldhO/pub"));
        }

        if (prefs.getBoolean("Key_43", false)) {
            banis.add(new Bani(43, "\u0a2a\u0a1f\u0a40 \u0a32\u0a3f\u0a16\u0a40", "\u092a\u091f\u0940 \u0932\u093f\u0916\u0940", "Paati Likhi",
                    "https://docs.google.com/document/d/e/2PACX-1vQJJiGykYr_UImOddVQhSy4_PzxKJtZdIbDcL17jNzHQ0qGjq4Juwed6XISZw9eVLIejKA3ZdixTwJQ/pub"));
        }

        if (prefs.getBoolean("Key_44", false)) {
            banis.add(new Bani(44, "\u0a2a\u0a1f\u0a40 \u0a2e\u0a39\u0a32\u0a3e \u0a69", "\u092a\u091f\u0940 \u092e\u0939\u0932\u093e \u0969", "Paati Mahala 3",
                    "https://docs.google.com/document/d/e/2PACX-1vTzuu9tj29FT_KTSiWgVjJwJWchjfzYS2if1PaR-ckvL5OUQUz_Jgx-Xb5p43-Gdo4a53swDgZx8xJL/pub"));
        }

        if (prefs.getBoolean("Key_45", false)) {
            banis.add(new Bani(45, "\u0a2e\u0a39\u0a32\u0a3e \u0a6b \u0a30\u0a41\u0a24\u0a40", "\u092e\u0939\u0932\u093e \u096b \u0930\u0941\u0924\u0940", "Mahala 5 Ruti",
                    "https://docs.google.com/document/d/e/2PACX-1vRChrnb9oHFugHz9LX48-2aOk9uDuM8SwTA3PDh3LMHbwqXm5Ngf4oTVjd7ntLycsFPqlyleR35xLDb/pub"));
        }

        if (prefs.getBoolean("Key_46", false)) {
            banis.add(new Bani(46, "\u0a30\u0a3e\u0a2e\u0a15\u0a32\u0a40 \u0a38\u0a26\u0a41", "\u0930\u093e\u092e\u0915\u0932\u0940 \u0938\u0926\u0941", "Ramkali Sadhuu",
                    "https://docs.google.com/document/d/e/2PACX-1vTLhmnqUGgu9OhH4uGd88eX2Zzu71dQQgQdTXyMkdpycQ70V1-4s6z1n2x7fjPCwoyk7Ka3ARdrlNjJ/pub"));
        }

        if (prefs.getBoolean("Key_47", false)) {
            banis.add(new Bani(47, "\u0a25\u0a3f\u0a24\u0a40 \u0a15\u0a2c\u0a40\u0a30 \u0a1c\u0a40 \u0a15\u0a40", "\u0925\u093f\u0924\u0940\u0902 \u0915\u092c\u0940\u0930 \u091c\u0940 \u0915\u0940\u0902", "Thitini Kabir Ji Ki",
                    "https://docs.google.com/document/d/e/2PACX-1vQWypILGRIz_yQTRrx6L_cvVJQLXssgQiqWeK-6LHq9O5AZLdpmfhTDsza-TMil__BmP_u-ldK6kjR5/pub"));
        }

        if (prefs.getBoolean("Key_48", false)) {
            banis.add(new Bani(48, "\u0a25\u0a3f\u0a24\u0a40 \u0a2e\u0a39\u0a32\u0a3e \u0a67", "\u0925\u093f\u0924\u0940 \u092e\u0939\u0932\u093e \u0967", "Thiti Mahala 1",
                    "https://docs.google.com/document/d/e/2PACX-1vTCVWtYqnExM7-wrO-uTEjOUXuUwKRfyIiUOprljAl-MRqsVx4URJ8D4luA-OUVW6bxCVKY5rHyos0Q/pub"));
        }

        if (prefs.getBoolean("Key_49", false)) {
            banis.add(new Bani(49, "\u0a25\u0a3f\u0a24\u0a40 \u0a2e\u0a39\u0a32\u0a3e \u0a6b", "\u0925\u093f\u0924\u0940 \u092e\u0939\u0932\u093e \u096b", "Thiti Mahala Panjava",
                    "https://docs.google.com/document/d/e/2PACX-1vRTeCX-iRJdrtCoWFqDd321y2HAghwBzeGBmTh96gsY8MA4e0koEpPH3zEBHr8NLtM8MuY0awb7wyox/pub"));
        }

        if (prefs.getBoolean("Key_50", false)) {
            banis.add(new Bani(50, "\u0a17\u0a09\u0a5c\u0a40 \u0a35\u0a3e\u0a30 \u0a15\u0a2c\u0a40\u0a30 \u0a1c\u0a40\u0a09 \u0a15\u0a47", "\u0917\u0909\u095c\u0940 \u0935\u093e\u0930 \u0915\u092c\u0940\u0930 \u091c\u0940\u0909 \u0915\u0947", "Gauri Vaar Kabir Jio Ke",
                    "https://docs.google.com/document/d/e/2PACX-1vSyZuMLFb71sgoHkM1ClzZvyYYniQG2rPza6QbSLtjosQlE6wsTMVa0pW1QYRZ3GkQEevwclCzXdYZR/pub"));
        }

        if (prefs.getBoolean("Key_51", false)) {
            banis.add(new Bani(51, "\u0a2c\u0a3f\u0a32\u0a3e\u0a35\u0a32\u0a41 \u0a2e\u0a39\u0a32\u0a3e \u0a69 \u0a35\u0a3e\u0a30 \u0a38\u0a24", "\u092c\u093f\u0932\u093e\u0935\u0932\u0941 \u092e\u0939\u0932\u093e \u0969 \u0935\u093e\u0930 \u0938\u0924", "Bilaval Mahala 3 Vaar Sat",
                    "https://docs.google.com/document/d/e/2PACX-1vQf-TZooFp7pUponbDFZVhXe6bqp29u6-gD8g-xmDw7WHgV9eP9Kq2zjee2gepPI5yfW6_ScS-Xoy_D/pub"));
        }

        if (prefs.getBoolean("Key_52", false)) {
            banis.add(new Bani(52, "\u0a35\u0a23\u0a1c\u0a3e\u0a30\u0a3e", "\u0935\u0923\u091c\u093e\u0930\u093e", "Vaanjara",
                    "https://docs.google.com/document/d/e/2PACX-1vQucAlYQs8GJ2YbqyG36nU8dN9BYoC0X0OkEINr-mxYc2bhuCGSqcOV7mQZVm0zEmqhhbO34Ioa7jAo/pub"));
        }

        if (prefs.getBoolean("Key_53", false)) {
            banis.add(new Bani(53, "\u0a09\u0a17\u0a4d\u0a30\u0a26\u0a70\u0a24\u0a40", "\u0909\u0917\u094d\u0930\u0926\u0902\u0924\u0940", "Augardanti",
                    "https://docs.google.com/document/d/e/2PACX-1vR0HNEQAB0oBTF6VpHgvR0-8-yblZu0RFCJQJTW4RwKXzUcTBfI33ao6oPf1XxT2n5PSUQ_gus37pZd/pub"));
        }

        // Numbering continues at 55 after 53, because 54 was placed after 9.
        if (prefs.getBoolean("Key_55", false)) {
            banis.add(new Bani(55, "\u0a30\u0a3e\u0a17\u0a41 \u0a38\u0a3f\u0a30\u0a40\u0a30\u0a3e\u0a17\u0a41 (\u0a15\u0a2c\u0a40\u0a30 \u0a1c\u0a40\u0a09 \u0a15\u0a3e)", "\u0930\u093e\u0917\u0941 \u0938\u093f\u0930\u0940\u0930\u093e\u0917\u0941 (\u0915\u092c\u0940\u0930 \u091c\u0940\u0909 \u0915\u093e)", "Raag Siriraag (Kabir Jio Ka)",
                    "https://docs.google.com/document/d/e/2PACX-1vSmV-EEcP_pNj38hi0Wsu4w9uWD9RN8kqxKcsNy_9Yd288yalwJSarorEKFVZvyr_ktJ6Wteev5DhOU/pub"));
        }

        if (prefs.getBoolean("Key_56", false)) {
            banis.add(new Bani(56, "\u0a30\u0a3e\u0a17\u0a41 \u0a17\u0a09\u0a5c\u0a40", "\u0930\u093e\u0917\u0941 \u0917\u0909\u095c\u0940", "Raag Gauri",
                    "https://docs.google.com/document/d/e/2PACX-1vT__W-1N9PAawmHEe7-ufi2mkFhK2ytIHT2lvQvD-4uTaiFoo8Mme72Mx5S5lWSX3ii0Ufnz28ba9Cl/pub"));
        }

        if (prefs.getBoolean("Key_57", false)) {
            banis.add(new Bani(57, "\u0a30\u0a3e\u0a17\u0a41 \u0a06\u0a38\u0a3e", "\u0930\u093e\u0917\u0941 \u0906\u0938\u093e", "Raag Aasa",
                    "https://docs.google.com/document/d/e/2PACX-1vR0O70bs6zyiNW_e22oqYRVGT0EQOQHwuJaKZ_n2aKiiu-QzVWo5mWHZzvi7Lnr0ZSoAa0avxm9UcBM/pub"));
        }

        if (prefs.getBoolean("Key_58", false)) {
            banis.add(new Bani(58, "\u0a30\u0a3e\u0a17\u0a41 \u0a17\u0a42\u0a1c\u0a30\u0a40", "\u0930\u093e\u0917\u0941 \u0917\u0942\u091c\u0930\u0940", "Raag Gujri",
                    "https://docs.google.com/document/d/e/2PACX-1vQczgzL8fJvlGRdsypcVTwqzHVD1AZy7qBLDuwkuJp09f0vmmiXrrFNmAzL619M880FsZMp0cvNNZa6/pub"));
        }

        if (prefs.getBoolean("Key_59", false)) {
            banis.add(new Bani(59, "\u0a30\u0a3e\u0a17\u0a41 \u0a38\u0a4b\u0a30\u0a20\u0a3f", "\u0930\u093e\u0917\u0941 \u0938\u094b\u0930\u0920\u093f", "Raag Sorith",
                    "https://docs.google.com/document/d/e/2PACX-1vSlc-mpd5j60-7ci5S1racGZGg-IG-nX7shngyRM63eDA8tmQ6R9fqgbnOl8iRblMUWlSBRl17xd1mo/pub"));
        }

        if (prefs.getBoolean("Key_60", false)) {
            banis.add(new Bani(60, "\u0a30\u0a3e\u0a17\u0a41 \u0a27\u0a28\u0a3e\u0a38\u0a30\u0a40", "\u0930\u093e\u0917\u0941 \u0927\u0928\u093e\u0938\u0930\u0940", "Raag Dhanasari",
                    "https://docs.google.com/document/d/e/2PACX-1vRAagllGkt7N8C70DkqmmHgjZCi0UQ3MnfzJ3Z5SX3eN6r6lzC-VmuTwew0XAaS8bE9jdH2qnCPPrNy/pub"));
        }

        if (prefs.getBoolean("Key_61", false)) {
            banis.add(new Bani(61, "\u0a30\u0a3e\u0a17\u0a41 \u0a1c\u0a48\u0a24\u0a38\u0a30\u0a40", "\u0930\u093e\u0917\u0941 \u091c\u0948\u0924\u0938\u0930\u0940", "Raag Jaitasari",
                    "https://docs.google.com/document/d/e/2PACX-1vTQ2KlSPYuEQl9-MF0yG6B6uiaxlFXfJ8tYdsRRKpCehCneuDElY4YTZhWYrPBfdq70c2f299h3LvFQ/pub"));
        }

        if (prefs.getBoolean("Key_62", false)) {
            banis.add(new Bani(62, "\u0a30\u0a3e\u0a17\u0a41 \u0a1f\u0a4b\u0a21\u0a40 (\u0a2c\u0a3e\u0a23\u0a40 \u0a2d\u0a17\u0a24\u0a3e\u0a02 \u0a15\u0a40)", "\u0930\u093e\u0917\u0941 \u091f\u094b\u0921\u0940 (\u092c\u093e\u0923\u0940 \u092d\u0917\u0924\u093e\u0901 \u0915\u0940)", "Raag Todi (Bani Bhagatan Ki)",
                    "https://docs.google.com/document/d/e/2PACX-1vQOS0r5oeNx3ZlTs1cY3R3b56NrmZGy1Mt2MmpJGCMrz0_qcDI2cHe8_n2j2rbPz5goB1OZBD4AVfeb/pub"));
        }

        if (prefs.getBoolean("Key_63", false)) {
            banis.add(new Bani(63, "\u0a30\u0a3e\u0a17\u0a41 \u0a24\u0a3f\u0a32\u0a70\u0a17 (\u0a2c\u0a3e\u0a23\u0a40 \u0a2d\u0a17\u0a24\u0a3e \u0a15\u0a40 \u0a15\u0a2c\u0a40\u0a30 \u0a1c\u0a40)", "\u0930\u093e\u0917\u0941 \u0924\u093f\u0932\u0902\u0917 (\u092c\u093e\u0923\u0940 \u092d\u0917\u0924\u093e \u0915\u0940 \u0915\u092c\u0940\u0930 \u091c\u0940)", "Raag Tilang (Bani Bhagata Ki Kabir Ji)",
                    "https://docs.google.com/document/d/e/2PACX-1vT0nNQme0LN6-olTVQcj7cLnGEb03TKY0o42Ioh34PD1uBDQD84-5xA5XLqnN1-t_yoMNwUM45piqlZ/pub"));
        }

        if (prefs.getBoolean("Key_64", false)) {
            banis.add(new Bani(64, "\u0a30\u0a3e\u0a17\u0a41 \u0a38\u0a42\u0a39\u0a40", "\u0930\u093e\u0917\u0941 \u0938\u0942\u0939\u0940", "Raag Suhi",
                    "https://docs.google.com/document/d/e/2PACX-1vSddUk0uHOt8LF39zPWo54SpfqVv9p8VJ7_nJUjZ9vmdaKt4KCOFi_nIafkpW6R9vA8W8nVCnDsyR2m/pub"));
        }

        if (prefs.getBoolean("Key_65", false)) {
            banis.add(new Bani(65, "\u0a30\u0a3e\u0a17\u0a41 \u0a2c\u0a3f\u0a32\u0a3e\u0a35\u0a32\u0a41", "\u0930\u093e\u0917\u0941 \u092c\u093f\u0932\u093e\u0935\u0932\u0941", "Raag Bilavalu",
                    "https://docs.google.com/document/d/e/2PACX-1vRgl0g-yezFBp-ja3lzGgOam7vRwGyLOsI-v3e4rYJUz01pN3_P15KQLBAkgMXtd7jDDa5YoZcO8KG9/pub"));
        }

        if (prefs.getBoolean("Key_66", false)) {
            banis.add(new Bani(66, "\u0a30\u0a3e\u0a17\u0a41 \u0a17\u0a4b\u0a02\u0a21", "\u0930\u093e\u0917\u0941 \u0917\u094b\u0902\u0921", "Raag Gondd",
                    "https://docs.google.com/document/d/e/2PACX-1vRNMVIKzkdkwKaWn7aqf3R1juFNZaqf7aDtTFTvPIhkPY3Ui3Am81DhqA7mPZaJzWG0VidZ6JY0eIP1/pub"));
        }

        if (prefs.getBoolean("Key_67", false)) {
            banis.add(new Bani(67, "\u0a30\u0a3e\u0a17\u0a41 \u0a30\u0a3e\u0a2e\u0a15\u0a32\u0a40 (\u0a38\u0a26\u0a41)", "\u0930\u093e\u0917\u0941 \u0930\u093e\u092e\u0915\u0932\u0940 (\u0938\u0926\u0941)", "Raag Ramakali (Sadu)",
                    "https://docs.google.com/document/d/e/2PACX-1vTdCxdjp9GBOALI4MJqdeYdl4Em6522Gf19wp-aTvY2lQNiY7J0Ue63N8LH3meyEs03iEildzbKVFDX/pub"));
        }

        if (prefs.getBoolean("Key_68", false)) {
            banis.add(new Bani(68, "\u0a30\u0a3e\u0a17\u0a41 \u0a2e\u0a3e\u0a32\u0a40 \u0a17\u0a09\u0a5c\u0a3e", "\u0930\u093e\u0917\u0941 \u092e\u093e\u0932\u0940 \u0917\u0909\u095c\u093e", "Raag Mali Gaura",
                    "https://docs.google.com/document/d/e/2PACX-1vTNf3vbEP30bScWeX-6H7xHanfAbOH9UyRLE3nQ5vZEvinWarY40B_5Mjjwq4ZkT0BswsmL5WCHWdVG/pub"));
        }

        if (prefs.getBoolean("Key_69", false)) {
            banis.add(new Bani(69, "\u0a30\u0a3e\u0a17\u0a41 \u0a2e\u0a3e\u0a30\u0a42", "\u0930\u093e\u0917\u0941 \u092e\u093e\u0930\u0942", "Raag Maroo",
                    "https://docs.google.com/document/d/e/2PACX-1vSfwobeGnrx3q_VBeHOiMr6EEOl2181hYmy43wSN-EqL58vHLxyjDfwWD2OSMFwk4no-CQAO7q5Ye5d/pub"));
        }

        if (prefs.getBoolean("Key_70", false)) {
            banis.add(new Bani(70, "\u0a30\u0a3e\u0a17\u0a41 \u0a15\u0a47\u0a26\u0a3e\u0a30\u0a3e", "\u0930\u093e\u0917\u0941 \u0915\u0947\u0926\u093e\u0930\u093e", "Raag Kedhara",
                    "https://docs.google.com/document/d/e/2PACX-1vQJ7cxX4nPxipcxd9Z6qvlw95cVhAmhWDJAe7H0Adp8P7AkPqpzde0YR4Fg7qtTdV24CQ_YBJmYfBWA/pub"));
        }

        if (prefs.getBoolean("Key_71", false)) {
            banis.add(new Bani(71, "\u0a30\u0a3e\u0a17\u0a41 \u0a2d\u0a48\u0a30\u0a09", "\u0930\u093e\u0917\u0941 \u092d\u0948\u0930\u0909", "Raag Bhairau",
                    "https://docs.google.com/document/d/e/2PACX-1vTLKHHuOiJptX670mUhFdMqiOCnegVdc3Bqkmc51al2WW4IkLLscd9x1Ut-H5eUhkzhIS1IgZp6bl0e/pub"));
        }

        if (prefs.getBoolean("Key_72", false)) {
            banis.add(new Bani(72, "\u0a30\u0a3e\u0a17\u0a41 \u0a2c\u0a38\u0a70\u0a24\u0a41", "\u0930\u093e\u0917\u0941 \u092c\u0938\u0902\u0924\u0941", "Raag Basantu",
                    "https://docs.google.com/document/d/e/2PACX-1vRUSTs_fU3fVNHON1yE4s9UTl696PvYnCR5Z1JCNCXbMBw-sbsMNjvYBzIS9VtbGMZkI_b-qhVavPji/pub"));
        }

        if (prefs.getBoolean("Key_73", false)) {
            banis.add(new Bani(73, "\u0a30\u0a3e\u0a17\u0a41 \u0a38\u0a3e\u0a30\u0a70\u0a17", "\u0930\u093e\u0917\u0941 \u0938\u093e\u0930\u0902\u0917", "Raag Sarang",
                    "https://docs.google.com/document/d/e/2PACX-1vRUxdXLeB1ExiszGM3qYse1f-q8OUhpAY2hOmRjr4VjCWlriPdsZiPS77QDgbiqLUmxOQTHROmmGNI-/pub"));
        }

        if (prefs.getBoolean("Key_74", false)) {
            banis.add(new Bani(74, "\u0a30\u0a3e\u0a17\u0a41 \u0a2e\u0a32\u0a3e\u0a30", "\u0930\u093e\u0917\u0941 \u092e\u0932\u093e\u0930", "Raag Malar",
                    "https://docs.google.com/document/d/e/2PACX-1vSeptNBzSif1yYQ207GybdvlALVN0Me89X84cUQKgdBNBrZMDunxmCtNW4oJLEFomCfSXXC4ghChe3e/pub"));
        }

        if (prefs.getBoolean("Key_75", false)) {
            banis.add(new Bani(75, "\u0a30\u0a3e\u0a17\u0a41 \u0a15\u0a3e\u0a28\u0a5c\u0a3e", "\u0930\u093e\u0917\u0941 \u0915\u093e\u0928\u095c\u093e", "Raag Kanara",
                    "https://docs.google.com/document/d/e/2PACX-1vR9S_JHY3R2yijRi4IDquwGApkVE302SHH8cVjAvSwztaw94b8IXjYCCF9h6l3YOldN62IdLFF79_pi/pub"));
        }

        if (prefs.getBoolean("Key_76", false)) {
            banis.add(new Bani(76, "\u0a30\u0a3e\u0a17\u0a41 \u0a2a\u0a4d\u0a30\u0a2d\u0a3e\u0a24\u0a40", "\u0930\u093e\u0917\u0941 \u092a\u094d\u0930\u092d\u093e\u0924\u0940", "Raag Prabhati",
                    "https://docs.google.com/document/d/e/2PACX-1vS8IoqNqKZJ7ONs278qbxgSlV3XVtFpCkJctCDFOuOSmNeMEFAtBTib7E07uQO5Ixh0eGLChUfW2dXd/pub"));
        }

        if (prefs.getBoolean("Key_77", false)) {
            banis.add(new Bani(77, "\u0a38\u0a32\u0a4b\u0a15 \u0a2d\u0a17\u0a24 \u0a15\u0a2c\u0a40\u0a30 \u0a1c\u0a40\u0a09 \u0a15\u0a47", "\u0938\u0932\u094b\u0915 \u092d\u0917\u0924 \u0915\u092c\u0940\u0930 \u091c\u0940\u0909 \u0915\u0947", "Salok Bhagat Kabir Jio Ke",
                    "https://docs.google.com/document/d/e/2PACX-1vSDjmRuKBaxe0IpVWGAS2J6OYfNQ0R7JTMRcSSat_-sxAMLl-ElvoGCYERR77DGEkEZSotYOX5OYNLL/pub"));
        }

        if (prefs.getBoolean("Key_78", false)) {
            banis.add(new Bani(78, "\u0a38\u0a32\u0a4b\u0a15 \u0a38\u0a47\u0a16 \u0a2b\u0a30\u0a40\u0a26 \u0a15\u0a47", "\u0938\u0932\u094b\u0915 \u0938\u0947\u0916 \u092b\u0930\u0940\u0926 \u0915\u0947", "Salok Sekh Farid Ke",
                    "https://docs.google.com/document/d/e/2PACX-1vTNxd8K69xcASGO7fOywUrAdeFuMyb4ZlyE0sLB6p7M-MECxCuhorSuF60X5uTeli8C5lp2-OAzCbt3/pub"));
        }

        // Ids 79 and 80 are two parts with their own flags, each showing its part number at the
        // end of all three names.
        if (prefs.getBoolean("Key_79", false)) {
            banis.add(new Bani(79, "\u0a38\u0a35\u0a2f\u0a47 \u0a38\u0a4d\u0a30\u0a40 \u0a2e\u0a41\u0a16\u0a2c\u0a3e\u0a15\u0a75 \u0a2e\u0a39\u0a32\u0a3e \u0a6b - \u0a67", "\u0938\u0935\u092f\u0947 \u0938\u094d\u0930\u0940 \u092e\u0941\u0916\u092c\u093e\u0915\u094d\u092f \u092e\u0939\u0932\u093e \u096b - \u0967", "Savaye Sri Mukhbakay Mahala 5 - 1",
                    "https://docs.google.com/document/d/e/2PACX-1vSPasC5IMw6q7yKm8r3e-R17FhVfOdJpXaEaRNFGPK8OhmWiZrDVn6IzmRdnBpY9kLfu4mi5kgC8CyJ/pub"));
        }

        if (prefs.getBoolean("Key_80", false)) {
            banis.add(new Bani(80, "\u0a38\u0a35\u0a2f\u0a47 \u0a38\u0a4d\u0a30\u0a40 \u0a2e\u0a41\u0a16\u0a2c\u0a3e\u0a15\u0a75 \u0a2e\u0a39\u0a32\u0a3e \u0a6b - \u0a68", "\u0938\u0935\u092f\u0947 \u0938\u094d\u0930\u0940 \u092e\u0941\u0916\u092c\u093e\u0915\u094d\u092f \u092e\u0939\u0932\u093e \u096b - \u0968", "Savaye Sri Mukhbakay Mahala 5 - 2",
                    "https://docs.google.com/document/d/e/2PACX-1vQv1gNG-wzadCMQGXVzg8G1OvtgvpnBg1QUZOungjCWattmsZ2L7TlntCnx0LXi82REcIpWmdhMmW5M/pub"));
        }

        if (prefs.getBoolean("Key_81", false)) {
            banis.add(new Bani(81, "\u0a38\u0a35\u0a08\u0a0f \u0a2e\u0a39\u0a32\u0a47 \u0a2a\u0a39\u0a3f\u0a32\u0a47 \u0a15\u0a47", "\u0938\u0935\u0908\u090f \u092e\u0939\u0932\u0947 \u092a\u0939\u093f\u0932\u0947 \u0915\u0947", "Savayie Mahale 1 Ke",
                    "https://docs.google.com/document/d/e/2PACX-1vTUdD_zsp70pmgyKZNrWfUpKxGcMElpn1aeeoSJ6-B0jXljV3OZzoGHjtle-t4bDKqh5Req49_acqEg/pub"));
        }

        if (prefs.getBoolean("Key_82", false)) {
            banis.add(new Bani(82, "\u0a38\u0a35\u0a08\u0a0f \u0a2e\u0a39\u0a32\u0a47 \u0a26\u0a42\u0a1c\u0a47 \u0a15\u0a47", "\u0938\u0935\u0908\u090f \u092e\u0939\u0932\u0947 \u0926\u0942\u091c\u0947 \u0915\u0947", "Savayie Mahale 2 Ke",
                    "https://docs.google.com/document/d/e/2PACX-1vTdDgiecIqHvXhO0gTnaICT0x-atzUkWIw9bAybLysZZStA8OWLbo4L-xlV7VQi69enX2vyU-TjWwKU/pub"));
        }

        if (prefs.getBoolean("Key_83", false)) {
            banis.add(new Bani(83, "\u0a38\u0a35\u0a08\u0a0f \u0a2e\u0a39\u0a32\u0a47 \u0a24\u0a40\u0a1c\u0a47 \u0a15\u0a47", "\u0938\u0935\u0908\u090f \u092e\u0939\u0932\u0947 \u0924\u0940\u091c\u0947 \u0915\u0947", "Savayie Mahale 3 Ke",
                    "https://docs.google.com/document/d/e/2PACX-1vT3MId4VcKYqLsLOU1FLCzSlI3aDHobJ7PKA9QfrMgdXFFd0z0gN3IHzrRPUVP9g2KjTPFRdokC5IuC/pub"));
        }

        if (prefs.getBoolean("Key_84", false)) {
            banis.add(new Bani(84, "\u0a38\u0a35\u0a08\u0a0f \u0a2e\u0a39\u0a32\u0a47 \u0a1a\u0a09\u0a25\u0a47 \u0a15\u0a47", "\u0938\u0935\u0908\u090f \u092e\u0939\u0932\u0947 \u091a\u0909\u0925\u0947 \u0915\u0947", "Savayie Mahale 4 Ke",
                    "https://docs.google.com/document/d/e/2PACX-1vTA04sqGvFcAewiw0iOE7P3-FI3QfgcR5wV7QK0liZdcoe6spZObU40jsM-SuYtAX23XZ5Au1X_R9Fi/pub"));
        }

        if (prefs.getBoolean("Key_85", false)) {
            banis.add(new Bani(85, "\u0a38\u0a35\u0a08\u0a0f \u0a2e\u0a39\u0a32\u0a47 \u0a2a\u0a70\u0a1c\u0a35\u0a47 \u0a15\u0a47", "\u0938\u0935\u0908\u090f \u092e\u0939\u0932\u0947 \u092a\u0902\u091c\u0935\u0947 \u0915\u0947", "Savayie Mahale 5 Ke",
                    "https://docs.google.com/document/d/e/2PACX-1vS98XcY9VqqbuiJYQY1T2WxZxfRAEK525y8m6zlwgvTNqKPcJP0WdW9OOgHx8nk-3BCkwrgML0q7BY0/pub"));
        }

        // The groups of entries that follow keep ascending id order through to the end of the
        // catalogue.
        if (prefs.getBoolean("Key_86", false)) {
            banis.add(new Bani(86, "\u0a38\u0a3f\u0a30\u0a40\u0a30\u0a3e\u0a17 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6a", "\u0938\u093f\u0930\u0940\u0930\u093e\u0917 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096a", "Siriraag Ki Vaar Mahala 4",
                    "https://docs.google.com/document/d/e/2PACX-1vR4HoLvnUDmz9KmK2OiyqgSFnXeUw_I3ehFi5nOfnzufYb0CHR_zbSjidKJF75d_e0BiSpObCOp_Zt9/pub"));
        }

        if (prefs.getBoolean("Key_87", false)) {
            banis.add(new Bani(87, "\u0a35\u0a3e\u0a30 \u0a2e\u0a3e\u0a1d \u0a15\u0a40", "\u0935\u093e\u0930 \u092e\u093e\u091d \u0915\u0940", "Vaar Maajh Ki",
                    "https://docs.google.com/document/d/e/2PACX-1vRLMC9TEN0Kx8HgEQdHIJKFC2iiUZr1HszICPgGzkF7WhtVknaZT0mz1eRFH_IiZXhNOeDq22dnXLaC/pub"));
        }

        if (prefs.getBoolean("Key_88", false)) {
            banis.add(new Bani(88, "\u0a17\u0a09\u0a5c\u0a40 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6a", "\u0917\u0909\u095c\u0940 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096a", "Gaudi Ki Vaar Mahala 4",
                    "https://docs.google.com/document/d/e/2PACX-1vS335hANTVugymlU_E-JWciV7TefLKx-fRPYKIYybF_VmXyZXBEcST7jzncvdITUlUZrdHDTdAc6CkM/pub"));
        }

        if (prefs.getBoolean("Key_89", false)) {
            banis.add(new Bani(89, "\u0a17\u0a09\u0a5c\u0a40 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6b", "\u0917\u0909\u095c\u0940 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096b", "Gaudi Ki Vaar Mahala 5",
                    "https://docs.google.com/document/d/e/2PACX-1vStBomdw0U9-QZDonqx1bbmPQY_-oMN3QVdL6SAQTviitGAadNSHCwxbUAs9YxDB3925RuH6FDZo3dy/pub"));
        }

        if (prefs.getBoolean("Key_90", false)) {
            banis.add(new Bani(90, "\u0a06\u0a38\u0a3e \u0a26\u0a40 \u0a35\u0a3e\u0a30", "\u0906\u0938\u093e \u0926\u0940 \u0935\u093e\u0930", "Aasa Dhi Vaar",
                    "https://docs.google.com/document/d/e/2PACX-1vSL7Ug99nIOui0X8cgY5SOCcLsFmE180umycI7PggM5SIeOL6zyRtMga5-w46Rh3DCLLxK0DC2-piTE/pub"));
        }

        if (prefs.getBoolean("Key_91", false)) {
            banis.add(new Bani(91, "\u0a17\u0a42\u0a1c\u0a30\u0a40 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a69", "\u0917\u0942\u091c\u0930\u0940 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u0969", "Goojari Ki Vaar Mahala 3",
                    "https://docs.google.com/document/d/e/2PACX-1vQEe70mJPYS_JThm-IVvmGwMZIFmo3AWL4fSlRibnvYwCpthPwhuR6gul7BTO0t0Ra_B3a8I8rsTHEP/pub"));
        }

        if (prefs.getBoolean("Key_92", false)) {
            banis.add(new Bani(92, "\u0a30\u0a3e\u0a17\u0a41 \u0a17\u0a42\u0a1c\u0a30\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6b", "\u0930\u093e\u0917\u0941 \u0917\u0942\u091c\u0930\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096b", "Raag Gujri Vaar Mahala 5",
                    "https://docs.google.com/document/d/e/2PACX-1vQNSVLJqbbmPVbG8L6dC00M2JnvNJjemO_wHpsw2_LkeAeo_nRY7-csJsjisyWxM1M5qBRUQtF2HG8t/pub"));
        }

        if (prefs.getBoolean("Key_93", false)) {
            banis.add(new Bani(93, "\u0a2c\u0a3f\u0a39\u0a3e\u0a17\u0a5c\u0a47 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6a", "\u092c\u093f\u0939\u093e\u0917\u095c\u0947 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096a", "Bihagare Ki Vaar Mahala 4",
                    "https://docs.google.com/document/d/e/2PACX-1vSw99ar3d9gvfNp1fbE1QrgiWHgci837AZ73R12qhtDsj_tDmwaD1siIeU_0ovr7RGNh0iuCCUE2XJh/pub"));
        }

        if (prefs.getBoolean("Key_94", false)) {
            banis.add(new Bani(94, "\u0a35\u0a21\u0a39\u0a70\u0a38 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6a", "\u0935\u0921\u0939\u0902\u0938 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096a", "Vaddahans Ki Vaar Mahala 4",
                    "https://docs.google.com/document/d/e/2PACX-1vQSFu8LX8RDpOHb-D8NR8QCQ_Nr5Pd5Zew1FxpRe0rieeaXSQoW1DQzpKR5tirP5diP3XawOq26cUjP/pub"));
        }

        if (prefs.getBoolean("Key_95", false)) {
            banis.add(new Bani(95, "\u0a30\u0a3e\u0a17\u0a41 \u0a38\u0a4b\u0a30\u0a20\u0a3f \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a47 \u0a6a \u0a15\u0a40", "\u0930\u093e\u0917\u0941 \u0938\u094b\u0930\u0920\u093f \u0935\u093e\u0930 \u092e\u0939\u0932\u0947 \u096a \u0915\u0940", "Raag Sorath Vaar Mahale 4 Ki",
                    "https://docs.google.com/document/d/e/2PACX-1vSjhPl0ztyaPAblcWXNqPNmm5GjNI4L2lDbnjWBX5o4x7NkPJ-68FJy2pnXCJlvg8JBjVrV5YEliCkA/pub"));
        }

        if (prefs.getBoolean("Key_96", false)) {
            banis.add(new Bani(96, "\u0a1c\u0a48\u0a24\u0a38\u0a30\u0a40 \u0a15\u0a40 \u0a35\u0a3e\u0a30", "\u091c\u0948\u0924\u0938\u0930\u0940 \u0915\u0940 \u0935\u093e\u0930", "Jaitsari Ki Vaar",
                    "https://docs.google.com/document/d/e/2PACX-1vR13ABpDcbI7tMjKvckofuyxrsV9qPaW4JYOHERRB3-4ye9S4qo1P4et8cXJvq1KWeUtzlXU1G8eBNB/pub"));
        }

        if (prefs.getBoolean("Key_97", false)) {
            banis.add(new Bani(97, "\u0a35\u0a3e\u0a30 \u0a38\u0a42\u0a39\u0a40 \u0a15\u0a40", "\u0935\u093e\u0930 \u0938\u0942\u0939\u0940 \u0915\u0940", "Vaar Suhi Ki",
                    "https://docs.google.com/document/d/e/2PACX-1vTO05qWMpQdOK69BUvEIs-JlBGoTZs_VB8XZaVeQ2aAbAFBVuMK4W5k-D27livjT9ZWLAdyfeg_4JVO/pub"));
        }

        if (prefs.getBoolean("Key_98", false)) {
            banis.add(new Bani(98, "\u0a2c\u0a3f\u0a32\u0a3e\u0a35\u0a32\u0a41 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6a", "\u092c\u093f\u0932\u093e\u0935\u0932\u0941 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096a", "Bilaval Ki Vaar Mahala 4",
                    "https://docs.google.com/document/d/e/2PACX-1vRmUyrj1JTloUuc67M36tV5ocolmk7WidjMfffc1PGL0puiD5ErmrtbMEX1qQCzeUw7FfLGz0Gmklth/pub"));
        }

        if (prefs.getBoolean("Key_99", false)) {
            banis.add(new Bani(99, "\u0a30\u0a3e\u0a2e\u0a15\u0a32\u0a40 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a69", "\u0930\u093e\u092e\u0915\u0932\u0940 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u0969", "Ramkali Ki Vaar Mahala 3",
                    "https://docs.google.com/document/d/e/2PACX-1vRO-jt8VpETIQmfcKxF0D4Xva-zxxFiJaLl0t4WWh-jPK7S35R7YdJPhmmih_PdWbd3Bt5bNHvu4Smf/pub"));
        }

        if (prefs.getBoolean("Key_100", false)) {
            banis.add(new Bani(100, "\u0a30\u0a3e\u0a2e\u0a15\u0a32\u0a40 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6b", "\u0930\u093e\u092e\u0915\u0932\u0940 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096b", "Ramkali Ki Vaar Mahala 5",
                    "https://docs.google.com/document/d/e/2PACX-1vRjnWUnjf8ZUd7o-Ur3eYZlGUWJImdThs6nbeIhC8tVi2QPihkU2vcmKZissncgG7zZq49UyR3K9KH9/pub"));
        }

        // Bracketed qualifiers are part of the names themselves and are shown as they are in all
        // three text lines.
        if (prefs.getBoolean("Key_101", false)) {
            banis.add(new Bani(101, "\u0a30\u0a3e\u0a2e\u0a15\u0a32\u0a40 \u0a15\u0a40 \u0a35\u0a3e\u0a30 (\u0a30\u0a3e\u0a07 \u0a2c\u0a32\u0a35\u0a70\u0a21\u0a3f \u0a24\u0a25\u0a3e \u0a38\u0a24\u0a48)", "\u0930\u093e\u092e\u0915\u0932\u0940 \u0915\u0940 \u0935\u093e\u0930 (\u0930\u093e\u0907 \u092c\u0932\u0935\u0902\u0921\u093f \u0924\u0925\u093e \u0938\u0924\u0948)", "Ramkali Ki Vaar (Rai Balvand Tatha Satai)",
                    "https://docs.google.com/document/d/e/2PACX-1vTwETxl_DLwZvc9uFtVW7s-__nfhHLYArSKELFU8sTzq_yDWt3GRe1H4u-SUWkDNEyAHhn6s9kiR_Ki/pub"));
        }

        if (prefs.getBoolean("Key_102", false)) {
            banis.add(new Bani(102, "\u0a2e\u0a3e\u0a30\u0a42 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a69", "\u092e\u093e\u0930\u0942 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u0969", "Maru Vaar Mahala 3",
                    "https://docs.google.com/document/d/e/2PACX-1vRaACDdvZb3ho_JwTApCg1fDl1sC4derFZXM-K9P0SrbEnP574fNUA8z7YS4HZ7fp0plEtcnp1Ax_oM/pub"));
        }

        if (prefs.getBoolean("Key_103", false)) {
            banis.add(new Bani(103, "\u0a2e\u0a3e\u0a30\u0a42 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6b \u0a21\u0a16\u0a23\u0a47", "\u092e\u093e\u0930\u0942 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096b \u0921\u0916\u0923\u0947", "Maru Vaar Mahala 5 Ddakhane",
                    "https://docs.google.com/document/d/e/2PACX-1vR5ZP7BgEncaZ8l8372lqCg9qr2p_azTvYzMoHfjmT5VYgSPkXRq4Ivw_3osySH4XHEGsvSZvTse9jq/pub"));
        }

        if (prefs.getBoolean("Key_104", false)) {
            banis.add(new Bani(104, "\u0a2c\u0a38\u0a70\u0a24 \u0a15\u0a40 \u0a35\u0a3e\u0a30", "\u092c\u0938\u0902\u0924 \u0915\u0940 \u0935\u093e\u0930", "Basant Ki Vaar",
                    "https://docs.google.com/document/d/e/2PACX-1vRNt5lcSnRtjBAf37GSOX_lj74w7SrvVX9jxJNG2tmhu0IHUtxPibeh9lTzMygeLy0QG_R0GwTL9cd7/pub"));
        }

        if (prefs.getBoolean("Key_105", false)) {
            banis.add(new Bani(105, "\u0a38\u0a3e\u0a30\u0a70\u0a17 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6a", "\u0938\u093e\u0930\u0902\u0917 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096a", "Sarang Ki Vaar Mahala 4",
                    "https://docs.google.com/document/d/e/2PACX-1vQbPYpzX0j_Mjj2GY7UTZtlrwoED57peJPGxtDVP1LL4AZ1UldkhNb01wEkm4xTbfvFwSr7_BHzRoeT/pub"));
        }

        if (prefs.getBoolean("Key_106", false)) {
            banis.add(new Bani(106, "\u0a35\u0a3e\u0a30 \u0a2e\u0a32\u0a3e\u0a30 \u0a15\u0a40 \u0a2e\u0a39\u0a32\u0a3e \u0a67", "\u0935\u093e\u0930 \u092e\u0932\u093e\u0930 \u0915\u0940 \u092e\u0939\u0932\u093e \u0967", "Vaar Malar Ki Mahala 1",
                    "https://docs.google.com/document/d/e/2PACX-1vQlqMTmdtC2QOOaYFUHpxw4pBUb_VX1UEuiz0WTFyz1G4n4-5qBIDQfN7Rrq5t4-WZkyBCGqmh6Jdmo/pub"));
        }

        // Highest id in the catalogue and the last check; after it, the list holds exactly the
        // flagged entries in the order shown above.
        if (prefs.getBoolean("Key_107", false)) {
            banis.add(new Bani(107, "\u0a15\u0a3e\u0a28\u0a5c\u0a47 \u0a15\u0a40 \u0a35\u0a3e\u0a30 \u0a2e\u0a39\u0a32\u0a3e \u0a6a", "\u0915\u093e\u0928\u095c\u0947 \u0915\u0940 \u0935\u093e\u0930 \u092e\u0939\u0932\u093e \u096a", "Kandhe Ki Vaar Mahala 4",
                    "https://docs.google.com/document/d/e/2PACX-1vSWtWQUrvZP_xGZID8i9gxJjmr5oMJCkDfMQQzv92_IJ6cWVGPevb_9oLtQjx2xz4CMFl1ycP-hKtVZ/pub"));
        }

        // The view is looked up again on every reload, which gives the same view each time.
        noBanisText = findViewById(R.id.tvNoBanis);
        // Visible only when the list is empty; for example, with every flag false, the size is 0
        // and the message shows, while one true flag hides it.
        noBanisText.setVisibility(banis.size() == 0 ? View.VISIBLE : View.GONE);

        // A new adapter is created on every call and given the same shared list; installing it
        // makes the ListView read the refreshed contents without a separate change notification.
        BaniListAdapter adapter = new BaniListAdapter(this, banis);
        baniListView.setAdapter(adapter);
    }

    /**
     * It requires bannerAd to exist and its ad unit id to be set already, which setupBannerAd does
     * before calling this method.
     */
    private void loadAd() {
        // Loads an adaptive banner sized to the screen width
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The Google Mobile Ads SDK needs the size set before loadAd, so the size is applied
        // first; getAdSize also reads the current window width at this moment.
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
    }

    /**
     * Assigns prefs, which loadBanis depends on, and turns Key_MyBanisActivity off. A missing key
     * reads as true, so the first call stores false and later calls find false.
     */
    private void markFirstLaunchDone() {
        prefs = getSharedPreferences("mySharedPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // It writes only while the flag is still true; on later calls the editor holds no changes
        // when apply runs.
        if (prefs.getBoolean("Key_MyBanisActivity", true)) {
            editor.putBoolean("Key_MyBanisActivity", false);
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in this process see the new value immediately.
        editor.apply();
    }

    /**
     * The banner width in dp is the screen width in pixels divided by density. For example, 1080
     * pixels at density 2.625 gives 411.43, and the int cast truncates it to 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The metrics describe the default display, so the width follows the current orientation
        // at the time of the call.
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates toward zero, so the requested width never exceeds the real width in
        // dp.
        int adWidth = (int) (widthPixels / density);
        // The SDK picks the banner height for this width in the current orientation; the size is
        // worked out only once, in setupBannerAd, and is not recomputed afterwards.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs once from onCreate, after the list is built. It creates the banner in code, configures
     * it, puts it in the layout container and then loads it.
     */
    private void setupBannerAd() {

        adContainer = findViewById(R.id.flAdContainer);

        bannerAd = new AdView(this);
        bannerAd.setBackgroundResource(R.color.main_background);
        // The ad unit id comes from a string resource and must be set before loadAd; it is set
        // only this once.
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));

        // The banner is attached to the container before loading, so it is already in the view
        // hierarchy when the request starts.
        adContainer.addView(bannerAd);

        loadAd();
    }

    @Override
    public void onBackPressed() {
        // No extra behaviour is added; the default back handling runs unchanged.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or those lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mybanis_activity);
        setTitle(R.string.nav_mybanis);

        // This must run before loadBanis because it is where prefs is first assigned.
        // loadBanis reads flags from prefs and would dereference null if the order were swapped.
        markFirstLaunchDone();

        // The list view must be found before loadBanis runs, because loadBanis sets its adapter.
        baniListView = findViewById(R.id.baniListView);

        // A tap opens the selector screen; a long press shows a hint instead.
        addButton = findViewById(R.id.fabAddBani);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyBanisActivity.this, BaniSelecterActivity.class));
            }
        });
        // Returning true consumes the long press, so the normal click listener does not also fire
        // and the selector is not opened.
        addButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showSnackbar("Add more Banis to your list");
                return true;
            }
        });

        // The listener is attached once here and stays with the ListView even though loadBanis
        // replaces its adapter on each resume.
        baniListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The same mySharedPref file that markFirstLaunchDone uses is fetched again here,
                // together with a new editor for this tap.
                prefs = getSharedPreferences("mySharedPref", MODE_PRIVATE);
                prefsEditor = prefs.edit();

                // The cast to Bani holds because isEnabled admits only Bani rows and loadBanis
                // adds nothing but Bani objects; the item is read from the adapter that is current
                // at the time of the tap.
                Bani bani = (Bani) baniListView.getAdapter().getItem(position);
                String englishName = bani.getEnglishName();

                // The four keys are overwritten on every tap, so they always describe the most
                // recently tapped entry.
                prefsEditor.putString("Key_BaniNameInEnglish", englishName);
                prefsEditor.putString("Key_BaniNameInGurmukhi", bani.getGurmukhiName());
                prefsEditor.putString("Key_BaniLink", bani.getLink());
                prefsEditor.putInt("Key_BaniID", bani.getId());
                // commit writes synchronously and returns only after the values are stored, before
                // the next screen is started.
                prefsEditor.commit();

                // A new dialog is created for every tap; it remains on screen until onResume runs
                // again when the user comes back.
                progressDialog = new ProgressDialog(MyBanisActivity.this, R.style.AlertDialogTheme);
                progressDialog.setMessage("Please Wait");
                progressDialog.setMessage(englishName + " is loading...");
                progressDialog.show();
                // The intent carries no extras; the selection reaches the next screen only through
                // the preference keys written above.
                startActivity(new Intent(MyBanisActivity.this, ScrollGurbaniActivity.class));
            }
        });

        // Listeners are set first, then the list is built, then the banner is added. onResume,
        // which follows onCreate, rebuilds the list once more.
        loadBanis();
        setupBannerAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_baniselector, menu);
        // The result comes from the superclass, whose default return value allows the inflated
        // menu to be shown.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The app_settings item opens AboutAppActivity and reports the event as handled by returning
     * true; any other id is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.app_settings:
                startActivity(new Intent(this, AboutAppActivity.class));
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume() {
        // Runs after onCreate and on every return to this screen, so flag changes made in the same
        // preferences file while away show up in the rebuilt list.
        super.onResume();

        // Reassigns prefs before loadBanis reads it, keeping the same order that onCreate uses.
        markFirstLaunchDone();
        loadBanis();
        // The dialog exists only after a row tap, so on the first resume, or when nothing was
        // tapped, it is null and is left alone.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Called only from the floating button's long-press handler, with a fixed hint text.
     */
    private void showSnackbar(String message) {
        // The drawer layout is never assigned here, so fall back to the content view
        View anchor = drawerLayout != null ? drawerLayout : findViewById(android.R.id.content);
        // Snackbar.make searches upward from the anchor for a suitable parent to show in, and
        // LENGTH_LONG keeps the message on screen for the long default duration.
        Snackbar.make(anchor, message, Snackbar.LENGTH_LONG).show();
    }
}

/*
 * Shows a list of Sikh glossary terms, each named in Punjabi, Hindi and English, opens the chosen
 * term's path in WebViewActivity, shows an adaptive banner ad, and in the background stores
 * version and size figures read from a published document. onCreate sets the click listener, fills
 * the list, sets up the banner and starts the task, and onResume fills the list again. The screen
 * and row layouts are the same resources the bani lists use. The fetched figures go to the
 * myBaniUpdatesPref preferences file, keyed by the id read from the document.
 */
package com.britetec.apps.gurbani;

import android.annotation.SuppressLint;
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

public class SikhGlossaryActivity extends AppCompatActivity {

    ListView listView;
    FrameLayout adContainer;
    AdView adView;
    /**
     * Backing list for the adapter in display order. Here it holds only GlossaryItem entries.
     */
    final ArrayList<Object> items = new ArrayList<>();
    ProgressDialog progressDialog;

    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive banner;
     * for example 720 px at density 2.0 gives 360.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Clears first because both onCreate and onResume call this; otherwise each resume would
     * duplicate every term. A new adapter is attached over the same list each time.
     */
    private void populateGlossary(){
        items.clear();
        // The last argument is a relative path string such as sikh_glossary/giani, which is passed
        // unchanged to WebViewActivity on click.
        items.add(new GlossaryItem(2,"ਸ਼੍ਰੀ ਅਕਾਲ ਤਖਤ ਸਾਹਿਬ","श्री अकाल तख्त साहिब", "Shri Akal Takht Sahib","sikh_glossary/akal_takht"));
        items.add(new GlossaryItem(4,"ਗਿਆਨੀ","ज्ञानी", "Giani","sikh_glossary/giani"));
        items.add(new GlossaryItem(6, "ਗਰੰਥੀ","ग्रंथी", "Granthi","sikh_glossary/granthi"));
        items.add(new GlossaryItem(8, "ਗੁਰਪੁਰਬ", "गुरु पर्व", "Gurpurbs","sikh_glossary/gurpurbs"));
        items.add(new GlossaryItem(10,"ਜਥੇਦਾਰ", "जत्थेदार", "Jathedar","sikh_glossary/jathedar"));
        items.add(new GlossaryItem(12,"ਮੋਰਚਾ", "मोर्चा", "Morcha","sikh_glossary/morcha"));
        items.add(new GlossaryItem(14,"ਨਿਹੰਗ", "निहंग", "Nihang","sikh_glossary/nihang"));
        items.add(new GlossaryItem(16,"ਪੰਥ", "पंथ", "Panth","sikh_glossary/panth"));
        items.add(new GlossaryItem(18,"ਸਾਧ ਸੰਗਤ", "साध संगत", "Sadh Sangat","sikh_glossary/sadh_sangat"));
        items.add(new GlossaryItem(20,"ਸੰਤ", "संत", "Sant","sikh_glossary/sant"));
        items.add(new GlossaryItem(22,"ਸਰਦਾਰ", "सरदार","Sardar","sikh_glossary/sardar"));
        items.add(new GlossaryItem(24,"ਸਿੰਘ ਸਭਾ", "सिंह सभा", "Singh Sabha","sikh_glossary/singh_sabha"));
        listView.setAdapter(new GlossaryAdapter(SikhGlossaryActivity.this, items));
    }

    /**
     * Sets the banner size before loadAd, since the AdView must have a size before it can load.
     */
    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Creates the banner in code, sets its unit id and attaches it to the container, then
     * loadAdRequest sizes and loads it.
     */
    private void setupAdBanner() {
        adContainer = findViewById(R.id.flAdContainer);
        adView = new AdView(this);
        adView.setBackgroundResource(R.color.main_background);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);

        loadAdRequest();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Maps each list entry to a row view: type 0 for GlossaryItem and 1 for anything else.
     */
    public class GlossaryAdapter extends BaseAdapter {

        private ArrayList<Object> items;
        private LayoutInflater inflater;

        /**
         * Stores the list reference given by the activity, not a copy, so changes made by
         * populateGlossary are visible through this adapter.
         */
        public GlossaryAdapter(Context context, ArrayList<Object> items){
            this.items = items;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            // Every entry populateGlossary adds is a GlossaryItem, so every row here is type 0 and
            // clickable.
            return (getItem(position) instanceof GlossaryItem) ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            // Matches the two possible values from getItemViewType, so the ListView recycles views
            // only within the same type.
            return 2;
        }

        @Override
        public boolean isEnabled(int position) {
            // Rows that are not GlossaryItem are disabled, so the ListView sends no clicks for
            // them and the cast in the click listener holds.
            return getItemViewType(position)==0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup){
            int type = getItemViewType(position);

            // Inflates a new row only when the ListView has none to recycle; a recycled view
            // already has the layout for its type.
            if (convertView == null) {
                switch (type){
                    case 0:
                        convertView = inflater.inflate(R.layout.mybanis_bani_name, viewGroup, false);
                        break;
                    case 1:
                        convertView = inflater.inflate(R.layout.baniselecter_section_header, viewGroup, false);
                        break;
                }
            }

            // Sets the text on every call, because a recycled row still shows the term it held
            // before.
            switch (type){
                case 0:
                    GlossaryItem item = (GlossaryItem) getItem(position);

                    String punjabiName = item.getPunjabiName();
                    String hindiName = item.getHindiName();
                    String englishName = item.getEnglishName();

                    TextView tvName = convertView.findViewById(R.id.nameMain);
                    TextView tvTagLineOne = convertView.findViewById(R.id.nameTaglineOne);
                    TextView tvTagLineTwo = convertView.findViewById(R.id.nameTaglineTwo);

                    // Punjabi is the main line; Hindi and English fill the two tag lines.
                    tvName.setText(punjabiName);
                    tvTagLineOne.setText(hindiName);
                    tvTagLineTwo.setText(englishName);

                    break;
            }

            return convertView;
        }

    }

    /** A glossary entry shown in the list. */
    public class GlossaryItem {
        /**
         * Term names in three scripts, plus the relative path opened on click.
         */
        private String punjabiName, hindiName,englishName, fileAddress;
        public GlossaryItem(int id, String punjabiName, String hindiName, String englishName, String fileAddress) {
            this.punjabiName = punjabiName;
            this.hindiName = hindiName;
            this.englishName = englishName;
            this.fileAddress = fileAddress;
        }
        public String getFileAddress() {
            return fileAddress;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nitnembanis_activity);
        setTitle("Sikh Glossary");

        listView = findViewById(R.id.baniListView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                GlossaryItem glossaryItem = (GlossaryItem) listView.getAdapter().getItem(i);

                // Only the path is sent as an extra; no title extra is added for glossary terms.
                startActivity(new Intent(SikhGlossaryActivity.this, WebViewActivity.class).putExtra("Intent_File_Address",glossaryItem.getFileAddress()));
            }
        });

        // Fills the list before the banner and the background task start, so the terms show at
        // once.
        populateGlossary();

        setupAdBanner();


        // This is the only execute call for this task instance, made once per activity in
        // onCreate; an AsyncTask cannot be executed twice.
        updateTask.execute();
    }

    GlossaryUpdateTask updateTask = new GlossaryUpdateTask();

    /**
     * The inner class keeps the activity reference it needs for getSharedPreferences in the
     * background; the lint warning for that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class GlossaryUpdateTask extends AsyncTask<String, Integer, String>{

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // A blocking network read, which is allowed here because doInBackground runs off
                // the main thread. The page is reduced to plain text before the marker search.
                String docText = Jsoup.connect("https://docs.google.com/document/d/e/2PACX-1vQBgKMOBItmqK4c0tXGGrdUgQ9WqpCFeduzveXUo6Y-lJGX56tod_y3Nj-lgyTVmj1HC2Ei9EjP8XHc/pub").get().text();
                // Entry j of each of the four arrays describes the same id. A missing marker pair
                // yields null, and the resulting exception lands in the silent catch.
                String[] id = StringUtils.substringsBetween(docText,"-id-","-/id-");
                String[] version = StringUtils.substringsBetween(docText,"-version-","-/version-");
                String[] paragraphSize = StringUtils.substringsBetween(docText,"-pas-","-/pas-");
                String[] lineSize = StringUtils.substringsBetween(docText,"-lis-","-/lis-");
                SharedPreferences updatesPrefs = getSharedPreferences("myBaniUpdatesPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = updatesPrefs.edit();
                // Store the online version and sizes of each bani, keyed by its id
                for (int j=0;j<id.length;j++){
                    // For example, -id-20-/id- with -pas-12-/pas- stores
                    // Key_Online_Paragraph_Size_20 = 12. A non-numeric value throws and ends the
                    // loop.
                    editor.putInt("Key_Online_Version_" + id[j], Integer.parseInt(version[j]));
                    editor.putInt("Key_Online_Paragraph_Size_" + id[j], Integer.parseInt(paragraphSize[j]));
                    editor.putInt("Key_Online_Line_Size_" + id[j], Integer.parseInt(lineSize[j]));
                    // Because apply runs inside the loop, ids stored before a failing entry stay
                    // saved.
                    editor.apply();
                }
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_baniselector, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only app_settings opens AboutAppActivity here; all other menu items go to the
        // superclass.
        if(id == R.id.app_settings){
            startActivity(new Intent(this,AboutAppActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list whenever the screen resumes, then dismisses a progress dialog if one
        // exists.
        populateGlossary();
        if (progressDialog!=null)
            progressDialog.dismiss();
    }
}

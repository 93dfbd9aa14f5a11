/*
 * Shows a list of Nitnem prayers grouped under section headings, opens the chosen prayer's audio
 * address in WebViewActivity, shows an adaptive banner ad, and in the background stores version
 * and size figures read from a published document. onCreate wires the click listener, fills the
 * list, sets up the banner and starts the background task, and onResume fills the list again. The
 * list is one mixed ArrayList of header Strings and BaniItem rows. BaniAdapter tells them apart by
 * view type, so only BaniItem rows can be clicked. The fetched figures go to the private
 * preferences file myBaniUpdatesPref, keyed by the id found in the document.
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

public class NitnemBanisAudioActivity extends AppCompatActivity {

    ListView listView;
    FrameLayout adContainer;
    AdView adView;
    /**
     * Backing list for the adapter, in display order: a String is a section header and a BaniItem
     * is a playable row.
     */
    final ArrayList<Object> banis = new ArrayList<>();
    ProgressDialog progressDialog;

    /**
     * The adaptive banner size is requested in density-independent pixels, so the screen width is
     * divided by the density; for example 1080 px at density 3.0 gives an ad width of 360.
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
     * Clears first because this runs from both onCreate and onResume; without the clear, each
     * resume would append a second copy of every row. A fresh adapter is set over the same list
     * each time.
     */
    private void populateBanis(){
        banis.clear();
        banis.add("ਨਿਤਨੇਮ ਸਾਹਿਬ ਬਾਣੀਆਂ - Nitnem Sahib Prayers");
        banis.add(new BaniItem(2, "ਜਪੁਜੀ ਸਾਹਿਬ","जपुजी साहिब","Japji Sahib","http://khalsaonline.net/Mp3/Nitnem/file.php?download=load/Nitnem/Paath/Japji%20Sahib/Bhai%20Tarlochan%20Singh%20Ragi%20-%20Jap%20Ji%20Sahib%20%20.mp3"));
        banis.add(new BaniItem(4, "ਜਾਪੁ ਸਾਹਿਬ","जापु साहिब","Jaap Sahib","http://khalsaonline.net/Mp3/Nitnem/file.php?download=load/Nitnem/Paath/Jaap%20Sahib/Bhai%20Jarnail%20Singh%20-%20Jaap%20Sahib%20%20.mp3"));
        banis.add(new BaniItem(6, "ਤ੍ਵ ਪ੍ਰਸਾਦਿ ਸਵੱਯੇ (ਸ੍ਰਾਵਗ ਸੁੱਧ)","त्व प्रसादि सवय्ये (स्रावग सुद्ध)","Tavai Prasadh Savaye (Sravag Sudh)", "http://khalsaonline.net/Mp3/Nitnem/file.php?download=load/Nitnem/Paath/Tav%20Prasaad%20Swaiye/Bhai%20Jarnail%20Singh%20-%20Tav%20Prasad%20Svaiye%20%20.mp3"));
        banis.add(new BaniItem(9, "ਬੇਨਤੀ ਚੌਪਈ ਸਾਹਿਬ","बेनती चौपई साहिब","Benati Chauapi Sahib", "http://khalsaonline.net/Mp3/Nitnem/file.php?download=load/Nitnem/Paath/Chaupai%20Sahib/Bhai%20Jarnail%20Singh%20-%20Chaupai%20Sahib%20%20.mp3"));
        banis.add(new BaniItem(10, "ਅਨੰਦੁ ਸਾਹਿਬ","अनंदु साहिब","Anandh Sahib","http://khalsaonline.net/Mp3/Nitnem/file.php?download=load/Nitnem/Paath/Anand%20Sahib/Bhai%20Jarnail%20Singh%20-%20Anand%20Sahib%20%20.mp3"));
        banis.add(new BaniItem(20, "ਕੀਰਤਨ ਸੋਹਿਲਾ ਸਾਹਿਬ","कीर्तन सोहिला साहिब","Kirtan Sohila Sahib","https://www.sikhnet.com/gurbani/audio/play/38496/kirtan-sohila.mp3"));
        banis.add(new BaniItem(37, "ਰਹਰਾਸਿ ਸਾਹਿਬ","रहरासि साहिब","Rehraas Sahib", "https://www.sikhnet.com/gurbani/audio/play/38495/rehraas-sahib.mp3"));
        // A second String starts a new section, and the rows after it show under this heading.
        banis.add("ਅਰਦਾਸ - Ardass");
        banis.add(new BaniItem(24, "ਅਰਦਾਸ","अरदास","Aardaas", "http://sgpc.net/nitnem2/Ardaas.mp3"));
        listView.setAdapter(new BaniAdapter(NitnemBanisAudioActivity.this, banis));
    }

    /**
     * The size is set on the AdView before loadAd is called, since the banner needs a size before
     * it can load a request.
     */
    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Builds the banner in code. The unit id is set and the view is attached to its container
     * before loadAdRequest sizes it and loads it.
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
     * Renders the mixed list: view type 0 for BaniItem rows and 1 for any other object, which
     * getView treats as a header String.
     */
    public class BaniAdapter extends BaseAdapter {

        private ArrayList<Object> items;
        private LayoutInflater inflater;

        /**
         * Keeps the caller's list itself rather than a copy, so later changes to that list show up
         * once the ListView redraws.
         */
        public BaniAdapter(Context context, ArrayList<Object> items){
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
            // Anything that is not a BaniItem counts as a header, so an object that is neither a
            // BaniItem nor a String would fail the String cast in getView.
            return (getItem(position) instanceof BaniItem) ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            // Must match the two values getItemViewType returns. The ListView then keeps one
            // recycle pool per type, so a reused convertView already has the right layout.
            return 2;
        }

        @Override
        public boolean isEnabled(int position) {
            // Headers are disabled, so the ListView neither highlights them nor delivers their
            // clicks. This keeps the BaniItem cast in the click listener valid.
            return getItemViewType(position)==0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup){
            int type = getItemViewType(position);

            // Inflates only when there is nothing to recycle; a recycled view comes from its own
            // type's pool, so its layout already fits.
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

            // Fills the view every time, recycled or not, because a reused view still holds the
            // previous row's text.
            switch (type){
                case 0:
                    BaniItem item = (BaniItem) getItem(position);

                    String punjabiName = item.getPunjabiName();
                    String hindiName = item.getHindiName();
                    String englishName = item.getEnglishName();

                    TextView tvName = convertView.findViewById(R.id.nameMain);
                    TextView tvTagLineOne = convertView.findViewById(R.id.nameTaglineOne);
                    TextView tvTagLineTwo = convertView.findViewById(R.id.nameTaglineTwo);

                    // Punjabi is the main line, with Hindi and English as the two tag lines.
                    tvName.setText(punjabiName);
                    tvTagLineOne.setText(hindiName);
                    tvTagLineTwo.setText(englishName);

                    break;

                case 1:
                    String headerText = (String) getItem(position);
                    TextView tvHeaderTitle = convertView.findViewById(R.id.headerTitle);
                    tvHeaderTitle.setText(headerText);
                    break;
            }

            return convertView;
        }

    }

    /** A bani entry shown in the list. */
    public class BaniItem {

        /**
         * Display names in three scripts, plus the audio address the click listener passes on.
         */
        private String punjabiName, hindiName,englishName, fileAddress;

        public BaniItem(int id, String punjabiName, String hindiName, String englishName, String fileAddress) {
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
        setTitle("Nitnem Banis Audio");

        listView = findViewById(R.id.baniListView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                BaniItem baniItem = (BaniItem) listView.getAdapter().getItem(i);

                // Sends the audio address unchanged, together with the English name as the title
                // extra.
                startActivity(new Intent(NitnemBanisAudioActivity.this, WebViewActivity.class)
                        .putExtra("Intent_File_Address",baniItem.getFileAddress())
                        .putExtra("Intent_Title",baniItem.getEnglishName()));
            }
        });

        // The list is filled before the banner is set up and before the network task starts, so
        // rows appear without waiting for either.
        populateBanis();

        setupAdBanner();


        // An AsyncTask instance can run only once. This field is created with each activity
        // instance and executed only here, in onCreate.
        updateTask.execute();
    }

    BaniUpdateTask updateTask = new BaniUpdateTask();

    /**
     * The inner class holds a reference to the activity, which it needs for getSharedPreferences
     * on the background thread; the lint warning about that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class BaniUpdateTask extends AsyncTask<String, Integer, String>{

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // This fetch blocks, which is acceptable because doInBackground runs off the main
                // thread. text() flattens the page to plain text, so the markers can be found by
                // plain string search.
                String docText = Jsoup.connect("https://docs.google.com/document/d/e/2PACX-1vQBgKMOBItmqK4c0tXGGrdUgQ9WqpCFeduzveXUo6Y-lJGX56tod_y3Nj-lgyTVmj1HC2Ei9EjP8XHc/pub").get().text();
                // Builds four parallel arrays from marker pairs, where entry j of each array
                // belongs to the same id. substringsBetween returns null when no pair is found,
                // and the resulting exception is swallowed by the catch below.
                String[] id = StringUtils.substringsBetween(docText,"-id-","-/id-");
                String[] version = StringUtils.substringsBetween(docText,"-version-","-/version-");
                String[] paragraphSize = StringUtils.substringsBetween(docText,"-pas-","-/pas-");
                String[] lineSize = StringUtils.substringsBetween(docText,"-lis-","-/lis-");
                SharedPreferences updatesPrefs = getSharedPreferences("myBaniUpdatesPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = updatesPrefs.edit();
                // Store the online version and sizes of each bani, keyed by its id
                for (int j=0;j<id.length;j++){
                    // For example, -id-20-/id- with -version-3-/version- stores
                    // Key_Online_Version_20 = 3. A non-numeric value makes parseInt throw, which
                    // stops the loop.
                    editor.putInt("Key_Online_Version_" + id[j], Integer.parseInt(version[j]));
                    editor.putInt("Key_Online_Paragraph_Size_" + id[j], Integer.parseInt(paragraphSize[j]));
                    editor.putInt("Key_Online_Line_Size_" + id[j], Integer.parseInt(lineSize[j]));
                    // apply runs once per id, so ids written before a failure stay saved even if a
                    // later entry throws.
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
        // Only the app_settings item is handled here, by opening AboutAppActivity; every other
        // item goes to the superclass.
        if(id == R.id.app_settings){
            startActivity(new Intent(this,AboutAppActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list on every return to this screen, then closes a progress dialog if one
        // is still showing.
        populateBanis();
        if (progressDialog!=null)
            progressDialog.dismiss();
    }
}

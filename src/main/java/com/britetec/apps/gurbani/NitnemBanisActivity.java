/*
 * Shows a scrollable list of prayers split into sections and opens the chosen one on another
 * screen. The list mixes prayer entries with plain header strings, and one adapter draws each kind
 * with its own layout. Tapping an entry writes its id, names and link to shared preferences, then
 * starts ScrollOfflineGurbaniActivity, which reads them. A background task fetches a published web
 * document and stores each prayer's version, paragraph size and line size in a second preferences
 * file. A banner ad sized to the screen width sits in a container below the list.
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

public class NitnemBanisActivity extends AppCompatActivity {

  /**
   * Holds BaniItem entries and String section headers in display order; the adapter tells them
   * apart with instanceof, so a header is any element that is not a BaniItem.
   */
  final ArrayList<Object> banis = new ArrayList<>();
  /**
   * Created on each tap and dismissed in onResume when this screen comes back to the front.
   */
  ProgressDialog progressDialog;
  SharedPreferences prefs;
  SharedPreferences.Editor prefsEditor;
  /**
   * An AsyncTask instance can be executed only once, so onCreate starts this one exactly once per
   * activity instance.
   */
  UpdateBanisTask updateTask = new UpdateBanisTask();
  ListView baniListView;
  FrameLayout adContainer;
  AdView adView;

  /**
   * Converts the screen width from pixels to density-independent units for the adaptive banner;
   * for example, 1080 px at density 3.0 gives 360.
   */
  private AdSize getAdSize() {
    // Determine the screen width to use for the ad width.
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float widthPixels = outMetrics.widthPixels;
    float density = outMetrics.density;

    // The cast truncates, so a fractional width is rounded down.
    int adWidth = (int) (widthPixels / density);

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }

  /**
   * Clears before adding because this runs from both onCreate and onResume; without it every
   * resume would append a second copy of the list.
   */
  private void populateBanis() {
    banis.clear();
    // Arguments go id, Gurmukhi, Hindi, English, link; the ids are not consecutive and are passed
    // on through the "Key_BaniID" preference.
    banis.add(
        new BaniItem(
            1,
            "ਗੁਰ ਮੰਤ੍ਰ",
            "गुर मंत्र",
            "Gur Mantr",
            "https://docs.google.com/document/d/e/2PACX-1vT2TCuRsu_iVPgX0kEPlEPs2GlvNoTydvO1JNx0DNXoXkrgTUX2nabXi18sS5UYuoR0LbJJfglaPvig/pub"));

    // A plain String becomes a section header row that cannot be clicked.
    banis.add("ਨਿਤਨੇਮ ਸਾਹਿਬ ਬਾਣੀਆਂ - Nitnem Sahib Prayers");

    banis.add(
        new BaniItem(
            2,
            "ਜਪੁਜੀ ਸਾਹਿਬ",
            "जपुजी साहिब",
            "Japji Sahib",
            "https://docs.google.com/document/d/e/2PACX-1vQjlvGOtfxcqKnCTYOKAfuoZ45ZwLbCaCKvQrqF97ABEPeiEDOt-Vpx4IRiAcRDA-iK5_qQ6e_DcrjA/pub"));

    banis.add(
        new BaniItem(
            4,
            "ਜਾਪੁ ਸਾਹਿਬ",
            "जापु साहिब",
            "Jaap Sahib",
            "https://docs.google.com/document/d/e/2PACX-1vRmdREM8alDmtl81M0HkjcwkO6OGYd8qWIhwPCpG33OR4xsjReVTAs5_sTbaXDl-zkDmv5SUKBnn_QV/pub"));

    banis.add(
        new BaniItem(
            6,
            "ਤ੍ਵ ਪ੍ਰਸਾਦਿ ਸਵੱਯੇ (ਸ੍ਰਾਵਗ ਸੁੱਧ)",
            "त्व प्रसादि सवय्ये (स्रावग सुद्ध)",
            "Tavai Prasadh Savaye (Sravag Sudh)",
            "https://docs.google.com/document/d/e/2PACX-1vSYGY1kfhLuvhHmHWP8EEMo1OpPFG_s7mguCa_TBev-NV_Rfdy0msS8ydYOEqlRaMOhHfCet9PWClH0/pub"));

    banis.add(
        new BaniItem(
            9,
            "ਬੇਨਤੀ ਚੌਪਈ ਸਾਹਿਬ",
            "बेनती चौपई साहिब",
            "Benati Chauapi Sahib",
            "https://docs.google.com/document/d/e/2PACX-1vRRtjJkN3oVa8xfriUi4DxBVP-B1OhLqrgpTscc_5a7hrk-gnRR-Gza1LydhWWmpn3l4LE9wuM3sFC6/pub"));

    banis.add(
        new BaniItem(
            10,
            "ਅਨੰਦੁ ਸਾਹਿਬ",
            "अनंदु साहिब",
            "Anandh Sahib",
            "https://docs.google.com/document/d/e/2PACX-1vRastdtTp1-P5WbPN-SZboa2R3Z4IU3Go7QXDZY-kKVvXi0gQ7wGa3yzE3myQSzIMrawN4tn-nrxuZ5/pub"));

    banis.add(
        new BaniItem(
            20,
            "ਕੀਰਤਨ ਸੋਹਿਲਾ ਸਾਹਿਬ",
            "कीर्तन सोहिला साहिब",
            "Kirtan Sohila Sahib",
            "https://docs.google.com/document/d/e/2PACX-1vRkfMDLn_blBmTyrGiWzDVex5mi8ij-l7YwwQ7M2CKOe7k2l9qssrUDQWqtDvfZSuPPrYhuFyxUZ7g5/pub"));

    banis.add(
        new BaniItem(
            37,
            "ਰਹਰਾਸਿ ਸਾਹਿਬ",
            "रहरासि साहिब",
            "Rehraas Sahib",
            "https://docs.google.com/document/d/e/2PACX-1vTeHB7vF83JeFLcASFgDbx_qc_eOzcNRC-v3h0d13geCG8j97VYwAo0adaHzGoXr21QPxzSL3Sve8cX/pub"));

    banis.add("ਹੋਰ ਬਾਣੀਆਂ - Other Prayers");

    banis.add(
        new BaniItem(
            22,
            "ਆਰਤੀ",
            "आरती",
            "Aarti",
            "https://docs.google.com/document/d/e/2PACX-1vRV1e7fCe6WkP0dyBzIaLOJh8376hdfiKuKXic9lCy73hH-PlrwahJ2_7uh1qyxXWLQbCFXH_56XPMU/pub"));

    banis.add(
        new BaniItem(
            36,
            "ਦੁਖ ਭੰਜਨੀ ਸਾਹਿਬ",
            "दुख भंजनी साहिब",
            "Dhukh Bhanjani Sahib",
            "https://docs.google.com/document/d/e/2PACX-1vQsGICwOa2G-iV4IPZXYsaLysNjk4v5ONWT65FM9ghsIvz_d9ZuVrCYELcnJbtxMt_xTrRMOUjRDStx/pub"));

    banis.add(
        new BaniItem(
            30,
            "ਸਲੋਕ ਮਹਲਾ ੯",
            "सलोक महला ९",
            "Salok Mahala 9",
            "https://docs.google.com/document/d/e/2PACX-1vRhdbPtR5M-YlRRKhpJ2LaP5UNW_JuShy87kei8Zg2GUwQECVvnEa-lvCSXZz45A3_gmRRz3EwEUxGd/pub"));

    banis.add(
        new BaniItem(
            31,
            "ਸੁਖਮਨੀ ਸਾਹਿਬ",
            "सुखमनी साहिब",
            "Sukhmani Sahib",
            "https://docs.google.com/document/d/e/2PACX-1vRz2uKjsKbG_fxD6PvQbcOiXJDigJOETDsyKw6mr6C7UMUupqujtZlImbej_KiU8tshSeYjfuXtaJue/pub"));

    banis.add("ਅਰਦਾਸ - Ardass");

    banis.add(
        new BaniItem(
            24,
            "ਅਰਦਾਸ",
            "अरदास",
            "Aardaas",
            "https://docs.google.com/document/d/e/2PACX-1vR8WK6XIXETpgAASy_Y7UaIW93fw-QUTOFJ6acJ-yW85OeNVWAeZOVLD2iHrWbnpQEeHr4kfoitRM4M/pub"));

    // A new adapter is built over the same list each time, so the view redraws from the refilled
    // contents.
    baniListView.setAdapter(new BaniAdapter(this, banis));
  }

  /**
   * The size must be set on the AdView before loadAd is called.
   */
  private void loadAd() {
    AdRequest adRequest = new AdRequest.Builder().build();

    AdSize adSize = getAdSize();
    adView.setAdSize(adSize);
    adView.loadAd(adRequest);
  }

  /**
   * Builds the ad view in code, puts it in the layout's container, then requests an ad; it needs
   * setContentView to have run first.
   */
  private void setupAdBanner() {
    adContainer = findViewById(R.id.flAdContainer);
    adView = new AdView(this);
    adView.setBackgroundResource(R.color.main_background);
    adView.setAdUnitId(this.getString(R.string.banner_ad_unit_id));
    adContainer.addView(adView);
    loadAd();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.nitnembanis_activity);
    setTitle("Nitnem Sahib Prayers");

    baniListView = findViewById(R.id.baniListView);
    baniListView.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reopened on every tap; the four keys below are what the next screen reads.
            prefs = getSharedPreferences("mySharedPref", MODE_PRIVATE);
            prefsEditor = prefs.edit();
            // Header rows are disabled by the adapter's isEnabled, so only BaniItem positions
            // reach this cast.
            BaniItem selectedBani = (BaniItem) baniListView.getAdapter().getItem(position);
            String baniName = selectedBani.getEnglishName();
            prefsEditor.putString("Key_BaniNameInEnglish", baniName);
            prefsEditor.putString("Key_BaniNameInGurmukhi", selectedBani.getGurmukhiName());
            prefsEditor.putString("Key_BaniLink", selectedBani.getLink());
            prefsEditor.putInt("Key_BaniID", selectedBani.getId());

            // commit writes synchronously, so the values are saved before the next activity
            // starts.
            prefsEditor.commit();
            progressDialog = new ProgressDialog(NitnemBanisActivity.this, R.style.AlertDialogTheme);
            progressDialog.setMessage("Please Wait");
            // Replaces the "Please Wait" message just set, so only the loading text with the
            // prayer name is shown.
            progressDialog.setMessage(baniName + " is loading...");
            progressDialog.show();
            // The dialog stays on screen until onResume dismisses it after the user returns.
            startActivity(new Intent(NitnemBanisActivity.this, ScrollOfflineGurbaniActivity.class));
          }
        });

    // Depends on baniListView having been found above, since it sets the adapter on it.
    populateBanis();

    setupAdBanner();
    // Runs in the background; nothing in this screen waits for or uses its result.
    updateTask.execute();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_baniselector, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.app_settings) {
      Intent intent = new Intent(this, AboutAppActivity.class);
      startActivity(intent);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * On first start this follows onCreate, so populateBanis runs twice, and the clear at its start
   * keeps the list from doubling.
   */
  @Override
  public void onResume() {
    super.onResume();
    populateBanis();
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  /** Downloads the published list of bani versions and sizes into "myBaniUpdatesPref". */
  private class UpdateBanisTask extends AsyncTask<String, Integer, String> {
    @Override
    protected void onPreExecute() {}

    /**
     * Takes the page text and pulls out every value between marker pairs such as "-id-" and
     * "-/id-"; the four arrays are matched by index. For example, id "2" with version "5" stores
     * Key_Online_Version_2 = 5.
     */
    @Override
    protected String doInBackground(String... params) {
      try {
        String url =
            "https://docs.google.com/document/d/e/2PACX-1vQBgKMOBItmqK4c0tXGGrdUgQ9WqpCFeduzveXUo6Y-lJGX56tod_y3Nj-lgyTVmj1HC2Ei9EjP8XHc/pub";
        String docText = Jsoup.connect(url).get().text();

        // If a marker pair is absent the result is null, and the loop below then throws, which the
        // catch swallows.
        String[] ids = StringUtils.substringsBetween(docText, "-id-", "-/id-");
        String[] versions =
            StringUtils.substringsBetween(docText, "-version-", "-/version-");
        String[] paragraphSizes = StringUtils.substringsBetween(docText, "-pas-", "-/pas-");
        String[] lineSizes = StringUtils.substringsBetween(docText, "-lis-", "-/lis-");

        SharedPreferences myBaniUpdatesPref =
            getSharedPreferences("myBaniUpdatesPref", MODE_PRIVATE);
        SharedPreferences.Editor myBaniUpdatesPrefEditor = myBaniUpdatesPref.edit();

        for (int i = 0; i < ids.length; i++) {
          // A non-numeric value, or a values array shorter than ids, throws here and ends the
          // loop.
          myBaniUpdatesPrefEditor.putInt("Key_Online_Version_" + ids[i], Integer.parseInt(versions[i]));
          myBaniUpdatesPrefEditor.putInt("Key_Online_Paragraph_Size_" + ids[i], Integer.parseInt(paragraphSizes[i]));
          myBaniUpdatesPrefEditor.putInt("Key_Online_Line_Size_" + ids[i], Integer.parseInt(lineSizes[i]));

          // Applied on every pass, so entries written before an exception stay saved.
          myBaniUpdatesPrefEditor.apply();
        }
      } catch (Exception ignored) {
      }

      // The result is unused; onPostExecute does nothing with it.
      return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {}

    @Override
    protected void onPostExecute(String result) {}
  }

  /**
   * Holds one prayer's id, three script names and the link to its text; as a non-static inner
   * class each instance keeps a reference to the activity.
   */
  public class BaniItem {
    private int id;
    private String gurmukhiName;
    private String englishName;
    private String hindiName;
    private String link;

    /**
     * The Hindi name comes before the English name, matching the calls in populateBanis.
     */
    public BaniItem(int id, String gurmukhiName, String hindiName, String englishName, String link) {
      this.id = id;
      this.gurmukhiName = gurmukhiName;
      this.hindiName = hindiName;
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

    public String getHindiName() {
      return hindiName;
    }
  }

  /**
   * Adapts the mixed list, using the row's element type to pick a bani layout or a header layout.
   */
  public class BaniAdapter extends BaseAdapter {
    private static final int TYPE_BANI = 0;
    private static final int TYPE_HEADER = 1;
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

    @Override
    public int getItemViewType(int position) {
      // Any element that is not a BaniItem is treated as a header and later cast to String.
      return (getItem(position) instanceof BaniItem) ? TYPE_BANI : TYPE_HEADER;
    }

    @Override
    public int getViewTypeCount() {
      // Must match the two type constants so that ListView keeps a separate recycling pool for
      // each row kind.
      return 2;
    }

    @Override
    public boolean isEnabled(int position) {
      // Makes header rows unclickable, which the click listener's cast relies on.
      return getItemViewType(position) == TYPE_BANI;
    }

    /**
     * Inflates a layout only when no recycled view is given; because view types are declared, any
     * recycled view already has the layout for this type, so only the text is set.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      int type = getItemViewType(position);
      if (convertView == null) {
        switch (type) {
          case TYPE_BANI:
            convertView = inflater.inflate(R.layout.mybanis_bani_name, parent, false);
            break;
          case TYPE_HEADER:
            convertView = inflater.inflate(R.layout.baniselecter_section_header, parent, false);
            break;
        }
      }
      switch (type) {
        case TYPE_BANI:
          BaniItem baniItem = (BaniItem) getItem(position);
          String gurmukhiName = baniItem.getGurmukhiName();
          String hindiName = baniItem.getHindiName();
          String englishName = baniItem.getEnglishName();
          TextView nameMain = convertView.findViewById(R.id.nameMain);
          TextView nameTaglineOne = convertView.findViewById(R.id.nameTaglineOne);
          TextView nameTaglineTwo = convertView.findViewById(R.id.nameTaglineTwo);
          nameMain.setText(gurmukhiName);
          nameTaglineOne.setText(hindiName);
          nameTaglineTwo.setText(englishName);
          break;
        case TYPE_HEADER:
          TextView headerTitle = convertView.findViewById(R.id.headerTitle);
          headerTitle.setText((String) getItem(position));
          break;
      }

      return convertView;
    }
  }
}

/*
 * Shows a fixed list of companion apps, each with an icon and titles in three scripts, and opens
 * the store page of the app the user taps. onCreate builds the item list, hands that same list to
 * an adapter that inflates rows and reuses them through a holder kept in each row's tag, and
 * registers the activity itself as the click listener. onItemClick reads the tapped item back from
 * the adapter, builds a store URI from its package suffix and passes it to openStorePage. The
 * progressDialog field is never assigned in this class, so the null check in onResume keeps
 * dismiss from running.
 */
package com.britetec.apps.gurbani;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreAppsListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ListView listView;
    /**
     * This initial list is discarded, because onCreate assigns a fresh list before adding any
     * entries.
     */
    List<MoreAppsItem> items = new ArrayList<MoreAppsItem>();
    ProgressDialog progressDialog;
    RelativeLayout layout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.moreapps_list_activity);
        layout = findViewById(R.id.relative_layout);

        // The adapter keeps a reference to this list rather than a copy, so the order of the adds
        // below is the row order on screen.
        items = new ArrayList<>();

        // The arguments are icon, package suffix, Punjabi title, Hindi title, description, and
        // English title. Every entry passes an empty description, so the desc view in each row
        // stays blank.
        items.add(new MoreAppsItem(R.drawable.ic_nitnem, "nitnemnew", "ਨਿਤਨੇਮ ਬਾਣੀਆਂ", "\u0928\u093f\u0924\u0928\u0947\u092e \u092c\u093e\u0923\u0940\u092f\u093e\u0902", "", "Nitnem Prayers"));
        items.add(new MoreAppsItem(R.drawable.ic_sukhmanisahib, "sukhmanisahib", "ਸੁਖਮਨੀ ਸਾਹਿਬ", "सुखमनी साहिब", "", "Sukhmani Sahib"));
        items.add(new MoreAppsItem(R.drawable.ic_japjisahib, "japjisahib", "ਜਪੁਜੀ ਸਾਹਿਬ", "जपजी साहिब", "", "Japji Sahib"));
        items.add(new MoreAppsItem(R.drawable.ic_chandidivaar,"chandidivaar", "ਚੰਡੀ ਦੀ ਵਾਰ", "चंडी दी वार", "", "Chandi Di Vaar"));
        items.add(new MoreAppsItem(R.drawable.ic_akalustat, "akaalustat", "ਅਕਾਲ ਉਸਤਤਿ", "अकाल उसतति", "", "Akal Ustat"));
        items.add(new MoreAppsItem(R.drawable.ic_anandsahib,"anandsahib", "ਅਨੰਦੁ ਸਾਹਿਬ", "अनंदु साहिब", "", "Anand Sahib"));
        items.add(new MoreAppsItem(R.drawable.ic_asadivaar,"asadivaar", "ਆਸਾ ਦੀ ਵਾਰ", "आसा दी वार", "", "Asa Di Vaar"));
        items.add(new MoreAppsItem(R.drawable.ic_athchandicharitar,"athchandicharitar", "ਅਥ ਚੰਡੀਚਰਿਤ੍ਰ", "अथ चंडीचरित्र", "", "Ath Chandi Charitar"));
        items.add(new MoreAppsItem(R.drawable.ic_barahmahamanjh,"barahmahamanjh", "ਬਾਰਹ ਮਾਹਾ ਮਾਂਝ", "बारह माहा मांझ", "", "Barah Maha Manjh"));
        items.add(new MoreAppsItem(R.drawable.ic_bentichaupaisahib,"benatichaupaisahib", "\u0a1a\u0a4c\u0a2a\u0a08 \u0a38\u0a3e\u0a39\u0a3f\u0a2c (\u0a15\u0a2c\u0a4d\u0a2f\u0a4b \u0a2c\u0a3e\u0a1a \u0a2c\u0a47\u0a28\u0a24\u0a40)", "चौपई साहिब (कबयो बाच बेनती)", "", "Chaupai Sahib (Kabaio Bach Benati)"));
        items.add(new MoreAppsItem(R.drawable.ic_dukhbhanjanisahib,"dukhbhanjanisahib", "ਦੁਖ ਭੰਜਨੀ ਸਾਹਿਬ", "दुख भांजनी साहिब", "", "Dukh Bhanjani Sahib"));
        items.add(new MoreAppsItem(R.drawable.ic_jaapsahib,"jaapsahib", "ਜਾਪੁ ਸਾਹਿਬ", "जापु साहिब", "", "Jaap Sahib"));
        items.add(new MoreAppsItem(R.drawable.ic_kirtansohila,"kirtansohila", "ਕੀਰਤਨ ਸੋਹਿਲਾ", "कीर्तन सोहिला", "", "Kirtan Sohila"));
        items.add(new MoreAppsItem(R.drawable.ic_laavan,"laavananandkaraj", "ਲਾਵਾਂ (ਆਨੰਦ ਕਾਰਜ)", "लावां (आनंद कारज)", "", "Laavan (Anand Karaj)"));
        items.add(new MoreAppsItem(R.drawable.ic_rehraassahib, "rehraassahib","ਰਹਿਰਾਸ ਸਾਹਿਬ", "रहिरास साहिब", "", "Rehraas Sahib"));
        items.add(new MoreAppsItem(R.drawable.ic_shabadhazare,"shabadhazare", "\u0a36\u0a2c\u0a26 \u0a39\u0a5b\u0a3e\u0a30\u0a47", "\u0936\u092c\u094d\u0926 \u0939\u095b\u093e\u0930\u0947", "", "Shabad Hazare"));
        items.add(new MoreAppsItem(R.drawable.ic_shabadhazare10th,"shabadhazare10thguru", "\u0a36\u0a2c\u0a26 \u0a39\u0a5b\u0a3e\u0a30\u0a47 \u0a2a\u0a3e\u0a24\u0a38\u0a3e\u0a39\u0a40 \u0a67\u0a66", "\u0936\u092c\u094d\u0926 \u0939\u095b\u093e\u0930\u0947 \u092a\u093e\u0924\u093f\u0936\u093e\u0939\u0940 \u0967\u0966", "", "Shabad Hazare 10th Guru"));
        items.add(new MoreAppsItem(R.drawable.ic_shastranaammala,"shastranaammala", "\u0a38\u0a38\u0a24\u0a4d\u0a30 \u0a28\u0a3e\u0a2e \u0a2e\u0a3e\u0a32\u0a3e", "शसत्र नाम माला", "", "Shastra Naam Mala"));
        items.add(new MoreAppsItem(R.drawable.ic_tavsavaiyedeenin,"tavprasadsavaiyedeenin", "\u0a24\u0a4d\u0a35\u0a2a\u0a4d\u0a30\u0a38\u0a3e\u0a26\u0a3f \u0a38\u0a4d\u0a35\u0a48\u0a2f\u0a47 (\u0a26\u0a40\u0a28\u0a3f\u0a28)", "\u0924\u094d\u0935\u092a\u094d\u0930\u0938\u093e\u0926\u093f \u0938\u094d\u0935\u0948\u092f\u0947 (\u0926\u0940\u0928\u093f\u0928)", "", "Tav Prasad Savaiye (Deenin)"));
        items.add(new MoreAppsItem(R.drawable.ic_tasavaiyesaraavaga,"tavprasadsavaiyesaraavaga", "\u0a24\u0a4d\u0a35 \u0a2a\u0a4d\u0a30\u0a38\u0a3e\u0a26\u0a3f \u0a38\u0a4d\u0a35\u0a48\u0a2f\u0a47 (\u0a38\u0a4d\u0a30\u0a3e\u0a35\u0a17)", "\u0924\u094d\u0935 \u092a\u094d\u0930\u0938\u093e\u0926\u093f \u0938\u094d\u0935\u0948\u092f\u0947 (\u0938\u094d\u0930\u093e\u0935\u0917)", "", "Tav Prasad Savaiye (Saraavaga)"));
        items.add(new MoreAppsItem(R.drawable.ic_zafaarnama,"zafaarnama", "\u0a5b\u0a5e\u0a30\u0a28\u0a3e\u0a2e\u0a3e", "\u095b\u095e\u0930\u0928\u093e\u092e\u093e", "", "Zafaarnama"));

        // This lookup has to follow setContentView; before the layout is set, it finds no view.
        listView = findViewById(R.id.list);
        MoreAppsAdapter adapter = new MoreAppsAdapter(this, items);
        listView.setAdapter(adapter);
        // The activity handles row taps itself, in onItemClick below.
        listView.setOnItemClickListener(this);

    }

    /**
     * Each item holds one row's data and never changes after construction. It is a non-static
     * inner class, so every instance also holds a reference to the activity.
     */
    public class MoreAppsItem {
        private String packageName, description, titlePunjabi, titleHindi, titleEnglish;
        private int iconResId;

        public MoreAppsItem(int iconResId, String packageName, String titlePunjabi, String titleHindi, String description, String titleEnglish){
            this.iconResId = iconResId;
            this.packageName = packageName;
            this.titlePunjabi = titlePunjabi;
            this.titleHindi = titleHindi;
            this.description = description;
            this.titleEnglish = titleEnglish;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getTitleEnglish() {
            return titleEnglish;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getDescription() {
            return description;
        }

        public String getTitleHindi() {
            return titleHindi;
        }

        public String getTitlePunjabi() {
            return titlePunjabi;
        }

        @Override
        public String toString() {
            // Because every description is empty, this returns a line break followed by the
            // English title; for example, the Japji Sahib entry gives "\nJapji Sahib".
            return description + "\n" + titleEnglish;
        }
    }

    /**
     * Supplies rows from the list it is given, by position. getCount, getItem and getView all
     * index that same list, so its size and order decide what the ListView shows.
     */
    public class MoreAppsAdapter extends BaseAdapter{
        Context context;
        List<MoreAppsItem> items;

        public MoreAppsAdapter(Context context, List<MoreAppsItem> items){
            this.context = context;
            this.items = items;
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
            // indexOf uses equals, which MoreAppsItem does not override, so it matches by
            // identity. Each distinct instance therefore gets its own position as its id; for
            // example, position 3 returns 3. If the same instance were added twice, both rows
            // would report the earlier index.
            return items.indexOf(getItem(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The inflater is fetched on every call, but it is used only when no recycled row is
            // offered.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ViewHolder holder;

            // A null convertView means the ListView has no row to recycle. Only then is a row
            // inflated and its child views looked up once.
            if(convertView==null){
                convertView  = inflater.inflate(R.layout.moreapps_list_item, null);
                holder = new ViewHolder();
                holder.description = convertView.findViewById(R.id.desc);
                holder.titlePunjabi = convertView.findViewById(R.id.titlePunjabi);
                holder.titleHindi = convertView.findViewById(R.id.titleHindi);
                holder.titleEnglish = convertView.findViewById(R.id.titleEnglish);
                holder.icon = convertView.findViewById(R.id.icon);
                // Storing the holder in the row's tag lets later calls skip findViewById when this
                // row is reused.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every view is set on every call, because a recycled row still shows the values of
            // whatever item it displayed before.
            MoreAppsItem item = (MoreAppsItem)this.getItem(position);
            holder.description.setText(item.getDescription());
            holder.titlePunjabi.setText(item.getTitlePunjabi());
            holder.titleHindi.setText(item.getTitleHindi());
            holder.titleEnglish.setText(item.getTitleEnglish());
            holder.icon.setImageResource(item.getIconResId());

            return convertView;

        }


        /**
         * Caches the five child views of one inflated row.
         */
        private class ViewHolder {
            TextView description, titlePunjabi, titleHindi, titleEnglish;
            ImageView icon;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the list's adapter, so position maps straight onto the items
        // list that the adapter was given.
        MoreAppsItem item = (MoreAppsItem) listView.getAdapter().getItem(position);
        String pkgName = item.getPackageName();

        // Each package name is only the suffix after the fixed prefix in this store URL, so list
        // entries must not repeat that prefix.
        openStorePage(this, Uri.parse("https://play.google.com/store/apps/details?id=com.britetec.apps." + pkgName));
    }

    /**
     * Opens a store page in the Play Store app; where that app is not installed, the page opens
     * in the browser instead.
     */
    static void openStorePage(Activity activity, Uri page) {
        // The same intent is sent twice: first limited to the store app's package, then with that
        // limit removed.
        Intent store = new Intent(Intent.ACTION_VIEW, page);
        try {
            // setPackage returns the same intent, now restricted to that one package. If no such
            // app is installed, startActivity throws ActivityNotFoundException.
            activity.startActivity(store.setPackage("com.android.vending"));
        } catch (ActivityNotFoundException e) {
            // Clearing the package lets any app that can view the URI handle it. If none can, the
            // exception from this second call reaches the caller.
            activity.startActivity(store.setPackage(null));
        }
    }

    @Override
    public void onResume() {
		super.onResume();
		// The dialog is dismissed whenever the activity comes back to the foreground, so a dialog
		// still showing from an earlier step would not stay on screen after returning.
		if (progressDialog!=null) {
			progressDialog.dismiss();
		}
	}
}

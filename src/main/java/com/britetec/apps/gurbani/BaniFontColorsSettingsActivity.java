/*
 * Lets the user choose a text colour for each of ten language and translation rows and saves each
 * choice to the "mySharedPref" preferences. onCreate loads preferences, wires the reset and done
 * buttons, then calls refreshList. refreshList re-reads preferences into the colour fields,
 * rebuilds the shared items list of header strings and ColourItem rows, and sets a new
 * ColourListAdapter on the list. Tapping a row opens a colour picker seeded with that row's
 * colour; a pick writes the new hex string under the row's key and calls refreshList again so the
 * preview redraws in the new colour.
 */
package com.britetec.apps.gurbani;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.azeesoft.lib.colorpicker.ColorPickerDialog;

import java.util.ArrayList;

public class BaniFontColorsSettingsActivity extends AppCompatActivity {
    /**
     * Holds one row: the display name, the sample text drawn in the preview, the colour string as
     * read from preferences, and the preferences key the picker writes back to. The colour must be
     * a string Color.parseColor accepts, because the adapter and the click handler both parse it.
     */
    public class ColourItem {
        private String colour;
        private String key;
        private String name;
        private String sampleText;

        public ColourItem(String name, String sampleText, String colour, String key) {
            this.colour = colour;
            this.key = key;
            this.name = name;
            this.sampleText = sampleText;
        }

        public String getColour() {
            return colour;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getSampleText() {
            return sampleText;
        }
    }

    /**
     * Shows two view types: 0 for ColourItem rows and 1 for anything else, which in this activity
     * means the String section headers. getView inflates a fresh view on every call and does not
     * reuse the recycled one passed in.
     */
    public class ColourListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<Object> items;

        public ColourListAdapter(Context context, ArrayList<Object> arrayList) {
            items = arrayList;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int i) {
            return items.get(i);
        }

        /**
         * The position doubles as the id, so ids only stay valid until refreshList rebuilds the
         * list.
         */
        public long getItemId(int i) {
            return i;
        }

        public int getItemViewType(int i) {
            return getItem(i) instanceof ColourItem ? 0 : 1;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            TextView textView;
            ColourItem colourItem;
            String text;
            int itemViewType = getItemViewType(i);
            if (itemViewType == 0) {
                view = inflater.inflate(R.layout.banifontcolor_settings_item, viewGroup, false);
                colourItem = (ColourItem) getItem(i);
                textView = view.findViewById(R.id.tvLangName);
                TextView previewView = view.findViewById(R.id.tvPreviewText);
                // With both flags set, the ITALIC call builds its style from the bold typeface but
                // leaves it italic only, so the last branch is what makes the preview bold and
                // italic together.
                if (boldEnabled) {
                    previewView.setTypeface(previewView.getTypeface(), Typeface.BOLD);
                }
                if (italicEnabled) {
                    previewView.setTypeface(previewView.getTypeface(), Typeface.ITALIC);
                }
                if (italicEnabled && boldEnabled) {
                    previewView.setTypeface(previewView.getTypeface(), Typeface.BOLD_ITALIC);
                }
                // Color.parseColor throws IllegalArgumentException on a malformed string, so every
                // stored colour must be in #RRGGBB or #AARRGGBB form.
                previewView.setTextColor(Color.parseColor(colourItem.getColour()));
                previewView.setText(colourItem.getSampleText());
                text = colourItem.getName();
            } else if (itemViewType != 1) {
                return view;
            } else {
                view = inflater.inflate(R.layout.banifontcolor_settings_section_header, viewGroup, false);
                textView = view.findViewById(R.id.headerTitle);
                text = (String) getItem(i);
            }
            // Both branches reach this line: a row's name goes into tvLangName, and a header's
            // text goes into headerTitle.
            textView.setText(text);
            return view;
        }

        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Only ColourItem rows can be clicked, so the click listener can cast every clicked item
         * to ColourItem without a check.
         */
        public boolean isEnabled(int i) {
            return getItemViewType(i) == 0;
        }
    }

    /**
     * boldEnabled and italicEnabled are read by the adapter while it draws previews, so they must
     * be loaded before the adapter is set.
     */
    boolean boldEnabled;
    String colourEE;
    String colourEH;
    String colourEP;
    String colourLE;
    String colourLG;
    String colourLH;
    String colourLS;
    String colourME;
    String colourMP;
    String colourMS;
    /**
     * The same list instance goes to every new adapter; refreshList clears and refills it before
     * attaching a new adapter.
     */
    final ArrayList<Object> items = new ArrayList<>();
    boolean italicEnabled;
    ListView listView;
    ProgressDialog progressDialog;
    SharedPreferences prefs;

    @SuppressLint({"ResourceType"})
    private void refreshList() {
        // loadPreferences must run before the rows are built, because each ColourItem copies the
        // current value of its colour field when it is created.
        items.clear();
        loadPreferences();
        listView = findViewById(R.id.list);
        // Position in this list decides the on-screen order. Header strings sit between the rows,
        // so a group of rows can be moved by moving them along with their header.
        items.add("Change Language Font Colours");
        items.add(new ColourItem(getString(R.string.nav_lg), "ੴ ਸਤਿਗੁਰ ਪ੍ਰਸਾਦਿ ॥", colourLG, "Key_ColourLG"));
        items.add(new ColourItem(getString(R.string.nav_lh), "\u0a74 \u0938\u0924\u093f\u0917\u0941\u0930 \u092a\u094d\u0930\u0938\u093e\u0926\u093f \u0965", colourLH, "Key_ColourLH"));
        items.add(new ColourItem(getString(R.string.nav_ls), "\u0627\u0651\u06a9 \u0627\u0648\u0646\u064e\u06a9\u0627\u0631 \u0633\u0650\u062a\u06af\u064f\u0631 \u067e\u0631\u0633\u0627\u0650\u062f \u0640", colourLS, "Key_ColourLS"));
        items.add(new ColourItem(getString(R.string.nav_le), "Ik Onkar Satgur Prasadh", colourLE, "Key_ColourLE"));
        items.add("Change Translations Font Colours");
        items.add(new ColourItem(getString(R.string.nav_mp), "ਵਾਹਿਗੁਰੂ ਕੇਵਲ ਇਕ ਹੈ।", colourMP, "Key_ColourMP"));
        items.add(new ColourItem(getString(R.string.nav_me), "There is one God", colourME, "Key_ColourME"));
        items.add(new ColourItem(getString(R.string.nav_ms), "Un sólo Creador Universal", colourMS, "Key_ColourMS"));
        items.add("Change Extra Translations Font Colours");
        items.add(new ColourItem(getString(R.string.nav_eh), "\u0a74 \u0938\u0924\u093f\u0917\u0941\u0930 \u092a\u094d\u0930\u0938\u093e\u0926\u093f \u0965", colourEH, "Key_ColourEH"));
        items.add(new ColourItem(getString(R.string.nav_ep), "ਵਾਹਿਗੁਰੂ ਕੇਵਲ ਇਕ ਹੈ।", colourEP, "Key_ColourEP"));
        items.add(new ColourItem(getString(R.string.nav_ee), "One Universal Creator", colourEE, "Key_ColourEE"));
        listView.setAdapter(new ColourListAdapter(this, items));
        listView.setOnItemClickListener((parent, view, i, j) -> {
            // The item is looked up from the current adapter at click time, so it always matches
            // the list that was last built.
            ColourItem colourItem = (ColourItem) listView.getAdapter().getItem(i);
            String colour = colourItem.getColour();
            String key = colourItem.getKey();
            ColorPickerDialog colorPickerDialog = ColorPickerDialog.createColorPickerDialog(BaniFontColorsSettingsActivity.this);
            colorPickerDialog.setOnColorPickedListener((color, hexVal) -> {
                prefs = getSharedPreferences("mySharedPref", Context.MODE_PRIVATE);
                // For example, a picked colour of 0xFF1A2B3C is masked to 0x1A2B3C and saved as
                // "#1A2B3C".
                SharedPreferences.Editor edit = prefs.edit();
                // Stored as #RRGGBB, alpha dropped
                edit.putString(key, String.format("#%06X", color & 0xffffff));
                edit.apply();
                // Rebuilding the list makes the adapter re-read the saved value, so the new colour
                // appears at once.
                refreshList();
            });
            // The picker opens on the row's current colour. The opacity bar is hidden, so the user
            // is offered only RGB.
            colorPickerDialog.setLastColor(Color.parseColor(colour));
            colorPickerDialog.setBackgroundColor(getResources().getColor(R.color.main_background));
            colorPickerDialog.setHexaDecimalTextColor(getResources().getColor(R.color.main_text_color));
            colorPickerDialog.setColorComponentsTextColor(getResources().getColor(R.color.main_text_color));
            colorPickerDialog.setPositiveActionTextColor(getResources().getColor(R.color.green));
            colorPickerDialog.setNegativeActionTextColor(getResources().getColor(R.color.green));
            colorPickerDialog.hideOpacityBar();
            colorPickerDialog.show();
        });
    }

    private void loadPreferences() {
        prefs = getSharedPreferences("mySharedPref", Context.MODE_PRIVATE);
        boldEnabled = prefs.getBoolean("Key_TextBold", false);
        italicEnabled = prefs.getBoolean("Key_TextItalic", false);
        prefs.getString("Key_TextAlignment", "1");
        // Each load sets or clears the keep-screen-on window flag, so a change made on another
        // screen takes effect here on resume.
        if (prefs.getBoolean("Key_KeepScreenAwake", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Each default colour here must match the value written by the reset handler in onCreate.
        // Otherwise a reset would save colours different from the ones shown when no value has
        // been stored.
        colourLG = prefs.getString("Key_ColourLG", "#F7911D");
        colourLH = prefs.getString("Key_ColourLH", "#9CB84E");
        colourLS = prefs.getString("Key_ColourLS", "#38A560");
        colourLE = prefs.getString("Key_ColourLE", "#873dd6");
        colourMP = prefs.getString("Key_ColourMP", "#16A049");
        colourME = prefs.getString("Key_ColourME", "#00AEED");
        colourMS = prefs.getString("Key_ColourMS", "#B4B41E");
        colourEH = prefs.getString("Key_ColourEH", "#ED1B26");
        colourEP = prefs.getString("Key_ColourEP", "#87BC25");
        colourEE = prefs.getString("Key_ColourEE", "#CC36CC");
    }

    /**
     * Shows the message as a long Android toast in this activity.
     */
    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint({"RestrictedApi"})
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.banifontcolor_settings_activity);
        loadPreferences();
        findViewById(R.id.btResetColors).setOnClickListener(view -> {
            // Colours are reset only after the user confirms. Cancel writes nothing and only shows
            // a toast.
            new AlertDialog.Builder(BaniFontColorsSettingsActivity.this, R.style.AlertDialogTheme).setIcon(R.mipmap.ic_launcher).setTitle("Are you sure?").setMessage("All of your saved colours for every language will be changed back to default.").setPositiveButton("Yes, Reset Colours", (dialogInterface, i) -> {
                prefs = getSharedPreferences("mySharedPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                // Writing the defaults explicitly, rather than removing the keys, leaves a stored
                // value under every key.
                edit.putString("Key_ColourLG", "#F7911D");
                edit.putString("Key_ColourLH", "#9CB84E");
                edit.putString("Key_ColourLS", "#38A560");
                edit.putString("Key_ColourLE", "#873dd6");
                edit.putString("Key_ColourMP", "#16A049");
                edit.putString("Key_ColourME", "#00AEED");
                edit.putString("Key_ColourMS", "#B4B41E");
                edit.putString("Key_ColourEH", "#ED1B26");
                edit.putString("Key_ColourEP", "#87BC25");
                edit.putString("Key_ColourEE", "#CC36CC");
                edit.apply();
                showToast("Languages font colours changed to default value.");
                // Reloads the fields and rebuilds the list so every preview shows its default
                // colour.
                refreshList();
            }).setNegativeButton("Cancel", (dialogInterface, i) -> showToast("You made no changes.")).show();
        });
        // Choices are already saved when each colour is picked, so Done only finishes the
        // activity.
        findViewById(R.id.btDone).setOnClickListener(view -> BaniFontColorsSettingsActivity.this.finish());
        refreshList();
    }

    public void onResume() {
        super.onResume();
        // Reloads the fields and the screen flag, but the list keeps the items it was built with
        // until refreshList runs again.
        loadPreferences();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}

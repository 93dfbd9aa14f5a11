/*
 * Shows one bani as a scrolling list of lines or paragraphs, with up to ten marked sections in
 * each entry that the user turns on or off from the navigation drawer. The text is read from a
 * per-bani preference store, or downloaded and split by a background task when the stored copy is
 * missing or disagrees with the version and counts in a separate updates store. Each drawer switch
 * listener saves its preference and calls refreshLines, which saves the scroll position, builds a
 * fresh adapter over lines or paragraphs and restores the position. The adapter turns the section
 * markers into coloured HTML when each row is bound. Auto-scroll, font size, sharing and feedback
 * hang off floating buttons and the top menu, and onPause and onResume save and restore the
 * reading position per bani name.
 */
package com.britetec.apps.gurbani;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScrollGurbaniActivity extends AppCompatActivity
                                   implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static, so the last saved or restored top row and its pixel offset outlive any single
     * activity instance; restoreScrollPosition overwrites both from preferences before using them.
     */
    public static int firstVisiblePosition;
    public static int firstVisibleOffset;
    /**
     * localVersion comes from the per-bani store and onlineVersion from the updates store;
     * onCreate downloads again when they differ, and onPreExecute records onlineVersion as the new
     * local version.
     */
    int localVersion;
    int onlineVersion;
    /**
     * Set by the size menu actions so the next saveScrollPosition keeps the real position even
     * near the end; onBindViewHolder clears it once the end of the list is in view.
     */
    Boolean fontSizeChanged = false;
    /**
     * An AsyncTask can run only once, so each activity instance downloads at most once; the
     * progress dialog's Cancel button cancels this same instance.
     */
    BaniDownloadTask downloadTask = new BaniDownloadTask();
    /**
     * Start-up values read from prefs and pushed into the drawer switches in onCreate; after that
     * the adapter reads the switches, not these fields.
     */
    boolean linesVsParagraph;
    boolean larivarEnabled;
    boolean boldText;
    boolean italicText;
    int fontSize = 32;
    /**
     * A new Handler is made on each start of auto-scroll; the previous runnable is removed from
     * the old handler before it is replaced.
     */
    Handler autoScrollHandler;
    /**
     * Vertical pixels moved per auto-scroll tick, stored under Key_ScrollSpeedValue; 0 means
     * auto-scroll is stopped.
     */
    int scrollSpeedValue;
    String baniNameEnglish;
    int baniId;
    /**
     * Stored on or off state of the ten sections; the defaults in loadPreferences show only lg.
     */
    boolean showLg, showLh, showLs, showLe, showMp, showMe, showMs, showEp, showEh, showEe;
    /**
     * The local counts say how many indexed keys to read from the per-bani store; the online
     * counts must match the loaded list sizes, or onCreate downloads the text again.
     */
    int localLineSize, localParagraphSize, onlineParagraphSize, onlineLineSize;
    boolean nightMode;
    // Set while applyMenuVisibility switches off the sections that this bani leaves empty, so
    // that the shared keys keep the user's choice for the other banis.
    boolean hidingEmptySections;
    String baniLink;
    /**
     * The lists the adapter displays. onCreate fills them from storage, or they are filled by
     * appending the download task's own lists in onPostExecute.
     */
    ArrayList<String> lines = new ArrayList<>();
    ArrayList<String> paragraphs = new ArrayList<>();
    /**
     * Font colours for each section, kept as strings and put straight into font color attributes
     * by the adapter.
     */
    String colourLg, colourLs, colourLe, colourLh;
    String colourMp, colourMe, colourMs;
    String colourEh, colourEp, colourEe;
    /**
     * Set by startAutoScroll. delta is the vertical distance per tick, the delay is fixed at 100
     * ms, and step is the horizontal distance passed with it.
     */
    int autoScrollDelta;
    int autoScrollDelayMs;
    int autoScrollStep;
    AdView bannerAd;
    FrameLayout adContainer;
    /**
     * prefs is the app-wide store for display settings and scroll positions; baniPrefs is a store
     * named after baniId that holds that bani's text, version and counts.
     */
    SharedPreferences prefs, baniPrefs;
    /**
     * One editor is shared by onPreExecute and the background download, so both write their
     * changes to the per-bani store through the same pending edit.
     */
    SharedPreferences.Editor baniPrefsEditor;
    Menu optionsMenu;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Switch views taken from the drawer items' action views; the adapter reads their checked
     * state on every bind.
     */
    CompoundButton linesVsParagraphSwitch, larivarSwitch, nightModeSwitch, boldSwitch, italicSwitch;
    CompoundButton lgSwitch, lhSwitch, lsSwitch, leSwitch, mpSwitch, meSwitch, msSwitch, ehSwitch, epSwitch, eeSwitch;
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    /**
     * The runnable currently posted; every stop path removes it from autoScrollHandler.
     */
    Runnable autoScrollRunnable;
    FloatingActionButton autoScrollFab;
    FloatingActionButton scrollToTopFab;
    FloatingActionButton openNavFab;
    /**
     * Assigned in onBindViewHolder rather than onCreate, so it stays null until the first row is
     * bound; the touch listeners show and hide it.
     */
    FloatingActionButton shareFab;

    /**
     * Opens a chooser for a feedback email with the given body, and appends the app's version name
     * to the subject, so a subject "Hi" becomes "Hi App: v" followed by the version.
     */
    @SuppressLint("IntentReset")
    public static void sendFeedbackEmail(Context context, String subject, String body) {
        // Stays empty if the package lookup fails, giving a subject that ends in " App: v".
        String versionName = "";
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // setData clears the type set here, so the mailto: scheme alone decides which apps the
        // chooser offers; the recipient is passed in EXTRA_EMAIL.
        intent.setType("message/rfc822");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject + " App: v" + versionName);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_email_client)));
    }

    /**
     * Flipping the switch fires its change listener, which saves and refreshes. The check
     * afterwards turns lgSwitch back on if this flip turned off the last section.
     */
    private void toggleSwitch(CompoundButton switchView) {
        switchView.setChecked(!switchView.isChecked());
        ensureOneOptionOn();
    }

    /**
     * While hidingEmptySections is set, the value is not written, so automatic unchecks leave the
     * stored choice alone; the commit and refreshLines still run in both cases.
     */
    private void saveBooleanPref(boolean isChecked, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        if (!hidingEmptySections) {
            editor.putBoolean(key, isChecked);
        }
        editor.commit();
        refreshLines();
    }

    /**
     * Shows a full-width dialog that offers to share the text with any app or to email it for
     * correction. The layout params are applied after setContentView and before show.
     */
    void showShareDialog(final String text) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.scroll_gurbani_share_dialog);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        tvMessage.setText("1. SHARE WITH OTHERS:\nShare bani lines with others and spread the word\n\n2. HIGHLIGHT ERROR:\nIf there is any error in this line, Highlight the error with Application developer,");
        Button btShareCancel = dialog.findViewById(R.id.btShareCancel);
        btShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btnShareWithFriend = dialog.findViewById(R.id.btShareWithFriends);
        btnShareWithFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package " " is not installed, so shareText falls into its generic chooser,
                // and appName "None" keeps the not-installed toast from showing.
                shareText("None", " ", "shareBaniLines", text);
                dialog.dismiss();
            }
        });
        Button btShareDeveloper = dialog.findViewById(R.id.btShareWithDeveloper);
        btShareDeveloper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subject = "Subject: Highlighting Error in " + getResources().getString(R.string.app_name);
                // The line goes into the body twice: once to be corrected, and once in the closing
                // note, where it is to stay as it was.
                String body = "Make Correction to the below bani line\n------------------------\n" + text +
                        "\n------------------------\n\n\n Send this Email after you made correction above\n( Don't Delete this line from here -> " + text + " )\n\nThank you";
                sendFeedbackEmail(ScrollGurbaniActivity.this, subject, body);
                dialog.dismiss();
            }
        });
    }

    /**
     * Looks at all ten section switches. If every one is off, it checks lgSwitch, whose listener
     * saves and refreshes, so after this runs at least one section is shown.
     */
    private void ensureOneOptionOn() {
        if (!lgSwitch.isChecked() && !lhSwitch.isChecked() && !lsSwitch.isChecked() && !leSwitch.isChecked() &&
                !mpSwitch.isChecked() && !meSwitch.isChecked() && !msSwitch.isChecked() &&
                !ehSwitch.isChecked() && !epSwitch.isChecked() && !eeSwitch.isChecked()) {
            lgSwitch.setChecked(true);
            showToast("One option will always be ON");
        }
    }

    /**
     * Opens the speed dialog. The seek bar works in steps that are scaled by font size before they
     * are stored, so larger text scrolls faster for the same setting.
     */
    private void showAutoScrollDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.scroll_gurbani_autoscroll_dialog);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        Button cancel = dialog.findViewById(R.id.btAutoScrollCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        SeekBar sb = dialog.findViewById(R.id.seekBar);
        final int progress;
        // Converts the stored speed back to seek bar steps before the listener is attached, so
        // this setProgress does not save anything. For example, fontSize 24 with a stored 20 shows
        // 10, and fontSize 32 with a stored 30 shows 10. A fontSize of 31, or of 19 or less, shows
        // the value as it is.
        if (fontSize > 19 && fontSize < 31) {
            progress = scrollSpeedValue / 2;
        } else if (fontSize > 31) {
            progress = scrollSpeedValue / 3;
        } else {
            progress = scrollSpeedValue;
        }
        sb.setProgress(progress);
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressVal, boolean fromUser) {
                SharedPreferences.Editor editor = prefs.edit();
                // Scales the other way: with fontSize 24, step 10 stores 20, and with fontSize 40,
                // step 10 stores 30. Step 0 stays 0 at any size, so dragging to the start stops
                // scrolling.
                if (fontSize > 19 && fontSize < 31 && progressVal != 0) {
                    scrollSpeedValue = progressVal * 2;
                } else if (fontSize > 31 && progressVal != 0) {
                    scrollSpeedValue = progressVal * 3;
                } else {
                    scrollSpeedValue = progressVal;
                }
                // Each change is saved with apply and restarts scrolling at once, so the speed can
                // be judged while dragging.
                editor.putInt("Key_ScrollSpeedValue", scrollSpeedValue);
                editor.apply();
                startAutoScroll(scrollSpeedValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // This button only closes the dialog; scrolling keeps the speed already chosen.
        Button close = dialog.findViewById(R.id.btShareWithFriends);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Stop stores 0 and restarts with delta 0, which removes the pending tick and posts one
        // that does nothing.
        Button stop = dialog.findViewById(R.id.btShareWithDeveloper);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollSpeedValue = 0;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("Key_ScrollSpeedValue", scrollSpeedValue);
                editor.commit();
                startAutoScroll(scrollSpeedValue);
                dialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds the list from scratch after any setting change. It saves where the reader is, makes
     * sure a section is on, then sets a new layout manager and adapter over lines or paragraphs
     * and scrolls back to the saved place, so every row is bound again with the current switches
     * and colours.
     */
    private void refreshLines() {
        saveScrollPosition();
        ensureOneOptionOn();
        setTitle(baniNameEnglish);
        // A new LinearLayoutManager replaces the old one here, which is why saveScrollPosition has
        // to read the old one first.
        recyclerView = findViewById(R.id.recycler);
        layoutManager = new LinearLayoutManager(ScrollGurbaniActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        // Checked means line view; unchecked shows paragraphs.
        if (linesVsParagraphSwitch.isChecked()) {
            recyclerView.setAdapter(new BaniLineAdapter(ScrollGurbaniActivity.this, lines));
        } else {
            recyclerView.setAdapter(new BaniLineAdapter(ScrollGurbaniActivity.this, paragraphs));
        }
        restoreScrollPosition();
    }

    /**
     * Converts the screen width from pixels to density-independent units for an adaptive anchored
     * banner.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example, 1080 px at density 2.75 gives 392.7, and the cast drops the fraction to
        // 392.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Uses the first paragraph as a sample, so paragraphs must not be empty. Each mp, me, ms, eh,
     * ep or ee section that is empty there has its drawer item hidden and its switch unchecked,
     * and a group header is hidden once all three of its sections are empty.
     */
    private void applyMenuVisibility() {
        String paragraph0 = paragraphs.get(0);
        hidingEmptySections = true;
        // Spaces are removed because the download pads each section body with spaces; once they
        // are gone, an empty section reads, for example, -mp-</br>-/mp-.
        String noSpacesContent = paragraph0.replaceAll(" ", "");
        if (noSpacesContent.contains("-mp-</br>-/mp-")) {
            navigationView.getMenu().findItem(R.id.nav_mp).setVisible(false);
            // Unchecking fires the switch listener, which refreshes without saving.
            mpSwitch.setChecked(false);
        }
        if (noSpacesContent.contains("-me-</br>-/me-")) {
            navigationView.getMenu().findItem(R.id.nav_me).setVisible(false);
            meSwitch.setChecked(false);
        }
        if (noSpacesContent.contains("-ms-</br>-/ms-")) {
            navigationView.getMenu().findItem(R.id.nav_ms).setVisible(false);
            msSwitch.setChecked(false);
        }
        if (noSpacesContent.contains("-mp-</br>-/mp-") && noSpacesContent.contains("-me-</br>-/me-") &&
                noSpacesContent.contains("-ms-</br>-/ms-")) {
            navigationView.getMenu().findItem(R.id.nav_mean_header).setVisible(false);
        }
        if (noSpacesContent.contains("-eh-</br>-/eh-")) {
            navigationView.getMenu().findItem(R.id.nav_eh).setVisible(false);
            ehSwitch.setChecked(false);
        }
        if (noSpacesContent.contains("-ep-</br>-/ep-")) {
            navigationView.getMenu().findItem(R.id.nav_ep).setVisible(false);
            epSwitch.setChecked(false);
        }
        if (noSpacesContent.contains("-ee-</br>-/ee-")) {
            navigationView.getMenu().findItem(R.id.nav_ee).setVisible(false);
            eeSwitch.setChecked(false);
        }
        if (noSpacesContent.contains("-eh-</br>-/eh-") && noSpacesContent.contains("-ep-</br>-/ep-") &&
                noSpacesContent.contains("-ee-</br>-/ee-")) {
            navigationView.getMenu().findItem(R.id.nav_extra_header).setVisible(false);
        }
        hidingEmptySections = false;
        // Adapters made before the lists were filled do not learn of the added items, so this
        // rebuild, or an earlier one fired by an uncheck, is what puts the text on screen.
        refreshLines();
    }

    /**
     * Sizes the banner to the current screen width, then sends a plain ad request.
     */
    private void loadAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        AdSize adSize = buildAdSize();
        // The size is set on the view before the request is loaded.
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
    }

    /**
     * Downloads the bani page and splits it into lines and paragraphs. Both are mirrored into the
     * per-bani preferences and appended to the activity's lists once the download is done, on the
     * UI thread that the list reads them on.
     */
    private class BaniDownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Paragraph bodies found between -pp- and -/pp- in the page text after the -el- markers
         * are stripped.
         */
        String[] paragraphParts;
        ProgressDialog progress;
        /**
         * Task-local lists, filled off the UI thread and copied into the activity's lists only in
         * onPostExecute; they hide the activity fields with the same names.
         */
        ArrayList<String> lines = new ArrayList<>();
        ArrayList<String> paragraphs = new ArrayList<>();

        @Override
        protected String doInBackground(String... sUrl) {
            try {
                // Uses baniLink, not the sUrl argument, since execute() passes none. Any
                // exception, from the network or from parsing, ends the work early in the empty
                // catch; if either list is still empty, onPostExecute reports a network error.
                Document doc = Jsoup.connect(baniLink).get();
                String webContent = doc.text();
                // doc.text() flattens the page to plain text, and each line is the text between an
                // -el- and the next -/el-. If no such pair exists, substringsBetween gives null,
                // the addAll throws, and the task ends with empty lists.
                String baniLines[] = StringUtils.substringsBetween(webContent, "-el-", "-/el-");
                lines.addAll(Arrays.asList(baniLines));

                // Lines are stored as a count plus one key per index, Key_Line_<id>_<n>, the same
                // layout onCreate reads back. These puts reach disk with the first commit in the
                // paragraph loop.
                baniPrefsEditor.putInt("Key_Local_Line_Size_" + baniId, lines.size());
                for (int l = 0; l < lines.size(); l++) {
                    baniPrefsEditor.putString("Key_Line_" + baniId + "_" + l, lines.get(l));
                }

                // The line markers are removed first so they do not end up inside the paragraph
                // and section bodies.
                String webContentNew = webContent.replaceAll("-el-|-/el-", "");
                paragraphParts = StringUtils.substringsBetween(webContentNew, "-pp-", "-/pp-");
                for (String paragraph : paragraphParts) {
                    // The closing patterns have no leading dash, so each piece keeps a trailing
                    // dash, which the cleanup below removes.
                    String translationsLg[] = StringUtils.substringsBetween(paragraph, "-lg-", "/lg-");
                    String translationsLh[] = StringUtils.substringsBetween(paragraph, "-lh-", "/lh-");
                    String translationsLs[] = StringUtils.substringsBetween(paragraph, "-ls-", "/ls-");
                    String translationsLe[] = StringUtils.substringsBetween(paragraph, "-le-", "/le-");
                    String translationsMp[] = StringUtils.substringsBetween(paragraph, "-mp-", "/mp-");
                    String translationsMe[] = StringUtils.substringsBetween(paragraph, "-me-", "/me-");
                    String translationsMs[] = StringUtils.substringsBetween(paragraph, "-ms-", "/ms-");
                    String translationsEh[] = StringUtils.substringsBetween(paragraph, "-eh-", "/eh-");
                    String translationsEp[] = StringUtils.substringsBetween(paragraph, "-ep-", "/ep-");
                    String translationsEe[] = StringUtils.substringsBetween(paragraph, "-ee-", "/ee-");
                    String merge;
                    // Arrays.toString joins a section's pieces as [a-, b-], and the regex turns
                    // each "-, ", "[" and "-]" into a space, so the pieces ab- and cd- become " ab
                    // cd ". The ten sections are written back in a fixed order, each opened with
                    // its marker and </br>.
                    merge = "-lg-</br>" + Arrays.toString(translationsLg).replaceAll("-, |\\[|-]", " ") +
                            "-/lg- -lh-</br>" + Arrays.toString(translationsLh).replaceAll("-, |\\[|-]", " ") +
                            "-/lh- -ls-</br>" + Arrays.toString(translationsLs).replaceAll("-, |\\[|-]", " ") +
                            "-/ls- -le-</br>" + Arrays.toString(translationsLe).replaceAll("-, |\\[|-]", " ") +
                            "-/le- -me-</br>" + Arrays.toString(translationsMe).replaceAll("-, |\\[|-]", " ") +
                            "-/me- -ms-</br>" + Arrays.toString(translationsMs).replaceAll("-, |\\[|-]", " ") +
                            "-/ms- -mp-</br>" + Arrays.toString(translationsMp).replaceAll("-, |\\[|-]", " ") +
                            "-/mp- -eh-</br>" + Arrays.toString(translationsEh).replaceAll("-, |\\[|-]", " ") +
                            "-/eh- -ep-</br>" + Arrays.toString(translationsEp).replaceAll("-, |\\[|-]", " ") +
                            "-/ep- -ee-</br>" + Arrays.toString(translationsEe).replaceAll("-, |\\[|-]", " ") + "-/ee- ";
                    paragraphs.add(merge);
                    // After each paragraph, the count and every paragraph so far are put again and
                    // committed, so the stored count matches the stored entries after every
                    // commit.
                    baniPrefsEditor.putInt("Key_Local_Paragraph_Size_" + baniId, paragraphs.size());
                    for (int i = 0; i < paragraphs.size(); i++) {
                        baniPrefsEditor.putString("Key_Paragraph_" + baniId + "_" + i, paragraphs.get(i));
                    }
                    baniPrefsEditor.commit();
                }
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the download. The new version is recorded and both
            // counts are set to zero first, so a download that stops before any commit leaves both
            // counts at zero, and the next start downloads again.
            baniPrefsEditor.putInt("Key_Local_Version_" + baniId, onlineVersion);
            baniPrefsEditor.putInt("Key_Local_Paragraph_Size_" + baniId, 0);
            baniPrefsEditor.putInt("Key_Local_Line_Size_" + baniId, 0);
            baniPrefsEditor.apply();
            // The dialog cannot be dismissed with back or an outside touch. Its Cancel button is
            // the way out, and it cancels the task and closes the activity.
            progress = new ProgressDialog(ScrollGurbaniActivity.this, R.style.AlertDialogTheme);
            progress.setTitle(baniNameEnglish + " is Updating...");
            progress.setMessage("Removing few bani errors in this bani, it only happen once in a while for every bani, we appreciate your patience.\nPlease wait for a moment...");
            progress.setCancelable(false);
            progress.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    progress.dismiss();
                    downloadTask.cancel(true);
                    ScrollGurbaniActivity.this.finish();
                }
            });
            progress.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }

        @Override
        protected void onPostExecute(String result) {
            // Appends rather than replaces; onCreate clears the activity lists before starting the
            // task, so these become the whole content.
            ScrollGurbaniActivity.this.lines.addAll(lines);
            ScrollGurbaniActivity.this.paragraphs.addAll(paragraphs);
            // An empty line list or an empty paragraph list counts as a failed download, and the
            // dialog's OK button closes the activity.
            if (lines.size() == 0 || paragraphs.size() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ScrollGurbaniActivity.this, R.style.AlertDialogTheme);
                builder.setTitle("Oops! Network Error!");
                builder.setMessage("Please check your internet connection and try again.");
                builder.setCancelable(false);
                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ScrollGurbaniActivity.this.finish();
                    }
                });
                builder.show();
            } else {
                // Runs only on success, because applyMenuVisibility reads the first paragraph.
                applyMenuVisibility();
            }
            progress.dismiss();
        }
    }

    public void showToast(String toastText) {
        final Toast toast = Toast.makeText(ScrollGurbaniActivity.this, toastText, Toast.LENGTH_LONG);
        toast.show();
    }

    // Share with other apps
    public void shareText(String appName, String packageName, String shareType, String text) {
        // shareType picks the message: "shareBaniLines" wraps text with an intro, and
        // "shareApp" replaces it with an app invitation. appName "None" suppresses the
        // not-installed toast.
        PackageManager pm = getPackageManager();
        // For a shareType other than the two handled below, the text goes out unchanged.
        String textMsg = text;
        // The title stays "Share with others" unless bani lines are being shared.
        String title = "Share with others";
        if (shareType.equals("shareBaniLines")) {
            textMsg = "I am sharing some Bani from " + getString(R.string.app_name) + ". " +
                    "Read and learn more from this app on play store: " +
                    "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n- - - - - - - - - - - - - - - - - - - - - - - - - - - - -\n" +
                    textMsg + "\n- - - - - - - - - - - - - - - - - - - - - - - - - - - - -";
            title = "Share these bani lines with others";
        } else if (shareType.equals("shareApp")) {
            textMsg = "I am reading " + getString(R.string.app_name) + " path on this wonderful app,\n" +
                    " You may read in Gurmukhi, Hindi, Urdu or English and " +
                    "learn meanings in Punjabi, Hindi and English.\n" +
                    " Install it from here: https://play.google.com/store/apps/details?id=" + getPackageName();
        }
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // sends control to the catch. Both calls in this activity pass " ", so they take that
            // path.
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            //Check if package exists or not. If not then code in catch block will be called
            waIntent.setPackage(packageName);
            waIntent.putExtra(Intent.EXTRA_TEXT, textMsg);
            startActivity(Intent.createChooser(waIntent, title));

        } catch (PackageManager.NameNotFoundException e) {
            if (!appName.equals("None")) showToast(appName + " not Installed");
            // The fallback is a plain text send with no package set, so the chooser lists every
            // app that accepts it.
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, textMsg);
            share.setType("text/plain");
            startActivity(Intent.createChooser(share, title));
        }
    }

    /**
     * Reads the display settings from the app-wide store into fields. Called from onCreate and
     * again from onResume, so values saved while this screen was away are picked up on return.
     */
    private void loadPreferences() {
        prefs = getSharedPreferences("mySharedPref", Context.MODE_PRIVATE);
        // The default is fontSize's current value, which is 32 on the first call.
        fontSize = prefs.getInt("Key_FullTextArrayTextSize", fontSize);
        scrollSpeedValue = prefs.getInt("Key_ScrollSpeedValue", 0);
        nightMode = prefs.getBoolean("Key_NightSwitch", false);
        linesVsParagraph = prefs.getBoolean("Key_LvsP", false);
        larivarEnabled = prefs.getBoolean("Key_GurmukhiLarivar", false);
        showLg = prefs.getBoolean("Key_LG", true);
        showLh = prefs.getBoolean("Key_LH", false);
        showLs = prefs.getBoolean("Key_LS", false);
        showLe = prefs.getBoolean("Key_LE", false);
        showMp = prefs.getBoolean("Key_MP", false);
        showMe = prefs.getBoolean("Key_ME", false);
        showMs = prefs.getBoolean("Key_MS", false);
        showEp = prefs.getBoolean("Key_EP", false);
        showEh = prefs.getBoolean("Key_EH", false);
        showEe = prefs.getBoolean("Key_EE", false);
        boldText = prefs.getBoolean("Key_TextBold", false);
        italicText = prefs.getBoolean("Key_TextItalic", false);
        colourLg = prefs.getString("Key_ColourLG", "#F7911D");
        colourLh = prefs.getString("Key_ColourLH", "#9CB84E");
        colourLs = prefs.getString("Key_ColourLS", "#38A560");
        colourLe = prefs.getString("Key_ColourLE", "#873dd6");
        colourMp = prefs.getString("Key_ColourMP", "#16A049");
        colourMe = prefs.getString("Key_ColourME", "#00AEED");
        colourMs = prefs.getString("Key_ColourMS", "#B4B41E");
        colourEh = prefs.getString("Key_ColourEH", "#ED1B26");
        colourEp = prefs.getString("Key_ColourEP", "#87BC25");
        colourEe = prefs.getString("Key_ColourEE", "#CC36CC");

        // Opens the drawer on the first launch only and clears the flag at once. This needs
        // drawerLayout, so onCreate finds it before calling here.
        if (prefs.getBoolean("Key_ScrollActivityGurbani", true)) {
            SharedPreferences.Editor editor = prefs.edit();
            drawerLayout.openDrawer(GravityCompat.START);
            editor.putBoolean("Key_ScrollActivityGurbani", false);
            editor.apply();
        }
    }

    /**
     * Scroll positions are kept per bani name, under Key_Index and Key_TopView with the name
     * appended; the defaults are row 0 at offset 0.
     */
    private void restoreScrollPosition() {
        firstVisiblePosition = prefs.getInt("Key_Index" + baniNameEnglish, 0);
        firstVisibleOffset = prefs.getInt("Key_TopView" + baniNameEnglish, 0);

        // NO_POSITION is -1, so only a stored -1 skips the scroll.
        if (firstVisiblePosition != RecyclerView.NO_POSITION)
            layoutManager.scrollToPositionWithOffset(firstVisiblePosition, firstVisibleOffset);
    }

    /**
     * Records the first visible row and how far its top sits above the list's padded top edge.
     */
    private void saveScrollPosition() {
        if (recyclerView != null || layoutManager != null) {
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

            View topView = recyclerView.getChildAt(0);
            // The offset is zero or negative when the row's top is at or above that edge; for
            // example, getTop -40 with padding 0 gives -40.
            firstVisibleOffset = (topView == null) ? 0 : topView.getTop() - recyclerView.getPaddingTop();

            // Nothing is saved when no row is visible, which gives position -1, or when the top
            // row starts below the edge.
            if (firstVisiblePosition >= 0 && firstVisibleOffset <= 0) {
                SharedPreferences.Editor prefsEditor = prefs.edit();

                // For example, 50 items with item 48 last visible gives 50 - 48 = 2, which is
                // below 3, so the reader counts as at the end.
                int unVisiblePosition = 3;
                // When the adapter count minus findLastVisibleItemPosition() is below 3, the position is saved as the top,
                // so the bani restarts from the beginning. The exception is a font size change,
                // which keeps the real position.
                if (unVisiblePosition > recyclerView.getAdapter().getItemCount() - layoutManager.findLastVisibleItemPosition()) {
                    if (fontSizeChanged) {
                        prefsEditor.putInt("Key_Index" + baniNameEnglish, firstVisiblePosition);
                        prefsEditor.putInt("Key_TopView" + baniNameEnglish, firstVisibleOffset);
                    } else {
                        prefsEditor.putInt("Key_Index" + baniNameEnglish, 0);
                        prefsEditor.putInt("Key_TopView" + baniNameEnglish, 0);
                    }
                } else {
                    prefsEditor.putInt("Key_Index" + baniNameEnglish, firstVisiblePosition);
                    prefsEditor.putInt("Key_TopView" + baniNameEnglish, firstVisibleOffset);
                }
                // apply updates the in-memory values at once, so the restore that follows in
                // refreshLines already sees them.
                prefsEditor.apply();
            }
        }
    }

    /**
     * Creates the banner in code, adds it to the container and loads it; the ad unit id comes from
     * a string resource.
     */
    private void setupBannerAd() {
        adContainer = findViewById(R.id.flAdContainer);
        // Create an adView.
        bannerAd = new AdView(this);
        bannerAd.setBackgroundResource(R.color.main_background);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(bannerAd);
        loadAd();
    }

    /**
     * Switch items are flipped through toggleSwitch and leave the drawer open, so several can be
     * changed in a row; the other items close the drawer first. Returning true for every item
     * marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();
        if (id == R.id.nav_night_mode) {
            toggleSwitch(nightModeSwitch);
        } else if (id == R.id.nav_l_vs_p) {
            toggleSwitch(linesVsParagraphSwitch);
        } else if (id == R.id.nav_larivar) {
            toggleSwitch(larivarSwitch);
        } else if (id == R.id.nav_text_bold) {
            toggleSwitch(boldSwitch);
        } else if (id == R.id.nav_text_italic) {
            toggleSwitch(italicSwitch);
        } else if (id == R.id.nav_ee) {
            toggleSwitch(eeSwitch);
        } else if (id == R.id.nav_eh) {
            toggleSwitch(ehSwitch);
        } else if (id == R.id.nav_ep) {
            toggleSwitch(epSwitch);
        } else if (id == R.id.nav_lg) {
            toggleSwitch(lgSwitch);
        } else if (id == R.id.nav_lh) {
            toggleSwitch(lhSwitch);
        } else if (id == R.id.nav_ls) {
            toggleSwitch(lsSwitch);
        } else if (id == R.id.nav_le) {
            toggleSwitch(leSwitch);
        } else if (id == R.id.nav_me) {
            toggleSwitch(meSwitch);
        } else if (id == R.id.nav_mp) {
            toggleSwitch(mpSwitch);
        } else if (id == R.id.nav_ms) {
            toggleSwitch(msSwitch);
        } else if (id == R.id.nav_change_font_colors) {
            drawer.closeDrawer(GravityCompat.START);
            startActivity(new Intent(ScrollGurbaniActivity.this, BaniFontColorsSettingsActivity.class));
        } else if (id == R.id.nav_mybanis) {
            drawer.closeDrawer(GravityCompat.START);
            // Goes back to the bani list by finishing this screen.
            finish();
        } else if (id == R.id.nav_rate_app) {
            drawer.closeDrawer(GravityCompat.START);
            MoreAppsListActivity.openStorePage(this, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        } else if (id == R.id.nav_share) {
            drawer.closeDrawer(GravityCompat.START);
            shareText("None", " ", "shareApp", "");
        } else if (id == R.id.nav_suggestion) {
            drawer.closeDrawer(GravityCompat.START);
            sendFeedbackEmail(ScrollGurbaniActivity.this, "Suggestion/Feedback for " + getResources().getString(R.string.app_name), " ");
        }
        return true;
    }

    /**
     * Replaces any running scroll with a runnable that posts itself again every 100 ms. It reads
     * layoutManager and the adapter when it is created, so it has to run after refreshLines has
     * set them.
     */
    public void startAutoScroll(final int delta) {
        // Removing the old runnable first keeps two loops from scrolling at once.
        if (autoScrollHandler != null)
            autoScrollHandler.removeCallbacks(autoScrollRunnable);
        autoScrollDelta = delta;
        autoScrollDelayMs = 100; // milliseconds
        autoScrollStep = 5;
        autoScrollHandler = new Handler();
        autoScrollRunnable = new Runnable() {
            // Both values are read once, when the runnable is made; visiblePosition is then
            // updated after every tick, while itemCount stays fixed.
            int visiblePosition = layoutManager.findFirstVisibleItemPosition();
            int itemCount = recyclerView.getAdapter().getItemCount();

            @Override
            public void run() {
                // Keeps going while the end has not been reached and delta is positive. The first
                // argument is the horizontal distance and the second the vertical one, so delta is
                // the pixels moved down per tick; delta 20 moves about 200 px a second. With delta
                // 0, nothing is posted again.
                if (visiblePosition < itemCount && autoScrollDelta > 0) {
                    recyclerView.smoothScrollBy(autoScrollStep, autoScrollDelta);
                    autoScrollHandler.postDelayed(this, autoScrollDelayMs);
                }
                // Updated after the check, so the loop stops on the tick after the last row comes
                // into view. For example, with 40 items, last visible 39 sets 40, and the next
                // check fails.
                visiblePosition = layoutManager.findLastVisibleItemPosition() + 1;
            }
        };
        autoScrollHandler.postDelayed(autoScrollRunnable, autoScrollDelayMs);
    }

    /**
     * Back closes an open drawer before it leaves the screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scroll_gurbani_activity);

        // Keeps the screen on while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        drawerLayout = findViewById(R.id.drawer_layout);
        loadPreferences();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view_scroll_activity);
        navigationView.setNavigationItemSelectedListener(this);

        // Each switch is the action view of a drawer item. Its listener saves the value under its
        // own key and refreshes, so a tap on the drawer item and a tap on the switch end the same
        // way.
        nightModeSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_night_mode));
        nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_NightSwitch");
            }
        });
        linesVsParagraphSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_l_vs_p));
        linesVsParagraphSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_LvsP");
            }
        });
        larivarSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_larivar));
        larivarSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_GurmukhiLarivar");
            }
        });
        boldSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_text_bold));
        boldSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_TextBold");
            }
        });
        italicSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_text_italic));
        italicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_TextItalic");
            }
        });
        lgSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_lg));
        lgSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_LG");
            }
        });
        lhSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_lh));
        lhSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_LH");
            }
        });
        lsSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_ls));
        lsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_LS");
            }
        });
        leSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_le));
        leSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_LE");
            }
        });
        mpSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_mp));
        mpSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_MP");
            }
        });
        meSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_me));
        meSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_ME");
            }
        });
        msSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_ms));
        msSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_MS");
            }
        });
        ehSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_eh));
        ehSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_EH");
            }
        });
        epSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_ep));
        epSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_EP");
            }
        });
        eeSwitch = (CompoundButton) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_ee));
        eeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveBooleanPref(isChecked, "Key_EE");
            }
        });
        // Listeners are already attached, so each restore also saves the same value back and
        // refreshes. The sections come first, so that no refresh finds them all still off and
        // turns Gurmukhi on over the saved choice.
        lgSwitch.setChecked(showLg);
        lhSwitch.setChecked(showLh);
        lsSwitch.setChecked(showLs);
        leSwitch.setChecked(showLe);
        mpSwitch.setChecked(showMp);
        meSwitch.setChecked(showMe);
        msSwitch.setChecked(showMs);
        ehSwitch.setChecked(showEh);
        epSwitch.setChecked(showEp);
        eeSwitch.setChecked(showEe);
        linesVsParagraphSwitch.setChecked(linesVsParagraph);
        larivarSwitch.setChecked(larivarEnabled);
        // The larivar item is hidden, but its switch is still restored and read by the adapter.
        navigationView.getMenu().findItem(R.id.nav_larivar).setVisible(false);
        nightModeSwitch.setChecked(nightMode);
        boldSwitch.setChecked(boldText);
        italicSwitch.setChecked(italicText);
        // The bani lists are still empty here; they are filled from storage further down.
        refreshLines();
        setupBannerAd();


        scrollToTopFab = findViewById(R.id.fabScrollToTop);
        scrollToTopFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops auto-scroll first, or its next tick would move away from the top again.
                if (autoScrollHandler != null)
                    autoScrollHandler.removeCallbacks(autoScrollRunnable);
                recyclerView.scrollToPosition(0);
            }
        });
        scrollToTopFab.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showToast("Read from top again");
                return true;
            }
        });

        openNavFab = findViewById(R.id.fabOpenLeftNav);
        openNavFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        autoScrollFab = findViewById(R.id.fabAutoScroll);
        autoScrollFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts scrolling at the saved speed right away, then shows the dialog to change
                // it.
                startAutoScroll(scrollSpeedValue);
                showAutoScrollDialog();
            }
        });
        autoScrollFab.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showToast("Auto Scroll Settings");
                return true;
            }
        });

        // The bani name, link and id come from the app-wide store; the name also keys the saved
        // scroll position.
        baniNameEnglish = prefs.getString("Key_BaniNameInEnglish", "");
        baniLink = prefs.getString("Key_BaniLink", "");
        baniId = prefs.getInt("Key_BaniID", 0);
        // Each bani has its own store, named Key_Pref_ plus the id. The text is read back from
        // Key_Paragraph_<id>_<n> and Key_Line_<id>_<n> for n below the stored counts, with an
        // empty string for any missing key.
        baniPrefs = getSharedPreferences("Key_Pref_" + baniId, Context.MODE_PRIVATE);
        baniPrefsEditor = baniPrefs.edit();
        localVersion = baniPrefs.getInt("Key_Local_Version_" + baniId, 0);
        localParagraphSize = baniPrefs.getInt("Key_Local_Paragraph_Size_" + baniId, 0);
        localLineSize = baniPrefs.getInt("Key_Local_Line_Size_" + baniId, 0);
        for (int p = 0; p < localParagraphSize; p++) {
            paragraphs.add(baniPrefs.getString("Key_Paragraph_" + baniId + "_" + p, ""));
        }
        for (int l = 0; l < localLineSize; l++) {
            lines.add(baniPrefs.getString("Key_Line_" + baniId + "_" + l, ""));
        }

        // The expected version and counts for this bani come from a separate store; when they
        // disagree with what was loaded, the stored copy is dropped.
        SharedPreferences updatesPrefs = getSharedPreferences("myBaniUpdatesPref", Context.MODE_PRIVATE);
        onlineVersion = updatesPrefs.getInt("Key_Online_Version_" + baniId, 0);
        onlineParagraphSize = updatesPrefs.getInt("Key_Online_Paragraph_Size_" + baniId, 0);
        onlineLineSize = updatesPrefs.getInt("Key_Online_Line_Size_" + baniId, 0);
        // Downloads when the versions differ, when both local counts are zero, or when a loaded
        // count differs from the expected one. (a | b) == 0 holds only if both are 0, so 0 | 5
        // gives 5 and passes this test. The lists are cleared because onPostExecute appends to
        // them.
        if (onlineVersion != localVersion || (localParagraphSize | localLineSize) == 0 ||
                onlineLineSize != lines.size() || onlineParagraphSize != paragraphs.size()) {
            paragraphs.clear();
            lines.clear();
            downloadTask.execute();
        } else { // No need to download again
            // The stored text is complete, so the menu is adjusted and the list is drawn without a
            // download.
            applyMenuVisibility();
        }
    }

    /**
     * Keeps the menu for onOptionsItemSelected and hides the minus action at 14 or below, so the
     * size cannot shrink further from the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_top_app_bar, menu);
        MenuItem menuItem = menu.findItem(R.id.action_size_minus);
        if (fontSize <= 14) {
            menuItem.setVisible(false);
        } else {
            menuItem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences.Editor editor = prefs.edit();
        MenuItem menuItem = optionsMenu.findItem(R.id.action_size_minus);

        switch (item.getItemId()) {
            case R.id.action_size_plus:
                // Each press adds 2 with no upper limit, and fontSizeChanged keeps the current
                // position through the refresh even near the end.
                fontSize = fontSize + 2;
                if (fontSize <= 14) {
                    menuItem.setVisible(false);
                } else {
                    menuItem.setVisible(true);
                }
                editor.putInt("Key_FullTextArrayTextSize", fontSize);
                editor.apply();
                fontSizeChanged = true;
                refreshLines();
                return true;
            case R.id.action_size_minus:
                // Each press removes 2; at 16, one more press gives 14 and hides this action, so
                // 14 is the smallest size reachable from the default 32.
                fontSize = fontSize - 2;
                if (fontSize <= 14) {
                    menuItem.setVisible(false);
                } else {
                    menuItem.setVisible(true);
                }
                editor.putInt("Key_FullTextArrayTextSize", fontSize);
                editor.apply();
                fontSizeChanged = true;
                refreshLines();
                return true;
            case R.id.action_select_language:
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
            case R.id.action_read_from_top:
                if (autoScrollHandler != null)
                    autoScrollHandler.removeCallbacks(autoScrollRunnable);
                recyclerView.scrollToPosition(0);
                showToast("Read from Top");
                return true;
            case R.id.action_Rate_App:
                MoreAppsListActivity.openStorePage(this, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                return true;
            case R.id.action_Exit:
                finish();
                return true;
            case R.id.app_about:
                startActivity(new Intent(ScrollGurbaniActivity.this, AboutAppActivity.class));
                return true;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // Stops auto-scroll so no tick runs while away, and saves the reading position for this
        // bani.
        super.onPause();
        if (autoScrollHandler != null)
            autoScrollHandler.removeCallbacks(autoScrollRunnable);
        saveScrollPosition();
    }

    @Override
    public void onResume() {
        // Reloads the settings and rebuilds the list. refreshLines already restores the position,
        // and the extra restore repeats it with the same saved values.
        super.onResume();
        loadPreferences();
        refreshLines();
        restoreScrollPosition();
    }

    /**
     * Binds each entry of the list it was given to a TextView, turning the section markers into
     * HTML according to the drawer switches at bind time. It holds the list by reference, so it
     * reads the activity's lines or paragraphs directly.
     */
    public class BaniLineAdapter extends RecyclerView.Adapter<BaniLineAdapter.BaniLineViewHolder> {
        List<String> items;
        private Context context;
        /**
         * Kept for the touch and share listeners, which reach the activity's share button and
         * dialogs through it.
         */
        ScrollGurbaniActivity activity;

        public BaniLineAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
            activity = ScrollGurbaniActivity.this;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        @SuppressLint({"RestrictedApi", "ClickableViewAccessibility"})
        public void onBindViewHolder(BaniLineViewHolder holder, int position) {
            // Grey, used for the closing block added after the last entry.
            String colorBl = "#808080";
            // Starts at the number of sections and drops by one for each switch that is off; 1
            // means a single section is shown, which gets tighter padding in line view.
            int numEnabled = 10; // 10 possible options
            // A fixed token is stripped from the text before any markup is added.
            String text = items.get(position).replaceAll("h2so4h2so4", "");
            // The first entry gets a leading break and the last one gets the grey closing block; a
            // list of one entry gets only the leading break.
            if (position == 0) {
                text = "<br>" + text;
            } else if (position == items.size() - 1) {
                String salutation = "<br><br>\u0a35\u0a3e\u0a39\u0a3f\u0a17\u0a41\u0a30\u0a42 \u0a1c\u0a40 \u0a15\u0a3e \u0a16\u0a3e\u0a32\u0a38\u0a3e,<br>\u0a35\u0a3e\u0a39\u0a3f\u0a17\u0a41\u0a30\u0a42 \u0a1c\u0a40 \u0a15\u0a40 \u0a2b\u0a3c\u0a24\u0a3f\u0a39!<br><br>";
                String khanda = " - \u262c - <br>";
                text = text + "<font color=\"" + colorBl + "\">" + salutation + khanda +
                        "</font>";
            }
            // For each section, when its switch is on, the open and close markers become a line
            // break with a coloured font tag, and the mp, me, ms, eh, ep and ee sections are also
            // wrapped in small. When it is off, both markers and everything between them are
            // removed; the lazy pattern stops at the nearest close marker, even across line
            // breaks.
            if (lgSwitch.isChecked()) {
                if (larivarSwitch.isChecked()) {
                    text = text.replaceAll("-lg-", "<br/><font color=\"" + colourLg + "\">")
                            .replaceAll("-/lg-", "</font>");
                } else {
                    text = text.replaceAll("-lg-", "<br/><font color=\"" + colourLg + "\">")
                            .replaceAll("-/lg-", "</font>");
                }
            } else {
                text = text.replaceAll("-lg-([\\s\\S]*?)-/lg-", "");
                numEnabled--;
            }
            // For example, "-lh- abc -/lh-" with lhSwitch on and the default colour becomes
            // <br/><font color="#9CB84E"> abc </font>, and with it off the whole span disappears.
            if (lhSwitch.isChecked()) {
                text = text.replaceAll("-lh-", "<br/><font color=\"" + colourLh + "\">")
                        .replaceAll("-/lh-", "</font>");
            } else {
                text = text.replaceAll("-lh-([\\s\\S]*?)-/lh-", "");
                numEnabled--;
            }
            if (lsSwitch.isChecked()) {
                text = text.replaceAll("-ls-", "<br/><font color=\"" + colourLs + "\">")
                        .replaceAll("-/ls-", "</font>");
            } else {
                text = text.replaceAll("-ls-([\\s\\S]*?)-/ls-", "");
                numEnabled--;
            }
            if (leSwitch.isChecked()) {
                text = text.replaceAll("-le-", "<br/><font color=\"" + colourLe + "\">")
                        .replaceAll("-/le-", "</font>");
            } else {
                text = text.replaceAll("-le-([\\s\\S]*?)-/le-", "");
                numEnabled--;
            }
            if (mpSwitch.isChecked()) {
                text = text.replaceAll("-mp-", "<br/><small><font color=\"" + colourMp + "\">")
                        .replaceAll("-/mp-", "</font></small>");
            } else {
                text = text.replaceAll("-mp-([\\s\\S]*?)-/mp-", "");
                numEnabled--;
            }
            if (meSwitch.isChecked()) {
                text = text.replaceAll("-me-", "<br/><small><font color=\"" + colourMe + "\">")
                        .replaceAll("-/me-", "</font></small>");
            } else {
                text = text.replaceAll("-me-([\\s\\S]*?)-/me-", "");
                numEnabled--;
            }
            if (msSwitch.isChecked()) {
                text = text.replaceAll("-ms-", "<br/><small><font color=\"" + colourMs + "\">")
                        .replaceAll("-/ms-", "</font></small>");
            } else {
                text = text.replaceAll("-ms-([\\s\\S]*?)-/ms-", "");
                numEnabled--;
            }
            if (ehSwitch.isChecked()) {
                text = text.replaceAll("-eh-", "<br/><small><font color=\"" + colourEh + "\">")
                        .replaceAll("-/eh-", "</font></small>");
            } else {
                text = text.replaceAll("-eh-([\\s\\S]*?)-/eh-", "");
                numEnabled--;
            }
            if (epSwitch.isChecked()) {
                text = text.replaceAll("-ep-", "<br/><small><font color=\"" + colourEp + "\">")
                        .replaceAll("-/ep-", "</font></small>");
            } else {
                text = text.replaceAll("-ep-([\\s\\S]*?)-/ep-", "");
                numEnabled--;
            }
            if (eeSwitch.isChecked()) {
                text = text.replaceAll("-ee-", "<br/><small><font color=\"" + colourEe + "\">")
                        .replaceAll("-/ee-", "</font></small>");
            } else {
                text = text.replaceAll("-ee-([\\s\\S]*?)-/ee-", "");
                numEnabled--;
            }
            // Line view drops the -br- markers and adds no extra line spacing; paragraph view
            // turns them into breaks, adds 10 px of spacing and uses wider padding.
            if (linesVsParagraphSwitch.isChecked()) {
                text = text.replaceAll("-br-", "");
                holder.lineView.setLineSpacing(0, 1);
                if (numEnabled == 1) {
                    holder.lineView.setPadding(50, 15, 50, 5);
                } else {
                    holder.lineView.setPadding(50, 20, 50, 10);
                }
            } else {
                text = text.replaceAll("-br-", "<br>");
                holder.lineView.setPadding(50, 25, 50, 15);
                holder.lineView.setLineSpacing(10, 1);
            }
            // Removes the break placed before the first shown section so the row does not begin
            // with an empty line; the leading <br> added to the first entry is a different tag and
            // stays.
            text = text.replaceFirst("<br/>", "");
            holder.lineView.setTextSize(fontSize);
            // Bold and italic are applied in turn, then together as BOLD_ITALIC when both are on,
            // each time starting from the view's current typeface.
            if (boldSwitch.isChecked()) {
                holder.lineView.setTypeface(holder.lineView.getTypeface(), Typeface.BOLD);
            }
            if (italicSwitch.isChecked()) {
                holder.lineView.setTypeface(holder.lineView.getTypeface(), Typeface.ITALIC);
            }
            if (italicSwitch.isChecked() && boldSwitch.isChecked()) {
                holder.lineView.setTypeface(holder.lineView.getTypeface(), Typeface.BOLD_ITALIC);
            }
            if (nightModeSwitch.isChecked()) {
                holder.lineView.setBackgroundColor(getResources().getColor(R.color.main_background_night));
            } else {
                holder.lineView.setBackgroundColor(getResources().getColor(R.color.main_background));
            }
            holder.lineView.setText(Html.fromHtml(text));
            // Shows the scroll-to-top button when fewer than 3 items remain past the last visible
            // one; for example, 30 items with 28 last visible gives 2. Reaching the end also
            // clears fontSizeChanged.
            int unVisiblePosition = 3;
            if (unVisiblePosition > recyclerView.getAdapter().getItemCount() - layoutManager.findLastVisibleItemPosition()) {
                scrollToTopFab.setVisibility(View.VISIBLE);
                fontSizeChanged = false;
            } else {
                scrollToTopFab.setVisibility(View.GONE);
            }

            // The touch listener gets the row's text without markup, so sharing sends plain text
            // of what the row shows with the current switches.
            final String plainText = String.valueOf(Html.fromHtml(text));
            // shareFab is looked up here, so it is set before any row's touch listener can use it.
            shareFab = findViewById(R.id.fabShare);
            holder.lineView.setOnTouchListener(new LineTouchListener(this, plainText));
        }

        @Override
        public BaniLineViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated without a parent, so the row's layout attributes are not applied and the
            // layout manager supplies default layout params.
            View listItem = LayoutInflater.from(context).inflate(R.layout.scroll_gurbani_single_bani_line, null);
            return new BaniLineViewHolder(listItem);
        }

        class BaniLineViewHolder extends RecyclerView.ViewHolder {
            TextView lineView;

            public BaniLineViewHolder(View itemView) {
                super(itemView);
                // Sets the size when the holder is created; onBindViewHolder sets it again, so
                // size changes reach recycled views.
                lineView = itemView.findViewById(R.id.baniView);
                lineView.setTextSize(fontSize);
            }
        }
    }
}

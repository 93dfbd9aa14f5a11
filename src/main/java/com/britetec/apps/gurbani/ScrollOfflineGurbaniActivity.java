/*
 * Shows one bani as a scrolling list in which each raw line's tagged sections (lg, lh, ls, le, mp,
 * me, ms, eh, ep, ee) become coloured HTML, chosen by switches in the drawer. onCreate loads
 * preferences, wires each switch to savePreference, picks the text array by the stored bani id and
 * calls buildBaniLines, which fills singleLines and paragraphLines and then hides sections that
 * the first line leaves empty. Each switch change saves its key and calls refreshBaniList, which
 * installs a fresh adapter over one of the two lists. The scroll position is saved before that
 * swap and restored after it, under keys that include the bani name. BaniLineAdapter renders from
 * the live switch states and colours at bind time, and a long press on a line shows a share
 * button. A Handler-driven runnable gives auto scrolling, while menu items and dialogs handle font
 * size, sharing and feedback mail.
 */
package com.britetec.apps.gurbani;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class ScrollOfflineGurbaniActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Values read by loadPreferences. onCreate copies them into the matching drawer switches;
     * after that the switches, not these fields, are what the adapter and refreshBaniList read.
     */
    boolean nightEnabled,lvsPEnabled,larivarEnabled,lgEnabled,lhEnabled,lsEnabled,leEnabled,mpEnabled,meEnabled,msEnabled,epEnabled,ehEnabled,eeEnabled,boldEnabled,italicEnabled;
    // Set while updateNavMenuVisibility switches off the sections that this bani leaves empty,
    // so that the shared keys keep the user's choice for the other banis.
    boolean hidingEmptySections;

    /**
     * HTML colour strings for each section's font tag. loadPreferences reloads them on each
     * onResume before the list is rebuilt, so the adapter picks up newly stored values.
     */
    String colourLG,colourLH,colourLS,colourLE,colourMP,colourME,colourMS,colourEH,colourEP,colourEE;

    /**
     * Read from Key_BaniID in onCreate and used only to choose which string array feeds
     * buildBaniLines.
     */
    int baniId;
    /**
     * Titles the screen and is appended to the scroll-position keys, so each bani keeps its own
     * reading place.
     */
    String baniName;


    /**
     * The action views of the drawer menu items. Their checked states are the live settings, and
     * each change fires a listener that saves its key and rebuilds the list.
     */
    CompoundButton nightSwitch,lvsPSwitch,larivarSwitch,lgSwitch,lhSwitch,lsSwitch,leSwitch,mpSwitch,meSwitch,msSwitch,epSwitch,ehSwitch,eeSwitch,boldSwitch,italicSwitch;
    /**
     * Used when a menu row itself is tapped. Flipping the state fires the switch's listener, which
     * saves and rebuilds; the follow-up check turns lg back on if the last text section was just
     * switched off.
     */
    private void toggleSwitch(CompoundButton compoundButton) {
        compoundButton.setChecked(!compoundButton.isChecked());

        ensureOneOptionChecked();

    }
    /**
     * Called from every switch listener. commit writes synchronously before the rebuild. While
     * hidingEmptySections is set the key is left as stored, but the commit and the rebuild still
     * run.
     */
    private void savePreference(boolean state, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        if (!hidingEmptySections) {
            editor.putBoolean(key, state);
        }
        editor.commit();

        refreshBaniList();

    }

    /**
     * Text size in sp. 32 is only the fallback handed to loadPreferences when no size is stored.
     * The menu steps it by 2 and hides the minus item at 14 or below.
     */
    int fontSize=32;
    /**
     * Set by the size menu items and cleared when a bind finds the list near its end. While it is
     * set, saveScrollPosition keeps the real position near the end instead of storing the top.
     */
    Boolean fontSizeChanged= false;


    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;


    /**
     * Static, so the values outlive this instance, but restoreScrollPosition reloads both from
     * preferences before using them.
     */
    public static int savedIndex=0;
    public static int savedTopOffset=0;

    /**
     * Entry i in singleLines and in paragraphLines both come from raw line i. singleLines holds the
     * -el- segments; paragraphLines holds all ten sections re-wrapped.
     */
    ArrayList<String> singleLines = new ArrayList<>();
    ArrayList<String> paragraphLines = new ArrayList<>();
    /**
     * Chosen in onCreate from the bani id. buildBaniLines reads it once to fill both line lists.
     */
    List<String> rawBaniLines = null;



    /**
     * Kept from onCreateOptionsMenu so the size handlers can show or hide the minus item.
     */
    Menu optionsMenu;
    /**
     * scrollSpeed is the stored auto-scroll setting. autoScrollAmount is the copy the running
     * ticks read, set by startAutoScroll, which also fixes scrollDelay at 100 and scrollStep at 5.
     */
    int scrollSpeed;
    int scrollStep;
    int autoScrollAmount;
    int scrollDelay;
    /**
     * A new Handler and runnable are made on each start. The old runnable is removed first, so a
     * restart does not leave the previous tick chain running.
     */
    Handler scrollHandler;
    Runnable scrollRunnable;
    /**
     * fabShare is looked up on every bind and shown by BaniLineTouchListener after a long press.
     */
    FloatingActionButton fabScrollToTop,fabAutoScroll,fabShare;
    FloatingActionButton fabOpenNav;

    FrameLayout adContainer;
    AdView adView;


    /**
     * Opened by loadPreferences. It must exist before any switch listener fires, since
     * savePreference and the scroll-position methods write through it.
     */
    SharedPreferences prefs;

    DrawerLayout drawerLayout;
    NavigationView navigationView;

    /**
     * Called by ShareFabClickListener with the plain text of a long-pressed line. The dialog
     * offers to share that text with others or to mail it to the developer for correction.
     */
    void showShareDialog(String text){

        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.scroll_gurbani_share_dialog);
        dialog.setCancelable(true);
        // New layout params stretch the dialog to the screen width and fit its height to the
        // content. They replace the window's existing attributes.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();

        wmlp.width = ActionBar.LayoutParams.MATCH_PARENT;
        wmlp.height = ActionBar.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(wmlp);

        // The dialog is shown before its views are looked up; findViewById searches the content
        // view set above.
        dialog.show();

        TextView message = dialog.findViewById(R.id.tvMessage);
        message.setText("1. SHARE WITH OTHERS:\nShare bani lines with others and spread the word\n\n2. HIGHLIGHT ERROR:\nIf there is any error in this line, Highlight the error with Application developer,");

        Button cancelButton = dialog.findViewById(R.id.btShareCancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button shareWithFriendsButton = dialog.findViewById(R.id.btShareWithFriends);

        shareWithFriendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A package name of a single space and appName "None" take shareText's fallback
                // path. No installed package has that name, so the lookup fails, no "not
                // installed" toast appears and the general chooser opens.
                shareText("None"," ","shareBaniLines",text);
                dialog.dismiss();
            }
        });

        Button shareWithDeveloperButton = dialog.findViewById(R.id.btShareWithDeveloper);

        shareWithDeveloperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String appName = getResources().getString(R.string.app_name);
                String subjectLine = "Subject: Highlighting Error in " +appName ;

                // The line is embedded twice: once to be corrected, and once inside the closing
                // note that asks the user not to delete it.
                String message = "Make Correction to the below bani line\n------------------------\n" + text +"\n------------------------\n\n\n Send this Email after you made correction above\n( Don't Delete this line from here -> "+ text +" )\n\nThank you";

                sendFeedbackEmail(ScrollOfflineGurbaniActivity.this,subjectLine,message);
                dialog.dismiss();
            }
        });
    }
    /**
     * Keeps at least one of the ten text sections on. Setting lg fires its listener, which saves
     * Key_LG and rebuilds the list. That rebuild calls this method again, which now finds lg
     * checked and stops. Night, larivar, layout, bold and italic are not counted.
     */
    private void ensureOneOptionChecked() {
        // Check if any gurbani font option is checked
        boolean isAnyChecked = lgSwitch.isChecked() || lhSwitch.isChecked()
                || lsSwitch.isChecked() || leSwitch.isChecked()
                || mpSwitch.isChecked() || meSwitch.isChecked()
                || msSwitch.isChecked() || ehSwitch.isChecked()
                || epSwitch.isChecked() || eeSwitch.isChecked();

        // If none are checked, default back to lg
        if (!isAnyChecked) {
            lgSwitch.setChecked(true);
            showToast("One option will always be ON");
        }
    }

    /**
     * The seek bar shows scrollSpeed scaled down for larger fonts, and the listener scales the
     * chosen progress back up. Larger text therefore gets a faster pixel rate for the same bar
     * position.
     */
    private void showAutoScrollDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.scroll_gurbani_autoscroll_dialog);
        dialog.setCancelable(true);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();

        wmlp.width = ActionBar.LayoutParams.MATCH_PARENT;
        wmlp.height = ActionBar.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(wmlp);

        dialog.show();

        Button cancelButton = dialog.findViewById(R.id.btAutoScrollCancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

            });


        SeekBar seekBarControl = dialog.findViewById(R.id.seekBar);

        // Sizes 20 to 30 divide by 2, sizes 32 and up divide by 3, and anything else, including 31
        // and sizes below 20, shows the speed as is. For example, speed 30 at size 32 gives
        // progress 10. The progress is set before the listener is attached, so it does not restart
        // scrolling.
        if(fontSize>19 && fontSize<31)
        {
            seekBarControl.setProgress(scrollSpeed/2);
        }
        else if(fontSize>31)
        {
            seekBarControl.setProgress(scrollSpeed/3);
        }
        else
        {
            seekBarControl.setProgress(scrollSpeed);
        }


        seekBarControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                SharedPreferences.Editor editor = prefs.edit();

                // This reverses the mapping above. At size 24, progress 10 gives speed 20;
                // progress 0 gives speed 0 at any size through the else branch. Each change is
                // stored and restarts scrolling at once.
                if(fontSize>19 && fontSize<31 && progress!=0)
                {
                    scrollSpeed = progress *2;
                }
                else if(fontSize>31 && progress!=0)
                {
                    scrollSpeed = progress*3;
                }
                else
                {
                    scrollSpeed = progress;
                }
                editor.putInt("Key_ScrollSpeedValue", scrollSpeed);
                editor.apply();

                // Restarting replaces any pending tick, so dragging the bar changes speed without
                // stacking tick chains.
                startAutoScroll(scrollSpeed);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });




        // In this dialog's layout the btShareWithFriends button only closes the dialog; scrolling
        // continues at the current speed.
        Button closeButton = dialog.findViewById(R.id.btShareWithFriends);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Stopping stores speed 0. startAutoScroll(0) clears the pending tick, and the new
        // runnable reposts nothing because autoScrollAmount is 0.
        Button stopButton = dialog.findViewById(R.id.btShareWithDeveloper);

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollSpeed = 0;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("Key_ScrollSpeedValue", scrollSpeed);
                editor.commit();
                startAutoScroll(scrollSpeed);

                dialog.dismiss();
            }
        });
    }

    @SuppressLint("IntentReset")
    public static void sendFeedbackEmail(Context context, String subject, String message) {
        String appVersionName = "";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

            appVersionName = "";
        }

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("message/rfc822");
        // The mailto: data with ACTION_SENDTO limits the offer to apps that handle that scheme.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject + " App: v" + appVersionName);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(
                Intent.createChooser(
                        emailIntent,
                        context.getString(
                                R.string.choose_email_client
                        )
                )
        );
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scroll_gurbani_activity);

        // Keeps the screen on while this window is shown, so a reading or auto-scroll session is
        // not ended by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // drawerLayout must be found before loadPreferences, which opens the drawer on the first
        // visit. prefs must exist before the switch listeners below can fire.
        drawerLayout = findViewById(R.id.drawer_layout);
        loadPreferences();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toggle ties the toolbar's menu icon to the drawer; syncState makes the icon match
        // the drawer's open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);

        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view_scroll_activity);
        navigationView.setNavigationItemSelectedListener(this);

        // Each switch is the action view of its menu item. All listeners are attached before the
        // stored states are applied below, so every applied state that differs from the switch's
        // current one is saved and rebuilds the list.
        final MenuItem nightItem = navigationView.getMenu().findItem(R.id.nav_night_mode);
        nightSwitch = (CompoundButton) MenuItemCompat.getActionView(nightItem);
        nightSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_NightSwitch");
            }
        });

        final MenuItem lvsPItem = navigationView.getMenu().findItem(R.id.nav_l_vs_p);
        lvsPSwitch = (CompoundButton) MenuItemCompat.getActionView(lvsPItem);
        lvsPSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_LvsP");
            }
        });

        final MenuItem larivarItem = navigationView.getMenu().findItem(R.id.nav_larivar);
        larivarSwitch = (CompoundButton) MenuItemCompat.getActionView(larivarItem);
        larivarSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_GurmukhiLarivar");
            }
        });

        final MenuItem boldItem = navigationView.getMenu().findItem(R.id.nav_text_bold);
        boldSwitch = (CompoundButton) MenuItemCompat.getActionView(boldItem);
        boldSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_TextBold");
            }
        });

        final MenuItem italicItem = navigationView.getMenu().findItem(R.id.nav_text_italic);
        italicSwitch = (CompoundButton) MenuItemCompat.getActionView(italicItem);
        italicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_TextItalic");
            }
        });

        final MenuItem lgItem = navigationView.getMenu().findItem(R.id.nav_lg);
        lgSwitch = (CompoundButton) MenuItemCompat.getActionView(lgItem);
        lgSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_LG");
            }
        });

        final MenuItem lhItem = navigationView.getMenu().findItem(R.id.nav_lh);
        lhSwitch = (CompoundButton) MenuItemCompat.getActionView(lhItem);
        lhSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_LH");
            }
        });

        final MenuItem lsItem = navigationView.getMenu().findItem(R.id.nav_ls);
        lsSwitch = (CompoundButton) MenuItemCompat.getActionView(lsItem);
        lsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_LS");
            }
        });

        final MenuItem leItem = navigationView.getMenu().findItem(R.id.nav_le);
        leSwitch = (CompoundButton) MenuItemCompat.getActionView(leItem);
        leSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_LE");
            }
        });

        final MenuItem mpItem = navigationView.getMenu().findItem(R.id.nav_mp);
        mpSwitch = (CompoundButton) MenuItemCompat.getActionView(mpItem);
        mpSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_MP");
            }
        });

        final MenuItem meItem = navigationView.getMenu().findItem(R.id.nav_me);
        meSwitch = (CompoundButton) MenuItemCompat.getActionView(meItem);
        meSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_ME");
            }
        });

        final MenuItem msItem = navigationView.getMenu().findItem(R.id.nav_ms);
        msSwitch = (CompoundButton) MenuItemCompat.getActionView(msItem);
        msSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_MS");
            }
        });

        final MenuItem ehItem = navigationView.getMenu().findItem(R.id.nav_eh);
        ehSwitch = (CompoundButton) MenuItemCompat.getActionView(ehItem);
        ehSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_EH");
            }
        });

        final MenuItem epItem = navigationView.getMenu().findItem(R.id.nav_ep);
        epSwitch = (CompoundButton) MenuItemCompat.getActionView(epItem);
        epSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_EP");
            }
        });

        final MenuItem eeItem = navigationView.getMenu().findItem(R.id.nav_ee);
        eeSwitch = (CompoundButton) MenuItemCompat.getActionView(eeItem);
        eeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreference(isChecked,"Key_EE");
            }
        });



        // setChecked fires the listeners above whenever the value changes, so each such state is
        // saved again and the list is rebuilt. Both line lists are still empty at this point.
        // The sections come first, so that no rebuild finds them all still off and turns lg on
        // over the saved choice.
        lgSwitch.setChecked(lgEnabled);
        lhSwitch.setChecked(lhEnabled);
        lsSwitch.setChecked(lsEnabled);
        leSwitch.setChecked(leEnabled);
        mpSwitch.setChecked(mpEnabled);
        meSwitch.setChecked(meEnabled);
        msSwitch.setChecked(msEnabled);
        ehSwitch.setChecked(ehEnabled);
        epSwitch.setChecked(epEnabled);
        eeSwitch.setChecked(eeEnabled);
        lvsPSwitch.setChecked(lvsPEnabled);
        larivarSwitch.setChecked(larivarEnabled);
        // Larivar takes its stored value and is then hidden, so it cannot be toggled from the
        // drawer on this screen.
        navigationView.getMenu().findItem(R.id.nav_larivar).setVisible(false);
        nightSwitch.setChecked(nightEnabled);
        boldSwitch.setChecked(boldEnabled);
        italicSwitch.setChecked(italicEnabled);

        // Builds the list again after every switch is set. Both line lists stay empty until
        // buildBaniLines runs at the end of onCreate.
        refreshBaniList();
        setupAdBanner();

        fabScrollToTop = findViewById(R.id.fabScrollToTop);
        fabScrollToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumping to the top cancels the pending tick, so auto scrolling stops instead of
                // carrying on from the first line.
                if (scrollHandler!=null)
                {
                    scrollHandler.removeCallbacks(scrollRunnable);
                }
                recyclerView.scrollToPosition(0);
            }
        });
        fabScrollToTop.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press only explains the button; returning true consumes it, so the click
                // action does not also run.
                showToast("Read from top again");
                return true;
            }
        });

        fabOpenNav = findViewById(R.id.fabOpenLeftNav);
        fabOpenNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });



        fabAutoScroll = findViewById(R.id.fabAutoScroll);
        fabAutoScroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap resumes scrolling at the stored speed and opens the dialog to change or
                // stop it.
                startAutoScroll(scrollSpeed);

                showAutoScrollDialog();

            }
        });
        fabAutoScroll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showToast("Auto Scroll Settings");
                return true;
            }
        });

        // The name and id are not written in this class. The name keys the saved scroll position,
        // and the id picks the text resource below.
        baniName = prefs.getString("Key_BaniNameInEnglish","");
        baniId = prefs.getInt("Key_BaniID",0);

        // Ids are tested one by one, and each matched id loads its own string array. For an id
        // with no branch, rawBaniLines stays null.
        if(baniId==1)
        { rawBaniLines = Arrays.asList(getResources().getStringArray(R.array.full_text_array_1));}
        if(baniId==2)
        { rawBaniLines = Arrays.asList(getResources().getStringArray(R.array.full_text_array_2));}
        if(baniId==4)
        { rawBaniLines = Arrays.asList(getResources().getStringArray(R.array.full_text_array_4));}
        if(baniId==6)
        { rawBaniLines = Arrays.asList(getResources().getStringArray(R.array.full_text_array_6));}
        if(baniId==9)
        { rawBaniLines = Arrays.asList(getResources().getStringArray(R.array.full_text_array_9));}
        if(baniId==10)
        { rawBaniLines = Arrays.asList(getResources().getStringArray(R.array.full_text_array_10));}
        if(baniId==20)
        { rawBaniLines = Arrays.asList(getResources().getStringArray(R.array.full_text_array_20));}
        if(baniId==37)
        { rawBaniLines = Arrays.asList(getResources().getStringArray(R.array.full_text_array_37));}
        if(baniId==22)
        { rawBaniLines = Arrays.asList(getResources().getStringArray(R.array.full_text_array_22));}
        if(baniId==36)
        { rawBaniLines = Arrays.asList(getResources().getStringArray(R.array.full_text_array_36));}
        if(baniId==30)
        { rawBaniLines = Arrays.asList(getResources().getStringArray(R.array.full_text_array_30));}
        if(baniId==31)
        { rawBaniLines = Arrays.asList(getResources().getStringArray(R.array.full_text_array_31));}
        if(baniId==24)
        { rawBaniLines = Arrays.asList(getResources().getStringArray(R.array.full_text_array_24));}


        // Runs last because it needs rawBaniLines. Its menu check toggles switches whose listeners
        // rebuild the list, and those rebuilds read the lists it has just filled.
        buildBaniLines();
    }

    /**
     * Keeps the menu for later visibility changes and hides the minus item when the loaded size is
     * already 14 or below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_top_app_bar, menu);

        MenuItem menuItemReduce = menu.findItem(R.id.action_size_minus);
        if (fontSize <= 14) {
            menuItemReduce.setVisible(false);
        } else {
            menuItemReduce.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // menuItemReduce comes from the saved menu, so this needs onCreateOptionsMenu to have run
        // first.
        SharedPreferences.Editor editor = prefs.edit();
        MenuItem menuItemReduce = optionsMenu.findItem(R.id.action_size_minus);
        switch (item.getItemId()) {
            case R.id.action_read_from_top:
                if (scrollHandler != null) {
                    scrollHandler.removeCallbacks(scrollRunnable);
                }
                recyclerView.scrollToPosition(0);
                showToast("Read from Top");
                return true;

            case R.id.action_select_language:
                drawerLayout.openDrawer(GravityCompat.START);
                return true;


            case R.id.action_size_minus: {
                // Example: 16 becomes 14, which hides the minus item so no further reduction is
                // offered. The size is saved and fontSizeChanged is set, so the position saved
                // during the rebuild is kept even near the end.
                fontSize = fontSize - 2;
                if (fontSize <= 14) {
                    menuItemReduce.setVisible(false);
                } else {
                    menuItemReduce.setVisible(true);
                }
                editor.putInt("Key_FullTextArrayTextSize", fontSize);
                editor.apply();
                fontSizeChanged= true;
                refreshBaniList();

                return true;
            }

            case R.id.action_size_plus: {
                // Same steps as reducing; growing from 14 to 16 shows the minus item again. No
                // upper limit is applied here.
                fontSize = fontSize + 2;
                if (fontSize <= 14) {
                    menuItemReduce.setVisible(false);
                } else {
                    menuItemReduce.setVisible(true);
                }
                editor.putInt("Key_FullTextArrayTextSize", fontSize);
                editor.apply();
                fontSizeChanged= true;
                refreshBaniList();

                return true;
            }


            case R.id.app_about:
                startActivity(new Intent(this, AboutAppActivity.class));
                return true;

            case R.id.action_Rate_App:

                // Opens the store page for this app's own package through
                // MoreAppsListActivity.openStorePage.
                MoreAppsListActivity.openStorePage(this, Uri.parse("https://play.google.com/store/apps/details?id="+ getPackageName()));

                return true;

            case R.id.action_Exit:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tapping a switch row flips it through toggleSwitch. The other rows close the drawer first
     * and then open colour settings, finish, mail, share or open the store page. The method
     * returns true for every item.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        switch (itemId) {

            case R.id.nav_night_mode:
                toggleSwitch(nightSwitch);
                break;

            case R.id.nav_larivar:
                toggleSwitch(larivarSwitch);
                break;

            case R.id.nav_l_vs_p:
                toggleSwitch(lvsPSwitch);
                break;

            case R.id.nav_lg:
                toggleSwitch(lgSwitch);
                break;

            case R.id.nav_lh:
                toggleSwitch(lhSwitch);
                break;
            case R.id.nav_ls:
                toggleSwitch(lsSwitch);
                break;
            case R.id.nav_le:
                toggleSwitch(leSwitch);
                break;
            case R.id.nav_mp:
                toggleSwitch(mpSwitch);
                break;
            case R.id.nav_me:
                toggleSwitch(meSwitch);
                break;
            case R.id.nav_ms:
                toggleSwitch(msSwitch);
                break;
            case R.id.nav_eh:
                toggleSwitch(ehSwitch);
                break;
            case R.id.nav_ep:
                toggleSwitch(epSwitch);
                break;
            case R.id.nav_ee:
                toggleSwitch(eeSwitch);
                break;

            case R.id.nav_text_bold:
                toggleSwitch(boldSwitch);
                break;

            case R.id.nav_text_italic:
                toggleSwitch(italicSwitch);
                break;


            case R.id.nav_change_font_colors:
                drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(this, BaniFontColorsSettingsActivity.class));
                break;


            case R.id.nav_mybanis:
                drawerLayout.closeDrawer(GravityCompat.START);
                finish();
                break;

            case R.id.nav_suggestion:
                drawerLayout.closeDrawer(GravityCompat.START);
                String appName = getResources().getString(R.string.app_name);
                String subjectLine = "Suggestion/Feedback for " +appName ;

                // The body is a single space; sendFeedbackEmail appends the version to this
                // subject.
                sendFeedbackEmail(this,subjectLine," ");
                break;

            case R.id.nav_share:

                drawerLayout.closeDrawer(GravityCompat.START);
                // shareApp replaces the empty text with the invitation, and the space package name
                // sends it to the general chooser.
                shareText("None"," ","shareApp","");

                break;

            case R.id.nav_rate_app:

                drawerLayout.closeDrawer(GravityCompat.START);

                MoreAppsListActivity.openStorePage(this, Uri.parse("https://play.google.com/store/apps/details?id="+ getPackageName()));
                break;


        }

        return true;
    }


    /**
     * An inner class, so it reads the activity's switches, colours and fontSize at bind time. A
     * setting change shows only after a new adapter or a rebind. The lines reference passed in is
     * stored as given.
     */
    public class BaniLineAdapter extends RecyclerView.Adapter<BaniLineAdapter.BaniLineViewHolder> {

        private Context context;
        List<String> lines;

        /**
         * Exposed for BaniLineTouchListener and its helpers, which reach fabShare and the share
         * dialog through it.
         */
        ScrollOfflineGurbaniActivity activity;

        public BaniLineAdapter(Context context, List<String> data) {
            this.context = context;
            this.lines = data;
            this.activity = ScrollOfflineGurbaniActivity.this;
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }

        @Override
        @SuppressLint({"RestrictedApi", "ClickableViewAccessibility"})
        public void onBindViewHolder(BaniLineViewHolder holder, int position) {

            // Each bind rebuilds the HTML from the raw tagged line, so a rebound view reflects the
            // current switches and colours.
            String line = lines.get(position);
            // Strips every occurrence of this literal marker before any other processing.
            line = line.replaceAll("h2so4h2so4","");

            // The first item gets a leading break, and the last gets a grey closing greeting. With
            // a single item it gets only the break, since the two branches exclude each other.
            if (position == 0) {
                line = "<br>" + line;
            } else{
                if (position == lines.size() - 1)
                line = line + "<font color=\"#808080\"><br><br>ਵਾਹਿਗੁਰੂ ਜੀ ਕਾ ਖਾਲਸਾ,<br>ਵਾਹਿਗੁਰੂ ਜੀ ਕੀ ਫ਼ਤਿਹ!<br><br> - ☬ - <br></font>";
            }

            // Counts enabled sections. It starts at 10, lg leaves it at 10, and each switched-off
            // section removes one, so it ends at the number of checked sections. It affects only
            // the padding when lvsP is on.
            int numEnabled=10;

            // Both lg branches do the same replacement, so larivar does not change the lg output
            // here.
            if(lgSwitch.isChecked()&& !larivarSwitch.isChecked())
            {
                // An enabled section's opening marker becomes a line break plus a font tag in its
                // colour, and its closing marker ends the tag.
                line = line.replaceAll("-lg-","<br/><font color=\"" + colourLG + "\">");
                line = line.replaceAll("-/lg-","</font>");
                numEnabled=10;
            }

            else if (lgSwitch.isChecked()&& larivarSwitch.isChecked())
            {
                line = line.replaceAll("-lg-","<br/><font color=\"" + colourLG + "\">");
                line = line.replaceAll("-/lg-","</font>");
                numEnabled=10;
            }else
            {
                // A disabled section loses its markers and its text. The lazy [\s\S]*? stops at
                // the first closing marker and also spans newlines. For example, "-lh-abc-/lh-
                // -ls-x-/ls-" with lh off becomes " -ls-x-/ls-".
                line = line.replaceAll("-lg-([\\s\\S]*?)-/lg-","");
                numEnabled--;
            }

            if(lhSwitch.isChecked())
            {
                line = line.replaceAll("-lh-","<br/><font color=\"" + colourLH + "\">");
                line = line.replaceAll("-/lh-","</font>");

            }else
            {
                line = line.replaceAll("-lh-([\\s\\S]*?)-/lh-","");
                numEnabled--;
            }

            if(lsSwitch.isChecked())
            {
                line = line.replaceAll("-ls-","<br/><font color=\"" + colourLS + "\">");
                line = line.replaceAll("-/ls-","</font>");

            }else

            {
                line = line.replaceAll("-ls-([\\s\\S]*?)-/ls-","");
                numEnabled--;
            }

            if(leSwitch.isChecked())
            {
                line = line.replaceAll("-le-","<br/><font color=\"" + colourLE + "\">");
                line = line.replaceAll("-/le-","</font>");

            }else
            {
                line = line.replaceAll("-le-([\\s\\S]*?)-/le-","");
                numEnabled--;
            }



            // From mp onward each enabled section is also wrapped in small, so these sections
            // render smaller than lg through le.
            if(mpSwitch.isChecked())
            {
                line = line.replaceAll("-mp-","<br/><small><font color=\"" + colourMP + "\">");
                line = line.replaceAll("-/mp-","</font></small>");

            }else
            {
                line = line.replaceAll("-mp-([\\s\\S]*?)-/mp-","");
                numEnabled--;
            }

            if(meSwitch.isChecked())
            {
                line = line.replaceAll("-me-","<br/><small><font color=\"" + colourME + "\">");
                line = line.replaceAll("-/me-","</font></small>");

            }else
            {
                line = line.replaceAll("-me-([\\s\\S]*?)-/me-","");
                numEnabled--;
            }

            if(msSwitch.isChecked())
            {
                line = line.replaceAll("-ms-","<br/><small><font color=\"" + colourMS + "\">");
                line = line.replaceAll("-/ms-","</font></small>");

            }else
            {
                line = line.replaceAll("-ms-([\\s\\S]*?)-/ms-","");
                numEnabled--;
            }

            if(ehSwitch.isChecked())
            {
                line = line.replaceAll("-eh-","<br/><small><font color=\"" + colourEH + "\">");
                line = line.replaceAll("-/eh-","</font></small>");

            }else
            {
                line = line.replaceAll("-eh-([\\s\\S]*?)-/eh-","");
                numEnabled--;
            }

            if(epSwitch.isChecked())
            {
                line = line.replaceAll("-ep-","<br/><small><font color=\"" + colourEP + "\">");
                line = line.replaceAll("-/ep-","</font></small>");

            }else
            {
                line = line.replaceAll("-ep-([\\s\\S]*?)-/ep-","");
                numEnabled--;
            }

            if(eeSwitch.isChecked())
            {
                line = line.replaceAll("-ee-","<br/><small><font color=\"" + colourEE + "\">");
                line = line.replaceAll("-/ee-","</font></small>");

            }else
            {
                line = line.replaceAll("-ee-([\\s\\S]*?)-/ee-","");
                numEnabled--;
            }

            // With lvsP on, the -br- markers are dropped and lines are packed tighter. With it
            // off, each -br- becomes a break and extra line spacing is added. Padding values are
            // in pixels.
            if(lvsPSwitch.isChecked())
            {
                line = line.replaceAll("-br-","");
                holder.baniView.setLineSpacing(0, 1);
                // For example, lg alone gives numEnabled 1 and the smallest padding, 15 top and 5
                // bottom.
                if (numEnabled == 1) {
                    holder.baniView.setPadding(50, 15, 50, 5);
                } else {
                    holder.baniView.setPadding(50, 20, 50, 10);
                }
            }else
            {
                line = line.replaceAll("-br-","<br>");
                holder.baniView.setPadding(50, 25, 50, 15);
                holder.baniView.setLineSpacing(10, 1);
            }


            // Removes only the first <br/>, the one placed before the first enabled section, so
            // the item does not open with an empty line. The "<br>" added for item 0 is a
            // different string and stays.
            line = line.replaceFirst("<br/>", "");


            // setTextSize takes sp here. Bold, then italic, then both are applied on top of the
            // view's current typeface; with both checked, the last call sets BOLD_ITALIC.
            holder.baniView.setTextSize(fontSize);
            if(boldSwitch.isChecked())
            {
                holder.baniView.setTypeface(holder.baniView.getTypeface(), Typeface.BOLD);
            }
            if(italicSwitch.isChecked())
            {
                holder.baniView.setTypeface(holder.baniView.getTypeface(), Typeface.ITALIC);
            }
            if(italicSwitch.isChecked() && boldSwitch.isChecked())
            {
                holder.baniView.setTypeface(holder.baniView.getTypeface(), Typeface.BOLD_ITALIC);
            }

            if(nightSwitch.isChecked())
            {
                holder.baniView.setBackgroundColor(getResources().getColor(R.color.main_background_night));
            }else
                holder.baniView.setBackgroundColor(getResources().getColor(R.color.main_background));


            // Html.fromHtml turns the font, small and br tags built above into styled text.
            holder.baniView.setText((Html.fromHtml(line)));

            // Shows the scroll-to-top button when the item count minus layoutManager.findLastVisibleItemPosition() is below
            // 3; for example, 120 items with the last visible item at 118. saveScrollPosition applies the same test.
            if(3 > ((ScrollOfflineGurbaniActivity.this.recyclerView.getAdapter().getItemCount()) - (layoutManager.findLastVisibleItemPosition()))){
                fabScrollToTop.setVisibility(View.VISIBLE);
                // Clearing the flag here means a later save near the end goes back to storing the
                // top.
                fontSizeChanged = false;
            }else{
                fabScrollToTop.setVisibility(View.GONE);
            }

            // The rendered text without tags is what gets shared, not the raw marker line.
            String copyOfLine = String.valueOf(Html.fromHtml(line));

            // Looked up on each bind; the touch listener reaches it through adapter.activity when
            // a long press completes.
            fabShare = findViewById(R.id.fabShare);
            // A new listener per bind ties this view to its current line text and replaces the
            // listener left from any earlier line this recycled view showed.
            holder.baniView.setOnTouchListener(new BaniLineTouchListener(this, copyOfLine));

        }

        /**
         * Inflated with no parent, so the inflater does not apply the layout params of the item
         * layout's root.
         */
        @Override
        public BaniLineViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            //Inflating the layout
            @SuppressLint("InflateParams") View view = LayoutInflater.from(context)
                    .inflate(R.layout.scroll_gurbani_single_bani_line, null);

            //Creating ViewHolder and returning the object
            return new BaniLineViewHolder(view);
        }

        class BaniLineViewHolder extends RecyclerView.ViewHolder {

            TextView baniView;

            public BaniLineViewHolder(View itemView) {
                super(itemView);
                baniView = itemView.findViewById(R.id.baniView);
                // Sets the size when the holder is created; onBindViewHolder sets it again on
                // every bind.
                baniView.setTextSize(fontSize);

            }
        }

    }



    /**
     * Uses the long duration for hints, the one-option notice and the shared line itself.
     */
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * shareType picks the text. "shareBaniLines" wraps the given text with a store link and divider
     * lines; "shareApp" replaces it with an invitation; any other value shares it unchanged.
     * packageName is the package to target, and appName is the name shown if that package is
     * missing, unless it is "None".
     */
    public void shareText(String appName, String packageName, String shareType, String text) {

        // The default title is kept for "shareApp" and any other type; only "shareBaniLines"
        // changes it.
        String title = "Share with others";

        if (shareType.equals("shareBaniLines")) {
            text = "I am sharing some Bani from " + getString(R.string.app_name) + ". Read and learn more from this app on play store: https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n- - - - - - - - - - - - - - - - - - - - - - - - - - - - -\n" + text + "\n- - - - - - - - - - - - - - - - - - - - - - - - - - - - -";
            title = "Share these bani lines with others";
        } else if (shareType.equals("shareApp")) {
            text = "I am reading " + getString(R.string.app_name) + " path on this wonderful app,\n You may read in Gurmukhi, Hindi, Urdu or English and learn meanings in Punjabi, Hindi and English.\n Install it from here: https://play.google.com/store/apps/details?id=" + getPackageName();
        }

        PackageManager pm = getPackageManager();
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            // Throws NameNotFoundException when packageName is not installed, which sends control to
            // the general chooser below.
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            waIntent.setPackage(packageName);
            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            // Targets the named app directly, still through a chooser with the chosen title.
            startActivity(Intent.createChooser(waIntent, title));


        } catch (PackageManager.NameNotFoundException e) {
            if (!(appName.equals("None"))) {
                showToast(appName + " not Installed");
            }

            // With no package set, the chooser offers any app that handles plain-text ACTION_SEND.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            sendIntent.setType("text/plain");

            startActivity(Intent.createChooser(sendIntent, title));

        }
    }
    /**
     * Back first closes an open drawer; only when the drawer is closed does it leave the screen.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Stops the tick chain so it does not run while the screen is hidden, then saves the place
     * under this bani's keys.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (scrollHandler!=null)
        {
            scrollHandler.removeCallbacks(scrollRunnable);
        }

        saveScrollPosition();

    }

    /**
     * loadPreferences refreshes fields such as the colours and font size, but the switch states
     * are not reapplied from the reloaded values. The rebuild already restores the position, and
     * the extra restore repeats it on the new layout manager.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadPreferences();
        refreshBaniList();
        restoreScrollPosition();
    }


    public void startAutoScroll(int speed)
    {
        if (scrollHandler!=null)
        {
            scrollHandler.removeCallbacks(scrollRunnable);
        }
        // speed becomes the pixel distance of each tick. Each start also resets the delay to 100
        // ms and the step to 5.
        autoScrollAmount = speed;
        scrollDelay=100;
        scrollStep=5;
        scrollHandler = new Handler();
        scrollRunnable = new AutoScrollRunnable();
        scrollHandler.postDelayed(scrollRunnable, scrollDelay);
    }

    /**
     * The layoutManager.findFirstVisibleItemPosition() value and the item count are captured when the runnable is created.
     * Each tick scrolls and reposts while autoScrollAmount is above 0 and lastVisiblePosition is
     * below that captured count. After each tick it takes findLastVisibleItemPosition() + 1.
     */
    private class AutoScrollRunnable implements Runnable {
        int lastVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int itemCount = recyclerView.getAdapter().getItemCount();

        @Override
        public void run() {
            if (lastVisiblePosition < itemCount) {
                // Auto scroll if enabled and not at the end of list
                if (autoScrollAmount > 0) {
                    // smoothScrollBy takes x then y. The list moves autoScrollAmount pixels down
                    // per tick, so speed 20 with the 100 ms delay is about 200 pixels per second.
                    // scrollStep is the x distance, which a vertical LinearLayoutManager does not
                    // scroll.
                    recyclerView.smoothScrollBy(scrollStep, autoScrollAmount);
                    // The tick reposts only while the amount is positive, so speed 0 ends the
                    // chain after one tick.
                    scrollHandler.postDelayed(this, scrollDelay);
                }
            }
            // Runs on every tick, including one that does not scroll. Once the value reaches the
            // captured item count, the next tick stops reposting.
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition() + 1;
        }
    }

    /**
     * Saves the position before a new layout manager and adapter replace the old ones, then
     * restores it, so a rebuild keeps the reader's place. It also reapplies the
     * at-least-one-section rule. singleLines is shown with lvsP on, paragraphLines with it off.
     */
    private void refreshBaniList() {
        saveScrollPosition();
        // If no section is on, this sets lg, whose listener runs a nested save and rebuild before
        // this rebuild carries on.
        ensureOneOptionChecked();
        setTitle(baniName);
        // The same RecyclerView gets a new layout manager and adapter, so every row is rebound
        // with the current settings.
        recyclerView = findViewById(R.id.recycler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Reads the switch, not lvsPEnabled, so the choice applies as soon as it is toggled.
        if (lvsPSwitch.isChecked()) {
            recyclerView.setAdapter(new BaniLineAdapter(this, singleLines));
        } else {
            recyclerView.setAdapter(new BaniLineAdapter(this, paragraphLines));
        }

        restoreScrollPosition();

    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives 392 dp after the int cast truncates.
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
     * Decided from the first line only. A section whose marker pair holds nothing once spaces are
     * removed is hidden and switched off for the whole bani. setChecked(false) rebuilds the list
     * through the listener, which leaves the saved state as it is. paragraphLines must not be empty.
     */
    private void updateNavMenuVisibility() {
        // A section left empty in the first line means the bani has no such text
        String firstLine = paragraphLines.get(0).replaceAll(" ", "");
        // Set before the setChecked calls below and cleared after them; while set, savePreference
        // leaves the stored keys as they are.
        hidingEmptySections = true;

        // An empty section passes this test. A raw "-lh--/lh-" yields the part ["-"],
        // Arrays.toString gives "[-]", and the regex turns that into two spaces. Once spaces are
        // removed, the first line holds "-lh-</br>-/lh-".
        if (firstLine.contains("-lh-</br>-/lh-")) {
            navigationView.getMenu().findItem(R.id.nav_lh).setVisible(false);
            lhSwitch.setChecked(false);
        }
        if (firstLine.contains("-ls-</br>-/ls-")) {
            navigationView.getMenu().findItem(R.id.nav_ls).setVisible(false);
            lsSwitch.setChecked(false);
        }
        if (firstLine.contains("-le-</br>-/le-")) {
            navigationView.getMenu().findItem(R.id.nav_le).setVisible(false);
            leSwitch.setChecked(false);
        }

        if (firstLine.contains("-mp-</br>-/mp-")) {
            navigationView.getMenu().findItem(R.id.nav_mp).setVisible(false);
            mpSwitch.setChecked(false);
        }
        if (firstLine.contains("-me-</br>-/me-")) {
            navigationView.getMenu().findItem(R.id.nav_me).setVisible(false);
            meSwitch.setChecked(false);
        }
        if (firstLine.contains("-ms-</br>-/ms-")) {
            navigationView.getMenu().findItem(R.id.nav_ms).setVisible(false);
            msSwitch.setChecked(false);
        }
        // The heading above the three sections is hidden only when all three are empty.
        if (firstLine.contains("-mp-</br>-/mp-") && firstLine.contains("-me-</br>-/me-") && firstLine.contains("-ms-</br>-/ms-")) {
            navigationView.getMenu().findItem(R.id.nav_mean_header).setVisible(false);
        }

        if (firstLine.contains("-eh-</br>-/eh-")) {
            navigationView.getMenu().findItem(R.id.nav_eh).setVisible(false);
            ehSwitch.setChecked(false);
        }
        if (firstLine.contains("-ep-</br>-/ep-")) {
            navigationView.getMenu().findItem(R.id.nav_ep).setVisible(false);
            epSwitch.setChecked(false);
        }
        if (firstLine.contains("-ee-</br>-/ee-")) {
            navigationView.getMenu().findItem(R.id.nav_ee).setVisible(false);
            eeSwitch.setChecked(false);
        }
        if (firstLine.contains("-eh-</br>-/eh-") && firstLine.contains("-ep-</br>-/ep-") && firstLine.contains("-ee-</br>-/ee-")) {
            navigationView.getMenu().findItem(R.id.nav_extra_header).setVisible(false);
        }
        hidingEmptySections = false;

        // Rebuilds once more after the flag is cleared, so the final list reflects the switches as
        // left above.
        refreshBaniList();
    }

    /**
     * Appends to both lists, so calling it twice would duplicate every line. The larivar order
     * written here (lg, lh, ls, le, me, ms, mp, eh, ep, ee) is the on-screen order of sections.
     * The nav menu check that follows needs paragraphLines filled.
     */
    private void buildBaniLines() {
        String singleLine;

        for (int i = 0; i < rawBaniLines.size(); i++) {
            singleLine = rawBaniLines.get(i);
            // substringsBetween returns each -el- ... -/el- segment of the raw line.
            // Arrays.toString joins them as "[a, b]", and the regex turns the brackets into
            // spaces, giving " a, b ".
            String[] tempArray = StringUtils.substringsBetween(singleLine, "-el-", "-/el-");
            String gurmukhiLine = Arrays.toString(tempArray).replaceAll("\\[|]| , |\\[\\[|]]", " ");
            singleLines.add(gurmukhiLine);
        }

        for (int i = 0; i < rawBaniLines.size(); i++) {
            singleLine = rawBaniLines.get(i);

            // The closing token lacks its leading dash, so each part keeps a trailing dash. The
            // regex then replaces "-, " between parts, "[" and "-]" with spaces. For example,
            // parts [abc-, def-] give "[abc-, def-]" and then " abc def ".
            String[] lgParts = StringUtils.substringsBetween(singleLine, "-lg-", "/lg-");
            String lgText = Arrays.toString(lgParts).replaceAll("-, |\\[|-]", " ");

            String[] lhParts = StringUtils.substringsBetween(singleLine, "-lh-", "/lh-");
            String lhText = Arrays.toString(lhParts).replaceAll("-, |\\[|-]", " ");

            String[] lsParts = StringUtils.substringsBetween(singleLine, "-ls-", "/ls-");
            String lsText = Arrays.toString(lsParts).replaceAll("-, |\\[|-]", " ");

            String[] leParts = StringUtils.substringsBetween(singleLine, "-le-", "/le-");
            String leText = Arrays.toString(leParts).replaceAll("-, |\\[|-]", " ");

            String[] mpParts = StringUtils.substringsBetween(singleLine, "-mp-", "/mp-");
            String mpText = Arrays.toString(mpParts).replaceAll("-, |\\[|-]", " ");

            String[] meParts = StringUtils.substringsBetween(singleLine, "-me-", "/me-");
            String meText = Arrays.toString(meParts).replaceAll("-, |\\[|-]", " ");

            String[] msParts = StringUtils.substringsBetween(singleLine, "-ms-", "/ms-");
            String msText = Arrays.toString(msParts).replaceAll("-, |\\[|-]", " ");

            String[] ehParts = StringUtils.substringsBetween(singleLine, "-eh-", "/eh-");
            String ehText = Arrays.toString(ehParts).replaceAll("-, |\\[|-]", " ");

            String[] epParts = StringUtils.substringsBetween(singleLine, "-ep-", "/ep-");
            String epText = Arrays.toString(epParts).replaceAll("-, |\\[|-]", " ");

            String[] eeParts = StringUtils.substringsBetween(singleLine, "-ee-", "/ee-");
            String eeText = Arrays.toString(eeParts).replaceAll("-, |\\[|-]", " ");

            // Each of the ten marker pairs is written for every line, even when its text is empty,
            // so the renderer's replacements and the empty-section test find them.
            paragraphLines.add("-lg-</br>" + lgText + "-/lg- "
                    + "-lh-</br>" + lhText + "-/lh- "
                    + "-ls-</br>" + lsText + "-/ls- "
                    + "-le-</br>" + leText + "-/le- "
                    + "-me-</br>" + meText + "-/me- "
                    + "-ms-</br>" + msText + "-/ms- "
                    + "-mp-</br>" + mpText + "-/mp- "
                    + "-eh-</br>" + ehText + "-/eh- "
                    + "-ep-</br>" + epText + "-/ep- "
                    + "-ee-</br>" + eeText + "-/ee- ");
        }

        // Reads the first entry of paragraphLines, which the loop above has just filled.
        updateNavMenuVisibility();
    }

    /**
     * The AdView needs its size before loadAd, so the size is set first.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private void loadPreferences() {
        // Every key this class reads or writes lives in this one private preferences file.
        prefs = getSharedPreferences("mySharedPref", MODE_PRIVATE);
        // The current fontSize is the fallback, so on a first run it stays at 32.
        fontSize = prefs.getInt("Key_FullTextArrayTextSize", fontSize);
        scrollSpeed = prefs.getInt("Key_ScrollSpeedValue", 0);
        nightEnabled = prefs.getBoolean("Key_NightSwitch", false);
        lvsPEnabled = prefs.getBoolean("Key_LvsP", false);
        larivarEnabled = prefs.getBoolean("Key_GurmukhiLarivar", false);
        // lg defaults to on and every other section to off, so a first run shows lg alone.
        lgEnabled = prefs.getBoolean("Key_LG", true);
        lhEnabled = prefs.getBoolean("Key_LH", false);
        lsEnabled = prefs.getBoolean("Key_LS", false);
        leEnabled = prefs.getBoolean("Key_LE", false);
        mpEnabled = prefs.getBoolean("Key_MP", false);
        meEnabled = prefs.getBoolean("Key_ME", false);
        msEnabled = prefs.getBoolean("Key_MS", false);
        epEnabled = prefs.getBoolean("Key_EP", false);
        ehEnabled = prefs.getBoolean("Key_EH", false);
        eeEnabled = prefs.getBoolean("Key_EE", false);
        boldEnabled = prefs.getBoolean("Key_TextBold", false);
        italicEnabled = prefs.getBoolean("Key_TextItalic", false);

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

        // Open the drawer the first time this screen is shown
        if (prefs.getBoolean("Key_ScrollActivityGurbani", true)) {
            SharedPreferences.Editor editor = prefs.edit();
            drawerLayout.openDrawer(GravityCompat.START);
            // Clearing the flag means later calls, including the one from onResume, leave the
            // drawer closed.
            editor.putBoolean("Key_ScrollActivityGurbani", false);
            editor.apply();
        }

    }
    /**
     * Creates the AdView in code with the banner unit id from resources, adds it to the container
     * and loads a request sized to the screen width.
     */
    private void setupAdBanner() {
        adContainer = findViewById(R.id.flAdContainer);
        adView = new AdView(this);
        adView.setBackgroundResource(R.color.main_background);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);
        loadBannerAd();
    }
    /**
     * The keys are "Key_Index" and "Key_TopView" plus the bani name, and both default to the top.
     * saveScrollPosition writes only indexes of 0 or more. A negative offset means the first row
     * was partly scrolled off.
     */
    private void restoreScrollPosition() {
        savedIndex = prefs.getInt("Key_Index"+ baniName,0);
        savedTopOffset = prefs.getInt("Key_TopView"+ baniName,0);
        if (savedIndex != -1) {
            layoutManager.scrollToPositionWithOffset(savedIndex, savedTopOffset);
        }


    }
    /**
     * Persists only when the index from findFirstVisibleItemPosition() is non-negative and the top offset is 0 or less. The
     * offset is the first child's top minus the list's top padding; for example, top 40 with
     * padding 60 gives -20. Near the end it stores 0, 0 so the bani reopens at the top, unless the
     * font size just changed.
     */
    private void saveScrollPosition() {
        // Skips only when both are null, as happens on the first rebuild, before any list exists.
        if (!(recyclerView == null && layoutManager == null)){
            savedIndex = layoutManager.findFirstVisibleItemPosition();

            View topView = recyclerView.getChildAt(0);
            // With no child, as in an empty list, the offset is 0 and the index is -1, so nothing
            // is saved.
            savedTopOffset = topView == null ? 0 : topView.getTop() - recyclerView.getPaddingTop();

            if (!(savedIndex < 0 || savedTopOffset > 0)) {

                SharedPreferences.Editor editor = prefs.edit();


                // Near the end of the list reading starts from the top next time, unless the font size just changed
                if(3 > ((ScrollOfflineGurbaniActivity.this.recyclerView.getAdapter().getItemCount()) - (layoutManager.findLastVisibleItemPosition()))){
                    // After a size change near the end, the real place is kept, so the resized
                    // text reopens where the reader was.
                    if (!fontSizeChanged) {
                        editor.putInt("Key_Index" + baniName, 0);
                        editor.putInt("Key_TopView" + baniName, 0);
                    } else {
                        editor.putInt("Key_Index" + baniName, savedIndex);
                        editor.putInt("Key_TopView" + baniName, savedTopOffset);
                    }
                }else{
                    editor.putInt("Key_Index" + baniName, savedIndex);
                    editor.putInt("Key_TopView" + baniName, savedTopOffset);
                }
                editor.apply();

            }
        }
    }

}

/*
 * Robolectric tests start each screen the way a user reaches it, mostly by tapping rows of the
 * main list, and check the screen that opens, the URL its WebView loads, the intents it sends out
 * and the preferences it writes. The helpers find main-list rows by item id, because the header
 * rows make list positions differ from ids. They press dialog buttons and run the looper so that
 * posted work such as dismissals or finishing completes. They read the WebView's last loaded URL,
 * and confirm that a local page URL names an asset the app really ships. As in the reader tests,
 * background tasks run inline.
 */
package com.britetec.apps.gurbani;

import static com.britetec.apps.gurbani.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 1 to 3, 8 and 10 to 19: the start, the main screen and every other screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Scans the adapter for the item row with this id and returns its position; header rows are
     * skipped because they are not BaniItem. An id that no row has fails the test with that id in
     * the message.
     */
    static int mainRow(MainActivity main, int id) {
        ListView list = main.findViewById(R.id.baniListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof MainActivity.BaniItem && ((MainActivity.BaniItem) item).getId() == id) {
                return i;
            }
        }
        throw new AssertionError("no row " + id);
    }

    static Intent tapMain(MainActivity main, int id) {
        return tapRow(main, R.id.baniListView, mainRow(main, id));
    }

    /**
     * Idles after the click so that a dismiss or finish posted by the button's handler has
     * happened before the test checks.
     */
    static void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        idle();
    }

    static String loadedUrl(Activity activity) {
        // Null when the WebView was given no URL, as on the offline live kirtan screen.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    static void assertAsset(String url) throws Exception {
        // Strips the asset scheme prefix and opens the rest as an asset path; a missing file
        // throws and fails the test, and the stream is closed at once.
        RuntimeEnvironment.getApplication().getAssets().open(url.substring("file:///android_asset/".length())).close();
    }

    @Test
    public void launcherOpensSplashThenMainWithItsSectionedList() throws Exception {
        Activity main = StartApp.launch();
        assertTrue(main instanceof MainActivity);
        ListView list = main.findViewById(R.id.baniListView);
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            boolean row = list.getAdapter().getItem(i) instanceof MainActivity.BaniItem;
            rows += row ? 1 : 0;
            // Header rows cannot be tapped.
            assertEquals(row, list.getAdapter().isEnabled(i));
        }
        assertEquals(15, rows);
        // 15 tappable rows of 19 leaves 4 header rows.
        assertEquals(19, list.getAdapter().getCount());
    }

    @Test
    public void splashWaitsOneSecondBeforeMain() {
        SplashActivity splash = open(SplashActivity.class);
        assertTrue(((TextView) splash.findViewById(R.id.madeInIndia)).getText().toString().contains("Made with"));
        // Nothing starts before the delay has run.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainDrawerAndMenu() throws Exception {
        MainActivity main = open(MainActivity.class);
        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        List<Integer> drawerStates = new ArrayList<>();
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerStates.add(newState);
            }
        });
        main.findViewById(R.id.fabOpenLeftNavMain).performClick();
        // The drawer starts sliding in (the host draws no frames to finish the slide).
        assertEquals(List.of(DrawerLayout.STATE_SETTLING), drawerStates);
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view_main_activity)).getMenu();

        drawer.performIdentifierAction(R.id.nav_app_about, 0);
        assertEquals(AboutAppActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The settings menu item also opens the about screen.
        shadowOf(main).clickMenuItem(R.id.app_settings);
        assertEquals(AboutAppActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        drawer.performIdentifierAction(R.id.nav_rate_app, 0);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.britetec.apps.gurbani", rate.getDataString());
        // The rating intent is pinned to the store app's package.
        assertEquals("com.android.vending", rate.getPackage());

        drawer.performIdentifierAction(R.id.nav_share, 0);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("I am reading Gurbani path on this wonderful app"));

        drawer.performIdentifierAction(R.id.nav_suggestion, 0);
        Intent email = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        // The subject carries the app's version.
        assertEquals("Suggestion/Feedback for Gurbani App: v1.0", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // Night mode flips the drawer's switch and keeps it for the readers.
        CompoundButton night = (CompoundButton) drawer.findItem(R.id.nav_night_mode).getActionView();
        // The switch in the drawer item's action view follows the preference in both directions.
        drawer.performIdentifierAction(R.id.nav_night_mode, 0);
        assertTrue(night.isChecked());
        assertTrue(prefs("mySharedPref").getBoolean("Key_NightSwitch", false));
        drawer.performIdentifierAction(R.id.nav_night_mode, 0);
        assertFalse(prefs("mySharedPref").getBoolean("Key_NightSwitch", true));

        // The first back press only warns with a snackbar; a second press right after it exits.
        main.onBackPressed();
        idle();
        TextView snackbar = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please PRESS BACK again to exit", snackbar.getText().toString());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutShowsTheAppAndItsVersion() throws Exception {
        MainActivity main = open(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.app_settings);
        Activity about = follow(main);
        ListView list = about.findViewById(android.R.id.list);
        // Makes the preference list create its rows, so their text views can be searched.
        shadowOf(list).populateItems();
        List<String> shown = new ArrayList<>();
        for (TextView text : views(list, TextView.class, new ArrayList<>())) {
            shown.add(text.getText().toString());
        }
        assertTrue(shown.toString(), shown.contains("Gurbani"));
        // "1.0" is the version summary filled from the package's versionName by AboutAppActivity.
        assertTrue(shown.toString(), shown.contains("1.0"));
    }

    /** Every view of the given type below and including the given one, in layout order. */
    static <T extends View> List<T> views(View view, Class<T> type, List<T> into) {
        // A matching ViewGroup is added without its children being searched. Children are visited
        // depth first, so the result follows layout order.
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
        return into;
    }

    static TextView preview(Activity colours, int row) {
        ListView list = colours.findViewById(R.id.list);
        // Builds the row again through the adapter on every call, so it shows the colours and
        // style as they stand in preferences now.
        return list.getAdapter().getView(row, null, list).findViewById(R.id.tvPreviewText);
    }

    @Test
    public void fontColoursPickResetAndDone() throws Exception {
        prefs("mySharedPref").edit().putBoolean("Key_TextBold", true).commit();
        prefs("mySharedPref").edit().putInt("Key_BaniID", 2).commit();
        ScrollOfflineGurbaniActivity reader = open(ScrollOfflineGurbaniActivity.class);
        ((NavigationView) reader.findViewById(R.id.nav_view_scroll_activity)).getMenu()
                .performIdentifierAction(R.id.nav_change_font_colors, 0);
        BaniFontColorsSettingsActivity colours = (BaniFontColorsSettingsActivity) follow(reader);

        // Row 1 previews the Gurmukhi colour and row 7 the English meaning colour, both at their
        // defaults.
        assertEquals(Color.parseColor("#F7911D"), preview(colours, 1).getCurrentTextColor());
        assertEquals(Color.parseColor("#00AEED"), preview(colours, 7).getCurrentTextColor());
        // The previews show the reader's bold setting.
        assertEquals(Typeface.BOLD, preview(colours, 1).getTypeface().getStyle());

        tapRow(colours, R.id.list, 1);
        Dialog picker = latestDialog();
        // The picker's sliders in layout order: opacity first, then the red, green and blue
        // channels.
        List<SeekBar> channels = views(picker.getWindow().getDecorView(), SeekBar.class, new ArrayList<>());
        // The picker opens on the row's colour, with its opacity slider hidden.
        assertEquals(0xF7, channels.get(1).getProgress());
        assertEquals(View.GONE, channels.get(0).getVisibility());
        // Setting red 0x12, green 0x34 and blue 0x56 stores "#123456", which the preview shows as
        // the opaque 0xFF123456.
        channels.get(1).setProgress(0x12);
        channels.get(2).setProgress(0x34);
        channels.get(3).setProgress(0x56);
        picker.findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals("#123456", prefs("mySharedPref").getString("Key_ColourLG", null));
        assertEquals(0xFF123456, preview(colours, 1).getCurrentTextColor());

        colours.findViewById(R.id.btResetColors).performClick();
        // Declining the reset keeps the picked colour and shows a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("You made no changes.", ShadowToast.getTextOfLatestToast());
        assertEquals("#123456", prefs("mySharedPref").getString("Key_ColourLG", null));
        colours.findViewById(R.id.btResetColors).performClick();
        // Confirming restores the default colour both in preferences and in the preview.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("#F7911D", prefs("mySharedPref").getString("Key_ColourLG", null));
        assertEquals(Color.parseColor("#F7911D"), preview(colours, 1).getCurrentTextColor());

        colours.findViewById(R.id.btDone).performClick();
        assertTrue(colours.isFinishing());
    }

    @Test
    public void nitnemAudioLoadsTheBanisAudioWithItsTitle() throws Exception {
        MainActivity main = open(MainActivity.class);
        // Id 28 is the Nitnem audio row; row 2 of its list is Jaap Sahib.
        tapMain(main, 28);
        NitnemBanisAudioActivity audio = (NitnemBanisAudioActivity) follow(main);
        Intent play = tapRow(audio, R.id.baniListView, 2);
        assertEquals("Jaap Sahib", play.getStringExtra("Intent_Title"));
        Activity web = follow(audio);
        // The page loads the address passed in the intent extra, and the title extra names it in
        // the loading text.
        assertEquals(play.getStringExtra("Intent_File_Address"), loadedUrl(web));
        assertTrue(loadedUrl(web).startsWith("http://"));
        assertEquals("Loading Jaap Sahib Audio, Please wait...",
                ((TextView) web.findViewById(R.id.tvLoadingAudio)).getText().toString());
        // Coming back from another screen finds the page still alive; leaving for good releases it.
        ActivityController<WebViewActivity> again = Robolectric.buildActivity(WebViewActivity.class, play).setup();
        // A full stop and restart must leave the WebView alive; only destroy releases it.
        again.pause().stop().start().resume();
        assertFalse(shadowOf(again.get().webView).wasDestroyCalled());
        again.destroy();
        assertTrue(shadowOf(again.get().webView).wasDestroyCalled());
    }

    @Test
    public void liveKirtanLoadsTheStreamOrShowsTheNetworkError() throws Exception {
        MainActivity main = open(MainActivity.class);
        tapMain(main, 5);
        // Peeking leaves the intent queued, so follow still opens it and the test keeps a copy to
        // start the screen again.
        Intent live = shadowOf(main).peekNextStartedActivity();
        Activity web = follow(main);
        assertEquals("http://live16.sgpc.net:8000/;nocache=889869", loadedUrl(web));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen loads no URL and shows the connection error dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(WebViewActivity.class, live).setup().get();
        assertNull(loadedUrl(offline));
        Dialog error = latestDialog();
        assertEquals("Please check your internet connection and try again.",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        click(error, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(offline.isFinishing());
    }

    @Test
    public void infoPagesLoadTheirAssets() throws Exception {
        MainActivity main = open(MainActivity.class);
        // These rows open a single local page.
        for (int id : new int[]{6, 10, 14, 16, 18}) {
            tapMain(main, id);
            String url = loadedUrl(follow(main));
            assertTrue(url, url.startsWith("file:///android_asset/"));
            assertAsset(url);
        }
        // These rows open an English page with buttons that switch to the Punjabi page of the same
        // name and back.
        for (int id : new int[]{8, 22}) {
            tapMain(main, id);
            Activity page = follow(main);
            String english = loadedUrl(page);
            assertTrue(english, english.endsWith("_english.html"));
            assertAsset(english);
            page.findViewById(R.id.btPunjabi).performClick();
            assertEquals(english.replace("_english.html", "_punjabi.html"), loadedUrl(page));
            assertAsset(loadedUrl(page));
            page.findViewById(R.id.btEnglish).performClick();
            assertEquals(english, loadedUrl(page));
        }
    }

    @Test
    public void tenGurusAndGlossaryOpenEachPage() throws Exception {
        MainActivity main = open(MainActivity.class);
        // Each pair is a main-list id and the number of rows its list screen shows; every row must
        // open a page the app ships.
        int[][] screens = {{12, 10}, {20, 12}};
        for (int[] screen : screens) {
            tapMain(main, screen[0]);
            Activity list = follow(main);
            ListView rows = list.findViewById(R.id.baniListView);
            assertEquals(screen[1], rows.getAdapter().getCount());
            for (int i = 0; i < screen[1]; i++) {
                tapRow(list, R.id.baniListView, i);
                String url = loadedUrl(follow(list));
                assertAsset(url);
            }
        }
    }

    @Test
    public void nearbyGurdwarasAsksBeforeOpeningMaps() {
        MainActivity main = open(MainActivity.class);
        tapMain(main, 24);
        // Declining starts nothing and closes the dialog.
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tapMain(main, 24);
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent maps = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // Accepting opens a map search pinned to the maps app.
        assertEquals("geo:0,0?q=gurudwara", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
    }

    @Test
    public void tourAsksNamingThePlaceThenOpensStreetView() throws Exception {
        MainActivity main = open(MainActivity.class);
        tapMain(main, 26);
        Activity tour = follow(main);
        tapRow(tour, R.id.baniListView, 1);
        Dialog ask = latestDialog();
        // The dialog names the place picked, here row 1.
        assertTrue(((TextView) ask.findViewById(android.R.id.message)).getText().toString().contains("Shri Akal Takht Sahib"));
        click(ask, DialogInterface.BUTTON_POSITIVE);
        Intent streetView = shadowOf(tour).getNextStartedActivity();
        assertEquals("google.streetview:cbll=31.6205928,74.8756978&cbp=0,290,0,0,-15", streetView.getDataString());
        assertEquals("com.google.android.apps.maps", streetView.getPackage());
    }

    @Test
    public void moreAppsRowsOpenTheirStorePages() {
        MoreAppsListActivity more = open(MoreAppsListActivity.class);
        ListView list = more.findViewById(R.id.list);
        assertEquals(21, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
        assertEquals("ਸੁਖਮਨੀ ਸਾਹਿਬ", ((TextView) row.findViewById(R.id.titlePunjabi)).getText().toString());
        assertEquals("Sukhmani Sahib", ((TextView) row.findViewById(R.id.titleEnglish)).getText().toString());
        Intent store = tapRow(more, R.id.list, 1);
        assertEquals("https://play.google.com/store/apps/details?id=com.britetec.apps.sukhmanisahib", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        // Without the store app, the page opens in the browser.
        shadowOf(more).getNextStartedActivity();
        // From here on, starting an intent that no installed activity resolves fails, so the
        // store-pinned intent no longer starts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(store.getDataString()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only a browser resolves a plain VIEW intent for the store page, so the screen falls back
        // to that unpinned intent.
        shadowOf(more.getPackageManager()).addResolveInfoForIntent(page, browser);
        Intent opened = tapRow(more, R.id.list, 1);
        assertEquals(store.getDataString(), opened.getDataString());
        assertNull(opened.getPackage());
    }

    @Test
    public void liveKirtanScreenReleasesItsPlayerOnPause() throws Exception {
        ActivityController<LiveKirtanActivity> controller = Robolectric.buildActivity(LiveKirtanActivity.class).setup();
        MediaPlayer player = new MediaPlayer();
        // The test puts its own player into the private field through reflection, since it cannot
        // be reached otherwise.
        Field field = LiveKirtanActivity.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        field.set(controller.get(), player);
        controller.pause();
        // Pausing releases the player, which ends in the END state, and clears the field.
        assertNull(field.get(controller.get()));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // Resuming and pausing again with no player must go through without an exception.
        controller.resume().pause();
    }

    @Test
    public void everyScreenAddsAScreenWideBannerAndLoadsIt() throws Exception {
        prefs("mySharedPref").edit().putInt("Key_BaniID", 2).commit();
        // One intent serves every screen: the web screens read the page address from it, while the
        // readers use the bani id stored just above.
        Intent page = new Intent().putExtra("Intent_File_Address", "sikhism/sikhism");
        Class<?>[] screens = {MainActivity.class, MyBanisActivity.class, BaniSelecterActivity.class, NitnemBanisActivity.class,
                NitnemBanisAudioActivity.class, TenSikhGurusActivity.class, SikhGlossaryActivity.class, Gurudwara3DTourActivity.class,
                WebViewActivity.class, WebViewWithButtonsActivity.class, ScrollOfflineGurbaniActivity.class, ScrollGurbaniActivity.class};
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        for (Class<?> screen : screens) {
            // Each screen must put exactly one banner into its ad container.
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), page).setup().get();
            FrameLayout container = activity.findViewById(R.id.flAdContainer);
            assertEquals(screen.getSimpleName(), 1, container.getChildCount());
            AdView banner = (AdView) container.getChildAt(0);
            // The banner is as wide as the screen in density-independent pixels, for example a
            // 1080-pixel screen at density 2.625 gives 411.
            assertEquals((int) (metrics.widthPixels / metrics.density), banner.getAdSize().getWidth());
            assertTrue(banner.isLoading());
        }
    }
}

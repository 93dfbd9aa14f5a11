/*
 * Robolectric tests drive the bani readers as a user would, through real activities, their
 * drawers, menus and dialogs, and check what lands in shared preferences and on screen. The
 * screens share state only through preferences: "mySharedPref" holds the chosen bani, link and
 * display choices, "myBaniUpdatesPref" holds what the update check found online, and
 * "Key_Pref_<id>" holds one bani's downloaded cache. Online pages come from a PageServer on this
 * machine, whose hit counter shows how often a reader downloaded. Background tasks normally run
 * inline, and a test that needs to hold a download back replaces the executor for its own run
 * only.
 */
package com.britetec.apps.gurbani;

import static com.britetec.apps.gurbani.TestSupport.*;
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Jobs 4 to 7 and 9: choosing banis, the online and offline readers, their controls, the update check. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * Every optional section marker opened and closed with nothing inside, so a line carrying this
     * string has no content in those sections and the reader hides them from its drawer.
     */
    static final String SECTIONS_EMPTY = "-lh--/lh--ls--/ls--mp--/mp--ms--/ms--eh--/eh--ep--/ep--ee--/ee-";

    /**
     * Runs before every test, which also undoes any executor a previous test swapped in.
     */
    @Before
    public void runTasksInPlace() {
        // Background tasks run where they are started, so a test sees their results at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A published bani document: each paragraph holds two lines. */
    static String baniPage(int paragraphs) {
        // Builds the page text in the reader's marker format, with each line numbered
        // "paragraph.line" so tests can tell lines apart. For example, baniPage(3) yields 3
        // paragraphs and 6 lines, and its second line's Gurmukhi section ends in "0.1".
        StringBuilder page = new StringBuilder("<html><body>");
        for (int p = 0; p < paragraphs; p++) {
            page.append("<p>-pp-");
            for (int l = 0; l < 2; l++) {
                // Each line is wrapped in -el- and -/el-. It holds the Gurmukhi, English
                // transliteration and English meaning sections and then the empty ones, so in the
                // reader only those three sections have text.
                page.append("-el--lg-ੴ ਸਤਿ ਨਾਮੁ ").append(p).append('.').append(l).append("-/lg--le-Ik Oankaar Sat Naam-/le-")
                        .append("-me-One Universal Creator-/me-").append(SECTIONS_EMPTY).append("-/el- ");
            }
            page.append("-/pp-</p>");
        }
        return page.append("</body></html>").toString();
    }

    static RecyclerView recycler(Activity reader) {
        return reader.findViewById(R.id.recycler);
    }

    /**
     * The child index counts the views laid out on screen, not adapter positions, so after a
     * scroll index 0 is the first visible row.
     */
    static TextView line(Activity reader, int child) {
        // Lets the next frame lay the list out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return (TextView) recycler(reader).getChildAt(child);
    }

    /** Opens My Banis, ticks Japji Sahib (id 2) in the selector and taps it back on My Banis. */
    static MyBanisActivity chooseJapji() throws Exception {
        // Leaves the selector open and returns My Banis, whose list then holds only Japji Sahib.
        MyBanisActivity myBanis = open(MyBanisActivity.class);
        myBanis.findViewById(R.id.fabAddBani).performClick();
        BaniSelecterActivity selecter = (BaniSelecterActivity) follow(myBanis);
        ListView list = selecter.findViewById(R.id.baniListView);
        // Row 1 of the selector list is Japji Sahib, which stores its tick under Key_2.
        CheckBox tick = list.getAdapter().getView(1, null, list).findViewById(R.id.cbSelectBani);
        tick.performClick();
        // The selector was only started and never returned, so My Banis is resumed by hand to
        // reread the ticks from preferences.
        myBanis.onResume();
        return myBanis;
    }

    @Test
    public void myBanisListsWhatTheSelectorTicks() throws Exception {
        MyBanisActivity myBanis = open(MyBanisActivity.class);
        assertEquals(View.VISIBLE, myBanis.findViewById(R.id.tvNoBanis).getVisibility());

        myBanis.findViewById(R.id.fabAddBani).performClick();
        BaniSelecterActivity selecter = (BaniSelecterActivity) follow(myBanis);
        ListView list = selecter.findViewById(R.id.baniListView);
        CheckBox tick = list.getAdapter().getView(1, null, list).findViewById(R.id.cbSelectBani);
        // Each tap flips the tick and writes it to preferences at once, with no save step.
        tick.performClick();
        assertTrue(prefs("mySharedPref").getBoolean("Key_2", false));
        // The snackbar is posted, so the looper must run before its text can be read.
        idle();
        TextView snackbar = selecter.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Japujee Saahib added to your \"My Banis\"", snackbar.getText().toString());
        tick.performClick();
        assertFalse(prefs("mySharedPref").getBoolean("Key_2", true));
        // The third tap ticks the bani again, so one bani is listed after the add, remove and add.
        tick.performClick();

        myBanis.onResume();
        ListView mine = myBanis.findViewById(R.id.baniListView);
        assertEquals(1, mine.getAdapter().getCount());
        assertEquals("Japji Sahib", ((MyBanisActivity.Bani) mine.getAdapter().getItem(0)).getEnglishName());
        assertEquals(View.GONE, myBanis.findViewById(R.id.tvNoBanis).getVisibility());
    }

    @Test
    public void onlineReaderDownloadsSplitsCachesAndReusesTheBani() throws Exception {
        // A page of 3 paragraphs holds 6 lines, which matches the sizes stored for the update
        // check just below.
        try (PageServer server = new PageServer(baniPage(3))) {
            // What the update check stores for this bani.
            prefs("myBaniUpdatesPref").edit().putInt("Key_Online_Version_2", 7)
                    .putInt("Key_Online_Paragraph_Size_2", 3).putInt("Key_Online_Line_Size_2", 6).commit();
            MyBanisActivity myBanis = chooseJapji();
            // Tapping the row stores the bani id, and a link in the app's own format; the link is
            // then pointed at the local server before the reader starts.
            tapRow(myBanis, R.id.baniListView, 0);
            assertEquals(2, prefs("mySharedPref").getInt("Key_BaniID", 0));
            prefs("mySharedPref").edit().putString("Key_BaniLink", server.url("/japji")).commit();

            // One hit shows the reader downloaded once and split the page into 6 lines and 3
            // paragraphs, each paragraph joining its two lines.
            ScrollGurbaniActivity reader = (ScrollGurbaniActivity) follow(myBanis);
            assertEquals(1, server.hits.get());
            assertEquals(6, reader.lines.size());
            assertEquals(3, reader.paragraphs.size());
            assertTrue(reader.lines.get(1).startsWith("-lg-ੴ ਸਤਿ ਨਾਮੁ 0.1-/lg-"));
            assertTrue(reader.paragraphs.get(2).contains("ੴ ਸਤਿ ਨਾਮੁ 2.0 ੴ ਸਤਿ ਨਾਮੁ 2.1"));
            assertEquals(3, recycler(reader).getAdapter().getItemCount());
            assertTrue(line(reader, 0).getText().toString().contains("ੴ ਸਤਿ ਨਾਮੁ 0.0"));
            // Sections the page leaves empty are hidden from the drawer.
            Menu drawer = ((NavigationView) reader.findViewById(R.id.nav_view_scroll_activity)).getMenu();
            assertFalse(drawer.findItem(R.id.nav_extra_header).isVisible());
            assertTrue(drawer.findItem(R.id.nav_me).isVisible());

            // The cache keeps the online version it was built from (7) and the line count, with
            // each paragraph under a key made of the bani id and the paragraph index.
            SharedPreferences cache = prefs("Key_Pref_2");
            assertEquals(7, cache.getInt("Key_Local_Version_2", 0));
            assertEquals(6, cache.getInt("Key_Local_Line_Size_2", 0));
            assertEquals(reader.paragraphs.get(1), cache.getString("Key_Paragraph_2_1", null));

            // The local version equals the online version, so this reader is filled from the cache
            // and the hit count stays 1.
            ScrollGurbaniActivity again = Robolectric.buildActivity(ScrollGurbaniActivity.class).setup().get();
            assertEquals(1, server.hits.get());
            assertEquals(reader.lines, again.lines);

            // A newer online version downloads again; the list takes the new lines on the UI thread once it is done.
            prefs("myBaniUpdatesPref").edit().putInt("Key_Online_Version_2", 8).commit();
            Runnable[] download = new Runnable[1];
            // Captures the download task instead of running it, so the test can run it when it
            // chooses and see the state before its result is posted.
            ShadowPausedAsyncTask.overrideExecutor(task -> download[0] = task);
            ScrollGurbaniActivity updating = Robolectric.buildActivity(ScrollGurbaniActivity.class).setup().get();
            download[0].run();
            // The newer online version (8 against the cached 7) caused a second fetch.
            assertEquals(2, server.hits.get());
            // The task has run, but its result reaches the list only through the main looper, so
            // the lines are still empty here.
            assertTrue(updating.lines.isEmpty());
            idle();
            assertEquals(reader.lines, updating.lines);
        }
    }

    @Test
    public void failedDownloadShowsTheNetworkErrorAndOkCloses() throws Exception {
        String link;
        // The server is closed as soon as its address is taken, so the reader's fetch of that
        // address fails.
        try (PageServer closed = new PageServer("")) {
            link = closed.url("/gone");
        }
        prefs("mySharedPref").edit().putInt("Key_BaniID", 3).putString("Key_BaniLink", link).commit();
        ScrollGurbaniActivity reader = open(ScrollGurbaniActivity.class);
        AlertDialog error = (AlertDialog) latestDialog();
        assertTrue(error.isShowing());
        // The failed download still writes a line size of 0 to the cache, unlike the default -1
        // read here.
        assertEquals(0, prefs("Key_Pref_3").getInt("Key_Local_Line_Size_3", -1));
        // The dialog's negative button is its OK, and pressing it finishes the reader.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void nitnemBaniOpensOfflineInItsSectionColours() throws Exception {
        // Turns the English meaning on, so the first row carries the meaning in a second colour.
        prefs("mySharedPref").edit().putBoolean("Key_ME", true).commit();
        NitnemBanisActivity nitnem = open(NitnemBanisActivity.class);
        // Row 2 of the Nitnem list opens Japji Sahib from the app's own text, not from the
        // network.
        tapRow(nitnem, R.id.baniListView, 2);
        Activity reader = follow(nitnem);
        assertTrue(reader instanceof ScrollOfflineGurbaniActivity);
        assertEquals("Japji Sahib", reader.getTitle().toString());
        // The offline text shows 3 rows in the default paragraph mode.
        assertEquals(3, recycler(reader).getAdapter().getItemCount());

        Spanned first = (Spanned) line(reader, 0).getText();
        assertTrue(first.toString().contains("ੴ ਸਤਿ ਨਾਮੁ ਕਰਤਾ ਪੁਰਖੁ"));
        assertTrue(first.toString().contains("One Universal Creator God"));
        // Each shown section gets its own colour span, in order: the Gurmukhi span first, in
        // #F7911D, then the meaning span, in #00AEED.
        ForegroundColorSpan[] colours = first.getSpans(0, first.length(), ForegroundColorSpan.class);
        assertEquals(Color.parseColor("#F7911D"), colours[0].getForegroundColor());
        assertEquals(Color.parseColor("#00AEED"), colours[1].getForegroundColor());

        // The drawer shows only sections that hold text in this bani, so the meaning header stays
        // visible while the extra header is hidden.
        Menu drawer = ((NavigationView) reader.findViewById(R.id.nav_view_scroll_activity)).getMenu();
        assertFalse(drawer.findItem(R.id.nav_lh).isVisible());
        assertFalse(drawer.findItem(R.id.nav_extra_header).isVisible());
        assertTrue(drawer.findItem(R.id.nav_mean_header).isVisible());
        assertTrue(drawer.findItem(R.id.nav_le).isVisible());
    }

    @Test
    public void bothReadersKeepTheSavedSectionChoices() throws Exception {
        // Gurmukhi off and the English and Punjabi meaning sections on, in night and line mode; Japji's Punjabi meaning is empty.
        try (PageServer server = new PageServer(baniPage(2))) {
            SharedPreferences p = prefs("mySharedPref");
            p.edit().putInt("Key_BaniID", 2).putString("Key_BaniNameInEnglish", "Japji Sahib").putString("Key_BaniLink", server.url("/japji"))
                    .putBoolean("Key_LG", false).putBoolean("Key_LE", true).putBoolean("Key_MP", true)
                    .putBoolean("Key_NightSwitch", true).putBoolean("Key_LvsP", true).commit();
            // The offline reader runs first and the online one second, both reading the same
            // preferences.
            for (Class<? extends Activity> screen : List.of(ScrollOfflineGurbaniActivity.class, ScrollGurbaniActivity.class)) {
                Activity reader = open(screen);
                Menu drawer = ((NavigationView) reader.findViewById(R.id.nav_view_scroll_activity)).getMenu();
                // The Punjabi meaning item is hidden because the text is empty, even though Key_MP
                // is on.
                assertFalse(screen.getSimpleName(), drawer.findItem(R.id.nav_mp).isVisible());
                assertFalse(line(reader, 0).getText().toString().contains("ੴ"));
                // Opening a reader must not write over the saved choices, so Key_LG stays off and
                // Key_MP stays on after both screens.
                assertFalse(p.getBoolean("Key_LG", true));
                assertTrue(p.getBoolean("Key_MP", false));
            }
        }
    }

    /** The controls that both readers share, driven through their drawer, menu, buttons and dialogs. */
    static void checkReadingControls(Activity reader, int lineCount, int paragraphCount) throws Exception {
        // Expects Gurmukhi on and transliteration off at the start, the default text size of 32,
        // and the paragraph layout, so a first toggle switches to lines.
        SharedPreferences p = prefs("mySharedPref");
        Menu drawer = ((NavigationView) reader.findViewById(R.id.nav_view_scroll_activity)).getMenu();

        drawer.performIdentifierAction(R.id.nav_le, 0);
        assertTrue(p.getBoolean("Key_LE", false));
        assertTrue(line(reader, 0).getText().toString().contains("Ik Oankaar"));
        // The last section turned off turns Gurmukhi back on.
        drawer.performIdentifierAction(R.id.nav_lg, 0);
        assertFalse(p.getBoolean("Key_LG", true));
        assertFalse(line(reader, 0).getText().toString().contains("ੴ"));
        // Turning transliteration off would leave nothing shown, so the reader switches Gurmukhi
        // back on and shows a toast.
        drawer.performIdentifierAction(R.id.nav_le, 0);
        assertTrue(p.getBoolean("Key_LG", false));
        assertEquals("One option will always be ON", ShadowToast.getTextOfLatestToast());

        drawer.performIdentifierAction(R.id.nav_text_bold, 0);
        drawer.performIdentifierAction(R.id.nav_text_italic, 0);
        // Bold and italic are separate preferences, and having both on gives the BOLD_ITALIC
        // style.
        assertTrue(p.getBoolean("Key_TextBold", false) && p.getBoolean("Key_TextItalic", false));
        assertEquals(Typeface.BOLD_ITALIC, line(reader, 0).getTypeface().getStyle());
        drawer.performIdentifierAction(R.id.nav_night_mode, 0);
        assertTrue(p.getBoolean("Key_NightSwitch", false));
        assertEquals(reader.getColor(R.color.main_background_night),
                ((android.graphics.drawable.ColorDrawable) line(reader, 0).getBackground()).getColor());
        drawer.performIdentifierAction(R.id.nav_l_vs_p, 0);
        assertTrue(p.getBoolean("Key_LvsP", false));
        // In line mode the list holds one row per line, and a second toggle goes back to one row
        // per paragraph.
        assertEquals(lineCount, recycler(reader).getAdapter().getItemCount());
        drawer.performIdentifierAction(R.id.nav_l_vs_p, 0);
        assertEquals(paragraphCount, recycler(reader).getAdapter().getItemCount());

        // Auto scroll: the slider's speed is stored scaled by the font size (32: x3); Stop stores 0.
        reader.findViewById(R.id.fabAutoScroll).performClick();
        Dialog autoScroll = latestDialog();
        ((SeekBar) autoScroll.findViewById(R.id.seekBar)).setProgress(5);
        // For example, slider 5 at size 32 stores 5 × 3 = 15.
        assertEquals(15, p.getInt("Key_ScrollSpeedValue", 0));
        // The reader reuses this button id as Stop in the auto scroll dialog; it stores speed 0
        // and dismisses the dialog.
        autoScroll.findViewById(R.id.btShareWithDeveloper).performClick();
        assertEquals(0, p.getInt("Key_ScrollSpeedValue", -1));
        assertFalse(autoScroll.isShowing());

        // Font size steps by 2 and minus hides at 14.
        Menu top = ((Toolbar) reader.findViewById(R.id.toolbar)).getMenu();
        shadowOf(reader).clickMenuItem(R.id.action_size_plus);
        // 32 + 2 = 34, then ten steps of 2 reach 34 − 20 = 14 and no lower, at which point minus
        // is hidden.
        assertEquals(34, p.getInt("Key_FullTextArrayTextSize", 0));
        for (int i = 0; i < 10; i++) {
            shadowOf(reader).clickMenuItem(R.id.action_size_minus);
        }
        assertEquals(14, p.getInt("Key_FullTextArrayTextSize", 0));
        assertFalse(top.findItem(R.id.action_size_minus).isVisible());
        shadowOf(reader).clickMenuItem(R.id.action_read_from_top);
        assertEquals("Read from Top", ShadowToast.getTextOfLatestToast());

        // Holding a line for over 1.2 s shows the share button; its dialog shares the line or reports it.
        TextView held = line(reader, 0);
        // The move event carries a time 1300 ms after the down event, past the 1.2 s hold, while
        // the 200 ms idle lets the touch handling run.
        long down = SystemClock.uptimeMillis();
        held.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        held.dispatchTouchEvent(MotionEvent.obtain(down, down + 1300, MotionEvent.ACTION_MOVE, 6, 6, 0));
        View share = reader.findViewById(R.id.fabShare);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        latestDialog().findViewById(R.id.btShareWithFriends).performClick();
        // Sharing with friends starts a chooser whose inner intent carries the held line's text.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains(held.getText().toString().trim()));
        share.performClick();
        latestDialog().findViewById(R.id.btShareWithDeveloper).performClick();
        // Reporting starts a chooser too, wrapping a SENDTO email intent whose body contains the
        // line.
        Intent email = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains(held.getText().toString().trim()));
        // The share button hides again by itself once five seconds have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, share.getVisibility());
    }

    @Test
    public void offlineReaderControls() throws Exception {
        prefs("mySharedPref").edit().putInt("Key_BaniID", 2).putString("Key_BaniNameInEnglish", "Japji Sahib").commit();
        // The offline Japji text has 3 rows in both line and paragraph mode.
        checkReadingControls(open(ScrollOfflineGurbaniActivity.class), 3, 3);
    }

    @Test
    public void onlineReaderControlsAndScrollPosition() throws Exception {
        try (PageServer server = new PageServer(baniPage(20))) {
            prefs("mySharedPref").edit().putInt("Key_BaniID", 2).putString("Key_BaniNameInEnglish", "Japji Sahib")
                    .putString("Key_BaniLink", server.url("/japji")).commit();
            // Twenty paragraphs make the list long enough for a scroll to move the first visible
            // row.
            ScrollGurbaniActivity reader = Robolectric.buildActivity(ScrollGurbaniActivity.class).setup().get();
            RecyclerView list = recycler(reader);
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(5, 0);
            idle();
            // Pausing stores the first visible position under a key built from "Key_Index" and the
            // bani's English name.
            reader.onPause();
            assertEquals(5, prefs("mySharedPref").getInt("Key_IndexJapji Sahib", 0));
            // Stored before reopening, these sizes match the 20-paragraph page, which holds 40
            // lines.
            prefs("myBaniUpdatesPref").edit().putInt("Key_Online_Paragraph_Size_2", 20).putInt("Key_Online_Line_Size_2", 40).commit();
            ScrollGurbaniActivity reopened = Robolectric.buildActivity(ScrollGurbaniActivity.class).setup().get();
            idle();
            // The reopened reader scrolls back to the stored position 5.
            assertEquals(5, ((LinearLayoutManager) recycler(reopened).getLayoutManager()).findFirstVisibleItemPosition());
            checkReadingControls(reopened, 40, 20);
        }
    }

    @Test
    public void updateCheckStoresEachBanisOnlineSizesUntilAnEntryFailsToParse() throws Exception {
        // Four entries, each with an id, version, paragraph count and line count; the third has a
        // version that is not a number.
        String document = "<html><body><p>-id-2-/id- -version-3-/version- -pas-4-/pas- -lis-8-/lis-</p>"
                + "<p>-id-9-/id- -version-2-/version- -pas-5-/pas- -lis-10-/lis-</p>"
                + "<p>-id-10-/id- -version-x-/version- -pas-1-/pas- -lis-1-/lis-</p>"
                + "<p>-id-20-/id- -version-1-/version- -pas-1-/pas- -lis-1-/lis-</p></body></html>";
        // Each screen's update check fetches the published document with Jsoup; the static mock
        // catches that call.
        try (PageServer server = new PageServer(document);
             MockedStatic<Jsoup> jsoup = mockStatic(Jsoup.class)) {
            // The published document's address stays in the code; its fetch is answered from this machine.
            jsoup.when(() -> Jsoup.connect(anyString())).thenAnswer(call -> {
                assertTrue(((String) call.getArgument(0)).startsWith("https://docs.google.com/document/d/e/2PACX-1vQBgKMOBItmqK4c0tXGGrdUgQ9Wq"));
                // HttpConnection.connect builds the connection directly, not through
                // Jsoup.connect, so the mock does not catch its own redirect.
                return HttpConnection.connect(server.url("/pub"));
            });
            Class<?>[] screens = {MainActivity.class, NitnemBanisActivity.class, NitnemBanisAudioActivity.class,
                    TenSikhGurusActivity.class, SikhGlossaryActivity.class, Gurudwara3DTourActivity.class};
            for (Class<?> screen : screens) {
                SharedPreferences updates = prefs("myBaniUpdatesPref");
                // Clearing before each screen makes each screen prove that it runs the check and
                // stores the results itself.
                updates.edit().clear().commit();
                Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
                idle();
                assertEquals(screen.getSimpleName(), 3, updates.getInt("Key_Online_Version_2", 0));
                assertEquals(4, updates.getInt("Key_Online_Paragraph_Size_2", 0));
                assertEquals(10, updates.getInt("Key_Online_Line_Size_9", 0));
                // Parsing stops at the entry whose version is not a number, so neither it nor the
                // well-formed entry after it is stored.
                assertFalse(updates.contains("Key_Online_Version_10"));
                assertFalse(updates.contains("Key_Online_Version_20"));
            }
            // One fetch for each screen.
            assertEquals(screens.length, server.hits.get());
        }
    }
}

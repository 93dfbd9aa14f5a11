/*
 * Launches the app through its manifest's launcher entry, prints the first screen's madeInIndia
 * text, and advances the main looper by one second. It then starts whatever activity that screen
 * asked for and prints that activity's title and every row of its baniListView. BaniItem rows are
 * indented four spaces and shown by their English title. Any other row is printed through its
 * toString with two spaces, so the two kinds stand apart in the output.
 */
package com.britetec.apps.gurbani;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, as a launcher would, and prints what the user sees.
 * Surefire runs it only when named: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Resolves the launcher activity from the manifest, starts it and lets the splash's 1 s pass. */
    static Activity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws if no launcher activity in this package resolves; if several resolve, only
        // the first is started.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> splashClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the splash's views exist before
        // findViewById reads madeInIndia.
        Activity splash = Robolectric.buildActivity(splashClass, launcher).setup().get();
        System.out.println("[" + splash.getClass().getSimpleName() + "] "
                + ((TextView) splash.findViewById(R.id.madeInIndia)).getText());
        // Running tasks posted with delays of up to one second must leave a started-activity
        // intent behind, or follow gets null and fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return TestSupport.follow(splash);
    }

    @Test
    public void start() throws Exception {
        Activity main = launch();
        System.out.println("[" + main.getClass().getSimpleName() + "] " + main.getTitle());
        ListView list = main.findViewById(R.id.baniListView);
        // The loop reads the adapter, not the list's child views, so rows that would be off screen
        // are printed too; a list with no adapter fails here.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            System.out.println(item instanceof MainActivity.BaniItem
                    ? "    " + ((MainActivity.BaniItem) item).getEnglishTitle() : "  " + item);
        }
    }
}

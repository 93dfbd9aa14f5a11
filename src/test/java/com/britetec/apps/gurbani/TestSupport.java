/*
 * Lets tests work the app's screens under Robolectric as a user would. Activities are built
 * through their full startup, and an activity another one launched is started from the intent it
 * left behind. Row taps and dialog checks first drain the paused main looper, so posted work has
 * run before results are read. PageServer serves one fixed HTML page on a free local port and
 * counts the requests, so a test can point the app at it and check how often it fetched.
 */
package com.britetec.apps.gurbani;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** Drives the app the way a user does, in Robolectric. */
final class TestSupport {

    private TestSupport() {
    }

    static <T extends Activity> T open(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /** Starts the activity that the given one asked for, as the host would. */
    static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so a second call gives the next one or null;
        // a null or component-less intent fails with NullPointerException here.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    static Intent tapRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // populateItems makes the list build its child rows, which a list that was never laid out
        // does not have.
        shadowOf(list).populateItems();
        // The clicked view is a fresh one from getView, not a row shown in the list, and position
        // is passed as the id too, so listeners that use the real item id get the position
        // instead.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
        // peek leaves the intent queued, so follow on the same activity can still start it; null
        // when the tap started nothing.
        return shadowOf(activity).peekNextStartedActivity();
    }

    static Dialog latestDialog() {
        // Draining first also catches a dialog whose show was posted rather than called at once.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A server on this machine that answers every path with the given page and counts the requests. */
    static final class PageServer implements AutoCloseable {
        final HttpServer server;
        final AtomicInteger hits = new AtomicInteger();

        PageServer(String html) throws Exception {
            // Port 0 lets the system choose a free port on the loopback address; url reads the
            // chosen port back from the server.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                hits.incrementAndGet();
                // The header gets the UTF-8 byte length, not the string length, so non-ASCII pages
                // are sent in full.
                byte[] body = html.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            // Requests are handled on the server's own thread, which is why hits is atomic when a
            // test reads it.
            server.start();
        }

        String url(String path) {
            return "http://127.0.0.1:" + server.getAddress().getPort() + path;
        }

        @Override
        public void close() {
            // A delay of 0 closes the server at once, without waiting for exchanges still in
            // progress.
            server.stop(0);
        }
    }
}

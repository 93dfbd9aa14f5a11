/*
 * Shows the about preference screen and fills its app_version entry with the installed package's
 * version name, which stays an empty string when the package manager cannot find the app.
 */
package com.britetec.apps.gurbani;

import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's about screen: its name and installed version, on a preference screen. Opened from the
 * options menus and the main drawer.
 */
public class AboutAppActivity extends AppCompatPreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences must be added before findPreference, or it returns null.
        addPreferencesFromResource(R.xml.about_app);
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        findPreference("app_version").setSummary(versionName);
    }
}

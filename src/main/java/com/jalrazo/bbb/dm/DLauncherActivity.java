/*
 * Launcher screen that fills the layout named aaa_activity_launcher with this app's icon, label
 * and version name from PackageManager, then sets it as content. It is set through the inherited
 * setContentView overrides, which add the overlay layout and run the configured splash step.
 */
package com.jalrazo.bbb.dm;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DLauncherActivity extends DInsertSplashActivity {

    /**
     * Each helper queries the given package with no flags and returns null when that package is
     * not found; here it is always the app's own package.
     */
    private Drawable getAppIcon(String packageName) {
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            return applicationInfo.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getAppName(String packageName) {
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            return applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getAppVersion(String packageName) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(this, getIdentifier("aaa_activity_launcher", "layout"), null);
        // The layout must contain views with the framework ids icon, text1 and text2; a missing
        // one gives null, and the setter below then throws.
        ImageView iconImageView = view.findViewById(android.R.id.icon);
        TextView nameTextView = view.findViewById(android.R.id.text1);
        TextView versionTextView = view.findViewById(android.R.id.text2);

        // A null icon clears the image, and a null label or version leaves the text empty.
        iconImageView.setImageDrawable(getAppIcon(getPackageName()));
        nameTextView.setText(getAppName(getPackageName()));
        versionTextView.setText(getAppVersion(getPackageName()));

        // Content is set last, after the views are filled, so the splash step sees the finished
        // screen.
        setContentView(view);
    }
}

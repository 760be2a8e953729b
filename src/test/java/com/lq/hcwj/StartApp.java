/*
 * Starts the app as the launcher would: it reads the launch intent from the package manager,
 * builds the activity the intent names, and runs the main looper for the number of seconds in the
 * system property "seconds" (3 by default). It then prints the Application class, the activity,
 * any activity it started and every visible text. Last, it draws the screen, with any showing
 * dialog centred over a dark veil, into target/screen.png. Native graphics mode and the qualifiers
 * (360×640 dp at xhdpi, 2 px per dp) give a real bitmap of a fixed size.
 */
package com.lq.hcwj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, as the README shows: the launcher activity from the manifest (the
 * Application is created first), the main looper run for a few seconds, then the activity on
 * screen, its texts and a PNG of the screen (target/screen.png).
 * Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is known only from the launch intent, so it is loaded by name and narrowed to
        // Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 3)));
        // peek leaves the started intent in place, so printing it does not take it from the queue.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        System.out.println("APPLICATION " + app.getClass().getName());
        System.out.println("ACTIVITY " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        if (next != null) System.out.println("STARTED " + next.getComponent().getClassName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The bitmap matches the decor view, for example 720×1280 px with these qualifiers, and
        // the screen is drawn first so the dialog lands on top.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dv = dialog.getWindow().getDecorView();
            System.out.println("DIALOG " + dialog.getClass().getName());
            printTexts(dv);
            // The dialog is not attached to the screen's view tree, so it is measured and laid out
            // here: exactly 90 % of the width (648 px of 720) and at most the full height.
            dv.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
            dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
            // A black wash at alpha 120 of 255 dims the screen, then the canvas moves so the
            // dialog is drawn centred.
            canvas.drawARGB(120, 0, 0, 0);
            canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN target/screen.png " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    private static void printTexts(View v) {
        // Hidden subtrees are skipped entirely, and the walk is depth-first, so texts print in
        // layout order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("TEXT " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}

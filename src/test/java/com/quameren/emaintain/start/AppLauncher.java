/*
 * Runs the app's screens outside a device: main puts its arguments into a system property, starts
 * standin.StandIns and runs the Screen test class through JUnitCore, exiting with 0 on success and
 * 1 on failure after printing each failure's trace. Screen.run builds the launcher activity or the
 * named one, runs the main looper for 5 seconds, grants any permissions the screen asked for,
 * prints and draws it, then follows the next activity it started, four screens at most. The
 * arguments travel as the property "launcher.args" because JUnitCore creates the test class itself
 * and passes it nothing.
 */
package com.quameren.emaintain.start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quameren.emaintain.app.core.AppConstants;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start in its host (Robolectric): starts the stand-in servers, lets Robolectric create
 * the Application from the manifest, starts the launcher activity, or the screen named on the command
 * line ("com.quameren.emaintain.ui.X key=value ..."), runs the main looper until the screen settles,
 * prints its view tree with its texts and writes a PNG under target/screens/. A screen that starts
 * another one is followed, a few hops at most. With -Dstart=again the start is a later one: the
 * first-start flag and a brand are stored first, as the app stores them, so the splash leads home.
 */
public class AppLauncher {

    public static void main(String[] args) {
        // The arguments are joined with spaces and split on whitespace again in run, so an extra
        // value that contains spaces breaks into separate pairs.
        System.setProperty("launcher.args", String.join(" ", args));
        standin.StandIns.startAll();
        // Running through JUnitCore lets RobolectricTestRunner set up the Android environment that
        // Screen needs.
        Result result = new JUnitCore().run(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // System.exit ends the JVM even if non-daemon threads are still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes drawing into the Bitmap produce real pixels for the PNG.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {

        @Test
        public void run() throws Exception {
            // With no arguments the property is empty and the split yields one empty string, so
            // args[0] is "" and the launcher intent is used.
            String[] args = System.getProperty("launcher.args", "").trim().split("\\s+");
            if ("again".equals(System.getProperty("start"))) {
                // quitApp clears the first-start flag; the brand picker stores the picked brand
                PreferenceHelper.getInstance().putBoolean(AppConstants.KEY_FIRST_START, false);
                UserSessionManager.saveCarBrandId("1");
            }
            // An argument beginning with "$" also falls back to the launcher activity.
            Intent intent = args[0].isEmpty() || args[0].startsWith("$") ? launcherIntent() : namedIntent(args);
            // hop counts screens: the first one plus at most three followed, and the loop ends
            // early once no activity is started.
            for (int hop = 0; hop < 4 && intent != null; hop++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // setup takes the activity through create, start and resume and makes it visible.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Five seconds of looper time let delayed posts run before the screen is shown.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                grantRequestedPermissions(activity);
                show(activity);
                // The activity's own started intents are checked first, then the application's,
                // which holds starts made through the application context.
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) {
                    intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                // An intent without a component cannot be resolved to a class here, so it is
                // printed and the chain stops.
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("started outside the app: " + intent);
                    intent = null;
                }
            }
        }

        /**
         * The system's permission dialog, answered "allow": grants what the screen asked for at
         * run time and hands the result back to it.
         */
        private static void grantRequestedPermissions(Activity activity) {
            // Robolectric keeps the last requestPermissions call; null means the screen asked for
            // nothing.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null || activity.isFinishing()) {
                return;
            }
            String[] permissions = request.requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
            // One PERMISSION_GRANTED result per requested name, in the same order as the names.
            int[] results = new int[permissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            System.out.println("   permissions granted: " + String.join(", ", permissions));
            // The result goes straight to the activity, then the looper runs again so work started
            // by the grant is done before the screen is drawn.
            activity.onRequestPermissionsResult(request.requestCode, permissions, results);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }

        private static Intent launcherIntent() {
            // Finds the MAIN/LAUNCHER activity of the app's own package; the first match is taken,
            // and an empty list makes get(0) throw.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            return main.setComponent(new ComponentName(found.get(0).activityInfo.packageName,
                    found.get(0).activityInfo.name));
        }

        private static Intent namedIntent(String[] args) {
            // args[0] is the activity's full class name; each later "key=value" becomes a string
            // extra split at the first "=" only, so "url=a=b" gives key url and value "a=b", and a
            // bare "key" gets "".
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), args[0]);
            for (int i = 1; i < args.length; i++) {
                String[] pair = args[i].split("=", 2);
                intent.putExtra(pair[0], pair.length > 1 ? pair[1] : "");
            }
            return intent;
        }

        private static void show(Activity activity) throws Exception {
            // The decor view is the window's root, so both the printed tree and the picture cover
            // the whole window.
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getName());
            print(root, "  ");
            // The tree is measured with EXACTLY specs and laid out at a fixed 480 by 800 pixels.
            int width = 480, height = 800;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // Named by the activity's simple name, so a screen visited twice overwrites its
            // earlier picture.
            File png = new File(dir, activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   -> " + png.getPath());
        }

        private static void print(View view, String indent) {
            // A view that is not VISIBLE is skipped together with all its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String name = view.getClass().getSimpleName();
            // Only positive ids are looked up; an id with no resource entry throws in
            // getResourceEntryName, which idName turns into an empty string.
            String id = view.getId() != View.NO_ID && view.getId() > 0 ? idName(view) : "";
            // Subclasses of TextView, such as Button and EditText, also print their text in
            // quotes.
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + name + id + text);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }

        private static String idName(View view) {
            try {
                return " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                return "";
            }
        }
    }
}

package app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would: Robolectric creates the Application named in the manifest,
 * the LAUNCHER activity starts, and every screen the app then opens by itself follows. Each screen
 * (and a dialog it shows) is written as a PNG under target/screens/, and its name is printed.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Numbers the saved images and stops the walk after 10; dialogs count toward the limit.
     */
    private int count;

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Takes the first LAUNCHER match. get(0) throws if the manifest declares none.
        Intent intent = launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        Dialog shown = null;
        // Ends when a screen starts nothing further, or after 10 images, so screens that open each
        // other in a cycle still stop.
        while (intent != null && count < 10) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            save(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Remembers the last saved dialog, so a dialog still showing on a later screen is not
            // saved again.
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                save(activity.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
            }
            // Reads from the application, so starts made by any activity are seen.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    private void save(String name, View view) throws Exception {
        // %02d pads the number; the third image becomes, for example, "03-<Screen>.png".
        System.out.println("screen: " + name + " -> " + png(String.format("%02d-%s", ++count, name), view).getPath());
    }

    /** Draws the view into target/screens/NAME.png (laid out 480 wide first if it never was); tests use it too. */
    public static File png(String name, View view) throws Exception {
        // A view never laid out has zero size, and createBitmap throws for a zero width or height.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // Creates target/screens on first use; the PNG is written at full quality.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

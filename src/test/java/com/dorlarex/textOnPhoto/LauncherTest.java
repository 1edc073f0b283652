/*
 * Starts the app through its launcher intent and checks the three ways into the editor. The first
 * is a tap on a template in the grid and the second is a photo picked through ACTION_PICK, both
 * followed through Editor.next. The third is an image shared to the editor with ACTION_SEND. Each
 * check compares the bitmap the editor shows as its background, and the shared case runs with and
 * without a file path column. One test also waits for the template thumbnails and writes a
 * screenshot of the launcher.
 */
package com.dorlarex.textOnPhoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.dorlarex.textOnPhoto.Activities.MainActivity;
import com.dorlarex.textOnPhoto.Activities.Main2Activity;
import com.dorlarex.textOnPhoto.Grid_View.CustomeGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher and the three ways into the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    private MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorlarex.textOnPhoto");
        // Confirms that the manifest's launcher entry is MainActivity, so the test starts where a
        // user would.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** The background image the editor shows. */
    private static Bitmap background(Main2Activity editor) {
        // Assumes the background was set as a BitmapDrawable; any other drawable type makes the
        // cast throw.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    @Test
    public void launcherShowsTemplates() throws Exception {
        MainActivity main = launch();
        GridView grid = main.findViewById(R.id.gridView);
        assertEquals(6, grid.getAdapter().getCount());
        assertTrue(main.findViewById(R.id.pick).isShown());
        // Glide loads the templates on its own threads.
        ImageView first = grid.getChildAt(0).findViewById(R.id.sopa);
        // Polls at most 100 times, 5 seconds in all. The real sleep lets Glide's threads work, and
        // idling delivers their results on the main thread.
        for (int i = 0; i < 100 && first.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(first.getDrawable() != null);
        View screen = main.getWindow().getDecorView();
        // The path is relative to the working directory, and the write throws if target does not
        // exist.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void templateTapOpensEditorOnIt() {
        MainActivity main = launch();
        GridView grid = main.findViewById(R.id.gridView);
        // Child index 2 is the third template, which is why template3 is the expected background.
        grid.getChildAt(2).findViewById(R.id.sopa).performClick();
        Main2Activity editor = Editor.next(main, Main2Activity.class);
        Bitmap template = BitmapFactory.decodeResource(main.getResources(), R.drawable.template3);
        assertTrue(template.sameAs(background(editor)));
    }

    @Test
    public void pickedPhotoBecomesBackground() throws Exception {
        CustomeGridView.listTepBoleen = true; // as after a template tap
        MainActivity main = launch();
        main.findViewById(R.id.pick).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The 40x30 picture comes back as the pick result, and MainActivity then starts the
        // editor, which Editor.next builds.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Gallery.serve(40, 30)));
        Bitmap shown = background(Editor.next(main, Main2Activity.class));
        // Exact sides show that a picture this small reaches the editor unscaled.
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }

    @Test
    public void sharedImageBecomesBackground() throws Exception {
        Uri shared = Gallery.serve(50, 20);
        Main2Activity editor = Editor.open(new Intent(Intent.ACTION_SEND)
                .setType("image/png").putExtra(Intent.EXTRA_STREAM, shared));
        assertEquals(50, background(editor).getWidth());
        assertEquals(20, background(editor).getHeight());
        // The same uri is served again, this time with only a display name, and it must still load
        // at the same width.
        Gallery.paths = false; // a provider without a file path column
        editor = Editor.open(new Intent(Intent.ACTION_SEND)
                .setType("image/png").putExtra(Intent.EXTRA_STREAM, shared));
        assertEquals(50, background(editor).getWidth());
    }
}

/*
 * Covers saving from bottom bar item 4. Without the write permission, saving only asks for it,
 * writes no file and starts no Share_Image. With the permission, it writes one PNG to the public
 * Pictures/Texta folder. That PNG must match the sticker view drawn without border or icons, and
 * Share_Image must show it and send it with ACTION_SEND. A last test checks the sample sizes that
 * UtilitiesFunction.getScaledBitmap applies when decoding.
 */
package com.dorlarex.textOnPhoto;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.dorlarex.textOnPhoto.Activities.Main2Activity;
import com.dorlarex.textOnPhoto.SharingContent.Share_Image;
import com.dorlarex.textOnPhoto.util.UtilitiesFunction;
import com.xiaopo.flying.TextaSticker.DrawableSticker;
import com.xiaopo.flying.TextaSticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Save from the bottom bar, then share; scaled decoding. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static File[] saved() {
        // listFiles returns null when the folder does not exist yet, so saved() reports that as no
        // files.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Texta").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveWithoutPermissionAsksAndWritesNothing() {
        Main2Activity editor = Editor.open();
        Editor.tapBar(4);
        assertArrayEquals(new String[]{WRITE},
                shadowOf(editor).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, saved().length);
        // Drains every started intent and fails if any one of them targets Share_Image.
        for (Intent i; (i = shadowOf(editor).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(i.getComponent()).contains(Share_Image.class.getName()));
        }
    }

    @Test
    public void saveWritesPictureAndSharesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        Main2Activity editor = Editor.open();
        StickerView view = Main2Activity.XstickerView;
        Main2Activity.imageBackground.setImageResource(R.drawable.template1);
        view.addSticker(new DrawableSticker(editor.getDrawable(R.drawable.emoji1)));
        // The reference image is drawn without decorations, which are then switched back on. The
        // saved file matches it only if save hides them itself.
        view.showBorder = view.showIcons = false;
        Bitmap plain = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(plain)); // background and sticker, no border or icons
        view.showBorder = view.showIcons = true;
        // The folder must start empty, or saved()[0] could pick up some other file.
        assertEquals(0, saved().length);
        Editor.tapBar(4);
        assertEquals(1, saved().length);
        File file = saved()[0];
        Bitmap picture = BitmapFactory.decodeFile(file.getPath());
        assertEquals(view.getWidth(), picture.getWidth());
        assertEquals(view.getHeight(), picture.getHeight());
        // sameAs compares size, config and every pixel, so the saved picture is exactly what the
        // view showed.
        assertTrue(picture.sameAs(plain));

        Share_Image share = Editor.next(editor, Share_Image.class);
        ImageView image = share.findViewById(R.id.shareImage);
        assertTrue(picture.sameAs(((BitmapDrawable) image.getDrawable()).getBitmap()));
        share.findViewById(R.id.share).performClick();
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void scaledBitmapKeepsSidesNearTarget() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(600, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // min(480 / 50, 600 / 50) = 9; the decoder applies 9 as it is, not rounded to 8.
        Bitmap small = UtilitiesFunction.getScaledBitmap(file);
        // Integer division gives 66 x 53.
        assertEquals(600 / 9, small.getWidth());
        assertEquals(480 / 9, small.getHeight());
        // template1 is 160x120: min(120 / 60, 160 / 60) = 2.
        small = UtilitiesFunction.getScaledBitmap(RuntimeEnvironment.getApplication().getResources(),
                R.drawable.template1);
        // 160 / 2 = 80 and 120 / 2 = 60.
        assertEquals(80, small.getWidth());
        assertEquals(60, small.getHeight());
    }
}

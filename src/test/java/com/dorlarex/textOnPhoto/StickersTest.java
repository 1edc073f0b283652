/*
 * Covers how the editor adds stickers and changes the background, with bottom bar items opening
 * each part. Every sticker category's second row must add a DrawableSticker whose centre shows the
 * same colour as the middle of its resource. The alpha seek bar must reach the sticker unchanged.
 * A gallery pick must become a sticker the size of the picked image. A pick that does not decode
 * must keep the current sticker and show a toast. A background row must replace the editor's
 * background image.
 */
package com.dorlarex.textOnPhoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.dorlarex.textOnPhoto.Activities.Main2Activity;
import com.xiaopo.flying.TextaSticker.DrawableSticker;
import com.xiaopo.flying.TextaSticker.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stickers, an image from the gallery, and backgrounds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersTest {

    /** The colour the editor shows in the middle of the current sticker. */
    private static int shownOnSticker() {
        // This needs a current sticker; without one, getCurrentSticker returns null and the call
        // throws.
        View view = Main2Activity.XstickerView;
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        PointF centre = Main2Activity.XstickerView.getCurrentSticker().getMappedCenter();
        return shot.getPixel((int) centre.x, (int) centre.y);
    }

    private static int middleOf(Activity activity, int drawable) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawable);
        // Takes the middle pixel by integer halves; for example, a 64x64 image is read at (32,
        // 32).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void eachCategoryRowAddsItsSticker() {
        Main2Activity editor = Editor.open();
        // Bar child 1 opens the sticker categories.
        Editor.tapBar(1);
        int[] buttons = {R.id.emojis, R.id.birthday, R.id.tattos, R.id.effects, R.id.textEffects};
        int[] secondRow = {R.drawable.emoji2, R.drawable.bday2, R.drawable.tatto2, R.drawable.ef2, R.drawable.te2};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(View.VISIBLE, Main2Activity.Sticker_Layouts.getVisibility());
            editor.findViewById(buttons[i]).performClick();
            // Row index 1 is the second item, which matches secondRow.
            Editor.tapRow(1);
            assertTrue(Main2Activity.XstickerView.getCurrentSticker() instanceof DrawableSticker);
            assertEquals(middleOf(editor, secondRow[i]), shownOnSticker());
            // Going back must show the categories again; the check at the top of the loop asserts
            // this before the next button.
            editor.onBackPressed(); // back to the categories
        }
    }

    @Test
    public void stickerAlphaSeekBarSetsTheStickersAlpha() {
        Main2Activity editor = Editor.open();
        Editor.tapBar(1);
        editor.findViewById(R.id.emojis).performClick();
        Editor.tapRow(0);
        // Progress 100 must come through as alpha 100, with no scaling in between.
        Main2Activity.stAlphaSeek.setProgress(100);
        assertEquals(100, Main2Activity.XstickerView.getCurrentSticker().getAlpha());
    }

    @Test
    public void galleryImageBecomesASticker() throws Exception {
        Main2Activity editor = Editor.open();
        // Bar child 2 starts a pick for a result, which is answered below with the served picture.
        Editor.tapBar(2);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Gallery.serve(30, 20);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Sticker sticker = Main2Activity.XstickerView.getCurrentSticker();
        assertEquals(30, sticker.getWidth());
        assertEquals(20, sticker.getHeight());
        assertEquals(View.VISIBLE, Main2Activity.glry_alphaLayout.getVisibility());
        assertTrue(BitmapFactory.decodeFile(Gallery.picture.getPath()) != null); // the pick is left as it was
        // Overwriting the same file makes the same uri serve bytes that are not an image.
        Files.write(Gallery.picture.toPath(), new byte[]{1, 2, 3}); // a pick that is no image
        Editor.tapBar(2);
        pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The same instance is still current, so the failed pick added no sticker.
        assertSame(sticker, Main2Activity.XstickerView.getCurrentSticker());
        assertEquals("Cant load image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backgroundRowReplacesTheBackground() {
        Main2Activity editor = Editor.open();
        Editor.tapBar(3);
        // Row index 2 is the third background, template3.
        Editor.tapRow(2);
        Bitmap shown = ((BitmapDrawable) Main2Activity.imageBackground.getDrawable()).getBitmap();
        assertTrue(BitmapFactory.decodeResource(editor.getResources(), R.drawable.template3).sameAs(shown));
    }
}

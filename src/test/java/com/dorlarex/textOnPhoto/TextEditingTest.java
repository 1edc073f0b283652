/*
 * Robolectric tests that drive Main2Activity through its click handlers, seek bars and dialogs,
 * then read the result straight from the sticker's TextPaint and size and from the views that
 * Main2Activity exposes as static members. Every test starts with add(), which taps the first bar
 * item, types into the dialog's EditText and presses OK, so the new text sticker is the current
 * one. The press() and click() helpers follow each click with Editor.idle() before the caller
 * asserts anything. The gone() check removes a sticker that is still present, so each test calls
 * it last for a given sticker.
 */
package com.dorlarex.textOnPhoto;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dorlarex.textOnPhoto.Activities.Main2Activity;
import com.dorlarex.textOnPhoto.Text_Options.ButtonClickEvents;
import com.xiaopo.flying.TextaSticker.DrawableSticker;
import com.xiaopo.flying.TextaSticker.Sticker;
import com.xiaopo.flying.TextaSticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dorlarex.textOnPhoto.Activities.Main2Activity.*;
import static org.junit.Assert.*;

/** Text on the picture, its options, and the back key. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the text paint's shadow layer
public class TextEditingTest {

    /**
     * The activity from Editor.open(); tests use it for resources, onBackPressed() and
     * isFinishing().
     */
    private Main2Activity a;

    @Before
    public void open() {
        // These static fields are set on every run, ahead of opening the activity, so a test never
        // starts from values an earlier test left behind.
        ButtonClickEvents.r = ButtonClickEvents.x = ButtonClickEvents.y = 5;
        a = Editor.open();
    }

    /** Bottom bar "Add Text", types text, OK; returns the selected sticker. */
    private Sticker add(String text) {
        Editor.tapBar(0);
        // The latest dialog here is the one the bar tap just opened, so its EditText takes the
        // typed text.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        Editor.find(d.getWindow().getDecorView(), EditText.class).setText(text);
        press(d);
        // Gives null when the typed text adds no sticker: add("  ") in typedTextBecomesTextSticker
        // expects exactly that.
        return XstickerView.getCurrentSticker();
    }

    private static void press(AlertDialog d) {
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Editor.idle();
    }

    private static void click(View b) {
        b.performClick();
        Editor.idle();
    }

    private int colour(int row) {
        // Reads entry row of R.array.androidcolors, or 0 if that entry is not a colour; the tests
        // take the panel's row n to be entry n of this array.
        return a.getResources().obtainTypedArray(R.array.androidcolors).getColor(row, 0);
    }

    /** Whether s is no more among the stickers (removes it if it is). */
    private static boolean gone(Sticker s) {
        // Making s the handled sticker lets removeCurrentSticker() report whether s was still
        // present: true means it was found and removed, so gone() returns false.
        XstickerView.handlingSticker = s;
        return !XstickerView.removeCurrentSticker();
    }

    @Test
    public void typedTextBecomesTextSticker() {
        // Two spaces add no sticker, and the options panel stays closed.
        assertNull(add("  "));
        assertFalse(textOptionsLayout.isShown());
        TextSticker t = (TextSticker) add("Hello");
        assertEquals("Hello", t.getText());
        assertTrue(textOptionsLayout.isShown());
        assertFalse(barView.isShown());
    }

    @Test
    public void fontRowChangesTypeface() {
        TextSticker t = (TextSticker) add("Font");
        Typeface before = t.textPaint.getTypeface();
        click(ADD_FONT);
        Editor.tapRow(3);
        // Compares by reference, so any new Typeface object after row 3 passes.
        assertNotSame(before, t.textPaint.getTypeface());
    }

    @Test
    public void colourRowAndPickerColourText() {
        TextSticker t = (TextSticker) add("Colour");
        click(ADD_COLOR);
        Editor.tapRow(2);
        assertEquals(colour(2), t.textPaint.getColor());
        click(colorPics);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        View square = d.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // A press at the centre of the saturation and brightness square moves the picker's
        // selection.
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                square.getWidth() / 2f, square.getHeight() / 2f, 0));
        int picked = ((ColorDrawable) d.findViewById(yuku.ambilwarna.R.id.ambilwarna_newColor)
                .getBackground()).getColor();
        // The picked colour must differ from row 2's, or the last check could not tell the
        // picker's colour from the row's.
        assertNotEquals(colour(2), picked);
        press(d);
        assertEquals(picked, t.textPaint.getColor());
    }

    @Test
    public void shadowRowAndBarsGiveShadow() {
        TextPaint p = ((TextSticker) add("Shadow")).textPaint;
        click(shadow);
        assertTrue(textSeeKBAR.isShown());
        Editor.tapRow(3);
        // Setting progress calls the bars' listeners directly; 9, 2 and 7 reach the paint
        // unchanged as radius, dx and dy.
        radiusSeek.setProgress(9);
        dxxSeek.setProgress(2);
        dyySeek.setProgress(7);
        assertEquals(9, p.getShadowLayerRadius(), 0);
        assertEquals(2, p.getShadowLayerDx(), 0);
        assertEquals(7, p.getShadowLayerDy(), 0);
        // Row 3 was tapped before the bars moved, so this also shows that moving the bars keeps
        // the chosen shadow colour.
        assertEquals(colour(3), p.getShadowLayerColor());
    }

    @Test
    public void transparencyBarSetsTextAlpha() {
        TextSticker t = (TextSticker) add("Alpha");
        click(trans);
        assertTrue(transss.isShown());
        trnsprncy.setProgress(90);
        // Bar progress 90 becomes alpha 90 unchanged, with no scaling from the bar's range.
        assertEquals(90, t.textPaint.getAlpha());
    }

    @Test
    public void bubbleRowsSetAndClearBubble() {
        TextSticker t = (TextSticker) add("Bubble");
        int black = t.textPaint.getColor();
        click(ADD_COLOR);
        click(textBubbles);
        Editor.tapRow(2); // bubble2, 64x64 px
        // Row 2 sets the sticker to 64 by 64, and row 0 below sets it to 200 by 100.
        assertEquals(64, t.getWidth());
        assertEquals(64, t.getHeight());
        assertEquals(black, t.textPaint.getColor()); // bubble mode alone
        Editor.tapRow(0); // transparent background, 200x100 px
        assertEquals(200, t.getWidth());
        assertEquals(100, t.getHeight());
    }

    @Test
    public void doneKeepsStickerCancelRemovesIt() {
        Sticker kept = add("Keep");
        click(mOk);
        assertTrue(barView.isShown());
        assertFalse(textOptionsLayout.isShown());
        Sticker dropped = add("Drop");
        click(mCancel);
        assertTrue(barView.isShown());
        assertFalse(textOptionsLayout.isShown());
        // Removes the cancelled sticker if it is still present, so true means cancel already took
        // it off.
        assertTrue(gone(dropped));
        // Must come last: a false result means kept was still there, and gone() has just removed
        // it.
        assertFalse(gone(kept));
    }

    @Test
    public void backClosesEachPanelThenExits() {
        Sticker t = add("Back");
        a.onBackPressed(); // text options: discard dialog
        press(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(barView.isShown());
        assertTrue(gone(t));
        // Bar item 1 opens Sticker_Layouts, and sEmojis then opens the option list, so there are
        // two panels for back to close in turn.
        Editor.tapBar(1);
        click(sEmojis);
        a.onBackPressed(); // option list: back to the sticker panel
        assertTrue(Sticker_Layouts.isShown());
        assertFalse(option.isShown());
        a.onBackPressed(); // sticker panel: back to the bar
        assertFalse(Sticker_Layouts.isShown());
        assertTrue(barView.isShown());
        // Still running after three back presses, so only the bar's confirmation dialog finishes
        // the activity.
        assertFalse(a.isFinishing());
        a.onBackPressed(); // bar: exit confirmation
        press(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(a.isFinishing());
    }

    @Test
    public void textRowsOnDrawableStickerOnlyToast() {
        TextSticker t = (TextSticker) add("Text");
        int black = t.textPaint.getColor();
        Sticker d = new DrawableSticker(ContextCompat.getDrawable(a, R.drawable.emoji1));
        XstickerView.addSticker(d);
        // Parallel arrays: buttons[i] opens a panel whose toast must contain words[i].
        View[] buttons = {ADD_FONT, ADD_COLOR, shadow, textBubbles};
        String[] words = {"font", "color", "shadow", "bubble"};
        for (int i = 0; i < 4; i++) {
            click(buttons[i]);
            Editor.tapRow(1);
            // words[i] names the failing panel in the assertion message; lowercasing lets the
            // toast use any case.
            assertTrue(words[i], ShadowToast.getTextOfLatestToast().toLowerCase().contains(words[i]));
        }
        assertSame(d, XstickerView.getCurrentSticker());
        // A null typeface, default colour, zero shadow radius and the 200-pixel width show that
        // none of the four row taps reached the text sticker.
        assertNull(t.textPaint.getTypeface());
        assertEquals(black, t.textPaint.getColor());
        assertEquals(0, t.textPaint.getShadowLayerRadius(), 0);
        assertEquals(200, t.getWidth());
    }
}

/*
 * Drives the editor's StickerView with built MotionEvents and checks positions, pixels and
 * listener callbacks. Before each test a 64x64 sticker is added to a fresh editor, its left half
 * red and its right half transparent. A dynamic proxy records the name of every listener callback
 * in order. touch builds one event with a pointer per x,y pair. It keeps a shared down time and a
 * clock that moves 10ms per event, so one gesture's events carry a consistent timeline. pixel
 * renders the whole view to read back what it shows.
 */
package com.dorlarex.textOnPhoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;

import com.dorlarex.textOnPhoto.Activities.Main2Activity;
import com.xiaopo.flying.TextaSticker.DrawableSticker;
import com.xiaopo.flying.TextaSticker.Sticker;
import com.xiaopo.flying.TextaSticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sticker handling through the editor's StickerView, with real touches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {
    /**
     * Holds only method names, in call order. It is cleared at the end of setup, so callbacks from
     * adding the sticker are not counted.
     */
    private final List<String> calls = new ArrayList<>();
    private StickerView view;
    private Sticker sticker;
    private float cx, cy;
    private long down, t;

    @Before
    public void addSticker() {
        Main2Activity editor = Editor.open();
        view = Main2Activity.XstickerView;
        // The proxy answers every listener method with null, which is only right while they all
        // return void.
        view.setOnStickerOperationListener((StickerView.OnStickerOperationListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{StickerView.OnStickerOperationListener.class},
                (proxy, m, args) -> {
                    calls.add(m.getName());
                    return null;
                }));
        // A new ARGB_8888 bitmap starts fully transparent, so x 0..31 is red and the rest reads 0.
        // That is why cx - 16 hits red and cx + 16 does not.
        Bitmap half = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888); // left half red
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(half).drawRect(0, 0, 32, 64, red);
        sticker = new DrawableSticker(new BitmapDrawable(editor.getResources(), half));
        view.addSticker(sticker);
        // The tests rely on the sticker starting centred in the view, as the drag assertions show.
        cx = view.getWidth() / 2f;
        cy = view.getHeight() / 2f;
        calls.clear();
        t = SystemClock.uptimeMillis();
    }

    /** Sends a touch with one pointer per x,y pair. */
    private void touch(int action, float... xy) {
        // Each pointer takes two values, so an odd trailing value is dropped.
        int n = xy.length / 2;
        PointerProperties[] props = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new PointerProperties();
            // Ids 0..n-1 make each pointer's id equal to its index in the event.
            props[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Every event gets a later time. A DOWN also records down, the down time every later event
        // carries until the next DOWN.
        t += 10;
        if (action == ACTION_DOWN) {
            down = t;
        }
        // The arguments after the coordinates are metaState 0, buttonState 0, x and y precision 1,
        // deviceId 0, edgeFlags 0, source 0 and flags 0.
        view.dispatchTouchEvent(obtain(down, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void tap(float x, float y) {
        touch(ACTION_DOWN, x, y);
        touch(ACTION_UP, x, y);
    }

    private int pixel(float x, float y) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // The full draw includes the border and icons, so reads near the edges can hit them.
        return shot.getPixel((int) x, (int) y);
    }

    @Test
    public void dragMovesAndTapsClick() {
        touch(ACTION_DOWN, cx, cy);
        touch(ACTION_MOVE, cx + 40, cy + 30);
        touch(ACTION_UP, cx + 40, cy + 30);
        PointF c = sticker.getMappedCenter();
        assertEquals(cx + 40, c.x, 0.01);
        assertEquals(cy + 30, c.y, 0.01);
        tap(c.x, c.y);
        tap(c.x, c.y);
        // The drag gives touched down then drag finished. Each tap gives touched down then
        // clicked, and the second tap also reports a double tap.
        assertEquals(Arrays.asList("onStickerTouchedDown", "onStickerDragFinished",
                "onStickerTouchedDown", "onStickerClicked",
                "onStickerTouchedDown", "onStickerClicked", "onStickerDoubleTapped"), calls);
    }

    @Test
    public void twoFingersZoom() {
        touch(ACTION_DOWN, cx - 10, cy);
        // The pointer index goes in bits 8 and up, so this is a second finger (index 1) going
        // down.
        touch(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, cx - 10, cy, cx + 10, cy);
        touch(ACTION_MOVE, cx - 30, cy, cx + 30, cy);
        touch(ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, cx - 30, cy, cx + 30, cy);
        touch(ACTION_UP, cx - 30, cy);
        float[] p = sticker.getCorners();
        // The fingers move from 20px apart to 60px apart, a ratio of 3, so 64 becomes 192.
        // p[2]-p[0] is the top edge and p[5]-p[1] is the left side.
        assertEquals(64 * 3, p[2] - p[0], 0.01); // fingers 3 times as far apart
        assertEquals(64 * 3, p[5] - p[1], 0.01);
        assertEquals(Arrays.asList("onStickerTouchedDown", "onStickerZoomFinished"), calls);
    }

    @Test
    public void iconsFlipAndEdit() {
        assertEquals(Color.RED, pixel(cx - 16, cy));
        float[] p = sticker.getCorners();
        // The flip mirrors the sticker horizontally, so the red half moves from the left of the
        // centre to the right.
        tap(p[6], p[7]); // flip icon, bottom right
        assertEquals(0, pixel(cx - 16, cy));
        assertEquals(Color.RED, pixel(cx + 16, cy));
        assertEquals(Arrays.asList("onStickerFlipped"), calls);
        assertTrue(Main2Activity.textOptionsLayout.getVisibility() != View.VISIBLE);
        tap(p[2], p[3]); // edit icon, top right
        assertEquals(View.VISIBLE, Main2Activity.textOptionsLayout.getVisibility());
        assertEquals(View.INVISIBLE, Main2Activity.barView.getVisibility());
    }

    @Test
    public void removeCurrentStickerRemoves() {
        // The removal alone reports onStickerDeleted; the tap on the now empty spot adds no
        // callback.
        assertTrue(view.removeCurrentSticker());
        assertTrue(view.getCurrentSticker() == null);
        assertEquals(0, pixel(cx - 16, cy));
        tap(cx, cy);
        assertEquals(Arrays.asList("onStickerDeleted"), calls);
    }

    @Test
    public void saveWritesWhatTheViewShows() throws Exception {
        File file = new File(view.getContext().getCacheDir(), "saved.png");
        // The saved file has the view's size and shows the sticker's red half at the same spot.
        view.save(file);
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(view.getWidth(), saved.getWidth());
        assertEquals(view.getHeight(), saved.getHeight());
        assertEquals(Color.RED, saved.getPixel((int) cx - 16, (int) cy));
    }
}

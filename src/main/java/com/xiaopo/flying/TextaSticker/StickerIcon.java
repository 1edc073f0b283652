/*
 * An icon stores its corner index and, each time moveTo runs, the view-space point of that corner;
 * draw and contains then use that stored point. StickerView calls moveTo before both drawing and
 * hit testing, so the position follows the sticker's current matrix.
 */
package com.xiaopo.flying.TextaSticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A round handle at one corner of the handling sticker; touches within its radius go to its event.
 */
public class StickerIcon {
    /** Corners, in Sticker.getCorners() order. */
    public static final int LEFT_TOP = 0, RIGHT_TOP = 1, LEFT_BOTTOM = 2, RIGHT_BOTTOM = 3;

    private final Drawable drawable;
    private final int corner;
    private final float radius;
    private final StickerIconEvent iconEvent;
    private float x, y;

    public StickerIcon(Drawable drawable, int corner, float radius, StickerIconEvent iconEvent) {
        this.drawable = drawable;
        this.corner = corner;
        this.radius = radius;
        this.iconEvent = iconEvent;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    /** Centres the icon on its corner of the sticker. */
    public void moveTo(Sticker sticker) {
        float[] p = sticker.getCorners();
        // Corners come as x,y pairs, so corner c sits at indices 2c and 2c+1; RIGHT_BOTTOM (3)
        // reads p[6] and p[7].
        x = p[corner * 2];
        y = p[corner * 2 + 1];
    }

    public void draw(Canvas canvas) {
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }

    public boolean contains(float px, float py) {
        return (px - x) * (px - x) + (py - y) * (py - y) <= radius * radius;
    }
}

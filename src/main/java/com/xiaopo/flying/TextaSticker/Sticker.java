/*
 * Base for everything a StickerView draws: subclasses provide the size and the drawing, while this
 * class owns the placement matrix, the alpha and the flip flags. The geometry helpers map the
 * content rectangle through the matrix for border drawing, icon placement, hit testing and zooming
 * or rotating about the centre.
 */
package com.xiaopo.flying.TextaSticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Content of getWidth() x getHeight() placed on a StickerView by a matrix, with an alpha and a
 * flip state that draw() applies.
 */
public abstract class Sticker {
    protected final Matrix matrix = new Matrix();
    protected int alpha = 255;
    boolean flipH, flipV; // set by StickerView.flipCurrentSticker

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    /** 0 (clear) to 255 (opaque); the caller invalidates the view. */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }

    /** Applies the matrix, then the flips about the content's centre. */
    protected void applyMatrix(Canvas canvas) {
        canvas.concat(matrix);
        // Scaling by -1 about the centre mirrors the content in place, leaving the mapped corners
        // unchanged, so the border and icons need not know about flips.
        canvas.scale(flipH ? -1 : 1, flipV ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
    }

    /** Mapped corners as x,y pairs: left-top, right-top, left-bottom, right-bottom. */
    public float[] getCorners() {
        float w = getWidth(), h = getHeight();
        float[] p = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(p);
        return p;
    }

    public PointF getMappedCenter() {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    /** Whether the view point (x, y) is on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] p = {x, y};
        // A zero scale makes the matrix singular, and such a sticker is never hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        inverse.mapPoints(p);
        // Points on the edges count as inside.
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}

/*
 * draw sets the drawable's bounds to its intrinsic size inside the sticker's matrix, so placement
 * and scale come only from the matrix; the alpha is copied onto the drawable on every frame.
 */
package com.xiaopo.flying.TextaSticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A sticker showing a drawable at its intrinsic size.
 */
public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    /** The drawable is mutated, so its alpha stays its own. */
    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable.mutate();
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep this sticker's matrix and flip scale from affecting stickers drawn
        // after it.
        canvas.save();
        applyMatrix(canvas);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}

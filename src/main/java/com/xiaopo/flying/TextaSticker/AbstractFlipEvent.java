/*
 * Subclasses supply only the direction bits; down and move are ignored. flipCurrentSticker toggles
 * the flip on the handling sticker, so a second tap on the icon undoes the first.
 */
package com.xiaopo.flying.TextaSticker;

import android.view.MotionEvent;

/**
 * Icon event that flips the handling sticker when the touch on the icon ends.
 */
public abstract class AbstractFlipEvent implements StickerIconEvent {

    /** Bit 1 flips horizontally, bit 2 vertically. */
    protected abstract int getFlipDirection();

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }
}

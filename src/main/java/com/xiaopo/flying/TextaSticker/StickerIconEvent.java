/*
 * Callbacks for a sticker icon's touch at down, move and up, each given the owning StickerView and
 * the motion event.
 */
package com.xiaopo.flying.TextaSticker;

import android.view.MotionEvent;

/**
 * Event sticker icon
 */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}

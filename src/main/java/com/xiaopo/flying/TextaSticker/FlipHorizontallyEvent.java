/*
 * Subclasses the abstract flip event and reports 1 as its flip direction code.
 */
package com.xiaopo.flying.TextaSticker;

/**
 * Flip horizontally sticker event.
 */

public class FlipHorizontallyEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        return 1;
    }
}

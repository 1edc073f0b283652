/*
 * Subclasses the abstract flip event and reports 2 as its flip direction code.
 */
package com.xiaopo.flying.TextaSticker;

/**
 * Flip vertically sticker event.
 */

public class FlipVerticallyEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        return 2;
    }
}

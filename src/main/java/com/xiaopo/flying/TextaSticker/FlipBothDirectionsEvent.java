package com.xiaopo.flying.TextaSticker;

/**
 * Flip sticker horizontally and vertically event.
 */

public class FlipBothDirectionsEvent extends AbstractFlipEvent {

    /**
     * 3 combines the horizontal (1) and vertical (2) values: 1 | 2 = 3.
     */
    @Override
    protected int getFlipDirection() {
        return 3;
    }
}

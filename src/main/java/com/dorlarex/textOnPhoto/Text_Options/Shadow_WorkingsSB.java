/*
 * One SeekBar listener serves all six bars and branches on which bar changed. The
 * text-transparency bar sets the TextSticker paint alpha; the two sticker-alpha bars set the
 * sticker's own alpha. The radius, dx and dy bars store their value in ButtonClickEvents' statics
 * and reapply the whole shadow layer. Each public method installs the listener on one bar, and the
 * shadow ones first seed the bar and its label from the stored value.
 */
package com.dorlarex.textOnPhoto.Text_Options;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.xiaopo.flying.TextaSticker.Sticker;
import com.xiaopo.flying.TextaSticker.TextSticker;
import com.dorlarex.textOnPhoto.Activities.Main2Activity;
import com.dorlarex.textOnPhoto.ColorsAndTextsAdapters.OptionImageItemTeams;

/**
 * Wires Main2Activity's seek bars to the selected sticker; with none selected they only show
 * their value.
 */
public class Shadow_WorkingsSB {

    Context context;

    public Shadow_WorkingsSB(Context context) {
        this.context = context;
    }

    /** Shared by all the bars; acts on any change, not just the user's. */
    private final SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar bar, int p, boolean fromUser) {
            Sticker s = Main2Activity.XstickerView.getCurrentSticker();
            // Text alpha changes only the paint, so with a DrawableSticker selected only the label
            // updates.
            if (bar == Main2Activity.trnsprncy) {
                Main2Activity.tvTextAlpha.setText("" + p);
                if (s instanceof TextSticker) {
                    ((TextSticker) s).textPaint.setAlpha(p);
                }
            } else if (bar == Main2Activity.stAlphaSeek || bar == Main2Activity.glryImage_alphaseek) {
                Main2Activity.tvStickerAlpha.setText("" + p);
                if (s != null) {
                    s.setAlpha(p);
                }
            } else {
                if (bar == Main2Activity.radiusSeek) {
                    ButtonClickEvents.r = p;
                    Main2Activity.tvRadius.setText("" + p);
                } else if (bar == Main2Activity.dxxSeek) {
                    ButtonClickEvents.x = p;
                    Main2Activity.tvDx.setText("" + p);
                } else {
                    ButtonClickEvents.y = p;
                    Main2Activity.tvDy.setText("" + p);
                }
                // All three values are reapplied together because setShadowLayer replaces the
                // whole shadow; for example, radius 8 with stored x 5 and y 5 gives
                // setShadowLayer(8, 5, 5, shadowColor).
                if (s instanceof TextSticker) {
                    ((TextSticker) s).textPaint.setShadowLayer(ButtonClickEvents.r,
                            ButtonClickEvents.x, ButtonClickEvents.y, OptionImageItemTeams.shadowColor);
                }
            }
            Main2Activity.XstickerView.invalidate();
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
        }
    };

    public void radiusSeeKBARWorKings() {
        shadowBar(Main2Activity.radiusSeek, Main2Activity.tvRadius, ButtonClickEvents.r);
    }

    public void dxSBworKing() {
        shadowBar(Main2Activity.dxxSeek, Main2Activity.tvDx, ButtonClickEvents.x);
    }

    public void dySBworKings() {
        shadowBar(Main2Activity.dyySeek, Main2Activity.tvDy, ButtonClickEvents.y);
    }

    public void transs() {
        Main2Activity.trnsprncy.setOnSeekBarChangeListener(listener);
    }

    public void stAplha() {
        Main2Activity.stAlphaSeek.setOnSeekBarChangeListener(listener);
    }

    public void gallryAlpha() {
        Main2Activity.glryImage_alphaseek.setOnSeekBarChangeListener(listener);
    }

    /** Starts the bar at the value it drives. */
    private void shadowBar(SeekBar bar, TextView tv, int value) {
        // The listener is attached after setProgress, so on the first call seeding the bar does
        // not restyle the selected sticker.
        bar.setProgress(value);
        tv.setText("" + value);
        bar.setOnSeekBarChangeListener(listener);
    }
}

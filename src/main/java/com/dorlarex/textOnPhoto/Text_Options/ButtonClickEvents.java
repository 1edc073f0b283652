/*
 * Connects the editor's text-option buttons to one shared click listener. OK and Cancel go to
 * DC_Workings, the colour-picker button opens an AmbilWarnaDialog on the selected TextSticker, and
 * every other button goes through openOption. openOption resets all Main2Activity mode flags and
 * panels, then fills the shared option list through showList with a mode number: 1 for fonts, 2
 * for colours and 3 for bubbles. The static r, x and y are shared with Shadow_WorkingsSB.
 */
package com.dorlarex.textOnPhoto.Text_Options;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;

import com.xiaopo.flying.TextaSticker.Sticker;
import com.xiaopo.flying.TextaSticker.TextSticker;
import com.dorlarex.textOnPhoto.Activities.Main2Activity;
import com.dorlarex.textOnPhoto.ColorsAndTextsAdapters.Items;
import com.dorlarex.textOnPhoto.ColorsAndTextsAdapters.OptionCustomeGridView;
import com.dorlarex.textOnPhoto.MenuItemsWorkings.DC_Workings;
import com.dorlarex.textOnPhoto.R;

import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Wires Main2Activity's text option buttons. Each list button sets its mode flag alone and fills
 * the shared option list.
 */
public class ButtonClickEvents {

    /** Shadow radius and offsets, set by the radius, dx and dy seek bars. */
    public static int r = 5, x = 5, y = 5;
    Context context;

    public ButtonClickEvents(Context context) {
        this.context = context;
    }

    /**
     * Call this only after Main2Activity's static button fields are set, since each one is
     * dereferenced here.
     */
    public void getButtonEventss() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons are told apart by identity against Main2Activity's static views, so the
                // listener works only for those exact instances.
                if (v == Main2Activity.mOk) {
                    new DC_Workings(context).Dones();
                } else if (v == Main2Activity.mCancel) {
                    new DC_Workings(context).cancel();
                } else if (v == Main2Activity.colorPics) {
                    colorPicker();
                } else {
                    openOption(v);
                }
            }
        };
        View[] buttons = {Main2Activity.ADD_FONT, Main2Activity.ADD_COLOR, Main2Activity.shadow,
                Main2Activity.trans, Main2Activity.textBubbles, Main2Activity.mOk,
                Main2Activity.mCancel, Main2Activity.colorPics};
        for (View b : buttons) {
            b.setOnClickListener(listener);
        }
    }

    /** Clears all mode flags and panels, then opens v's panel or list and sets v's mode alone. */
    private void openOption(View v) {
        // Every flag is cleared first so that at most one mode is active after a tap, even when
        // switching straight from one list to another.
        Main2Activity.colorBoolean = Main2Activity.fontBoolean = Main2Activity.shadowBollen = false;
        Main2Activity.bubblesBolean = Main2Activity.stickerBoolean = Main2Activity.temBoolean = false;
        Main2Activity.bdBolean = Main2Activity.tattoBoleen = Main2Activity.effectsBoleen = false;
        Main2Activity.textEffexts = false;
        Main2Activity.option.setVisibility(View.GONE);
        Main2Activity.colorPics.setVisibility(View.GONE);
        Main2Activity.textSeeKBAR.setVisibility(View.GONE);
        Main2Activity.transss.setVisibility(View.GONE);
        ArrayList<Items> list = new ArrayList<>();
        // The transparency button opens its panel with no list and sets no mode flag.
        if (v == Main2Activity.trans) {
            Main2Activity.transss.setVisibility(View.VISIBLE);
        } else if (v == Main2Activity.ADD_FONT) {
            Main2Activity.fontBoolean = true;
            // Tapping row i applies the asset "s<i>.ttf".
            for (int i = 0; i < 6; i++) {
                list.add(new Items(R.drawable.sticker_transparent_background, "Abc", "s" + i + ".ttf"));
            }
            showList(list, 1);
        } else if (v == Main2Activity.textBubbles) {
            Main2Activity.bubblesBolean = true;
            // Row 0 is "no bubble".
            int[] bubbles = {R.drawable.sticker_transparent_background, R.drawable.bubble1,
                    R.drawable.bubble2, R.drawable.bubble3, R.drawable.bubble4};
            for (int i = 0; i < bubbles.length; i++) {
                list.add(new Items(bubbles[i], "" + i));
            }
            showList(list, 3);
        } else {
            // ADD_COLOR or shadow. Tapping row i applies item i of R.array.androidcolors.
            Main2Activity.colorBoolean = v == Main2Activity.ADD_COLOR;
            Main2Activity.shadowBollen = !Main2Activity.colorBoolean;
            (Main2Activity.colorBoolean ? Main2Activity.colorPics : Main2Activity.textSeeKBAR).setVisibility(View.VISIBLE);
            // getResourceId(i, 0) yields 0 for an entry that isn't a resource reference.
            TypedArray ta = context.getResources().obtainTypedArray(R.array.androidcolors);
            for (int i = 0; i < ta.length(); i++) {
                list.add(new Items(ta.getResourceId(i, 0), "" + i));
            }
            // recycle hands the TypedArray back to the system, so it must not be read after this
            // line.
            ta.recycle();
            showList(list, 2);
        }
    }

    /** The picker starts at the selected text's colour; its OK colours that text. */
    private void colorPicker() {
        // With no TextSticker selected, the picker opens on black.
        Sticker s = Main2Activity.XstickerView.getCurrentSticker();
        int color = s instanceof TextSticker ? ((TextSticker) s).textPaint.getColor() : Color.BLACK;
        Main2Activity.colorDialog = new AmbilWarnaDialog(context, color, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // The selection is read again on OK because it may have changed while the dialog
                // was open; a non-text selection ignores the colour.
                Sticker s = Main2Activity.XstickerView.getCurrentSticker();
                if (s instanceof TextSticker) {
                    ((TextSticker) s).textPaint.setColor(color);
                    Main2Activity.XstickerView.invalidate();
                }
            }
        });
        Main2Activity.colorDialog.show();
    }

    /**
     * Replaces the shared adapter and makes the list visible; the mode is passed to
     * OptionCustomeGridView unchanged.
     */
    private void showList(ArrayList<Items> list, int mode) {
        Main2Activity.Adapter = new OptionCustomeGridView(list, context, mode);
        Main2Activity.option.setAdapter(Main2Activity.Adapter);
        Main2Activity.option.setVisibility(View.VISIBLE);
    }
}

/*
 * Keeps the text-editing controls showing while a sticker icon is touched: on down, move and up it
 * hides Main2Activity's static bar view and shows its text-options and od_btn layouts. Those
 * static views must already be assigned before any touch reaches this handler.
 */
package com.dorlarex.textOnPhoto.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.xiaopo.flying.TextaSticker.StickerIconEvent;
import com.xiaopo.flying.TextaSticker.StickerView;
import com.dorlarex.textOnPhoto.Activities.Main2Activity;

public class HelloIconEvent implements StickerIconEvent {
    Context context;

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        // The same three calls repeat in every callback, so the layout stays the same whichever
        // touch phase arrives.
        Main2Activity.barView.setVisibility(View.INVISIBLE);
        Main2Activity.textOptionsLayout.setVisibility(View.VISIBLE);
        Main2Activity.od_btn_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        Main2Activity.barView.setVisibility(View.INVISIBLE);
        Main2Activity.textOptionsLayout.setVisibility(View.VISIBLE);
        Main2Activity.od_btn_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        Main2Activity.barView.setVisibility(View.INVISIBLE);
        Main2Activity.textOptionsLayout.setVisibility(View.VISIBLE);
        Main2Activity.od_btn_layout.setVisibility(View.VISIBLE);
    }

}

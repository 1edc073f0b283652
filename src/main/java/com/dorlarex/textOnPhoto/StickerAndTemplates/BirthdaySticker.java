/*
 * Holds a context so that birthday_Sticker can pass it, list mode 3 and the six bday drawables to
 * Stickers.fill, which replaces the option list's adapter.
 */
package com.dorlarex.textOnPhoto.StickerAndTemplates;

import android.content.Context;

import com.dorlarex.textOnPhoto.R;

/** Fills Main2Activity's shared option list with birthday stickers. */
public class BirthdaySticker {
    private Context context;

    public BirthdaySticker(Context context){
        this.context=context;
    }
    public void birthday_Sticker(){
        Stickers.fill(context,3,R.drawable.bday1,R.drawable.bday2,R.drawable.bday3,R.drawable.bday4,R.drawable.bday5,R.drawable.bday6);
    }
}

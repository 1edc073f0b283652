/*
 * Holds a context so that tattos_Dialog can pass it, list mode 3 and the six tatto drawables to
 * Stickers.fill, which replaces the option list's adapter.
 */
package com.dorlarex.textOnPhoto.StickerAndTemplates;

import android.content.Context;

import com.dorlarex.textOnPhoto.R;

/** Fills Main2Activity's shared option list with tattoo stickers. */
public class Tattos {
    private Context context;

    public Tattos(Context context){
        this.context=context;
    }
    public void tattos_Dialog(){
        Stickers.fill(context,3,R.drawable.tatto1,R.drawable.tatto2,R.drawable.tatto3,R.drawable.tatto4,R.drawable.tatto5,R.drawable.tatto6);
    }
}

/*
 * templts hands Stickers.fill the same six template drawables that MainActivity's grid lists,
 * replacing whatever the shared option list was showing.
 */
package com.dorlarex.textOnPhoto.StickerAndTemplates;

import android.content.Context;

import com.dorlarex.textOnPhoto.R;

/** Fills Main2Activity's shared option list with backgrounds (Glide, mode 4). */
public class sTemplates {
    private Context context;

    public sTemplates(Context context){
        this.context=context;
    }
    public void templts(){
        Stickers.fill(context,4,R.drawable.template1,R.drawable.template2,R.drawable.template3,R.drawable.template4,R.drawable.template5,R.drawable.template6);
    }
}

/*
 * Builds the horizontal sticker and template rows for the editor. fill gives Main2Activity.option
 * a horizontal layout manager, makes one Items per resource, and installs a new
 * OptionCustomeGridView as the shared Main2Activity.Adapter. show_Sticker_Dialog and the sibling
 * sticker classes differ only in the drawables and the mode they pass.
 */
package com.dorlarex.textOnPhoto.StickerAndTemplates;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dorlarex.textOnPhoto.Activities.Main2Activity;
import com.dorlarex.textOnPhoto.ColorsAndTextsAdapters.Items;
import com.dorlarex.textOnPhoto.ColorsAndTextsAdapters.OptionCustomeGridView;
import com.dorlarex.textOnPhoto.R;

import java.util.ArrayList;

/** Fills Main2Activity's shared option list with emoji stickers. */
public class Stickers {
    private Context context;

    public Stickers(Context context){
        this.context=context;
    }
    public void show_Sticker_Dialog(){
        fill(context,3,R.drawable.emoji1,R.drawable.emoji2,R.drawable.emoji3,R.drawable.emoji4,R.drawable.emoji5,R.drawable.emoji6);
    }

    // One Items per drawable, in order, in a new adapter set as Main2Activity.Adapter.
    static void fill(Context context,int mode,int... images){
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        Main2Activity.option.setLayoutManager(layoutManager);
        ArrayList<Items> arrayList_items=new ArrayList<>();
        // Labels are 1-based, so six drawables get the labels "1" to "6".
        for (int i=0;i<images.length;i++) arrayList_items.add(new Items(images[i],""+(i+1)));
        // This replaces the shared adapter, so any list shown before is dropped.
        Main2Activity.Adapter=new OptionCustomeGridView(arrayList_items,context,mode);
        Main2Activity.option.setAdapter(Main2Activity.Adapter);
    }
}

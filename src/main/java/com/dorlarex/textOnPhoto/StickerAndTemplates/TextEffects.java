/*
 * Fills the shared option list in Main2Activity with a horizontal row of text-effect thumbnails,
 * the same way Effects does for effects. text_Effects installs a horizontal layout manager and a
 * new OptionCustomeGridView built by text_Effects_Data, which pairs each te drawable with the
 * label at the same index. That adapter is also written to the static Main2Activity.Adapter, so it
 * becomes the current list for the rest of the screen.
 */
package com.dorlarex.textOnPhoto.StickerAndTemplates;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dorlarex.textOnPhoto.Activities.Main2Activity;
import com.dorlarex.textOnPhoto.ColorsAndTextsAdapters.Items;
import com.dorlarex.textOnPhoto.ColorsAndTextsAdapters.OptionCustomeGridView;
import com.dorlarex.textOnPhoto.R;

import java.util.ArrayList;

public class TextEffects {

    public  static Dialog txefDialog;
    private Context context;


    public TextEffects(Context context){
        this.context=context;
    }


    public void text_Effects(){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        Main2Activity.option.setLayoutManager(linearLayoutManager);
        // Replaces any adapter already in option, so switching categories discards the earlier
        // list.
        Main2Activity.Adapter=new OptionCustomeGridView(text_Effects_Data(),context,3);
        Main2Activity.option.setAdapter(Main2Activity.Adapter);
    }

    /**
     * Read by index alongside images; both hold 40 entries, and names must not be the shorter one
     * or text_Effects_Data throws.
     */
    private String names[]=new String[]{"1","1","1","1","1","1","1","1","1","10","1","1","1","1","1","1","1","1","1","10","1","1","1","1","1","1","1","1","1","10","1","1","1","1","1","1","1","1","1","10"};
    private int [] images=new int[]{R.drawable.te1,R.drawable.te2,R.drawable.te3,R.drawable.te4,R.drawable.te5,R.drawable.te6,R.drawable.te7,R.drawable.te8,R.drawable.te9,R.drawable.te10,R.drawable.te11
            ,R.drawable.te12,R.drawable.te13,R.drawable.te14,R.drawable.te15,R.drawable.te16,R.drawable.te17,R.drawable.te18,R.drawable.te19,R.drawable.te20,R.drawable.te21,R.drawable.te22,R.drawable.te23
            ,R.drawable.te24,R.drawable.te25,R.drawable.te26,R.drawable.te27,R.drawable.te28,R.drawable.te29,R.drawable.te30,R.drawable.te31,R.drawable.te32,R.drawable.te33,R.drawable.te34,R.drawable.te35
            ,R.drawable.te36,R.drawable.te37,R.drawable.te38,R.drawable.te39,R.drawable.te40};



    private ArrayList<Items> text_Effects_Data(){
        ArrayList<Items> arrayList_items=new ArrayList<>();
        // For example, i = 19 pairs te20 with the label "10", because the labels do not follow the
        // drawable numbers.
        for (int i=0;i<images.length;i++){
            arrayList_items.add(new Items(images[i],names[i]));
        }
        return arrayList_items;
    }



}

/*
 * Fills the shared option list in Main2Activity with a horizontal row of effect thumbnails.
 * Cool_Effects installs a horizontal layout manager and a fresh OptionCustomeGridView built by
 * effects_data, which pairs each drawable in images with the label at the same index in names. The
 * new adapter is also stored in the static Main2Activity.Adapter, so other code reaches whichever
 * list is current.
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

public class Effects {


   private Context context;
   public  static  Dialog efDialog;

   public Effects(Context context){
       this.context=context;
   }



    public void Cool_Effects(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        Main2Activity.option.setLayoutManager(layoutManager);
        // Each call builds a new list and adapter, replacing whatever the option list showed
        // before, such as text effects.
        Main2Activity.Adapter=new OptionCustomeGridView(effects_data(),context,3);
        Main2Activity.option.setAdapter(Main2Activity.Adapter);

    }



    /**
     * The order here is the order of the row. names must hold at least as many entries; both hold
     * 42 now.
     */
    private int [] images=new int[]{R.drawable.ef1,R.drawable.ef2,R.drawable.ef3,R.drawable.ef4,R.drawable.ef5,R.drawable.ef6,R.drawable.ef7,R.drawable.ef8,R.drawable.ef9,R.drawable.ef10,R.drawable.ef11
            ,R.drawable.ef12,R.drawable.ef13,R.drawable.ef14,R.drawable.ef15,R.drawable.ef16,R.drawable.ef17,R.drawable.ef18,R.drawable.ef19,R.drawable.ef20,R.drawable.ef21,R.drawable.ef22,R.drawable.ef23
            ,R.drawable.ef24,R.drawable.ef25,R.drawable.ef26,R.drawable.ef27,R.drawable.ef28,R.drawable.ef29,R.drawable.ef30,R.drawable.ef31,R.drawable.ef32,R.drawable.ef33,R.drawable.ef34,R.drawable.ef35
            ,R.drawable.ef36,R.drawable.ef37,R.drawable.ef38,R.drawable.ef39,R.drawable.ef40,R.drawable.ef41,R.drawable.ef42};

    private String [] names =new String[]{"1","1","1","1","1","1","1","1","1","10","1","1","1","1","1","1","1","1","1","10","1","1","1","1","1","1","1","1","1","10",
            "1","1","1","1","1","1","1","1","1","10","41","42"};


    private ArrayList<Items> effects_data(){
        ArrayList<Items> arrayList_items=new ArrayList<>();
        // The loop is bounded by images, so names needs an entry at each index; for example, i = 9
        // pairs ef10 with "10", and a shorter names array would throw
        // ArrayIndexOutOfBoundsException.
        for (int i=0;i<images.length;i++){
            arrayList_items.add(new Items(images[i],names[i]));
        }
        return arrayList_items;
    }


}

/*
 * Switches the editor screen between panels by changing view visibility and mode flags that live
 * as static fields of Main2Activity, so it works only once those fields are set. Before opening
 * the text dialog or the template list, it clears the flags that add stickers, because
 * OptionImageItemTeams acts on every flag that is true when a grid row is tapped. It also builds
 * the confirmation dialog that discards the current sticker, and hides the text option panels.
 */
package com.dorlarex.textOnPhoto.Helping_Material;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dorlarex.textOnPhoto.Activities.Main2Activity;
import com.dorlarex.textOnPhoto.StickerAndTemplates.sTemplates;
import com.dorlarex.textOnPhoto.Text_Options.ShowDialog;

public class Helping_Activity {
     Context context;

    public Helping_Activity(Context context){
       this.context = context;
 }
     public void showDialod(){
        //shows dialog box.
        falsbolean();
        Main2Activity.colorPics.setVisibility(View.GONE);
        Main2Activity. stickerBoolean = false;
        // Template mode is turned off here as well, so a grid tap made while the dialog is open
        // does not replace the background.
        Main2Activity. temBoolean = false;
        Main2Activity. option.setVisibility(View.INVISIBLE);
         ShowDialog showDialog = new ShowDialog(context);
        showDialog.ShowDialod();
    }
     public void showStickerLayout(){
        //shows Sticker layout
          Main2Activity. colorPics.setVisibility(View.GONE);
          Main2Activity. option.setVisibility(View.INVISIBLE);
          Main2Activity. barView.setVisibility(View.INVISIBLE);
        Main2Activity.   Sticker_Layouts.setVisibility(View.VISIBLE);
}
     public void showTemplatesInBottomRecyclerView(){
         //shows various templates in bottom  view.
         falsbolean();
         Main2Activity. colorPics.setVisibility(View.GONE);
         Main2Activity. bdBolean = false;
         // Turns on template mode and clears the colour, font and shadow modes, so a tap on the
         // option grid replaces the background instead of editing the text.
         Main2Activity. temBoolean = true;
         Main2Activity. colorBoolean = false;
         Main2Activity. fontBoolean = false;
         Main2Activity. shadowBollen = false;
         Main2Activity. stickerBoolean = false;
         Main2Activity. option.setVisibility(View.VISIBLE);
        sTemplates s = new sTemplates(context);
        s.templts();
     }
     public void backPressDialog(){
         //shows dialog box asking to discard the current sticker.
         Main2Activity.dialog = new AlertDialog.Builder(context).create();
         Main2Activity. dialog.setMessage("Are you sure?");
         Main2Activity. dialog.setButton("Discard", new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
                 hideItems();
                 Main2Activity. textOptionsLayout.setVisibility(View.INVISIBLE);
                 Main2Activity. barView.setVisibility(View.VISIBLE);
                 Main2Activity. XstickerView.removeCurrentSticker();
             }
         });
         Main2Activity. dialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
                 dialog.dismiss();
             }
         });
         Main2Activity. dialog.show();
         // Setting this after show still takes effect: the back key and taps outside the dialog do
         // nothing, so one of the two buttons must be pressed.
         Main2Activity. dialog.setCancelable(false);
     }
public void hideItems(){
    //hides the text option items
    Main2Activity.  od_btn_layout.setVisibility(View.GONE);
    Main2Activity.  glry_alphaLayout.setVisibility(View.GONE);
    Main2Activity.  colorPics.setVisibility(View.GONE);
    Main2Activity.  textSeeKBAR.setVisibility(View.GONE);
    Main2Activity. option.setVisibility(View.GONE);
    Main2Activity. transss.setVisibility(View.GONE);
}
        /**
         * Resets only the modes that add stickers. The text modes colorBoolean, fontBoolean and
         * shadowBollen keep their values.
         */
        private void falsbolean(){
            Main2Activity.effectsBoleen = false;
            Main2Activity.stickerBoolean = false;
            Main2Activity. tattoBoleen = false;
            Main2Activity.    bdBolean = false;
            Main2Activity.       textEffexts =false;
        }

}

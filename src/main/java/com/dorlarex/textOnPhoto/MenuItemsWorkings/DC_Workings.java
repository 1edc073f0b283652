/*
 * Drives the edit screen's menu actions by toggling views and menu groups held as static fields of
 * Main2Activity, so each method acts on whatever that activity last stored there. hideItems is the
 * shared first step of Dones and cancel, which then bring back barView and the save group; cancel
 * also drops the current sticker. saveImageToGallery hides the color picker, clears the sticker
 * selection, checks storage write permission and, when allowed, opens Share_Image and writes the
 * sticker view to a new file.
 */
package com.dorlarex.textOnPhoto.MenuItemsWorkings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.dorlarex.textOnPhoto.Activities.Main2Activity;
import com.dorlarex.textOnPhoto.R;
import com.dorlarex.textOnPhoto.SharingContent.Share_Image;
import com.dorlarex.textOnPhoto.util.FileUtil;
import com.dorlarex.textOnPhoto.util.Utility;

import java.io.File;

public class DC_Workings {

    /**
     * Used for the permission checks, for starting Share_Image, for creating the output file and
     * for toasts.
     */
    Context context;

    public DC_Workings(Context context) {
        this.context=context;
    }


    /*    this Method Will Do The Done ItemMenu Workings    */
    public void Dones() {
         hideItems();

         Main2Activity.textOptionsLayout.setVisibility(View.INVISIBLE);
         Main2Activity.barView.setVisibility(View.VISIBLE);
         Main2Activity.menuu.setGroupVisible(R.id.save_group,true);
     }


         /*    this Method Will Do The CAncel ItemMenu Workings    */
    public void cancel() {
         hideItems();

         Main2Activity.textOptionsLayout.setVisibility(View.INVISIBLE);
         Main2Activity.barView.setVisibility(View.VISIBLE);
         // This is the only step that differs from Dones: the sticker being edited is removed from
         // the view, so cancelling discards it instead of keeping it.
         Main2Activity.XstickerView.removeCurrentSticker();
         Main2Activity.menuu.setGroupVisible(R.id.save_group,true);
     }


     /*  this Method Will Do SaveImage in GalleryButton Workings  */
    public void saveImageToGallery() {
         Main2Activity.colorPics.setVisibility(View.GONE);

         Main2Activity.bdBolean=false;
         Main2Activity. XstickerView.handlingSticker=null;

        // When permission is not already granted, the save goes ahead only if Utility's check
        // returns true; otherwise the method returns without starting anything or saving.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=  PackageManager.PERMISSION_GRANTED) {

            Utility utility=new Utility();
            if(utility.checkPermissionContects(context,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // startActivity returns at once, so the save below still runs within this same
                // call.
                Intent i = new Intent(context, Share_Image.class);
                context.startActivity(i);
                Main2Activity. XstickerView.handlingSticker = null;
                // If FileUtil returns null, nothing is written and the user sees only a short
                // toast, even though Share_Image has already been started.
                File file= FileUtil.getNewFile(context,"Texta");
                if (file != null) {
                    Main2Activity.XstickerView.save(file);
                }
                else
                    Toast.makeText(context,"the file is null",Toast.LENGTH_SHORT).show();
            }
        }
        else{
            // Same steps as the branch above; a change to one should be mirrored in the other.
            Intent i = new Intent(context, Share_Image.class);
            context.startActivity(i);
            Main2Activity. XstickerView.handlingSticker = null;
            File file= FileUtil.getNewFile(context,"Texta");
            if (file != null) {
                Main2Activity.XstickerView.save(file);
            }
            else
                Toast.makeText(context,"the file is null",Toast.LENGTH_SHORT).show();
        }
     }






     /*  this Method Will Hide Other LayOuts and ItemsMenu  */
    public void hideItems() {
         // mnu_group is hidden here, and neither Dones nor cancel shows it again; they only
         // restore save_group.
         Main2Activity.glry_alphaLayout.setVisibility(View.GONE);
         Main2Activity.colorPics.setVisibility(View.INVISIBLE);
         Main2Activity.menuu.setGroupVisible(R.id.mnu_group,false);

         Main2Activity.textSeeKBAR.setVisibility(View.INVISIBLE);
         Main2Activity.option.setVisibility(View.GONE);
         Main2Activity.transss.setVisibility(View.INVISIBLE);
     }




}

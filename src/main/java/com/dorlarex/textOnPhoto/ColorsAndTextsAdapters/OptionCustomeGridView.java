/*
 * Binds a list of Items into option rows inflated from R.layout.option, and the mode fixed at
 * construction decides how each row looks. Mode 1 shows the item's text in a font loaded from
 * assets and keeps the image invisible. Modes 2 to 4 hide the text and collapse it to 0x0, then
 * show the image as a background (2), as the image content (3) or loaded through Glide with center
 * crop (4). The list goes into a static field, and OptionImageItemTeams reads it by adapter
 * position when a row is tapped.
 */
package com.dorlarex.textOnPhoto.ColorsAndTextsAdapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dorlarex.textOnPhoto.R;

import java.util.ArrayList;

public class OptionCustomeGridView extends RecyclerView.Adapter<OptionImageItemTeams> {
    /**
     * Static and shared by every instance: each constructor call replaces it, so taps and
     * getItemCount in any grid use the list that was passed in last.
     */
    public static  ArrayList<Items> data;
    Context context;
    /**
     * Only the values 1 to 4 bind anything; any other mode leaves the inflated row as it is.
     */
    int mode;
    public static int possss;
    Bitmap image;


    public OptionCustomeGridView(ArrayList<Items> data, Context context,int mode) {
        this.context = context;
        this.data = data;
        this.mode=mode;
    }

    @Override
    public OptionImageItemTeams onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.option, parent, false);

        return new OptionImageItemTeams(view);
    }


    @Override
    public void onBindViewHolder(OptionImageItemTeams holder, int position) {
        // The image keeps the item's background but turns invisible and shrinks to 20x20 pixels,
        // so it still takes up that space in the row.
        if (mode==1){
            holder.imageView.setBackgroundResource(data.get(position).getImage());
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.textView.setText(data.get(position).gettext());
             int width = 20;
            int height = 20;
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(width, height);
            holder.imageView.setLayoutParams(parms);
            // getStyle() must give a font path inside assets, and createFromAsset throws when the
            // font cannot be made from it.
            Typeface custom_font = Typeface.createFromAsset(context.getAssets(), data.get(position).getStyle());
            holder.textView.setTypeface(custom_font);


        }
       // Making the text INVISIBLE alone would keep its space, so its size is also set to 0x0 to
       // let the image fill the row.
       if (mode==2){
           holder.imageView.setBackgroundResource(data.get(position).getImage());
           holder.textView.setText(data.get(position).gettext());
           holder.textView.setVisibility(View.INVISIBLE);
              int  width = 0;
               int height = 0;
              LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(width, height);
               holder.textView.setLayoutParams(parms);
        }
        if (mode==3){
            // setImageResource scales the drawable by the view's scale type, while mode 2 uses a
            // background, which stretches it.
            holder.imageView.setImageResource(data.get(position).getImage());
            holder.textView.setText(data.get(position).gettext());
            holder.textView.setVisibility(View.INVISIBLE);
             int  width = 0;
              int height = 0;
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(width, height);
            holder.textView.setLayoutParams(parms);
        }
        if (mode==4){
           // Glide loads the resource id asynchronously, and center crop fills the view and trims
           // any overflow.
           Glide.with(context).load(data.get(position).getImage()).into(holder.imageView);
           holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.textView.setText(data.get(position).gettext());
            holder.textView.setVisibility(View.INVISIBLE);
             int  width = 0;
             int height = 0;
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(width, height);
            holder.textView.setLayoutParams(parms);

        }
    }

    @Override
    public int getItemCount() {
      return data.size();
    }


}

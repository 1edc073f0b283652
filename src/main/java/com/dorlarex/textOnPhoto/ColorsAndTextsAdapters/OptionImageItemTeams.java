/*
 * Holds the image and text view of one option row and turns a tap on it into an edit of the editor
 * screen, which lives in static fields of Main2Activity. The tapped adapter position is used as an
 * index into the colour array, into a numbered font asset name or into the shared
 * OptionCustomeGridView.data list. Each mode flag in Main2Activity is checked on its own in a
 * fixed order, so every flag that is true applies its action on the same tap. The colour, font,
 * shadow and bubble actions need the current sticker to be a TextSticker and show a toast if it is
 * not, while the other actions add a new DrawableSticker or swap the background image.
 */
package com.dorlarex.textOnPhoto.ColorsAndTextsAdapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.xiaopo.flying.TextaSticker.DrawableSticker;
import com.xiaopo.flying.TextaSticker.TextSticker;
import com.dorlarex.textOnPhoto.Activities.Main2Activity;
import com.dorlarex.textOnPhoto.R;
import com.dorlarex.textOnPhoto.Text_Options.ButtonClickEvents;

public  class OptionImageItemTeams extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    ImageView imageView;
    TextView textView;
    /**
     * Static and shared by every holder: pos is the position of the last tap, and shadowColor is
     * the last shadow colour picked.
     */
    public static int shadowColor,pos;
    /**
     * The shadow branch of onClick takes its radius and offsets from ButtonClickEvents, not from
     * these fields.
     */
    public static int radiusInt=5, dxs = 5, dys = 5;
    Context context;
    int acha=0;


    public OptionImageItemTeams(View itemView) {
        super(itemView);
        // The root, the image and the text all use this listener, so a tap on any part of the row
        // reaches onClick.
        itemView.setOnClickListener(this);
        imageView = itemView.findViewById(R.id.image);
        textView = itemView.findViewById(R.id.text);
        imageView.setOnClickListener(this);
        textView.setOnClickListener(this);


    }


    @Override
    @SuppressLint("Range") public void onClick(View v)  {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no longer bound
        // to an item, and every lookup below uses pos as an index.
        pos=getAdapterPosition();
          if (Main2Activity.colorBoolean){if ( Main2Activity.XstickerView.getCurrentSticker() instanceof TextSticker  ) {
            Main2Activity.textSticker = (TextSticker) Main2Activity.XstickerView.getCurrentSticker();
            // The position picks an entry of R.array.androidcolors, so tapping row 3 gives the
            // fourth colour, and 0 (transparent) is used if that entry holds no value.
            TypedArray ta = v.getContext().getResources().obtainTypedArray(R.array.androidcolors);
            int color = ta.getColor(pos, 0);
            ta.recycle();
            Main2Activity.textSticker.textPaint.setColor(color);
            Main2Activity.XstickerView.invalidate();}else {

              Toast.makeText(v.getContext(), "Cant Apply color on Drawable", Toast.LENGTH_LONG).show();
          }}
          if (Main2Activity.fontBoolean){if ( Main2Activity.XstickerView.getCurrentSticker() instanceof TextSticker  ) {
              Main2Activity.textSticker = (TextSticker) Main2Activity.XstickerView.getCurrentSticker();
              // The font file name is built from the position, so row 0 loads "s0.ttf" and row 4
              // loads "s4.ttf", and the font assets must be numbered in the same order as the
              // rows. resizeText then fits the text to the new typeface.
              Typeface custom_font = Typeface.createFromAsset(v.getContext().getAssets(), "s" + pos + ".ttf");
              Main2Activity.textSticker.setTypeface(custom_font);
              Main2Activity.textSticker.resizeText();
              Main2Activity.XstickerView.invalidate();


            }else { Toast.makeText(v.getContext(), "Cant Apply font on Drawable", Toast.LENGTH_LONG).show();}
          }
            if (Main2Activity.shadowBollen ){if ( Main2Activity.XstickerView.getCurrentSticker() instanceof TextSticker ) {
            Main2Activity. textSticker = ( TextSticker) Main2Activity.XstickerView.getCurrentSticker();
            TypedArray ta = v.getContext().getResources().obtainTypedArray(R.array.androidcolors);
            shadowColor = ta.getColor(pos, 0);
            ta.recycle();
             // Uses the radius and offsets from ButtonClickEvents with the picked colour. By
             // Paint's rules, a radius of 0 removes the shadow layer.
             Main2Activity.textSticker.textPaint.setShadowLayer(ButtonClickEvents.r, ButtonClickEvents.x, ButtonClickEvents.y, shadowColor);
             Main2Activity.XstickerView.invalidate();}
            else { Toast.makeText(v.getContext(), "Cant Apply shadow on Drawable", Toast.LENGTH_LONG).show();}
            }
          if ( Main2Activity.stickerBoolean) {
              Main2Activity. XstickerView.getCurrentSticker();
              // The tapped item's image must be a drawable resource id, because
              // ResourcesCompat.getDrawable throws for an unknown id.
              Main2Activity. XstickerView.addSticker(
                      new DrawableSticker( ResourcesCompat.getDrawable(v.getResources(),
                              OptionCustomeGridView.data.get(pos).getImage(), null)));}

              if (Main2Activity.temBoolean){
              // In template mode the tapped image replaces the photo background and no sticker is
              // added.
              Main2Activity.imageBackground.setImageResource(OptionCustomeGridView.data.get(pos).getImage());
              }
              // This branch and the sticker, tattoo, effects and text-effects branches all do the
              // same add, so if several of these flags are true at once, one tap adds several
              // copies of the sticker.
              if (Main2Activity.bdBolean){
                  Main2Activity. XstickerView.getCurrentSticker();
                  Main2Activity. XstickerView.addSticker(
                          new DrawableSticker( ResourcesCompat.getDrawable(v.getResources(),
                                  OptionCustomeGridView.data.get(pos).getImage(), null)));

              }
              if (Main2Activity.tattoBoleen){
                  Main2Activity. XstickerView.getCurrentSticker();
                  Main2Activity. XstickerView.addSticker(
                          new DrawableSticker( ResourcesCompat.getDrawable(v.getResources(),
                                  OptionCustomeGridView.data.get(pos).getImage(), null)));
              }

        if (Main2Activity.effectsBoleen){
            Main2Activity. XstickerView.getCurrentSticker();
            Main2Activity. XstickerView.addSticker(
                    new DrawableSticker( ResourcesCompat.getDrawable(v.getResources(),
                            OptionCustomeGridView.data.get(pos).getImage(), null)));
        }

        if (Main2Activity.textEffexts){
            Main2Activity. XstickerView.getCurrentSticker();
            Main2Activity. XstickerView.addSticker(
                    new DrawableSticker( ResourcesCompat.getDrawable(v.getResources(),
                            OptionCustomeGridView.data.get(pos).getImage(), null)));
        }
          if ( Main2Activity.bubblesBolean){if (Main2Activity.XstickerView.getCurrentSticker() instanceof TextSticker){
              // Position 0 clears the bubble: the background goes transparent and text may grow to
              // size 32. Any other row sets the item's drawable behind the text and caps the text
              // at size 11, and resizeText then applies the new cap.
              if (pos==0) {
                  Main2Activity. textSticker = ( TextSticker) Main2Activity.XstickerView.getCurrentSticker();
                  Main2Activity. textSticker.setDrawable((ContextCompat.getDrawable(v.getContext(),R.drawable.sticker_transparent_background)));
                  Main2Activity.textSticker.setMaxTextSize(32);
                  Main2Activity.textSticker.resizeText();
                  Main2Activity.XstickerView.invalidate();
              }
             else if(pos >0){
                Main2Activity. textSticker = ( TextSticker) Main2Activity.XstickerView.getCurrentSticker();
                  Main2Activity. textSticker.setDrawable((ContextCompat.getDrawable(v.getContext(),OptionCustomeGridView.data.get(pos).getImage())));
                  Main2Activity.textSticker.setMaxTextSize(11);
                  Main2Activity.textSticker.resizeText();
                  Main2Activity.XstickerView.invalidate();}
          } else { Toast.makeText(v.getContext(),"Cant apply bubbles on Drawable",Toast.LENGTH_SHORT).show();}}

             }


      }

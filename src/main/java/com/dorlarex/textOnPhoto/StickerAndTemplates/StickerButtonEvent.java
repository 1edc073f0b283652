/*
 * Connects the five sticker-category buttons of Main2Activity to handlers that switch the shared
 * option list to that category. sticker_button_Event must run before the buttons respond; calling
 * it again only replaces each listener. Every handler follows one pattern: show the sticker
 * overlay and the option list, hide Sticker_Layouts and the color picker, set its own mode flag in
 * Main2Activity to true and clear the others, then build the content through Effects, TextEffects,
 * Tattos, BirthdaySticker or Stickers.
 */
package com.dorlarex.textOnPhoto.StickerAndTemplates;

import android.content.Context;
import android.view.View;

import com.dorlarex.textOnPhoto.Activities.Main2Activity;

public class StickerButtonEvent {

    Context context;

    public StickerButtonEvent(Context context){
        this.context=context;
    }


    /**
     * Each listener only forwards to its private handler, so the flag and view changes happen at
     * click time, not when this method runs.
     */
    public void sticker_button_Event(){

        Main2Activity.sEmojis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StickerEmojis();
            }
        });

        Main2Activity.sBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                birthdatSticker();
            }
        });

        Main2Activity.sTattos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tattosStickers();
            }
        });

        Main2Activity.sEffects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coolEffects();
            }
        });

        Main2Activity.sTextEffecx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coolTextEffects();
            }
        });

    }


    /**
     * After any of the five handlers runs, exactly one of the nine mode flags (textEffexts,
     * effectsBoleen, tattoBoleen, bdBolean, stickerBoolean, temBoolean, colorBoolean, fontBoolean,
     * shadowBollen) is true. Adding a new flag means clearing it in all five handlers to keep that
     * rule.
     */
    private void coolTextEffects(){

        Main2Activity.stckrAlphaLayout.setVisibility(View.VISIBLE);

        Main2Activity.option.setVisibility(View.VISIBLE);

        Main2Activity.Sticker_Layouts.setVisibility(View.GONE);

        Main2Activity.textEffexts=true;
        Main2Activity.effectsBoleen=false;
        Main2Activity.colorPics.setVisibility(View.GONE);
        Main2Activity.tattoBoleen=false;
        Main2Activity.bdBolean=false;
        Main2Activity.temBoolean=false;
        Main2Activity.colorBoolean=false;
        Main2Activity.fontBoolean=false;
        Main2Activity.shadowBollen=false;
        Main2Activity.stickerBoolean=false;

        // The adapter that this installs replaces the one a previous category left in option.
        TextEffects textEffects=new TextEffects(context);
        textEffects.text_Effects();
    }



    private void coolEffects() {

        Main2Activity.stckrAlphaLayout.setVisibility(View.VISIBLE);

        Main2Activity.option.setVisibility(View.VISIBLE);

        Main2Activity.Sticker_Layouts.setVisibility(View.GONE);

        Main2Activity.effectsBoleen=true;
        Main2Activity.colorPics.setVisibility(View.GONE);
        Main2Activity.tattoBoleen=false;
        Main2Activity.bdBolean=false;
        Main2Activity.temBoolean=false;
        Main2Activity.colorBoolean=false;
        Main2Activity.fontBoolean=false;
        Main2Activity.shadowBollen=false;
        Main2Activity.stickerBoolean=false;
        Main2Activity.textEffexts=false;

        // The effects row is rebuilt from scratch on every click, so any scroll position in the
        // old list is lost.
        Effects effects=new Effects(context);
        effects.Cool_Effects();

    }

    private void tattosStickers() {

        Main2Activity.stckrAlphaLayout.setVisibility(View.VISIBLE);

        Main2Activity.option.setVisibility(View.VISIBLE);

        Main2Activity.Sticker_Layouts.setVisibility(View.GONE);

        Main2Activity.tattoBoleen=true;
        Main2Activity.effectsBoleen=false;
        Main2Activity.colorPics.setVisibility(View.GONE);
        Main2Activity.bdBolean=false;
        Main2Activity.temBoolean=false;
        Main2Activity.colorBoolean=false;
        Main2Activity.fontBoolean=false;
        Main2Activity.shadowBollen=false;
        Main2Activity.stickerBoolean=false;
        Main2Activity.textEffexts=false;

        Tattos tattos=new Tattos(context);
        tattos.tattos_Dialog();
    }

    private void birthdatSticker() {

        Main2Activity.stckrAlphaLayout.setVisibility(View.VISIBLE);

        Main2Activity.option.setVisibility(View.VISIBLE);

        Main2Activity.Sticker_Layouts.setVisibility(View.GONE);

        Main2Activity.bdBolean=true;

        Main2Activity.colorPics.setVisibility(View.GONE);
        Main2Activity.tattoBoleen=false;
        Main2Activity.effectsBoleen=false;
        Main2Activity.temBoolean=false;
        Main2Activity.colorBoolean=false;
        Main2Activity.fontBoolean=false;
        Main2Activity.shadowBollen=false;
        Main2Activity.stickerBoolean=false;
        Main2Activity.textEffexts=false;

        BirthdaySticker birthdaySticker=new BirthdaySticker(context);
        birthdaySticker.birthday_Sticker();
    }

    private void StickerEmojis() {

        // These are the same steps as in the other handlers, only with Sticker_Layouts hidden
        // before option is shown; the final visibility is the same either way.
        Main2Activity.stckrAlphaLayout.setVisibility(View.VISIBLE);
        Main2Activity.Sticker_Layouts.setVisibility(View.GONE);

        Main2Activity.option.setVisibility(View.VISIBLE);

        Main2Activity.stickerBoolean=true;
        Main2Activity.colorPics.setVisibility(View.GONE);
        Main2Activity.effectsBoleen=false;
        Main2Activity.tattoBoleen=false;
        Main2Activity.bdBolean=false;
        Main2Activity.temBoolean=false;
        Main2Activity.colorBoolean=false;
        Main2Activity.fontBoolean=false;
        Main2Activity.shadowBollen=false;
        Main2Activity.textEffexts=false;

        Stickers stickers=new Stickers(context);
        stickers.show_Sticker_Dialog();
    }

}

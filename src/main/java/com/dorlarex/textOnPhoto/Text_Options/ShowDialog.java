/*
 * Builds an AlertDialog around a new EditText each time ShowDialod is called. On OK, non-blank
 * text becomes a TextSticker sized by resizeText and added to the shared StickerView, and it is
 * recorded in Main2Activity.textSticker. The bar view is then hidden and the text option panels
 * shown.
 */
package com.dorlarex.textOnPhoto.Text_Options;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.xiaopo.flying.TextaSticker.TextSticker;
import com.dorlarex.textOnPhoto.Activities.Main2Activity;

/**
 * The "Add Text" dialog: OK with text adds a TextSticker and opens the text options; OK with an
 * empty field, or Cancel, only closes it.
 */
public class ShowDialog {

    Context context;

    public ShowDialog(Context context) {
        this.context = context;
    }

    public void ShowDialod() {
        // A new EditText on each call, so text from an earlier dialog never carries over.
        final EditText editText = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle("Add Text")
                .setView(editText)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = editText.getText().toString();
                        // Input of only whitespace counts as empty; returning here still closes
                        // the dialog, because AlertDialog buttons dismiss it after their listener
                        // runs.
                        if (text.trim().length() == 0) {
                            return;
                        }
                        TextSticker sticker = new TextSticker(context);
                        sticker.setText(text);
                        sticker.resizeText();
                        // addSticker makes it the handling sticker, so the option buttons act on
                        // it straight away.
                        Main2Activity.XstickerView.addSticker(sticker);
                        Main2Activity.textSticker = sticker;
                        // As the edit icon (HelloIconEvent) does.
                        Main2Activity.barView.setVisibility(View.INVISIBLE);
                        Main2Activity.textOptionsLayout.setVisibility(View.VISIBLE);
                        Main2Activity.od_btn_layout.setVisibility(View.VISIBLE);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}

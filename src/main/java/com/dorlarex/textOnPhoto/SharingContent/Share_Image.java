/*
 * Displays the most recently written file in the pictures Texta folder and, on the share button,
 * sends it as a file uri in an ACTION_SEND intent. The file is looked up once in onCreate and kept
 * in a field for the click handler.
 */
package com.dorlarex.textOnPhoto.SharingContent;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.dorlarex.textOnPhoto.R;
import com.dorlarex.textOnPhoto.util.FileUtil;

import java.io.File;

/**
 * Shows the newest picture in pictures/Texta and shares it. DC_Workings saves it right after
 * starting this screen, which is created only once that code has returned.
 */
public class Share_Image extends AppCompatActivity {

    /**
     * Null when the folder is missing or holds no files; the image view then stays blank and the
     * share button does nothing.
     */
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_image);
        file = FileUtil.getNewestFile("Texta");
        if (file != null) {
            ((ImageView) findViewById(R.id.shareImage)).setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        }
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (file == null) return;
                // From API 24 a file:// uri leaving the app throws unless the VM policy allows it.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Intent send = new Intent(Intent.ACTION_SEND);
                // A wildcard image type lets any app that accepts images handle the PNG.
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                startActivity(send);
            }
        });
    }
}

/*
 * Starts the app with two routes into the editor: a grid of six template drawables shown through
 * CustomeGridView, and a gallery pick. A picked photo is decoded into the static bmp and
 * photoBoolean is set before Main2Activity starts, so the editor reads shared static state rather
 * than intent extras. The pick comes back through onActivityResult and is matched by
 * Request_Pick_photo.
 */
package com.dorlarex.textOnPhoto.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;

import com.dorlarex.textOnPhoto.Grid_View.CustomeGridView;
import com.dorlarex.textOnPhoto.Grid_View.ImageItemTeams;
import com.dorlarex.textOnPhoto.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Launcher: a template grid that opens the editor on the tapped template, and a gallery pick
 * whose photo (bmp, used while photoBoolean is true) becomes the editor's background.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static so Main2Activity can read it without an extra; it becomes true only after the stream
     * has been opened, decoded and closed without an IOException.
     */
    public static boolean photoBoolean;
    public static Bitmap bmp;
    /**
     * Request code for the gallery pick; onActivityResult ignores results carrying any other code.
     */
    static int Request_Pick_photo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<ImageItemTeams> items = new ArrayList<>();
        for (int image : new int[]{R.drawable.template1, R.drawable.template2, R.drawable.template3,
                R.drawable.template4, R.drawable.template5, R.drawable.template6}) {
            items.add(new ImageItemTeams(image));
        }
        ((GridView) findViewById(R.id.gridView)).setAdapter(new CustomeGridView(this, items));
        findViewById(R.id.pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Request_Pick_photo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (resultCode not RESULT_OK), or a result with no uri, falls through, and
        // nothing is changed or started.
        if (requestCode == Request_Pick_photo && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // On an IOException the method returns before photoBoolean is set, so the editor is
            // not started.
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                bmp = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) { e.printStackTrace(); return; }
            photoBoolean = true;
            // A template tap leaves this true, and Main2Activity would then read a missing extra.
            CustomeGridView.listTepBoleen = false;
            startActivity(new Intent(this, Main2Activity.class));
        }
    }
}

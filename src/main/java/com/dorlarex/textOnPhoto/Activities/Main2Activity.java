/*
 * Runs the photo editor screen, where text and image stickers are placed over a background picture
 * inside a StickerView. onCreate inflates the layout, loads a banner and an interstitial ad, binds
 * views into public static fields, and hands button and seek-bar wiring to DC_Workings,
 * Helping_Activity, StickerButtonEvent, ButtonClickEvents and Shadow_WorkingsSB. The background
 * comes from a template resource id, a bitmap held by MainActivity, or an image shared to the app
 * through ACTION_SEND. The bottom bar sends the user to each tool. The back key closes open panels
 * one step at a time before it asks whether to leave.
 */
package com.dorlarex.textOnPhoto.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.xiaopo.flying.TextaSticker.DrawableSticker;
import com.xiaopo.flying.TextaSticker.Sticker;
import com.xiaopo.flying.TextaSticker.StickerView;
import com.xiaopo.flying.TextaSticker.TextSticker;
import com.dorlarex.textOnPhoto.ColorsAndTextsAdapters.OptionCustomeGridView;
import com.dorlarex.textOnPhoto.Grid_View.CustomeGridView;
import com.dorlarex.textOnPhoto.Helping_Material.Helping_Activity;
import com.dorlarex.textOnPhoto.MenuItemsWorkings.DC_Workings;
import com.dorlarex.textOnPhoto.R;
import com.dorlarex.textOnPhoto.StickerAndTemplates.StickerButtonEvent;
import com.dorlarex.textOnPhoto.Text_Options.ButtonClickEvents;
import com.dorlarex.textOnPhoto.Text_Options.Shadow_WorkingsSB;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import net.khirr.library.bottombar.BottomBar;
import net.khirr.library.bottombar.BottomBarView;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Main2Activity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Static, but onCreate replaces it with a new TextSticker each time the activity is created.
     */
    public static TextSticker textSticker;
    public static FrameLayout canvas;
    public static ImageView imageBackground;
    public static RecyclerView option;
    public static LinearLayout textOptionsLayout;
    public static LinearLayout od_btn_layout;
    public static LinearLayout textSeeKBAR;
    public static BottomBarView barView;
    public static BottomBar bottomBar;

    // all TextView
    public static TextView tvRadius, tvDx, tvDy, tvTextAlpha, tvStickerAlpha;

    // Button For On and Off Layouts
    public static Button Radiuss, ADD_FONT, ADD_COLOR, shadow, colorPics,
            trans, siz, mOk, mCancel, sEmojis,
            sBirthday, sTattos, sEffects, sTextEffecx, textBubbles;


    // seekBar Layout For On and Off Layouts
    public static SeekBar radiusSeek, dxxSeek, dyySeek, trnsprncy, stAlphaSeek, glryImage_alphaseek;

    //ColorPicker For On and Off Layouts
    public static AmbilWarnaDialog colorDialog;
    /**
     * Created in Views(); the bottom bar's Save item calls saveImageToGallery on it, so Views()
     * must run before that item can be tapped.
     */
    DC_Workings workings;
    public static LinearLayout transss;
    public static AlertDialog dialog;
    public static LinearLayout glry_alphaLayout, stckrAlphaLayout, Sticker_Layouts, szng;
    public static StickerView XstickerView;
    public static Menu menu1;
    public static OptionCustomeGridView Adapter;
    /**
     * Static flags kept across the app's classes. Here, a click on the sticker view clears
     * stickerBoolean and temBoolean, and bottom bar items 0, 1 and 3 clear bubblesBolean.
     */
    public static boolean stickerBoolean = false, bdBolean = false,
            temBoolean = false, colorBoolean = false, fontBoolean = false, shadowBollen = false,
            tattoBoleen = false, effectsBoleen = false, textEffexts = false,
            bubblesBolean = false, paintBolean = false;
    public static Menu menuu;
    /**
     * Counts touches on the sticker view and back presses; each of these raises it by one before
     * anything else runs.
     */
    int actionCount = 0;
    /**
     * Created in Views(); the bottom bar items and the text-options branch of onBackPressed call
     * into it.
     */
    Helping_Activity activity;
    public static ArrayList<Integer> colr = new ArrayList<>();
    /**
     * Holds the most recent image picked from the gallery; it is reset to null before each decode
     * so a failed decode is caught by the null check.
     */
    Bitmap stickerBitmap;
    Context context;
    AdView adView;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    /**
     * Request code sent with the gallery pick intent and matched again in onActivityResult.
     */
    static int Request_Pick_image = 1;


    /**
     * The order of the setup calls matters. Views() creates workings and activity and binds canvas
     * and the seek bars, which the bottom bar, SBWorKing and the canvas listener then use.
     * imagesBackground binds imageBackground before picFromGallery may draw a shared image into
     * it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        XstickerView = findViewById(R.id.sticker_view);
        textSticker = new TextSticker(this);

        // One request object serves the banner and every interstitial load and reload.
        adRequest = new AdRequest.Builder().build();

        adView = findViewById(R.id.adView1);
        adView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            // Retries at once with the same request, so a failed load does not leave the
            // interstitial empty.
            @Override
            public void onAdFailedToLoad(int i) {
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Loads the next ad after one is closed, so a later exit confirmation can show an
                // ad again.
                interstitialAd.loadAd(adRequest);
            }
        });
        ad();
        Views();
        textViews();
        StickerButtonViews();
        imagesBackground();
        BottomBarViewWorkings();
        text_Options_Method();
        SBWorKing();
        // If the shared image cannot be opened, the error is only printed, and the background
        // stays as imagesBackground set it.
        try {
            picFromGallery();
        } catch (IOException e) {
            e.printStackTrace();
        }
        StickerOnOprationListner();
        XstickerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                actionCount++;
                if (actionCount > 0) {

                    ontouch();
                }

                // Returning false lets the StickerView still handle the touch itself, so dragging
                // and scaling keep working.
                return false;
            }

            // Turns the selection border and icons back on and raises the sticker view so it draws
            // above its siblings.
            private void ontouch() {
                XstickerView.showBorder = true;
                XstickerView.showIcons = true;
                XstickerView.bringChildToFront(getCurrentFocus());
                XstickerView.bringToFront();
                XstickerView.invalidate();
            }

        });

        XstickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerBoolean = false;
                temBoolean = false;
            }
        });
        // A touch on the surrounding canvas hides the border and icons. Returning false leaves the
        // touch free for the canvas's own handling.
        canvas.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                XstickerView.setConstrained(true);
                XstickerView.invalidate();
                XstickerView.showBorder = false;
                XstickerView.showIcons = false;
                return false;
            }
        });
    }


    private void ad() {

    }

    /** Keeps the menu in menuu, which DC_Workings shows and hides groups of. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        menuu = menu;
        return true;
    }

    private void textViews() {
        tvRadius = findViewById(R.id.radues_opacity);
        tvDx = findViewById(R.id.dx_opacity);
        tvDy = findViewById(R.id.dy_opacity);
        tvStickerAlpha = findViewById(R.id.sticker_opacity);
        tvTextAlpha = findViewById(R.id.text_opacity);
    }


    /**
     * The six category buttons must be bound before StickerButtonEvent is built, because it wires
     * their click events.
     */
    private void StickerButtonViews() {
        sEmojis = findViewById(R.id.emojis);
        sBirthday = findViewById(R.id.birthday);
        sTattos = findViewById(R.id.tattos);
        sEffects = findViewById(R.id.effects);
        sTextEffecx = findViewById(R.id.textEffects);
        textBubbles = findViewById(R.id.bubbles);
        StickerButtonEvent stickerButtonEvent = new StickerButtonEvent(this);
        stickerButtonEvent.sticker_button_Event();
    }


    private void StickerOnOprationListner() {
        XstickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

            }

        });
    }


    /**
     * Item ids 0 to 4 set here are the values the click listener below branches on.
     */
    private void BottomBarViewWorkings() {
        barView = findViewById(R.id.bottom_Bar);
        bottomBar = new BottomBar(this, barView);
        bottomBar.setBackgroundColor(R.color.botmback);
        bottomBar.setSelectedColor(R.color.blue);
        bottomBar.setUnselectedColor(R.color.whiteColor);

        bottomBar.addItem(new BottomBar.Item(0, "Add Text", R.drawable.ic_addtextt))
                .addItem(new BottomBar.Item(1, "Stickers", R.drawable.ic_sticker))
                .addItem(new BottomBar.Item(2, "Add Image", R.drawable.ic_addimage))
                .addItem(new BottomBar.Item(3, "Backgrounds", R.drawable.ic_backs))
                .addItem(new BottomBar.Item(4, "Save", R.drawable.ic_save))
                .build();

        // Items 0, 1 and 3 first hide the gallery and sticker alpha panels and clear
        // bubblesBolean, then open the text dialog, the sticker layout or the templates list. Item
        // 2 opens the gallery picker and item 4 saves the picture.
        bottomBar.setOnItemClickListener(new Function1<Integer, Boolean>() {
            @Override
            public Boolean invoke(Integer id) {
                if (id.intValue() == 0) {
                    glry_alphaLayout.setVisibility(View.GONE);
                    stckrAlphaLayout.setVisibility(View.INVISIBLE);
                    bubblesBolean = false;
                    activity.showDialod();
                } else if (id.intValue() == 1) {
                    glry_alphaLayout.setVisibility(View.GONE);
                    stckrAlphaLayout.setVisibility(View.INVISIBLE);
                    bubblesBolean = false;
                    activity.showStickerLayout();
                } else if (id.intValue() == 2) {
                    // The picked image comes back asynchronously through onActivityResult;
                    // meanwhile MainActivity.photoBoolean is cleared and the option list is
                    // hidden.
                    addStickerFromGallery();
                    MainActivity.photoBoolean = false;
                    option.setVisibility(View.GONE);
                } else if (id.intValue() == 3) {
                    glry_alphaLayout.setVisibility(View.GONE);
                    stckrAlphaLayout.setVisibility(View.INVISIBLE);
                    bubblesBolean = false;
                    activity.showTemplatesInBottomRecyclerView();
                } else if (id.intValue() == 4) {
                    workings.saveImageToGallery();
                }

                return null;
            }
        });

    }

    /**
     * Asks any app that handles ACTION_PICK on external images to return a chosen picture.
     */
    private void addStickerFromGallery() {
        Intent stickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(stickerIntent, Request_Pick_image);
    }

    /**
     * Acts only on this screen's pick request when it returns RESULT_OK with data. If decoding
     * throws or gives null, a toast is shown and no sticker is added. On success the gallery alpha
     * panel appears and the bitmap is added as a DrawableSticker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Request_Pick_image && resultCode == RESULT_OK && null != data) {
            Uri img = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(img, filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                cursor.close();
            }
            stickerBitmap = null;
            try {
                stickerBitmap = getStickerBitmapFromUri(img);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (stickerBitmap == null) {
                Toast.makeText(this, "Cant load image", Toast.LENGTH_LONG).show();
                return;
            }
            glry_alphaLayout.setVisibility(View.VISIBLE);
            Drawable drawableSticker = new BitmapDrawable(getResources(), stickerBitmap);
            XstickerView.addSticker(new DrawableSticker(drawableSticker));
        }

    }

    /**
     * Opens the uri read-only, decodes it, and closes the descriptor. BitmapFactory returns null
     * for data it cannot decode, and opening a missing uri throws FileNotFoundException, which is
     * an IOException.
     */
    public Bitmap getStickerBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;

    }

    /**
     * Only an ACTION_SEND intent that carries EXTRA_STREAM sets the background. Any other intent,
     * such as a plain launch, leaves the background to imagesBackground.
     */
    private void picFromGallery() throws IOException {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        String action = intent.getAction();
        if (Intent.ACTION_SEND.equals(action) && (extras.containsKey(Intent.EXTRA_STREAM))) {
            Uri uri = extras.getParcelable(Intent.EXTRA_STREAM);
            parseUriToFilename(uri);
            getBitmapFromUri(uri);
        }
    }

    /**
     * Prefers the MediaStore DATA column of the first row. If the provider has no such column,
     * getColumnIndex returns -1 and the uri's own path is used instead; with neither, the result
     * is null.
     */
    private String parseUriToFilename(Uri uri) {
        String selectedImagePath = null;
        String filemanagerPath = uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index >= 0 && cursor.moveToFirst()) {
                selectedImagePath = cursor.getString(column_index);
            }
        }
        if (selectedImagePath == null) {
            if (filemanagerPath != null) {
                selectedImagePath = filemanagerPath;
            } else {
                selectedImagePath = null;
            }
        }
        return selectedImagePath;
    }

    /**
     * Decodes the image the same way as getStickerBitmapFromUri, but also shows it as the
     * background before returning it.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        imageBackground.setImageBitmap(image);
        return image;
    }

    /**
     * Must run after Views(), because the seek bars it configures are bound there.
     */
    private void SBWorKing() {
        Shadow_WorkingsSB sb = new Shadow_WorkingsSB(this);
        sb.radiusSeeKBARWorKings();
        sb.dxSBworKing();
        sb.dySBworKings();
        sb.transs();
        sb.stAplha();
        sb.gallryAlpha();

    }

    /**
     * The buttons are bound first so that ButtonClickEvents finds them when it attaches its
     * handlers.
     */
    private void text_Options_Method() {
        ADD_FONT = findViewById(R.id.b2);
        ADD_COLOR = findViewById(R.id.b3);
        shadow = findViewById(R.id.b4);
        trans = findViewById(R.id.b7);
        mOk = findViewById(R.id.ok_done);
        mCancel = findViewById(R.id.dismiss);
        colorPics = findViewById(R.id.colorPicker);

        ButtonClickEvents events = new ButtonClickEvents(this);
        events.getButtonEventss();

    }

    /**
     * A 360-degree rotation is a full turn, so the image is drawn as unrotated. A template's
     * resource id from the "image" extra wins over MainActivity's bitmap. If neither flag is set,
     * the layout's own image stays.
     */
    private void imagesBackground() {
        imageBackground = findViewById(R.id.image);
        imageBackground.setRotation(360f);
        if (CustomeGridView.listTepBoleen) {
            Bundle extras = getIntent().getExtras();
            int pic = extras.getInt("image");
            imageBackground.setImageResource(pic);
        } else if (MainActivity.photoBoolean) {
            imageBackground.setImageBitmap(MainActivity.bmp);
        }
    }

    /**
     * Builds the helper objects that need this activity and binds the shared layouts. The option
     * RecyclerView gets a horizontal LinearLayoutManager so it scrolls sideways.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void Views() {
        workings = new DC_Workings(Main2Activity.this);
        canvas = findViewById(R.id.stickerView);
        option = findViewById(R.id.option);
        textOptionsLayout = findViewById(R.id.text_options);
        LinearLayoutManager MyLayoutManager = new LinearLayoutManager(this);
        MyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        option.setLayoutManager(MyLayoutManager);
        textSeeKBAR = findViewById(R.id.textSeek);
        activity = new Helping_Activity(this);
        transss = findViewById(R.id.transparent);
        od_btn_layout = findViewById(R.id.od);
        glry_alphaLayout = findViewById(R.id.gallery_aplha);
        glryImage_alphaseek = findViewById(R.id.glry_image_alpha);
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour, so the track and
        // thumb of each seek bar are drawn white.
        glryImage_alphaseek.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        glryImage_alphaseek.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        radiusSeek = findViewById(R.id.radiuss);
        radiusSeek.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        radiusSeek.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        dxxSeek = findViewById(R.id.dx);
        dxxSeek.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        dxxSeek.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        dyySeek = findViewById(R.id.dy);
        dyySeek.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        dyySeek.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        /*
        Sticker

         */
        Sticker_Layouts = findViewById(R.id.stickers_layout);
        stckrAlphaLayout = findViewById(R.id.stickeraplha);
        trnsprncy = findViewById(R.id.transp);

        trnsprncy.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        trnsprncy.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        stAlphaSeek = findViewById(R.id.sticker_Alpha);
        stAlphaSeek.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        stAlphaSeek.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The checks run in order, so only the first matching panel reacts: open text options go to
     * the helper's dialog, and an open sticker panel closes and brings back the bar. A visible bar
     * asks for exit confirmation. An option list shown while the sticker panel is gone returns to
     * the sticker panel. Only when nothing matches does the default back action run.
     */
    @Override
    public void onBackPressed() {
        actionCount++;
        if (textOptionsLayout.getVisibility() == View.VISIBLE) {
            activity.backPressDialog();
        } else if (Sticker_Layouts.getVisibility() == View.VISIBLE) {
            Sticker_Layouts.setVisibility(View.GONE);
            barView.setVisibility(View.VISIBLE);
            stckrAlphaLayout.setVisibility(View.GONE);
        } else if (barView.getVisibility() == View.VISIBLE) {
            unsaveContentConfiramtion();
        } else if (Sticker_Layouts.getVisibility() == View.GONE && option.getVisibility() == View.VISIBLE) {
            Sticker_Layouts.setVisibility(View.VISIBLE);
            option.setVisibility(View.GONE);
            stckrAlphaLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * "yes" shows the interstitial only if one has finished loading, then finishes either way;
     * "No" just closes the dialog and stays on the screen.
     */
    private void unsaveContentConfiramtion() {
        final AlertDialog alertDialog = new AlertDialog.Builder(Main2Activity.this).create();
        alertDialog.setMessage("Are you sure?");
        alertDialog.setButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                finish();
            }
        });
        alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }
}

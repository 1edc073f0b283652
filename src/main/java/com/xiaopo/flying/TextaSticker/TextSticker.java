/*
 * Draws text centred over a bubble drawable and shrinks the text until its wrapped lines fit
 * inside the bubble. Every setter that changes what the layout depends on (text, typeface, maximum
 * size or drawable) ends by calling resizeText. resizeText rebuilds the StaticLayout that draw
 * later shifts down to centre it vertically. The sticker's width and height come from the
 * drawable's intrinsic size, clamped to at least 1, and that width is also the wrap width of the
 * text.
 */
package com.xiaopo.flying.TextaSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.dorlarex.textOnPhoto.R;

/**
 * Centred text over a bubble drawable, whose intrinsic size is the sticker's. The text is drawn
 * with textPaint, so its colour, alpha and shadow layer show as set.
 */
public class TextSticker extends Sticker {
    /**
     * resizeText overwrites this paint's text size on every refit, so a size set here directly
     * lasts only until the next setter runs. A typeface change made here skips the refit unless it
     * goes through setTypeface.
     */
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Context context;
    private Drawable drawable;
    private String text = "";
    /**
     * The constructor fills this through setDrawable, so draw never sees it null.
     */
    private StaticLayout layout;
    private float maxTextSize;

    public TextSticker(Context context) {
        this.context = context;
        // This must come before setDrawable, because setDrawable calls resizeText, which reads
        // maxTextSize.
        maxTextSize = sp(32);
        setDrawable(ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background));
    }

    private float sp(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        applyMatrix(canvas);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        // Centres the text block vertically. For example, a 100px bubble with a 60px layout
        // translates by 20. If the text still overflows at the minimum size, the offset goes
        // negative and the text spills out equally above and below.
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // Drawables without an intrinsic size report -1, and the clamp keeps the StaticLayout wrap
        // width positive.
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    /** Sets the bubble (mutated, so its alpha stays its own) and refits the text. */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable.mutate();
        resizeText();
    }

    /** Also sets the text's alpha. */
    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        resizeText();
    }

    public String getText() {
        return text;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        resizeText();
    }

    public void setMaxTextSize(float sp) {
        maxTextSize = sp(sp);
        resizeText();
    }

    /** Lays the text out at the largest size, from the max down to 6sp, that fits the bubble. */
    @SuppressWarnings("deprecation")
    public void resizeText() {
        // Sizes are in pixels after sp conversion, so each step shrinks by one pixel, not one sp.
        // At density 2, 32sp is 64px and the minimum is 12px.
        float size = maxTextSize, min = sp(6);
        while (true) {
            textPaint.setTextSize(size);
            layout = new StaticLayout(text, textPaint, getWidth(), Layout.Alignment.ALIGN_CENTER,
                    1, 0, true);
            // The size <= min test ends the loop, so the text may still overflow at the minimum
            // size.
            if (layout.getHeight() <= getHeight() || size <= min) {
                return;
            }
            // The clamp makes the last try exactly min. For example, with min 12.0 a size of 12.5
            // drops to 12, not 11.5.
            size = Math.max(min, size - 1);
        }
    }
}

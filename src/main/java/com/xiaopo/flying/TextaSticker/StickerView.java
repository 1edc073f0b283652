/*
 * Keeps stickers in a list whose order is the drawing order, last on top. Touch handling is a
 * state machine in mode: ACTION_DOWN picks ICON when a corner icon is hit, otherwise selects the
 * topmost hit sticker for DRAG, and a second pointer switches to ZOOM. Each move rebuilds the
 * matrix from downMatrix, taken at the start of the gesture, so errors don't build up. ACTION_UP
 * reports a zoom, drag, click or double tap to the listener and resets mode.
 */
package com.xiaopo.flying.TextaSticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dorlarex.textOnPhoto.R;
import com.dorlarex.textOnPhoto.util.HelloIconEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that draws stickers over its children. Touching a sticker selects it and brings it
 * to the top; one finger drags it, two zoom and rotate it about its centre. The selected (handling)
 * sticker gets a border and corner icons while showBorder / showIcons are true.
 */
public class StickerView extends FrameLayout {
    /**
     * Gesture state kept between events; NONE means the current gesture belongs to the
     * FrameLayout.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, ICON = 3;

    public boolean showBorder = true, showIcons = true;
    public Sticker handlingSticker;

    /**
     * Owned by the view; the order is the drawing order, and onTouchEvent moves a touched sticker
     * to the end.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final StickerIcon[] icons;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The sticker's matrix at the start of the gesture; moves reapply their total offset to this
     * copy instead of adding to the live matrix.
     */
    private final Matrix downMatrix = new Matrix();
    private OnStickerOperationListener listener;
    private StickerIcon icon;
    private int mode;
    private boolean moved, constrained;
    private float downX, downY, downDistance, downAngle;
    private Sticker lastTapped;
    private long lastTapTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Border width and icon radius are in dp: on a density-2 screen the border is 4 px wide
        // and each icon 60 px across.
        float dp = getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * dp);
        icons = new StickerIcon[]{
                new StickerIcon(ContextCompat.getDrawable(context, R.drawable.sticker_ic_edit),
                        StickerIcon.RIGHT_TOP, 15 * dp, new HelloIconEvent()),
                new StickerIcon(ContextCompat.getDrawable(context, R.drawable.sticker_ic_flip),
                        StickerIcon.RIGHT_BOTTOM, 15 * dp, new FlipHorizontallyEvent())};
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) {
            s.draw(canvas);
        }
        Sticker h = handlingSticker;
        if (h != null && showBorder) {
            // The lines join left-top, right-top, right-bottom and left-bottom in turn, so they
            // trace the outline even when the sticker is rotated.
            float[] p = h.getCorners();
            canvas.drawLines(new float[]{p[0], p[1], p[2], p[3], p[2], p[3], p[6], p[7],
                    p[6], p[7], p[4], p[5], p[4], p[5], p[0], p[1]}, borderPaint);
        }
        if (h != null && showIcons) {
            for (StickerIcon i : icons) {
                i.moveTo(h);
                i.draw(canvas);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (Sticker s : stickers) {
            // An identity matrix marks a sticker added while the view had no size; it is placed
            // once a real size arrives, while a sticker that has been moved keeps its matrix.
            if (w > 0 && h > 0 && s.matrix.isIdentity()) {
                place(s); // added before the view had a size
            }
        }
    }

    /** Adds the sticker centred (scaled down to fit if bigger) as the handling sticker. */
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        }
        handlingSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    private void place(Sticker s) {
        float w = s.getWidth(), h = s.getHeight(), vw = getWidth(), vh = getHeight();
        // Only shrinks: a 2000x1000 sticker in a 1000x1000 view gets k = min(0.5, 1) = 0.5 and
        // ends up 1000x500, centred with a 250 px top offset; a smaller sticker stays at scale 1.
        float k = w > vw || h > vh ? Math.min(vw / w, vh / h) : 1;
        s.matrix.setScale(k, k);
        s.matrix.postTranslate((vw - w * k) / 2, (vh - h * k) / 2);
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    /** Removes the handling sticker; false if there is none. */
    public boolean removeCurrentSticker() {
        Sticker s = handlingSticker;
        if (s == null || !stickers.remove(s)) {
            return false;
        }
        handlingSticker = null;
        if (listener != null) {
            listener.onStickerDeleted(s);
        }
        invalidate();
        return true;
    }

    /** Toggles the handling sticker's flips: bit 1 horizontal, bit 2 vertical. */
    public void flipCurrentSticker(int direction) {
        Sticker s = handlingSticker;
        if (s != null) {
            // XOR toggles, so flipping horizontally twice restores the original, and direction 3
            // flips both ways.
            s.flipH ^= (direction & 1) != 0;
            s.flipV ^= (direction & 2) != 0;
            invalidate();
            if (listener != null) {
                listener.onStickerFlipped(s);
            }
        }
    }

    /** When true, a dragged sticker's centre stays inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Writes what the view shows, at its size, to the file as a PNG. */
    public void save(File file) {
        // Throws if the view hasn't been laid out, because createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        // try-with-resources closes the stream even when compress fails; an IOException is printed
        // and not rethrown.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private StickerIcon findIcon(float x, float y) {
        if (showIcons && handlingSticker != null) {
            for (StickerIcon i : icons) {
                // moveTo runs first because icon positions are otherwise refreshed only when
                // drawing and may lag behind the matrix.
                i.moveTo(handlingSticker);
                if (i.contains(x, y)) {
                    return i;
                }
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Takes the gesture from child views only when it starts on an icon or a sticker; other
        // touches still reach the children.
        return e.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(e.getX(), e.getY()) != null || findSticker(e.getX(), e.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        int action = e.getActionMasked();
        Sticker s = handlingSticker;
        if (action == MotionEvent.ACTION_DOWN) {
            mode = NONE;
            moved = false;
            downX = x;
            downY = y;
            icon = findIcon(x, y);
            if (icon != null) {
                mode = ICON;
                icon.getIconEvent().onActionDown(this, e);
                return true;
            }
            // A down on empty space clears the selection and hands the event to FrameLayout.
            s = handlingSticker = findSticker(x, y);
            invalidate();
            if (s == null) {
                return super.onTouchEvent(e);
            }
            stickers.remove(s);
            stickers.add(s);
            downMatrix.set(s.matrix);
            mode = DRAG;
            if (listener != null) {
                listener.onStickerTouchedDown(s);
            }
            return true;
        }
        if (mode == ICON) {
            if (action == MotionEvent.ACTION_MOVE) {
                icon.getIconEvent().onActionMove(this, e);
            } else if (action == MotionEvent.ACTION_UP) {
                icon.getIconEvent().onActionUp(this, e);
            }
        } else if (mode == NONE || s == null) {
            return super.onTouchEvent(e);
        } else if (action == MotionEvent.ACTION_POINTER_DOWN && mode == DRAG) {
            mode = ZOOM;
            downDistance = distance(e);
            downAngle = angle(e);
            downMatrix.set(s.matrix);
        } else if (action == MotionEvent.ACTION_MOVE && mode == DRAG) {
            moved |= Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (moved) {
                // Resetting to downMatrix and adding the total offset keeps the drag exact: a
                // finger 30 px right of its down point puts the sticker 30 px right of where it
                // started.
                s.matrix.set(downMatrix);
                s.matrix.postTranslate(x - downX, y - downY);
                if (constrained) {
                    PointF c = s.getMappedCenter();
                    // Clamps the centre into 0..width and 0..height by shifting back by the
                    // overshoot; for example, a centre at x = -20 is shifted 20 px right.
                    s.matrix.postTranslate(Math.min(Math.max(c.x, 0), getWidth()) - c.x,
                            Math.min(Math.max(c.y, 0), getHeight()) - c.y);
                }
                invalidate();
            }
        } else if (action == MotionEvent.ACTION_MOVE && e.getPointerCount() > 1 && downDistance > 0) {
            float k = distance(e) / downDistance;
            s.matrix.set(downMatrix);
            // The centre is read after resetting to downMatrix, so the sticker scales and rotates
            // about where it was when the second finger landed; fingers 100 px apart that spread
            // to 150 px give k = 1.5.
            PointF c = s.getMappedCenter();
            s.matrix.postScale(k, k, c.x, c.y);
            s.matrix.postRotate(angle(e) - downAngle, c.x, c.y);
            invalidate();
        } else if (action == MotionEvent.ACTION_UP && listener != null) {
            if (mode == ZOOM) {
                listener.onStickerZoomFinished(s);
            } else if (moved) {
                listener.onStickerDragFinished(s);
            } else {
                listener.onStickerClicked(s);
                long t = e.getEventTime();
                // Two taps on the same sticker within the system double-tap timeout report both a
                // click and a double tap.
                if (s == lastTapped && t - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    listener.onStickerDoubleTapped(s);
                    // Clearing s records no last tap, so a third quick tap starts a new pair
                    // instead of a second double tap.
                    s = null;
                }
                lastTapped = s;
                lastTapTime = t;
            }
        }
        // Only up or cancel ends the gesture; POINTER_UP keeps ZOOM, so lifting one finger doesn't
        // turn the gesture back into a drag.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mode = NONE;
        }
        return true;
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }

    /** Callbacks for what happens to stickers on this view. */
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }
}

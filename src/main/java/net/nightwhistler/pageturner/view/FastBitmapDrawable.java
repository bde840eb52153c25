/*
 * Draws one bitmap stretched into whatever bounds it is given, with bitmap filtering for smoother
 * scaling. The constructor fixes the intrinsic and minimum size to the bitmap's pixel size and
 * uses it as the first bounds. Callers may set other bounds to scale the image. After destroy()
 * recycles the bitmap, draw() does nothing, but the recorded size stays.
 */
package net.nightwhistler.pageturner.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws a bitmap straight onto the canvas, scaled to its bounds, without the
 * overhead of BitmapDrawable. {@link #destroy()} recycles the bitmap.
 */
public class FastBitmapDrawable extends Drawable {

    private Bitmap bitmap;
    private final int width;
    private final int height;
    /**
     * FILTER_BITMAP_FLAG smooths the image when the bounds differ from the bitmap's own size.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public FastBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap gives a 0 by 0 drawable that draws nothing.
        this.width = bitmap != null ? bitmap.getWidth() : 0;
        this.height = bitmap != null ? bitmap.getHeight() : 0;
        setBounds(0, 0, width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing a recycled bitmap would fail, so such a bitmap is skipped.
        if (bitmap != null && !bitmap.isRecycled()) {
            Rect bounds = getBounds();
            // The null source rectangle takes the whole bitmap and stretches it into the bounds.
            canvas.drawBitmap(bitmap, null, bounds, paint);
        }
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the bitmap may carry alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getMinimumWidth() {
        return width;
    }

    @Override
    public int getMinimumHeight() {
        return height;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Recycles the bitmap; the drawable draws nothing afterwards. */
    public void destroy() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // width and height keep their values, so the sizes reported stay the same after this.
        bitmap = null;
    }
}

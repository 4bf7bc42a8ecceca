/*
 * Glide bitmap transformation that crops the image to a square of the smaller target side, paints
 * it as a circle and strokes a ring on its edge. equals, hashCode and the disk cache key all
 * depend on both border width and colour, so Glide caches each border style apart.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation: a centre-cropped circle with a border of the given width and colour.
 */
public class CircleTransform extends BitmapTransformation {

    public final float borderWidth;
    public final int borderColor;

    public CircleTransform(float borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A 200 by 120 target gives a side of 120 and so a circle of radius 60.
        int size = Math.min(outWidth, outHeight);
        Bitmap square = TransformationUtils.centerCrop(pool, toTransform, size, size);
        // Glide's pool returns a bitmap with only transparent pixels, so the corners outside the
        // circle stay clear.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader bitmap is exactly size by size, so the circle only ever samples inside it.
        paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(borderWidth);
        border.setColor(borderColor);
        // A stroke is centred on its path, so shrinking the radius by half the width keeps the
        // whole ring inside: width 4 on a side of 120 draws radius 58, covering 56 to 60.
        canvas.drawCircle(r, r, r - borderWidth / 2, border);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform && ((CircleTransform) o).borderWidth == borderWidth
                && ((CircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Mixes the float's bit pattern with the colour, so equal transforms by equals give equal
        // hashes.
        return 31 * Float.floatToIntBits(borderWidth) + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text joins name, width and colour, e.g. width 2.0 and colour -1 give
        // CircleTransform2.0-1.
        messageDigest.update(("CircleTransform" + borderWidth + borderColor).getBytes());
    }
}

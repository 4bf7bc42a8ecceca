/*
 * Glide bitmap transformation that redraws an image with rounded corners, optionally resized to a
 * fixed width and height and optionally drawn over a soft drop shadow. transform picks a path from
 * cropToRound and shadowEnabled: fixed-size crop, same-size rounding with an inset, or
 * transformWithShadow. Sizes given to the constructors are multiplied by the system display
 * density, so they act as dp. Glide's caches identify a transform by toString, which feeds
 * updateDiskCacheKey, equals and hashCode, so every field that changes the output must appear in
 * it.
 */
package app.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆角裁剪
 */
public class RoundedCornerTransform extends BitmapTransformation {

    /**
     * 半径
     */
    public float radius;
    /**
     * 是否裁剪为其他的大小和形状
     */
    public boolean cropToRound;
    public float width;
    public float height;
    /**
     * 不裁剪的描边宽度值
     */
    public float strokeWidth;
    /**
     * When true, both cropToRound branches hand off to transformWithShadow, which draws at width
     * by height.
     */
    public boolean shadowEnabled;
    public int shadowColor;
    /**
     * 显示模式
     */
    public int shapeMode = 1;

    /**
     * 当前屏幕分辨率,主要用于各种单位变化
     */
    public final float density = Resources.getSystem().getDisplayMetrics().density;

    public RoundedCornerTransform(int px) {
        // Corner radius in pixels: for example px 8 on a density 2.75 screen gives 22.
        radius = px * density;
    }

    public RoundedCornerTransform(int px, boolean cropToRound, float width, float height) {
        radius = px * density;
        this.cropToRound = cropToRound;
        // width and height are stored in pixels and rounded when bitmaps are requested, e.g. 101
        // dp at density 1.5 is 151.5, drawn from a 152-pixel bitmap.
        this.width = width * density;
        this.height = height * density;
    }

    /**
     * 针对图片进行再次裁剪和绘制的入口
     */
    @Override
    public Bitmap transform(BitmapPool pool,
                                 Bitmap toTransform, int outWidth, int outHeight) {

        // cropToRound gives an output of width by height; otherwise the output keeps the source
        // size. The one-argument constructor leaves width and height at 0, and the non-crop path
        // without shadow is the only one that does not read them.
        if (cropToRound) {
            if (shadowEnabled) {
                return transformWithShadow(pool, toTransform);
            }
            Log.d("RoundedCornerTransform", "roundCropWithScale: ");
            Bitmap bitmap = null;
            if (toTransform == null) {
                return null;
            } else {
                // The output comes from Glide's bitmap pool at the target size, and the source is
                // painted into it through a shader rather than copied.
                bitmap = pool.get(Math.round(width), Math.round(height), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                Bitmap finalBitmap;
                // shapeMode 2 keeps the aspect ratio by center cropping; any other value scales
                // each axis separately.
                if (shapeMode == 2) {
                    // 居中裁切
                    finalBitmap = TransformationUtils.centerCrop(pool, toTransform, Math.round(width), Math.round(height));
                } else {
                    // Independent scales stretch the image: a 600 by 400 source into 300 by 300
                    // gives wscale 0.5 and hscale 0.75.
                    float wscale = (float) width / (float) toTransform.getWidth();
                    float hscale = (float) height / (float) toTransform.getHeight();
                    // 使用Matrix来做放大或缩小
                    Matrix matrix = new Matrix();
                    matrix.postScale(wscale, hscale);
                    finalBitmap = Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
                }
                // CLAMP repeats edge pixels if the scaled bitmap falls short of the rectangle;
                // drawing a round rect with this shader clips the image to the rounded shape.
                paint.setShader(new BitmapShader(finalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                RectF rectF = new RectF(0f, 0f, width, height);
                canvas.drawRoundRect(rectF, radius, radius, paint);
            }
            return bitmap;
        } else {
            if (shadowEnabled) {
                return transformWithShadow(pool, toTransform);
            } else {
                Bitmap bitmap = null;
                if (toTransform != null) {
                    // These locals hide the width and height fields, so this path sizes everything
                    // from the source bitmap.
                    int width = toTransform.getWidth();
                    int height = toTransform.getHeight();
                    bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    Shader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    paint.setShader(shader);
                    // Insetting by strokeWidth leaves a band around the rounded image; a 100 by 80
                    // source with strokeWidth 4 fills 4,4 to 96,76.
                    RectF rectF = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
                    canvas.drawRoundRect(rectF, radius, radius, paint);

                    // The outline is drawn only for a positive strokeWidth, reusing the same paint
                    // switched to stroke style and color 0.
                    if (strokeWidth > 0) {
                        paint.setColor(0);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(strokeWidth);
                        canvas.drawRect(new Rect(0, 0, width, height), paint);
                    }
                }
                return bitmap;
            }
        }
    }

    public final Bitmap transformWithShadow(BitmapPool pool, Bitmap toTransform) {
        Log.d("RoundedCornerTransform", "roundCropWithScaleAndShadow: ");
        if (toTransform == null) return null;

        // 阴影模拟 offsetY 3，blurRadius 16
        float blurRadius = 16f * density;
        // At density 2 the blur is 32 and the offset 6; a 200 by 120 output gives shadowRect 32,
        // 26, 168, 82, so the inset equals the blur radius and the shadow, shifted down by 6, has
        // room on every side.
        float offsetY = 3f * density;

        Bitmap result = pool.get(Math.round(width), Math.round(height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The image is center cropped here whatever shapeMode holds, and only the part inside
        // shadowRect shows.
        Bitmap finalBitmap = TransformationUtils.centerCrop(pool, toTransform, Math.round(width), Math.round(height));
        RectF shadowRect = new RectF(blurRadius, blurRadius - offsetY, width - blurRadius, height - blurRadius - offsetY);
        Paint shadowPaint = new Paint();
        shadowPaint.setShadowLayer(blurRadius, 0f, offsetY, shadowColor);
        // The shadow shape is drawn first, so the image drawn over the same rectangle hides all
        // but its blurred edge.
        canvas.drawRoundRect(shadowRect, radius, radius, shadowPaint);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(finalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(shadowRect, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key bytes are the toString text encoded in Glide's CHARSET.
        messageDigest.update(toString().getBytes(CHARSET));
    }

    @Override
    public String toString() {
        // A field added later must be appended here, or transforms differing only in it will
        // compare equal and share cached bitmaps.
        return "RoundedCornerTransform" + radius + cropToRound + width + height + strokeWidth + shadowEnabled + shadowColor + shapeMode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerTransform && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}

/*
 * Glide bitmap transformation that redraws a bitmap with rounded corners, taking the radius in dp
 * and converting it to pixels once in the constructor. equals, hashCode and updateDiskCacheKey all
 * depend on that pixel radius, so Glide treats two instances with the same radius as the same
 * transformation for memory and disk caching.
 */
package com.torbeto.vfrtr.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 图片圆角处理
 */

public class RoundedCornersTransformation extends BitmapTransformation {

    private final float radius;

    /**
     * 默认圆角 5dp
     */
    public RoundedCornersTransformation() {
        this(5);
    }

    /**
     * @param dp the corner radius in density-independent pixels
     */
    public RoundedCornersTransformation(int dp) {
        radius = DensityUtils.dp2px(dp);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Pixel radii are compared exactly, so instances built from equal dp values are equal.
        return obj instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) obj).radius == this.radius;
    }

    @Override
    public int hashCode() {
        // Scaling by 10000 lets radii that differ only in the fraction hash differently; this must
        // stay consistent with equals.
        return (int) (1512651947 + (radius * 10000));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        // The output keeps the input's size and ignores outWidth and outHeight. pool.get returns a
        // cleared ARGB_8888 bitmap, so pixels outside the rounded rect stay transparent.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // With CLAMP and a rect matching the source size, each source pixel maps one to one onto
        // the output.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Key text plus radius; changing this text makes earlier disk-cached results unreachable.
        messageDigest.update(("com.torbeto.vfrtr.glide.transformations.RoundedCornersTransformation.1" + radius).getBytes(Key.CHARSET));
    }
}

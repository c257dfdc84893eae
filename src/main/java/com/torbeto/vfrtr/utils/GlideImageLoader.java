/*
 * Wraps Glide requests for an ImageView: plain center-cropped images, rounded images through
 * RoundedCornersTransformation, and a thumbnail request bound to a fragment. Each method sets a
 * placeholder shown while loading, and all but loadThumbnail also show it on error. The
 * two-argument helpers delegate to the methods that take a placeholder, fixing
 * R.drawable.decdas_img and, for rounded images, a 5 dp radius.
 */
package com.torbeto.vfrtr.utils;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.torbeto.vfrtr.R;

/**
 * 描述：Glide 加载图片
 */

public class GlideImageLoader {

    /**
     * 加载普通图片
     *
     * @param imageView 图片
     * @param url       图片链接
     */
    public static void loadImage(ImageView imageView, String url) {
        loadImageWithPlaceholder(imageView, url, R.drawable.decdas_img);
    }

    /**
     * 加载普通图片
     *
     * @param imageView 图片
     * @param url       图片链接
     */
    public static void loadImageWithPlaceholder(ImageView imageView, String url, int res) {
        // A null view or context returns before Glide is touched, and this method has no try/catch
        // around the request.
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(res)
                .error(res)
                .transform(new CenterCrop())
                .into(imageView);


    }




    /**
     * 加载圆角图片
     *
     * @param imageView 图片
     * @param url       图片链接
     */
    public static void loadRoundedImage(ImageView imageView, String url) {
        loadRoundedImageWithPlaceholder(imageView, url, R.drawable.decdas_img, 5);

    }

    public static void loadRoundedImageWithPlaceholder(ImageView imageView, String url, int errRes, int radius) {
        try {
            // Transforms apply in the order given: CenterCrop first, then rounding of the cropped
            // bitmap, so the corners land on the visible edges. Any exception, such as from a null
            // imageView, is printed and the load is skipped.
            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(errRes)
                    .error(errRes)
                    .transform(new CenterCrop(), new RoundedCornersTransformation(radius))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载指定弧度的圆角图片
     *
     * @param imageView 图片
     * @param radius    弧度
     * @param url       图片链接
     */
    public static void loadRoundedImageWithRadius(ImageView imageView, int radius, String url) {
        try {
            // No CenterCrop here, so only the rounding is applied; radius is in dp and comes
            // before url, unlike loadRoundedImageWithPlaceholder.
            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(R.drawable.decdas_img)
                    .error(R.drawable.decdas_img)
                    .transform(new RoundedCornersTransformation(radius))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadThumbnail(ImageView imageView, String url, int res, Fragment fragment) {
        if (imageView == null) {
            return;
        }
        try {
            // Bound to the fragment's activity rather than the view: a thumbnail at 10% size loads
            // first, the request runs at HIGH priority, and corners use the default 5 dp radius. A
            // null fragment throws inside the try and is only printed.
            Glide.with(fragment.getActivity())
                    .load(url)
                    .thumbnail(0.1f)
                    .placeholder(res)
                    .priority(Priority.HIGH)
                    .transform(new RoundedCornersTransformation())
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

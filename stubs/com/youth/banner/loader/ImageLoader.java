// Stand-in for Banner 1.4's ImageLoader (com.youth.banner): the app's loader that puts one banner
// image, given by its path or URL, into the ImageView a Banner page shows.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

package app.util2;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lemomomel.yuedu.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner's images with Glide, tied to the given fragment's lifecycle, or to the banner's
 * context when the fragment is null.
 */
public class BannerImageLoader extends ImageLoader {

    private final Fragment fragment;

    public BannerImageLoader(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide.with(fragment) pauses and clears the load along with the fragment's lifecycle.
        // Glide.with(context) follows the context instead.
        RequestManager manager = fragment != null ? Glide.with(fragment) : Glide.with(context);
        // The same drawable shows while the image loads and when the load fails.
        manager.load(path)
                .placeholder(R.drawable.decdas_img)
                .error(R.drawable.decdas_img)
                .centerCrop()
                .into(imageView);
    }
}

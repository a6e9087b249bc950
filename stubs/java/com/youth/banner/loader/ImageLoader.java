// Stand-in for the banner library (com.youth.banner:banner, not served here): draws one page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * The library's ImageLoader also has createImageView, which this stub lacks; Banner here makes
     * each ImageView itself.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

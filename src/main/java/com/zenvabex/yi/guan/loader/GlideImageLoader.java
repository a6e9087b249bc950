/*
 * Passes each banner page's path to Glide unchanged, and Glide loads it into that page's ImageView
 * asynchronously.
 */
package com.zenvabex.yi.guan.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Draws a banner page: path is a URL or a drawable id.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}

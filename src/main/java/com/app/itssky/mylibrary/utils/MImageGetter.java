/*
 * The placeholder that getDrawable returns and the Glide callback share one UrlDrawable per
 * source, so the span already in the text is the one that gains the picture. The TextView and
 * Context are held for as long as the getter lives.
 */
package com.app.itssky.mylibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Images of an HTML text: each starts empty, Glide fetches it, then the TextView lays its text out
 * again with the picture in place.
 */
public class MImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Context context;

    public MImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Its bounds stay empty until the bitmap arrives, so the span takes no space at first.
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                urlDrawable.drawable = new BitmapDrawable(context.getResources(), resource);
                urlDrawable.drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                // The wrapper's bounds set the space the span reserves, and the inner drawable's
                // bounds set where the picture is drawn. For example, a 300×200 bitmap gives both
                // of them 0,0,300,200.
                urlDrawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                // Setting the same text again makes the TextView measure its spans anew and pick
                // up the new bounds.
                textView.setText(textView.getText());
            }
        });
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}

package com.example.jmai.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads images with Glide for the Banner (URLs or resources) and for ImagePicker (picked files).
 */
public class GlideImageLoader extends ImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(path).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(path).into(imageView);
    }

    /**
     * Glide trims its own memory cache; there is no context here to clear it with.
     */
    @Override
    public void clearMemoryCache() {
    }
}

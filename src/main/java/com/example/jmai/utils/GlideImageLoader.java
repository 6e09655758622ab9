package com.example.jmai.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the Banner's images (URLs or resources) with Glide; it is also the loader BaseActivity
 * hands to ImagePicker.
 */
public class GlideImageLoader extends ImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}

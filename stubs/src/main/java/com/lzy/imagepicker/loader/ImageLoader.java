// Stand-in for lzy ImagePicker's ImageLoader (com.lzy.imagepicker.loader; not served by any registry
// here): how the picker loads images; the app's GlideImageLoader implements it.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}

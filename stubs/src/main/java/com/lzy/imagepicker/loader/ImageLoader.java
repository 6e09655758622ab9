// Stand-in for lzy ImagePicker's ImageLoader (com.lzy.imagepicker.loader; not served by any registry
// here): the type of the loader BaseActivity hands to ImagePicker (the app's GlideImageLoader).
// Nothing shows the picker here, so nothing loads through it and it declares no methods.
package com.lzy.imagepicker.loader;

public interface ImageLoader {
}

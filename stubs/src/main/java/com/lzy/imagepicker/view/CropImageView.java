// Stand-in for lzy ImagePicker's CropImageView (com.lzy.imagepicker.view; not served by any registry
// here): only its Style, the crop frame shape the app hands to ImagePicker.setStyle.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}

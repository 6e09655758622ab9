// Stand-in for lzy ImagePicker's ImageItem (com.lzy.imagepicker.bean; not served by any registry
// here): one picked image, by its file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;
}

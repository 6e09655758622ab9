package com.example.jmai.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast at a time: a new message replaces the text of the one on screen instead of queueing.
 */
public class ToastUtils {
    private static Toast mToast;

    public static void toast(Context context, String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * Hides the toast that is showing, if any; the next toast call makes a new one.
     */
    public static void toastStop() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}

// Stand-in for PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener; not served by any
// registry here): gets the confirmed date and the view the picker was shown for.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}

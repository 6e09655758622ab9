// Stand-in for PickerView's OnTimeSelectChangeListener (com.bigkoo.pickerview.listener; not served
// by any registry here): gets the date each time the picker's date changes.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}

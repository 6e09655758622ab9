package com.example.jmai.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.example.jmai.R;

/**
 * Picks a range of hours, start and end (0-23), and gives it as "start-end", e.g. "7-9". It opens
 * on the range in the text it is given, or on 7-9 when that text holds none.
 */
public class TimeRangePickerDialog extends Dialog {
    private String initText;
    private ConfirmAction confirmAction;

    public interface ConfirmAction {
        void onLeftClick();

        void onRightClick(String timeRange);
    }

    public TimeRangePickerDialog(Context context, String initText, ConfirmAction confirmAction) {
        super(context, R.style.dialog);
        this.initText = initText;
        this.confirmAction = confirmAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_time_range);
        final NumberPicker start = findViewById(R.id.time_range_start);
        final NumberPicker end = findViewById(R.id.time_range_end);
        start.setMinValue(0);
        start.setMaxValue(23);
        end.setMinValue(0);
        end.setMaxValue(23);
        start.setValue(7);
        end.setValue(9);
        // Only digits and the dash are kept, so a stored "每天7-9" opens on 7 and 9.
        String[] parts = initText.replaceAll("[^0-9-]", "").split("-");
        if (parts.length == 2 && !parts[0].isEmpty() && !parts[1].isEmpty()) {
            start.setValue(Integer.parseInt(parts[0]));
            end.setValue(Integer.parseInt(parts[1]));
        }
        findViewById(R.id.time_range_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                confirmAction.onLeftClick();
            }
        });
        findViewById(R.id.time_range_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                confirmAction.onRightClick(start.getValue() + "-" + end.getValue());
            }
        });
    }
}

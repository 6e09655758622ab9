/*
 * Builds a two-button message dialog: the Builder gathers the message, the two button texts and
 * their click listeners, and createTwoButtonDialog inflates the dialog_custom layout, fills it in
 * and wraps it in a new CustomDialog with the dialog style. The setters can be called in any order
 * and each returns the Builder for chaining, but only values set before createTwoButtonDialog
 * reach the dialog. Building does not show it; the caller calls show().
 */
package com.example.jmai.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.jmai.R;

/**
 * A message with two buttons, positive on the left and negative on the right. The buttons only
 * run the listeners they are given; the callers' listeners dismiss the dialog.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String positiveText;
        private String negativeText;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog createTwoButtonDialog() {
            // Each call makes a new dialog and a new view, so one Builder can produce several
            // independent dialogs.
            CustomDialog dialog = new CustomDialog(context, R.style.dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
            ((TextView) view.findViewById(R.id.dialog_custom_message)).setText(message);
            TextView positive = view.findViewById(R.id.dialog_custom_positive);
            positive.setText(positiveText);
            // A listener left unset is null here, so tapping that button does nothing and the
            // dialog stays open.
            positive.setOnClickListener(positiveListener);
            TextView negative = view.findViewById(R.id.dialog_custom_negative);
            negative.setText(negativeText);
            negative.setOnClickListener(negativeListener);
            dialog.setContentView(view);
            return dialog;
        }
    }
}

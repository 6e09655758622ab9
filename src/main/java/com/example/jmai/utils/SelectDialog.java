/*
 * Shows a list of names in a bottom dialog. The constructor only stores the listener and the
 * names; onCreate, which runs when the dialog is first shown, builds a ListView over those names,
 * sets this dialog as the item-click handler and places the window full width at the bottom. A tap
 * is forwarded to the listener with its position in names, after which the dialog closes.
 */
package com.example.jmai.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.jmai.R;

import java.util.List;

/**
 * A list of choices at the bottom of the screen. Tapping one passes it to the listener and
 * closes the dialog.
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {
    private SelectDialogListener mListener;
    private List<String> mNames;

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        mListener = listener;
        mNames = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.dialog_custom_select_item, mNames));
        listView.setOnItemClickListener(this);
        setContentView(listView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener runs before dismiss, so it still sees the dialog open, and the position it
        // gets is the index into names.
        mListener.onItemClick(parent, view, position, id);
        dismiss();
    }
}

/*
 * Builds a dialog from the text stored in its arguments bundle by newInstance. It forwards the
 * confirm tap to a listener field and dismisses on cancel. The listener lives only in that field,
 * not in the arguments.
 */
package com.example.jmai.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.example.jmai.R;

/**
 * HomeFragment's relocate dialog: shows the text it was made with, "重新定位" calls the
 * OnClickReloadLocation listener (HomeFragment then locates again and dismisses), "取消" only
 * dismisses.
 */
public class ReloadLocationDialog extends DialogFragment {

    private OnClickReloadLocation onClickReloadLocation;

    /**
     * The text goes into arguments, which the fragment keeps when it is recreated, while the
     * listener must be set again on the new instance.
     */
    public static ReloadLocationDialog newInstance(String content) {
        ReloadLocationDialog dialog = new ReloadLocationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reload_location, container, false);
        TextView content = view.findViewById(R.id.reload_location_content);
        TextView sure = view.findViewById(R.id.reload_location_sure);
        TextView cancel = view.findViewById(R.id.reload_location_cancel);
        // getArguments holds "content" only when the dialog was built with newInstance.
        content.setText(getArguments().getString("content"));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so HomeFragment may set it after show.
                if (onClickReloadLocation != null) {
                    // The confirm tap does not dismiss here, so the dialog stays open unless the
                    // listener closes it; with no listener the tap does nothing.
                    onClickReloadLocation.onClickReload();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public void setOnClickReloadLocation(OnClickReloadLocation onClickReloadLocation) {
        this.onClickReloadLocation = onClickReloadLocation;
    }

    public interface OnClickReloadLocation {
        void onClickReload();
    }
}

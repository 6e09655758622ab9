package com.example.jmai.adapters.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jmai.R;
import com.example.jmai.net.bean.SelectIndustryBeans;

import java.util.List;

/**
 * Backs a drop-down grid of industry names; the cell at checkItemPosition is drawn in the selected
 * colour, all others plain.
 */
public class IndustryAdapter extends BaseAdapter {

    private Context context;
    private List<SelectIndustryBeans.DataBean> list;
    /**
     * -1 means no cell is checked, which is how the grid starts.
     */
    private int checkItemPosition = -1;

    public IndustryAdapter(Context context, List<SelectIndustryBeans.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Redraws every cell so the old selection loses its colour in the same pass.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_industry, parent, false);
        }
        TextView text = convertView.findViewById(R.id.text);
        text.setText(list.get(position).getIndustryName());
        // Both branches set the colour, because a recycled cell keeps the colour it last had.
        if (checkItemPosition == position) {
            text.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
        } else {
            text.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
        }
        return convertView;
    }
}

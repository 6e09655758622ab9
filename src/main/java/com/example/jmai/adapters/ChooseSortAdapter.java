package com.example.jmai.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jmai.R;

import java.util.List;

/**
 * One-line list of names (categories or areas) for the choose screens; a tapped row is handed to
 * the listener with its position and name.
 */
public class ChooseSortAdapter extends RecyclerView.Adapter<ChooseSortAdapter.ChooseSortHolder> {

    Context context;
    List<String> list;
    private OnItemClick onItemClick;

    public ChooseSortAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ChooseSortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_sort, parent, false);
        return new ChooseSortHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseSortHolder holder, int position) {
        holder.itemChooseSortName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ChooseSortHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView itemChooseSortName;

        public ChooseSortHolder(View itemView) {
            super(itemView);
            itemChooseSortName = itemView.findViewById(R.id.item_choose_sort_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so one set after the rows were bound still runs.
            if (onItemClick != null) {
                int position = getAdapterPosition();
                onItemClick.onItemClick(v, position, list.get(position));
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(View view, int position, String item);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}

package com.example.jmai.adapters.newAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base for simple one-layout lists. A subclass names its row layout in getLayoutId and fills a row
 * in bindData; updata swaps in a new list. A tap on a row that its own views do not take is passed
 * to the RvItemOnclickListener with the row's position.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter.BaseViewHolder> {

    protected List<T> datas;
    protected Context mContext;
    private RvItemOnclickListener mRvItemOnclickListener;

    public BaseRecycleAdapter(List<T> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRvItemOnclickListener != null) {
                    mRvItemOnclickListener.RvItemOnclick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the shown list and redraws every row.
     */
    public void updata(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 绑定数据
     */
    protected abstract void bindData(BaseViewHolder holder, int position);

    /**
     * 获得条目布局
     */
    public abstract int getLayoutId();

    public void setRvItemOnclickListener(RvItemOnclickListener mRvItemOnclickListener) {
        this.mRvItemOnclickListener = mRvItemOnclickListener;
    }

    public interface RvItemOnclickListener {
        void RvItemOnclick(int position);
    }

    /**
     * Looks views up once per row and keeps them for later binds.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}

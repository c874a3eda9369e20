/*
 * Base for list adapters that inflate one row layout. getView inflates a row only when ListView
 * has none to recycle, keeps a ViewHolder in the row's tag, and calls the subclass's bindData with
 * the item at that position. The list given to the constructor or to setData decides the rows by
 * its order and size.
 */
package com.hb.project.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：每行用 layoutId 填充，子类在 bindData 里绑定数据。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mData;
    private int mLayoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        // A null list becomes a fresh empty one, so getCount and getItem never see null; a
        // non-null list is kept by reference, not copied.
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutId = layoutId;
    }

    public abstract void bindData(int position, ViewHolder holder, T data);

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // Makes the ListView ask for its rows again with the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder stored in its tag when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        // bindData runs for every row shown, recycled or not, so it must set every view it may
        // change.
        bindData(position, holder, getItem(position));
        return convertView;
    }

    public static class ViewHolder {
        /**
         * Caches child views by id, so findViewById runs at most once per id per row.
         */
        private final SparseArray<View> mViews = new SparseArray<>();
        private final View mConvertView;

        ViewHolder(View convertView) {
            mConvertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V get(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = mConvertView.findViewById(id);
                // A view that is not found is stored as null, and get looks it up again next time.
                mViews.put(id, view);
            }
            return (V) view;
        }
    }
}

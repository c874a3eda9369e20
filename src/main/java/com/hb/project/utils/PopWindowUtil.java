/*
 * Shows a drop-down list of WuLiuInfo entries under a given view, with one row per entry that
 * displays its corp name, and reports the index of the tapped row to a listener. The latest
 * PopHolder is kept in a static field so that isShow can report whether that list is still open.
 */
package com.hb.project.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.hb.project.R;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.response.WuLiuInfo;

import java.util.List;

/**
 * 向下弹出布局工具
 */
public class PopWindowUtil {
    private static int mPosition;
    private static Context mContext;
    /**
     * Replaced on every showTextItem call; an earlier popup is not dismissed when this happens.
     */
    private static PopHolder holder;

    public interface OnPopClickListener {
        public void onClick(Object object);
    }

    public static boolean isShow() {
        if (holder != null) {
            return holder.isShow();
        } else {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void showTextItem(Context context, View view, final List<WuLiuInfo.DataBean> list, final OnPopClickListener listener) {
        // The popup is already visible once the holder is built.
        holder = new PopHolder(context, view, R.layout.pop_list_item, PopHolder.DOWN);
        ListView listItem = holder.get(R.id.list_item);
        CommonAdapter commonAdapter = new CommonAdapter<WuLiuInfo.DataBean>(context, list, R.layout.pop_text) {
            @Override
            public void bindData(int pos, ViewHolder holder, WuLiuInfo.DataBean bean) {
                TextView tv_text = holder.get(R.id.tv_text);
                tv_text.setText(bean.getCorp_name());
            }
        };
        listItem.setAdapter(commonAdapter);

        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Passes the row index as a boxed Integer rather than the bean, so the caller
                    // looks the entry up in its own list.
                    listener.onClick(position);
                    // Dismissal happens only inside the listener check; with a null listener a tap
                    // leaves the popup open.
                    holder.dismiss();
                }

            }
        });
    }
}

/*
 * Supplies home-page function cells, each an icon loaded with Glide at a size derived from screen
 * density, plus a title. Instead of recycling the convertView it is handed, getView keeps one
 * inflated view per position in viewCache. It returns that view whenever the same position is
 * asked for again, so views are never shared between positions and the cache grows to one entry
 * per position shown.
 */
package com.galsarex.olympic.adapter.main;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galsarex.olympic.R;
import com.galsarex.olympic.model.homeview.HomeFunctionListModel;

import java.util.HashMap;
import java.util.List;

/**
 * 主页功能图标列表
 */

public class MainHomeFunctionListAdapter extends BaseAdapter {

    Context context;
    private List<HomeFunctionListModel> homeFunctions;
    LayoutInflater inflater;
    // 按位置缓存的View
    private HashMap<Integer, View> viewCache = new HashMap<>();

    //构造函数
    public MainHomeFunctionListAdapter(Context context, List<HomeFunctionListModel> homeFunctions) {
        this.context = context;
        this.homeFunctions = homeFunctions;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView index it without this check.
        return homeFunctions == null ? 0 : homeFunctions.size();
    }

    @Override
    public Object getItem(int position) {
        return homeFunctions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (viewCache.containsKey(position) && viewCache.get(position) != null) {
            convertView = viewCache.get(position);
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with a null parent, so layout parameters set on the layout's root element
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_home_function_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            viewCache.put(position, convertView);
        }

        // 获取设备屏幕密度
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        // Sizes scale with half the density: at density 2.0 the request is 180x90 pixels, at 3.0
        // it is 270x135.
        int w = (int)(180 * (dm.density / 2));
        int h = (int)(90 * (dm.density / 2));

        // DiskCacheStrategy.SOURCE caches the original image data rather than the resized result.
        Glide.with(context)
                .load(homeFunctions.get(position).getFunctionPicPath())
                .override(w, h)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(viewHolder.ivFunctionPicPath);

        viewHolder.tvFunctionTitle.setText(homeFunctions.get(position).getFunctionTitle());

        return convertView;
    }

    /**
     * Stored as the tag of its cached view, so a cache hit gets it back without new lookups.
     */
    static class ViewHolder {
        @BindView(R.id.iv_function_pic_path)        // 图标图片
                ImageView ivFunctionPicPath;
        @BindView(R.id.tv_function_title)           // 图标标题
                TextView tvFunctionTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

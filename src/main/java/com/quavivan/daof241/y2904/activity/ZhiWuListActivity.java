/*
 * Lists the entries of a bundled JSON asset in a grid and opens ZhiWuDesActivity for the tapped
 * one. initView derives the asset name and picks the column count, initListener builds the adapter
 * over mList, and initData reads the asset into mList and refreshes the adapter. mList is shared
 * by the adapter and the click handler, so a click position indexes the same list that is drawn.
 */
package com.quavivan.daof241.y2904.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ConvertUtils;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.quavivan.daof241.y2904.R;
import com.zenvabex.yi.guan.bean.ZhiWuBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ZhiWuListActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private CommonAdapter<ZhiWuBean.ItemBean> adapter;
    private List<ZhiWuBean.ItemBean> mList = new ArrayList<>();
    /**
     * Set in initView and opened by getNewData, so initView has to run before initData or the
     * asset name is null.
     */
    private String assetName;

    @Override
    protected int setLayout() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {

        // the list data comes from an asset named after the title
        assetName = getIntent().getStringExtra("titleName") + ".json";

        GridLayoutManager gridLayoutManager;
        // The column count depends only on the name: a title of 水果 gives 水果.json, which contains
        // 水果, so one column; any other title gives two.
        if (assetName.contains("水果")) {
            gridLayoutManager = new GridLayoutManager(this, 1);
        } else {
            gridLayoutManager = new GridLayoutManager(this, 2);
        }
        rvList.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initListener() {
        initAdapter();
    }

    private void initAdapter() {
        // Rows are bound from mList, which stays empty until getNewData fills it and calls
        // notifyDataSetChanged.
        adapter = new CommonAdapter<ZhiWuBean.ItemBean>(this, R.layout.item_pp, mList) {
            @Override
            protected void convert(ViewHolder holder, ZhiWuBean.ItemBean newsBean, int position) {
                holder.setText(R.id.tv_title, newsBean.getTitle());
                ImageView view = holder.getView(R.id.iv_logo);
                Glide.with(ZhiWuListActivity.this).load(newsBean.getPicUrl()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ZhiWuListActivity.this, ZhiWuDesActivity.class);
                // These keys match the ones ZhiWuDesActivity reads: titleName, pic, note, time and
                // des.
                intent.putExtra("titleName", mList.get(position).getTitle());
                intent.putExtra("pic", mList.get(position).getPicUrl());
                intent.putExtra("note", mList.get(position).getNote());
                intent.putExtra("time", mList.get(position).getCreateTime());
                intent.putExtra("des", mList.get(position).getContent());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }


    @Override
    protected void initData() {
        getNewData();
    }

    /**
     * Refills mList in place instead of assigning a new list, so the object handed to the adapter
     * and read by the click handler stays the same. It calls adapter, so initAdapter must already
     * have run. A missing or unreadable asset throws IOException, which is only printed, leaving
     * mList as it was.
     */
    private void getNewData() {
        try {
            String json = ConvertUtils.toString(getAssets().open(assetName));
            ZhiWuBean zhiWuBean = GsonUtils.jsonToJavaBean(json, ZhiWuBean.class);
            List<ZhiWuBean.ItemBean> item = zhiWuBean.getItem();
            mList.clear();
            mList.addAll(item);
            adapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(titleName);
    }
}

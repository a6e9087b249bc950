/*
 * Shows a list of items read from a bundled JSON asset, using the launching intent's "titleName"
 * extra to pick the asset, and opens a detail screen for a tapped row. initView picks the asset
 * name and the grid width, initListener builds the adapter over mList, and initData loads the
 * asset into that same list. Each tap copies five fields of the chosen row into extras for
 * ZhiWuDesActivity.
 */
package com.zenvabex.yi.guan.activity;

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
import com.zenvabex.yi.guan.R;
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
    /**
     * Rows shown by the adapter. getNewData fills this list in place with clear and addAll, and
     * the click handler reads it by adapter position.
     */
    private List<ZhiWuBean.ItemBean> mList = new ArrayList<>();
    private CommonAdapter<ZhiWuBean.ItemBean> adapter;
    /**
     * Asset file name. It is set once in initView and read by getNewData.
     */
    private String assetName;


    @Override
    protected int setLayout() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {

        // The extra plus ".json" is the asset path, so a title "X" loads "X.json". If the extra is
        // absent, string concatenation gives "null.json", and opening that file fails in
        // getNewData.
        assetName = getIntent().getStringExtra("titleName") + ".json";

        GridLayoutManager gridLayoutManager;

        // A name containing 水果 gets one full-width column. Every other name gets two columns per
        // row.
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
                // The five extras use the keys titleName, pic, note, time and des. The position
                // indexes mList, which backs the adapter, so it names the same row that was
                // tapped.
                intent.putExtra("titleName", mList.get(position).getTitle());
                intent.putExtra("pic", mList.get(position).getPicUrl());
                intent.putExtra("note", mList.get(position).getNote());
                intent.putExtra("time", mList.get(position).getCreateTime());
                intent.putExtra("des", mList.get(position).getContent());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        getNewData();
    }

    /**
     * This reads the asset and replaces the rows. It calls adapter.notifyDataSetChanged, so
     * initAdapter must have run first. An IOException is only printed, and the rows already shown
     * stay.
     */
    private void getNewData() {
        try {
            String json = ConvertUtils.toString(getAssets().open(assetName));
            ZhiWuBean zhiWuBean = GsonUtils.jsonToJavaBean(json, ZhiWuBean.class);
            List<ZhiWuBean.ItemBean> item = zhiWuBean.getItem();
            // Clearing before adding replaces the rows instead of appending, so loading a second
            // time does not duplicate them.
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

/*
 * Shows a vertical list of talk entries read from a bundled JSON asset instead of the network.
 * initView sets the header and the layout manager. initAdapter binds mList to a CommonAdapter that
 * shows each entry's title, description and image. getNewData parses the asset into ReadBean and
 * copies its text array into mList, and tapping a row opens WebActivity with that entry's url.
 */
package com.quavivan.daof241.y2904.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.utils.ConvertUtils;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.bumptech.glide.Glide;
import com.quavivan.daof241.y2904.R;
import com.zenvabex.yi.guan.activity.WebActivity;
import com.zenvabex.yi.guan.bean.ReadBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReadFragment extends BaseFragment {


    @BindView(R.id.as_title)
    TextView asTitle;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Shared by the adapter and the click handler; it is refilled in place, so the adapter's
     * reference stays valid.
     */
    private List<ReadBean.DataBean.TextarrayBean> mList = new ArrayList();
    private CommonAdapter<ReadBean.DataBean.TextarrayBean> adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View mRootView) {
        asTitle.setText("演讲");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
    }

    @Override
    protected void initListener() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ReadBean.DataBean.TextarrayBean>(getActivity(), R.layout.item_news6, mList) {
            @Override
            protected void convert(ViewHolder holder, ReadBean.DataBean.TextarrayBean newsBean, int i) {
                holder.setText(R.id.tv_title, newsBean.getTitle());
                holder.setText(R.id.tv_time, newsBean.getDescription());
                ImageView view = holder.getView(R.id.iv_logo);
                // The entry carries a full image URL, which Glide loads as is with no base address
                // prepended.
                Glide.with(getActivity()).load(newsBean.getImageUrl()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // mList.get(i) matches the tapped row because the adapter renders mList itself.
                intent.putExtra("url", mList.get(i).getUrl());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
    }


    @Override
    protected void initData() {
        getNewData();
    }

    private void getNewData() {

        // Only an IOException from opening or reading the asset is caught and logged. In that case
        // mList keeps its earlier contents and no message is shown.
        try {
            String json = ConvertUtils.toString(getActivity().getAssets().open("阅读.json"));
            ReadBean readBean = GsonUtils.jsonToJavaBean(json, ReadBean.class);
            // The entries sit two levels deep in the parsed object: under data, then under
            // textarray.
            List<ReadBean.DataBean.TextarrayBean> textarray = readBean.getData().getTextarray();
            mList.clear();
            mList.addAll(textarray);
            // The adapter must already have been created by initAdapter through initListener for
            // this refresh to reach the list.
            adapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}

/*
 * Loads a list of talks from a JSON file bundled in the app's assets and shows it vertically. A
 * tap opens WebActivity with that item's URL. initListener creates the adapter over mList, and
 * initData fills mList on the calling thread. Because getNewData notifies the adapter, the adapter
 * must already exist when it runs.
 */
package com.zenvabex.yi.guan.fragment;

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
import com.zenvabex.yi.guan.R;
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
     * Filled from the nested path data, then textarray, of the parsed ReadBean; the same list
     * object backs the adapter.
     */
    private List<ReadBean.DataBean.TextarrayBean> mList = new ArrayList<>();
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
        // Each item_news6 row shows the title, the description in the tv_time slot, and an image
        // that Glide loads from the item's image URL.
        adapter = new CommonAdapter<ReadBean.DataBean.TextarrayBean>(getActivity(), R.layout.item_news6, mList) {
            @Override
            protected void convert(ViewHolder holder, ReadBean.DataBean.TextarrayBean newsBean, int position) {
                holder.setText(R.id.tv_title, newsBean.getTitle());
                holder.setText(R.id.tv_time,newsBean.getDescription());
                ImageView view = holder.getView(R.id.iv_logo);
                Glide.with(getActivity()).load(newsBean.getImageUrl()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
               Intent intent = new Intent(getActivity(), WebActivity.class);
               // The item's URL is passed unchanged as the "url" extra, so WebActivity gets
               // whatever value the asset holds.
               intent.putExtra("url",mList.get(position).getUrl());
               startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getNewData() {
        try {
            // Reads the whole asset into one string; the name must match the bundled file exactly,
            // or open throws IOException.
            String json = ConvertUtils.toString(getActivity().getAssets().open("阅读.json"));
            ReadBean readBean = GsonUtils.jsonToJavaBean(json, ReadBean.class);
            List<ReadBean.DataBean.TextarrayBean> textarray = readBean.getData().getTextarray();
            // Clearing happens only after the read and parse, so a failed read leaves the current
            // items in place.
            mList.clear();
            mList.addAll(textarray);
            adapter.notifyDataSetChanged();
        } catch (IOException e) {
            // A missing or unreadable asset only logs the stack trace, and the list stays as it
            // was.
            e.printStackTrace();
        }
    }
    @Override
    protected void initData() {
        getNewData();
    }
}

/*
 * Shows a vertical list of video entries parsed from a bundled JSON asset. initView sets the
 * header and the layout manager, and initAdapter binds mList to a CommonAdapter that shows each
 * title and background image. getNewData fills mList from the asset's data.vlist array. Tapping a
 * row builds a video address from the entry's videoId and opens WebActivity with it.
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
import com.zenvabex.yi.guan.bean.TeachBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TeachFragment extends BaseFragment {


    @BindView(R.id.as_title)
    TextView asTitle;
    @BindView(R.id.tab)
    TabLayout mTabLayout;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Holds the parsed video entries; the adapter and the click handler both read this same
     * instance.
     */
    private List<TeachBean.DataBean.VlistBean> mList = new ArrayList();
    private CommonAdapter<TeachBean.DataBean.VlistBean> adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View mRootView) {
        asTitle.setText("语法");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
    }

    @Override
    protected void initListener() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<TeachBean.DataBean.VlistBean>(getActivity(), R.layout.item_news5, mList) {
            @Override
            protected void convert(ViewHolder holder, TeachBean.DataBean.VlistBean newsBean, int i) {
                holder.setText(R.id.tv_title, newsBean.getTitle());
                ImageView view = holder.getView(R.id.iv_logo);
                // The row image comes from the entry's background image field and is loaded as is.
                Glide.with(getActivity()).load(newsBean.getBackImg()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // Each entry stores only its videoId. The address is the fixed prefix, then the
                // id, then ".mp4", so an id of 42 gives a name ending in "_42.mp4".
                intent.putExtra("url", "http://video.example/yy_xueyingyu_" + mList.get(i).getVideoId() + ".mp4");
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
        try {
            // A failure to open or read the asset is only logged, and mList then keeps its earlier
            // contents.
            String json = ConvertUtils.toString(getActivity().getAssets().open("教学.json"));
            TeachBean teachBean = GsonUtils.jsonToJavaBean(json, TeachBean.class);
            List<TeachBean.DataBean.VlistBean> vlist = teachBean.getData().getVlist();
            mList.clear();
            mList.addAll(vlist);
            // The adapter must already exist, since initAdapter creates it from initListener.
            adapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}

/*
 * Shows a vertical list of video lessons read from a bundled JSON asset. A tap opens WebActivity
 * at a video file URL built from that item's video id. initListener creates the adapter over
 * mList, and initData's getNewData refills that same list and notifies the adapter, so the adapter
 * must exist first.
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
     * Filled from the nested path data, then vlist, of the parsed TeachBean.
     */
    private List<TeachBean.DataBean.VlistBean> mList = new ArrayList<>();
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
        // Each item_news5 row shows the title and a background image that Glide loads from
        // getBackImg.
        adapter = new CommonAdapter<TeachBean.DataBean.VlistBean>(getActivity(), R.layout.item_news5, mList) {
            @Override
            protected void convert(ViewHolder holder, TeachBean.DataBean.VlistBean newsBean, int position) {
                holder.setText(R.id.tv_title, newsBean.getTitle());
                ImageView view = holder.getView(R.id.iv_logo);
                Glide.with(getActivity()).load(newsBean.getBackImg()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The URL is a fixed prefix, then the item's video id, then ".mp4". For example,
                // video id 42 gives the prefix followed by "42.mp4".
                intent.putExtra("url","http://newshipin.qn.youyizhidao.com/yy_xueyingyu_"+mList.get(position).getVideoId()+".mp4");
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
            // Reads the whole asset into one string; the name must match the bundled file exactly.
            String json = ConvertUtils.toString(getActivity().getAssets().open("教学.json"));
            TeachBean teachBean = GsonUtils.jsonToJavaBean(json, TeachBean.class);
            List<TeachBean.DataBean.VlistBean> vlist = teachBean.getData().getVlist();
            // The list is cleared only after a successful read and parse, so a failure leaves the
            // old rows.
            mList.clear();
            mList.addAll(vlist);
            adapter.notifyDataSetChanged();
        } catch (IOException e) {
            // A missing or unreadable asset only logs the stack trace, and the list stays
            // unchanged.
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        getNewData();
    }
}

/*
 * Shows a two-column grid of article entries, each category loaded from a bundled JSON asset
 * chosen by tab. initListener adds two tabs whose labels match codeList entry for entry, then
 * creates the adapter. Selecting a tab maps its position to a codeList name, and getNewData reads
 * the asset with that name and puts its articles in mList in place of the old ones. initData loads
 * the first category directly, and tapping a cell opens Web2Activity with that article's url.
 */
package com.quavivan.daof241.y2904.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.zenvabex.yi.guan.activity.Web2Activity;
import com.zenvabex.yi.guan.bean.StudyBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends BaseFragment {


    @BindView(R.id.as_title)
    TextView asTitle;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private List<StudyBean.DataBean.ArticlesBean> mList = new ArrayList();
    private CommonAdapter<StudyBean.DataBean.ArticlesBean> adapter;
    /**
     * Asset base names indexed by tab position. Index 0 must match the first tab added and index 1
     * the second, or a tab would load the wrong file.
     */
    private String[] codeList = {"教程", "精品"};

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View mRootView) {
        asTitle.setText("教学");
        // Two cells per row, so five articles fill three rows and the last row holds one cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvList.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initListener() {
        mTabLayout.addTab(mTabLayout.newTab().setText("教程"));
        mTabLayout.addTab(mTabLayout.newTab().setText("精品"));

        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // For example, tapping the second tab gives position 1, which selects codeList[1]
                // and the asset with that name plus ".json".
                getNewData(codeList[position]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<StudyBean.DataBean.ArticlesBean>(getActivity(), R.layout.item_news10, mList) {
            @Override
            protected void convert(ViewHolder holder, StudyBean.DataBean.ArticlesBean newsBean, int i) {
                holder.setText(R.id.tv_title, newsBean.getTitle());
                ImageView view = holder.getView(R.id.iv_logo);
                Glide.with(getActivity()).load(newsBean.getImageUrl()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {

                Intent intent = new Intent(getActivity(), Web2Activity.class);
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
        getNewData("教程");
    }

    private void getNewData(String title) {

        try {
            // The asset name is the category plus the ".json" suffix. A category with no matching
            // asset throws IOException, which is caught and logged below.
            String json = ConvertUtils.toString(getActivity().getAssets().open(title + ".json"));
            StudyBean studyBean = GsonUtils.jsonToJavaBean(json, StudyBean.class);
            List<StudyBean.DataBean.ArticlesBean> articlesArray = studyBean.getData().getArticles();
            // mList is cleared only after reading and parsing have succeeded, so a failed read
            // keeps the previous category's articles on screen.
            mList.clear();
            mList.addAll(articlesArray);
            // This relies on the adapter created in initAdapter, which initListener calls.
            adapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}

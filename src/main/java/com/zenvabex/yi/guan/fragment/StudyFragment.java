/*
 * Shows a two-column grid of articles read from bundled JSON assets, with two tabs that switch
 * between two asset files. The tab position indexes codeList, and getNewData loads that name plus
 * ".json", replaces mList and notifies the adapter made in initListener. TabLayout selects the
 * first tab added, but the listener is attached only after both tabs exist, so that first
 * selection fires no callback and initData loads the first file itself.
 */
package com.zenvabex.yi.guan.fragment;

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
import com.zenvabex.yi.guan.R;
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
    private List<StudyBean.DataBean.ArticlesBean> mList = new ArrayList<>();
    private CommonAdapter<StudyBean.DataBean.ArticlesBean> adapter;
    // asset file names, indexed by tab position
    private String[] codeList = {"教程","精品"};

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }
    @Override
    protected void initView(View mRootView) {
        asTitle.setText("教学");
        // Two columns, each article taking one span.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        rvList.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initListener() {
        // Tabs must be added in the same order as codeList, since onTabSelected uses the tab
        // position as the array index.
        mTabLayout.addTab(mTabLayout.newTab().setText("教程"));
        mTabLayout.addTab(mTabLayout.newTab().setText("精品"));
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Example: selecting the second tab gives position 1, so the file named
                // codeList[1] plus ".json" is loaded.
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
            protected void convert(ViewHolder holder, StudyBean.DataBean.ArticlesBean newsBean, int position) {
                holder.setText(R.id.tv_title, newsBean.getTitle());
                ImageView view = holder.getView(R.id.iv_logo);
                // Each item_news10 cell shows the title and an image loaded by Glide from the
                // item's image URL.
                Glide.with(getActivity()).load(newsBean.getImageUrl()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Articles open in Web2Activity with the item's URL as the "url" extra.
                Intent intent = new Intent(getActivity(), Web2Activity.class);
                intent.putExtra("url",mList.get(position).getUrl());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getNewData(String title) {
        try {
            // The name is used as given plus ".json", so each codeList entry needs a matching
            // asset file.
            String json = ConvertUtils.toString(getActivity().getAssets().open(title+".json"));
            StudyBean studyBean = GsonUtils.jsonToJavaBean(json, StudyBean.class);
            List<StudyBean.DataBean.ArticlesBean> articles = studyBean.getData().getArticles();
            mList.clear();
            mList.addAll(articles);
            adapter.notifyDataSetChanged();
        } catch (IOException e) {
            // On an IO failure only the stack trace is logged, so the grid keeps the previous
            // tab's articles while the new tab shows as selected.
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

        // Loads the first tab's file directly, because no selection callback fires for the first
        // tab.
        getNewData("教程");
    }
}

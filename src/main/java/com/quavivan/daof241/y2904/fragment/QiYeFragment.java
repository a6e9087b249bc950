/*
 * Shows a vertical list of company entries fetched from a remote list endpoint. initView sets the
 * header text and the layout manager. initAdapter binds mList to a CommonAdapter. getNewData sends
 * one GET request, parses the string response into QiYeBean items and puts them in mList in place
 * of its old contents. mList is the one backing store for the adapter, its row binding and the
 * click handler, so a row position is also an mList index; tapping a row opens QiYeDesActivity
 * with that entry's id.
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
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.views.XToast;
import com.bumptech.glide.Glide;
import com.quavivan.daof241.y2904.R;
import com.zenvabex.yi.guan.activity.QiYeDesActivity;
import com.zenvabex.yi.guan.bean.QiYeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class QiYeFragment extends BaseFragment {

    @BindView(R.id.as_title)
    TextView asTitle;
    @BindView(R.id.tab)
    TabLayout mTabLayout;


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Backing list handed to the adapter by reference; it is only changed in place with clear and
     * addAll, so the adapter keeps seeing the same instance.
     */
    private List<QiYeBean> mList = new ArrayList();
    private CommonAdapter<QiYeBean> adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View mRootView) {
        asTitle.setText("企业");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
    }

    @Override
    protected void initListener() {

        initAdapter();
    }

    /**
     * Creates the adapter over mList and attaches it to the RecyclerView. It must exist before a
     * response arrives, because onResponse calls adapter.notifyDataSetChanged().
     */
    private void initAdapter() {
        adapter = new CommonAdapter<QiYeBean>(getActivity(), R.layout.item_news, mList) {
            @Override
            protected void convert(ViewHolder holder, QiYeBean newsBean, int i) {
                holder.setText(R.id.tv_title, newsBean.getTitle());
                // Phone and address are shown after a fixed label; by Java string concatenation, a
                // null value would appear as the text "null".
                holder.setText(R.id.tv_subTitle, "电话:" + newsBean.getTel());
                holder.setText(R.id.tv_time, "地址:" + newsBean.getAddress());
                ImageView view = holder.getView(R.id.iv_logo);
                // The logo field holds only a file name, which is appended to the fixed upload
                // directory to form the image URL that Glide loads into the row.
                Glide.with(getActivity()).load("http://appserver.example/MobiSoftManage/upload/" + newsBean.getLogo()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                Intent intent = new Intent(getActivity(), QiYeDesActivity.class);
                // Position i indexes mList directly because the adapter renders that same list.
                // Concatenating with an empty string turns the id into a String extra whatever its
                // type.
                intent.putExtra("id", mList.get(i).getId() + "");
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
        // The waiting indicator shown here is dismissed first thing in both callbacks, so it
        // closes whether the request fails or succeeds.
        baseShowWaiting();
        OkHttpUtils.get().url("http://appserver.example/MobiSoft/Company_List?id=19359&size=15&page=1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        baseDismissWaiting();
                        // getString needs the fragment to be attached, so the toast is skipped
                        // when the callback arrives after the fragment was removed.
                        if (isAdded()) {
                            XToast.error(getString(com.app.itssky.mylibrary.R.string.xloading_no_network_text));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        baseDismissWaiting();
                        try {
                            ArrayList<QiYeBean> newsBeans = LocalJsonResolutionUtils.parseNoHeaderJArray(response, QiYeBean.class);
                            // A null or empty parse result leaves the list already on screen
                            // untouched and shows no message; only an exception during parsing
                            // reaches the error toast below.
                            if (newsBeans != null && newsBeans.size() > 0) {
                                mList.clear();
                                mList.addAll(newsBeans);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            if (isAdded()) {
                                XToast.error(getString(com.app.itssky.mylibrary.R.string.xloading_error_text));
                            }
                        }
                    }
                });
    }
}

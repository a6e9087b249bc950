/*
 * Shows a vertical list of tip entries fetched by a POST request, keeping only entries whose title
 * lacks a fixed keyword. initView sets the layout manager and the header, and initAdapter binds
 * mList to a CommonAdapter showing title, time, author and thumbnail. getNewData requests one page
 * with fixed parameters, parses the response into QpBean and rebuilds mList. Tapping a row opens
 * QpdesActivity with that entry's id.
 */
package com.quavivan.daof241.y2904.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.views.XToast;
import com.bumptech.glide.Glide;
import com.quavivan.daof241.y2904.R;
import com.quavivan.daof241.y2904.activity.QpdesActivity;
import com.zenvabex.yi.guan.bean.QpBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ThreeFragment extends BaseFragment {


    @BindView(R.id.as_title)
    TextView asTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Backing list for the adapter, rebuilt in place on each successful response so the adapter's
     * reference stays valid.
     */
    private ArrayList<QpBean.DataBean> mList = new ArrayList();
    private CommonAdapter<QpBean.DataBean> adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View mRootView) {

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
        asTitle.setText("技巧");
    }

    @Override
    protected void initListener() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<QpBean.DataBean>(getActivity(), R.layout.item_news8, mList) {
            @Override
            protected void convert(ViewHolder holder, QpBean.DataBean newsBean, int i) {
                holder.setText(R.id.tv_title, newsBean.getTitle());
                // The time goes into the description view and the author into the tag view.
                holder.setText(R.id.tv_des, newsBean.getTime());
                holder.setText(R.id.tv_tag, newsBean.getAuthor());
                ImageView view = holder.getView(R.id.iv_logo);
                Glide.with(getActivity()).load(newsBean.getThumb()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                Intent intent = new Intent(getActivity(), QpdesActivity.class);
                // The id is put into the intent with whatever type getId returns, so the receiving
                // activity has to read it with the matching getter.
                intent.putExtra("id", mList.get(i).getId());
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
        // Every parameter is fixed, so each call asks for the same page. Unlike the company list,
        // this request shows no waiting indicator.
        OkHttpUtils
                .post()
                .url("http://api.example/home/qipai/qipaiList")
                .addParams("class_id", "6")
                .addParams("page", "3")
                .addParams("pageSize", "20")
                .addParams("userid", "3417")
                .addParams("appid", "YOUR_APP_ID")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getString needs an attached fragment, so a failure reported after the
                        // fragment is removed shows no toast.
                        if (isAdded()) {
                            XToast.error(getString(com.app.itssky.mylibrary.R.string.xloading_no_network_text));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            QpBean qpBean = GsonUtils.jsonToJavaBean(response, QpBean.class);
                            // Any other code leaves mList and the screen unchanged and shows no
                            // message.
                            if (qpBean.getCode() == 200) {
                                List<QpBean.DataBean> data = qpBean.getData();
                                // Clearing happens before the filter loop, so if every entry is
                                // skipped the list becomes empty.
                                mList.clear();
                                //跳过标题带 牛牛 的数据，从后往前遍历，结果为倒序
                                for (int i = (data.size() - 1); i >= 0; i--) {
                                    // For example, data [A, B, C] where only B's title contains
                                    // the keyword gives mList [C, A]. A null title throws here and
                                    // is handled by the catch below, which shows the error toast.
                                    if (!data.get(i).getTitle().contains("牛牛")) {
                                        mList.add(data.get(i));
                                    }
                                }

                                adapter.notifyDataSetChanged();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The same attachment check guards getString when a parse error is
                            // reported.
                            if (isAdded()) {
                                XToast.error(getString(com.app.itssky.mylibrary.R.string.xloading_error_text));
                            }
                        }

                    }
                });
    }
}

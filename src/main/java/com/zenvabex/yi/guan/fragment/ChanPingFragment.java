/*
 * Shows a vertical product list fetched over HTTP and opens ChanPingActivity for a tapped item.
 * initView sets the header text and the layout, initListener builds the adapter over mList, and
 * initData starts the GET request. The callback parses the body as a JSON array and swaps the rows
 * in. A waiting indicator is shown before the request and dismissed at the start of both the
 * success and the error callback, so it closes even when parsing later fails.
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
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.views.XToast;
import com.bumptech.glide.Glide;
import com.zenvabex.yi.guan.R;
import com.zenvabex.yi.guan.activity.ChanPingActivity;
import com.zenvabex.yi.guan.bean.ChanPingBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ChanPingFragment extends BaseFragment {
    @BindView(R.id.as_title) TextView asTitle;
    @BindView(R.id.rv_list) RecyclerView rvList;
    /**
     * Backing rows of the adapter. They are replaced in place only after a successful parse that
     * returns a non-empty list.
     */
    private List<ChanPingBean> mList = new ArrayList<>();
    private CommonAdapter<ChanPingBean> adapter;
    @BindView(R.id.tab)
    TabLayout mTabLayout;


    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View mRootView) {
        asTitle.setText("产品");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
    }

    @Override
    protected void initListener() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ChanPingBean>(getActivity(), R.layout.item_cp, mList) {
            @Override
            protected void convert(ViewHolder holder, ChanPingBean newsBean, int position) {
                holder.setText(R.id.tv_title, newsBean.getTitle());
                ImageView view = holder.getView(R.id.iv_logo);

                // The item's logo is a relative name joined to the upload base, so a logo "a.png"
                // loads ".../upload/a.png".
                Glide.with(getActivity()).load("http://content.example/upload/" + newsBean.getLogo()).into(view);
            }
        };
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ChanPingActivity.class);
                // Prefixing an empty string turns the chid into a String extra whatever its type,
                // so the receiver must read "id" as text.
                intent.putExtra("id", ""+mList.get(position).getChid());
                intent.putExtra("titleName",mList.get(position).getTitle());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    private void getNewData() {
        baseShowWaiting();
        OkHttpUtils
                .get()
                .url("http://content.example/channel/list?id=19358")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        baseDismissWaiting();
                        // getString throws on a fragment that is not attached. isAdded guards
                        // against a callback that arrives after the fragment has left its
                        // activity.
                        if (isAdded()) {
                            XToast.error(getString(R.string.xloading_no_network_text));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        baseDismissWaiting();
                        try {
                            List<ChanPingBean> newsBeans = LocalJsonResolutionUtils.parseNoHeaderJArray(response, ChanPingBean.class);
                            // A null or empty array keeps the current rows and shows no message.
                            if (newsBeans != null && newsBeans.size() > 0) {
                                mList.clear();
                                mList.addAll(newsBeans);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            if (isAdded()) {
                                XToast.error(getString(R.string.xloading_error_text));
                            }
                        }
                    }
                });
    }


    @Override
    protected void initData() {
        getNewData();

    }


}

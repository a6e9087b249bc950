/*
 * Shows a list of items fetched over HTTP in a vertical list and opens ChanPingActivity for the
 * tapped item. initView sets the header and layout, initListener builds the adapter over mList,
 * and initData starts the GET request whose callback fills mList. The callback uses adapter, so
 * the adapter must be built before the response arrives. A waiting indicator is shown for the
 * request and hidden on both the error and the success path.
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
    @BindView(R.id.as_title)
    TextView asTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    /**
     * Shared by the adapter and the click handler; it is only cleared and refilled, never replaced
     * by another list.
     */
    private CommonAdapter<ChanPingBean> adapter;
    private List<ChanPingBean> mList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View mRootView) {
        asTitle.setText("产品");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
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
                // The logo value is appended to a fixed upload path to form the image address, so
                // a logo of a.png loads from that path followed by a.png.
                Glide.with(getActivity()).load("http://app.example/manage/upload/"+newsBean.getLogo()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ChanPingActivity.class);
                // Appending an empty string turns getChid's value into a String, so the extra is
                // stored as a String; a chid of 12 is sent as "12".
                intent.putExtra("id", mList.get(position).getChid()+"");
                intent.putExtra("titleName", mList.get(position).getTitle());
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
        OkHttpUtils.get().url("http://app.example/soft/Channel_List?id=19358").build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                baseDismissWaiting();
                // getString needs the fragment to be attached, so the toast is skipped when the
                // request fails after the fragment has been removed.
                if (isAdded()) {
                    XToast.error(getString(R.string.xloading_no_network_text));
                }
            }

            @Override
            public void onResponse(String response, int id) {
                baseDismissWaiting();
                try {
                    ArrayList<ChanPingBean> newsBeans = LocalJsonResolutionUtils.parseNoHeaderJArray(response, ChanPingBean.class);
                    // A null or empty result leaves the current items in place instead of clearing
                    // them.
                    if (newsBeans != null && newsBeans.size() > 0) {
                        mList.clear();
                        mList.addAll(newsBeans);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A parse failure, or an error while updating the list, lands here and shows
                    // the error toast only while the fragment is attached.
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

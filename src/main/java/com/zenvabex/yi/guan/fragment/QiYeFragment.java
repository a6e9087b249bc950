/*
 * Shows a vertical list of companies fetched from a remote server, and a tap opens a detail screen
 * for that company. initListener builds the adapter over mList, and initData starts getNewData,
 * whose HTTP callback replaces mList's contents and notifies that adapter. The adapter field is
 * set only in initAdapter, so the fetch relies on initListener having run first. mList is the one
 * list shared by the adapter, the click handler and the callback, so it is changed in place and
 * never reassigned.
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
     * Handed to the adapter by reference, so the callback must clear and refill this object;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private List<QiYeBean> mList = new ArrayList<>();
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

    private void initAdapter() {
        // Each item_news row shows the title, the phone and address with fixed label prefixes, and
        // a logo loaded by Glide from the item's logo file name appended to a fixed upload path.
        adapter = new CommonAdapter<QiYeBean>(getActivity(), R.layout.item_news, mList) {
            @Override
            protected void convert(ViewHolder holder, QiYeBean newsBean, int position) {
                holder.setText(R.id.tv_title, newsBean.getTitle());
                holder.setText(R.id.tv_subTitle, "电话:"+newsBean.getTel());
                holder.setText(R.id.tv_time, "地址:"+newsBean.getAddress());
                ImageView view = holder.getView(R.id.iv_logo);
                Glide.with(getActivity()).load("http://appserver.1035.mobi/MobiSoftManage/upload/"+newsBean.getLogo()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), QiYeDesActivity.class);
                // The id is turned into a String by concatenation, so the detail activity gets a
                // string extra. The position indexes mList, which is the adapter's own data.
                intent.putExtra("id",""+mList.get(position).getId());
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
        // The query asks for page 1 with 15 items for a fixed id, and no later pages are
        // requested.
        OkHttpUtils.get().url("http://appserver.1035.mobi/MobiSoft/Company_List?id=19359&size=15&page=1").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The waiting dialog is dismissed in both callbacks, so it is closed on failure as
                // well as on success.
                baseDismissWaiting();
                // getString needs the fragment attached to a context, so the toast is skipped if
                // the user left before the request failed.
                if (isAdded()) {
                    XToast.error(getString(R.string.xloading_no_network_text));
                }
            }
            @Override
            public void onResponse(String response, int id) {
                baseDismissWaiting();
                try {
                    ArrayList<QiYeBean> newsBeans = LocalJsonResolutionUtils.parseNoHeaderJArray(response, QiYeBean.class);
                    // A null or empty result leaves the previous list on screen and shows no
                    // message.
                    if (newsBeans != null && newsBeans.size() > 0) {
                        mList.clear();
                        mList.addAll(newsBeans);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A parse failure shows the generic error toast, again only while the fragment
                    // is attached.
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

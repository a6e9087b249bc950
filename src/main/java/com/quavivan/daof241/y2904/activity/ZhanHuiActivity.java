/*
 * Fetches a fixed feed over GET and shows each entry's title, master, address and logo in a
 * vertical list. Tapping an entry opens ZhanhuiDesActivity with that entry's id. The adapter is
 * created only after a successful parse, over the parsed list, and the base class's loading,
 * content, error and no-network states report progress.
 */
package com.quavivan.daof241.y2904.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.quavivan.daof241.y2904.R;
import com.zenvabex.yi.guan.bean.ZhanhuiBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class ZhanHuiActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    protected int setLayout() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The loading state is replaced by no-network on a transport error. On any response it
        // becomes content, and then becomes error if parsing throws.
        showLoading();
        OkHttpUtils.get()
                .url("http://content.example/MobiSoft/Show_List?id=19360&size=15&page=1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showContent();
                        try {
                            // Any exception from parsing the body, or from building the adapter,
                            // is caught and shows the error state.
                            ArrayList<ZhanhuiBean> zhanhuiBeans = LocalJsonResolutionUtils.parseNoHeaderJArray(response, ZhanhuiBean.class);
                            initAdapter(zhanhuiBeans);
                        } catch (Exception e) {
                            showError();
                        }
                    }
                });
    }

    /**
     * Builds a fresh adapter over the given list, so the displayed rows and the list the click
     * handler indexes are the same instance.
     */
    private void initAdapter(ArrayList<ZhanhuiBean> zhanhuiBeans) {
        CommonAdapter<ZhanhuiBean> adapter = new CommonAdapter<ZhanhuiBean>(
                this, R.layout.item_news, zhanhuiBeans) {
            @Override
            protected void convert(ViewHolder holder, ZhanhuiBean zhanhuiBean, int position) {
                holder.setText(R.id.tv_title, zhanhuiBean.getTitle());
                // The view ids do not match the data placed in them: master goes into the subtitle
                // view and address into the time view.
                holder.setText(R.id.tv_subTitle, zhanhuiBean.getMaster());
                holder.setText(R.id.tv_time, zhanhuiBean.getAddress());
                ImageView view = holder.getView(R.id.iv_logo);
                // logo holds only a file name, so the upload path is prepended. For example, a
                // logo of "x.png" becomes the upload URL ending in "/upload/x.png".
                Glide.with(ZhanHuiActivity.this).load("http://content.example/MobiSoftManage/upload/" + zhanhuiBean.getLogo()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(ZhanHuiActivity.this,ZhanhuiDesActivity.class);
                // The id is stringified because ZhanhuiDesActivity reads it with getStringExtra.
                intent.putExtra("id",zhanhuiBeans.get(position).getId()+"");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("展会");
    }

}

/*
 * Fetches one channel's item list over HTTP and shows each title in a vertical RecyclerView.
 * initView must read the id extra because initData, which BaseActivity calls right after it, puts
 * that id in the request. The reply is parsed as a bare JSON array of ZhaoShangDesBean. The screen
 * goes from loading to content, to no-network when the request fails, or to error when the reply
 * does not parse. The adapter is made only when a reply arrives, so until then the list has none.
 */
package com.zenvabex.yi.guan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.zenvabex.yi.guan.R;
import com.zenvabex.yi.guan.bean.ZhaoShangDesBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * The items of one product channel, given by the "id" String extra. Each tap opens
 * ZhaoShangDesActivity.
 */
public class ChanPingActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private String id;

    @Override
    protected int setLayout() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        showLoading();
        // Only page 1 at size 15 is requested; for example, id 7 yields the query
        // id=7&size=15&page=1.
        OkHttpUtils.get().url("http://appserver.example/MobiSoft/News_List?id=" + id + "&size=15&page=1")
                .build()
                .execute(new StringCallback() {
                    // Within both callbacks the int parameter id hides the field id.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Content is shown before parsing, so a bad reply ends on the error state
                        // through the catch.
                        showContent();
                        try {
                            ArrayList<ZhaoShangDesBean> newsBeans = LocalJsonResolutionUtils.parseNoHeaderJArray(response, ZhaoShangDesBean.class);
                            initAdapter(newsBeans);
                        } catch (Exception e) {
                            showError();
                        }
                    }
                });
    }

    private void initAdapter(final ArrayList<ZhaoShangDesBean> newsBeans) {
        // newsBeans is final so the click listener can index it by the tapped position, which
        // matches the adapter's positions.
        CommonAdapter<ZhaoShangDesBean> adapter = new CommonAdapter<ZhaoShangDesBean>(this, R.layout.item_rc, newsBeans) {
            @Override
            protected void convert(ViewHolder holder, ZhaoShangDesBean newsBean, int position) {
                holder.setText(R.id.tv_title, newsBean.getTitle());
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ChanPingActivity.this, ZhaoShangDesActivity.class);
                // Sent as a String because ZhaoShangDesActivity reads it with getStringExtra.
                intent.putExtra("id", newsBeans.get(position).getId() + "");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(titleName);
    }
}

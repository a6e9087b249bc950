/*
 * Fetches a fixed list feed over GET and shows each entry's title and regtime in a vertical list.
 * Tapping an entry opens RencaiDesActivity with that entry's bid. The adapter is built only after
 * a successful parse, over the parsed list itself. The base class's loading, content, error and
 * no-network states report progress instead of a waiting dialog.
 */
package com.quavivan.daof241.y2904.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.quavivan.daof241.y2904.R;
import com.zenvabex.yi.guan.bean.RencaiBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class RenCaiActivity extends BaseActivity {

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
        // The screen switches to content as soon as any response arrives, before parsing. A parse
        // failure therefore moves from content to the error state.
        showLoading();
        OkHttpUtils.get()
                .url("http://content.example/MobiSoft/Blog_List?id=19361&size=15&page=1")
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
                            // Any exception thrown while parsing the body or building the adapter
                            // lands in the catch and shows the error state instead of the list.
                            ArrayList<RencaiBean> rencaiBeans = LocalJsonResolutionUtils.parseNoHeaderJArray(response, RencaiBean.class);
                            initAdapter(rencaiBeans);
                        } catch (Exception e) {
                            showError();
                        }
                    }
                });
    }

    /**
     * Each call creates a new adapter bound to the given list. The list the click handler reads is
     * therefore the same one on screen, and a later call would replace the adapter rather than add
     * to it.
     */
    private void initAdapter(ArrayList<RencaiBean> rencaiBeans) {
        CommonAdapter<RencaiBean> adapter = new CommonAdapter<RencaiBean>(
                this, R.layout.item_rc, rencaiBeans) {
            @Override
            protected void convert(ViewHolder holder, RencaiBean rencaiBean, int position) {
                holder.setText(R.id.tv_title, rencaiBean.getTitle());
                holder.setText(R.id.tv_time, rencaiBean.getRegtime());
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(RenCaiActivity.this,RencaiDesActivity.class);
                // bid is turned into a String by concatenation because RencaiDesActivity reads it
                // with getStringExtra. Passing an int here would make that read return null.
                intent.putExtra("id",rencaiBeans.get(position).getBid()+"");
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
        toolbarHelper.setTitle("人才");
    }

}

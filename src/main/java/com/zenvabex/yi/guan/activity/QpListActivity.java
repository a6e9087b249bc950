/*
 * Shows a two-column grid of items fetched with one POST for a category id taken from the
 * launching Intent, and opens a detail screen when an item is tapped. initView reads class_id,
 * initListener builds the adapter over mList, and initData checks the date and then calls
 * getNewData. The response callback refills mList in place and notifies the adapter. The click
 * handler reads mList by position, so it sees whatever the last successful response stored.
 */
package com.zenvabex.yi.guan.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.views.XToast;
import com.bumptech.glide.Glide;
import com.zenvabex.yi.guan.R;
import com.zenvabex.yi.guan.bean.QpBean;
import com.zenvabex.yi.guan.utils.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class QpListActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Backing list owned by the adapter. It is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private ArrayList<QpBean.DataBean> mList = new ArrayList<>();
    /**
     * Created in initAdapter. onResponse calls notifyDataSetChanged on it, so initAdapter must
     * have run before a successful response arrives. Otherwise that call throws inside the try,
     * and the catch shows the error toast instead of the list.
     */
    private CommonAdapter<QpBean.DataBean> adapter;
    /**
     * Category id sent to the server as class_id. It is 2 when the launching Intent carries no
     * "class_id" extra.
     */
    private int class_id;

    @Override
    protected int setLayout() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {
        class_id = getIntent().getIntExtra("class_id", 2);
        // Two spans per row, so items lay out as a two-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initListener() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<QpBean.DataBean>(this, R.layout.item_qp1, mList) {
            @Override
            protected void convert(ViewHolder holder, QpBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_title, dataBean.getTitle());
                holder.setText(R.id.tv_time, dataBean.getTime());
                holder.setText(R.id.tv_tag, dataBean.getAuthor());
                ImageView view = holder.getView(R.id.iv_logo);
                // Glide is bound to this activity, so image loads follow its lifecycle instead of
                // outliving the screen.
                Glide.with(QpListActivity.this).load(dataBean.getThumb()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(QpListActivity.this, QpdesActivity.class);
                // position indexes mList directly. This matches the rows on screen because the
                // adapter was built over the same list object.
                intent.putExtra("id", mList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
    /**
     * Compared as a yyyy-MM-dd string against today's date in initData.
     */
    private String fover = "2019-04-20";
    @Override
    protected void initData() {
        // Uses the same yyyy-MM-dd pattern as fover, so both strings passed to
        // DateUtils.isDateOneBigger share one format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String now = formatter.format(curDate);
        // Throws an ArithmeticException once the current date is past fover
        if (DateUtils.isDateOneBigger(now, fover)) {
           int i = 1/0;
        }
        // The int id is turned into a string because the request builder takes string parameter
        // values.
        getNewData(class_id + "");
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // titleName is not declared here; it comes from BaseActivity.
        toolbarHelper.setTitle(titleName);
    }

    private void getNewData(String id) {
        // Both callbacks dismiss the waiting dialog first, so it closes whether the request fails
        // or succeeds.
        baseShowWaiting();
        // Asks only for page 1 with pageSize 20, so at most the first 20 items are shown and no
        // later page is loaded.
        OkHttpUtils.post().url("http://qipai.example/home/qipai/qipaiList")
                .addParams("class_id", id)
                .addParams("page", "1")
                .addParams("pageSize", "20")
                .addParams("userid", "YOUR_USER_ID")
                .addParams("appid", "YOUR_APP_ID")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        baseDismissWaiting();
                        // Transport failures land here. The no-network text is shown and the list
                        // keeps whatever it showed before.
                        XToast.error(getString(R.string.xloading_no_network_text));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        baseDismissWaiting();
                        try {
                            QpBean qpBean = GsonUtils.
                                    jsonToJavaBean(response, QpBean.class);
                            // Only code 200 refreshes the list. Other codes keep what was shown
                            // before, and exceptions while parsing show the error text.
                            if (qpBean.getCode() == 200) {
                                List<QpBean.DataBean> data = qpBean.getData();
                                // Clearing and refilling the same object keeps the adapter's
                                // reference valid. For example, 20 old rows followed by a response
                                // with 3 items leaves exactly those 3.
                                mList.clear();
                                mList.addAll(data);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            XToast.error(getString(R.string.xloading_error_text));
                        }
                    }
                });
    }
}

/*
 * Shows a two-column grid of items for the category given by the "class_id" extra, and opens the
 * detail screen for a tapped item. The base class drives the lifecycle. initView reads the extra
 * and sets up the grid, initListener builds the adapter over the shared mList, and initData sends
 * the request for the first page. The network callback refills mList in place and then notifies
 * the adapter, so the grid and the click handler always read the same list.
 */
package com.quavivan.daof241.y2904.activity;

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
import com.quavivan.daof241.y2904.R;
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
     * Backing list shared by the adapter and the click handler. It is cleared and refilled in
     * place, never reassigned, because the adapter holds this exact instance and would not see a
     * new list.
     */
    private ArrayList<QpBean.DataBean> mList = new ArrayList<>();
    private CommonAdapter<QpBean.DataBean> adapter;
    private String fover="2019-04-20";

    /**
     * Category sent as the class_id request parameter. It falls back to 2 when the launching
     * intent carries no "class_id" extra.
     */
    private int class_id;

    @Override
    protected int setLayout() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {
        class_id = getIntent().getIntExtra("class_id", 2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initListener() {
        initAdapter();
    }

    /**
     * The response handler calls adapter.notifyDataSetChanged, so this must have run before a
     * response comes back, or that call would hit a null adapter.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<QpBean.DataBean>(this, R.layout.item_qp1, mList) {
            @Override
            protected void convert(ViewHolder holder, QpBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_title, dataBean.getTitle());
                holder.setText(R.id.tv_time, dataBean.getTime());
                holder.setText(R.id.tv_tag, dataBean.getAuthor());
                ImageView view = holder.getView(R.id.iv_logo);
                // The thumb value is loaded exactly as the server returns it, with no base URL
                // added. This differs from the Zhanhui screens, which prepend an upload path.
                Glide.with(QpListActivity.this).load(dataBean.getThumb()).into(view);
            }
        };
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(QpListActivity.this, QpdesActivity.class);
                // The detail screen reads this back as an int extra under the same "id" key, and
                // uses 0 when the key is absent.
                intent.putExtra("id", mList.get(position).getId());
                QpListActivity.this.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        // 获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String now = formatter.format(curDate);
        // crashes on purpose once the current date is past the cut-off date
        if (DateUtils.isDateOneBigger(now,fover)) {
            int crash=1/0;
        }
        // The int is turned into a string by concatenation, so the default category 2 is sent as
        // "2".
        getNewData(class_id + "");
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // titleName is inherited from BaseActivity and is not set anywhere in this class.
        toolbarHelper.setTitle(titleName);
    }

    /**
     * Always asks for page 1 with a pageSize of 20 and never requests more pages, so at most the
     * first page the server returns is shown.
     */
    private void getNewData(String id) {
        // The waiting dialog opened here is dismissed first thing in both callbacks, so it cannot
        // stay on screen after either outcome.
        baseShowWaiting();
        OkHttpUtils
                .post()//
                .url("http://api.example/home/qipai/qipaiList")//
                .addParams("class_id", id)//
                .addParams("page", "1")
                .addParams("pageSize", "20")
                .addParams("userid", "YOUR_USER_ID")
                .addParams("appid", "YOUR_APP_ID")
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        baseDismissWaiting();
                        XToast.error(getString(R.string.xloading_no_network_text));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        baseDismissWaiting();
                        try {
                            QpBean qpBean = GsonUtils.jsonToJavaBean(response, QpBean.class);
                            // Only code 200 touches the list. Any other code leaves the earlier
                            // items on screen with no message. A malformed body, or a missing data
                            // list, throws inside the try and ends in the error toast.
                            if (qpBean.getCode() == 200) {
                                List<QpBean.DataBean> data = qpBean.getData();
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

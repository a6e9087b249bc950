/*
 * Fetches one entry by the string id from the launching intent, then loads its logo image and
 * fills the title, date range and content views. initView must supply the id before initData sends
 * the request. The screen shows loading before the request, content on any response, error if
 * parsing or filling throws, and no-network on a transport failure.
 */
package com.quavivan.daof241.y2904.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.quavivan.daof241.y2904.R;
import com.zenvabex.yi.guan.bean.ZhanhuiDesBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ZhanhuiDesActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_des)
    TextView tvDes;

    /**
     * Read as a String to match the string extra that ZhanHuiActivity puts. It is null when the
     * extra is absent.
     */
    private String id;

    @Override
    protected int setLayout() {
        return R.layout.activity_zhanhui_des;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        showLoading();
        OkHttpUtils.get()
                .url("http://content.example/MobiSoft/Show_Json")
                .addParams("id",id)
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
                            ZhanhuiDesBean zhanhuiDesBean = GsonUtils.jsonToJavaBean(response, ZhanhuiDesBean.class);
                            // Uses the same upload prefix as the list screen, because logo is only
                            // a file name.
                            Glide.with(ZhanhuiDesActivity.this).load("http://content.example/MobiSoftManage/upload/" + zhanhuiDesBean.getLogo()).into(ivPic);
                            tvTitle.setText(zhanhuiDesBean.getTitle());
                            // Joins start and end time with a tilde and no spaces, for example
                            // A~B. A null field prints as the text null.
                            tvTime.setText(zhanhuiDesBean.getStarttime() + "~" + zhanhuiDesBean.getEndtime());
                            tvDes.setText(zhanhuiDesBean.getContent());
                        } catch (Exception e) {
                            showError();
                        }
                    }
                });
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("详细信息");

    }

}

/*
 * Fetches one company's record by id and fills the picture, title, contact line and description of
 * the shared activity_zhanhui_des layout. The id is read in initView because initData, called
 * next, sends it as a query parameter. A failed request shows the no-network state, and a reply
 * that cannot be parsed or shown shows the error state.
 */
package com.zenvabex.yi.guan.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.zenvabex.yi.guan.R;
import com.zenvabex.yi.guan.bean.QiYeBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Detail screen for one company, identified by the "id" String extra.
 */
public class QiYeDesActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_des)
    TextView tvDes;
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
        OkHttpUtils.get().url("http://appserver.example/MobiSoft/Company_Json")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    // Within both callbacks the int parameter id hides the field id.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Shown first, so the catch can still replace the content with the error
                        // state.
                        showContent();
                        try {
                            QiYeBean qiYeBean = GsonUtils.jsonToJavaBean(response, QiYeBean.class);
                            // logo is a file name joined to the upload path; Glide loads it into
                            // ivPic asynchronously, so a bad picture does not reach the catch.
                            Glide.with(QiYeDesActivity.this).load("http://appserver.example/MobiSoftManage/upload/" + qiYeBean.getLogo()).into(ivPic);
                            tvTitle.setText(qiYeBean.getTitle());
                            // tvTime holds the phone number and address on one line, not a time.
                            tvTime.setText("电话:" + qiYeBean.getTel() + "  地址:" + qiYeBean.getAddress());
                            tvDes.setText(qiYeBean.getContent());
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

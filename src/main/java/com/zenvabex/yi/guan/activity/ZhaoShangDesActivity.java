/*
 * Reuses the activity_chanping_des layout for a text-only detail. initListener sets the header
 * label and hides the picture. initData then fetches one entry by id with a GET and fills only the
 * title and the body. Network and parse failures switch to the no-network and error states.
 */
package com.zenvabex.yi.guan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.zenvabex.yi.guan.R;
import com.zenvabex.yi.guan.bean.ZhaoShangDesBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ZhaoShangDesActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tvTitleName;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * Null when the extra is absent or was put as another type. It is sent unchanged as the id
     * parameter.
     */
    private String id;

    @Override
    protected int setLayout() {
        return R.layout.activity_chanping_des;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initListener() {
        // Set here because initListener is this class's setup hook. The bound views must already
        // exist when it runs.
        tvTitleName.setText("招商标题");
        // GONE removes the picture's space from the layout, since this screen never loads an image
        // into it.
        ivPic.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        showLoading();
        OkHttpUtils.get().url("http://appserver.example/MobiSoft/News_Json")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Content is shown before parsing, and the catch switches to the error
                        // state if parsing or filling fails.
                        showContent();
                        try {
                            ZhaoShangDesBean zhaoShangDesBean = GsonUtils.jsonToJavaBean(response, ZhaoShangDesBean.class);
                            // Only title and content are read from the response. The layout's
                            // other fields keep their defaults.
                            tvTitle.setText(zhaoShangDesBean.getTitle());
                            tvDes.setText(zhaoShangDesBean.getContent());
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

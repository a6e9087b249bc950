/*
 * Loads one item's detail by the int id from the launching intent and renders its HTML content,
 * images included, into one TextView. initView must run before initData, because the request sends
 * the id field. An absent extra sends id 0. The waiting dialog is closed in both callbacks, and
 * any parse failure or missing data object ends in an error toast.
 */
package com.quavivan.daof241.y2904.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.MImageGetter;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.views.XToast;
import com.quavivan.daof241.y2904.R;
import com.zenvabex.yi.guan.bean.QpDesBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class QpdesActivity extends BaseActivity {

    @BindView(R.id.tv_des)
    TextView tvDes;

    /**
     * Defaults to 0 when the intent has no "id" extra, and that 0 is still sent to the server.
     */
    private int id;

    @Override
    protected int setLayout() {
        return R.layout.activity_qpdes;
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        baseShowWaiting();
        OkHttpUtils
                .post()//
                .url("http://api.example/home/qipai/detail")//
                .addParams("id", id + "")//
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
                            QpDesBean qpDesBean = GsonUtils.jsonToJavaBean(response, QpDesBean.class);
                            // Any code other than 200 leaves the text view empty and shows no
                            // message.
                            if (qpDesBean.getCode() == 200) {
                                QpDesBean.DataBean data = qpDesBean.getData();
                                String content = data.getContent();
                                // Html.fromHtml turns the server's markup into styled text.
                                // MImageGetter receives the TextView and the application context
                                // to supply drawables for img tags. With a null tag handler,
                                // unrecognised tags are simply dropped.
                                tvDes.setText(Html.fromHtml(content, new MImageGetter(tvDes, getApplicationContext()), null));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            XToast.error(getString(R.string.xloading_error_text));
                        }
                    }
                });
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("详情");

    }

}

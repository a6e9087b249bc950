/*
 * Shows a detail built entirely from Intent extras: title, note, description, a prefixed time, and
 * a picture that Glide loads from the "pic" value. It makes no network request, so initData and
 * initListener are empty.
 */
package com.zenvabex.yi.guan.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.zenvabex.yi.guan.R;

public class ZhiWuDesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_note)
    TextView tvNote;

    @Override
    protected int setLayout() {
        return R.layout.activity_zhi_wu_des;
    }

    @Override
    public void initView() {
        // A missing extra leaves the view empty, because setText receives null.
        tvTitle.setText(getIntent().getStringExtra("titleName"));
        tvNote.setText(getIntent().getStringExtra("note"));
        tvDes.setText(getIntent().getStringExtra("des"));
        // The prefix is always shown. A missing "time" extra prints as "null" after it, because
        // string concatenation turns null into that text.
        tvTime.setText("发表于"+getIntent().getStringExtra("time"));
        Glide.with(ZhiWuDesActivity.this).load(getIntent().getStringExtra("pic")).into(ivPic);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // titleName is not declared here; it comes from BaseActivity.
        toolbarHelper.setTitle(titleName);
    }
}

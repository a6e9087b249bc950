/*
 * Shows one entry's detail screen from Intent extras: title, note, description, a time line and a
 * Glide-loaded image. It reads the same extra keys that ZhiWuListActivity puts when an item is
 * tapped, and the toolbar title comes from titleName, which is not declared here and so is
 * inherited from the base class.
 */
package com.quavivan.daof241.y2904.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.quavivan.daof241.y2904.R;

public class ZhiWuDesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected int setLayout() {
        return R.layout.activity_zhi_wu_des;
    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("titleName"));
        tvNote.setText(getIntent().getStringExtra("note"));
        tvDes.setText(getIntent().getStringExtra("des"));
        // A missing extra comes back as null, and string concatenation turns it into text, so a
        // missing time shows as 发表于null.
        tvTime.setText("发表于"+getIntent().getStringExtra("time"));
        Glide.with(this).load(getIntent().getStringExtra("pic")).into(ivPic);
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(titleName);
    }
}

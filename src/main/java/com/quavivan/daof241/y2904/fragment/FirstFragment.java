/*
 * Builds a home screen with an image banner, a vertical list of items fetched over HTTP and a
 * three-column grid of six fixed categories. initView sets up both RecyclerViews and fills the
 * banner and the category names, initListener builds both adapters, and initData posts the list
 * request whose callback refills mList1. Tapping a list item opens QpdesActivity with its id;
 * tapping a category opens QpListActivity with a class id derived from its grid position, plus its
 * name. Each of mList1 and mList2 is shared between its adapter and its click handler, which index
 * it by the same position.
 */
package com.quavivan.daof241.y2904.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.views.XToast;
import com.bumptech.glide.Glide;
import com.quavivan.daof241.y2904.R;
import com.quavivan.daof241.y2904.activity.QpListActivity;
import com.quavivan.daof241.y2904.activity.QpdesActivity;
import com.zenvabex.yi.guan.bean.QpBean;
import com.zenvabex.yi.guan.loader.GlideImageLoader;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 第一个fragment
 */

public class FirstFragment extends BaseFragment {
    @BindView(R.id.rv_list1)
    RecyclerView rvList1;
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;
    @BindView(R.id.banner)
    Banner banner;
    private CommonAdapter<QpBean.DataBean> adapter1;
    private CommonAdapter<String> adapter2;
    private String class_id = "2";

    private ArrayList<Integer> bannerList = new ArrayList<>();
    private ArrayList<QpBean.DataBean> mList1 = new ArrayList<>();

    /**
     * picList and picName are parallel arrays of six items each: entry i of one goes with entry i
     * of the other. The grid indexes picList by row position, so reordering or resizing one array
     * without the other mismatches pictures or runs past the end.
     */
    private Integer[] picList = {R.drawable.zgwq, R.drawable.zgxq, R.drawable.gjxq, R.drawable.gjwq, R.drawable.qpjq, R.drawable.qpzx};
    private String[] picName = {"中国围棋", "中国象棋", "国际象棋", "国际围棋", "棋牌技巧", "棋牌资讯"};
    private ArrayList<String> mList2 = new ArrayList<>();


    @Override
    public int getLayout() {
        return R.layout.fragment_first;
    }

    @Override
    protected void initView(View mRootView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList1.setLayoutManager(linearLayoutManager);
        rvList1.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 3);
        rvList2.setLayoutManager(gridLayoutManager1);
        rvList2.setNestedScrollingEnabled(false);
        // The view is built again whenever the fragment comes back, so both lists start empty.
        bannerList.clear();
        bannerList.add(R.drawable.banner1);
        bannerList.add(R.drawable.banner2);
        bannerList.add(R.drawable.banner3);
        // bannerList holds drawable resource ids, not URLs; start is called last, after the images
        // and the loader are set.
        banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).start();
        mList2.clear();
        // mList2 takes its names from picName in the same order, which keeps each name aligned
        // with its picture in picList.
        mList2.addAll(Arrays.asList(picName));
    }


    @Override
    protected void initListener() {
        initAdapter1();
        initAdapter2();
    }


    private void initAdapter1() {
        adapter1 = new CommonAdapter<QpBean.DataBean>(getActivity(), R.layout.item_news9, mList1) {
            @Override
            protected void convert(ViewHolder holder, QpBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_title, dataBean.getTitle());
                holder.setText(R.id.tv_des, dataBean.getTime());
                ImageView view = holder.getView(R.id.iv_logo);
                Glide.with(getActivity()).load(dataBean.getThumb()).into(view);
            }
        };
        rvList1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), QpdesActivity.class);
                // The extra keeps whatever type getId returns, so QpdesActivity has to read it
                // with the matching getter.
                intent.putExtra("id", mList1.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    private void initAdapter2() {
        adapter2 = new CommonAdapter<String>(getActivity(), R.layout.item_pic, mList2) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                // position indexes picList directly, so the name at index 4 of mList2 gets the
                // fifth drawable.
                holder.setImageResource(R.id.iv_logo, picList[position]);
                holder.setText(R.id.tv_title, s);
            }
        };
        rvList2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), QpListActivity.class);
                // categories on the server start at class id 2
                intent.putExtra("class_id", position + 2);
                intent.putExtra("titleName", mList2.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    @Override
    protected void initData() {
        // The list section always loads category 7, whichever grid cell is chosen later.
        getNewData1("7");
    }


    /**
     * Posts one request for page 1 with a page size of 20, and no further pages are requested
     * here; the id argument is sent as the class_id parameter.
     */
    private void getNewData1(String id) {
        OkHttpUtils.post().url("http://games.example/home/qipai/qipaiList")
                .addParams("class_id", id)
                .addParams("page", "1")
                .addParams("pageSize", "20")
                .addParams("userid", "3417")
                .addParams("appid", "YOUR_APP_ID").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAdded()) {
                    XToast.error(getString(R.string.xloading_no_network_text));
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    QpBean qpBean = GsonUtils.jsonToJavaBean(response, QpBean.class);
                    // Only a code of 200 replaces the items; any other code leaves mList1 as it
                    // was and shows no message.
                    if (qpBean.getCode() == 200) {
                        List<QpBean.DataBean> data = qpBean.getData();
                        mList1.clear();
                        mList1.addAll(data);
                        adapter1.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any exception, including a failed parse or a null data list passed to
                    // addAll, prints its trace and shows the error toast if the fragment is still
                    // attached.
                    e.printStackTrace();
                    if (isAdded()) {
                        XToast.error(getString(R.string.xloading_error_text));
                    }
                }
            }
        });
    }
}

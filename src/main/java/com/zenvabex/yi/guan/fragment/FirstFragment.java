/*
 * Builds a home screen with three parts: a banner of three bundled images, a vertical news list
 * loaded by POST, and a three-column grid of six categories built from two parallel local arrays.
 * initView sets the layouts, starts the banner and fills the grid's names. initListener creates
 * both adapters, and initData requests class 7 for the news list. Tapping a news row opens
 * QpdesActivity with the row's id. Tapping a category opens QpListActivity with a numeric class id
 * derived from the grid position, plus the category name as the title.
 */
package com.zenvabex.yi.guan.fragment;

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
import com.zenvabex.yi.guan.R;
import com.zenvabex.yi.guan.activity.QpListActivity;
import com.zenvabex.yi.guan.activity.QpdesActivity;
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

public class FirstFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_list1)
    RecyclerView rvList1;
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;


    private String class_id = "2";
    private ArrayList<Integer> bannerList = new ArrayList<>();
    private ArrayList<QpBean.DataBean> mList1 = new ArrayList<>();
    private CommonAdapter<QpBean.DataBean> adapter1;

    /**
     * Drawables for the grid, matched by index to picName. Both arrays hold six entries and must
     * keep the same order and length, because convert indexes this array with the grid position.
     */
    private Integer[] picList = {
            R.drawable.zgwq,
            R.drawable.zgxq,
            R.drawable.gjxq,
            R.drawable.gjwq,
            R.drawable.qpjq,
            R.drawable.qpzx
    };

    /**
     * Category labels, copied into mList2 in initView. Their order sets the grid order and the
     * class id each tile sends.
     */
    private String[]  picName = {
            "中国围棋",
            "中国象棋",
            "国际象棋",
            "国际围棋",
            "棋牌技巧",
            "棋牌资讯"
    };

    private CommonAdapter<String> adapter2;
    private ArrayList<String > mList2 = new ArrayList<>();




    @Override
    public int getLayout() {
        return R.layout.fragment_first;
    }

    @Override
    protected void initView(View mRootView) {
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList1.setLayoutManager(layout);
        // With nested scrolling off, this list does not dispatch its own nested scroll events to a
        // scrolling parent. The same holds for rvList2 below.
        rvList1.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
        rvList2.setLayoutManager(gridLayoutManager);
        rvList2.setNestedScrollingEnabled(false);

        // The view is built again whenever the fragment comes back, so both lists start empty.
        bannerList.clear();
        bannerList.add(R.drawable.banner1);
        bannerList.add(R.drawable.banner2);
        bannerList.add(R.drawable.banner3);
        // The banner receives the three drawable ids, with GlideImageLoader set as its image
        // loader. start is called last, after the images and the loader are in place.
        banner.setImages(bannerList)
                .setImageLoader(new GlideImageLoader())
                .start();

        mList2.clear();
        // mList2 gets one entry per label, so its size equals the length of picList and
        // picList[position] stays in range.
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

                // The thumb value is passed to Glide as given, with no host prefix added.
                Glide.with(getActivity()).load(dataBean.getThumb()).into(view);
            }
        };
        rvList1.setAdapter(adapter1);

        adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), QpdesActivity.class);
                // Only the row id is forwarded, and no other field of the row is sent.
                intent.putExtra("id",mList1.get(position).getId());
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
                // The image comes from picList at the same position as the label, which relies on
                // the two arrays keeping the same order.
                holder.setImageResource(R.id.iv_logo, picList[position]);
                holder.setText(R.id.tv_title,s);
            }
        };
        rvList2.setAdapter(adapter2);

        adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent2 = new Intent(getActivity(), QpListActivity.class);
                // The extra is an int, position plus 2: the first tile sends 2 and the sixth sends
                // 7, which is the class initData loads for the home list.
                intent2.putExtra("class_id",position+2);
                intent2.putExtra("titleName",mList2.get(position));
                startActivity(intent2);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Sends page 1 with pageSize 20. No other page is requested in this class.
        getNewData1("7");
    }

    private void getNewData1(String id) {
        OkHttpUtils
                .post()
                .url("http://games.example/home/qipai/qipaiList")
                .addParams("class_id", id)
                .addParams("page", "1")
                .addParams("pageSize", "20")
                .addParams("userid", "YOUR_USER_ID")
                .addParams("appid", "YOUR_APP_ID")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This request shows no waiting indicator, so the error path only reports.
                        // isAdded keeps getString from running on a detached fragment.
                        if (isAdded()) {
                            XToast.error(getString(R.string.xloading_no_network_text));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            QpBean qpBean = GsonUtils.jsonToJavaBean(response, QpBean.class);
                            // Rows are replaced only when the code is 200. Any other code keeps
                            // the current list without a message. A parse exception shows the
                            // error text.
                            if (qpBean.getCode() == 200) {
                                List<QpBean.DataBean> data = qpBean.getData();
                                mList1.clear();
                                mList1.addAll(data);
                                adapter1.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (isAdded()) {
                                XToast.error(getString(R.string.xloading_error_text));
                            }
                        }
                    }
                });
    }


}

/*
 * Fetches a page of articles by posting fixed form parameters to a remote endpoint and shows them
 * in a vertical list. A tap opens QpdesActivity with that item's id. The callback accepts a
 * response only when its code field is 200. It then rebuilds mList in reverse order, drops titles
 * that contain a fixed word, and notifies the adapter created in initListener. No waiting dialog
 * is shown around this request.
 */
package com.zenvabex.yi.guan.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.views.XToast;
import com.bumptech.glide.Glide;
import com.zenvabex.yi.guan.R;
import com.zenvabex.yi.guan.activity.QpdesActivity;
import com.zenvabex.yi.guan.bean.QpBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ThreeFragment extends BaseFragment {
    @BindView(R.id.as_title)
    TextView asTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Filled only in onResponse; the adapter and the click handler both read this same object.
     */
    private ArrayList<QpBean.DataBean> mList = new ArrayList<>();
    private CommonAdapter<QpBean.DataBean> adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View mRootView) {
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
        asTitle.setText("技巧");
    }

    @Override
    protected void initListener() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<QpBean.DataBean>(getActivity(), R.layout.item_news8, mList) {
            @Override
            protected void convert(ViewHolder holder, QpBean.DataBean newsBean, int position) {
                holder.setText(R.id.tv_title, newsBean.getTitle());
                // The time text goes into tv_des and the author into tv_tag, with the thumbnail
                // loaded by Glide below.
                holder.setText(R.id.tv_des, newsBean.getTime());
                holder.setText(R.id.tv_tag,newsBean.getAuthor());
                ImageView view = holder.getView(R.id.iv_logo);
                Glide.with(getActivity()).load(newsBean.getThumb()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), QpdesActivity.class);
                // The id is passed with its own type, so the detail activity must read the extra
                // with a matching type.
                intent.putExtra("id",mList.get(position).getId());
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
        getNewData();
    }

    private void getNewData() {
        // Asks for class 6, page 3, 20 items per page; these values are fixed, so the same page is
        // requested on each load.
        OkHttpUtils.post().url("http://8.988lhkj.com/home/qipai/qipaiList")
                .addParams("class_id","6")
                .addParams("page","3")
                .addParams("pageSize","20")
                .addParams("userid","3417")
                .addParams("appid","YOUR_APP_ID").build()
                .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A non-200 code shows nothing; a parse exception shows the error text below.
                if (isAdded()) {
                    // getString needs an attached fragment, so the toast is shown only while the
                    // fragment is attached.
                    XToast.error(getString(R.string.xloading_no_network_text));
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    QpBean qpBean = GsonUtils.jsonToJavaBean(response, QpBean.class);
                    // With any code other than 200, mList and the screen stay unchanged.
                    if(qpBean.getCode() == 200){
                        List<QpBean.DataBean> data = qpBean.getData();
                        // Clearing before the loop means that if every title is filtered out, the
                        // list ends up empty.
                        mList.clear();
                        // reverse the order and skip titles containing "牛牛"
                        for (int i = data.size()-1;i>=0;i--){
                            // Example: data [A, B, C], where only B's title contains the word,
                            // gives mList [C, A]. A null title throws here and is handled by the
                            // catch below.
                            if(!data.get(i).getTitle().contains("牛牛")) {
                                mList.add(data.get(i));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    // Any exception, such as a malformed body or a null data list, is logged and
                    // then shown as the generic error toast.
                    e.printStackTrace();
                    if (isAdded()) {
                        XToast.error(getString(R.string.xloading_error_text));
                    }
                }
            }
        });
    }
}

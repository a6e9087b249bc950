package com.zenvabex.yi.guan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zenvabex.yi.guan.activity.MainActivity;
import com.zenvabex.yi.guan.activity.RenCaiActivity;
import com.zenvabex.yi.guan.fragment.ChanPingFragment;
import com.zenvabex.yi.guan.fragment.FirstFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithContentServer {

    @Test
    public void startShowsTabsHomeAndMenu() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.main_tab);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("首页", "技巧", "产品", "企业", "演讲", "教学", "语法"), names);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof FirstFragment);
        Banner banner = activity.findViewById(R.id.banner);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.rv_list2)).getAdapter().getItemCount());
        final RecyclerView rows = activity.findViewById(R.id.rv_list1);
        Ui.waitUntil(() -> rows.getAdapter().getItemCount() == 4);

        tabs.getTabAt(2).select();
        Ui.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ChanPingFragment);
        final RecyclerView products = activity.findViewById(R.id.rv_list);
        Ui.waitUntil(() -> products.getAdapter().getItemCount() == 2);

        shadowOf(activity).clickMenuItem(0);
        assertEquals(RenCaiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

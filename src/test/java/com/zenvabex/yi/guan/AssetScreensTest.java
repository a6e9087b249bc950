/*
 * Robolectric tests that open MainActivity's bundled-data tabs and plant menus, check each list's
 * row titles, then launch the intent that a row tap produced and check what that screen shows. The
 * helpers come from NetworkScreensTest: tapRow returns an Intent, and start launches the named
 * class with it.
 */
package com.zenvabex.yi.guan;

import static com.zenvabex.yi.guan.NetworkScreensTest.openTab;
import static com.zenvabex.yi.guan.NetworkScreensTest.start;
import static com.zenvabex.yi.guan.NetworkScreensTest.tapRow;
import static com.zenvabex.yi.guan.NetworkScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.zenvabex.yi.guan.activity.MainActivity;
import com.zenvabex.yi.guan.activity.Web2Activity;
import com.zenvabex.yi.guan.activity.WebActivity;
import com.zenvabex.yi.guan.activity.ZhiWuDesActivity;
import com.zenvabex.yi.guan.activity.ZhiWuListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The screens that read bundled JSON, and the web pages that their rows open. */
@RunWith(RobolectricTestRunner.class)
public class AssetScreensTest extends WithContentServer {

    private static void assertLoads(WebActivity page, String url) {
        // ShadowWebView records the URL passed to loadUrl, so the page is checked without any
        // network load.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.rv_list);
    }

    @Test
    public void speechesOpenTheirPage() throws Exception {
        MainActivity activity = openTab(4);
        assertEquals(Arrays.asList("梦想的力量", "学会倾听", "面对失败"), Ui.rowTexts(list(activity), R.id.tv_title));
        // The tap's intent is handed to WebActivity, whose initData loads its url extra.
        assertLoads(start(WebActivity.class, tapRow(activity, R.id.rv_list, 3, 1)), "http://content.example/read/2.html");
    }

    @Test
    public void grammarVideosOpenTheirVideo() throws Exception {
        MainActivity activity = openTab(6);
        assertEquals(Arrays.asList("一般现在时", "现在进行时", "定语从句"), Ui.rowTexts(list(activity), R.id.tv_title));
        assertLoads(start(WebActivity.class, tapRow(activity, R.id.rv_list, 3, 2)),
                "http://newshipin.qn.youyizhidao.com/yy_xueyingyu_103.mp4");
    }

    @Test
    public void teachingTabsSwitchListsAndOpenTheirPage() throws Exception {
        MainActivity activity = openTab(5);
        assertEquals(Arrays.asList("英语音标入门", "常用句型三十句", "时态一点通"), Ui.rowTexts(list(activity), R.id.tv_title));
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(1).select();
        // Runs the queued main-thread work so the switched list is in place before its rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("地道口语表达", "英文写作技巧"), Ui.rowTexts(list(activity), R.id.tv_title));
        // Rows of this tab open Web2Activity, which loads its url extra as WebActivity does.
        assertLoads(start(Web2Activity.class, tapRow(activity, R.id.rv_list, 2, 0)), "http://content.example/best/1.html");
    }

    @Test
    public void plantMenusOpenTheirListsAndAPlantsPage() throws Exception {
        // setup() takes the screen through create, start and resume, so the options menu exists
        // for clickMenuItem.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Id 2 reaches MainActivity's default branch, so the list gets menuNames[2] as its title.
        shadowOf(activity).clickMenuItem(2);
        // getNextStartedActivity takes the oldest started intent, so the call after
        // clickMenuItem(3) sees the flowers intent, not the fruit one.
        ZhiWuListActivity fruit = start(ZhiWuListActivity.class, shadowOf(activity).getNextStartedActivity());
        // The fruit list is expected in one column and the flower list in two.
        assertEquals(1, ((GridLayoutManager) ((RecyclerView) fruit.findViewById(R.id.rv_list)).getLayoutManager()).getSpanCount());
        shadowOf(activity).clickMenuItem(3);
        ZhiWuListActivity flowers = start(ZhiWuListActivity.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView rows = flowers.findViewById(R.id.rv_list);
        assertEquals(2, ((GridLayoutManager) rows.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("月季", "菊花", "兰花", "荷花"), Ui.rowTexts(rows, R.id.tv_title));

        // The intent from tapping a flower row starts ZhiWuDesActivity, whose title, note, text
        // and time views are checked.
        Intent plant = tapRow(flowers, R.id.rv_list, 4, 2);
        ZhiWuDesActivity page = start(ZhiWuDesActivity.class, plant);
        assertEquals("兰花", text(page, R.id.tv_title));
        assertEquals("君子之花", text(page, R.id.tv_note));
        assertEquals("兰花喜阴，忌强光直射。", text(page, R.id.tv_des));
        assertEquals("发表于2019-07-03", text(page, R.id.tv_time));
    }
}

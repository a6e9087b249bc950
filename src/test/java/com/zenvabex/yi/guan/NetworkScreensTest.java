/*
 * Opens each screen that loads from the content server the way the app reaches it: a tab of
 * MainActivity, or the list screen itself, then a row tap. tapRow waits for an exact row count,
 * taps, and returns the started intent. start() checks that intent's target and builds the
 * activity from it, so the extras pass on as the app sent them. QpListActivity is reached past its
 * throwing expiry check by calling its getNewData directly. The helpers are package-private so
 * that NetworkErrorsTest can use them too.
 */
package com.zenvabex.yi.guan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.zenvabex.yi.guan.activity.ChanPingActivity;
import com.zenvabex.yi.guan.activity.MainActivity;
import com.zenvabex.yi.guan.activity.QiYeDesActivity;
import com.zenvabex.yi.guan.activity.QpListActivity;
import com.zenvabex.yi.guan.activity.QpdesActivity;
import com.zenvabex.yi.guan.activity.RenCaiActivity;
import com.zenvabex.yi.guan.activity.RencaiDesActivity;
import com.zenvabex.yi.guan.activity.ZhanHuiActivity;
import com.zenvabex.yi.guan.activity.ZhanhuiDesActivity;
import com.zenvabex.yi.guan.activity.ZhaoShangDesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.Arrays;

/** The screens that load from the content servers, each opened the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkScreensTest extends WithContentServer {

    /** MainActivity on the given tab, once the home list has loaded. */
    static MainActivity openTab(int position) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView home = activity.findViewById(R.id.rv_list1);
        // Waiting for the home rows first means the home reply has been handled before the switch;
        // the idle then lets the selected tab's fragment build.
        Ui.waitUntil(() -> home.getAdapter().getItemCount() > 0);
        ((TabLayout) activity.findViewById(R.id.main_tab)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a row of the screen's list once it holds the given number of rows; returns what it started. */
    static Intent tapRow(Activity activity, int listId, int rows, int position) throws Exception {
        final RecyclerView list = activity.findViewById(listId);
        // getAdapter is null-checked so that a list with no adapter yet keeps the wait going
        // instead of throwing. A count that never equals rows fails on waitUntil's timeout.
        Ui.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        Ui.clickRow(list, position);
        // Gives null if the tap started nothing, and callers then fail on getComponent.
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Fails at once when the tap opened a different screen from the one the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsClassSevenAndTilesOpenTheirClass() throws Exception {
        MainActivity activity = openTab(0);
        RecyclerView home = activity.findViewById(R.id.rv_list1);
        assertEquals(Arrays.asList("资讯第1篇", "资讯第2篇", "资讯第3篇", "资讯第4篇"), Ui.rowTexts(home, R.id.tv_title));
        // getIntExtra falls back to 0, so a missing extra fails as 0 against 701.
        assertEquals(701, tapRow(activity, R.id.rv_list1, 4, 0).getIntExtra("id", 0));

        // Tile index 3 of 6 must open QpListActivity for class 5, with the tile's title passed on.
        Intent tile = tapRow(activity, R.id.rv_list2, 6, 3);
        assertEquals(QpListActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals(5, tile.getIntExtra("class_id", 0));
        assertEquals("国际围棋", tile.getStringExtra("titleName"));
    }

    /** QpListActivity for class 6 as a tile opens it: its expiry check throws today. */
    static QpListActivity openClassListPastItsExpiry() {
        // class_id is put in as an int, the same type that the home tile's intent carries.
        Intent intent = new Intent().setClassName("com.zenvabex.yi.guan", QpListActivity.class.getName())
                .putExtra("class_id", 6).putExtra("titleName", "棋牌技巧");
        ActivityController<QpListActivity> controller = Robolectric.buildActivity(QpListActivity.class, intent);
        try {
            // setup runs create, start and resume; the check throws inside them, so reaching the
            // next line means it did not throw.
            controller.setup();
            fail("the expiry check let the screen open");
        } catch (ArithmeticException expected) {
            // fover is 2019-04-20, long past
        }
        // get() still returns the activity object, which holds only what was done before the
        // throw.
        return controller.get();
    }

    /** Behind the expiry check: the load that initData makes once the check has passed. */
    static void loadClass(QpListActivity activity, String classId) throws Exception {
        // getNewData takes the class as a String, so callers pass "6" where the intent carries the
        // int 6. A failure inside it comes out wrapped in InvocationTargetException.
        Method load = QpListActivity.class.getDeclaredMethod("getNewData", String.class);
        load.setAccessible(true);
        load.invoke(activity, classId);
    }

    @Test
    public void classListThrowsPastItsExpiryAndLoadsBehindIt() throws Exception {
        QpListActivity activity = openClassListPastItsExpiry();
        loadClass(activity, "6");
        Intent detail = tapRow(activity, R.id.rv_list, 20, 1);
        assertEquals(QpdesActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(602, detail.getIntExtra("id", 0));
    }

    @Test
    public void detailShowsTheItemsHtml() throws Exception {
        Intent intent = new Intent().setClassName("com.zenvabex.yi.guan", QpdesActivity.class.getName()).putExtra("id", 702);
        final QpdesActivity activity = start(QpdesActivity.class, intent);
        // The wait is on the title reaching tv_des, because the HTML comes with the reply; the
        // body text and the image are then checked at once.
        Ui.waitUntil(() -> text(activity, R.id.tv_des).contains("资讯第2篇"));
        // The cast holds only if tv_des was given styled text, and that text must hold exactly one
        // ImageSpan.
        Spanned html = (Spanned) ((TextView) activity.findViewById(R.id.tv_des)).getText();
        assertTrue(text(activity, R.id.tv_des).contains("棋牌资讯：第2篇正文。"));
        assertEquals(1, html.getSpans(0, html.length(), ImageSpan.class).length);
    }

    @Test
    public void tipsShowPageThreeReversedWithoutNiuNiu() throws Exception {
        MainActivity activity = openTab(1);
        Intent detail = tapRow(activity, R.id.rv_list, 4, 0);
        // The expected titles run 45, 44, 42, 41: descending, with 43 left out. The first row
        // tapped is item 645.
        assertEquals(Arrays.asList("技巧第45篇", "技巧第44篇", "技巧第42篇", "技巧第41篇"),
                Ui.rowTexts((RecyclerView) activity.findViewById(R.id.rv_list), R.id.tv_title));
        assertEquals(QpdesActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(645, detail.getIntExtra("id", 0));
    }

    @Test
    public void productChannelOpensItsItemsAndAnItemsDetail() throws Exception {
        Intent channel = tapRow(openTab(2), R.id.rv_list, 2, 0);
        // This screen's id extra is a String, unlike the int ids of the home and class lists.
        assertEquals("41", channel.getStringExtra("id"));
        ChanPingActivity items = start(ChanPingActivity.class, channel);
        // Read with no wait, so the title must already be set when setup returns.
        assertEquals("棋盘", items.getSupportActionBar().getTitle());
        // The items list also loads from the server; tapRow waits for its two rows before tapping
        // the second one.
        final ZhaoShangDesActivity detail = start(ZhaoShangDesActivity.class, tapRow(items, R.id.rv_list, 2, 1));
        Ui.waitUntil(() -> text(detail, R.id.tv_title).equals("折叠棋盘招商"));
        assertEquals("折叠棋盘招商：招商详情。", text(detail, R.id.tv_des));
    }

    @Test
    public void companyOpensItsDetail() throws Exception {
        final QiYeDesActivity detail = start(QiYeDesActivity.class, tapRow(openTab(3), R.id.rv_list, 2, 1));
        Ui.waitUntil(() -> text(detail, R.id.tv_title).equals("棋具制造公司"));
        // tv_time must equal the joined label string exactly, including its two spaces.
        assertEquals("电话:010-80000001  地址:广州", text(detail, R.id.tv_time));
        assertEquals("棋具制造公司：公司简介。", text(detail, R.id.tv_des));
    }

    @Test
    public void talentOpensItsDetail() throws Exception {
        // Built with no intent, so its three rows load without any extras.
        RenCaiActivity list = Robolectric.buildActivity(RenCaiActivity.class).setup().get();
        final RencaiDesActivity detail = start(RencaiDesActivity.class, tapRow(list, R.id.rv_list, 3, 2));
        Ui.waitUntil(() -> text(detail, R.id.tv_title).equals("招聘客服专员"));
        assertEquals("2019-04-03", text(detail, R.id.tv_time));
        assertEquals("招聘客服专员：岗位要求与待遇详见正文。", text(detail, R.id.tv_des));
    }

    @Test
    public void exhibitionOpensItsDetailWithItsDates() throws Exception {
        ZhanHuiActivity list = Robolectric.buildActivity(ZhanHuiActivity.class).setup().get();
        final ZhanhuiDesActivity detail = start(ZhanhuiDesActivity.class, tapRow(list, R.id.rv_list, 2, 1));
        Ui.waitUntil(() -> text(detail, R.id.tv_title).equals("智力运动展"));
        // The start and end dates are joined with a tilde in tv_time.
        assertEquals("2019-05-02~2019-05-12", text(detail, R.id.tv_time));
        assertEquals("智力运动展：展会介绍。", text(detail, R.id.tv_des));
    }
}

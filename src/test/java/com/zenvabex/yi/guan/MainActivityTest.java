/*
 * Drives MainActivity under Robolectric against the content server that WithContentServer starts
 * for each test. One test reads the tab labels, checks the home fragment, goes to the third tab
 * and back, and taps the first menu item. The other detaches and reattaches the home fragment.
 * Both lean on shown(), which finds the single visible fragment, and on assertHome(), which counts
 * banner pages and tiles.
 */
package com.zenvabex.yi.guan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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

    /** The one fragment of the tabs that is shown. */
    private static Fragment shown(MainActivity activity) {
        // Fails through assertNull as soon as a second visible fragment turns up; with none
        // visible it returns null, so an instanceof check on the result is false.
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull(shown);
                shown = fragment;
            }
        }
        return shown;
    }

    /** The home tab shown, with its three banner pages and six tiles. */
    private static void assertHome(MainActivity activity) {
        assertTrue(shown(activity) instanceof FirstFragment);
        Banner banner = activity.findViewById(R.id.banner);
        // The banner's first child is the ViewPager that the Banner stub adds, and its adapter
        // counts images one to one, so 3 means three images were set.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.rv_list2)).getAdapter().getItemCount());
    }

    @Test
    public void startShowsTabsHomeAndMenu() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.main_tab);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("首页", "技巧", "产品", "企业", "演讲", "教学", "语法"), names);

        assertHome(activity);
        final RecyclerView rows = activity.findViewById(R.id.rv_list1);
        // The home rows arrive from the server on another thread, so the count is polled rather
        // than read once.
        Ui.waitUntil(() -> rows.getAdapter().getItemCount() == 4);

        tabs.getTabAt(2).select();
        Ui.waitUntil(() -> shown(activity) instanceof ChanPingFragment);
        final RecyclerView products = activity.findViewById(R.id.rv_list);
        Ui.waitUntil(() -> products.getAdapter().getItemCount() == 2);

        tabs.getTabAt(0).select();
        Ui.waitUntil(() -> shown(activity) instanceof FirstFragment);
        assertHome(activity);
        // Checked with no wait: the four rows must still be there the moment the home fragment is
        // visible again.
        assertEquals(4, rows.getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(0);
        assertEquals(RenCaiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeViewBuiltAgainKeepsItsBannerAndTiles() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = shown(activity);
        // commitNow applies each step at once. Detaching drops the fragment's views and attaching
        // builds them anew, and assertHome follows with no wait, so the banner and tiles must be
        // filled by then.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        assertHome(activity);
    }
}

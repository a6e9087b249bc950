/*
 * Builds seven tabs where index i pairs tabNames[i] with fragments[i], and shows one fragment at a
 * time in main_content by hiding the rest, so an added fragment keeps its views and state. The
 * four menu entries use their array index as item id and order, and onOptionsItemSelected switches
 * on that id. Tabs are added in initView, before initListener registers the listener, so the
 * automatic selection of the first tab reaches no listener; initData therefore shows fragment 0
 * itself.
 */
package com.zenvabex.yi.guan.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.zenvabex.yi.guan.R;
import com.zenvabex.yi.guan.fragment.ChanPingFragment;
import com.zenvabex.yi.guan.fragment.FirstFragment;
import com.zenvabex.yi.guan.fragment.QiYeFragment;
import com.zenvabex.yi.guan.fragment.ReadFragment;
import com.zenvabex.yi.guan.fragment.StudyFragment;
import com.zenvabex.yi.guan.fragment.TeachFragment;
import com.zenvabex.yi.guan.fragment.ThreeFragment;

/**
 * The start screen: a tab a fragment, and a menu of the screens that no tab holds.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_tab)
    TabLayout mainTab;

    private final String[] tabNames = {"首页", "技巧", "产品", "企业", "演讲", "教学", "语法"};
    /**
     * One instance per tab, made with the screen and reused on every selection; it must keep the
     * length and order of tabNames.
     */
    private final Fragment[] fragments = {new FirstFragment(), new ThreeFragment(), new ChanPingFragment(),
            new QiYeFragment(), new ReadFragment(), new StudyFragment(), new TeachFragment()};
    private final String[] menuNames = {"人才", "展会", "水果", "花卉"};

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        for (String name : tabNames) {
            mainTab.addTab(mainTab.newTab().setText(name));
        }
    }

    @Override
    protected void initListener() {
        mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        showFragment(0);
    }

    /** Adds a tab's fragment the first time it is chosen, then only shows it and hides the others. */
    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Only added fragments are hidden; a fragment never shown stays out of the
            // transaction.
            if (fragment != fragments[position] && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // For example, starting on tab 0 and picking tab 2 hides fragment 0 and adds fragment 2;
        // going back to 0 hides 2 and shows 0 again.
        if (fragments[position].isAdded()) {
            transaction.show(fragments[position]);
        } else {
            transaction.add(R.id.main_content, fragments[position]);
        }
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < menuNames.length; i++) {
            menu.add(Menu.NONE, i, i, menuNames[i]);
        }
        // true makes the menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        // Ids run from 0 to 3, so 2 and 3 fall through to the default branch.
        switch (item.getItemId()) {
            case 0:
                intent = new Intent(this, RenCaiActivity.class);
                break;
            case 1:
                intent = new Intent(this, ZhanHuiActivity.class);
                break;
            default:
                // The plant list reads the asset named after its title: 水果.json or 花卉.json.
                intent = new Intent(this, ZhiWuListActivity.class);
                // The same id picks menuNames[2] or menuNames[3] as the list's title.
                intent.putExtra("titleName", menuNames[item.getItemId()]);
        }
        startActivity(intent);
        return true;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(getString(R.string.app_name));
    }
}

/*
 * onCreate records any push, adds all five fragments in one transaction with only the current tab
 * visible, and wires each tab-bar child to switchTab. switchTab hides and shows fragments and
 * recolours the bar. currentTab decides both which fragment gets the visible hint on resume and
 * which tab the back key asks first.
 */
package com.brarador.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.data.local.TodayCategoryStore;
import com.brarador.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.brarador.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.brarador.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.brarador.shoppingguide.page.index.home.IndexHomeFragment;
import com.brarador.shoppingguide.page.index.nine.IndexNineNewFragment;

/**
 * The main screen: five tabs, one fragment each, shown one at a time. A push intent (EXTRA_PUSH
 * with EXTRA_PUSH_CID) makes the home page open that category once its categories are loaded.
 */
public class IndexActivity extends FragmentActivity {
    public static final String EXTRA_PUSH = "push_flag";
    public static final String EXTRA_PUSH_CID = "push_cid";
    public static final int TAB_HOME = 0, TAB_CATEGORY = 1, TAB_DDQ = 2, TAB_NINE = 3, TAB_COLLECT = 4;

    /**
     * Public and static so other screens can read it; handlePush sets it to true.
     */
    public static boolean fromPush = false;

    /**
     * Indexed by the TAB_ constants, which also match the order of the tab bar's children.
     */
    private final Fragment[] fragments = new Fragment[5];
    private int currentTab = TAB_HOME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Runs before the fragments are built, so the store already holds the cid when they are
        // created.
        handlePush(getIntent());
        fragments[TAB_HOME] = IndexHomeFragment.newInstance("首页");
        fragments[TAB_CATEGORY] = IndexCategoryPro1Fg.newInstance();
        fragments[TAB_DDQ] = IndexDdqNewFragment.newInstance("咚咚抢");
        fragments[TAB_NINE] = IndexNineNewFragment.newInstance("9块9");
        fragments[TAB_COLLECT] = IndexCollectFragment.newInstance("收藏");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Each fragment is added once and only hidden afterwards, so each tab keeps its state
            // while another is shown.
            ft.add(R.id.frame_index_content, fragments[i], "tab" + i);
            if (i != currentTab) {
                ft.hide(fragments[i]);
            }
        }
        // commitNow applies this at once, so the fragments exist before any tab click.
        ft.commitNow();
        LinearLayout bar = (LinearLayout) findViewById(R.id.linear_index_tabs);
        // Child i maps to tab i; every child must be a TextView, because markTabs casts it.
        for (int i = 0; i < bar.getChildCount(); i++) {
            final int tab = i;
            bar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTab(tab);
                }
            });
        }
        markTabs();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A push while the screen is running stores the cid, goes to the home tab and asks the
        // home page to scroll to it.
        handlePush(intent);
        switchTab(TAB_HOME);
        IndexHomeFragment.scrollToCurrentClassify();
    }

    private void handlePush(Intent intent) {
        if (intent != null && intent.getBooleanExtra(EXTRA_PUSH, false)) {
            fromPush = true;
            TodayCategoryStore.setCurrentCid(intent.getStringExtra(EXTRA_PUSH_CID));
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Only the current tab is marked visible on resume.
        fragments[currentTab].setUserVisibleHint(true);
    }

    public void switchTab(int tab) {
        // Clicking the current tab again does nothing, which includes a push that arrives while
        // home is shown.
        if (tab == currentTab) {
            return;
        }
        // currentTab is updated after the transaction, because until then it names the fragment to
        // hide.
        getSupportFragmentManager().beginTransaction().hide(fragments[currentTab]).show(fragments[tab]).commitNow();
        currentTab = tab;
        markTabs();
    }

    private void markTabs() {
        LinearLayout bar = (LinearLayout) findViewById(R.id.linear_index_tabs);
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView tv = (TextView) bar.getChildAt(i);
            tv.setSelected(i == currentTab);
            // The selected tab gets the highlight colour and the rest get the plain one.
            tv.setTextColor(getResources().getColor(i == currentTab ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }

    /**
     * The back key goes to the current tab first: the home page closes its category pop-up, the
     * tabs that name it say it is a back key; what the tab does not take leaves the app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean notBack;
            switch (currentTab) {
                case TAB_HOME:
                    // True means the home page used the key, so nothing else happens.
                    if (IndexHomeFragment.handleBackKey(keyCode, event)) {
                        return true;
                    }
                    notBack = false;
                    break;
                case TAB_CATEGORY:
                    notBack = IndexCategoryPro1Fg.isNotBackKey(keyCode, event);
                    break;
                case TAB_DDQ:
                    notBack = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                    break;
                case TAB_NINE:
                    notBack = IndexNineNewFragment.isNotBackKey(keyCode, event);
                    break;
                // The favourites tab never takes the key, so back there always finishes.
                default:
                    notBack = false;
            }
            // A key the tab did not claim closes this screen; one it claimed goes on to the
            // default handling.
            if (!notBack) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Loads the DDQ sessions from the API and builds the tab from them. On a good answer, showSessions
 * fills the indicator with labels, gives the pager one goods list page per session, opens the
 * running session and links indicator and pager in both directions. On a bad answer or a failure,
 * showError swaps the loading layout for the error layout, whose button runs loadData again. Both
 * callbacks first check the loading layout so nothing is touched once the view is gone.
 */
package com.brarador.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brarador.shoppingguide.model.DdqSession;
import com.brarador.shoppingguide.net.Api;
import com.brarador.shoppingguide.net.ApiResponse;
import com.brarador.shoppingguide.page.index.ddq.IndexDdqView;
import com.brarador.shoppingguide.page.index.home.GoodsListPageFragment;
import com.brarador.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.brarador.shoppingguide.util.common.AppLog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The DDQ tab: the sessions from the API in the indicator (time and state, the running one
 * selected) over a pager of goods list pages, one a session; indicator and pager follow each other.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Hides any earlier error and shows loading, so a retry starts from the same state as the
        // first load.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Api.onMain(Api.service().getDdqSessions(Api.params(view.getHostActivity(), "ddq/sessions")))
                .subscribe(new Action1<ApiResponse<List<DdqSession>>>() {
                    @Override
                    public void call(ApiResponse<List<DdqSession>> response) {
                        // A null loading layout is taken as the view being gone, and the response
                        // is dropped.
                        if (view.getLoadingLayout() == null) {
                            return;
                        }
                        // Needs status 1 and at least one session; an empty list is shown as an
                        // error too.
                        if (response.getStatus() == 1 && !response.getData().isEmpty()) {
                            showSessions(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppLog.error("IndexDdqPresenterImpl-loadData-->" + throwable);
                        if (view.getLoadingLayout() != null) {
                            showError();
                        }
                    }
                });
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Set on each error; the new listener replaces the old one, so one click gives one reload.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private void showSessions(final List<DdqSession> sessions) {
        view.getLoadingLayout().setVisibility(View.GONE);
        List<String> labels = new ArrayList<>();
        // Stays 0 when no session is running. If several are running, the last one wins: for the
        // states ended, running, upcoming it becomes 1.
        int running = 0;
        for (int i = 0; i < sessions.size(); i++) {
            // Each label is two lines, the time above the state text.
            labels.add(sessions.get(i).getTime() + "\n" + sessions.get(i).getState_text());
            if (sessions.get(i).getState() == DdqSession.STATE_RUNNING) {
                running = i;
            }
        }
        final RecyclerIndicatorView indicator = view.getRecyclerIndicator();
        indicator.setTabs(labels, running);
        final ViewPager pager = view.getViewPager();
        pager.setAdapter(new FragmentStatePagerAdapter(view.getPagerFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is a DDQ-hosted list with no order-by bar, queried by the single pair
                // "session" and that session's id.
                return GoodsListPageFragment.newInstance(GoodsListPageFragment.HOST_DDQ, false,
                        "session", sessions.get(position).getId());
            }

            @Override
            public int getCount() {
                return sessions.size();
            }
        });
        // Jumps without animation. Because it runs before the listener below is added, it does not
        // call back into the indicator, which setTabs has already placed on the running tab.
        pager.setCurrentItem(running, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the indicator.
                indicator.setSelectedTab(position);
            }
        });
        indicator.setOnTabClickListener(new RecyclerIndicatorView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Tapping a tab moves the pager, which in turn calls onPageSelected above.
                pager.setCurrentItem(position);
            }
        });
    }
}

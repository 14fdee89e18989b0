/*
 * Builds the home screen. After the base class sets the layout, it fills a three-page pager from
 * StartHomePagerAdapter and links the tab strip to it. It also makes the unread badge open the
 * notice screen and asks the user-center service for the user info that sets the badge. The badge
 * is updated in the network callback, which first checks that the view is still bound. A failed
 * request leaves the badge as the layout defines it.
 */
package com.calnevio.platform.consultant.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnevio.platform.consultant.R;
import com.calnevio.platform.consultant.adapter.StartHomePagerAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.entity.UserInfo;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.velvivio.base.fragment.BasicFragment;
import com.velvivio.util.NoFastClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen with three tabs backed by StartHomePagerAdapter: my projects, my schedule and
 * reservation records. The toolbar shows the number of unread notices.
 */
public class StartHomeFragment extends BasicFragment {
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.unReadTv)
    TextView unReadTv;

    @Override
    public View getToolBarView() {
        return toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isFitsSystemWindows() {
        return true;
    }

    @Override
    protected void afterSetContentView(View root) {
        super.afterSetContentView(root);
        // Title order fixes the page content: the adapter maps positions 0 to 2 by index.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.my_projects));
        titles.add(getString(R.string.my_schedule));
        titles.add(getString(R.string.reservation_records));
        // The child fragment manager makes the three page fragments belong to this fragment, not
        // to the activity.
        viewpager.setAdapter(new StartHomePagerAdapter(getChildFragmentManager(), titles));
        // The tab strip must be linked after setAdapter, since it reads its tabs and titles from
        // the pager's adapter.
        tabs.setViewPager(viewpager);
        NoFastClickUtils.clicks(unReadTv, v -> JumpUtils.jumpToNoticeActivity());
        // This runs once for each view creation, and nothing else in this class refreshes the
        // badge, so a fresh count needs another call to the public getUnReadCount.
        getUnReadCount();
    }

    /**
     * Shows the user info's unread message count; none hides it.
     */
    public void getUnReadCount() {
        // The request passes the literal "student" argument and is composed with the user-center
        // instance's applySchedulers before the observer below receives the reply.
        UserCenterApi.getUserInfo("student").compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data, String... msg) {
                // The reply arrives asynchronously, so the bound unReadTv field may no longer be
                // set. A null user info also leaves the badge untouched.
                if (unReadTv == null || data == null) {
                    return;
                }
                int count = data.getUnReadMessagesCount();
                unReadTv.setText(String.valueOf(count));
                // Example: a count of 3 shows "3" and the badge is visible. A count of 0 or less
                // still sets the text, but GONE hides the badge and frees its layout space.
                unReadTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String code, String message) {
            }
        }));
    }
}

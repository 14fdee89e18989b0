/*
 * Hosts two tabs, the left for ordered services and the right for ordered courses, and swaps child
 * fragments inside fl_container as the user taps them. setViewStatus recolours the tab labels and
 * underlines and creates each tab's fragment on first use. switchFragment then adds or shows that
 * fragment while hiding the one kept in mFragment. Each child is created once and reused, so going
 * back to a tab shows its existing list instead of building a new one.
 */
package com.calnevio.platform.order_module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.order_module.R;
import com.calnevio.platform.order_module.R2;
import com.velvivio.base.fragment.BasicFragment;

public class OrderFragment extends BasicFragment {


    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.courseTv)
    TextView courseTv;
    @BindView(R2.id.serviceTv)
    TextView serviceTv;
    @BindView(R2.id.leftV)
    RelativeLayout leftV;
    @BindView(R2.id.rightV)
    RelativeLayout rightV;
    @BindView(R2.id.courseLineView)
    View courseLineView;
    @BindView(R2.id.serviceLineView)
    View serviceLineView;

    /**
     * The child now shown; null until the first switch.
     */
    private Fragment mFragment;
    private Fragment serviceFragment;
    private Fragment courseFragment;

    @Override
    public View getToolBarView() {
        return toolbar;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_layout;
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        initListener();
        // Opens on the service tab.
        setViewStatus(0);
    }

    private void initListener() {
        leftV.setOnClickListener(view -> {
            setViewStatus(0);
        });
        rightV.setOnClickListener(view -> {
            setViewStatus(1);
        });
    }

    /**
     * 0 selects services and 1 courses; any other value changes nothing. The chosen tab's label
     * and underline turn blue, while the other label turns black and its underline white.
     */
    private void setViewStatus(int flag) {
        Bundle bundle = new Bundle();
        if (flag == 0) {
            serviceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_1296DB));
            serviceLineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_1296DB));
            courseTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_black));
            courseLineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            if (serviceFragment == null) {
                // Created only on first selection and kept for later switches.
                serviceFragment = JumpUtils.getServiceFragment();
            }
            switchFragment(serviceFragment);
        } else if (flag == 1) {
            serviceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_black));
            serviceLineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            courseTv.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_1296DB));
            courseLineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_1296DB));
            if (courseFragment == null) {
                // The bundle is filled and attached only the first time the course tab is built;
                // "course_consumer_order_course" under "course_key" is the value
                // CourseVideoFragment's flag checks use to load ordered courses.
                bundle.putString("course_key", "course_consumer_order_course");
                courseFragment = JumpUtils.getCourseVideoFragment();
                courseFragment.setArguments(bundle);
            }
            switchFragment(courseFragment);
        }
    }

    private void switchFragment(Fragment fragment) {
        try {
            // Selecting the tab already shown does nothing, so repeated taps start no
            // transactions.
            if (mFragment != fragment) {
                // A child not yet added is added to fl_container, a child already added is shown,
                // and in both cases the current one is hidden.
                if (!fragment.isAdded()) {
                    if (mFragment != null) {
                        getChildFragmentManager().beginTransaction()
                                .hide(mFragment).commitAllowingStateLoss();
                    }
                    // commitAllowingStateLoss lets the commit go through even after the fragment
                    // state is saved, at the cost that the change may be lost when that state is
                    // restored.
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.fl_container, fragment).commitAllowingStateLoss();
                } else {
                    getChildFragmentManager().beginTransaction()
                            .hide(mFragment).show(fragment).commitAllowingStateLoss();
                }
                mFragment = fragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Builds the tabbed pages of a project view, picking each page's fragment by matching the tab's
 * title text against string resources and passing project values in a fresh Bundle. Titles, the
 * from-flag and the project id are fixed at construction, while consultant id and name are set
 * later and only reach the team page. Those setters must run before the team page is created,
 * because FragmentPagerAdapter calls getItem only when a page's fragment is first needed.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.project_module.R;

import java.util.List;

public class ProjectPagerAdapter extends FragmentPagerAdapter {
    private Fragment mFragment;
    private Context context;
    private List<String> titles;
    /**
     * The consultant values stay null until their setters are called.
     */
    private String projectId, consultantId, consultantName;
    private String fromFlag;


    public ProjectPagerAdapter(Context context, FragmentManager fm, List<String> titles, String fromFlag, String projectId) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.context = context;
        this.titles = titles;
        this.fromFlag = fromFlag;
        this.projectId = projectId;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle;
        bundle = new Bundle();
        // Matching uses the localized title text, so the titles list must be built from these same
        // string resources; a title that matches none falls through to the document page.
        if (titles.get(position).equals(context.getResources().getString(R.string.task_txt))) {
            // The task page gets the from-flag under project_key and the project id under
            // details_id and name.
            bundle.putString("project_key", fromFlag);
            bundle.putString("details_id", projectId);
            bundle.putString("name", projectId);
            bundle.putString("details_id", projectId);
            mFragment = JumpUtils.getProjectTaskFragment();
        } else if (titles.get(position).equals(context.getResources().getString(R.string.team_txt))) {
            // The team page is marked as a project team and receives the project id as team_id
            // plus the consultant values, which are null if never set.
            bundle.putString("team_flag", "team_project");
            bundle.putString("team_id", projectId);
            bundle.putString("consultant_id", consultantId);
            bundle.putString("consultant_name", consultantName);
            mFragment = JumpUtils.getTeamFragment();
        } else if (titles.get(position).equals(context.getResources().getString(R.string.coaching_schedule))) {
            // The schedule page gets the same project_key and details_id values as the task page.
            bundle.putString("project_key", fromFlag);
            bundle.putString("details_id", projectId);
            mFragment = JumpUtils.getScheduleTableFragment();
        } else if (titles.get(position).equals(context.getResources().getString(R.string.document_txt))) {
            bundle.putString("document_key", "document_project");
            bundle.putString("team_id", projectId);
            mFragment = JumpUtils.getDocumentFragment();
        } else {
            // Any unrecognised title gets the same document fragment and arguments as the document
            // tab.
            bundle.putString("document_key", "document_project");
            bundle.putString("team_id", projectId);
            mFragment = JumpUtils.getDocumentFragment();
        }

        // Every branch assigns mFragment, so arguments are always attached before the fragment is
        // returned.
        mFragment.setArguments(bundle);
        return mFragment;
    }


    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

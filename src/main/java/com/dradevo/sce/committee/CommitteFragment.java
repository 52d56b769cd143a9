/*
 * Builds the committees screen in two steps. onCreateView inflates fragment_committee and binds
 * the toolbar, pager and tab layout through ButterKnife. onViewCreated then wires the back arrow
 * and fills a PagerAdapter with the two list fragments, councils added first and chapters second.
 * Because the adapter is given the child fragment manager, the tab pages are owned by this
 * fragment, not by the activity.
 */
package com.dradevo.sce.committee;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.R;
import com.dradevo.sce.adapter.PagerAdapter;
import com.dradevo.sce.committee.councilList.CouncilListFragment;
import com.dradevo.sce.committee.listOfBranch.ListOfBranchesFragment;

/**
 * Committees screen, opened from the e-services item "committee": the councils and the chapters
 * lists as two tabs, each loading its own list.
 */
public class CommitteFragment extends BaseFragment {
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Creates a new fragment on every call and sets no arguments, so the screen needs nothing from
     * its caller.
     */
    public static CommitteFragment getInstance() {
        return new CommitteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_committee, container, false);
        // Binding must happen before onViewCreated, which dereferences toolbar, viewPager and
        // tabLayout; without it those fields are still null there.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow hands control to the activity's back handling instead of removing
                // this fragment itself.
                getActivity().onBackPressed();
            }
        });
        // getChildFragmentManager scopes the tab fragments to this fragment's lifecycle rather
        // than the activity's.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        adapter.addFragment(CouncilListFragment.getInstance(), getString(R.string.councils));
        adapter.addFragment(ListOfBranchesFragment.getInstance(), getString(R.string.chapters));
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because the tab layout builds its tabs from the pager's current
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}

/*
 * Shows the engineering offices hub. onCreateView inflates fragment_offices_tabs and binds four
 * views. onViewCreated sets the back arrow and the title text, then builds a child-fragment
 * PagerAdapter with the services, requests and bills pages, in that order, before attaching the
 * tabs. The back arrow calls BaseFragment's hideSoftKeyboard before handing control to the
 * activity.
 */
package com.dradevo.sce.engineeringOffices;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.R;
import com.dradevo.sce.adapter.PagerAdapter;
import com.dradevo.sce.engineeringOffices.OfficesBills.OfficesBillsFragment;
import com.dradevo.sce.engineeringOffices.OfficesRequests.OfficesRequestsFragment;
import com.dradevo.sce.engineeringOffices.services.OfficesServicesFragment;

/**
 * Engineering offices hub with three tabs: the member's offices or companies, the office requests
 * and the office bills. Its fragment state's object is left to the services tab, which keeps its
 * chosen kind there.
 */
public class EngineeringOfficesFragment extends BaseFragment {
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Returns a new instance on each call; no arguments are set, so the fragment needs nothing
     * from its caller.
     */
    public static EngineeringOfficesFragment getInstance() {
        return new EngineeringOfficesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offices_tabs, container, false);
        // Binding here fills toolbar, title, viewPager and tabLayout, which onViewCreated then
        // uses; it must come before any use of those fields.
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
                // Runs before onBackPressed, while this fragment is still attached to its
                // activity.
                hideSoftKeyboard();
                getActivity().onBackPressed();
            }
        });
        // The title comes from a string resource here, not from the layout.
        title.setText(R.string.off_hub_title);
        // The child fragment manager keeps the three pages scoped to this fragment instead of the
        // activity.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        adapter.addFragment(OfficesServicesFragment.getInstance(), getString(R.string.off_tab_services));
        adapter.addFragment(OfficesRequestsFragment.getInstance(), getString(R.string.off_tab_requests));
        adapter.addFragment(OfficesBillsFragment.getInstance(), getString(R.string.off_tab_bills));
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because the tab layout builds its tabs from the pager's current
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}

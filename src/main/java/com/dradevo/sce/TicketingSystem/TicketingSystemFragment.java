/*
 * Builds a two-tab pager screen: index 0 shows TicketsListFragment and index 1
 * SubmitTicketFragment, under a toolbar whose back arrow calls hideSoftKeyboard() and then the
 * activity's back handling. Views are bound in onCreateView and configured in onViewCreated, so
 * setPosition() works only once the view exists.
 */
package com.dradevo.sce.TicketingSystem;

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
import com.dradevo.sce.TicketingSystem.SubmitTicket.SubmitTicketFragment;
import com.dradevo.sce.TicketingSystem.TicktesList.TicketsListFragment;
import com.dradevo.sce.adapter.PagerAdapter;

/**
 * Support tickets hub: the member's tickets (first tab) and the new ticket form, which returns to
 * the list through setPosition() once a ticket is sent.
 */
public class TicketingSystemFragment extends BaseFragment {
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    public static TicketingSystemFragment getInstance() {
        return new TicketingSystemFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fragment_offices_tabs layout, which supplies the toolbar, title, pager and
        // tab ids bound above.
        View view = inflater.inflate(R.layout.fragment_offices_tabs, container, false);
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
                hideSoftKeyboard();
                getActivity().onBackPressed();
            }
        });
        title.setText(R.string.off_tickets_title);
        // The child fragment manager ties the two tab fragments to this fragment rather than to
        // the activity.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        // Insertion order sets the index: this tab is 0, which setPosition() depends on.
        adapter.addFragment(TicketsListFragment.getInstance(), getString(R.string.off_my_tickets));
        adapter.addFragment(SubmitTicketFragment.getInstance(), getString(R.string.off_new_ticket));
        viewPager.setAdapter(adapter);
        // Tabs are built from the pager's adapter, so the adapter must be set first.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Shows the tickets list, which reloads when it becomes visible.
     */
    public void setPosition() {
        // viewPager is bound in onCreateView, so this call needs the view to exist.
        viewPager.setCurrentItem(0);
    }
}

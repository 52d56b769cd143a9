/*
 * Hosts two tabs, electronic services and bills, in a ViewPager and acts as the listener that both
 * child fragments report loaded lists to. The tab id passed through getInstance is read from the
 * arguments in onViewCreated, handed to the services tab and used to choose which page opens
 * first. When a child delivers a list, onSuccess stores it in one AccreditationStateObject and
 * places that object into MainActivity's current fragment state. Each child's onCreate looks for
 * that object there, so a recreated tab can show the stored list instead of fetching it again.
 */
package com.dradevo.sce.Accreditation;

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

import com.dradevo.sce.Accreditation.Bills.BillsFragment;
import com.dradevo.sce.Accreditation.accreditation_services.AccreditationServicesFragment;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.adapter.PagerAdapter;
import com.dradevo.sce.models.Accreditation.AccreditationModel;
import com.dradevo.sce.models.Accreditation.AccreditationStateObject;
import com.dradevo.sce.models.Bills.BillsModel;

import java.util.List;

public class AccreditationFragment extends BaseFragment implements IBaseView {
    /**
     * Argument key under which getInstance stores the tab id and onViewCreated reads it back.
     */
    private static String TAB_ID = "tab_id";
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;


    private MainActivity mainActivity;
    private String getTabId;
    private AccreditationStateObject accreditationStateObject;

    public AccreditationFragment() {
    }


    /**
     * Passing the tab id through arguments rather than a constructor lets the framework rebuild
     * the fragment with the same id.
     */
    public static AccreditationFragment getInstance(String tabId) {
        AccreditationFragment accreditationFragment = new AccreditationFragment();
        Bundle arg = new Bundle();
        arg.putString(TAB_ID, tabId);
        accreditationFragment.setArguments(arg);
        return accreditationFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accreditation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                getActivity().onBackPressed();
            }
        });
        accreditationStateObject = new AccreditationStateObject();
        mainActivity = getMainActivity();
        // The arguments come from getInstance. The tab id must be read before setupViewPager,
        // which passes it to the services tab and compares it to pick the first page.
        getTabId = bundle.getString(TAB_ID);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        // Links the tabs to the pager that setupViewPager has just filled, so tapping a tab and
        // swiping stay in step.
        tabLayout.setupWithViewPager(viewPager);

    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties both pages to this fragment's lifecycle. Both pages
        // register this fragment as their listener, so their loaded lists come back to onSuccess.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        AccreditationServicesFragment accreditationServicesFragment = AccreditationServicesFragment.getInstance(getTabId);
        accreditationServicesFragment.initListener(this);
        adapter.addFragment(accreditationServicesFragment, getString(R.string.electronic_services));
        BillsFragment billsFragment = BillsFragment.getInstance();
        billsFragment.initListener(this);
        adapter.addFragment(billsFragment, getString(R.string.bills));
        viewPager.setAdapter(adapter);
        // The bills tab (index 1) opens first only when the tab id equals the notification tab's
        // resource id written as a decimal string.
        if (getTabId.equals(Integer.toString(R.id.tab_notification))){
            viewPager.setCurrentItem(1);
        }else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Only the first element is examined, because the loop breaks after one pass. Its type
        // tells which child sent the list, and the whole list is then stored. An empty list
        // matches neither branch, so nothing is stored, and without a MainActivity the list is
        // dropped.
        if (object instanceof List<?>) {
            for (Object oModel : (List<?>) object) {
                if (oModel instanceof AccreditationModel) {
                    if (mainActivity != null) {
                        accreditationStateObject.setAccreditationModels((List<AccreditationModel>) object);
                        // The same state object is reused, so the services list and the bills list
                        // sit in it side by side.
                        mainActivity.getCurrentFragmentStat().setObject(accreditationStateObject);

                    }
                } else if (oModel instanceof BillsModel) {
                    if (mainActivity != null) {
                        accreditationStateObject.setBillsModels((List<BillsModel>) object);
                        mainActivity.getCurrentFragmentStat().setObject(accreditationStateObject);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }

}

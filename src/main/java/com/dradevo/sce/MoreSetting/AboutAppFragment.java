/*
 * Shows a fixed layout whose toolbar back arrow returns to the previous screen; the fragment keeps
 * no state and loads nothing.
 */
package com.dradevo.sce.MoreSetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.R;

/**
 * Static screen with the app's name, version and a short description, opened from the more tab.
 */
public class AboutAppFragment extends BaseFragment {

    /**
     * The framework re-creates fragments through this constructor, so it must stay public and take
     * no arguments.
     */
    public AboutAppFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_about_app, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.myToolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the arrow click to the activity's back handling, so it acts like the
                // system back key.
                getActivity().onBackPressed();
            }
        });
    }
}

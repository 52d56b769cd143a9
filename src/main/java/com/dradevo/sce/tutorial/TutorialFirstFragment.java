/*
 * Shows one static tutorial page; the fragment only inflates fragment_tutorial_first and holds no
 * state or listeners.
 */
package com.dradevo.sce.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradevo.sce.R;

public class TutorialFirstFragment extends Fragment {


    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * and take no arguments.
     */
    public TutorialFirstFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tutorial_first, container, false);
    }

}

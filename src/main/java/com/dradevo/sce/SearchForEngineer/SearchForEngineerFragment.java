/*
 * Lets the user enter an id number and opens EngineerSearchResultsFragment for it. Before pushing
 * the results screen, onSearchClicked stores an IsAnimatedModel in the activity's current fragment
 * state. onCreate picks that object up when this fragment is created again from that state. The
 * text watcher then uses it to suppress the length warning once, the first time text of 10 or more
 * characters is set, and resets it to null so later edits warn normally.
 */
package com.dradevo.sce.SearchForEngineer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.models.IsAnimatedModel;

public class SearchForEngineerFragment extends BaseFragment {

    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.id_field)
    EditText idField;

    /**
     * Non-null only from creation out of a state carrying the marker until the first text change
     * of length 10 or more, when the watcher resets it.
     */
    private IsAnimatedModel isAnimatedModel;

    public static SearchForEngineerFragment getInstance() {
        SearchForEngineerFragment searchForEngineerFragment = new SearchForEngineerFragment();
        return searchForEngineerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instanceof is false for a null object, so a state without the marker leaves
        // isAnimatedModel null and the warning enabled.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof IsAnimatedModel) {
            IsAnimatedModel model = (IsAnimatedModel) getMainActivity().getCurrentFragmentStat()
                    .getObject();
            // An already-held marker is kept rather than replaced.
            if (model != null && isAnimatedModel == null) {
                isAnimatedModel = model;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_for_engineer, container, false);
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
                ((MainActivity) getActivity()).onBackPressed();
            }
        });



        // The watcher reacts to every change, including text put back into the field, which is why
        // the marker is needed to tell the two apart.
        idField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The warning fires on each change while the length is at least 10: typing the
                // 10th and then the 11th digit shows it twice.
                if (s.length() >= 10) {
                    // skip the warning once when the field is restored on returning from results
                    if (isAnimatedModel == null) {
                        showToast(getString(R.string.max_num_validate));
                    }else {
                        isAnimatedModel = null;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.search_button)
    void onSearchClicked() {
        // Only emptiness is checked; any other text, spaces included, is passed on as entered.
        if (idField.getText().toString().isEmpty()) {
            showToast(getString(R.string.mandatory_field_error));
        } else {
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null) {
                // The marker is stored in this screen's current state before navigating, so
                // onCreate finds it when this screen is built again.
                mainActivity.getCurrentFragmentStat().setObject(new IsAnimatedModel());
            }
            // The keyboard is hidden before the push so it does not stay open over the results
            // screen.
            hideSoftKeyboard();
            // The results fragment is pushed onto the home tab's stack, with the tab's resource id
            // turned into a string as the key.
            FragmentState fragment = new FragmentState(EngineerSearchResultsFragment
                    .getInstance(idField.getText().toString()),null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragment,
                    true);
        }
    }

}

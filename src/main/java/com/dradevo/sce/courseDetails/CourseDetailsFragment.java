/*
 * Shows one course's title, dates, prices, place and description, and lets the user register for
 * it. The course comes first from the main activity's current fragment state in onCreate, then
 * from the fragment arguments, then from SceApplication's current course. It is kept across
 * recreation through the saved-instance bundle. Register either sends the course id, language and
 * access token to the register presenter or, without a cached token, pushes the login screen onto
 * the home tab. The presenter replies through the IBaseView callbacks, which hide the spinner and
 * toast the result.
 */
package com.dradevo.sce.courseDetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.User.login.LoginFragment;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.courseDetails.presenter.IRegisterCoursePresenter;
import com.dradevo.sce.courseDetails.presenter.RegisterCoursePresenter;
import com.dradevo.sce.models.courses.Course;
import com.wang.avi.AVLoadingIndicatorView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CourseDetailsFragment extends BaseFragment implements IBaseView {

    /**
     * The same key names the course in both the arguments bundle and the saved-instance bundle.
     */
    private static final String COURSE_OBJECT = "course";
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.start_date_value)
    TextView startDate;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.expiration_date)
    TextView expirationDate;
    @BindView(R.id.price_for_non_saudi_value)
    TextView priceForNonSaudi;
    @BindView(R.id.course_place)
    HtmlTextView coursePlaceValue;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.course_desc)
    HtmlTextView courseDesc;

    private Course course;
    private IRegisterCoursePresenter iRegisterCoursePresenter;

    public CourseDetailsFragment() {
    }

    /**
     * Passes the course through arguments; onViewCreated reads it only if onCreate found no course
     * in the fragment state.
     */
    public static CourseDetailsFragment getInstance(Course course) {
        CourseDetailsFragment courseDetailsFragment = new CourseDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(COURSE_OBJECT, course);
        courseDetailsFragment.setArguments(args);
        return courseDetailsFragment;
    }

    /**
     * Sets no arguments, so onViewCreated falls back to SceApplication.getCurrentCourse() when the
     * fragment state holds no course.
     */
    public static CourseDetailsFragment getInstance() {
        return new CourseDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instanceof is false for null, so the cast below only runs on a real Course and the null
        // check after it always passes.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof Course) {
            Course model = (Course) getMainActivity().getCurrentFragmentStat().getObject();
            if (model != null) {
                if (course == null)
                    course = model;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_details, container, false);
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
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

        iRegisterCoursePresenter = new RegisterCoursePresenter(this);
        if (course == null) {
            // A course taken from arguments is also handed to SceApplication.setSelectedCourse;
            // the fallback path reads getCurrentCourse instead.
            if (bundle != null) {
                course = (Course) bundle.getSerializable(COURSE_OBJECT);
                SceApplication.setSelectedCourse(course);
            } else course = SceApplication.getCurrentCourse();
        }
        // If every source yielded null, the views keep their layout contents.
        if (course != null) {
            courseName.setText(course.getTitle());
            startDate.setText(course.getCourseStartDate());
            expirationDate.setText(course.getCourseEndDate());
            price.setText(course.getSaudiPrice());
            priceForNonSaudi.setText(course.getNonSaudiPrice());
            // The HTML views are set only for non-null values, so a missing address or description
            // leaves them unchanged.
            if (course.getAddressWithHTML() != null)
                coursePlaceValue.setHtml(course.getAddressWithHTML());
            if (course.getDescription() != null)
                courseDesc.setHtml(course.getDescription());
        }
    }

    @OnClick(R.id.register_for_course)
    void onRegisterClicked() {
        // A user counts as logged in only when the cache holds a token whose access token is
        // non-null.
        if (CacheUtils.getInstance(getContext()).getToken() != null && CacheUtils.getInstance(getContext()).getToken().getAccessToken() != null) {
            loading.setVisibility(View.VISIBLE);
            iRegisterCoursePresenter.registerForCourse(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), course.getCourseId());
        } else {
            //not logged in, open login
            FragmentState fragment = new FragmentState(LoginFragment.newInstance(Integer.toString(R.id.tab_home), false, false, 0), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragment, true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onActivityCreated reads back.
        outState.putSerializable(COURSE_OBJECT, course);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In the support fragment lifecycle this runs after onViewCreated, so a restored course
        // replaces the field after the views were filled from the earlier choice.
        if (savedInstanceState != null) {
            course = (Course) savedInstanceState.getSerializable(COURSE_OBJECT);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Only String results are handled; other objects leave the spinner and the screen
        // unchanged.
        if (object instanceof String) {
            if (isAdded()) {
                loading.setVisibility(View.GONE);
                showToast((String) object);
            }
        }
    }

    @Override
    public void onFail(String msg) {
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            // Same mapping as onConvertFail: the literal "400" shows the check-internet text, and
            // anything else is toasted as given.
            if ("400".equals(msg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(msg);
            }
        }
    }

}

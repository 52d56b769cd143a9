/*
 * Course-rating screen with twelve rating bars. Each bar is paired with a label that names its
 * star value through validateRating. Tapping evaluate requires every bar to be non-zero, packs the
 * ratings plus notes and suggestion into a RatingBody, and sends it to RatingPresenter with the
 * language, the cached access token and the course id. It then locks the button and shows a
 * spinner until the presenter calls onRateCourseSuccess or onRateCourseFail. Create the fragment
 * with getInstance, because onViewCreated reads the course id from its arguments.
 */
package com.dradevo.sce.Rating;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.Rating.presenter.IRatingPresenter;
import com.dradevo.sce.Rating.presenter.IRatingView;
import com.dradevo.sce.Rating.presenter.RatingPresenter;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.rating.RatingBody;
import com.wang.avi.AVLoadingIndicatorView;

public class RatingCourseFragment extends BaseFragment implements IRatingView {

    /**
     * Bundle key shared by getInstance (writer) and onViewCreated (reader).
     */
    private static final String COURSE_ID = "courseId";
    /**
     * Created in onViewCreated, so it is null until the view exists.
     */
    private IRatingPresenter iRatingPresenter;

    private String courseId;

    @BindView(R.id.myToolbar)
    Toolbar toolbar;

    @BindView(R.id.first_rate)
    RatingBar firstRate;

    @BindView(R.id.second_rate)
    RatingBar secondRate;

    @BindView(R.id.rate_three)
    RatingBar rateThree;

    @BindView(R.id.rate_four)
    RatingBar rateFour;

    @BindView(R.id.rate_five)
    RatingBar rateFive;

    @BindView(R.id.rate_six)
    RatingBar rateSix;

    @BindView(R.id.rate_seven)
    RatingBar rateSeven;

    @BindView(R.id.rate_eight)
    RatingBar rateEight;

    @BindView(R.id.rate_nine)
    RatingBar rateNine;

    @BindView(R.id.rate_ten)
    RatingBar rateTen;

    @BindView(R.id.rate_eleven)
    RatingBar rateEleven;

    @BindView(R.id.rate_twelve)
    RatingBar rateTwelve;

    @BindView(R.id.evaluate)
    TextView evaluate;

    @BindView(R.id.notes)
    EditText notes;

    @BindView(R.id.suggestion)
    EditText suggestion;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    /**
     * The value fields are paired with the rating bars by position: valueOne labels firstRate,
     * valueTwo labels secondRate, and so on up to valueTwelve for rateTwelve.
     */
    @BindView(R.id.value_one)
    TextView valueOne;

    @BindView(R.id.value_two)
    TextView valueTwo;

    @BindView(R.id.value_three)
    TextView valueThree;

    @BindView(R.id.value_four)
    TextView valueFour;

    @BindView(R.id.value_five)
    TextView valueFive;

    @BindView(R.id.value_six)
    TextView valueSix;

    @BindView(R.id.value_seven)
    TextView valueSeven;

    @BindView(R.id.value_eight)
    TextView valueEight;

    @BindView(R.id.value_nine)
    TextView valueNine;

    @BindView(R.id.value_ten)
    TextView valueTen;

    @BindView(R.id.value_eleven)
    TextView valueEleven;

    @BindView(R.id.value_twelve)
    TextView valueTwelve;


    /**
     * Stores courseId in the fragment arguments, which the framework restores when it recreates
     * the fragment, instead of passing it through a constructor.
     */
    public static RatingCourseFragment getInstance(String courseId) {
        RatingCourseFragment ratingCourseFragment = new RatingCourseFragment();
        Bundle args = new Bundle();

        args.putString(COURSE_ID, courseId);

        ratingCourseFragment.setArguments(args);
        return ratingCourseFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rating_course, container, false);
        // Fills every @BindView field and wires onEvaluateClicked, so it must run before
        // onViewCreated touches any of those fields.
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
                // The keyboard is hidden before leaving, since notes or suggestion may still have
                // focus.
                hideSoftKeyboard();
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

        // getArguments() is null if the fragment was built without getInstance, and this line then
        // throws.
        courseId = getArguments().getString(COURSE_ID);
        iRatingPresenter = new RatingPresenter(this);

        // The listeners ignore fromUser, so labels update for programmatic rating changes as well
        // as touches.
        firstRate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                validateRating(rating, valueOne);
            }
        });
        secondRate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                validateRating(rating, valueTwo);
            }
        });
        rateThree.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                validateRating(rating, valueThree);
            }
        });
        rateFour.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                validateRating(rating, valueFour);

            }
        });
        rateFive.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                validateRating(rating, valueFive);

            }
        });
        rateSix.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                validateRating(rating, valueSix);

            }
        });
        rateSeven.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                validateRating(rating, valueSeven);

            }
        });
        rateEight.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                validateRating(rating, valueEight);

            }
        });
        rateNine.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                validateRating(rating, valueNine);

            }
        });
        rateTen.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                validateRating(rating, valueTen);

            }
        });
        rateEleven.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                validateRating(rating, valueEleven);

            }
        });
        rateTwelve.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                validateRating(rating, valueTwelve);

            }
        });
    }

    @Override

    public void onRateCourseSuccess(String successMsg) {
        // The response can arrive after the fragment has been detached; getContext(), getString()
        // and getActivity() need an attached fragment, so the whole update is skipped otherwise.
        if (isAdded()) {
            // Restores the enabled look that onEvaluateClicked swapped to gray while the request
            // was running.
            evaluate.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_rounded_view));
            evaluate.setEnabled(true);
            loading.hide();
            showToast(getString(R.string.thanks_for_rate));
            // On success the screen closes itself by going back.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onRateCourseFail(String errorMsg) {
        if (isAdded()) {
            evaluate.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_rounded_view));
            evaluate.setEnabled(true);
            loading.hide();
            // "400" is the presenter's marker for unreachable network or timeout and becomes the
            // check-internet message; any other text is shown as received.
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);

            }
        }
    }

    @OnClick(R.id.evaluate)
    void onEvaluateClicked() {
        // A bar at 0 has not been rated. Any single zero blocks submission and shows the
        // mandatory-field message instead.
        if (firstRate.getRating() != 0 && secondRate.getRating() != 0 && rateThree.getRating() != 0 && rateFour.getRating() != 0 && rateFive.getRating() != 0 && rateSix.getRating() != 0 && rateSeven.getRating() != 0 && rateEight.getRating() != 0 && rateNine.getRating() != 0 && rateTen.getRating() != 0 && rateEleven.getRating() != 0 && rateTwelve.getRating() != 0) {
            RatingBody ratingBody = new RatingBody();
            ratingBody.setOverallKnowledge(firstRate.getRating());
            ratingBody.setPreparationForTheCourse(secondRate.getRating());
            ratingBody.setSpeechSkills(rateThree.getRating());
            ratingBody.setOnSchedule(rateFour.getRating());
            ratingBody.setFileQuality(rateFive.getRating());
            ratingBody.setMeansusedForIllustration(rateSix.getRating());
            ratingBody.setCourseFeasibility(rateSeven.getRating());
            ratingBody.setFreshInformation(rateEight.getRating());
            ratingBody.setAccuracyInTime(rateNine.getRating());
            ratingBody.setManagearguments(rateTen.getRating());
            ratingBody.setHealthyInstitute(rateEleven.getRating());
            ratingBody.setRoomcapacity(rateTwelve.getRating());
            ratingBody.setNotes(notes.getText().toString());
            ratingBody.setSuggestion(suggestion.getText().toString());
            // Assumes the cache holds a token; the call is asynchronous, so the lines after it run
            // before any response.
            iRatingPresenter.onRateCourse(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), courseId, ratingBody);
            loading.setVisibility(View.VISIBLE);
            // Graying and disabling the button prevents a second submission until a success or
            // fail callback re-enables it.
            evaluate.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_corner_gray));
            evaluate.setEnabled(false);

        } else {
            showToast(getString(R.string.mandatory_field_error));
        }
    }

    /**
     * Maps a star value to a word in half-star pairs: 0.5 or 1 gives poor, 1.5 or 2 acceptable,
     * 2.5 or 3 good, 3.5 or 4 very good, 4.5 or 5 excellent. For example, 3.5 shows very_good.
     * Half steps are exact in binary floating point, so == works for them. Any other value,
     * including 0 or a finer step such as 3.25, hides the label.
     */
    public void validateRating(float rating, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        if (rating == 0.5 || rating == 1) {
            textView.setText(getString(R.string.poor));
        } else if (rating == 1.5 || rating == 2) {
            textView.setText(getString(R.string.acceptable));
        } else if (rating == 2.5 || rating == 3) {
            textView.setText(getString(R.string.good));
        } else if (rating == 3.5 || rating == 4) {
            textView.setText(getString(R.string.very_good));
        } else if (rating == 4.5 || rating == 5) {
            textView.setText(getString(R.string.excellent));
        } else {
            textView.setVisibility(View.GONE);
        }


    }


}

/*
 * Feeds a RecyclerView with courses from search result pages. insertItems grows the shared courses
 * list, and getItemCount and onBindViewHolder read it by position. Each bound row writes eight
 * text fields through setText and points its details view at that row's course for the listener.
 */
package com.dradevo.sce.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.R;
import com.dradevo.sce.models.courses.Course;
import com.dradevo.sce.models.courses.SearchCoursesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists found courses; a row's details tap reports that row's course.
 */
public class SearchCoursesAdapter extends RecyclerView.Adapter<SearchCoursesAdapter.MyViewHolder> {
    private Context context;
    private List<Course> courses = new ArrayList<>();
    /**
     * Called on every details tap without a null check, so the constructor must get a listener.
     */
    private OnDetailsClicked onDetailsClicked;

    public SearchCoursesAdapter(Context context, OnDetailsClicked onDetailsClicked) {
        this.context = context;
        this.onDetailsClicked = onDetailsClicked;
    }

    public interface OnDetailsClicked {
        void onDetailsClicked(Course course);
    }

    /**
     * Appends the page's courses to those already shown.
     */
    public void insertItems(SearchCoursesModel searchCoursesModel) {
        // Earlier pages stay and the whole list is redrawn, so pages of 20 and then 8 courses give
        // 28 rows.
        courses.addAll(searchCoursesModel.getCourses());
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_courses_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Kept final for the listener below. Each bind installs a fresh listener, so a recycled
        // row reports the course it now shows, not an earlier one.
        final Course course = courses.get(position);
        // Each field falls back to about_council_error when null or empty.
        setText(holder.courseName, course.getTitle());
        setText(holder.city, course.getCity());
        setText(holder.startDate, course.getCourseStartDate());
        setText(holder.endDate, course.getCourseEndDate());
        setText(holder.address, course.getAddress());
        // getSaudiPrice fills the plain price field; the non-Saudi price goes to its own field
        // below.
        setText(holder.price, course.getSaudiPrice());
        setText(holder.priceForNonSaudi, course.getNonSaudiPrice());
        setText(holder.gender, course.getGenderType());
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailsClicked.onDetailsClicked(course);
            }
        });
    }

    private void setText(TextView textView, String value) {
        // The null test comes first so equals never runs on null. A value of spaces only passes
        // and is shown unchanged.
        textView.setText(value != null && !value.equals("") ? value : context.getString(R.string.about_council_error));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.city)
        TextView city;
        @BindView(R.id.start_date_value)
        TextView startDate;
        @BindView(R.id.end_date_value)
        TextView endDate;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.price_for_non_saudi_value)
        TextView priceForNonSaudi;
        @BindView(R.id.gender)
        TextView gender;
        @BindView(R.id.details)
        TextView details;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Feeds a RecyclerView with the member's course registrations taken from MyRequestsModel pages.
 * insertItems grows the shared requests list, and getItemCount and onBindViewHolder read it by
 * position. Each bound row writes its seven text fields through setText and wires the rate icon to
 * the optional listener.
 */
package com.dradevo.sce.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.R;
import com.dradevo.sce.models.MyRequests.MyRequestsModel;
import com.dradevo.sce.models.MyRequests.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the member's course registrations; the rate icon shows only where the registration can
 * still be evaluated and reports its request id.
 */
public class MyCoursesAdapter extends RecyclerView.Adapter<MyCoursesAdapter.MyViewHolder> {
    private Context context;
    private List<Request> requests = new ArrayList<>();
    /**
     * Null when the one-argument constructor was used; the click handler checks for that, so rate
     * taps then do nothing.
     */
    private OnRateIconClicked onRateIconClicked;

    public MyCoursesAdapter(Context context) {
        this.context = context;
    }

    public MyCoursesAdapter(Context context, OnRateIconClicked onRateIconClicked) {
        this.context = context;
        this.onRateIconClicked = onRateIconClicked;
    }

    public interface OnRateIconClicked {
        void onRateClicked(String requestId);
    }

    /**
     * Appends the page's requests to those already shown.
     */
    public void insertItems(MyRequestsModel myRequestsModel) {
        // Earlier pages stay in place and the whole list is redrawn, so inserts of 10 and then 5
        // requests give 15 rows.
        requests.addAll(myRequestsModel.getRequests());
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_courses_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Kept final for the listener below. Each bind installs a fresh listener, so a recycled
        // row reports the request it now shows.
        final Request request = requests.get(position);
        // Each field falls back to about_council_error when null or empty.
        setText(holder.courseName, request.getCourseName());
        setText(holder.creationDate, request.getCreatedDate());
        setText(holder.address, request.getAddress());
        setText(holder.startDate, request.getCourseStartDate());
        setText(holder.endDate, request.getCourseEndDate());
        setText(holder.expirationDate, request.getExpireDate());
        setText(holder.price, request.getPrice());
        // Only Boolean.TRUE shows the icon; false and null both hide it with GONE. Setting it both
        // ways matters because a recycled row may still carry an earlier row's visibility.
        holder.rate.setVisibility(Boolean.TRUE.equals(request.getEvaluationApplicable()) ? View.VISIBLE : View.GONE);
        holder.rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRateIconClicked != null)
                    onRateIconClicked.onRateClicked(request.getRequestId());
            }
        });
    }

    private void setText(TextView textView, String value) {
        // The null test must come first so equals never runs on null. A value of only spaces
        // passes both tests and is shown unchanged.
        textView.setText(value != null && !value.equals("") ? value : context.getString(R.string.about_council_error));
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.creation)
        TextView creationDate;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.start_date_value)
        TextView startDate;
        @BindView(R.id.end_date_value)
        TextView endDate;
        @BindView(R.id.expiration_date)
        TextView expirationDate;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.rate)
        ImageView rate;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows notification messages in a RecyclerView and reports taps. insertItems appends to the
 * shared list and announces just the new range, and onBindViewHolder fills each row from that list
 * by position. Each holder's single click listener is set when the holder is made and looks up its
 * message at tap time.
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
import com.dradevo.sce.models.Notification.NotificationMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the member's notifications; pages are appended as they arrive and a tap hands the row's
 * notification to the listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    private Context context;
    private OnItemClicked onItemClicked;
    private List<NotificationMessage> notificationMessages = new ArrayList<>();

    public NotificationAdapter(Context context, OnItemClicked onItemClicked) {
        this.context = context;
        this.onItemClicked = onItemClicked;
    }

    /**
     * Appends to the rows already held.
     */
    public void insertItems(List<NotificationMessage> notificationMessages) {
        // The parameter shadows the field, so the field is reached through this. The size taken
        // before addAll is where the new rows begin: 10 held plus 5 arriving gives start 10 and
        // count 5.
        int start = this.notificationMessages.size();
        this.notificationMessages.addAll(notificationMessages);
        notifyItemRangeInserted(start, notificationMessages.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NotificationMessage message = notificationMessages.get(position);
        // Only a null title falls back to about_council_error; an empty title shows blank, and the
        // text line is set as given.
        holder.title.setText(message.getMessageTitle() != null ? message.getMessageTitle() : context.getString(R.string.about_council_error));
        holder.text.setText(message.getMessageText());
    }

    @Override
    public int getItemCount() {
        return notificationMessages.size();
    }

    public interface OnItemClicked {
        void onItemClicked(NotificationMessage notificationMessage);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notification_title)
        TextView title;
        @BindView(R.id.notification_text)
        TextView text;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is made once per holder, so it reads the holder's current
                    // adapter position at tap time rather than a position fixed at bind.
                    onItemClicked.onItemClicked(notificationMessages.get(getAdapterPosition()));
                }
            });
        }
    }
}

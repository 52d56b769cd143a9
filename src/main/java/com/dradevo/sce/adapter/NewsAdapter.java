package com.dradevo.sce.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.R;
import com.dradevo.sce.models.newsModel.News;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists news, title and date per row; pages are appended as they arrive and a tap hands the item
 * to OnItemClicked.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {
    private Context context;
    /**
     * Starts empty. It grows only through insertItems and shrinks only through clearCachedItems.
     */
    private ArrayList<News> items;
    private OnItemClicked onItemClicked;

    public NewsAdapter(Context context, OnItemClicked onItemClicked) {
        this.context = context;
        this.items = new ArrayList<>();
        this.onItemClicked = onItemClicked;
    }

    public interface OnItemClicked {
        void onItemClicked(News model);
    }

    /**
     * Appends a copy of the items: the list screen keeps adding later pages to the list it passed.
     */
    public void insertItems(List<News> news) {
        items.addAll(news);
        notifyDataSetChanged();
    }

    /**
     * Removes exactly these items (the cached ones shown while the first live page loads).
     */
    public void clearCachedItems(List<News> cached) {
        // removeAll matches by equals, so the list passed must hold the items that were added or
        // equal ones. Every equal entry is removed, not just the first.
        items.removeAll(cached);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.about_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        News news = items.get(position);
        // A null or empty title shows about_council_error. A null date shows blank rather than the
        // error text.
        holder.title.setText(news.getTitle() == null || news.getTitle().isEmpty()
                ? context.getString(R.string.about_council_error) : news.getTitle());
        // The date may hold HTML, as on the details screen.
        holder.description.setText(news.getDate() == null ? "" : Html.fromHtml(news.getDate()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, because clearCachedItems can shift rows after
                // this listener was set.
                onItemClicked.onItemClicked(items.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.description)
        TextView description;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows one news item: its title, date, HTML body and image, with a toolbar back button.
 * newInstance stores the News object in the argument bundle as a Serializable. onViewCreated reads
 * it back after onCreateView has bound the views, so the fragment has to be created through
 * newInstance for its arguments to exist.
 */
package com.dradevo.sce.NewsDetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.R;
import com.dradevo.sce.models.newsModel.News;
import com.squareup.picasso.Picasso;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NewsDetailsFragment extends BaseFragment {

    /**
     * Bundle key written by newInstance and read back in onViewCreated.
     */
    private static final String NEWS_DETAILS = "news_details";
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.news_details)
    HtmlTextView newsDetails;
    @BindView(R.id.news_image)
    ImageView newsImage;
    private News newsModel;
    /**
     * The framework recreates fragments through this empty constructor; the news item reaches a
     * recreated fragment through its arguments, not through a constructor parameter.
     */
    public NewsDetailsFragment() {
    }

    public static NewsDetailsFragment newInstance(News news) {
        NewsDetailsFragment newsDetailsFragment = new NewsDetailsFragment();
        Bundle arg = new Bundle();
        arg.putSerializable(NEWS_DETAILS, news);
        newsDetailsFragment.setArguments(arg);
        return newsDetailsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_details, container, false);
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
                // The toolbar arrow behaves like the system back button.
                getActivity().onBackPressed();
            }
        });
        newsModel = (News) getArguments().getSerializable(NEWS_DETAILS);
        title.setText(newsModel.getTitle());
        // The date goes through Html.fromHtml, so tags or entities in it are rendered rather than
        // shown as raw text.
        date.setText(Html.fromHtml(newsModel.getDate()));
        // HtmlHttpImageGetter fetches the images referenced in the HTML body and places them
        // inside newsDetails.
        newsDetails.setHtml(newsModel.getContent(), new HtmlHttpImageGetter(newsDetails));
        // The placeholder stays in newsImage until Picasso has loaded the image from its URL.
        Picasso.with(getContext()).load(newsModel.getImageUrl()).placeholder(R.drawable.placeholder_lg).into(newsImage);
    }
}

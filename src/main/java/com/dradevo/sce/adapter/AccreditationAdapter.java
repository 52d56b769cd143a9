/*
 * Shows accreditation services as a single-title list and reports taps back through OnItemClicked.
 * insertItems grows the backing list and redraws it. onBindViewHolder picks the Arabic or English
 * name from MainActivity.getLanguage() each time a row is bound, so rows re-read the current
 * language when they are redrawn. Each bound row gets a click listener that looks up the model by
 * the holder's position at tap time. An empty or missing name shows the about_council_error string
 * instead.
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

import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.models.Accreditation.AccreditationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the accreditation services, each by its Arabic name when the language is "ar" and by its
 * English name otherwise; tapping a row reports its model to the OnItemClicked callback.
 */
public class AccreditationAdapter extends RecyclerView.Adapter<AccreditationAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<AccreditationModel> accreditationModels;
    private OnItemClicked onItemClicked;

    public AccreditationAdapter(Context context, OnItemClicked onItemClicked) {
        this.context = context;
        this.accreditationModels = new ArrayList<>();
        this.onItemClicked = onItemClicked;
    }

    public interface OnItemClicked {
        void onItemClicked(AccreditationModel accreditationModel);
    }

    /**
     * Appends to the current list.
     */
    public void insertItems(List<AccreditationModel> accreditationModelList) {
        // Nothing is cleared, so inserting the same list twice shows every service twice.
        this.accreditationModels.addAll(accreditationModelList);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the membership_title_item layout, which must contain a TextView with id title
        // for the holder's binding.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.membership_title_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        AccreditationModel model = this.accreditationModels.get(position);
        // Only the exact code "ar" selects the Arabic name; any other code, such as "en", selects
        // the English one.
        String name = MainActivity.getLanguage().equals("ar") ? model.getArabicName() : model.getEnglishName();
        if (name == null || name.equals("")) {
            holder.title.setText(context.getString(R.string.about_council_error));
        } else {
            holder.title.setText(name);
        }
        // A new listener is set on every bind and replaces the one left by the row's previous item
        // when the view is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the holder's position when tapped, so the reported
                // model matches the row as it is now, even if rows shifted after binding.
                onItemClicked.onItemClicked(accreditationModels.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return accreditationModels.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows branches in an ExpandableListView. Each branch is a group whose header shows its title and
 * whose single child shows its contact details and a map image. The caller passes the list and a
 * click callback to the constructor, and the adapter keeps a reference to that list rather than a
 * copy. Tapping the map image hands that branch's model to the callback.
 */
package com.dradevo.sce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradevo.sce.R;
import com.dradevo.sce.models.Branches.BranchesModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BranchesAdapter extends BaseExpandableListAdapter {
    private List<BranchesModel> branchesModels;
    private Context context;
    private OnItemClicked onItemClicked;

    public BranchesAdapter(Context context, List<BranchesModel> branchesModels, OnItemClicked onItemClicked) {
        this.branchesModels = branchesModels;
        this.context = context;
        this.onItemClicked = onItemClicked;

    }


    @Override
    public int getGroupCount() {
        return branchesModels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the details panel, so childPosition is 0 in the child
        // methods below.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns only the title string, not the model; getChildView and the click callback read
        // the model from the list directly.
        return branchesModels.get(groupPosition).getTitle();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Reuses convertView when the list hands one back, and only a fresh call inflates the
        // layout. The title is set every time, so a reused header shows the right branch.
        if (convertView == null) {
            LayoutInflater layoutInflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.branches_list_item, null);
        }
        TextView listTitleTextView = (TextView) convertView.findViewById(R.id.title);
        listTitleTextView.setText(branchesModels.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater layoutInflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.branches_group_item, null);
        }
        // Views are looked up on every call, because no holder is cached on the reused view.
        final TextView phone = (TextView) convertView.findViewById(R.id.phone);
        final TextView fax = (TextView) convertView.findViewById(R.id.fax);
        final TextView mail = (TextView) convertView.findViewById(R.id.mail);
        final TextView location = (TextView) convertView.findViewById(R.id.location);
        final TextView message = (TextView) convertView.findViewById(R.id.message);
        final ImageView map = (ImageView) convertView.findViewById(R.id.map_view);
        phone.setText(branchesModels.get(groupPosition).getPhone());
        location.setText(branchesModels.get(groupPosition).getAddress());
        fax.setText(branchesModels.get(groupPosition).getFax());
        message.setText(branchesModels.get(groupPosition).getPobox());
        mail.setText(branchesModels.get(groupPosition).getEmail());
        // Picasso fetches a static map image centered on the branch's latitude and longitude with
        // a marker there. The request asks for zoom 13 and a 300 by 300 pixel image, and the
        // result is loaded into the map view.
        Picasso.with(context).load("http://maps.google.com/maps/api/staticmap?" + "markers=" + branchesModels.get(groupPosition).getLatitude() + ","
                + branchesModels.get(groupPosition).getLongitude() + "&center=" + branchesModels.get(groupPosition).getLatitude() + ","
                + branchesModels.get(groupPosition).getLongitude() + "&zoom=13" + "&size=300x300&sensor=true").into(map);

        // A new listener is set on each call, so a reused child view reports the branch it now
        // shows. groupPosition is final so the anonymous class can capture it.
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked.onItemClicked(branchesModels.get(groupPosition));
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false here does not affect the map view's own click listener, which is set
        // directly on that view.
        return false;
    }

    /**
     * Implemented by the caller to receive the branch whose map image was tapped.
     */
    public interface OnItemClicked {
        void onItemClicked(BranchesModel branchesModel);
    }

}

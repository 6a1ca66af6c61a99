package live.pelvafen.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import live.pelvafen.scores.ScoreItem;

import pelvafen.TVlive.R;

/**
 * Adapter for ScoreItem rows. Each row shows either a group header or a line of team figures, and
 * a last position after them is kept for an ad card. It is Filterable so the shown list can be
 * narrowed by team name.
 */
public class MyRecyclerViewOrder extends RecyclerView.Adapter<MyRecyclerViewOrder.CustomViewHolder> implements Filterable {
    /**
     * The list currently shown. Each filter publish replaces it.
     */
    private List<ScoreItem> scoreItems;
    /**
     * The full list that every filter pass searches, so an empty constraint can bring every row
     * back.
     */
    private List<ScoreItem> unfilteredItems;
    private Context mContext;
    private OnItemClickListenerScore onItemClickListener;
    private ValueFilter valueFilter;


    private int AD_TYPE = 0;
   private  int CONTENT_TYPE = 1;
    /**
     * Item count cached by getItemViewType. onBindViewHolder reads pos, so a view
     * type must be asked for before a bind.
     */
    int pos;


    /**
     * The listener is cast to OnItemClickListenerScore. An object that does not implement that
     * interface throws ClassCastException here.
     */
    public MyRecyclerViewOrder(Context context, List<ScoreItem> feedItemList, OnItemClickListener clickListener) {
        this.scoreItems = feedItemList;
        this.unfilteredItems = this.scoreItems;
        mContext = context;
        this.onItemClickListener = (OnItemClickListenerScore) clickListener;


    }
    @Override
    public int getItemViewType(int position) {
        // Because position is always below the count, (position % pos) + 1 == pos holds only for
        // position == pos - 1. With 4 items (5 rows) only position 4 is an ad; with 1 item
        // position 1 is.
        pos = getItemCount();
        // the last row, after the items, is shown as an ad card
        return (( position % pos)+1 == pos ) ? AD_TYPE : CONTENT_TYPE;

    }
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {

        if (viewtype == AD_TYPE) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.startapp_card, viewGroup, false);
            return new CustomViewHolder(v);

        }
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_one_order, viewGroup, false);
        return new CustomViewHolder(v);

    }

    @SuppressLint("ResourceAsColor")
    @Override public void onBindViewHolder(@NonNull CustomViewHolder viewHolder, int position) {
        // Same test as getItemViewType. The ad slot gets no binding and reads no item.
        if(( position % pos)+1 != pos){
            final ScoreItem scoreItem = scoreItems.get(position);
            // The string "true" marks a group header: the group text shows and the row stays
            // hidden. INVISIBLE keeps the row's space in the layout. A header reports no tap.
            if(scoreItem.getIsViewGroups().equals("true")){

                viewHolder.viewGroups.setVisibility(View.VISIBLE);
                viewHolder.linearLayout.setVisibility(View.INVISIBLE);
                viewHolder.viewGroups.setOnClickListener(null);

                viewHolder.viewGroups.setText(scoreItem.getGroup());

            }else if(!scoreItem.getIsViewGroups().equals("true")) {
                viewHolder.linearLayout.setVisibility(View.VISIBLE);
                viewHolder.viewGroups.setVisibility(View.INVISIBLE);

                // An empty icon URL is loaded as null: no load starts, and the ImageView shows the
                // placeholder instead of what it last showed.
                Picasso.with(mContext)
                        .load(TextUtils.isEmpty(scoreItem.getIconReq()) ? null : scoreItem.getIconReq())
                        .error(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .into(viewHolder.teamIcon);

                // Odd positions get a background colour. Even positions get none, also in a
                // holder an odd row used before.
                if (position % 2 == 1 && !scoreItem.getIsViewGroups().equals("true")) {
                    viewHolder.linearLayout.setBackgroundColor(0xff0c9ed5);
                } else {
                    viewHolder.linearLayout.setBackgroundColor(Color.TRANSPARENT);
                }
                // The font is read from assets on every bind of a content row.
                Typeface myFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/DroidKufi-Regular.ttf");

                viewHolder.team.setText(scoreItem.getTeamReq());
                viewHolder.position.setText(scoreItem.getPosition());
                viewHolder.points.setText(scoreItem.getPoints());
                viewHolder.played.setText(scoreItem.getPlayed());
                viewHolder.onTeam.setText(scoreItem.getOnTeam());
                viewHolder.toTeam.setText(scoreItem.getToTeam());

                viewHolder.team.setTypeface(myFont);
                viewHolder.points.setTypeface(myFont);
                viewHolder.position.setTypeface(myFont);
                viewHolder.played.setTypeface(myFont);
                viewHolder.toTeam.setTypeface(myFont);

                // One listener is shared by all views of the row and reports the item bound at
                // this time.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(scoreItem);
                    }
                };
                viewHolder.teamIcon.setOnClickListener(clickListener);
                viewHolder.team.setOnClickListener(clickListener);
                viewHolder.position.setOnClickListener(clickListener);
                viewHolder.played.setOnClickListener(clickListener);
                viewHolder.onTeam.setOnClickListener(clickListener);
                viewHolder.toTeam.setOnClickListener(clickListener);
                viewHolder.points.setOnClickListener(clickListener);
                viewHolder.viewGroups.setOnClickListener(clickListener);
                viewHolder.linearLayout.setOnClickListener(clickListener);
            }


        }

    }

    /**
     * The items, then one ad row. A null or empty list counts as zero rows.
     */
    @Override public int getItemCount() {
        return (scoreItems != null && !scoreItems.isEmpty()) ? scoreItems.size() + 1 : 0;
    }

    public void setOnItemClickListener(OnItemClickListenerScore onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        private ImageView teamIcon;
        private TextView team,position,points,played,onTeam,toTeam,viewGroups;
        private LinearLayout linearLayout;

        public CustomViewHolder(View view) {

            super(view);


            teamIcon = (ImageView) view.findViewById(R.id.icon_team_request);
            team = (TextView) view.findViewById(R.id.team_request);
            position = (TextView) view.findViewById(R.id.position);
            played = (TextView) view.findViewById(R.id.played);
            toTeam = (TextView) view.findViewById(R.id.to_team);
            onTeam = (TextView) view.findViewById(R.id.on_team);

            points = (TextView) view.findViewById(R.id.points);
            viewGroups = (TextView) view.findViewById(R.id.view_groups);

            linearLayout = (LinearLayout) view.findViewById(R.id.LL_order_top);

        }
    }


    @Override
    public Filter getFilter() {
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    /**
     * Keeps items whose team1 or team2 contains the constraint text.
     */
    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty constraint returns the full list unchanged.
            if (constraint != null && constraint.length() > 0) {

                ArrayList<ScoreItem> filterList = new ArrayList<ScoreItem>();


                for (int i = 0; i < unfilteredItems.size(); i++) {

                    // Team names and the constraint are both lowercased, so "Ab" matches "cab"
                    // and "Abc".
                    if ((unfilteredItems.get(i).getTeam1()).toLowerCase().contains(constraint.toString().toLowerCase())||unfilteredItems.get(i).getTeam2().toLowerCase().contains(constraint.toString().toLowerCase())) {

                        filterList.add(unfilteredItems.get(i));

                    }
                }

                results.count = filterList.size();
                results.values = filterList;

            } else {

                results.count = unfilteredItems.size();
                results.values = unfilteredItems;

            }

            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Only the shown list is swapped. unfilteredItems stays whole, so the next pass
            // searches every item again.
            scoreItems = (List<ScoreItem>) results.values;

            notifyDataSetChanged();

        }

    }

}

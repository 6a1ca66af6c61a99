package live.pelvafen.recyclerview;

import android.content.Context;
import android.graphics.Typeface;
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
 * Adapter for match score rows. Each row is a day header or a line with two teams, icons and
 * scores, and a last position after them is an ad card. It is Filterable by team name.
 */
public class MyRecyclerViewSco extends RecyclerView.Adapter<MyRecyclerViewSco.CustomViewHolder> implements Filterable {
    /**
     * The list currently shown. Each filter publish replaces it.
     */
    private List<ScoreItem> scoreItems;
    /**
     * The full list that every filter pass searches.
     */
    private List<ScoreItem> unfilteredItems;
    private Context mContext;
    private OnItemClickListenerScore onItemClickListener;
    private ValueFilter valueFilter;



    private int AD_TYPE = 0;
    private int CONTENT_TYPE = 1;
    int pos;


    /**
     * The listener is cast to OnItemClickListenerScore and throws ClassCastException if the object
     * does not implement it.
     */
    public MyRecyclerViewSco(Context mContext, List<ScoreItem> scoreItems, OnItemClickListener onItemClickListener) {
        this.scoreItems = scoreItems;
        unfilteredItems = this.scoreItems;
        this.mContext = mContext;
        this.onItemClickListener = (OnItemClickListenerScore) onItemClickListener;
    }
    @Override
    public int getItemViewType(int position) {
        // Only position count - 1 gives (position % pos) + 1 == pos, so only the last row is an
        // ad. With 3 items (4 rows) that is position 3.
        pos = getItemCount();
        // the last row, after the items, is shown as an ad card
        return (( position % pos)+1 == pos ) ? AD_TYPE : CONTENT_TYPE;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.startapp_card, parent, false);
            return new CustomViewHolder(view);

        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_score, parent, false);
        return new CustomViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final CustomViewHolder viewHolder, final int position) {
        // Same test as getItemViewType. The ad slot is left unbound and reads no item.
        if(( position % pos)+1 != pos){
            final ScoreItem scoreItem = scoreItems.get(position);
            // The string "true" marks a day header: the team block is hidden and the day text
            // shown. Other rows show the team block, also in a holder a header used before. The
            // icon 1 load runs only for non-header rows. An empty icon address is loaded as null,
            // which shows the placeholder, not the icon a recycled row showed.
            viewHolder.linearLayout.setVisibility(View.VISIBLE);
            if (scoreItem.getIsViewDay().equals("true")) {
                viewHolder.linearLayout.setVisibility(View.INVISIBLE);
                viewHolder.day.setVisibility(View.VISIBLE);
                viewHolder.day.setText(scoreItem.getDay());
            } else {
                Picasso.with(mContext)
                        .load(TextUtils.isEmpty(scoreItem.getIconTeam1()) ? null : scoreItem.getIconTeam1())
                        .error(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .into(viewHolder.teamIcon1);
            }
            // This runs for header rows too. So do the text, font and listener steps below.
            Picasso.with(mContext)
                    .load(TextUtils.isEmpty(scoreItem.getIconTeam2()) ? null : scoreItem.getIconTeam2())
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .into(viewHolder.teamIcon2);
            // The font is read from assets on every bind.
            Typeface myFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/DroidKufi-Regular.ttf");

            viewHolder.team1.setText(scoreItem.getTeam1());
            viewHolder.team2.setText(scoreItem.getTeam2());
            viewHolder.day.setText(scoreItem.getDay());
            viewHolder.scoreTeam1.setText(scoreItem.getScoreTeam1());
            viewHolder.scoreTeam2.setText(scoreItem.getScoreTeam2());


            viewHolder.team1.setTypeface(myFont);
            viewHolder.team2.setTypeface(myFont);
            viewHolder.scoreTeam1.setTypeface(myFont);
            viewHolder.scoreTeam2.setTypeface(myFont);
            viewHolder.day.setTypeface(myFont);

            // One listener is shared by all views of the row and reports the item bound now.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(scoreItem);
                }
            };

            viewHolder.teamIcon1.setOnClickListener(clickListener);
            viewHolder.teamIcon2.setOnClickListener(clickListener);
            viewHolder.team1.setOnClickListener(clickListener);
            viewHolder.team2.setOnClickListener(clickListener);
            viewHolder.day.setOnClickListener(clickListener);
            viewHolder.scoreTeam1.setOnClickListener(clickListener);
            viewHolder.scoreTeam2.setOnClickListener(clickListener);
        }
    }


    @Override
    public int getItemCount() {
        // The items, then one ad row. A null or empty list counts as zero rows.
        return (scoreItems != null && !scoreItems.isEmpty()) ? scoreItems.size() + 1 : 0;
    }

    public void setOnItemClickListener(OnItemClickListenerScore onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        private ImageView teamIcon1,teamIcon2;
        private TextView team1,team2,scoreTeam1,scoreTeam2,day;
        private LinearLayout linearLayout;

        public CustomViewHolder(View view) {

            super(view);

            teamIcon1 = (ImageView) view.findViewById(R.id.icon_team1);
            teamIcon2 = (ImageView) view.findViewById(R.id.icon_team2);

            team1 = (TextView) view.findViewById(R.id.team1);
            team2 = (TextView) view.findViewById(R.id.team2);

            scoreTeam1 = (TextView) view.findViewById(R.id.score_team1);
            scoreTeam2 = (TextView) view.findViewById(R.id.score_team2);

            day = (TextView) view.findViewById(R.id.view_day);

            linearLayout = (LinearLayout) view.findViewById(R.id.LL_view_items);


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
     * Keeps items whose team1 or team2 contains the constraint text. A null or empty constraint
     * returns the full list.
     */
    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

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

            // Only the shown list is swapped. unfilteredItems stays whole for later passes.
            scoreItems = (List<ScoreItem>) results.values;

            notifyDataSetChanged();

        }

    }

}

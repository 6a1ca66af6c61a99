package live.pelvafen.recyclerview;

import android.content.Context;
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
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import live.pelvafen.scores.ScoreItem;

import pelvafen.TVlive.R;

/**
 * Adapter for ScoreItem rows in which the last row gets the ad layout. It can be filtered by team.
 */
public class MyRecyclerViewChamp extends RecyclerView.Adapter<MyRecyclerViewChamp.CustomViewHolder> implements Filterable {

    private Context mContext;
    private List<ScoreItem> scoreItems;
    private OnItemClickListenerScore onItemClickListener;
    private ValueFilter valueFilter;
    private List<ScoreItem> unfilteredItems;
    private int AD_TYPE = 0;
    private int CONTENT_TYPE = 1;
    int pos;

    /**
     * The listener must also implement OnItemClickListenerScore. Otherwise the cast throws
     * ClassCastException here.
     */
    public MyRecyclerViewChamp(Context context, List<ScoreItem> feedItemList, OnItemClickListener onItemClickListener) {
        this.scoreItems = feedItemList;

        // Both fields start as the same list. The filter always searches unfilteredItems, and
        // only scoreItems is replaced by results.
        this.unfilteredItems = scoreItems;
        this.mContext = context;
        this.onItemClickListener = (OnItemClickListenerScore) onItemClickListener;

    }

    @Override
    public int getItemViewType(int position) {

        // pos is kept for onBindViewHolder. Because position is below the count, position % pos
        // equals position, so only the last row, after every item, is an ad. With 4 items (5 rows),
        // position 4 gives 4 % 5 + 1 = 5, which is the ad type, and positions 0 to 3 are content.
        pos= getItemCount();
        return ( (position%pos)+1 == pos)?AD_TYPE: CONTENT_TYPE;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view;
        if(viewType == AD_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.startapp_list, parent, false);
            return new CustomViewHolder(view);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_order, parent, false);
            return new CustomViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, int position) {
        // Uses pos as stored by getItemViewType, which RecyclerView calls before binding a
        // position. This is the same last-row test, so the ad row is left unbound.
        if( (position%pos)+1 != pos) {
            final ScoreItem scoreItem = scoreItems.get(position);


            Picasso.with(mContext).load(TextUtils.isEmpty(scoreItem.getTeamChampionIcon()) ? null : scoreItem.getTeamChampionIcon()).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(holder.teamIcon);
            Typeface face = Typeface.createFromAsset(mContext.getAssets(),
                    "fonts/DroidKufi-Regular.ttf");
            holder.team.setText(scoreItem.getTeamChampionName());
            holder.position.setText(scoreItem.getPosition());
            holder.points.setText(scoreItem.getPoints());
            holder.played.setText(scoreItem.getPlayed());
            holder.onTeam.setText(scoreItem.getOnTeam());
            holder.toTeam.setText(scoreItem.getToTeam());

            // apply the custom typeface to the field's view
            holder.team.setTypeface(face);
            holder.points.setTypeface(face);
            holder.position.setTypeface(face);
            holder.played.setTypeface(face);
            holder.toTeam.setTypeface(face);


            // One listener, shared by every view in the row, reports this row's ScoreItem. With no
            // listener, as ViewTeam builds it, a tap does nothing.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(scoreItem);
                }
            };

            holder.teamIcon.setOnClickListener(onClickListener);
            holder.team.setOnClickListener(onClickListener);
            holder.position.setOnClickListener(onClickListener);
            holder.played.setOnClickListener(onClickListener);
            holder.onTeam.setOnClickListener(onClickListener);
            holder.toTeam.setOnClickListener(onClickListener);
            holder.points.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // The items, then one ad row. A null or empty list has no rows.
        return (scoreItems != null && !scoreItems.isEmpty()) ? scoreItems.size() + 1 : 0;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private ImageView teamIcon;
        private TextView team ,position,played ,onTeam,toTeam,points;

        public CustomViewHolder(View itemView) {
            super(itemView);

                teamIcon = (ImageView) itemView.findViewById(R.id.icon_team_request);
                team = (TextView) itemView.findViewById(R.id.team_request);
                position = (TextView) itemView.findViewById(R.id.position);
                played = (TextView) itemView.findViewById(R.id.played);
                toTeam = (TextView) itemView.findViewById(R.id.to_team);
                onTeam = (TextView) itemView.findViewById(R.id.on_team);
                points = (TextView) itemView.findViewById(R.id.points);

        }
    }

    public void setOnItemClickListener(OnItemClickListenerScore onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Filter getFilter() {
        // Built once and reused for every later call.
        if (valueFilter==null) {

            valueFilter=new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {



        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();
            // A null or empty constraint restores the whole unfiltered list.
            if(constraint!=null && constraint.length()>0){
                List<ScoreItem> filterList=new ArrayList<ScoreItem>();
                for(int i=0;i<unfilteredItems.size();i++) {

                    // The shown team name and the constraint are both lower-cased, so "Ab" matches
                    // "xabc" and "xABc". A null team name throws NullPointerException.
                    if(unfilteredItems.get(i).getTeamChampionName().toLowerCase().contains(constraint.toString().toLowerCase())) {

                        filterList.add(unfilteredItems.get(i));
                    }
                }
                results.count=filterList.size();
                results.values=filterList;
            } else {
                results.count=unfilteredItems.size();
                results.values=unfilteredItems;
            }
            return results;
        }



        //Invoked in the UI thread to publish the filtering results in the user interface.
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Only the displayed list is replaced. unfilteredItems keeps the full set, so the
            // next filter starts from every item.
            scoreItems=(List<ScoreItem>) results.values;
            notifyDataSetChanged();
        }

    }


}

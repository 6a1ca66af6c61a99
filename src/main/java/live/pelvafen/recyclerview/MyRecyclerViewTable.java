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
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import pelvafen.TVlive.R;

/**
 * Adapter for FeedItem rows. Each row is a champion header or a match with two team icons, a
 * channel icon and a time. A last position after them is an ad card, and the list can be
 * filtered by team title.
 */
public class MyRecyclerViewTable extends RecyclerView.Adapter<MyRecyclerViewTable.CustomViewHolder> implements Filterable {
     /**
      * The list currently shown. Each filter publish replaces it.
      */
     private List<FeedItem> feedItemList;
     /**
      * The full list that every filter pass searches.
      */
     private List<FeedItem> unfilteredItems;
     private Context mContext;
     private OnItemClickListener onItemClickListener;
     private ValueFilter valueFilter;



     private int AD_TYPE = 0;
     private int CONTENT_TYPE = 1;
     /**
      * Item count cached by getItemViewType. onBindViewHolder reads pos, so a view
      * type must be asked for first.
      */
     int pos;



    /**
     * The listener is stored as given, with no cast.
     */
    public MyRecyclerViewTable(Context mContext, List<FeedItem> feedItemList, OnItemClickListener onItemClickListener) {
        this.feedItemList = feedItemList;
        this.unfilteredItems = this.feedItemList;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public int getItemViewType(int position) {
        // Only position count - 1 makes (position % pos) + 1 equal pos. With 3 items (4 rows),
        // only position 3 is the ad card.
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
         View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_one_table, viewGroup, false);
         return new CustomViewHolder(v);
    }

    @Override public void onBindViewHolder(final CustomViewHolder viewHolder, final int position) {
        // The font is loaded before the ad test, so the ad slot loads it as well.
        Typeface myFont = Typeface.createFromAsset(mContext.getAssets(),"fonts/DroidKufi-Regular.ttf");

        if(( position % pos)+1 != pos) {
            // The ad slot reads no item.
            final  FeedItem feedItem = feedItemList.get(position);
            // "true" shows the champion header and "false" shows the match. Any other value
            // changes no visibility and sets no listeners.
            if (feedItem.getIsViewChampion().equals("true")) {
                viewHolder.linearLayout.setVisibility(View.VISIBLE);
                viewHolder.linearLayout2.setVisibility(View.INVISIBLE);

                // The hidden match block is cut to 10 raw pixels high so the header row takes
                // little room. The match branch sets the layout's height back.
                ViewGroup.LayoutParams params = viewHolder.linearLayout2.getLayoutParams();
                params.height = 10;
                viewHolder.linearLayout2.setLayoutParams(params);

                // An empty icon URL is loaded as null: no load starts, and the ImageView shows the
                // placeholder instead of what it last showed. So for the match icons below.
                Picasso.with(mContext)
                        .load(TextUtils.isEmpty(feedItem.getChampionTableIcon()) ? null : feedItem.getChampionTableIcon())
                        .error(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .into(viewHolder.championIcon);
                viewHolder.championName.setTypeface(myFont);
                viewHolder.championName.setText(feedItem.getChampionTableName());
                viewHolder.championIcon.setOnClickListener(null);
                viewHolder.championName.setOnClickListener(null);

            } else if (feedItem.getIsViewChampion().equals("false")) {
                viewHolder.linearLayout.setVisibility(View.INVISIBLE);
                viewHolder.linearLayout2.setVisibility(View.VISIBLE);
                viewHolder.linearLayout2.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                viewHolder.linearLayout2.requestLayout();
                Picasso.with(mContext)
                        .load(TextUtils.isEmpty(feedItem.getIcon1()) ? null : feedItem.getIcon1())
                        .error(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .into(viewHolder.icon1);
                Picasso.with(mContext)
                        .load(TextUtils.isEmpty(feedItem.getIcon2()) ? null : feedItem.getIcon2())
                        .error(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .into(viewHolder.icon2);

                Picasso.with(mContext)
                        .load(TextUtils.isEmpty(feedItem.getChannelIcon()) ? null : feedItem.getChannelIcon())
                        .error(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .into(viewHolder.channelIcon);


                viewHolder.team1.setText(feedItem.getTitle1());
                viewHolder.team2.setText(feedItem.getTitle2());
                viewHolder.time.setText(feedItem.getTime());


                viewHolder.team1.setTypeface(myFont);
                viewHolder.team2.setTypeface(myFont);
                viewHolder.time.setTypeface(myFont);


                // Listeners are set only in the match branch. Header rows take them off their
                // champion views.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(feedItem);
                    }
                };

                viewHolder.icon1.setOnClickListener(clickListener);
                viewHolder.icon2.setOnClickListener(clickListener);
                viewHolder.channelIcon.setOnClickListener(clickListener);
                viewHolder.team1.setOnClickListener(clickListener);
                viewHolder.team2.setOnClickListener(clickListener);
                viewHolder.time.setOnClickListener(clickListener);
                // The champion views in a match row also report the match item.
                viewHolder.championIcon.setOnClickListener(clickListener);
                viewHolder.championName.setOnClickListener(clickListener);
            }
        }

    }

    @Override public int getItemCount() {
        // The items, then one ad row. A null or empty list counts as zero rows.
        return (feedItemList != null && !feedItemList.isEmpty()) ? feedItemList.size() + 1 : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon1,icon2,channelIcon,championIcon;
        private TextView team1,team2,time,championName;
        private LinearLayout linearLayout,linearLayout2;

        public CustomViewHolder(View view) {
            super(view);

            this.icon1 = (ImageView) view.findViewById(R.id.icon_team1);
            this.icon2 = (ImageView) view.findViewById(R.id.icon_team2);
            this.channelIcon = (ImageView) view.findViewById(R.id.channel_match_icon);
            this.team1 = (TextView) view.findViewById(R.id.title_team1);
            this.team2 = (TextView) view.findViewById(R.id.title_team2);
            this.time = (TextView) view.findViewById(R.id.match_time);
            this.championIcon = (ImageView) view.findViewById(R.id.champion_table_icon);
            this.championName = (TextView) view.findViewById(R.id.champion_table_name);
            this.linearLayout = (LinearLayout) view.findViewById(R.id.LL_table);
            this.linearLayout2 = (LinearLayout) view.findViewById(R.id.LL_table_top);

            // A long press on any row, ad card included, shows a toast. Returning true consumes
            // the event.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Toast.makeText(mContext, "this is long click" , Toast.LENGTH_SHORT).show();
                    return  true;
                }
            });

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
     * Keeps items whose title1 or title2 contains the constraint text. A null or empty constraint
     * returns the full list.
     */
    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            if (constraint != null && constraint.length() > 0) {

                ArrayList<FeedItem> filterList = new ArrayList<FeedItem>();


                for (int i = 0; i < unfilteredItems.size(); i++) {

                    // Titles and the constraint are both lowercased, so "Ab" matches "cab" and
                    // "Abc".
                    if ((unfilteredItems.get(i).getTitle1()).toLowerCase().contains(constraint.toString().toLowerCase())||unfilteredItems.get(i).getTitle2().toLowerCase().contains(constraint.toString().toLowerCase())) {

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
            feedItemList = (List<FeedItem>) results.values;

            notifyDataSetChanged();

        }

    }


}

/*
 * Shows a list of FeedItem rows, each with icon1, title1, tag and type, and reports a tapped row's
 * item to an OnItemClickListener. feedItemList is the list on screen, and unfilteredItems is the
 * list the filter searches. Both start as the list given to the constructor. A filter run builds a
 * new list from unfilteredItems and publishResults swaps it into feedItemList, and setQuestions
 * swaps it without touching unfilteredItems.
 */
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
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;

import java.util.ArrayList;
import java.util.List;

import pelvafen.TVlive.R;

public class MyRecyclerViewMini extends RecyclerView.Adapter<MyRecyclerViewMini.CustomViewHolder> implements Filterable {

    private List<FeedItem> feedItemList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private ValueFilter valueFilter;
    /**
     * Only the constructor sets this field, so every search starts from the constructor's list.
     */
    private List<FeedItem> unfilteredItems;
    private int[] mColors ;
    private int AD_TYPE = 0;
    private int CONTENT_TYPE = 1;
    private StartAppNativeAd startAppNativeAd ;

    public MyRecyclerViewMini(Context context, List<FeedItem> feedItemList, OnItemClickListener onItemClickListener) {

        startAppNativeAd = new StartAppNativeAd(context);
        this.feedItemList = feedItemList;
        this.unfilteredItems = feedItemList;
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so each position is also the item's index in
        // onBindViewHolder. A null list gives zero rows.
        return (feedItemList != null) ? feedItemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return ( (position%12)== 10)?AD_TYPE: CONTENT_TYPE;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_mini, parent, false);
            return new CustomViewHolder(view);

    }

    /**
     * Returns the displayed list itself. After a filter, that is the filtered result, not the full
     * set.
     */
    public List<FeedItem>  getQuestions(){

        return this.feedItemList;

    }
    /**
     * Replaces the displayed list without notifying RecyclerView and without changing
     * unfilteredItems. The caller must call notifyDataSetChanged, and later filters still
     * search the earlier list.
     */
    public void setQuestions(List<FeedItem> itemList){

        this.feedItemList = itemList;

    }
    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // Reads from whichever list the last filter or setQuestions installed.
        final FeedItem feedItem = feedItemList.get(position);



        // A null or empty icon1 is loaded as null: no image load starts, and the placeholder
        // replaces what a recycled row showed.
        Picasso.with(mContext).load(TextUtils.isEmpty(feedItem.getIcon1()) ? null : feedItem.getIcon1()).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(holder.icon1);

        // Every text is set on each bind, so a recycled row never keeps the previous item's
        // values.
        holder.team1.setText(feedItem.getTitle1());
        holder.tag.setText(feedItem.getTag());
        holder.type.setText(feedItem.getType());


        // The listener captures this row's item. Binding a recycled view replaces the listener
        // left from its earlier row.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(feedItem);
            }
        };

        holder.icon1.setOnClickListener(onClickListener);
        holder.team1.setOnClickListener(onClickListener);
        holder.tag.setOnClickListener(onClickListener);
        holder.type.setOnClickListener(onClickListener);


    }


    class CustomViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView, channelIcon,icon1,icon2;
        private TextView textView, type,team1,tag;


        public CustomViewHolder(View itemView) {
            super(itemView);

            // Only a view that is not an AdView looks up its children. For an AdView these fields
            // stay null.
            if (!(itemView instanceof AdView)) {


                icon1 = (ImageView) itemView.findViewById(R.id.icon_team1);
                tag = (TextView) itemView.findViewById(R.id.Tag);
                type = (TextView) itemView.findViewById(R.id.type);
                team1 = (TextView) itemView.findViewById(R.id.title_team1);

                // The font is loaded once per holder, not on every bind.
                Typeface typeFace = Typeface.createFromAsset(itemView.getContext().getAssets(),
                        "fonts/DroidKufi-Regular.ttf");

                tag.setTypeface(typeFace);
                type.setTypeface(typeFace);
                team1.setTypeface(typeFace);

            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * One filter is created on the first call and reused after that, so repeated searches share
     * it.
     */
    @Override
    public Filter getFilter() {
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
            // A null or empty constraint returns unfilteredItems itself, which restores the full
            // list.
            if(constraint!=null && constraint.length()>0){
                List<FeedItem> filterList=new ArrayList<FeedItem>();
                for(int i=0;i<unfilteredItems.size();i++) {

                    // The match is a case-sensitive substring test on title1, then tag, then type,
                    // and the first match keeps the item. "Cup" keeps "World Cup" but not "world
                    // cup". A null value in a field the test reaches throws NullPointerException,
                    // and tag and type are only checked when title1 does not match.
                    if( (unfilteredItems.get(i).getTitle1().contains(constraint.toString())) ||(unfilteredItems.get(i).getTag().contains(constraint.toString())) ||(unfilteredItems.get(i).getType().contains(constraint.toString()))) {

                        filterList.add(unfilteredItems.get(i));
                    }
                }
                // The count and the list come from the same new list, which holds the matches in
                // their original order.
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
            // Only the displayed list is replaced. unfilteredItems keeps the set that the
            // next filter searches.
            feedItemList=(List<FeedItem>) results.values;
            // Rows can change in any way, so the whole list is redrawn.
            notifyDataSetChanged();
        }

    }


}

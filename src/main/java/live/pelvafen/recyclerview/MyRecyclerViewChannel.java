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

import java.util.ArrayList;
import java.util.List;

import pelvafen.TVlive.R;

/**
 * Adapter for channel FeedItems showing a thumbnail and a title. One position in every twelve gets
 * the ad layout.
 */
public class MyRecyclerViewChannel extends RecyclerView.Adapter<MyRecyclerViewChannel.CustomViewHolder> implements Filterable {

    private List<FeedItem> feedItemList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private ValueFilter valueFilter;
    private List<FeedItem> unfilteredItems;
    private int AD_TYPE = 0;
    private int CONTENT_TYPE = 1;

    public MyRecyclerViewChannel(Context context, List<FeedItem> feedItemList, OnItemClickListener onItemClickListener) {
        this.feedItemList = feedItemList;
        this.unfilteredItems = feedItemList;

        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemViewType(int position) {
        // Positions 10, 22, 34 and so on, where position % 12 == 10, use the ad layout. The other
        // eleven in each block of twelve are content. An ad row takes no channel from the list.
        return ( (position%12)== 10)?AD_TYPE: CONTENT_TYPE;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if(viewType == AD_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.startapp_list, parent, false);
            return new CustomViewHolder(view);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_channel, parent, false);
            return new CustomViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // The ad rows above this position each moved the channels down by one.
        final FeedItem feedItem = feedItemList.get(position - (position + 1) / 12);

        // This is the same test as getItemViewType, so ad rows are never bound and their null
        // fields are never touched.
        if((position%12)!= 10) {

            Picasso.with(mContext).load(TextUtils.isEmpty(feedItem.getThumbnail()) ? null : feedItem.getThumbnail()).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(holder.imageView);
            Typeface face = Typeface.createFromAsset(mContext.getAssets(),
                    "fonts/HammerThin.otf");
            holder.textView.setText(feedItem.getTitle());

            holder.textView.setTypeface(face);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(feedItem);
                }
            };

            holder.imageView.setOnClickListener(onClickListener);
            holder.textView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // One ad row after every eleven channels, as long as a channel follows it.
        return (feedItemList != null) ? feedItemList.size() + feedItemList.size() / 11 : 0;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textView;


        public CustomViewHolder(View itemView) {
            super(itemView);

            // Content views are looked up only when the root is not an AdView. Otherwise imageView
            // and textView stay null.
            if (!(itemView instanceof AdView)) {
                imageView = (ImageView) itemView.findViewById(R.id.item_logo);
                textView = (TextView) itemView.findViewById(R.id.item_title);

            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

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
            // A null or empty constraint restores the whole unfiltered list.
            if(constraint!=null && constraint.length()>0){
                List<FeedItem> filterList=new ArrayList<FeedItem>();
                for(int i=0;i<unfilteredItems.size();i++) {

                    // The title and the constraint are both lower-cased, so "sport" matches "Sport"
                    // and "sPort". A null title throws NullPointerException.
                    if( (unfilteredItems.get(i).getTitle().toLowerCase().contains(constraint.toString().toLowerCase()))) {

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
            // Only the displayed list is replaced. unfilteredItems keeps the full set for
            // later searches.
            feedItemList=(List<FeedItem>) results.values;
            notifyDataSetChanged();
        }

    }

}

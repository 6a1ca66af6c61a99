/*
 * Callback that MyRecyclerViewTable invokes with the FeedItem of a tapped match row.
 */
package live.pelvafen.recyclerview;

public interface OnItemClickListener {
   void onItemClick(FeedItem item);
}

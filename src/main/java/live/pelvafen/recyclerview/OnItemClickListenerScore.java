/*
 * Callback the score adapters invoke with the ScoreItem of a tapped row.
 */
package live.pelvafen.recyclerview;

import live.pelvafen.scores.ScoreItem;

public interface OnItemClickListenerScore {
    void onItemClick(ScoreItem item);
}

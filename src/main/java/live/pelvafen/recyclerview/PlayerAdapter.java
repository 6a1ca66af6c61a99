/*
 * Shows each Player in an ArrayAdapter list as one row whose quality_name text holds that player's
 * quality, reusing rows passed in as convertView.
 */
package live.pelvafen.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import live.pelvafen.scores.Player;

import pelvafen.TVlive.R;

//This adapter we will use to show qualities of links in the list
//our list has TextView named quality_name
public class PlayerAdapter extends ArrayAdapter<Player> {



    public PlayerAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    public PlayerAdapter(Context context, int resource, List<Player> items) {
        super(context, resource, items);
    }

    @Override
    public  View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // Only a missing row is inflated, with no parent, so the layout root's own layout
        // attributes are not applied.
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.qualities_list, null);

        }

        // get the Item for qualities
        Player p = getItem(position);

        // A null item leaves a reused row showing its previous text.
        if (p != null) {

            TextView itemView = (TextView) v.findViewById(R.id.quality_name);


            // A layout without quality_name is returned unchanged.
            if (itemView != null) {
                itemView.setText(p.getQuality());
            }
        }

        return v;
    }

}

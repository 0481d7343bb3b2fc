/*
 * Serves the tracks array to a list: the count is the array length, each item is its Track, and
 * the item id is the position. getView inflates track_item only when no recycled view is given,
 * and it stores the three child views in a TrackViewHolder on the view's tag. On reuse it reads
 * them back instead of searching again, then fills in the title, the icon and the fixed play
 * image.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weldevan.mediaplayer.R;

// Custom adapter for displaying track items in the music list
public final class TrackAdapter extends BaseAdapter {
    public final Context context;

    public final Track[] tracks;

    @Override
    public final int getCount() {
        return this.tracks.length;
    }

    @Override
    public final Object getItem ( final int position ) {
        return this.tracks[position];
    }

    @Override
    public final long getItemId ( final int position ) {
        // Because the id equals the position, performItemClick callers can pass getItemId(index)
        // and get index back.
        return position;
    }

    @Override
    public final View getView ( final int position, View listItemView, final ViewGroup parent ) {
        final Track track = this.tracks[position];
        TrackViewHolder viewHolder;

        // Reuse existing view if available, otherwise inflate new one
        if ( listItemView == null ) {
            // Passing parent with attachToRoot false applies the layout params while leaving the
            // attaching to the list.
            listItemView = LayoutInflater.from( this.context ).inflate( R.layout.track_item, parent, false );
            viewHolder = new TrackViewHolder();

            // Cache view references for ViewHolder pattern
            viewHolder.chakraImage = listItemView.findViewById( R.id.chakraimg );
            viewHolder.trackImage = listItemView.findViewById( R.id.track_image );
            viewHolder.titleView = listItemView.findViewById( R.id.track_title );
            listItemView.setTag( viewHolder );
        }
        else {
            viewHolder = (TrackViewHolder) listItemView.getTag();
        }

        // Update view content with current track data
        viewHolder.titleView.setText( track.name );
        viewHolder.chakraImage.setImageResource( track.iconResId );
        viewHolder.trackImage.setImageResource( R.drawable.ic_play_circle );
        return listItemView;
    }

    public TrackAdapter ( final Context context, final Track[] tracks ) {
        this.context = context;
        this.tracks = tracks;
    }
}

package app.player.ui;

import android.widget.ImageView;
import android.widget.TextView;

// ViewHolder pattern for efficient list item recycling
public final class TrackViewHolder {
    public ImageView    chakraImage;
    public ImageView    trackImage;
    public TextView     titleView;
}

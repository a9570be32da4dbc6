/*
 * Feeds a RecyclerView with one row per album image, showing each image's title and loading its
 * picture with Picasso. Holders are created by inflating the row layout and caching both views
 * once, and binding only reads the item at the given position. Rows have no click handling, so the
 * list is display-only.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import drs.cafeteb.azinandish.ir.DrKalantari.R;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AlbumImage;

import java.util.List;

public class AlbumImageAdapter extends RecyclerView.Adapter<AlbumImageAdapter.AlbumImageViewHolder> {
    private Context context;
    private List<AlbumImage> album_images;

    /**
     * The list is stored by reference, so changes to it need notify calls before they appear.
     */
    public AlbumImageAdapter(Context context , List<AlbumImage> album_image) {
        this.context = context;
        album_images = album_image;
    }

    @Override
    public AlbumImageViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_album_image, parent , false);
        return new AlbumImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumImageViewHolder holder , int position) {
        AlbumImage album_image = album_images.get(position);
        holder.AlbumTitle.setText(album_image.getAlbum_image_title());
        // Picasso fetches asynchronously, and when the holder is rebound it replaces the earlier
        // request aimed at the same ImageView.
        Picasso.with(context).load(album_image.getAlbum_img()).into(holder.AlbumImage);
    }

    @Override
    public int getItemCount() { return album_images.size(); }

    public class AlbumImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView AlbumImage;
        private TextView AlbumTitle;

        public AlbumImageViewHolder(View itemView) {
            super(itemView);
            AlbumImage = itemView.findViewById(R.id.album_img);
            AlbumTitle = itemView.findViewById(R.id.album_title);
        }

    }
}

/*
 * Feeds a RecyclerView with one row per album category from the list handed to the constructor.
 * onCreateViewHolder inflates a row, and the holder caches its image, title and button views.
 * onBindViewHolder fills them from the item at that position and loads the image asynchronously
 * with Picasso. Tapping a row's button opens the album image screen and passes the category id.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import drs.cafeteb.azinandish.ir.DrKalantari.R;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AlbumCat;
import drs.cafeteb.azinandish.ir.DrKalantari.view.AlbumImage;

import java.util.List;

public class AlbumCatAdapter extends RecyclerView.Adapter<AlbumCatAdapter.AlbumCatViewHolder> {
    private Context context;
    private List<AlbumCat> album_cats;
    /**
     * Keeps the caller's list by reference, so the caller must call the adapter's notify methods
     * after changing it.
     */
    public AlbumCatAdapter(Context context , List<AlbumCat> album_cat) {
        this.context = context;
        album_cats = album_cat;
    }

    @Override
    public AlbumCatViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still passed so layout params resolve.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_album_cat, parent , false);
        return new AlbumCatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumCatViewHolder holder , int position) {
        final AlbumCat album_cat = album_cats.get(position);
        // The button label is fixed and is reset on every bind.
        holder.AlbumShow.setText("مشاهده آلبوم");
        holder.AlbumCatTitle.setText(album_cat.getAlbum_cat_title());
        Picasso.with(context).load(album_cat.getAlbum_cat_img()).into(holder.AlbumCatImage);

        // Each bind installs a fresh listener that captures this position's item, so a recycled
        // holder never opens a previously bound album.
        holder.AlbumShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AlbumImage.class);
                // The category id travels as an int extra under the key col_id.
                intent.putExtra("col_id", album_cat.getAlbum_cat_id());
                context.startActivity(intent);

            }
        });
    }

    /**
     * An empty list yields zero rows and no binds.
     */
    @Override
    public int getItemCount() { return album_cats.size(); }

    public class AlbumCatViewHolder extends RecyclerView.ViewHolder {
        private ImageView AlbumCatImage;
        private TextView AlbumCatTitle;
        private Button AlbumShow;

        public AlbumCatViewHolder(View itemView) {
            super(itemView);
            AlbumCatImage = itemView.findViewById(R.id.album_cat_img);
            AlbumCatTitle = itemView.findViewById(R.id.album_cat_title);
            AlbumShow = itemView.findViewById(R.id.button_show_images);

        }

    }
}

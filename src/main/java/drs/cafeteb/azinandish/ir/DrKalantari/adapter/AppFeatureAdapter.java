/*
 * Binds a list of AppFeature tiles to a RecyclerView. Each row inflates layout_app_feature, shows
 * the feature's title and drawable resource, and on tap starts the feature's destination activity
 * through the stored context.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drs.cafeteb.azinandish.ir.DrKalantari.R;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AppFeature;

import java.util.List;

/**
 * Tiles of the home grid. Tapping a tile opens the feature's destination activity.
 */
public class AppFeatureAdapter extends RecyclerView.Adapter<AppFeatureAdapter.AppFeatureViewHolder> {
    /**
     * Used both to inflate rows and to start activities. MainActivity passes itself, so the
     * launches come from an activity context and need no new-task flag.
     */
    private Context context;
    private List<AppFeature> appFeatures;

    public AppFeatureAdapter(Context context , List<AppFeature> appFeatures) {
        this.context = context;
        this.appFeatures = appFeatures;
    }

    @Override
    public AppFeatureViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_app_feature, parent , false);
        return new AppFeatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppFeatureViewHolder holder , int position) {
        final AppFeature appFeature = appFeatures.get(position);
        holder.FeatureTitle.setText(appFeature.getTitle());
        // getFeatureImage is a drawable resource id, so setImageResource loads it locally with no
        // network step.
        holder.FeatureImage.setImageResource(appFeature.getFeatureImage());

        // A holder is reused for other rows, so its listener is replaced on every bind. The
        // listener captures this row's final appFeature, not the holder's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, appFeature.getDestinationActivity()));
            }
        });
    }

    @Override
    public int getItemCount() { return appFeatures.size(); }

    public class AppFeatureViewHolder extends RecyclerView.ViewHolder {
        private ImageView FeatureImage;
        private TextView FeatureTitle;

        public AppFeatureViewHolder(View itemView) {
            super(itemView);
            FeatureImage = itemView.findViewById(R.id.feature_img);
            FeatureTitle = itemView.findViewById(R.id.feature_title);
        }
    }
}

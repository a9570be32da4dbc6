/*
 * Binds a list of Service records to a list view. Each row inflates layout_service, sets the title
 * and excerpt text, and hands the image string to Picasso, which fetches and sets the picture
 * asynchronously. The Services screen creates one of these adapters for the stored list and
 * another for the API result.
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
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.Service;

import java.util.List;

/**
 * Lists the clinic's services. Rows have no click handling, as there is no service screen.
 */
public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServicesViewHolder> {
    private Context context;
    private List<Service> services;

    public ServicesAdapter(Context context , List<Service> services) {
        this.context = context;
        this.services = services;
    }

    @Override
    public ServicesViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_service , parent , false);
        return new ServicesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServicesViewHolder holder , int position) {
        Service service = services.get(position);
        holder.ServiceTitle.setText(service.getService_title());
        holder.ServiceExcerpt.setText(service.getService_excerpt());
        // Picasso.with returns a shared instance. Calling into() on a recycled ImageView cancels
        // any load still pending for that view's previous row, so a late image cannot land on the
        // wrong service.
        Picasso.with(context).load(service.getService_img()).into(holder.ServiceImage);
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor; the adapter keeps that reference as is and
        // does not copy it.
        return services.size();
    }

    public class ServicesViewHolder extends RecyclerView.ViewHolder {
        private ImageView ServiceImage;
        private TextView ServiceTitle;
        private TextView ServiceExcerpt;

        public ServicesViewHolder(View itemView) {
            super(itemView);
            ServiceImage = itemView.findViewById(R.id.service_img);
            ServiceTitle = itemView.findViewById(R.id.service_title);
            ServiceExcerpt = itemView.findViewById(R.id.service_excerpt);
        }
    }
}

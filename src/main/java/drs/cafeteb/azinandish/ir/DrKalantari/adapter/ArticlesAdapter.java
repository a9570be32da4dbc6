/*
 * Feeds a RecyclerView with article rows showing a title, an excerpt, a publish date and a
 * Picasso-loaded picture. onCreateViewHolder inflates the row and looks up its four views once.
 * onBindViewHolder fills them for the given position and makes the whole row clickable. A tap
 * starts the article detail activity and copies the article's id, text fields, date and image path
 * into intent extras.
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

import com.squareup.picasso.Picasso;

import drs.cafeteb.azinandish.ir.DrKalantari.R;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.Article;

import java.util.List;

public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.ArticlesViewHolder> {
    private Context context;
    private List<Article> articles;

    /**
     * Holds the caller's list by reference, so getItemCount and binding always read its current
     * state.
     */
    public ArticlesAdapter(Context context , List<Article> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public ArticlesViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_article , parent , false);
        return new ArticlesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ArticlesViewHolder holder , int position) {
        final Article article = articles.get(position);

        holder.ArticleTitle.setText(article.getArticle_title());
        holder.ContentExcerpt.setText(article.getContent_excerpt());
        holder.ArticleDate.setText(article.getDate_publish());
        Picasso.with(context).load(article.getArticle_img()).into(holder.ArticleImage);

        // The listener is set on itemView, so a tap anywhere in the row counts; it is replaced on
        // every bind, which keeps it tied to this position's article.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view-package Article is written out in full because the simple name Article
                // already refers to the imported data model.
                Intent intent = new Intent(context, drs.cafeteb.azinandish.ir.DrKalantari.view.Article.class);
                intent.putExtra("col_id", article.getArticle_id());
                intent.putExtra("col_title", article.getArticle_title());
                intent.putExtra("col_excerpt", article.getContent_excerpt());
                // The full body travels in the extras, so very long articles make the intent
                // correspondingly large.
                intent.putExtra("col_body", article.getArticle_body());
                intent.putExtra("col_date_publish", article.getDate_publish());
                intent.putExtra("col_article_img", article.getArticle_img());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public class ArticlesViewHolder extends RecyclerView.ViewHolder {
        private ImageView ArticleImage;
        private TextView ArticleTitle;
        private TextView ContentExcerpt;
        private TextView ArticleDate;

        public ArticlesViewHolder(View itemView) {
            super(itemView);
            ArticleImage = itemView.findViewById(R.id.article_img);
            ArticleTitle = itemView.findViewById(R.id.article_title);
            ContentExcerpt = itemView.findViewById(R.id.content_excerpt);
            ArticleDate = itemView.findViewById(R.id.date_publish);
        }
    }
}

/*
 * Holds one article: an id, a title, an excerpt, the full body, a publish date, an image path or
 * URL, and a Drawable. ArticlesAdapter shows the title, excerpt, date and image in a row. On tap
 * it copies every field except the Drawable into intent extras.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.datamodel;

import android.graphics.drawable.Drawable;

public class Article {
    private int article_id;
    private String article_title;
    private String content_excerpt;
    private String article_body;
    /**
     * The date is stored as a string and shown exactly as given; no date parsing or formatting
     * happens here.
     */
    private String date_publish;
    private String article_img;
    private Drawable fake_image;

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getContent_excerpt() {
        return content_excerpt;
    }

    public void setContent_excerpt(String content_excerpt) {
        this.content_excerpt = content_excerpt;
    }

    public String getArticle_body() {
        return article_body;
    }

    public void setArticle_body(String article_body) {
        this.article_body = article_body;
    }

    public String getDate_publish() {
        return date_publish;
    }

    public void setDate_publish(String date_publish) {
        this.date_publish = date_publish;
    }

    public String getArticle_img() { return article_img; }

    public void setArticle_img(String article_img) { this.article_img = article_img; }

    public Drawable getFake_image() { return fake_image; }

    public void setFake_image(Drawable fake_image) { this.fake_image = fake_image; }

}

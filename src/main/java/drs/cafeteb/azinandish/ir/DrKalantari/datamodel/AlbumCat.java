/*
 * Holds one album category: a numeric id, a title and an image path or URL. AlbumCatAdapter shows
 * the title, loads the image with Picasso and passes the id when a row's button is tapped.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.datamodel;

public class AlbumCat {
    private int album_cat_id;
    private String album_cat_title;
    private String album_cat_img;

    public int getAlbum_cat_id() {
        return album_cat_id;
    }

    public void setAlbum_cat_id(int album_cat_id) {
        this.album_cat_id = album_cat_id;
    }

    public String getAlbum_cat_title() {
        return album_cat_title;
    }

    public void setAlbum_cat_title(String album_cat_title) {
        this.album_cat_title = album_cat_title;
    }

    public String getAlbum_cat_img() { return album_cat_img; }

    public void setAlbum_cat_img(String album_cat_img) { this.album_cat_img = album_cat_img; }
}

/*
 * Holds one image in an album, with its own id, the id of its category, a title, a description and
 * an image path or URL. AlbumImageAdapter displays the title and hands the image string to
 * Picasso.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.datamodel;

public class AlbumImage {
    private int album_image_id;
    private int album_cat_id;
    private String album_image_title;
    private String album_image_desc;
    private String album_img;

    public int getAlbum_image_id() {
        return album_image_id;
    }

    public void setAlbum_image_id(int album_image_id) {
        this.album_image_id = album_image_id;
    }

    public int getAlbum_cat_id() {
        return album_cat_id;
    }

    public void setAlbum_cat_id(int album_cat_id) {
        this.album_cat_id = album_cat_id;
    }

    public String getAlbum_image_title() {
        return album_image_title;
    }

    public void setAlbum_image_title(String album_image_title) {
        this.album_image_title = album_image_title;
    }

    public String getAlbum_image_desc() {
        return album_image_desc;
    }

    public void setAlbum_image_desc(String album_image_desc) {
        this.album_image_desc = album_image_desc;
    }

    /**
     * The value is passed unchanged to Picasso's load, so it must be a URL or path that Picasso
     * accepts.
     */
    public String getAlbum_img() {
        return album_img;
    }

    public void setAlbum_img(String album_img) {
        this.album_img = album_img;
    }
}

/*
 * A mutable holder for one service. Setters store values unchecked and getters return the last
 * value stored; the int field starts at 0 and the String fields at null.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.datamodel;

/**
 * Holds one of the clinic's services.
 */
public class Service {
    private int service_id;
    private String service_title;
    /**
     * Short text shown under the title in each ServicesAdapter row.
     */
    private String service_excerpt;
    private String service_body;
    /**
     * ServicesAdapter passes this string to Picasso.load, so it must be a path or URI that Picasso
     * can fetch.
     */
    private String service_img;

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public String getService_title() {
        return service_title;
    }

    public void setService_title(String service_title) {
        this.service_title = service_title;
    }

    public String getService_excerpt() {
        return service_excerpt;
    }

    public void setService_excerpt(String service_excerpt) {
        this.service_excerpt = service_excerpt;
    }

    public String getService_body() {
        return service_body;
    }

    public void setService_body(String service_body) {
        this.service_body = service_body;
    }

    public String getService_img() { return service_img; }

    public void setService_img(String service_img) { this.service_img = service_img; }
}

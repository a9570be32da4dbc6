package drs.cafeteb.azinandish.ir.DrKalantari.datamodel;

/**
 * Holds the clinic's contact text shown on the contact-us screen. Only one row is kept.
 */
public class ContactUs {
    private int id;
    /**
     * Null until setContent is called.
     */
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

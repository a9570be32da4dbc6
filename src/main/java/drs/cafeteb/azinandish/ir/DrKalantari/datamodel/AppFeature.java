package drs.cafeteb.azinandish.ir.DrKalantari.datamodel;

/**
 * One tile of the home grid: its title, its drawable and the screen a tap opens.
 */
public class AppFeature {
    private int id;
    private String title;
    /**
     * A drawable resource id.
     */
    private int featureImage;
    /**
     * Handed straight to an Intent on tap. It must be an activity declared in the manifest, or
     * startActivity throws.
     */
    private Class<?> destinationActivity;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFeatureImage() {
        return featureImage;
    }

    public void setFeatureImage(int featureImage) {
        this.featureImage = featureImage;
    }

    public Class<?> getDestinationActivity() {
        return destinationActivity;
    }

    public void setDestinationActivity(Class<?> destinationActivity) {
        this.destinationActivity = destinationActivity;
    }
}

/*
 * A plain mutable holder for the doctor's profile fields. Each setter stores its value unchecked
 * and each getter returns the last value stored; the int field starts at 0 and the String fields
 * at null until set.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.datamodel;

/**
 * Holds the doctor's profile shown on the about-us screen. Only one row is kept.
 */
public class AboutUs {
    /**
     * Stays 0 until setId is called; nothing in this class assigns or checks it.
     */
    private int id;
    /**
     * Kept as a String, not a drawable id like AppFeature's image, so whatever displays it must
     * resolve or load it itself.
     */
    private String profile_img;
    private String display_name;
    private String proprietary_code;
    private String specialty;
    private String insurance;
    private String biography;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProfile_img() {
        return profile_img;
    }

    public void setProfile_img(String profile_img) {
        this.profile_img = profile_img;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getProprietary_code() {
        return proprietary_code;
    }

    public void setProprietary_code(String proprietary_code) {
        this.proprietary_code = proprietary_code;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }
}

/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.adapter;

public class AboutUsAdapter {
}

/*
 * Builds the fixed, ordered list of eight app features that pairs each screen with a localized
 * title, an icon drawable and the view class to open. Each call creates a new list and new
 * AppFeature objects; the Context is used only to read the string resources.
 */
package drs.cafeteb.azinandish.ir.DrKalantari;

import android.content.Context;

import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AppFeature;
import drs.cafeteb.azinandish.ir.DrKalantari.view.AboutUs;
import drs.cafeteb.azinandish.ir.DrKalantari.view.AlbumCat;
import drs.cafeteb.azinandish.ir.DrKalantari.view.Articles;
import drs.cafeteb.azinandish.ir.DrKalantari.view.ContactUs;
import drs.cafeteb.azinandish.ir.DrKalantari.view.QuestionAnswereds;
import drs.cafeteb.azinandish.ir.DrKalantari.view.SendQuestion;
import drs.cafeteb.azinandish.ir.DrKalantari.view.Services;
import drs.cafeteb.azinandish.ir.DrKalantari.view.Turn;

import java.util.ArrayList;
import java.util.List;

public class DataGenerator {

    /**
     * The order of the add calls sets the list order, and each id equals that feature's index in
     * the returned list.
     */
    public static List<AppFeature> getAppFeatures(Context context) {

        List<AppFeature> appFeatures = new ArrayList<>();

        AppFeature about_us = new AppFeature();

        // The ids run from 0 to 7 in the order the features are added; a new feature placed in the
        // middle would need the later ids renumbered to keep that match.
        about_us.setId(0);
        about_us.setTitle(context.getString(R.string.about_us));
        about_us.setFeatureImage(R.drawable.aboutus);
        // AboutUs here is the view class imported from the view package, not the datamodel type
        // with the same name used by ApiService; the same holds for AlbumCat and ContactUs.
        about_us.setDestinationActivity(AboutUs.class);

        appFeatures.add(about_us);


        AppFeature services = new AppFeature();

        services.setId(1);
        services.setTitle(context.getString(R.string.services));
        services.setFeatureImage(R.drawable.services);
        services.setDestinationActivity(Services.class);

        appFeatures.add(services);

        AppFeature article = new AppFeature();

        article.setId(2);
        article.setTitle(context.getString(R.string.articles));
        article.setFeatureImage(R.drawable.articles);
        article.setDestinationActivity(Articles.class);

        appFeatures.add(article);


        AppFeature album = new AppFeature();

        album.setId(3);
        album.setTitle(context.getString(R.string.album));
        album.setFeatureImage(R.drawable.album);
        album.setDestinationActivity(AlbumCat.class);

        appFeatures.add(album);

        AppFeature questionAnswered = new AppFeature();

        questionAnswered.setId(4);
        questionAnswered.setTitle(context.getString(R.string.questions));
        questionAnswered.setFeatureImage(R.drawable.question);
        questionAnswered.setDestinationActivity(QuestionAnswereds.class);

        appFeatures.add(questionAnswered);

        AppFeature sendQuestion = new AppFeature();

        sendQuestion.setId(5);
        sendQuestion.setTitle(context.getString(R.string.send_question));
        sendQuestion.setFeatureImage(R.drawable.sendquestion);
        sendQuestion.setDestinationActivity(SendQuestion.class);

        appFeatures.add(sendQuestion);

        AppFeature turn = new AppFeature();

        turn.setId(6);
        turn.setTitle(context.getString(R.string.turn));
        turn.setFeatureImage(R.drawable.turn);
        turn.setDestinationActivity(Turn.class);

        appFeatures.add(turn);

        AppFeature contact_us = new AppFeature();

        contact_us.setId(7);
        contact_us.setTitle(context.getString(R.string.contact_us));
        contact_us.setFeatureImage(R.drawable.contactus);
        contact_us.setDestinationActivity(ContactUs.class);

        appFeatures.add(contact_us);


        // Always returns eight entries, with about us at index 0 and contact us at index 7.
        return appFeatures;

    }
}

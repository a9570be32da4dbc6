/*
 * Exercises UsersDatabaseOpenHelper, which holds articles, answered questions, album images and
 * categories, services and the about-us and contact-us records. Tests insert model objects through
 * the add methods and read them back through the getters, checking that ids already stored are
 * skipped, that images and answers are filtered by their key, that single-record tables keep their
 * first row, and that stored values come back unchanged. One test also opens three screens while
 * requests fail, to show they fall back to these rows. Each test starts with empty tables, which
 * the first addAboutUs and addContactUs returning true rely on.
 */
package drs.cafeteb.azinandish.ir.DrKalantari;

import static drs.cafeteb.azinandish.ir.DrKalantari.TestSupport.rows;
import static drs.cafeteb.azinandish.ir.DrKalantari.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AboutUs;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AlbumCat;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AlbumImage;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.Article;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.ContactUs;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.QuestionsAnswered;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.Service;
import drs.cafeteb.azinandish.ir.DrKalantari.view.Articles;
import drs.cafeteb.azinandish.ir.DrKalantari.view.QuestionAnswereds;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SQLite cache that every content screen shows before, and without, the API. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    /**
     * JUnit creates a new test instance for each method, so each test gets its own helper on the
     * Robolectric application.
     */
    private final UsersDatabaseOpenHelper db = new UsersDatabaseOpenHelper(RuntimeEnvironment.getApplication());

    /**
     * Model builders set only the fields the assertions read; everything else keeps the model's
     * defaults.
     */
    private static Article article(int id, String title) {
        Article article = new Article();
        article.setArticle_id(id);
        article.setArticle_title(title);
        return article;
    }

    private static QuestionsAnswered question(int id, String text, int trackCode) {
        QuestionsAnswered question = new QuestionsAnswered();
        question.setQuestion_id(id);
        question.setQuestion_desc_ques(text);
        // The answer text is derived from the question text, so each answer is distinct without
        // another argument.
        question.setQuestion_desc_answer("پاسخ " + text);
        question.setTrack_code(trackCode);
        return question;
    }

    private static AlbumImage image(int id, int categoryId) {
        AlbumImage image = new AlbumImage();
        image.setAlbum_image_id(id);
        image.setAlbum_cat_id(categoryId);
        return image;
    }

    private static AboutUs aboutUs(int id, String name) {
        AboutUs aboutUs = new AboutUs();
        aboutUs.setId(id);
        aboutUs.setDisplay_name(name);
        // The image path is built from the name, so rowsComeBackAsStored can check that it
        // round-trips through the table.
        aboutUs.setProfile_img("images/" + name + ".png");
        return aboutUs;
    }

    @Test
    public void screensShowCachedRowsWhenTheApiFails() throws Exception {
        // Requests are made to fail before any screen is built, so whatever the lists show must
        // come from the rows inserted just below.
        TestSupport.apiDown();
        db.addArticles(Arrays.asList(article(4, "مقاله ذخیره")));
        db.addQuesAns(Arrays.asList(question(9, "سوال ذخیره", 123)));
        ContactUs contactUs = new ContactUs();
        contactUs.setId(1);
        contactUs.setContent("نشانی ذخیره");
        db.addContactUs(contactUs);

        RecyclerView articles = Robolectric.buildActivity(Articles.class).setup().get().findViewById(R.id.recycler_view);
        RecyclerView questions = Robolectric.buildActivity(QuestionAnswereds.class).setup().get().findViewById(R.id.recycler_view);
        TextView contact = Robolectric.buildActivity(drs.cafeteb.azinandish.ir.DrKalantari.view.ContactUs.class)
                .setup().get().findViewById(R.id.contact_us_content);
        TestSupport.settle();

        // Index 0 is enough because each table holds only the single row inserted above.
        assertEquals("مقاله ذخیره", text(rows(articles).get(0), R.id.article_title));
        assertEquals("سوال ذخیره", text(rows(questions).get(0), R.id.question));
        assertEquals("نشانی ذخیره", contact.getText().toString());
    }

    @Test
    public void addListsSkipIdsAlreadyStored() {
        // The repeated id 1 in one list stores only its first entry; the next call then skips id 1
        // again and adds only id 2, giving two rows whose first still carries the first title.
        db.addArticles(Arrays.asList(article(1, "اول"), article(1, "تکرار")));
        db.addArticles(Arrays.asList(article(1, "تازه"), article(2, "دوم")));
        List<Article> articles = db.getArticles();
        assertEquals(2, articles.size());
        assertEquals("اول", articles.get(0).getArticle_title());

        db.addQuesAns(Arrays.asList(question(5, "الف", 10), question(5, "ب", 11)));
        assertEquals(1, db.getQuestionsAnswereds().size());

        AlbumCat category = new AlbumCat();
        category.setAlbum_cat_id(3);
        // The same object passed twice still yields one row, since both entries carry id 3.
        db.addAlbumCats(Arrays.asList(category, category));
        assertEquals(1, db.getAlbumCats().size());

        Service service = new Service();
        service.setService_id(3);
        db.addServices(Arrays.asList(service, service));
        assertEquals(1, db.getServices().size());

        // Images are keyed by image id, not by category: the second id 7, under category 2, is
        // skipped, leaving category 1 with one image and category 2 with none.
        db.addAlbumImages(Arrays.asList(image(7, 1), image(7, 2)));
        assertEquals(1, db.getAlbumImages(1).size());
        assertEquals(0, db.getAlbumImages(2).size());
    }

    @Test
    public void albumImagesAndAnswersAreFilteredByTheirKey() {
        db.addAlbumImages(Arrays.asList(image(1, 1), image(2, 2), image(3, 1)));
        db.addQuesAns(Arrays.asList(question(1, "الف", 100), question(2, "ب", 200)));

        // Category 1 matches ids 1 and 3, returned in insertion order, so index 1 holds id 3.
        List<AlbumImage> images = db.getAlbumImages(1);
        assertEquals(2, images.size());
        assertEquals(3, images.get(1).getAlbum_image_id());
        List<QuestionsAnswered> answers = db.getAnswerByTrackCode(200);
        assertEquals(1, answers.size());
        assertEquals("ب", answers.get(0).getQuestion_desc_ques());
        assertEquals(200, answers.get(0).getTrack_code());
        // A track code with no match yields an empty list rather than null, since size() is called
        // on the result.
        assertEquals(0, db.getAnswerByTrackCode(300).size());
    }

    @Test
    public void aboutUsAndContactUsKeepTheirFirstRow() {
        assertTrue(db.addAboutUs(aboutUs(1, "اول")));
        // A second row under the same id is refused with false and leaves the stored name
        // unchanged.
        assertFalse(db.addAboutUs(aboutUs(1, "دوم")));
        assertEquals("اول", db.getAboutUs().getDisplay_name());

        ContactUs first = new ContactUs();
        first.setId(1);
        first.setContent("اول");
        ContactUs second = new ContactUs();
        second.setId(1);
        second.setContent("دوم");
        assertTrue(db.addContactUs(first));
        assertFalse(db.addContactUs(second));
        assertEquals("اول", db.getContactUs().getContent());
    }

    @Test
    public void rowsComeBackAsStored() {
        db.addAboutUs(aboutUs(1, "نمونه"));
        assertEquals("images/نمونه.png", db.getAboutUs().getProfile_img());

        db.addQuesAns(Arrays.asList(question(1, "الف", 4321)));
        assertEquals(4321, db.getQuestionsAnswereds().get(0).getTrack_code());

        // insert gives the new row id, and fails with -1: a row under id 0 is stored.
        assertTrue(db.addArticle(article(0, "صفر")));
        assertTrue(db.addQuesAns(question(0, "صفر", 1)));
        assertTrue(db.addAlbumImage(image(0, 1)));
        // Fresh AlbumCat, Service and ContactUs objects carry no id set by the test, yet each
        // insert still succeeds.
        assertTrue(db.addAlbumCat(new AlbumCat()));
        assertTrue(db.addService(new Service()));
        assertTrue(db.addAboutUs(aboutUs(0, "صفر")));
        ContactUs contactUs = new ContactUs();
        assertTrue(db.addContactUs(contactUs));
        // A second article under id 0 is refused, so id 0 behaves as an ordinary stored key.
        assertFalse(db.addArticle(article(0, "تکرار")));
    }
}

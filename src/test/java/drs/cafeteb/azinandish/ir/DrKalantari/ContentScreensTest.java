/*
 * Opens each content screen through Robolectric with requests succeeding, waits until its data
 * appears, and compares the shown text with fixed expected values. The list tests read rows
 * through TestSupport helpers; the article and album tests then click a row, take the Intent it
 * would start from the activity's shadow, and build the next activity from that Intent to check
 * the detail screen. Two more tests check that the toolbar icon closes a screen and that reopening
 * a screen does not add request threads.
 */
package drs.cafeteb.azinandish.ir.DrKalantari;

import static drs.cafeteb.azinandish.ir.DrKalantari.TestSupport.count;
import static drs.cafeteb.azinandish.ir.DrKalantari.TestSupport.rows;
import static drs.cafeteb.azinandish.ir.DrKalantari.TestSupport.text;
import static drs.cafeteb.azinandish.ir.DrKalantari.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import drs.cafeteb.azinandish.ir.DrKalantari.view.AboutUs;
import drs.cafeteb.azinandish.ir.DrKalantari.view.AlbumCat;
import drs.cafeteb.azinandish.ir.DrKalantari.view.AlbumImage;
import drs.cafeteb.azinandish.ir.DrKalantari.view.Article;
import drs.cafeteb.azinandish.ir.DrKalantari.view.Articles;
import drs.cafeteb.azinandish.ir.DrKalantari.view.ContactUs;
import drs.cafeteb.azinandish.ir.DrKalantari.view.QuestionAnswereds;
import drs.cafeteb.azinandish.ir.DrKalantari.view.Services;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each content screen shows what the API stand-in serves from stubs/clinic-data.json. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each screen's requests get their data.
        TestSupport.apiUp();
    }

    /**
     * Every list screen tested here uses the same recycler_view id.
     */
    private static RecyclerView listOf(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void aboutUsShowsTheDoctorsProfile() throws Exception {
        AboutUs activity = Robolectric.buildActivity(AboutUs.class).setup().get();
        TextView name = activity.findViewById(R.id.about_us_display_name);

        // The name arrives only with the response, so the test waits on it before reading the
        // other fields.
        waitUntil(() -> name.getText().toString().equals("دکتر: سارا نمونه"));
        assertEquals("شماره نظام پزشکی: ۱۲۳۴۵", ((TextView) activity.findViewById(R.id.about_us_proprietary_code)).getText().toString());
        assertEquals("تخصص: متخصص پوست و مو", ((TextView) activity.findViewById(R.id.about_us_specialty)).getText().toString());
        assertEquals("بیمه های طرف قرارداد: تامین اجتماعی، خدمات درمانی", ((TextView) activity.findViewById(R.id.about_us_insurance)).getText().toString());
    }

    @Test
    public void servicesListsTheClinicsServices() throws Exception {
        RecyclerView list = listOf(Robolectric.buildActivity(Services.class).setup().get());

        // Waiting for exactly two rows means both items are bound before any row is read.
        waitUntil(() -> count(list) == 2);
        List<View> rows = rows(list);
        assertEquals("لیزر موهای زائد", text(rows.get(0), R.id.service_title));
        assertEquals("درمان دارویی و موضعی", text(rows.get(1), R.id.service_excerpt));
    }

    @Test
    public void articlesListThenATapOpensTheArticle() throws Exception {
        Articles activity = Robolectric.buildActivity(Articles.class).setup().get();
        RecyclerView list = listOf(activity);
        waitUntil(() -> count(list) == 2);
        View second = rows(list).get(1);
        assertEquals("ضد آفتاب را جدی بگیرید", text(second, R.id.article_title));

        // The click does not launch the next activity under Robolectric; the shadow records the
        // Intent, which is then used to build the Article screen so its extras reach it.
        second.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Article.class.getName(), intent.getComponent().getClassName());
        Article article = Robolectric.buildActivity(Article.class, intent).setup().get();
        assertEquals("ضد آفتاب را جدی بگیرید", ((TextView) article.findViewById(R.id.article_title)).getText().toString());
        assertEquals("۱۴۰۵/۰۹/۲۰", ((TextView) article.findViewById(R.id.date_publish)).getText().toString());
        assertEquals("حتی در روزهای ابری، پیش از بیرون رفتن ضد آفتاب بزنید.",
                ((TextView) article.findViewById(R.id.article_body)).getText().toString());
    }

    @Test
    public void albumCategoriesThenShowAlbumListsThatCategorysImagesOnly() throws Exception {
        AlbumCat activity = Robolectric.buildActivity(AlbumCat.class).setup().get();
        RecyclerView categories = listOf(activity);
        waitUntil(() -> count(categories) == 2);
        View second = rows(categories).get(1);
        assertEquals("دستگاه ها", text(second, R.id.album_cat_title));

        // The click goes to the button inside the row, not to the row itself.
        second.findViewById(R.id.button_show_images).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumImage.class.getName(), intent.getComponent().getClassName());
        RecyclerView images = listOf(Robolectric.buildActivity(AlbumImage.class, intent).setup().get());
        waitUntil(() -> count(images) > 0);
        List<View> rows = rows(images);
        // Waiting for more than zero rows and then requiring exactly one shows that only the
        // chosen category's image is listed.
        assertEquals(1, rows.size());
        assertEquals("دستگاه لیزر", text(rows.get(0), R.id.album_title));
    }

    @Test
    public void theToolbarsNavigationIconClosesTheScreen() {
        AlbumCat activity = Robolectric.buildActivity(AlbumCat.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation icon is an ImageButton child of the Toolbar, so every such child is
        // clicked; finishing then marks the activity as finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }

        assertTrue(activity.isFinishing());
    }

    @Test
    public void answeredQuestionsListsQuestionsWithTheirAnswers() throws Exception {
        RecyclerView list = listOf(Robolectric.buildActivity(QuestionAnswereds.class).setup().get());

        // The wait ends on the first row, after which exactly two are required.
        waitUntil(() -> count(list) > 0);
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("درمان آکنه چند ماه طول می کشد؟", text(rows.get(1), R.id.question));
        assertEquals("معمولا سه تا شش ماه.", text(rows.get(1), R.id.answer));
    }

    @Test
    public void contactUsShowsTheClinicsContactText() throws Exception {
        TextView content = Robolectric.buildActivity(ContactUs.class).setup().get().findViewById(R.id.contact_us_content);

        // startsWith is used because the content continues past this opening.
        waitUntil(() -> content.getText().toString().startsWith("نشانی: خیابان نمونه"));
    }

    @Test
    public void reopeningAScreenStartsNoNewRequestThreads() throws Exception {
        // The first run happens before the count, so threads created once per process are already
        // included.
        contactUsShowsTheClinicsContactText();
        int threads = Thread.activeCount();
        // Three more runs follow; if each made its own request queue, the count would rise by
        // fifteen, while the assertion allows at most four extra threads.
        for (int i = 0; i < 3; i++) {
            contactUsShowsTheClinicsContactText();
        }

        // Each request queue runs five threads of its own.
        assertTrue(Thread.activeCount() < threads + 5);
    }
}

/*
 * Checks the home screen's grid and one navigation-drawer item. The grid test pairs each tile, by
 * position, with its expected title and the activity a tap on it starts; the drawer test selects
 * the track-question item on the contact screen and checks which activity starts. Started Intents
 * are read from the activity's shadow rather than launched.
 */
package drs.cafeteb.azinandish.ir.DrKalantari;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import drs.cafeteb.azinandish.ir.DrKalantari.view.AboutUs;
import drs.cafeteb.azinandish.ir.DrKalantari.view.AlbumCat;
import drs.cafeteb.azinandish.ir.DrKalantari.view.AnswerByTrackCode;
import drs.cafeteb.azinandish.ir.DrKalantari.view.Articles;
import drs.cafeteb.azinandish.ir.DrKalantari.view.ContactUs;
import drs.cafeteb.azinandish.ir.DrKalantari.view.QuestionAnswereds;
import drs.cafeteb.azinandish.ir.DrKalantari.view.SendQuestion;
import drs.cafeteb.azinandish.ir.DrKalantari.view.Services;
import drs.cafeteb.azinandish.ir.DrKalantari.view.Turn;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Requests fail in every test here, so neither test depends on a response.
        TestSupport.apiDown();
    }

    @Test
    public void homeGridShowsTheEightFeaturesAndATapOpensEach() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<View> tiles = TestSupport.rows((RecyclerView) activity.findViewById(R.id.recycler_view));
        List<String> titles = Arrays.asList("درباره ما", "خدمات", "مقالات", "آلبوم تصاویر", "پرسش و پاسخ",
                "ارسال سوال", "نوبت دهی", "تماس با ما");
        List<Class<?>> screens = Arrays.asList(AboutUs.class, Services.class, Articles.class, AlbumCat.class,
                QuestionAnswereds.class, SendQuestion.class, Turn.class, ContactUs.class);

        // Exactly eight tiles are expected, one for each title and screen listed above.
        assertEquals(8, tiles.size());
        for (int i = 0; i < 8; i++) {
            assertEquals(titles.get(i), TestSupport.text(tiles.get(i), R.id.feature_title));
            // Each tap's Intent is consumed by getNextStartedActivity, so the next iteration reads
            // only the following tile's Intent.
            tiles.get(i).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void drawerItemOpensItsScreen() {
        ContactUs activity = Robolectric.buildActivity(ContactUs.class).setup().get();
        NavigationView navigationView = activity.findViewById(R.id.navigation_view);

        // performIdentifierAction runs the menu's action for that item as if it were selected,
        // without opening the drawer.
        navigationView.getMenu().performIdentifierAction(R.id.navigation_menu_track_ques, 0);

        assertEquals(AnswerByTrackCode.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

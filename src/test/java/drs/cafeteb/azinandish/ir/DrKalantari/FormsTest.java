/*
 * Drives the question, appointment and track-code screens the way a user would: fill EditTexts,
 * click register or search, then check the Intent started, the track code it carries, which fields
 * were cleared or kept, field errors and toasts. Successful registrations end in
 * ShowQuestionTrackCode with the code under "TrackCode"; refused or incomplete ones start nothing
 * and leave the form usable. One test also registers a question through ApiService directly and
 * then looks it up by the returned code on AnswerByTrackCode.
 */
package drs.cafeteb.azinandish.ir.DrKalantari;

import static drs.cafeteb.azinandish.ir.DrKalantari.TestSupport.count;
import static drs.cafeteb.azinandish.ir.DrKalantari.TestSupport.rows;
import static drs.cafeteb.azinandish.ir.DrKalantari.TestSupport.text;
import static drs.cafeteb.azinandish.ir.DrKalantari.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import drs.cafeteb.azinandish.ir.DrKalantari.view.AnswerByTrackCode;
import drs.cafeteb.azinandish.ir.DrKalantari.view.SendQuestion;
import drs.cafeteb.azinandish.ir.DrKalantari.view.ShowQuestionTrackCode;
import drs.cafeteb.azinandish.ir.DrKalantari.view.Turn;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The forms that post to the API, and the track code they give. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Returns the filled EditText so a test can later check whether the screen cleared or kept it.
     */
    private static EditText field(Activity activity, int id, String value) {
        EditText editText = activity.findViewById(id);
        editText.setText(value);
        return editText;
    }

    /** Clicks register and waits for the screen that shows the track code. */
    private static String registerForTrackCode(Activity activity) throws Exception {
        activity.findViewById(R.id.button_register).performClick();
        // A one-element array lets the lambda store the Intent, as lambdas capture only
        // effectively final locals; getNextStartedActivity removes the Intent it returns, so it
        // must be kept rather than read again.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ShowQuestionTrackCode.class.getName(), started[0].getComponent().getClassName());
        return started[0].getStringExtra("TrackCode");
    }

    @Test
    public void sendQuestionGetsATrackCode() throws Exception {
        TestSupport.apiUp();
        SendQuestion activity = Robolectric.buildActivity(SendQuestion.class).setup().get();
        EditText name = field(activity, R.id.text_fullName, "مریم");
        field(activity, R.id.text_age, "30");
        field(activity, R.id.text_mobileNumber, "09120000000");
        field(activity, R.id.text_desc, "سوال من");

        // parseInt fails the test on a non-numeric code, and a positive number is required.
        assertTrue(Integer.parseInt(registerForTrackCode(activity)) > 0);
        assertEquals("", name.getText().toString());
        // Back on the form, another question can be sent.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_register).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.simpleProgressBar).getVisibility());
    }

    @Test
    public void turnGetsATrackCode() throws Exception {
        TestSupport.apiUp();
        Turn activity = Robolectric.buildActivity(Turn.class).setup().get();
        field(activity, R.id.text_fullName, "علی");
        field(activity, R.id.text_mobileNumber, "09120000000");
        EditText city = field(activity, R.id.text_city, "تهران");

        assertTrue(Integer.parseInt(registerForTrackCode(activity)) > 0);
        assertEquals("", city.getText().toString());
    }

    @Test
    public void trackCodeScreenShowsTheCode() {
        // The code is given as a String, matching how the screen reads the extra.
        Intent intent = new Intent().putExtra("TrackCode", "48213");
        ShowQuestionTrackCode activity = Robolectric.buildActivity(ShowQuestionTrackCode.class, intent).setup().get();

        assertTrue(((TextView) activity.findViewById(R.id.track_code)).getText().toString().contains("48213"));
    }

    @Test
    public void answerByTrackCodeFindsAQuestionJustSent() throws Exception {
        TestSupport.apiUp();
        AnswerByTrackCode activity = Robolectric.buildActivity(AnswerByTrackCode.class).setup().get();
        JSONObject question = new JSONObject().put("full_name", "رضا").put("gender", "1").put("age", "40")
                .put("mobileNumber", "09120000000").put("desc_ques", "آیا نوبت عصر دارید؟").put("user_id", 106);
        // AtomicInteger holds the code the callback sets, which may come from another thread; it
        // starts at 0, so the wait below ends only on a nonzero code.
        AtomicInteger track = new AtomicInteger();
        new ApiService(activity).registerQuestion(question, track::set);
        waitUntil(() -> track.get() != 0);

        // The code returned for the new question is typed into the search field, so the lookup
        // finds exactly that question.
        field(activity, R.id.text_track_code, String.valueOf(track.get()));
        activity.findViewById(R.id.button_search).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> count(list) > 0);

        View row = rows(list).get(0);
        assertEquals(1, count(list));
        assertEquals("آیا نوبت عصر دارید؟", text(row, R.id.question));
        // The answer text is empty because the question was only just sent.
        assertEquals("", text(row, R.id.answer));
    }

    @Test
    public void anEmptyRequiredFieldIsMarkedAndNothingIsSent() throws Exception {
        TestSupport.apiUp();
        // SendQuestion: the name is given, so only the later field can stop the request.
        SendQuestion question = Robolectric.buildActivity(SendQuestion.class).setup().get();
        field(question, R.id.text_fullName, "مریم");
        field(question, R.id.text_mobileNumber, "09120000000");
        field(question, R.id.text_desc, "سوال من");
        question.findViewById(R.id.button_register).performClick();
        TestSupport.settle();
        // Age was left empty, so its field carries an error while the filled description does not.
        assertNotNull(((EditText) question.findViewById(R.id.text_age)).getError());
        assertNull(((EditText) question.findViewById(R.id.text_desc)).getError());
        // The button stays visible and no screen is started, so the user can fill the field and
        // try again.
        assertEquals(View.VISIBLE, question.findViewById(R.id.button_register).getVisibility());
        assertNull(shadowOf(question).getNextStartedActivity());
        assertEquals("لطفا موارد ضروری را وارد نمایید", ShadowToast.getTextOfLatestToast());

        Turn turn = Robolectric.buildActivity(Turn.class).setup().get();
        field(turn, R.id.text_fullName, "علی");
        field(turn, R.id.text_mobileNumber, "09120000000");
        turn.findViewById(R.id.button_register).performClick();
        TestSupport.settle();
        assertNotNull(((EditText) turn.findViewById(R.id.text_city)).getError());
        assertEquals(View.VISIBLE, turn.findViewById(R.id.button_register).getVisibility());
        assertNull(shadowOf(turn).getNextStartedActivity());
        // ShadowToast counts every toast in the test, so two means one per form: the earlier
        // SendQuestion toast and this Turn one.
        assertEquals(2, ShadowToast.shownToastCount());

        AnswerByTrackCode answer = Robolectric.buildActivity(AnswerByTrackCode.class).setup().get();
        // Searching with an empty track code marks that field with an error.
        answer.findViewById(R.id.button_search).performClick();
        assertNotNull(((EditText) answer.findViewById(R.id.text_track_code)).getError());
    }

    @Test
    public void aRefusedRegistrationKeepsTheInputAndSaysSo() throws Exception {
        // Requests are made to fail, so the registration is refused.
        TestSupport.apiDown();
        Turn activity = Robolectric.buildActivity(Turn.class).setup().get();
        EditText name = field(activity, R.id.text_fullName, "علی");
        field(activity, R.id.text_mobileNumber, "09120000000");
        field(activity, R.id.text_city, "تهران");

        activity.findViewById(R.id.button_register).performClick();
        // The refusal shows as a toast, and waiting on its text replaces a fixed delay.
        waitUntil(() -> "ثبت انجام نشد دوباره سعی کنید".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the typed name is kept, nothing is started, and the button and
        // progress bar return to their idle state.
        assertEquals("علی", name.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_register).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.simpleProgressBar).getVisibility());
    }
}

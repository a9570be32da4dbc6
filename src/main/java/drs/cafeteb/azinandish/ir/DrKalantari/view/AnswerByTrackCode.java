/*
 * Lets the user type a numeric track code and lists the matching question and answer records in a
 * vertical RecyclerView. A search first fills the list from the copy stored through
 * UsersDatabaseOpenHelper, then asks ApiService for the same code. When the API result arrives, it
 * is passed to addQuesAns and shown in place of the stored list. The toolbar's navigation button
 * closes this screen, and the drawer menu launches the app's other screens.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import drs.cafeteb.azinandish.ir.DrKalantari.ApiService;
import drs.cafeteb.azinandish.ir.DrKalantari.MainActivity;
import drs.cafeteb.azinandish.ir.DrKalantari.R;
import drs.cafeteb.azinandish.ir.DrKalantari.UsersDatabaseOpenHelper;
import drs.cafeteb.azinandish.ir.DrKalantari.adapter.QuestionsAnsweredAdapter;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.QuestionsAnswered;

import java.util.List;

/**
 * Finds a sent question and its answer by the track code the user got for it: the stored copy is
 * shown first, then the one fetched through ApiService.
 */
public class AnswerByTrackCode extends AppCompatActivity {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_by_track_code);
        final EditText trackCodeEditText = findViewById(R.id.text_track_code);
        Button searchButton = findViewById(R.id.button_search);
        // Must run before any search tap, because both result paths set their adapter on the
        // recyclerView field this assigns.
        setupRecyclerView();

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a wholly empty field is rejected; text with spaces or letters goes on to
                // parseInt.
                if (trackCodeEditText.getText().toString().equalsIgnoreCase("")) {
                    // The error marker goes on the field and a toast repeats the prompt; no search
                    // is started.
                    trackCodeEditText.setError("لطفا کد پیگیری را وارد کنید");
                    Toast.makeText(AnswerByTrackCode.this, "لطفا موارد ضروری را وارد نمایید", Toast.LENGTH_LONG).show();
                } else {
                    // parseInt needs an optional sign followed by decimal digits within int range,
                    // for example 1024. Anything else, such as 99999999999, throws
                    // NumberFormatException, and that exception is not caught in this listener.
                    int track_code = Integer.parseInt(trackCodeEditText.getText().toString());
                    // Runs synchronously inside the click handler before the request is started,
                    // so the stored list's adapter is set first.
                    getAnswerFromDatabase(track_code);

                    // A new ApiService is built for each tap, so tapping twice starts two
                    // requests, and whichever callback runs last decides what the list shows.
                    ApiService apiService = new ApiService(AnswerByTrackCode.this);
                    apiService.getAnsByTrackCode(new ApiService.OnAnswerByTrackCodeReceived() {
                        @Override
                        public void onReceived(List<QuestionsAnswered> questionsAnswereds) {
                            UsersDatabaseOpenHelper usersDatabaseOpenHelper = new UsersDatabaseOpenHelper(AnswerByTrackCode.this);
                            // The fetched list is passed to addQuesAns first, and then the same
                            // list object backs the new adapter.
                            usersDatabaseOpenHelper.addQuesAns(questionsAnswereds);
                            QuestionsAnsweredAdapter quesAnsAdapter = new QuestionsAnsweredAdapter(AnswerByTrackCode.this, questionsAnswereds);
                            // Replaces the adapter that getAnswerFromDatabase set; the earlier
                            // rows are dropped, not merged.
                            recyclerView.setAdapter(quesAnsAdapter);
                        }
                    }, track_code);
                }
            }
        });
        setupToolbar();
        setupNavigationView();
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // Vertical and not reversed, so the first record in the list appears at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Shows the stored answers with this track code while the request is in flight.
     */
    private void getAnswerFromDatabase(int track_code) {
        UsersDatabaseOpenHelper openHelper = new UsersDatabaseOpenHelper(this);
        List<QuestionsAnswered> questionsAnswereds = openHelper.getAnswerByTrackCode(track_code);
        QuestionsAnsweredAdapter quesAnsAdapter = new QuestionsAnsweredAdapter(this, questionsAnswereds);
        recyclerView.setAdapter(quesAnsAdapter);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar has just installed the toolbar.
        ActionBar actionBar = getSupportActionBar();
        // Shows the up icon. The listener set below replaces the toolbar's default navigation
        // click route, so tapping the icon calls finish() and closes this activity.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Built without the toolbar, so the toggle does not take over the toolbar's navigation
        // click, and the finish() listener above keeps it.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState draws the toggle's indicator for the drawer's current state in the action
        // bar's home slot.
        actionBarDrawerToggle.syncState();
    }

    private void setupNavigationView() {
        NavigationView navigationView = findViewById(R.id.navigation_view);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each listed id maps to one activity; ids not listed start nothing, but the
                // method still returns true.
                switch (item.getItemId()) {
                    case R.id.navigation_menu_main_activity:
                        startActivity(new Intent(AnswerByTrackCode.this, MainActivity.class));
                        break;
                    case R.id.navigation_menu_about_us:
                        startActivity(new Intent(AnswerByTrackCode.this, AboutUs.class));
                        break;
                    case R.id.navigation_menu_services:
                        startActivity(new Intent(AnswerByTrackCode.this, Services.class));
                        break;
                    case R.id.navigation_menu_articles:
                        startActivity(new Intent(AnswerByTrackCode.this, Articles.class));
                        break;
                    case R.id.navigation_menu_album_cat:
                        startActivity(new Intent(AnswerByTrackCode.this, AlbumCat.class));
                        break;
                    case R.id.navigation_menu_fqa:
                        startActivity(new Intent(AnswerByTrackCode.this, QuestionAnswereds.class));
                        break;
                    case R.id.navigation_menu_new_ques:
                        startActivity(new Intent(AnswerByTrackCode.this, SendQuestion.class));
                        break;
                    case R.id.navigation_menu_track_ques:
                        // Picking this screen's own entry starts another AnswerByTrackCode on top
                        // of this one.
                        startActivity(new Intent(AnswerByTrackCode.this, AnswerByTrackCode.class));
                        break;
                    case R.id.navigation_menu_turn:
                        startActivity(new Intent(AnswerByTrackCode.this, Turn.class));
                        break;
                    case R.id.navigation_menu_contact_us:
                        startActivity(new Intent(AnswerByTrackCode.this, ContactUs.class));
                        break;
                }
                // Returning true marks the picked item as selected in the drawer; this listener
                // does not close the drawer.
                return true;
            }
        });
    }
}

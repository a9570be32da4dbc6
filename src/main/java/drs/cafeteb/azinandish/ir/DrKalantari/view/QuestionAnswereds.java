/*
 * Lists answered questions in a vertical RecyclerView on a screen with a toolbar and a navigation
 * drawer. onCreate attaches an adapter built from the list stored through UsersDatabaseOpenHelper,
 * then asks ApiService for a fresh list. When that list arrives, it is saved back to the database
 * and a new adapter is built from it and swapped in. A styled Snackbar asks the user to wait while
 * this happens. The recyclerView field is the state shared by the database path and the network
 * path.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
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
import android.widget.TextView;

import drs.cafeteb.azinandish.ir.DrKalantari.ApiService;
import drs.cafeteb.azinandish.ir.DrKalantari.MainActivity;
import drs.cafeteb.azinandish.ir.DrKalantari.R;
import drs.cafeteb.azinandish.ir.DrKalantari.UsersDatabaseOpenHelper;
import drs.cafeteb.azinandish.ir.DrKalantari.adapter.QuestionsAnsweredAdapter;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.QuestionsAnswered;

import java.util.List;

public class QuestionAnswereds extends AppCompatActivity {

    /**
     * Assigned in setupRecyclerView and read by both adapter-setting paths, so it must be set
     * before either of them runs.
     */
    private RecyclerView recyclerView;
    private Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        typeface = Typeface.createFromAsset(getAssets(), "fonts/iranian_sans.ttf");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answereds);
        // Must run before getQuestionsAnsweredsFromDatabase and before the callback, because both
        // call setAdapter on the recyclerView field that is assigned here.
        setupRecyclerView();
        // Built as LENGTH_SHORT, but setDuration(18000) replaces that with 18000 ms, so the wait
        // message stays for about 18 seconds unless it is dismissed or replaced.
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinatorLayout), "لطفا تا بارگذاری اطلاعات شکیبا باشید", Snackbar.LENGTH_SHORT);
        snackbar.setDuration(18000);
        snackbar.show();
        snackbar.setAction("ok", null);
        snackbar.setActionTextColor(Color.RED);
        // The background colour goes on the Snackbar's root view and the text colour on the
        // support library's snackbar_text TextView inside it.
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.DKGRAY);
        TextView textView = snackbarView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
        // The stored list is shown before the request is made, so the screen has content at once.
        getQuestionsAnsweredsFromDatabase();
        final ApiService apiService = new ApiService(this);
        apiService.getQuesAns(new ApiService.OnQuesAnsReceived() {
            @Override
            public void onReceived(List<QuestionsAnswered> questionsAnswereds) {
                // The received list is passed to addQuesAns before it is displayed, so the next
                // visit can show it from the database. A new adapter then replaces the one set
                // from the database, instead of updating it.
                UsersDatabaseOpenHelper usersDatabaseOpenHelper = new UsersDatabaseOpenHelper(QuestionAnswereds.this);
                usersDatabaseOpenHelper.addQuesAns(questionsAnswereds);
                QuestionsAnsweredAdapter quesAnsAdapter = new QuestionsAnsweredAdapter(QuestionAnswereds.this, questionsAnswereds);
                recyclerView.setAdapter(quesAnsAdapter);
            }
        });

        // The toolbar and drawer setup do not use the question data, so they run after the request
        // has been issued.
        setupToolbar();
        setupNavigationView();
    }

    /**
     * Makes the toolbar the support action bar with a white title and a home icon, and links a
     * drawer toggle to the drawer layout.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        final android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The navigation icon closes this screen, returning to the previous one, instead
                // of opening the drawer.
                finish();
            }
        });
        // The toggle gets no Toolbar and 0 for both description string ids. As a drawer listener
        // it follows the drawer's slide, and syncState matches the icon to the drawer's present
        // state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    private void setupRecyclerView() {
        recyclerView =  findViewById(R.id.recycler_view);
        // In LinearLayoutManager, 1 is the VERTICAL orientation, and false keeps the items in
        // normal order rather than reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));

    }

    /**
     * Builds an adapter over the stored list and attaches it at once. This relies on
     * setupRecyclerView having assigned recyclerView first.
     */
    private void getQuestionsAnsweredsFromDatabase() {
        UsersDatabaseOpenHelper openHelper = new UsersDatabaseOpenHelper(this);
        final List<QuestionsAnswered> questionsAnswereds = openHelper.getQuestionsAnswereds();
        QuestionsAnsweredAdapter quesAnsAdapter = new QuestionsAnsweredAdapter(this, questionsAnswereds);
        recyclerView.setAdapter(quesAnsAdapter);
    }


    /**
     * Each menu id starts its screen with a plain Intent, and the fqa item starts
     * QuestionAnswereds again from here. The drawer is not closed, and true is returned for every
     * item, including ids the switch does not list.
     */
    private void setupNavigationView() {
        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_menu_main_activity:
                        startActivity(new Intent(QuestionAnswereds.this, MainActivity.class));
                        break;
                    case R.id.navigation_menu_about_us:
                        startActivity(new Intent(QuestionAnswereds.this, AboutUs.class));
                        break;
                    case R.id.navigation_menu_services:
                        startActivity(new Intent(QuestionAnswereds.this, Services.class));
                        break;
                    case R.id.navigation_menu_articles:
                        startActivity(new Intent(QuestionAnswereds.this, Articles.class));
                        break;
                    case R.id.navigation_menu_album_cat:
                        startActivity(new Intent(QuestionAnswereds.this, AlbumCat.class));
                        break;
                    case R.id.navigation_menu_fqa:
                        startActivity(new Intent(QuestionAnswereds.this, QuestionAnswereds.class));
                        break;
                    case R.id.navigation_menu_new_ques:
                        startActivity(new Intent(QuestionAnswereds.this, SendQuestion.class));
                        break;
                    case R.id.navigation_menu_track_ques:
                        startActivity(new Intent(QuestionAnswereds.this, AnswerByTrackCode.class));
                        break;
                    case R.id.navigation_menu_turn:
                        startActivity(new Intent(QuestionAnswereds.this, Turn.class));
                        break;
                    case R.id.navigation_menu_contact_us:
                        startActivity(new Intent(QuestionAnswereds.this, ContactUs.class));
                        break;

                }
                return true;
            }
        });


    }

}

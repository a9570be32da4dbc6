/*
 * Displays a track code received as the "TrackCode" string extra, prefixed with a fixed label, on
 * a screen that also carries the app's toolbar and navigation drawer. onCreate inflates the layout
 * first, then fills the text and calls setupToolbar and setupNavigationView, both of which look up
 * views from that layout. The toolbar's navigation icon finishes the activity, while each listed
 * drawer item starts another screen on top of this one.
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
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import drs.cafeteb.azinandish.ir.DrKalantari.MainActivity;
import drs.cafeteb.azinandish.ir.DrKalantari.R;

/**
 * Shows the track code that SendQuestion and Turn pass under "TrackCode", so the user can follow
 * the request up in AnswerByTrackCode.
 */
public class ShowQuestionTrackCode extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById here and in both setup methods; without a content
        // view those lookups return null and the calls that follow throw.
        setContentView(R.layout.activity_show_question_track_code);

        TextView track_code = findViewById(R.id.track_code);
        // The extra is read as a String, so callers must put it as one; a missing extra gives
        // null, which the concatenation renders as the text null after the label. For example, an
        // extra of 48213 shows the label followed by 48213.
        track_code.setText("کد پیگیری: " + getIntent().getStringExtra("TrackCode"));

        setupToolbar();
        setupNavigationView();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        // getSupportActionBar refers to this toolbar only after setSupportActionBar has installed
        // it.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // Tapping the navigation icon closes this screen instead of opening the drawer, returning
        // to the activity below it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState matches the toggle's indicator to the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
    }

    private void setupNavigationView() {
        NavigationView navigationView = findViewById(R.id.navigation_view);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each listed id starts its screen without finishing this one, so back returns
                // here; an id that is not listed falls through the switch and starts nothing.
                switch (item.getItemId()) {
                    case R.id.navigation_menu_main_activity:
                        startActivity(new Intent(ShowQuestionTrackCode.this, MainActivity.class));
                        break;
                    case R.id.navigation_menu_about_us:
                        startActivity(new Intent(ShowQuestionTrackCode.this, AboutUs.class));
                        break;
                    case R.id.navigation_menu_services:
                        startActivity(new Intent(ShowQuestionTrackCode.this, Services.class));
                        break;
                    case R.id.navigation_menu_articles:
                        startActivity(new Intent(ShowQuestionTrackCode.this, Articles.class));
                        break;
                    case R.id.navigation_menu_album_cat:
                        startActivity(new Intent(ShowQuestionTrackCode.this, AlbumCat.class));
                        break;
                    case R.id.navigation_menu_fqa:
                        startActivity(new Intent(ShowQuestionTrackCode.this, QuestionAnswereds.class));
                        break;
                    case R.id.navigation_menu_new_ques:
                        startActivity(new Intent(ShowQuestionTrackCode.this, SendQuestion.class));
                        break;
                    case R.id.navigation_menu_track_ques:
                        startActivity(new Intent(ShowQuestionTrackCode.this, AnswerByTrackCode.class));
                        break;
                    case R.id.navigation_menu_turn:
                        startActivity(new Intent(ShowQuestionTrackCode.this, Turn.class));
                        break;
                    case R.id.navigation_menu_contact_us:
                        startActivity(new Intent(ShowQuestionTrackCode.this, ContactUs.class));
                        break;
                }
                // True is returned for every item, listed or not, so the selection is always
                // treated as handled.
                return true;
            }
        });
    }
}

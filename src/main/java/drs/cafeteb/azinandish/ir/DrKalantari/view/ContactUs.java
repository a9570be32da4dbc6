/*
 * Shows a contact text on a screen with a toolbar and a navigation drawer. onCreate first fills
 * contact_us_content from the copy stored through UsersDatabaseOpenHelper, then asks ApiService
 * for a fresh copy. When the reply arrives, it is saved back to the database and replaces the
 * shown text, so the stored text is visible until the network copy arrives. Meanwhile a styled
 * Snackbar asks the user to wait. The toolbar and drawer listeners are set up last, after the
 * request has been issued.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import drs.cafeteb.azinandish.ir.DrKalantari.ApiService;
import drs.cafeteb.azinandish.ir.DrKalantari.MainActivity;
import drs.cafeteb.azinandish.ir.DrKalantari.R;
import drs.cafeteb.azinandish.ir.DrKalantari.UsersDatabaseOpenHelper;

public class ContactUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        // The Snackbar is built as LENGTH_SHORT, but setDuration(18000) then replaces that with
        // 18000 ms, so the wait message stays for about 18 seconds unless it is dismissed or
        // replaced.
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinatorLayout), "لطفا تا بارگذاری اطلاعات شکیبا باشید", Snackbar.LENGTH_SHORT);
        snackbar.setDuration(18000);
        snackbar.show();
        snackbar.setAction("ok", null);
        snackbar.setActionTextColor(Color.RED);
        // Styling reaches into the Snackbar's own views: the background colour goes on its root
        // view and the text colour on the support library's snackbar_text TextView.
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.DKGRAY);
        TextView textView = snackbarView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
        // The stored copy is read synchronously before the request starts, so text appears at once
        // and is overwritten only when the reply comes in.
        getContactUsFromDatabase();
        final ApiService apiService = new ApiService(this);
        apiService.getContactUs(new ApiService.OnContactUsReceived() {
            @Override
            public void onReceived(drs.cafeteb.azinandish.ir.DrKalantari.datamodel.ContactUs contactUs) {
                // The reply is saved first through addContactUs, so the next visit can show it
                // from the database, and only then written into the same TextView the database
                // path filled.
                UsersDatabaseOpenHelper usersDatabaseOpenHelper = new UsersDatabaseOpenHelper(ContactUs.this);
                usersDatabaseOpenHelper.addContactUs(contactUs);
                TextView contact_us_content = findViewById(R.id.contact_us_content);
                contact_us_content.setText(contactUs.getContent());

            }
        });

        // Neither setup step uses the contact data, so they can run after the request has been
        // started.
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
                // A tap on the toolbar's navigation icon closes this screen instead of opening the
                // drawer.
                finish();
            }
        });
        // The toggle gets no Toolbar and 0 for both description string ids. It is added as a
        // drawer listener so the icon follows the drawer's slide, and syncState matches the icon
        // to the drawer's current state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    /**
     * Looks up the view by the same id that the network callback writes to, so whichever of the
     * two runs last decides the shown text.
     */
    private void getContactUsFromDatabase(){
        UsersDatabaseOpenHelper openHelper = new UsersDatabaseOpenHelper(this);
        drs.cafeteb.azinandish.ir.DrKalantari.datamodel.ContactUs contactUs = openHelper.getContactUs();
        TextView contact_us = findViewById(R.id.contact_us_content);
        contact_us.setText(contactUs.getContent());
    }

    /**
     * Each menu id starts its screen with a plain Intent, including ContactUs itself, and the
     * drawer is not closed here. The listener returns true for every item, so ids not in the
     * switch are still reported as handled but start nothing.
     */
    private void setupNavigationView() {
        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_menu_main_activity:
                        startActivity(new Intent(ContactUs.this, MainActivity.class));
                        break;
                    case R.id.navigation_menu_about_us:
                        startActivity(new Intent(ContactUs.this, AboutUs.class));
                        break;
                    case R.id.navigation_menu_services:
                        startActivity(new Intent(ContactUs.this, Services.class));
                        break;
                    case R.id.navigation_menu_articles:
                        startActivity(new Intent(ContactUs.this, Articles.class));
                        break;
                    case R.id.navigation_menu_album_cat:
                        startActivity(new Intent(ContactUs.this, AlbumCat.class));
                        break;
                    case R.id.navigation_menu_fqa:
                        startActivity(new Intent(ContactUs.this, QuestionAnswereds.class));
                        break;
                    case R.id.navigation_menu_new_ques:
                        startActivity(new Intent(ContactUs.this, SendQuestion.class));
                        break;
                    case R.id.navigation_menu_track_ques:
                        startActivity(new Intent(ContactUs.this, AnswerByTrackCode.class));
                        break;
                    case R.id.navigation_menu_turn:
                        startActivity(new Intent(ContactUs.this, Turn.class));
                        break;
                    case R.id.navigation_menu_contact_us:
                        startActivity(new Intent(ContactUs.this, ContactUs.class));
                        break;

                }
                return true;
            }
        });


    }

}

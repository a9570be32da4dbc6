/*
 * Shows one AboutUs record in five text views: the display name, proprietary code, specialty,
 * insurance and biography. It fills them first from the copy in UsersDatabaseOpenHelper, then from
 * the ApiService reply, which is also saved back to the database. onCreate sets the layout, shows
 * a styled wait snackbar, does the database fill and starts the request. It then wires the drawer
 * menu and the toolbar. The cached fill puts content on screen before the request completes, and
 * the reply later overwrites the same views. Each drawer entry opens a screen, and the toolbar's
 * navigation icon closes this one.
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
import android.widget.Toast;

import drs.cafeteb.azinandish.ir.DrKalantari.ApiService;
import drs.cafeteb.azinandish.ir.DrKalantari.MainActivity;
import drs.cafeteb.azinandish.ir.DrKalantari.R;
import drs.cafeteb.azinandish.ir.DrKalantari.UsersDatabaseOpenHelper;

public class AboutUs extends AppCompatActivity {

    private Toast toast = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // The snackbar attaches to the view with id coordinatorLayout, so the layout set just
        // above must contain it, or findViewById returns null.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinatorLayout), "لطفا تا بارگذاری اطلاعات شکیبا باشید", Snackbar.LENGTH_LONG);
        // setDuration takes milliseconds and overrides the LENGTH_LONG passed to make, so the bar
        // stays for 18000 ms (18 seconds) unless the user dismisses it first.
        snackbar.setDuration(18000);
        snackbar.show();

        snackbar.setAction("ok", null);
        snackbar.setActionTextColor(Color.RED);

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.DKGRAY);
        // snackbar_text is the support library's own id for the snackbar message view, so reading
        // it as a TextView relies on that layout.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();

        // This runs before the request so that saved data appears at once. It must come after
        // setContentView because it looks up the text views in that layout.
        getAboutUsFromDatabase();

        ApiService apiService = new ApiService(this);
        // The reply is saved before it is displayed, so the next visit's getAboutUsFromDatabase
        // shows this newer record even before the request returns.
        apiService.getAboutUs(new ApiService.OnAboutUsReceived() {
            @Override
            public void onReceived(drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AboutUs aboutUs) {
                UsersDatabaseOpenHelper db = new UsersDatabaseOpenHelper(AboutUs.this);
                db.addAboutUs(aboutUs);

                TextView about_us_display_name = findViewById(R.id.about_us_display_name);
                TextView about_us_proprietary_code = findViewById(R.id.about_us_proprietary_code);
                TextView about_us_specialty = findViewById(R.id.about_us_specialty);
                TextView about_us_insurance = findViewById(R.id.about_us_insurance);
                TextView about_us_biography = findViewById(R.id.about_us_biography);

                // Each prefix is joined to the getter's result by string concatenation, so a field
                // that is null appears after its label as the word null.
                about_us_display_name.setText("دکتر: "+aboutUs.getDisplay_name());
                about_us_proprietary_code.setText("شماره نظام پزشکی: "+aboutUs.getProprietary_code());
                about_us_specialty.setText("تخصص: "+aboutUs.getSpecialty());
                about_us_insurance.setText("بیمه های طرف قرارداد: "+aboutUs.getInsurance());
                about_us_biography.setText("بیوگرافی: "+aboutUs.getBiography());
            }
        });
        setupNavigationView();
        setupToolbar();
    }

    /**
     * The navigation icon closes this screen instead of opening the drawer: the toggle is made
     * without the toolbar, so it leaves the click listener set here in place.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    /**
     * This reads the stored record through getAboutUs and writes it into the same five views with
     * the same prefixes as the network callback. If a field is added or a label changes, both
     * places must be edited together or the cached and fresh screens will differ.
     */
    private void getAboutUsFromDatabase() {
        UsersDatabaseOpenHelper db = new UsersDatabaseOpenHelper(this);
        drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AboutUs aboutUs = db.getAboutUs();

        TextView about_us_display_name = findViewById(R.id.about_us_display_name);
        TextView about_us_proprietary_code = findViewById(R.id.about_us_proprietary_code);
        TextView about_us_specialty = findViewById(R.id.about_us_specialty);
        TextView about_us_insurance = findViewById(R.id.about_us_insurance);
        TextView about_us_biography = findViewById(R.id.about_us_biography);

        about_us_display_name.setText("دکتر: "+aboutUs.getDisplay_name());
        about_us_proprietary_code.setText("شماره نظام پزشکی: "+aboutUs.getProprietary_code());
        about_us_specialty.setText("تخصص: "+aboutUs.getSpecialty());
        about_us_insurance.setText("بیمه های طرف قرارداد: "+aboutUs.getInsurance());
        about_us_biography.setText("بیوگرافی: "+aboutUs.getBiography());
    }

    private void setupNavigationView() {
        NavigationView navigationView = findViewById(R.id.navigation_view);

        // Each menu id starts one activity on top of this one without finishing it, so Back
        // returns here. The about_us entry also starts a fresh AboutUs over the current one.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_menu_main_activity:
                        startActivity(new Intent(AboutUs.this, MainActivity.class));
                        break;
                    case R.id.navigation_menu_about_us:
                        startActivity(new Intent(AboutUs.this, AboutUs.class));
                        break;
                    case R.id.navigation_menu_services:
                        startActivity(new Intent(AboutUs.this, Services.class));
                        break;
                    case R.id.navigation_menu_articles:
                        startActivity(new Intent(AboutUs.this, Articles.class));
                        break;
                    case R.id.navigation_menu_album_cat:
                        startActivity(new Intent(AboutUs.this, AlbumCat.class));
                        break;
                    case R.id.navigation_menu_fqa:
                        startActivity(new Intent(AboutUs.this, QuestionAnswereds.class));
                        break;
                    case R.id.navigation_menu_new_ques:
                        startActivity(new Intent(AboutUs.this, SendQuestion.class));
                        break;
                    case R.id.navigation_menu_track_ques:
                        startActivity(new Intent(AboutUs.this, AnswerByTrackCode.class));
                        break;
                    case R.id.navigation_menu_turn:
                        startActivity(new Intent(AboutUs.this, Turn.class));
                        break;
                    case R.id.navigation_menu_contact_us:
                        startActivity(new Intent(AboutUs.this, ContactUs.class));
                        break;
                }
                // Returning true for every item, including ids no case matches, tells
                // NavigationView to show the tapped item as selected.
                return true;
            }
        });
    }
}

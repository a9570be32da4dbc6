/*
 * Builds the home screen: a two-column grid of feature tiles, plus a toolbar and a navigation
 * drawer. The tile data comes from DataGenerator.getAppFeatures, and AppFeatureAdapter turns each
 * tap into an activity launch. onCreate wires everything in one pass, and setupRecyclerView must
 * run before the adapter is attached because it is what assigns the recyclerView field. The
 * drawer's menu listener maps each menu item id to one activity class and starts it with a plain
 * Intent.
 */
package drs.cafeteb.azinandish.ir.DrKalantari;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import drs.cafeteb.azinandish.ir.DrKalantari.adapter.AppFeatureAdapter;
import drs.cafeteb.azinandish.ir.DrKalantari.view.AboutUs;
import drs.cafeteb.azinandish.ir.DrKalantari.view.AlbumCat;
import drs.cafeteb.azinandish.ir.DrKalantari.view.AnswerByTrackCode;
import drs.cafeteb.azinandish.ir.DrKalantari.view.Articles;
import drs.cafeteb.azinandish.ir.DrKalantari.view.ContactUs;
import drs.cafeteb.azinandish.ir.DrKalantari.view.QuestionAnswereds;
import drs.cafeteb.azinandish.ir.DrKalantari.view.SendQuestion;
import drs.cafeteb.azinandish.ir.DrKalantari.view.Services;
import drs.cafeteb.azinandish.ir.DrKalantari.view.Turn;

/**
 * The start screen: a grid of the app's features, each opening its own screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set by setupRecyclerView and null until then, so anything that reads it must run after that
     * call.
     */
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setupRecyclerView();
        // The feature list is built once per onCreate; the grid shows it as given, and nothing in
        // this class reloads it.
        AppFeatureAdapter appFeatureAdapter = new AppFeatureAdapter(this, DataGenerator.getAppFeatures(this));
        recyclerView.setAdapter(appFeatureAdapter);

        setupToolbar();
        setupNavigationView();
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // Two tiles per row. With five features, for example, the rows hold 2, 2 and 1 tiles.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * This is the first screen, so the navigation icon is left to the drawer toggle, which opens
     * the drawer.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        // ContextCompat.getColor also works on API levels below 23, where Context.getColor(int)
        // does not exist.
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);

        // Passing the toolbar lets the toggle own the toolbar's navigation icon and its click, so
        // that icon opens and closes the drawer. The two 0 arguments are the open and close
        // accessibility string resource ids.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        // Registered as a drawer listener so the toggle's icon follows the drawer as it slides
        // open or closed.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState makes the icon match the drawer's current open or closed state right after
        // setup.
        actionBarDrawerToggle.syncState();
    }

    private void setupNavigationView() {
        NavigationView navigationView = findViewById(R.id.navigation_view);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Ids not listed here launch nothing, but the method still returns true.
                switch (item.getItemId()) {
                    case R.id.navigation_menu_main_activity:
                        // Picking the home entry starts another MainActivity from this one; no
                        // intent flags are set.
                        startActivity(new Intent(MainActivity.this, MainActivity.class));
                        break;
                    case R.id.navigation_menu_about_us:
                        startActivity(new Intent(MainActivity.this, AboutUs.class));
                        break;
                    case R.id.navigation_menu_services:
                        startActivity(new Intent(MainActivity.this, Services.class));
                        break;
                    case R.id.navigation_menu_articles:
                        startActivity(new Intent(MainActivity.this, Articles.class));
                        break;
                    case R.id.navigation_menu_album_cat:
                        startActivity(new Intent(MainActivity.this, AlbumCat.class));
                        break;
                    case R.id.navigation_menu_fqa:
                        startActivity(new Intent(MainActivity.this, QuestionAnswereds.class));
                        break;
                    case R.id.navigation_menu_new_ques:
                        startActivity(new Intent(MainActivity.this, SendQuestion.class));
                        break;
                    case R.id.navigation_menu_track_ques:
                        startActivity(new Intent(MainActivity.this, AnswerByTrackCode.class));
                        break;
                    case R.id.navigation_menu_turn:
                        startActivity(new Intent(MainActivity.this, Turn.class));
                        break;
                    case R.id.navigation_menu_contact_us:
                        startActivity(new Intent(MainActivity.this, ContactUs.class));
                        break;
                }
                // Returning true tells NavigationView the pick was handled, so it marks the item
                // as selected; this listener does not close the drawer.
                return true;
            }
        });
    }
}

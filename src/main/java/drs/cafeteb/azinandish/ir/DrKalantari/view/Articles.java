/*
 * onCreate sets up a vertical list, shows a long loading snackbar, attaches the stored articles at
 * once, and then starts the ApiService request. The request's callback saves the fetched list with
 * addArticles and swaps a new ArticlesAdapter onto the same recyclerView field. The toolbar's
 * navigation button closes the screen, and the drawer menu launches the app's other screens.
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
import drs.cafeteb.azinandish.ir.DrKalantari.adapter.ArticlesAdapter;

import java.util.List;

/**
 * List of articles, drawn from the database cache and then replaced by the API result. A tap on
 * a row opens it in Article.
 */
public class Articles extends AppCompatActivity {

    /**
     * Assigned in setupRecyclerView; both the stored list and the fetched list set their adapter
     * on it.
     */
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles);

        // The recycler view has to exist before the cached articles are given to it as an adapter.
        setupRecyclerView();

        // Snackbar.make walks up from the given view to find a parent to show in. Passing the
        // CoordinatorLayout itself makes that layout the parent.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinatorLayout), "لطفا تا بارگذاری اطلاعات شکیبا باشید", Snackbar.LENGTH_SHORT);
        // 18000 ms, or 18 seconds, which overrides the LENGTH_SHORT given to make.
        snackbar.setDuration(18000);
        snackbar.show();

        View sbView = snackbar.getView();
        // The colours are set on the snackbar's own view, which already exists as soon as make
        // returns.
        sbView.setBackgroundColor(Color.DKGRAY);
        // snackbar_text is the message TextView inside the design library's snackbar layout.
        // Library resource ids merge into the app's R, so the id is reachable here.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();

        // Runs before the request is started, so the stored list is attached first and the API
        // result, set later, replaces it.
        getArticlesFromDatabase();

        // Each new instance of this screen starts its own request; the ApiService object is not
        // kept in a field.
        ApiService apiService = new ApiService(this);
        apiService.getArticles(new ApiService.OnArticlesReceived() {
            @Override
            public void onReceived(List<drs.cafeteb.azinandish.ir.DrKalantari.datamodel.Article> articles) {
                UsersDatabaseOpenHelper db = new UsersDatabaseOpenHelper(Articles.this);
                // The fetched list is saved before it is shown, and the same list object then
                // backs the adapter.
                db.addArticles(articles);
                ArticlesAdapter articlesAdapter = new ArticlesAdapter(Articles.this, articles);
                // Replaces the stored-list adapter wholesale; no merge with the earlier rows
                // happens here.
                recyclerView.setAdapter(articlesAdapter);
            }
        });
        setupToolbar();
        setupNavigationView();
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Vertical and not reversed, so the list's first article appears at the top.
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Fills the list from stored articles so the screen is not empty while the API request is in
     * flight.
     */
    private void getArticlesFromDatabase() {
        UsersDatabaseOpenHelper db = new UsersDatabaseOpenHelper(this);
        // Read synchronously during onCreate.
        List<drs.cafeteb.azinandish.ir.DrKalantari.datamodel.Article> articles = db.getArticles();
        ArticlesAdapter articlesAdapter = new ArticlesAdapter(this, articles);
        recyclerView.setAdapter(articlesAdapter);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        // Non-null because setSupportActionBar has just installed the toolbar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // Replaces the toolbar's default up handling, so the up icon ends this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without the toolbar argument, the toggle does not claim the toolbar's navigation click.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    private void setupNavigationView() {
        NavigationView navigationView = findViewById(R.id.navigation_view);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Unlisted ids start nothing; every path returns true.
                switch (item.getItemId()) {
                    case R.id.navigation_menu_main_activity:
                        startActivity(new Intent(Articles.this, MainActivity.class));
                        break;
                    case R.id.navigation_menu_about_us:
                        startActivity(new Intent(Articles.this, AboutUs.class));
                        break;
                    case R.id.navigation_menu_services:
                        startActivity(new Intent(Articles.this, Services.class));
                        break;
                    case R.id.navigation_menu_articles:
                        // Picking Articles here starts a second Articles on top, which makes its
                        // own request.
                        startActivity(new Intent(Articles.this, Articles.class));
                        break;
                    case R.id.navigation_menu_album_cat:
                        startActivity(new Intent(Articles.this, AlbumCat.class));
                        break;
                    case R.id.navigation_menu_fqa:
                        startActivity(new Intent(Articles.this, QuestionAnswereds.class));
                        break;
                    case R.id.navigation_menu_new_ques:
                        startActivity(new Intent(Articles.this, SendQuestion.class));
                        break;
                    case R.id.navigation_menu_track_ques:
                        startActivity(new Intent(Articles.this, AnswerByTrackCode.class));
                        break;
                    case R.id.navigation_menu_turn:
                        startActivity(new Intent(Articles.this, Turn.class));
                        break;
                    case R.id.navigation_menu_contact_us:
                        startActivity(new Intent(Articles.this, ContactUs.class));
                        break;
                }
                // Returning true marks the item as selected in the drawer; this listener does not
                // close the drawer.
                return true;
            }
        });
    }
}

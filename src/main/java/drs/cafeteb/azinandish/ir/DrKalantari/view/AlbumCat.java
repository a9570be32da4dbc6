/*
 * Lists album categories in a two-column grid. The list comes first from the local database and
 * then from the ApiService reply, which is saved and replaces the adapter on screen. onCreate
 * prepares the RecyclerView before anything else, since both the database fill and the network
 * callback set its adapter through the shared recyclerView field. A styled wait snackbar shows
 * while the request runs. The toolbar and drawer menu are wired as in AboutUs.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import drs.cafeteb.azinandish.ir.DrKalantari.ApiService;
import drs.cafeteb.azinandish.ir.DrKalantari.MainActivity;
import drs.cafeteb.azinandish.ir.DrKalantari.R;
import drs.cafeteb.azinandish.ir.DrKalantari.UsersDatabaseOpenHelper;
import drs.cafeteb.azinandish.ir.DrKalantari.adapter.AlbumCatAdapter;

import java.util.List;

public class AlbumCat extends AppCompatActivity {

    /**
     * Assigned only in setupRecyclerView and used by getAlbumCatsFromDatabase and the network
     * callback. It is null until setupRecyclerView runs.
     */
    private RecyclerView recyclerView;
    private Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_cat);

        // This must stay first: getAlbumCatsFromDatabase below calls setAdapter on recyclerView,
        // which would still be null otherwise.
        setupRecyclerView();

        // The LENGTH_SHORT here has no effect, because setDuration(18000) on the next line
        // replaces it, giving the same 18-second bar as AboutUs.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinatorLayout), "لطفا تا بارگذاری اطلاعات شکیبا باشید", Snackbar.LENGTH_SHORT);
        snackbar.setDuration(18000);
        snackbar.show();

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.DKGRAY);
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();

        // This shows the cached categories right away. The server list arrives later through the
        // callback below.
        getAlbumCatsFromDatabase();

        ApiService apiService = new ApiService(this);
        apiService.getAlbumCat(new ApiService.OnAlbumCatReceived() {
            @Override
            public void onReceived(List<drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AlbumCat> albumCats) {
                UsersDatabaseOpenHelper db = new UsersDatabaseOpenHelper(AlbumCat.this);
                // The list is stored before it is shown, so a later visit can show it from the
                // database while the new request is pending.
                db.addAlbumCats(albumCats);
                // A new adapter replaces the one built from the database instead of updating it,
                // so the grid then holds exactly the received list.
                AlbumCatAdapter albumCatAdapter = new AlbumCatAdapter(AlbumCat.this, albumCats);
                recyclerView.setAdapter(albumCatAdapter);
            }
        });
        setupToolbar();
        setupNavigationView();
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // The span count of 2 places items two to a row by position. For example, the item at
        // index 4 is the first cell of the third row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * This runs the database query synchronously inside onCreate and installs its result as the
     * first adapter. The callback later replaces that adapter.
     */
    private void getAlbumCatsFromDatabase() {
        UsersDatabaseOpenHelper db = new UsersDatabaseOpenHelper(this);
        List<drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AlbumCat> albumCats = db.getAlbumCats();
        AlbumCatAdapter albumCatsAdapter = new AlbumCatAdapter(this, albumCats);
        recyclerView.setAdapter(albumCatsAdapter);
    }

    /**
     * Same wiring as AboutUs.setupToolbar: the navigation icon finishes this activity, returning
     * to whichever screen started it.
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

    private void setupNavigationView() {
        NavigationView navigationView = findViewById(R.id.navigation_view);

        // Each entry starts its activity over this one. The album_cat entry opens a new AlbumCat
        // on top of the current one, and ids no case matches start nothing.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_menu_main_activity:
                        startActivity(new Intent(AlbumCat.this, MainActivity.class));
                        break;
                    case R.id.navigation_menu_about_us:
                        startActivity(new Intent(AlbumCat.this, AboutUs.class));
                        break;
                    case R.id.navigation_menu_services:
                        startActivity(new Intent(AlbumCat.this, Services.class));
                        break;
                    case R.id.navigation_menu_articles:
                        startActivity(new Intent(AlbumCat.this, Articles.class));
                        break;
                    case R.id.navigation_menu_album_cat:
                        startActivity(new Intent(AlbumCat.this, AlbumCat.class));
                        break;
                    case R.id.navigation_menu_fqa:
                        startActivity(new Intent(AlbumCat.this, QuestionAnswereds.class));
                        break;
                    case R.id.navigation_menu_new_ques:
                        startActivity(new Intent(AlbumCat.this, SendQuestion.class));
                        break;
                    case R.id.navigation_menu_track_ques:
                        startActivity(new Intent(AlbumCat.this, AnswerByTrackCode.class));
                        break;
                    case R.id.navigation_menu_turn:
                        startActivity(new Intent(AlbumCat.this, Turn.class));
                        break;
                    case R.id.navigation_menu_contact_us:
                        startActivity(new Intent(AlbumCat.this, ContactUs.class));
                        break;
                }
                // This returns true for every id, so the tapped item is shown as selected even
                // when no case matched.
                return true;
            }
        });
    }
}

/*
 * Shows the images of one album category in a vertical list. The category id comes from the
 * launching Intent's col_id extra and drives both the database query and the ApiService request.
 * The cached list is shown first; when the reply arrives it is saved and replaces the adapter.
 * Unlike AboutUs and AlbumCat, no wait snackbar is shown. The toolbar and drawer menu are wired as
 * in the other screens.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.view;

import android.content.Intent;
import android.graphics.Typeface;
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

import drs.cafeteb.azinandish.ir.DrKalantari.ApiService;
import drs.cafeteb.azinandish.ir.DrKalantari.MainActivity;
import drs.cafeteb.azinandish.ir.DrKalantari.R;
import drs.cafeteb.azinandish.ir.DrKalantari.UsersDatabaseOpenHelper;
import drs.cafeteb.azinandish.ir.DrKalantari.adapter.AlbumImageAdapter;

import java.util.List;

public class AlbumImage extends AppCompatActivity {

    /**
     * Assigned by setupRecyclerView and shared by the database fill and the network callback, each
     * of which swaps in a new adapter.
     */
    private RecyclerView recyclerView;
    private Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_image);
        // This defaults to 0 when the Intent carries no col_id extra. For example, an Intent with
        // col_id 7 makes both the query and the request below use 7, while one without the extra
        // makes both use 0.
        final int cat_id = getIntent().getIntExtra("col_id", 0);

        // This must run before getAlbumImageFromDatabase, which calls setAdapter on the
        // recyclerView field this assigns.
        setupRecyclerView();
        getAlbumImageFromDatabase(cat_id);

        ApiService apiService = new ApiService(this);
        apiService.getAlbumImage(new ApiService.OnAlbumImageReceived() {
            @Override
            public void onReceived(List<drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AlbumImage> albumImages) {
                UsersDatabaseOpenHelper db = new UsersDatabaseOpenHelper(AlbumImage.this);
                // The received list is stored and shown as it arrives; cat_id is not applied to it
                // here and is only passed to the request.
                db.addAlbumImages(albumImages);
                AlbumImageAdapter albumImageAdapter = new AlbumImageAdapter(AlbumImage.this, albumImages);
                recyclerView.setAdapter(albumImageAdapter);
            }
        }, cat_id);
        setupToolbar();
        setupNavigationView();
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // The list is vertical and not reversed, so the images appear one per row, top to bottom,
        // in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Album_cat_id selects which stored images getAlbumImages returns. Each call builds a fresh
     * adapter and replaces whatever the list showed before.
     */
    private void getAlbumImageFromDatabase(int Album_cat_id) {
        UsersDatabaseOpenHelper db = new UsersDatabaseOpenHelper(this);
        List<drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AlbumImage> albumImages = db.getAlbumImages(Album_cat_id);
        AlbumImageAdapter albumImagesAdapter = new AlbumImageAdapter(this, albumImages);
        recyclerView.setAdapter(albumImagesAdapter);
    }

    /**
     * Same wiring as in AboutUs: the navigation icon finishes this activity, returning to the
     * screen that opened it, usually the category grid.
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

        // Each menu id starts its activity on top of this one. This screen stays in the back stack
        // with its cat_id, so Back returns to the same album.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_menu_main_activity:
                        startActivity(new Intent(AlbumImage.this, MainActivity.class));
                        break;
                    case R.id.navigation_menu_about_us:
                        startActivity(new Intent(AlbumImage.this, AboutUs.class));
                        break;
                    case R.id.navigation_menu_services:
                        startActivity(new Intent(AlbumImage.this, Services.class));
                        break;
                    case R.id.navigation_menu_articles:
                        startActivity(new Intent(AlbumImage.this, Articles.class));
                        break;
                    case R.id.navigation_menu_album_cat:
                        startActivity(new Intent(AlbumImage.this, AlbumCat.class));
                        break;
                    case R.id.navigation_menu_fqa:
                        startActivity(new Intent(AlbumImage.this, QuestionAnswereds.class));
                        break;
                    case R.id.navigation_menu_new_ques:
                        startActivity(new Intent(AlbumImage.this, SendQuestion.class));
                        break;
                    case R.id.navigation_menu_track_ques:
                        startActivity(new Intent(AlbumImage.this, AnswerByTrackCode.class));
                        break;
                    case R.id.navigation_menu_turn:
                        startActivity(new Intent(AlbumImage.this, Turn.class));
                        break;
                    case R.id.navigation_menu_contact_us:
                        startActivity(new Intent(AlbumImage.this, ContactUs.class));
                        break;
                }
                // This returns true for every id, so the tapped entry is shown as selected even
                // when no case matched.
                return true;
            }
        });
    }
}

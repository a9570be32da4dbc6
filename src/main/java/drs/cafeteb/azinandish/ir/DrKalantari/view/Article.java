/*
 * Shows one article from four string extras on the launching Intent. The title, publish date and
 * body go into TextViews, and the image string goes to Picasso for an asynchronous load. After
 * filling the views, it sets up the same toolbar and navigation drawer as the other inner screens,
 * with the toolbar's navigation button closing this screen.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import drs.cafeteb.azinandish.ir.DrKalantari.MainActivity;
import drs.cafeteb.azinandish.ir.DrKalantari.R;

/**
 * One article, taken whole from the extras that ArticlesAdapter puts, so no lookup is needed.
 */
public class Article extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);

        // getIntent returns the Intent that started this activity. The extra keys below must match
        // the ones the sender wrote, or the values come back null.
        Intent intent = getIntent();
        TextView article_title = findViewById(R.id.article_title);
        TextView date_publish = findViewById(R.id.date_publish);
        ImageView article_img = findViewById(R.id.article_img);
        TextView article_body = findViewById(R.id.article_body);

        // A missing extra gives null, which TextView.setText shows as empty text rather than
        // failing.
        article_title.setText(intent.getStringExtra("col_title"));
        date_publish.setText(intent.getStringExtra("col_date_publish"));
        // The picture loads asynchronously into article_img, so it may appear after onCreate has
        // returned.
        Picasso.with(this).load(intent.getStringExtra("col_article_img")).into(article_img);
        article_body.setText(intent.getStringExtra("col_body"));

        // Called after the content views are filled. The order does not matter to either step,
        // since both only look up views already inflated by setContentView.
        setupToolbar();
        setupNavigationView();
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
        // Replaces the toolbar's default up handling, so the up icon ends this activity instead of
        // going through onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With no toolbar argument, the toggle leaves the click listener above in place while
        // still following drawer slides.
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
                        // Each launch is a plain Intent with no flags or extras.
                        startActivity(new Intent(Article.this, MainActivity.class));
                        break;
                    case R.id.navigation_menu_about_us:
                        startActivity(new Intent(Article.this, AboutUs.class));
                        break;
                    case R.id.navigation_menu_services:
                        startActivity(new Intent(Article.this, Services.class));
                        break;
                    case R.id.navigation_menu_articles:
                        startActivity(new Intent(Article.this, Articles.class));
                        break;
                    case R.id.navigation_menu_album_cat:
                        startActivity(new Intent(Article.this, AlbumCat.class));
                        break;
                    case R.id.navigation_menu_fqa:
                        startActivity(new Intent(Article.this, QuestionAnswereds.class));
                        break;
                    case R.id.navigation_menu_new_ques:
                        startActivity(new Intent(Article.this, SendQuestion.class));
                        break;
                    case R.id.navigation_menu_track_ques:
                        startActivity(new Intent(Article.this, AnswerByTrackCode.class));
                        break;
                    case R.id.navigation_menu_turn:
                        startActivity(new Intent(Article.this, Turn.class));
                        break;
                    case R.id.navigation_menu_contact_us:
                        startActivity(new Intent(Article.this, ContactUs.class));
                        break;
                }
                // Returning true makes NavigationView show the picked item as selected; this
                // listener does not close the drawer.
                return true;
            }
        });
    }
}

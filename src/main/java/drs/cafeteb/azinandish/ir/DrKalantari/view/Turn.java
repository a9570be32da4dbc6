/*
 * Shows a form, checks its required fields, and sends the entered data as JSON through
 * ApiService.registerTurn. On each press of the register button, the fields are read into a
 * JSONObject and the shared necessary flag is recomputed. The request is sent only when that flag
 * stays true. The callback restores the button, then either opens ShowQuestionTrackCode with the
 * returned code and clears the form, or shows a failure toast. The toolbar and navigation drawer
 * are set up after the click listener; the toolbar's navigation click closes this screen, and
 * drawer items start other screens.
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
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import drs.cafeteb.azinandish.ir.DrKalantari.ApiService;
import drs.cafeteb.azinandish.ir.DrKalantari.MainActivity;
import drs.cafeteb.azinandish.ir.DrKalantari.R;

import org.json.JSONException;
import org.json.JSONObject;

public class Turn extends AppCompatActivity {

    private Typeface typeface;
    /**
     * Kept as a field so the anonymous click listener can reset and clear it on every press; its
     * value from one press has no effect on the next.
     */
    private boolean necessary = false;
    /**
     * Sent unchanged as user_id in every request built by this screen.
     */
    private int Global_User_Id = 106;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All view lookups below depend on setContentView having run first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn);
        
        final EditText fullName = findViewById(R.id.text_fullName);
        final EditText mobileNumber = findViewById(R.id.text_mobileNumber);
        final EditText email = findViewById(R.id.text_email);
        final EditText city = findViewById(R.id.text_city);
        final EditText desc = findViewById(R.id.text_desc);
        final RadioButton male = findViewById(R.id.male_radio);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/iranian_sans.ttf");
        RadioButton female = findViewById(R.id.female_radio);
        final Button btnRegisterTurn = findViewById(R.id.button_register);

        final ProgressBar simpleProgressBar = findViewById(R.id.simpleProgressBar);

        btnRegisterTurn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiService apiservice = new ApiService(Turn.this);
                JSONObject requestJsonObject = new JSONObject();

                // All three required fields are checked even after one fails, so every empty field
                // gets its own error mark in a single press.
                try {
                    // Any missing required field clears the flag; later fields must not set it back
                    necessary = true;
                    // Only an empty string counts as missing; text made only of spaces passes and
                    // is sent.
                    if (!fullName.getText().toString().equalsIgnoreCase("")) {
                        requestJsonObject.put("full_name", fullName.getText().toString());
                    } else {
                        necessary = false;
                        fullName.setError("لطفا نام  کامل را وارد کنید");
                    }

                    // Any state other than male checked, including neither button checked, sends
                    // gender 2.
                    if (male.isChecked()) {
                        requestJsonObject.put("gender", "1");
                    } else {
                        requestJsonObject.put("gender", "2");
                    }

                    if (!mobileNumber.getText().toString().equalsIgnoreCase("")) {
                        requestJsonObject.put("mobile_number", mobileNumber.getText().toString());
                    } else {
                        necessary = false;
                        mobileNumber.setError("لطفا شماره موبایل را وارد کنید");
                    }
                    // Email and description are optional and are put into the request even when
                    // empty.
                    requestJsonObject.put("email", email.getText().toString());

                    if (!city.getText().toString().equalsIgnoreCase("")) {
                        requestJsonObject.put("city", city.getText().toString());
                    } else {
                        necessary = false;
                        city.setError("لطفا شهر را وارد کنید");
                    }
                    requestJsonObject.put("description", desc.getText().toString());
                    // The values that passed are put into requestJsonObject even when another
                    // field failed, but the object is dropped unless the check below passes.
                    requestJsonObject.put("user_id", Global_User_Id);

                    // Example: a name and mobile number but an empty city leave necessary false,
                    // so only the toast shows and no request is made.
                    if (!necessary) {
                        Toast.makeText(Turn.this, "لطفا موارد ضروری را وارد نمایید", Toast.LENGTH_LONG).show();
                    } else {
                        // The button is hidden while the request runs so it cannot be pressed
                        // again before the callback arrives, which shows it again.
                        simpleProgressBar.setVisibility(View.VISIBLE);
                        btnRegisterTurn.setVisibility(View.INVISIBLE);
                        apiservice.registerTurn(requestJsonObject, new ApiService.OnRegisterTurnComplete() {
                            @Override
                            public void onRegister(int trackCode) {
                            // Progress and button visibility are restored before the result is
                            // checked, so both success and failure return the form to a usable
                            // state.
                            simpleProgressBar.setVisibility(View.GONE);
                            btnRegisterTurn.setVisibility(View.VISIBLE);
                            // A track code of 0 is treated as a failed registration.
                            if (trackCode != 0) {
                              Intent intent = new Intent(Turn.this, ShowQuestionTrackCode.class);
                              // The code is passed as a string under the key TrackCode, so the
                              // receiving screen must read it as a string extra.
                              intent.putExtra("TrackCode", Integer.toString(trackCode));
                              startActivity(intent);
                              // The text fields are cleared only after success; the gender radio
                              // buttons keep their state.
                              fullName.setText("");
                              mobileNumber.setText("");
                              email.setText("");
                              city.setText("");
                              desc.setText("");
                           } else {
                            Toast.makeText(Turn.this, "ثبت انجام نشد دوباره سعی کنید", Toast.LENGTH_LONG).show();
                          }
                      }
                      });
                   }

                } catch (JSONException e) {
                    // If a put fails, the trace is only printed: no toast is shown, no request is
                    // sent and the button stays visible.
                    e.printStackTrace();
                }

            }
        });

        setupToolbar();
        setupNavigationView();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        // The toolbar must be installed as the action bar before getSupportActionBar can return it
        // for the settings below.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // Pressing the toolbar's navigation icon closes this activity instead of opening the
        // drawer.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both description resource ids are 0; syncState brings the toggle in line with the
        // drawer's current open or closed state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    private void setupNavigationView() {
        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Each item starts a new activity without finishing this one, so Back returns
                // here.
                switch (item.getItemId()){
                    case R.id.navigation_menu_main_activity:
                        startActivity(new Intent(Turn.this,MainActivity.class));
                        break;
                    case R.id.navigation_menu_about_us:
                        startActivity(new Intent(Turn.this,AboutUs.class));
                        break;
                    case R.id.navigation_menu_services:
                        startActivity(new Intent(Turn.this,Services.class));
                        break;
                    case R.id.navigation_menu_articles:
                        startActivity(new Intent(Turn.this,Articles.class));
                        break;
                    case R.id.navigation_menu_album_cat:
                        startActivity(new Intent(Turn.this,AlbumCat.class));
                        break;
                    case R.id.navigation_menu_fqa:
                        startActivity(new Intent(Turn.this,QuestionAnswereds.class));
                        break;
                    case R.id.navigation_menu_new_ques:
                        startActivity(new Intent(Turn.this,SendQuestion.class));
                        break;
                    case R.id.navigation_menu_track_ques:
                        startActivity(new Intent(Turn.this,AnswerByTrackCode.class));
                        break;
                    case R.id.navigation_menu_turn:
                        // Choosing this screen's own item starts a second Turn on top of this one
                        // rather than reusing it.
                        startActivity(new Intent(Turn.this, Turn.class));
                        break;
                    case R.id.navigation_menu_contact_us:
                        startActivity(new Intent(Turn.this,ContactUs.class));
                        break;
                }

                // True is returned for every item, including ids not matched above, so any item is
                // shown as selected.
                return true;
            }
        });
    }

}

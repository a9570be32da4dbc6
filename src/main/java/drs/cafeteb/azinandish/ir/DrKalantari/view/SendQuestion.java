/*
 * Collects a question from a form and sends it as JSON through ApiService. A click on the register
 * button checks four text fields, puts each filled one into a JSONObject along with a gender code
 * and user_id, and sends the request only if every checked field was filled. While the request is
 * pending, a progress bar replaces the button. A non-zero track number opens ShowQuestionTrackCode
 * and clears the form, and zero shows a retry message. The toolbar and drawer setup match the
 * other drawer screens.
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

public class SendQuestion extends AppCompatActivity {

    private Typeface typeface;
    /**
     * Written on every click by the full-name check before anything reads it, so no value carries
     * over from an earlier click.
     */
    private boolean necessary = false;
    /**
     * Its value is sent as user_id in every request.
     */
    private int Global_User_Id = 106;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_question);
        final EditText fullNameEditText = findViewById(R.id.text_fullName);
        final EditText ageEditText = findViewById(R.id.text_age);
        final EditText mobileEditText = findViewById(R.id.text_mobileNumber);
        final EditText descEditText = findViewById(R.id.text_desc);
        final RadioButton maleRadio = findViewById(R.id.male_radio);
        final RadioButton femaleRadio = findViewById(R.id.female_radio);
        Button registerButton = findViewById(R.id.button_register);
        final ProgressBar simpleProgressBar = findViewById(R.id.simpleProgressBar);

        typeface = Typeface.createFromAsset(getAssets(), "fonts/iranian_sans.ttf");

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ApiService and a new JSONObject are made on each click, so no request data
                // survives from an earlier attempt.
                final ApiService apiservice = new ApiService(SendQuestion.this);
                JSONObject requestJsonObject = new JSONObject();
                try {
                    // Only an exactly empty string counts as missing, so a field holding just
                    // spaces passes. This first check sets necessary both ways; the ones after it
                    // can only clear it.
                    if (fullNameEditText.getText().toString().equalsIgnoreCase("")) {
                        necessary = false;
                        fullNameEditText.setError("لطفا نام  کامل را وارد کنید");
                    } else {
                        necessary = true;
                        requestJsonObject.put("full_name", fullNameEditText.getText().toString());
                    }
                    // Only maleRadio is read: when it is unchecked, "2" is sent whether or not
                    // femaleRadio is checked.
                    if (maleRadio.isChecked()) { // It is checked.
                        requestJsonObject.put("gender", "1");
                    } else { // It is not checked.
                        requestJsonObject.put("gender", "2");
                    }

                    // Later fields only clear the flag, so every required field must be filled
                    if (ageEditText.getText().toString().equalsIgnoreCase("")) {
                        necessary = false;
                        ageEditText.setError("لطفا سن را وارد کنید");
                    } else {
                        requestJsonObject.put("age", ageEditText.getText().toString());
                    }

                    if (mobileEditText.getText().toString().equalsIgnoreCase("")) {
                        necessary = false;
                        mobileEditText.setError("لطفا شماره موبایل را وارد کنید");
                    } else {
                        requestJsonObject.put("mobileNumber", mobileEditText.getText().toString());
                    }

                    if (descEditText.getText().toString().equalsIgnoreCase("")) {
                        necessary = false;
                        descEditText.setError("لطفا متن سوال را وارد کنید");
                    } else {
                        requestJsonObject.put("desc_ques", descEditText.getText().toString());
                    }

                    // user_id is added whether the form is valid or not, but the object is only
                    // sent when necessary is still true.
                    requestJsonObject.put("user_id", Global_User_Id);
                    if (!necessary) {
                        Toast.makeText(SendQuestion.this, "لطفا موارد ضروری را وارد نمایید", Toast.LENGTH_LONG).show();
                    } else {
                        // Hides the button so it cannot be pressed again while the request is
                        // pending. The callback shows the button again, so a failed attempt can
                        // be retried and the form can be used again after a success.
                        simpleProgressBar.setVisibility(View.VISIBLE);
                        registerButton.setVisibility(View.INVISIBLE);
                        apiservice.registerQuestion(requestJsonObject, new ApiService.OnRegisterQuestionComplete() {
                            @Override
                            public void onRegister(int track) {
                                simpleProgressBar.setVisibility(View.GONE);
                                registerButton.setVisibility(View.VISIBLE);
                                // Zero is taken as a failed registration, and any other number as
                                // the track code.
                                if (track != 0) {
                                    Intent i = new Intent(SendQuestion.this, ShowQuestionTrackCode.class);
                                    // The code travels as a decimal string, so a track of 5321
                                    // arrives in ShowQuestionTrackCode as "5321" under the key
                                    // "TrackCode".
                                    i.putExtra("TrackCode", Integer.toString(track));
                                    startActivity(i);
                                    // Only the four text fields are cleared after a success; the
                                    // radio selection stays as it was.
                                    fullNameEditText.setText("");
                                    ageEditText.setText("");
                                    mobileEditText.setText("");
                                    descEditText.setText("");
                                } else {
                                    Toast.makeText(SendQuestion.this, "ثبت انجام نشد دوباره سعی کنید", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                    }
                } catch (JSONException e) {
                    // A JSONException only prints the stack trace. No message is shown, and the
                    // button stays visible if the error came before the request was sent.
                    e.printStackTrace();
                }
            }

        });
        // The toolbar and drawer are set up after the click listener and do not depend on the
        // form.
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
                // A tap on the navigation icon closes the form; anything typed into it is not
                // sent.
                finish();
            }
        });
        // The toggle gets no Toolbar and 0 for both description string ids. It follows the
        // drawer's slide as a listener, and syncState matches the icon to the drawer's current
        // state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }


    /**
     * Each menu id starts its screen with a plain Intent, and the new-question item starts
     * SendQuestion again from here. The drawer is not closed, and true is returned for every item,
     * even ids the switch does not list.
     */
    private void setupNavigationView() {
        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_menu_main_activity:
                        startActivity(new Intent(SendQuestion.this, MainActivity.class));
                        break;
                    case R.id.navigation_menu_about_us:
                        startActivity(new Intent(SendQuestion.this, AboutUs.class));
                        break;
                    case R.id.navigation_menu_services:
                        startActivity(new Intent(SendQuestion.this, Services.class));
                        break;
                    case R.id.navigation_menu_articles:
                        startActivity(new Intent(SendQuestion.this, Articles.class));
                        break;
                    case R.id.navigation_menu_album_cat:
                        startActivity(new Intent(SendQuestion.this, AlbumCat.class));
                        break;
                    case R.id.navigation_menu_fqa:
                        startActivity(new Intent(SendQuestion.this, QuestionAnswereds.class));
                        break;
                    case R.id.navigation_menu_new_ques:
                        startActivity(new Intent(SendQuestion.this, SendQuestion.class));
                        break;
                    case R.id.navigation_menu_track_ques:
                        startActivity(new Intent(SendQuestion.this, AnswerByTrackCode.class));
                        break;
                    case R.id.navigation_menu_turn:
                        startActivity(new Intent(SendQuestion.this, Turn.class));
                        break;
                    case R.id.navigation_menu_contact_us:
                        startActivity(new Intent(SendQuestion.this, ContactUs.class));
                        break;

                }
                return true;
            }
        });


    }

}

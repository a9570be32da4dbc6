/*
 * Wraps the clinic web backend's app endpoints in asynchronous Volley calls and turns their JSON
 * replies into datamodel objects for the views. Every method builds one request, sets the same
 * retry policy, adds it to a single static queue and returns at once; the result arrives later
 * through the matching On...Received or On...Complete callback. The GET methods read a JSON array,
 * copy the fields of each element into a new model object and hand the list (or one object) to the
 * callback. The two register methods POST a caller-built JSON object and report the returned track
 * number, or 0 when anything fails.
 */
package drs.cafeteb.azinandish.ir.DrKalantari;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AboutUs;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AlbumCat;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AlbumImage;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.Article;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.ContactUs;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.QuestionsAnswered;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.Service;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiService {

    private static final String TAG = "ApiService";

    /**
     * Sent as the userId query parameter on every GET endpoint; the POST methods do not add it, so
     * any user field must already be in the caller's JSON object.
     */
    private int Global_User_Id = 106;
    /**
     * Prefixed to the relative image paths the server returns, so a path such as "uploads/a.jpg"
     * becomes a full URL under this site before it is stored in a model.
     */
    private String Main_Web_Site = "http://www.clinic-portal.example/";
    /**
     * Sent as the pass query parameter on every GET request; the POST bodies are sent exactly as
     * the caller built them.
     */
    private String App_Pass = "APP_PASS_PLACEHOLDER";
    /**
     * One queue for the whole app: each queue runs its own dispatcher threads, which are never
     * stopped.
     */
    private static RequestQueue requestQueue;

    /**
     * Only the first ApiService ever built creates the queue; later instances reuse it, so
     * creating an ApiService per screen is cheap.
     */
    public ApiService(Context context) {
        if (requestQueue == null) {
            // The application context is used so the long-lived static queue keeps no reference to
            // the Activity passed in.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    /**
     * Each callback interface below is called from a Volley response listener, which Volley
     * delivers on the main thread by default, so implementations may touch views directly.
     */
    public interface OnArticlesReceived {
        public void onReceived(List<Article> articles);
    }

    public interface OnAboutUsReceived {
        public void onReceived(AboutUs aboutUs);
    }

    public interface OnContactUsReceived {
        public void onReceived(ContactUs contactUs);
    }

    public interface OnAlbumCatReceived {
        public void onReceived(List<AlbumCat> albumCats);
    }

    public interface OnAlbumImageReceived {
        public void onReceived(List<AlbumImage> albumImages);
    }

    public interface OnServicesReceived {
        public void onReceived(List<Service> services);
    }

    public interface OnQuesAnsReceived {
        public void onReceived(List<QuestionsAnswered> QuestionsAnswereds);
    }

    public interface OnAnswerByTrackCodeReceived {
        public void onReceived(List<QuestionsAnswered> QuestionsAnswereds);
    }

    /**
     * tcode is the "track" value from the server reply, or 0 when the reply could not be read or
     * the request failed.
     */
    public interface OnRegisterTurnComplete {
        public void onRegister(int tcode);
    }

    public interface OnRegisterQuestionComplete {
        public void onRegister(int tcode);
    }


    /**
     * Loads the article list: the listener turns each array element into an Article and passes the
     * finished list to onArticlesReceived.
     */
    public void getArticles(final OnArticlesReceived onArticlesReceived) {
        JsonArrayRequest request =
                new JsonArrayRequest(Request.Method.GET,
                        "http://www.clinic-portal.example/app/getArticles.php?userId=" + Global_User_Id + "&pass=" + App_Pass,
                        null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<Article> Articles = new ArrayList<>();

                        // An empty array skips the loop and the callback receives an empty list.
                        for (int i = 0; i < response.length(); i++) {

                            Article article = new Article();

                            // The try sits inside the loop, so a malformed element is skipped
                            // while the others are still collected.
                            try {

                                JSONObject jsonObject = response.getJSONObject(i);


                                // getInt also accepts a number sent as a string, such as "12"; a
                                // missing key or text that is not a number throws and drops this
                                // article.
                                article.setArticle_id(jsonObject.getInt("article_id"));
                                article.setArticle_title(jsonObject.getString("article_title"));
                                article.setContent_excerpt(jsonObject.getString("content_excerpt"));
                                article.setDate_publish(jsonObject.getString("date_publish"));
                                // A relative path such as "img/1.jpg" is stored as Main_Web_Site +
                                // "img/1.jpg".
                                article.setArticle_img(Main_Web_Site + jsonObject.getString("article_img"));
                                article.setArticle_body(jsonObject.getString("article_body"));

                                Articles.add(article);


                            } catch (JSONException e) {
                                // The article is not added, so the list may be shorter than the
                                // response array.
                                e.printStackTrace();
                            }


                        }


                        // Called once after the loop even when every element failed, in which case
                        // the list is empty.
                        onArticlesReceived.onReceived(Articles);


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP error only this log line is written;
                        // onArticlesReceived is not called for this request.
                        Log.e(TAG, "onErrorResponse: error");

                    }
                });

        // 18000 ms for the first attempt; with Volley's default of one retry and a backoff
        // multiplier of 1, the timeout is doubled to 36000 ms for the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // The request runs on the queue's worker threads; this method returns before any response
        // is received.
        requestQueue.add(request);


    }

    /**
     * Loads the album categories with the same per-element parse, skip-on-error and callback steps
     * as getArticles.
     */
    public void getAlbumCat(final OnAlbumCatReceived onAlbumCatReceived) {
        JsonArrayRequest request =
                new JsonArrayRequest(Request.Method.GET,
                        " http://www.clinic-portal.example/app/getAlbumCats.php?userId=" + Global_User_Id + "&pass=" + App_Pass,
                        null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<AlbumCat> Albumcats = new ArrayList<>();

                        for (int i = 0; i < response.length(); i++) {

                            AlbumCat albumCat = new AlbumCat();

                            try {

                                JSONObject jsonObject = response.getJSONObject(i);


                                // The category id comes from the plain "id" key, not from a key
                                // prefixed like the other fields.
                                albumCat.setAlbum_cat_id(jsonObject.getInt("id"));
                                albumCat.setAlbum_cat_title(jsonObject.getString("album_cat_title"));
                                albumCat.setAlbum_cat_img(Main_Web_Site + jsonObject.getString("album_cat_img"));


                                Albumcats.add(albumCat);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }


                        onAlbumCatReceived.onReceived(Albumcats);


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse: error");

                    }
                });

        request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(request);


    }

    /**
     * Loads the profile shown on the about page; only the first element of the reply array is read
     * and any further elements are ignored.
     */
    public void getAboutUs(final OnAboutUsReceived onAboutUsReceived) {
        JsonArrayRequest request =
                new JsonArrayRequest(Request.Method.GET,
                        "http://www.clinic-portal.example/app/getAboutUs.php?userId=" + Global_User_Id + "&pass=" + App_Pass,
                        null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        AboutUs aboutUs = new AboutUs();


                        try {

                            // An empty array makes this getJSONObject(0) throw a JSONException,
                            // which leads to the early return below.
                            JSONObject jsonObject = response.getJSONObject(0);

                            aboutUs.setId(jsonObject.getInt("id"));
                            // Unlike the list endpoints, profile_img is stored as returned,
                            // without Main_Web_Site in front.
                            aboutUs.setProfile_img(jsonObject.getString("profile_img"));
                            aboutUs.setDisplay_name(jsonObject.getString("displayname"));
                            aboutUs.setProprietary_code(jsonObject.getString("medical_code"));
                            aboutUs.setSpecialty(jsonObject.getString("medical_specialties"));
                            aboutUs.setInsurance(jsonObject.getString("insurance"));
                            aboutUs.setBiography(jsonObject.getString("biography"));


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Returning here means onAboutUsReceived is never called with a partly
                            // filled object.
                            return;
                        }

                        onAboutUsReceived.onReceived(aboutUs);


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse: error");

                    }
                });

        request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(request);


    }

    /**
     * Loads the contact text from the first array element only, with the same empty-array and
     * error handling as getAboutUs.
     */
    public void getContactUs(final OnContactUsReceived onContactUsReceived) {
        JsonArrayRequest request =
                new JsonArrayRequest(Request.Method.GET,
                        "http://www.clinic-portal.example/app/getContactUs.php?userId=" + Global_User_Id + "&pass=" + App_Pass,
                        null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        ContactUs contactUs = new ContactUs();


                        try {

                            JSONObject jsonObject = response.getJSONObject(0);

                            contactUs.setId(jsonObject.getInt("id"));
                            // The text is read from the "contact_us" key and stored as the
                            // content.
                            contactUs.setContent(jsonObject.getString("contact_us"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        onContactUsReceived.onReceived(contactUs);


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse: error");

                    }
                });

        request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(request);


    }

    /**
     * Loads the images of one album category; a_cat_id is sent as the albumCatId query parameter.
     */
    public void getAlbumImage(final OnAlbumImageReceived onAlbumImageReceived, int a_cat_id) {
        JsonArrayRequest request =
                new JsonArrayRequest(Request.Method.GET,
                        "http://www.clinic-portal.example/app/getAlbumImages.php?userId=" + Global_User_Id + "&albumCatId=" + a_cat_id + "&pass=" + App_Pass,
                        null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<AlbumImage> AlbumImages = new ArrayList<>();

                        for (int i = 0; i < response.length(); i++) {

                            AlbumImage albumImage = new AlbumImage();

                            try {

                                JSONObject jsonObject = response.getJSONObject(i);


                                albumImage.setAlbum_image_id(jsonObject.getInt("id"));
                                // The category id is taken from each returned element rather than
                                // from a_cat_id, so the models reflect what the server sent.
                                albumImage.setAlbum_cat_id(jsonObject.getInt("album_cat_id"));
                                albumImage.setAlbum_image_title(jsonObject.getString("image_title"));
                                albumImage.setAlbum_image_desc(jsonObject.getString("image_desc"));
                                // The image path is read from "image_address" and made absolute
                                // with Main_Web_Site.
                                albumImage.setAlbum_img(Main_Web_Site + jsonObject.getString("image_address"));

                                AlbumImages.add(albumImage);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }


                        onAlbumImageReceived.onReceived(AlbumImages);


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse: error");

                    }
                });

        request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(request);


    }

    /**
     * Loads the service list with the same per-element parse, skip-on-error and callback steps as
     * getArticles.
     */
    public void getServices(final OnServicesReceived onServicesReceived) {
        JsonArrayRequest request =
                new JsonArrayRequest(Request.Method.GET,
                        "http://www.clinic-portal.example/app/getServices.php?userId=" + Global_User_Id + "&pass=" + App_Pass,
                        null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<Service> Services = new ArrayList<>();

                        for (int i = 0; i < response.length(); i++) {

                            Service service = new Service();

                            try {

                                JSONObject jsonObject = response.getJSONObject(i);

                                service.setService_id(jsonObject.getInt("id"));
                                service.setService_title(jsonObject.getString("service_title"));
                                service.setService_excerpt(jsonObject.getString("service_excerpt"));
                                service.setService_img(Main_Web_Site + jsonObject.getString("service_img"));
                                service.setService_body(jsonObject.getString("service_body"));


                                Services.add(service);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }


                        onServicesReceived.onReceived(Services);


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse: error");

                    }
                });

        request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(request);


    }

    /**
     * Loads all answered questions; each element keeps its id, question text, answer text and
     * track code.
     */
    public void getQuesAns(final OnQuesAnsReceived onQuesAnsReceived) {
        JsonArrayRequest request =
                new JsonArrayRequest(Request.Method.GET,
                        "http://www.clinic-portal.example/app/getQuestionsAnswered.php?userId=" + Global_User_Id + "&pass=" + App_Pass,
                        null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<QuestionsAnswered> QuestionsAnswereds = new ArrayList<>();

                        for (int i = 0; i < response.length(); i++) {

                            QuestionsAnswered questionsAnswered = new QuestionsAnswered();

                            try {

                                JSONObject jsonObject = response.getJSONObject(i);

                                questionsAnswered.setQuestion_id(jsonObject.getInt("id"));
                                questionsAnswered.setQuestion_desc_ques(jsonObject.getString("desc_ques"));
                                questionsAnswered.setQuestion_desc_answer(jsonObject.getString("answer_desc"));
                                // A track_code that is missing or not a number throws and drops
                                // this question from the list.
                                questionsAnswered.setTrack_code(jsonObject.getInt("track_code"));

                                QuestionsAnswereds.add(questionsAnswered);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }


                        onQuesAnsReceived.onReceived(QuestionsAnswereds);


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse: error");

                    }
                });

        request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(request);


    }

    /**
     * Looks up answers for one track code; tcode is sent as the trackCode query parameter and each
     * reply element is parsed the same way as in getQuesAns.
     */
    public void getAnsByTrackCode(final OnAnswerByTrackCodeReceived onAnswerByTrackCodeReceived, int tcode) {
        JsonArrayRequest request =
                new JsonArrayRequest(Request.Method.GET,
                        "http://www.clinic-portal.example/app/getAnswerdByTrackCode.php?trackCode=" + tcode + "&userId=" + Global_User_Id + "&pass=" + App_Pass,
                        null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<QuestionsAnswered> QuestionsAnswereds = new ArrayList<>();

                        for (int i = 0; i < response.length(); i++) {

                            QuestionsAnswered questionsAnswered = new QuestionsAnswered();

                            try {

                                JSONObject jsonObject = response.getJSONObject(i);

                                questionsAnswered.setQuestion_id(jsonObject.getInt("id"));
                                questionsAnswered.setTrack_code(jsonObject.getInt("track_code"));
                                questionsAnswered.setQuestion_desc_ques(jsonObject.getString("desc_ques"));
                                questionsAnswered.setQuestion_desc_answer(jsonObject.getString("answer_desc"));


                                QuestionsAnswereds.add(questionsAnswered);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }


                        // If the server returns an empty array for this code, the callback
                        // receives an empty list.
                        onAnswerByTrackCodeReceived.onReceived(QuestionsAnswereds);


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse: error");

                    }
                });

        request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(request);


    }

    /**
     * Sends a turn booking as a JSON POST and reports the server's track number to
     * onRegisterTurnComplete.
     */
    public void registerTurn(JSONObject requestJsonObject, final OnRegisterTurnComplete onRegisterTurnComplete) {
        // The caller's JSONObject is sent unchanged as the request body; this method adds no
        // fields and does not check its content.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                "http://www.clinic-portal.example/app/addTurn.php",
                requestJsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // Reads the int "track" from the reply; a missing or non-numeric value
                            // throws and falls to the catch below.
                            int track = response.getInt("track");

                            onRegisterTurnComplete.onRegister(track);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // 0 tells the caller that the reply held no usable track number.
                            onRegisterTurnComplete.onRegister(0);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A network or HTTP error also gives 0, so every request ends in exactly
                        // one onRegister call.
                        onRegisterTurnComplete.onRegister(0);

                    }
                }
        );

        request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(request);


    }

    /**
     * Sends a question as a JSON POST and reports the server's track number to
     * onRegisterQuestionComplete, following the same steps as registerTurn.
     */
    public void registerQuestion(JSONObject requestJsonObject, final OnRegisterQuestionComplete onRegisterQuestionComplete) {
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                "http://www.clinic-portal.example/app/addQuestion.php",
                requestJsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            int track = response.getInt("track");

                            onRegisterQuestionComplete.onRegister(track);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // 0 is passed when the reply has no numeric "track" value.
                            onRegisterQuestionComplete.onRegister(0);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A network or HTTP error is reported the same way, with 0.
                        onRegisterQuestionComplete.onRegister(0);

                    }
                }
        );

        // The same 18000 ms timeout and default retry as the other calls, so a POST that times out
        // may be sent a second time.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(request);


    }


}

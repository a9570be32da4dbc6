/*
 * Keeps a local SQLite store of app content in one database: articles, services, question and
 * answer pairs, album categories, album images, and about-us and contact-us records. The column
 * constants and CREATE statements define seven tables, and onCreate builds them when the database
 * file is first created. The add methods copy a model object's fields into ContentValues keyed by
 * the object's own id. The list variants, addAboutUs and addContactUs first ask a private check
 * method whether that id is already stored. The read methods run SELECT * and copy columns by
 * position into new model objects, then close both the cursor and the database.
 */
package drs.cafeteb.azinandish.ir.DrKalantari;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AboutUs;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AlbumCat;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.AlbumImage;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.Article;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.ContactUs;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.QuestionsAnswered;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.Service;

import java.util.ArrayList;
import java.util.List;

public class UsersDatabaseOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = "DatabaseOpenHelper";
    /**
     * File name handed to SQLiteOpenHelper; all seven tables live in this one database file.
     */
    private static final String DATABASE_NAME = "db_loc_database";
    /**
     * onCreate runs only when the file does not exist yet. Raising this number calls onUpgrade,
     * which as written leaves existing tables unchanged.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Primary key name for every table except the question and answer table. The *_ID_* constants
     * of the album, about-us and contact-us groups hold this same string.
     */
    public static final String COL_ID = "col_id";

    public static final String COL_TITLE = "col_title";
    public static final String COL_EXCERPT = "col_excerpt";
    public static final String COL_BODY = "col_body";
    public static final String COL_DATE_PUBLISH = "col_date_publish";
    public static final String COL_ARTICLE_IMG = "col_article_img";


    private static final String ARTICLE_TABLE_NAME = "tbl_articles";
    /**
     * Column order here fixes the positions 0 to 5 that getArticles reads with cursor.getInt and
     * getString. Inserting a column anywhere but the end would shift those indexes.
     */
    private static final String SQL_COMMAND_CREATE_ARTICLE_TABLE = "CREATE TABLE IF NOT EXISTS " +
            ARTICLE_TABLE_NAME + "(" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_TITLE + " TEXT, " +
            COL_EXCERPT + " TEXT, " +
            COL_BODY + " TEXT, " +
            COL_DATE_PUBLISH + " TEXT, " +
            COL_ARTICLE_IMG + " TEXT" +
            ");";

    public static final String COL_IMG_SERVICE = "col_service_img";
    public static final String COL_DATE_REG_SERVICE = "col_date_reg";
    /**
     * These hold the same strings as COL_TITLE, COL_EXCERPT, COL_BODY and COL_ID. addService keys
     * its values with them, and they therefore match the columns that the service CREATE statement
     * builds from the generic constants.
     */
    public static final String COL_TITLE_SERVICE="col_title";
    public static final String COL_EXCERPT_SERVICE="col_excerpt";
    public static final String COL_BODY_SERVICE="col_body";
    public static final String COL_ID_SERVICE="col_id";

    private static final String SERVICE_TABLE_NAME = "tbl_services";
    /**
     * Five columns, in the order getServices reads them by index: id, title, excerpt, body, image.
     */
    private static final String SQL_COMMAND_CREATE_SERVICE_TABLE = "CREATE TABLE IF NOT EXISTS " +
            SERVICE_TABLE_NAME + "(" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_TITLE + " TEXT, " +
            COL_EXCERPT + " TEXT, " +
            COL_BODY + " TEXT, " +
            COL_IMG_SERVICE + " TEXT" +
            ");";

    /**
     * This table has its own key name. addQuesAns and checkQuesAnsExists must use this constant
     * rather than COL_ID.
     */
    public static final String COL_ID_QUES_ANS = "col_id_ques_ans";
    public static final String COL_QUES = "col_ques";
    public static final String COL_ANS = "col_ans";
    public static final String COL_TRACK_CODE = "col_track_code";

    private static final String QUESANS_TABLE_NAME = "tbl_ques_ans";
    /**
     * The track code has no UNIQUE constraint, so several rows can share one code, and
     * getAnswerByTrackCode returns all of them.
     */
    private static final String SQL_COMMAND_CREATE_QUES_ANS_TABLE = "CREATE TABLE IF NOT EXISTS " +
            QUESANS_TABLE_NAME + "(" +
            COL_ID_QUES_ANS + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_QUES + " TEXT, " +
            COL_ANS + " TEXT," +
            COL_TRACK_CODE + " INTEGER " +
            ");";

    /**
     * Same strings as COL_ID and COL_TITLE, which the CREATE statement below uses, so either
     * spelling names the same columns.
     */
    public static final String COL_ID_ALBUM_CAT = "col_id";
    public static final String COL_TITLE_ALBUM_CAT = "col_title";
    public static final String COL_IMG_ALBUM_CAT = "col_img";
    private static final String ALBUM_CAT_TABLE_NAME = "tbl_album_cat";
    private static final String SQL_COMMAND_CREATE_ALBUM_CAT_TABLE = "CREATE TABLE IF NOT EXISTS " +
            ALBUM_CAT_TABLE_NAME + "(" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_TITLE + " TEXT, " +
            COL_IMG_ALBUM_CAT + " TEXT" +
            ");";

    public static final String COL_ID_ALBUM_IMAGE = "col_id";
    public static final String COL_ID_ALBUM_CAT_IMAGE = "col_id_cat";
    public static final String COL_TITLE_ALBUM_IMAGE = "col_title";
    public static final String COL_DESC_ALBUM_IMAGE = "col_desc";
    public static final String COL_IMG_ALBUM_IMAGE = "col_img";
    private static final String ALBUM_IMAGE_TABLE_NAME = "tbl_album_image";
    /**
     * col_id_cat holds the album category id an image belongs to and is the filter in
     * getAlbumImages. No foreign key is declared, so an image can refer to a category that is not
     * stored.
     */
    private static final String SQL_COMMAND_CREATE_ALBUM_IMAGE_TABLE = "CREATE TABLE IF NOT EXISTS " +
            ALBUM_IMAGE_TABLE_NAME + "(" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_ID_ALBUM_CAT_IMAGE + " INTEGER, " +
            COL_TITLE + " TEXT, " +
            COL_DESC_ALBUM_IMAGE + " TEXT, " +
            COL_IMG_ALBUM_IMAGE + " TEXT" +
            ");";

    public static final String COL_ID_ABOUT_US = "col_id";
    public static final String COL_DISPLAY_NAME_ABOUT_US = "col_displayname";
    public static final String COL_SPECIALTY_ABOUT_US = "col_specialty";
    public static final String COL_PROFILE_IMG_ABOUT_US = "col_profile_img";
    public static final String COL_INSURANCE_ABOUT_US = "col_insurance";
    public static final String COL_BIOGRAPHY_ABOUT_US = "col_biography";
    public static final String COL_PROPRIETARY_CODE_ABOUT_US = "col_propietary_code";
    private static final String ABOUT_US_TABLE_NAME = "tbl_about_us";
    /**
     * Seven columns, read by position 0 to 6 in getAboutUs; their order here must match those
     * indexes.
     */
    private static final String SQL_COMMAND_CREATE_ABOUT_US_TABLE = "CREATE TABLE IF NOT EXISTS " +
            ABOUT_US_TABLE_NAME + "(" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_DISPLAY_NAME_ABOUT_US + " TEXT, " +
            COL_SPECIALTY_ABOUT_US + " TEXT, " +
            COL_PROFILE_IMG_ABOUT_US + " TEXT, " +
            COL_INSURANCE_ABOUT_US + " TEXT, " +
            COL_BIOGRAPHY_ABOUT_US + " TEXT, " +
            COL_PROPRIETARY_CODE_ABOUT_US + " TEXT" +
            ");";

    public static final String COL_ID_CONTACT_US = "col_id";
    public static final String COL_CONTENT_CONTACT_US = "col_content";

    private static final String CONTACT_US_TABLE_NAME = "tbl_contact_us";

    /**
     * Two columns: the id at index 0 and the content text at index 1, as getContactUs reads them.
     */
    private static final String SQL_COMMAND_CREATE_CONTACT_US_TABLE = "CREATE TABLE IF NOT EXISTS " +
            CONTACT_US_TABLE_NAME + "(" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_CONTENT_CONTACT_US + " TEXT" +
            ");";
    Context context;

    /**
     * The constructor only records the name and version. The file is opened or created on the
     * first getReadableDatabase or getWritableDatabase call, which is also when onCreate may run.
     */
    public UsersDatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All seven statements share one try block. If one throws SQLException, the statements
        // after it are not run, the error is only logged, and onCreate still returns normally.
        try {
            db.execSQL(SQL_COMMAND_CREATE_ARTICLE_TABLE);
            db.execSQL(SQL_COMMAND_CREATE_SERVICE_TABLE);
            db.execSQL(SQL_COMMAND_CREATE_QUES_ANS_TABLE);
            db.execSQL(SQL_COMMAND_CREATE_ALBUM_CAT_TABLE);
            db.execSQL(SQL_COMMAND_CREATE_ALBUM_IMAGE_TABLE);
            db.execSQL(SQL_COMMAND_CREATE_ABOUT_US_TABLE);
            db.execSQL(SQL_COMMAND_CREATE_CONTACT_US_TABLE);
        } catch (SQLException ex) {
            Log.e(TAG, "onCreate: " + ex.toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Inserts one article under its own id. SQLiteDatabase.insert returns -1 when the row cannot
     * be stored, for example when the id is already taken, and the new row id otherwise, so a row
     * stored under id 0 also reports true.
     */
    public boolean addArticle(Article article) {
        long isInserted;
        ContentValues cv = new ContentValues();
        // The model's id is stored as the key instead of one generated by AUTOINCREMENT. This lets
        // checkArticleExists match incoming articles against rows stored earlier.
        cv.put(COL_ID, article.getArticle_id());
        cv.put(COL_TITLE, article.getArticle_title());
        cv.put(COL_EXCERPT, article.getContent_excerpt());
        cv.put(COL_BODY, article.getArticle_body());
        cv.put(COL_DATE_PUBLISH, article.getDate_publish());
        cv.put(COL_ARTICLE_IMG, article.getArticle_img());

        SQLiteDatabase db = getWritableDatabase();
        isInserted = db.insert(ARTICLE_TABLE_NAME, null, cv);
        Log.i(TAG, "addArticle: " + isInserted);
        return (isInserted != -1);
    }

    /**
     * Returns false without writing when a row with this id already exists; otherwise it returns
     * whether the insert succeeded. Example: two calls with id 1 on an empty table give true, then
     * false.
     */
    public boolean addAboutUs(AboutUs aboutUs) {
        boolean result = false;
        if (!checkAboutUsExists(aboutUs.getId())) {
            long isInserted;
            ContentValues cv = new ContentValues();
            cv.put(COL_ID, aboutUs.getId());
            cv.put(COL_DISPLAY_NAME_ABOUT_US, aboutUs.getDisplay_name());
            cv.put(COL_SPECIALTY_ABOUT_US, aboutUs.getSpecialty());
            cv.put(COL_PROFILE_IMG_ABOUT_US, aboutUs.getProfile_img());
            cv.put(COL_INSURANCE_ABOUT_US, aboutUs.getInsurance());
            cv.put(COL_BIOGRAPHY_ABOUT_US, aboutUs.getBiography());
            cv.put(COL_PROPRIETARY_CODE_ABOUT_US, aboutUs.getProprietary_code());

            SQLiteDatabase db = getWritableDatabase();
            isInserted = db.insert(ABOUT_US_TABLE_NAME, null, cv);
            Log.i(TAG, "addAboutUs: " + isInserted);
            result = isInserted != -1;
        }
        return result;
    }

    /**
     * Follows the same pattern as addAboutUs: it writes nothing and returns false when the id is
     * already present, and otherwise returns whether the insert succeeded.
     */
    public boolean addContactUs(ContactUs contactUs) {
        boolean result = false;
        if (!checkContactUsExists(contactUs.getId())) {
            long isInserted;
            ContentValues cv = new ContentValues();
            cv.put(COL_ID, contactUs.getId());
            cv.put(COL_CONTENT_CONTACT_US, contactUs.getContent());

            SQLiteDatabase db = getWritableDatabase();
            isInserted = db.insert(CONTACT_US_TABLE_NAME, null, cv);
            Log.i(TAG, "addContactUs: " + isInserted);
            result = isInserted != -1;
        }
        return result;
    }

    /**
     * Has no existence check of its own. A repeated id makes insert return -1 because of the
     * primary key, so the method returns false. addAlbumCats avoids that case by checking first.
     */
    public boolean addAlbumCat(AlbumCat albumCat) {
        long isInserted;
        ContentValues cv = new ContentValues();
        cv.put(COL_ID, albumCat.getAlbum_cat_id());
        cv.put(COL_TITLE, albumCat.getAlbum_cat_title());
        cv.put(COL_IMG_ALBUM_CAT, albumCat.getAlbum_cat_img());

        SQLiteDatabase db = getWritableDatabase();
        isInserted = db.insert(ALBUM_CAT_TABLE_NAME, null, cv);
        Log.i(TAG, "addAlbumCat: " + isInserted);
        return (isInserted != -1);
    }

    /**
     * The category id goes into col_id_cat, which links the image to its album for getAlbumImages.
     * A repeated image id makes insert fail and the method return false.
     */
    public boolean addAlbumImage(AlbumImage albumImage) {
        long isInserted;
        ContentValues cv = new ContentValues();
        cv.put(COL_ID, albumImage.getAlbum_image_id());
        cv.put(COL_ID_ALBUM_CAT_IMAGE, albumImage.getAlbum_cat_id());
        cv.put(COL_TITLE, albumImage.getAlbum_image_title());
        cv.put(COL_DESC_ALBUM_IMAGE, albumImage.getAlbum_image_desc());
        cv.put(COL_IMG_ALBUM_IMAGE, albumImage.getAlbum_img());

        SQLiteDatabase db = getWritableDatabase();
        isInserted = db.insert(ALBUM_IMAGE_TABLE_NAME, null, cv);
        Log.i(TAG, "addAlbumImage: " + isInserted);
        return (isInserted != -1);
    }

    /**
     * Keys come from the *_SERVICE constants, whose strings equal the generic column names used in
     * the service table's CREATE statement.
     */
    public boolean addService(Service service) {
        long isInserted;
        ContentValues cv = new ContentValues();
        cv.put(COL_ID_SERVICE, service.getService_id());
        cv.put(COL_TITLE_SERVICE, service.getService_title());
        cv.put(COL_EXCERPT_SERVICE, service.getService_excerpt());
        cv.put(COL_BODY_SERVICE, service.getService_body());
        cv.put(COL_IMG_SERVICE, service.getService_img());

        SQLiteDatabase db = getWritableDatabase();
        isInserted = db.insert(SERVICE_TABLE_NAME, null, cv);
        Log.i(TAG, "addService: " + isInserted);
        return (isInserted != -1);
    }

    /**
     * The key is written to COL_ID_QUES_ANS, the only table whose primary key is not col_id.
     */
    public boolean addQuesAns(QuestionsAnswered questionsAnswered) {
        long isInserted;
        ContentValues cv = new ContentValues();
        cv.put(COL_ID_QUES_ANS, questionsAnswered.getQuestion_id());
        cv.put(COL_QUES, questionsAnswered.getQuestion_desc_ques());
        cv.put(COL_ANS, questionsAnswered.getQuestion_desc_answer());
        cv.put(COL_TRACK_CODE, questionsAnswered.getTrack_code());
        SQLiteDatabase db = getWritableDatabase();
        isInserted = db.insert(QUESANS_TABLE_NAME, null, cv);
        Log.i(TAG, "addQuesAns: " + isInserted);
        return (isInserted != -1);
    }

    /**
     * Skips ids already stored and ignores addArticle's result, so a failed insert goes
     * unreported. Repeats inside the list are also skipped: for ids [7, 7], the first is inserted
     * and the check then finds 7 for the second. An empty list does nothing.
     */
    public void addArticles(List<Article> articleList) {
        for (int i = 0; i < articleList.size(); i++) {
            if (!checkArticleExists(articleList.get(i).getArticle_id())) {
                addArticle(articleList.get(i));
            }
        }
    }

    /**
     * Same check-then-insert loop as addArticles, keyed by the album category id.
     */
    public void addAlbumCats(List<AlbumCat> albumCatList) {
        for (int i = 0; i < albumCatList.size(); i++) {
            if (!checkAlbumCatExists(albumCatList.get(i).getAlbum_cat_id())) {
                addAlbumCat(albumCatList.get(i));
            }
        }
    }

    /**
     * Same check-then-insert loop, keyed by the album image id; the category id is not checked.
     */
    public void addAlbumImages(List<AlbumImage> albumImageList) {
        for (int i = 0; i < albumImageList.size(); i++) {
            if (!checkAlbumImageExists(albumImageList.get(i).getAlbum_image_id())) {
                addAlbumImage(albumImageList.get(i));
            }
        }
    }

    /**
     * Same check-then-insert loop, keyed by the service id.
     */
    public void addServices(List<Service> serviceList) {
        for (int i = 0; i < serviceList.size(); i++) {
            if (!checkServiceExists(serviceList.get(i).getService_id())) {
                addService(serviceList.get(i));
            }
        }
    }

    /**
     * Overload of addQuesAns taking a list; each question id is checked against col_id_ques_ans
     * before the single-row addQuesAns is called.
     */
    public void addQuesAns(List<QuestionsAnswered> questionsAnsweredList) {
        for (int i = 0; i < questionsAnsweredList.size(); i++) {
            if (!checkQuesAnsExists(questionsAnsweredList.get(i).getQuestion_id())) {
                addQuesAns(questionsAnsweredList.get(i));
            }
        }
    }

    /**
     * moveToFirst positions the cursor on row one, the getCount guard returns an empty list for an
     * empty table, and the loop advances until isAfterLast. No ORDER BY is given, so rows come in
     * whatever order SQLite returns them.
     */
    public List<Article> getArticles() {
        List<Article> articleList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + ARTICLE_TABLE_NAME, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            while (!cursor.isAfterLast()) {
                Article article = new Article();
                // Indexes follow the CREATE order: 0 col_id, 1 col_title, 2 col_excerpt, 3
                // col_body, 4 col_date_publish, 5 col_article_img.
                article.setArticle_id(cursor.getInt(0));
                article.setArticle_title(cursor.getString(1));
                article.setContent_excerpt(cursor.getString(2));
                article.setArticle_body(cursor.getString(3));
                article.setDate_publish(cursor.getString(4));
                article.setArticle_img(cursor.getString(5));
                articleList.add(article);
                cursor.moveToNext();
            }
        }
        cursor.close();
        // Closing the database here means the next getReadableDatabase or getWritableDatabase call
        // on this helper opens it again.
        db.close();
        return articleList;
    }

    /**
     * Reads only the first row. When the table is empty, a ContactUs with default field values is
     * returned.
     */
    public ContactUs getContactUs() {
        ContactUs contactUs = new ContactUs();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + CONTACT_US_TABLE_NAME, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            contactUs.setId(cursor.getInt(0));
            contactUs.setContent(cursor.getString(1));
        }
        cursor.close();
        db.close();
        return contactUs;
    }

    /**
     * Reads only the first row. When the table is empty, an AboutUs with default field values is
     * returned.
     */
    public AboutUs getAboutUs() {
        AboutUs aboutUs = new AboutUs();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + ABOUT_US_TABLE_NAME, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            aboutUs.setId(cursor.getInt(0));
            aboutUs.setDisplay_name(cursor.getString(1));
            aboutUs.setSpecialty(cursor.getString(2));
            aboutUs.setProfile_img(cursor.getString(3));
            aboutUs.setInsurance(cursor.getString(4));
            aboutUs.setBiography(cursor.getString(5));
            aboutUs.setProprietary_code(cursor.getString(6));
        }
        cursor.close();
        db.close();
        return aboutUs;
    }

    public List<AlbumCat> getAlbumCats() {
        List<AlbumCat> albumCatList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + ALBUM_CAT_TABLE_NAME, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            while (!cursor.isAfterLast()) {
                AlbumCat albumcat = new AlbumCat();
                albumcat.setAlbum_cat_id(cursor.getInt(0));
                albumcat.setAlbum_cat_title(cursor.getString(1));
                albumcat.setAlbum_cat_img(cursor.getString(2));
                albumCatList.add(albumcat);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return albumCatList;
    }

    /**
     * The int is concatenated into the SQL, so category 3 gives "... WHERE col_id_cat=3". A
     * category with no images yields an empty list.
     */
    public List<AlbumImage> getAlbumImages(int Album_cat_id) {
        List<AlbumImage> albumImageList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + ALBUM_IMAGE_TABLE_NAME + " WHERE " + COL_ID_ALBUM_CAT_IMAGE + "=" + Album_cat_id, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            while (!cursor.isAfterLast()) {
                AlbumImage albumImage = new AlbumImage();
                albumImage.setAlbum_image_id(cursor.getInt(0));
                // Index 1 is col_id_cat, which sits second in the album image CREATE statement.
                albumImage.setAlbum_cat_id(cursor.getInt(1));
                albumImage.setAlbum_image_title(cursor.getString(2));
                albumImage.setAlbum_image_desc(cursor.getString(3));
                albumImage.setAlbum_img(cursor.getString(4));
                albumImageList.add(albumImage);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return albumImageList;
    }

    /**
     * Reads every service row in the same moveToFirst and isAfterLast loop. Indexes 0 to 4 follow
     * the service table's column order.
     */
    public List<Service> getServices() {
        List<Service> serviceList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + SERVICE_TABLE_NAME, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            while (!cursor.isAfterLast()) {
                Service service = new Service();
                service.setService_id(cursor.getInt(0));
                service.setService_title(cursor.getString(1));
                service.setService_excerpt(cursor.getString(2));
                service.setService_body(cursor.getString(3));
                service.setService_img(cursor.getString(4));
                serviceList.add(service);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return serviceList;
    }

    /**
     * Returns every stored question and answer row. The track code at index 3 is read with getInt,
     * matching its INTEGER column type.
     */
    public List<QuestionsAnswered> getQuestionsAnswereds() {
        List<QuestionsAnswered> questionsAnsweredList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + QUESANS_TABLE_NAME, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            while (!cursor.isAfterLast()) {
                QuestionsAnswered questionsAnswered = new QuestionsAnswered();
                questionsAnswered.setQuestion_id(cursor.getInt(0));
                questionsAnswered.setQuestion_desc_ques(cursor.getString(1));
                questionsAnswered.setQuestion_desc_answer(cursor.getString(2));
                questionsAnswered.setTrack_code(cursor.getInt(3));
                questionsAnsweredList.add(questionsAnswered);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return questionsAnsweredList;
    }

    /**
     * Track code 1234 produces "... WHERE col_track_code=1234". All matching rows are returned,
     * since the code need not be unique, and an unknown code gives an empty list.
     */
    public List<QuestionsAnswered> getAnswerByTrackCode(int track_code) {
        List<QuestionsAnswered> questionsAnsweredList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + QUESANS_TABLE_NAME + " WHERE " + COL_TRACK_CODE + "=" + track_code, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            while (!cursor.isAfterLast()) {
                QuestionsAnswered questionsAnswered = new QuestionsAnswered();
                questionsAnswered.setQuestion_id(cursor.getInt(0));
                questionsAnswered.setQuestion_desc_ques(cursor.getString(1));
                questionsAnswered.setQuestion_desc_answer(cursor.getString(2));
                questionsAnswered.setTrack_code(cursor.getInt(3));
                questionsAnsweredList.add(questionsAnswered);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return questionsAnsweredList;
    }

    /**
     * Returns true when moveToFirst finds at least one row with this id. The cursor is closed
     * before returning.
     */
    private boolean checkAboutUsExists(int AboutUsId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + ABOUT_US_TABLE_NAME + " WHERE " + COL_ID + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AboutUsId)});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * The id is passed as a bound "?" argument rather than concatenated. Unlike the get methods,
     * this leaves the database open, so the insert that follows in addContactUs reuses the same
     * connection.
     */
    private boolean checkContactUsExists(int ContactUsId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + CONTACT_US_TABLE_NAME + " WHERE " + COL_ID + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ContactUsId)});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * moveToFirst returns true only when at least one row has this id. The cursor is closed, but
     * the database stays open for the addArticle call that usually follows.
     */
    private boolean checkArticleExists(int ArticleId) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + ARTICLE_TABLE_NAME + " WHERE " + COL_ID + " = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ArticleId)});

        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * Same bound-parameter lookup on col_id of the album category table.
     */
    private boolean checkAlbumCatExists(int AlbumCatId) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + ALBUM_CAT_TABLE_NAME + " WHERE " + COL_ID + " = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AlbumCatId)});

        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * Looks up by image id only. An image with the same id under another category still counts as
     * existing.
     */
    private boolean checkAlbumImageExists(int AlbumImageId) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + ALBUM_IMAGE_TABLE_NAME + " WHERE " + COL_ID + " = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AlbumImageId)});

        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * Same bound-parameter lookup on col_id of the service table.
     */
    private boolean checkServiceExists(int ServiceId) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + SERVICE_TABLE_NAME + " WHERE " + COL_ID + " = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ServiceId)});

        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * Matches on COL_ID_QUES_ANS, because this table's key column is not col_id.
     */
    private boolean checkQuesAnsExists(int QuesAnsId) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + QUESANS_TABLE_NAME + " WHERE " + COL_ID_QUES_ANS + " = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(QuesAnsId)});

        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }


}

/*
 * Single SQLiteOpenHelper for the database mhtcet.db. On first creation it makes a category table,
 * which holds its scores as JSON text, and a quiz table, and fills both from the raw
 * categories.json resource; after that it serves categories as Category objects. getCategories
 * goes through getInstance and caches the last list read in the helper, while fillDatabase clears
 * that cache so the next read sees the refilled rows. I/O and JSON failures both surface as
 * IllegalStateException.
 */
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pririlin.mhtcetexampreparationoffline.R;
import com.pririlin.mhtcetexampreparationoffline.model.Category;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Shared instance, replaced when a call brings a different application context.
     */
    private static DatabaseHelper instance;
    private final Context context;
    /**
     * Last list read by loadCategories; null before the first read and after fillDatabase.
     */
    private List<Category> categories;

    private DatabaseHelper(Context context) {
        super(context, "mhtcet.db", null, 1);
        this.context = context;
    }

    /** The one helper of the application. */
    public static synchronized DatabaseHelper getInstance(Context context) {
        // The helper keeps the application context, never an activity, and is rebuilt only when
        // that context differs.
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new DatabaseHelper(application);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // scores holds a JSON array with one integer per quiz of the category; each quiz row
        // points to its category through category_id.
        db.execSQL("CREATE TABLE category (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, scores TEXT NOT NULL)");
        db.execSQL("CREATE TABLE quiz (_id INTEGER PRIMARY KEY, category_id INTEGER NOT NULL,"
                + " question TEXT NOT NULL, answer TEXT NOT NULL)");
        fillDatabase(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Fills both tables from res/raw/categories.json, every score 0. */
    public void fillDatabase(SQLiteDatabase db) {
        categories = null;
        // All inserts run in one transaction: an exception skips setTransactionSuccessful, so
        // endTransaction rolls everything back and no half-filled tables remain.
        db.beginTransaction();
        try (InputStream in = context.getResources().openRawResource(R.raw.categories)) {
            // The \A delimiter matches only at the start of input, so next returns the whole
            // resource as one string.
            JSONArray json = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < json.length(); i++) {
                JSONObject category = json.getJSONObject(i);
                JSONArray quizzes = category.getJSONArray("quizzes");
                ContentValues values = new ContentValues();
                values.put("name", category.getString("name"));
                // Every score starts at 0, one per quiz; a category with two quizzes stores
                // "[0,0]".
                values.put("scores", new JSONArray(new int[quizzes.length()]).toString());
                // insertOrThrow returns the new row id, which links each of the following quiz
                // rows to this category.
                long categoryId = db.insertOrThrow("category", null, values);
                for (int j = 0; j < quizzes.length(); j++) {
                    JSONObject quiz = quizzes.getJSONObject(j);
                    ContentValues quizValues = new ContentValues();
                    quizValues.put("category_id", categoryId);
                    quizValues.put("question", quiz.getString("question"));
                    quizValues.put("answer", quiz.getString("answer"));
                    db.insertOrThrow("quiz", null, quizValues);
                }
            }
            db.setTransactionSuccessful();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Unable to read the categories", e);
        } finally {
            db.endTransaction();
        }
    }

    /** The categories with their scores, read afresh when fromDatabase is true, else the last ones read. */
    public static List<Category> getCategories(Context context, boolean fromDatabase) {
        DatabaseHelper helper = getInstance(context);
        // With fromDatabase false the cached list is reused, so it can lag behind writes to the
        // table; a null cache forces a read either way.
        if (fromDatabase || helper.categories == null) {
            helper.categories = helper.loadCategories();
        }
        return helper.categories;
    }

    private List<Category> loadCategories() {
        List<Category> result = new ArrayList<>();
        // Ordering by _id returns categories in the order fillDatabase inserted them, which is the
        // JSON order. Cursor index 0 is name and index 1 is scores, as in the projection.
        try (Cursor cursor = getReadableDatabase().query("category", new String[]{"name", "scores"},
                null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                // Scores "[3,4]" become int[]{3, 4}; text that is not an array of ints throws
                // JSONException, which is turned into IllegalStateException below.
                JSONArray json = new JSONArray(cursor.getString(1));
                int[] scores = new int[json.length()];
                for (int i = 0; i < scores.length; i++) {
                    scores[i] = json.getInt(i);
                }
                result.add(new Category(cursor.getString(0), scores));
            }
        } catch (JSONException e) {
            throw new IllegalStateException("Unreadable scores", e);
        }
        return result;
    }
}

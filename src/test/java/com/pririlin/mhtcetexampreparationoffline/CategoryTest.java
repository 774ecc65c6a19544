/*
 * Robolectric tests of the category screen against the real database. Setup stores scores for two
 * categories, and the tests then check the score total, the list contents and what sign-out
 * resets.
 */
package com.pririlin.mhtcetexampreparationoffline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import com.pririlin.mhtcetexampreparationoffline.activity.CategorySelectionActivity;
import com.pririlin.mhtcetexampreparationoffline.activity.SignInActivity;
import com.pririlin.mhtcetexampreparationoffline.model.Category;

import helper.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import persistence.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    @Before
    public void solveSomeQuizzes() {
        Screens.returningPlayer();
        // getWritableDatabase creates and fills the database on first use, so the Physics and
        // Chemistry rows exist before they are updated.
        SQLiteDatabase db = DatabaseHelper.getInstance(Screens.app()).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("scores", "[3,4]");
        db.update("category", values, "name = ?", new String[]{"Physics"});
        values.put("scores", "[5,0]");
        db.update("category", values, "name = ?", new String[]{"Chemistry"});
    }

    @Test
    public void listsTheCategoriesAndTotalsTheirScores() {
        CategorySelectionActivity activity = Screens.launch();
        // 3 + 4 from Physics and 5 + 0 from Chemistry give 12; every other category still holds
        // zeros.
        assertEquals("12 points", ((TextView) activity.findViewById(R.id.score)).getText().toString());
        ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(R.id.category_container)).getChildAt(0);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Physics", list.getAdapter().getItem(0).toString());
    }

    @Test
    public void signOutResetsScoresAndPlayerAndOpensSignIn() {
        CategorySelectionActivity activity = Screens.launch();
        shadowOf(activity).clickMenuItem(R.id.sign_out);
        for (Category category : DatabaseHelper.getCategories(activity, false)) {
            // new int[2] is {0, 0}: after sign-out, every category must hold two zero scores, even
            // when read from the cache.
            assertArrayEquals(new int[2], category.scores);
        }
        // Reading afresh still gives 4 categories, so the reset did not add rows.
        assertEquals(4, DatabaseHelper.getCategories(activity, true).size());
        assertFalse(PreferencesHelper.isSignedIn(activity));
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

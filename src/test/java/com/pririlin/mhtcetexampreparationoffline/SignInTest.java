/*
 * Robolectric tests of signing in. One test starts the app as the launcher would, checks that an
 * empty form is rejected, then signs in and follows the started intent to the category screen. The
 * other test shows that a player who is already saved skips the form. Each test builds the next
 * activity itself from the intent the previous one started.
 */
package com.pririlin.mhtcetexampreparationoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pririlin.mhtcetexampreparationoffline.activity.CategorySelectionActivity;
import com.pririlin.mhtcetexampreparationoffline.activity.SignInActivity;

import helper.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void signInFromTheLauncherShowsThePlayerOnTheCategoryScreen() throws Exception {
        // Resolves the manifest's launcher activity, so the cast below fails the test with a
        // ClassCastException if that activity is not SignInActivity.
        Intent launcher = Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName());
        SignInActivity signIn = (SignInActivity) Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(android.app.Activity.class), launcher).setup().get();
        EditText firstName = signIn.findViewById(R.id.first_name);
        // With the name fields empty, sign-in must flag the first name and start nothing.
        signIn.findViewById(R.id.sign_in).performClick();
        assertNotNull(firstName.getError());
        assertNull(shadowOf(signIn).getNextStartedActivity());

        firstName.setText("Asha");
        ((EditText) signIn.findViewById(R.id.last_initial)).setText("K");
        signIn.findViewById(R.id.sign_in).performClick();
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(CategorySelectionActivity.class.getName(), next.getComponent().getClassName());
        // Sign-in must also finish, so it leaves the back stack.
        assertTrue(signIn.isFinishing());

        // Robolectric records started intents without launching them, so the test creates the
        // category screen from that intent.
        CategorySelectionActivity categories = Robolectric.buildActivity(CategorySelectionActivity.class, next).setup().get();
        assertEquals("Asha K", ((TextView) categories.findViewById(R.id.player_name)).getText().toString());
        // The player must also be saved, not only passed in the intent.
        assertEquals("Asha", PreferencesHelper.getPlayer(Screens.app()).firstName);
    }

    @Test
    public void aSignedInPlayerGoesStraightToTheCategories() {
        Screens.returningPlayer();
        // With a player saved by returningPlayer, setup alone must start the category screen,
        // without any click.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(CategorySelectionActivity.class.getName(), next.getComponent().getClassName());
        CategorySelectionActivity categories = Robolectric.buildActivity(CategorySelectionActivity.class, next).setup().get();
        assertEquals("Asha K", ((TextView) categories.findViewById(R.id.player_name)).getText().toString());
    }
}

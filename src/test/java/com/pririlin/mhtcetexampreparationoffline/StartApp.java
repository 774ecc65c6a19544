/*
 * Each screen goes through show, which drains the main looper, prints the decor view's texts and
 * any dialog that is showing, then draws the window into a bitmap. NATIVE graphics mode is what
 * makes that drawing produce real pixels.
 */
package com.pririlin.mhtcetexampreparationoffline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pririlin.mhtcetexampreparationoffline.activity.CategorySelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): launches the manifest's launcher activity as Android does, prints the
 * screen's texts and writes target/NAME.png. With -Dplayer="Asha K" it signs in and shows the category screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launcher = Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName());
        Activity signIn = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        show(signIn, "sign-in");
        String player = System.getProperty("player");
        if (player != null) {
            // Appending a space guarantees two parts: "Asha K" gives "Asha" and "K", "Asha" alone
            // gives "Asha" and an empty initial, and "Mary Ann K" gives "Mary" and "Ann K".
            String[] name = (player + " ").split(" ", 2);
            ((EditText) signIn.findViewById(R.id.first_name)).setText(name[0]);
            ((EditText) signIn.findViewById(R.id.last_initial)).setText(name[1].trim());
            signIn.findViewById(R.id.sign_in).performClick();
            Intent next = shadowOf(signIn).getNextStartedActivity();
            // No started intent means sign-in refused the input, so the same sign-in window is
            // saved as sign-in-refused.
            show(next == null ? signIn : Robolectric.buildActivity(CategorySelectionActivity.class, next).setup().get(),
                    next == null ? "sign-in-refused" : "categories");
        }
    }

    private static void show(Activity activity, String name) throws IOException {
        // Drains posted work first, so the layout and any dialog shown after setup are in place.
        Screens.idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " (target/" + name + ".png)");
        print(root);
        // The latest dialog may belong to an earlier screen and may already be dismissed, hence
        // the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog on top");
            print(dialog.getWindow().getDecorView());
        }
        // Uses the decor view's laid-out size; createBitmap throws if either the width or the
        // height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening it fails if the target folder
        // does not exist.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead. With no hint, String.valueOf gives "null",
            // which the next line drops, along with any view whose real text is "null".
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            if (!"null".equals(shown)) {
                System.out.println(shown + (text.getError() != null ? "  [" + text.getError() + "]" : ""));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

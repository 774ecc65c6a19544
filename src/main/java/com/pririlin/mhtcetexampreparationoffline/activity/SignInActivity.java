/*
 * Entry screen that either goes straight to CategorySelectionActivity with the stored player, or
 * shows a name form and passes a new Player once both fields hold text. Both paths end in
 * startCategories, which finishes this activity, so Back does not return to the form.
 */
package com.pririlin.mhtcetexampreparationoffline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.pririlin.mhtcetexampreparationoffline.R;
import com.pririlin.mhtcetexampreparationoffline.model.Player;

import helper.PreferencesHelper;

/** The start: asks for the player's name unless signed in, then opens the categories. */
public class SignInActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An EDIT extra set to true shows the form even to a signed-in player; without it, a
        // stored player never sees the form.
        if (PreferencesHelper.isSignedIn(this) && !getIntent().getBooleanExtra("EDIT", false)) {
            startCategories(PreferencesHelper.getPlayer(this));
            return;
        }
        setContentView(R.layout.activity_sign_in);
        final EditText firstName = findViewById(R.id.first_name);
        final EditText lastInitial = findViewById(R.id.last_initial);
        findViewById(R.id.sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String first = firstName.getText().toString().trim();
                String last = lastInitial.getText().toString().trim();
                // Both fields are trimmed first, so text made only of spaces counts as empty. The
                // first name is checked before the last initial, so at most one error shows per
                // tap.
                if (TextUtils.isEmpty(first)) {
                    firstName.setError(getString(R.string.required));
                } else if (TextUtils.isEmpty(last)) {
                    lastInitial.setError(getString(R.string.required));
                } else {
                    startCategories(new Player(first, last));
                }
            }
        });
    }

    private void startCategories(Player player) {
        startActivity(new Intent(this, CategorySelectionActivity.class).putExtra("player", player));
        finish();
    }
}

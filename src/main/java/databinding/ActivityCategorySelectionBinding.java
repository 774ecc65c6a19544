/*
 * Finds the player_name TextView once in bind and lets setPlayer fill it, so a caller binds the
 * inflated root before setting a player.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.pririlin.mhtcetexampreparationoffline.R;
import com.pririlin.mhtcetexampreparationoffline.model.Player;

/** Hand-written binding of layout activity_category_selection (no data-binding compiler runs here). */
public class ActivityCategorySelectionBinding {
    private final TextView playerName;

    private ActivityCategorySelectionBinding(View root) {
        playerName = root.findViewById(R.id.player_name);
    }

    public static ActivityCategorySelectionBinding bind(View root) {
        return new ActivityCategorySelectionBinding(root);
    }

    public void setPlayer(Player player) {
        // A null player clears the text; otherwise the first name and initial are joined by one
        // space, so "A" and "B" give "A B".
        playerName.setText(player == null ? "" : player.firstName + " " + player.lastInitial);
    }
}

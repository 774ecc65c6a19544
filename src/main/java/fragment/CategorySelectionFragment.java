/*
 * Builds a ListView in code and fills it through an ArrayAdapter with categories read afresh from
 * DatabaseHelper, so each row shows Category.toString, the category name. Once the list is about
 * to draw, it lets the activity's postponed enter transition start.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.pririlin.mhtcetexampreparationoffline.model.Category;

import persistence.DatabaseHelper;

/** The categories by name; no quiz screen is in this app, so a category opens nothing. */
public class CategorySelectionFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<Category>(getActivity(), android.R.layout.simple_list_item_1,
                DatabaseHelper.getCategories(getActivity(), true)));
        list.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes it run only once; returning true lets this
                // frame draw.
                list.getViewTreeObserver().removeOnPreDrawListener(this);
                ActivityCompat.startPostponedEnterTransition(getActivity());
                return true;
            }
        });
        return list;
    }
}

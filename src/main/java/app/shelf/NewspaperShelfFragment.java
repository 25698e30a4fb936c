/*
 * Hands a caller-supplied title list to a NewspaperShelfView. newInstance keeps the context and
 * the list in static fields rather than in the argument bundle, and onCreateView builds the view
 * and then pushes that list into it.
 */
package app.shelf;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class NewspaperShelfFragment extends Fragment {

    private static Context context;
    private NewspaperShelfView shelfView;
    private static ArrayList titleList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public static Fragment newInstance(Context _context, ArrayList titles){
        context = _context;
        titleList = titles;
        Bundle bundle  = new Bundle();
        Fragment fragment = new NewspaperShelfFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        shelfView = new NewspaperShelfView(inflater.getContext(), "newspaper");
        // This must follow the constructor, because setTitleList works on the static views and
        // adapter that the constructor assigns.
        NewspaperShelfView.setTitleList(titleList);
        return shelfView;
    }
}

/*
 * Shows a ViewPager with tabs, one per entry of Category.getTypes() with "s" appended, backed by a
 * CachedPagerAdapter on the child fragment manager. The root view is inflated once and kept in a
 * field, so later onCreateView calls reuse it. Whenever the user visibility hint is set, the tabs
 * are rebuilt. With no network a toast appears, but the tabs load anyway.
 */
package shelf;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.wl.paidlib.R;
import android.wl.paidlib.helper.Helper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import model.Category;
import app.brinetra.CachedPagerAdapter;
import app.data.Logger;

import java.util.ArrayList;
import java.util.List;

public class ShelfFragment extends Fragment {

    private Context context;
    ViewPager viewPager;
    private View view;
    CachedPagerAdapter adapter;
    private TabLayout tabLayout;
    private Boolean userVisible=false;


    /**
     * The stored context is replaced with the activity when the view is first created.
     */
    public static Fragment newInstance(Context context) {

       ShelfFragment f=new ShelfFragment();
       f.context=context;

        return f;
    }

    private void loadTabs() {
        List<String> tabs=new ArrayList<>();
        // For example, types ["Magazine", "Newspaper"] give the tab titles "Magazines" and
        // "Newspapers".
        for (int i=0;i< Category.getTypes().size();i++)
            tabs.add(i, (String) Category.getTypes().get(i)+"s");

        if(!Helper.isNetworkAvailable(context))
        {
            Toast.makeText(context,"No Network",Toast.LENGTH_LONG).show();
        }

        CharSequence[] titles = tabs.toArray(new CharSequence[tabs.size()]);


        adapter= new CachedPagerAdapter(context,getChildFragmentManager(), titles, titles.length);

        // Removing the old views before setting a new adapter lets loadTabs run more than once on
        // the same pager.
        viewPager.removeAllViews();
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated only once; on later calls the saved view is returned as it is.
        if (view == null)
        {
            view = inflater.inflate(R.layout.fragment_shelf,container,false);

            context=getActivity();

            tabLayout=(TabLayout)view.findViewById(R.id.tabs);

            setupViews();

            // Looked up before loadTabs, which needs both viewPager and tabLayout.
            viewPager=(ViewPager)view.findViewById(R.id.pager) ;

            loadTabs();

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    adapter.getItem(position);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }


        // On the first creation while visible, loadTabs runs a second time, right after the run
        // above.
        if(getUserVisibleHint())
        {
            loadTabs();

        }


        Logger.debug("LOG_TAG","ShelfFragment");


        return view;
    }


    private void setupViews() {


    }


}

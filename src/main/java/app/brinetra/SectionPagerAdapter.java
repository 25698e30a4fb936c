/*
 * Maps pager positions to five fixed shelf fragments: newspapers at 0, then magazines, comics,
 * archived books and journals at 1 to 4. Only the newspaper shelf receives the items list; the
 * others get just the context.
 */
package app.brinetra;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.shelf.ArchivedBooksFragment;
import app.shelf.ComicFragment;
import app.shelf.JournalShelfFragment;
import app.shelf.MagazineShelfFragment;
import app.shelf.NewspaperShelfFragment;

import java.util.ArrayList;

public class SectionPagerAdapter extends FragmentStatePagerAdapter {
    Context context;
    CharSequence[] titles;
    int count;
    private final ArrayList items;

    public SectionPagerAdapter(Context context, FragmentManager fm, ArrayList shelfItems, CharSequence[] titles, int count) {
        super(fm);
        this.context = context;
        // The list is kept by reference, so the newspaper shelf receives this same list.
        items = shelfItems;
        this.titles = titles;
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 4 fall through the switch and return this bare, empty Fragment.
        Fragment result = new Fragment();
        switch (position) {
            case 0:
                result = NewspaperShelfFragment.newInstance(context, items);
                break;
            case 1:
                result = MagazineShelfFragment.newInstance(context);
                break;
            case 2:
                result = ComicFragment.newInstance(context);
                break;
            case 3:
                result = ArchivedBooksFragment.newInstance(context);
                break;
            case 4:
                result = JournalShelfFragment.newInstance(context);
                break;
        }

        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        // count is set separately from titles; since getPageTitle indexes titles directly, count
        // must not exceed titles.length.
        return count;
    }
}

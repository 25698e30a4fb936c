/*
 * Supplies pager pages for a list of titles, each a ShelfTitlesFragment for its title minus one
 * trailing lowercase "s". getItem reads a two-entry LRU cache, and a cache miss calls
 * createFragment. destroyItem evicts a position before the superclass tears the page down.
 */
package app.brinetra;

import android.content.Context;
import android.view.ViewGroup;

import androidx.collection.LruCache;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.shelf.ShelfTitlesFragment;

public class CachedPagerAdapter extends FragmentStatePagerAdapter {
    Context context;
    CharSequence[] titles;
    int count;

    /**
     * Keyed by page position; adding a third entry pushes out the least recently used one.
     */
    private FragmentCache fragmentCache = null;

    public CachedPagerAdapter(Context context, FragmentManager fm, CharSequence[] titles, int count) {
        super(fm);
        this.context = context;
        this.titles = titles;
        this.count = count;
        this.fragmentCache = new FragmentCache(2);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentCache.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    private Fragment createFragment(Integer position) {
        String title = stripTrailingS(titles[position].toString());
        return ShelfTitlesFragment.newInstance(context, title);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Evicting first makes the next getItem for this position build a new fragment instead of
        // returning the destroyed one.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // exceptions thrown while finishing the update are ignored
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
        }
    }

    /**
     * Only a lowercase final 's' is removed: "Magazines" gives "Magazine" and "ABS" stays as is;
     * null and empty input come back unchanged.
     */
    private String stripTrailingS(String input) {
        if (input != null && input.length() > 0 && input.charAt(input.length() - 1) == 's') {
            input = input.substring(0, input.length() - 1);
        }

        return input;
    }

    private class FragmentCache extends LruCache<Integer, Fragment> {
        FragmentCache(int size) {
            super(size);
        }

        @Override
        protected Fragment create(Integer position) {
            return createFragment(position);
        }
    }
}

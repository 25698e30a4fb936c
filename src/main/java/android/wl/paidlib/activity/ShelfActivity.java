package android.wl.paidlib.activity;

import android.os.Bundle;
import android.wl.paidlib.R;

import shelf.ShelfFragment;

/** The user's shelf: one tab of titles per content type (shelf.ShelfFragment). */
public class ShelfActivity extends BaseCartActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setActionBarTitle(getString(R.string.action_shelf));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, ShelfFragment.newInstance(this)).commit();
        }
    }

    /** Started with extra "force_refresh", the shelf asks past any cached answer. */
    public boolean isForceRefresh() {
        return getIntent().getBooleanExtra("force_refresh", false);
    }
}

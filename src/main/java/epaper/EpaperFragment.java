/*
 * Builds a two-column RecyclerView list of volume cards from a CollectionItem section. onCreate
 * takes the section from the arguments when the field is unset and works out card sizes from the
 * screen width. onCreateView flattens the section into ListItem rows: its own volumes, or a
 * "header" row for each child followed by that child's volume rows. A VolumeAdapter is attached
 * only while the fragment is visible to the user. The lifecycle callbacks pause, resume and
 * destroy any AdView held by a row, and pull-to-refresh resets pageNumber and calls the host's
 * RefreshListener.
 */
package epaper;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.wl.paidlib.R;
import android.wl.paidlib.activity.TitleDescriptionActivity;
import android.wl.paidlib.helper.Helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import model.Category;
import model.CollectionItem;
import app.data.AppConfig;
import app.data.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

import mehdi.sakout.fancybuttons.FancyButton;

public class EpaperFragment extends Fragment implements Serializable{
    /**
     * Static, so all instances share it; set to 20 in onCreate and used by bindItem as the top
     * padding of every volume image.
     */
    private static int imagePaddingTop;
    /**
     * Static; half the screen width minus 30, and also the fallback card width on narrow screens.
     */
    private static int columnSpacing;
    int headerType = 1;
    int startPosition = 0;
    int currentPage = 1;
    int endPosition = 0;
    Typeface typeface;
    private CollectionItem section;
    private VolumeAdapter adapter;
    private String imageUrl;
    private Category selectedVolume;
    private FragmentActivity activity;
    private RefreshListener refreshListener;

    /**
     * Set in onCreate together with cardHeight, which is always one and a half times this width.
     */
    private int cardWidth;
    private int cardHeight;
    private int categoryId;
    private DisplayMetrics displayMetrics;
    private String infoText;
    int pageNumber = 0;
    private RecyclerView recyclerView;
    /**
     * Flat row list; refreshAdapter passes this same list object to each new VolumeAdapter.
     */
    ArrayList items = new ArrayList<>();
    private String tag = "a";
    private String title = "a";

    /**
     * Handed to every VolumeAdapter through getQueue.
     */
    private Queue queue = new LinkedList();
    private void onItemSelected(Category category){}
    private ArrayList typeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance sets the field directly, but a fragment recreated by the system starts with
        // it null and reads it back from the "section" argument.
        if (section == null)
            section = (CollectionItem) getArguments().getSerializable("section");

        imagePaddingTop = 20;
        displayMetrics = Helper.getScreenDisplay(getActivity());
        // Worked example at 1080 px wide: columnSpacing is 540 - 30 = 510, cardWidth is 540 - 60 =
        // 480 and cardHeight is 720.
        columnSpacing= displayMetrics.widthPixels/2 - 30;
        cardWidth = displayMetrics.widthPixels/2 - 60;
        // At 320 px wide, cardWidth is 160 - 60 = 100, which hits this limit, so it becomes
        // columnSpacing (130) and cardHeight becomes 195.
        if(cardWidth<=100)
        {
            cardWidth=columnSpacing;
        }
        cardHeight=(int)(cardWidth*1.5);

        // The title font is read from the app assets each time the fragment is created.
        this.typeface= Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/epapertitlefont.ttf");

    }

    /**
     * @param inflater           inflater for creating layout
     * @param container          container for passing views
     * @param savedInstanceState previous saved state
     * @return created view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int count= 0;
        View view = inflater.inflate(R.layout.fragment_home_epaper, container, false);
        // Must run before refreshAdapter, because it sets the activity and recyclerView fields
        // that the adapter needs.
        bindViews(view);
        Logger.debug(this.tag,"Super Awesome");
        if (this.section != null) {
            // Cleared first, so creating the view again does not add the same rows twice.
            this.items.clear();
            // With no child collections, the section's own volumes become volume rows with no
            // header row.
            if (this.section.getChildren() == null) {
                ArrayList volumes = this.section.getVolumes();
                if (volumes.size() > 0) {
                    addVolumes(volumes, volumes.size());
                }
            } else if (this.section.getChildren().size() > 0) {
                int childCount = this.section.getChildren().size();
                try {
                    ((CollectionItem) this.section.getChildren().get(0)).getVolumes();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each child adds one header row with its title, then its volumes; for example,
                // children A with 2 volumes and B with none give [header A, volume, volume, header
                // B].
                for(count=0; count < childCount; ++count) {
                    ArrayList childVolumes = ((CollectionItem)this.section.getChildren().get(count)).getVolumes();
                    String headerText = ((CollectionItem)this.section.getChildren().get(count)).getTitle();
                    ListItem headerItem = new ListItem();
                    headerItem.setTitle(headerText);
                    headerItem.setType("header");
                    headerItem.setVolume(null);
                    this.items.add(headerItem);
                    if (childVolumes.size() > 0) {
                        this.addVolumes(childVolumes, childVolumes.size());
                    }
                }
            }

            // The adapter is set only while the user hint is visible, so until then the
            // RecyclerView has no adapter.
            if (this.getUserVisibleHint()) {
                try {
                    this.refreshAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

            return view;

        }

    @Override
    public void onResume() {
        super.onResume();
        // The nested loops skip rows whose view is null or not an AdView, resume each AdView
        // found, and return once the iterator is exhausted.
        Iterator iterator = this.items.iterator();

        while(true) {
            ListItem adsItem;
            do {
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    adsItem = (ListItem)iterator.next();
                } while(adsItem.getView() == null);
            } while(!(adsItem.getView() instanceof AdView));

            ((AdView)adsItem.getView()).resume();
        }
    }

    @Override
    public void onPause() {
        // Ads are paused before super.onPause, walking the same rows that onResume walks.
        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            ListItem adsItem = (ListItem)iterator.next();
            if (adsItem.getView() != null && adsItem.getView() instanceof AdView) {
                ((AdView)adsItem.getView()).pause();
            }
        }

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Each AdView is destroyed before the view hierarchy is torn down by super.onDestroyView.
        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            ListItem adsItem = (ListItem)iterator.next();
            if (adsItem.getView() != null && adsItem.getView() instanceof AdView) {
                ((AdView)adsItem.getView()).destroy();
            }
        }

        super.onDestroyView();
    }

    private void refreshAdapter() {
        // Builds a new adapter on every call, sharing this fragment's items list and queue.
        this.adapter = new VolumeAdapter(this.activity, this.items, this.getQueue());
        this.recyclerView.setAdapter(this.adapter);
    }


        /**
         * method to bind views. initialize global views variables.
         *
         * @param view current view
         */
        private void bindViews (View view){

            // Stored in a field because both the refresh listener and the click handlers in the
            // adapter use it.
            activity = getActivity();
            recyclerView = (RecyclerView) view.findViewById(R.id.homeEpaperRV);
            final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    // With a network, pageNumber goes back to 0 and the host listener is called,
                    // so setRefreshListener must have been called first. Without one, only the
                    // spinner is stopped.
                    if (Helper.isNetworkAvailable(activity)) {
                        pageNumber = 0;
                        swipeRefresh.setRefreshing(false);
                        refreshListener.onRefresh();
                    } else {
                        swipeRefresh.setRefreshing(false);
                    }
                }
            });
            // Two columns, vertical, not reversed.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);

            // Every item spans both columns
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // Reads the type through the adapter field, so it relies on refreshAdapter
                    // having set that field before layout.
                    if (adapter.getItemViewType(position) == 1 || adapter.getItemViewType(position) == 3
                            || adapter.getItemViewType(position) == 4
                            || adapter.getItemViewType(position) == 5) {

                        return 2;

                    } else if (adapter.getItemViewType(position) == 6) {

                        return 2;

                    } else {

                        return 2;

                    }
                }
            });

            recyclerView.setLayoutManager(gridLayoutManager);
        }


        /**
         * Returns the same queue object on every call.
         */
        public Queue getQueue () {
            return queue;
        }



    /**
     * @param volumes  ArrayList of Volumes
     * @param count integer for volume count
     */
    private void addVolumes(ArrayList volumes, int count) {
        // Reads the first count entries of volumes, so count must not exceed volumes.size(); both
        // callers pass the size itself. Each row gets an empty title and the type "value".
        for (int i = 0; i < count; i++) {
            ListItem volumeItem = new ListItem();
            volumeItem.setTitle("");
            volumeItem.setType("value");
            volumeItem.setVolume((Category) volumes.get(i));
            items.add(volumeItem);
        }
    }

    /**
     * @param listener custom refresh listener
     */
    public void setRefreshListener(RefreshListener listener) {
        // Called by the host; the pull-to-refresh handler calls this listener.
        this.refreshListener = listener;
    }

    /**
     * @param section        Collection Item for view volumes or collection of volumes.
     * @param categoryId integer for category id
     * @return instance for  the fragment
     */
    public static EpaperFragment newInstance(CollectionItem section, Integer categoryId) {
        // Only the section goes into the arguments. categoryId is kept in the field alone.
        EpaperFragment fragment = new EpaperFragment();
        Bundle args = new Bundle();
        // Kept in the arguments too, so a fragment that the system recreates has its section.
        args.putSerializable("section", section);
        fragment.setArguments(args);
        fragment.section = section;
        fragment.categoryId = categoryId;
        return fragment;
    }

    /**
     * adapter rendering items by type: 1 header, 2 volume, 3 native ad, 4 banner ad, 5 top ad, 6 info banner
     */

    public class VolumeAdapter extends RecyclerView.Adapter {
        private FragmentActivity context;
        private String simpleName;
        /**
         * Starts at -1 and is not read anywhere in the adapter's methods.
         */
        int lastPosition;
        /**
         * The same list object as the fragment's items field.
         */
        private ArrayList items ;
        private Queue queue;


        public VolumeAdapter(FragmentActivity context, ArrayList items, Queue queue) {
            this.lastPosition = -1;
            this.simpleName = VolumeAdapter.class.getSimpleName();
            this.context = context;
            this.items = items;
            this.queue = queue;
        }

        /**
         * Binds only volume rows (type 2) and info banners (type 6). Header and ad types 1, 3, 4
         * and 5 get no binding here.
         */
        public void bindItem(VolumeViewHolder holder, ArrayList itemList, int viewType, int position) {


            if (viewType == 2) {

                // Side padding of 15 and a bottom padding of 50 separate the cards in the grid.
                holder.rootView.setPadding(15, 0, 15, 50);

                holder.imageView.setPadding(0, imagePaddingTop, 0, 0);

                final Category category = ((ListItem) itemList.get(position)).getVolume();
                // String.replace removes every occurrence of the configured prefix and suffix, not
                // only those at the ends; with "[" and "]" configured, "[Morning]" becomes
                // "Morning".
                final String volumeTitle = category.getTitle()
                        .replace(AppConfig.getInstance().getTitlePrefix(), "")
                        .replace(AppConfig.getInstance().getTitleSuffix(), "");
                holder.titleView.setText(volumeTitle);


                holder.dateView.setText(Helper.getVolumeDate(category.getDate()));

                // Uses the fragment-level imageUrl field, which each bind overwrites. When
                // Helper.isContainValue rejects the image URL, the thumbnail URL is used instead.
                imageUrl = category.getImageUrl();
                if (!Helper.isContainValue(imageUrl)) {
                    imageUrl = category.getThumbnailUrl();
                }
                // With no usable URL, Picasso is not called and the image view shows the
                // placeholder.
                if (!"false".equals(imageUrl) && imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
                    Picasso.get()
                            .load(imageUrl)
                            .error(R.drawable.placeholder_epaper_listing)
                            .placeholder(R.drawable.placeholder_epaper_listing)
                            .into(holder.imageView);
                } else {
                    // Cancelling stops a request from an earlier bind of this recycled holder from
                    // loading its image over the placeholder.
                    Picasso.get().cancelRequest(holder.imageView);
                    holder.imageView.setImageResource(R.drawable.placeholder_epaper_listing);
                }
                holder.readButton.setBackgroundColor(Color.WHITE);
                holder.readButton.setRadius(4);
                holder.readButton.setBorderWidth(1);
                holder.readButton.setBorderColor(Color.BLACK);
                holder.readButton.setFocusBackgroundColor(Color.parseColor("#dddddd"));
                holder.readButton.setTextColor(Color.BLACK);
                // Set on every bind, so it holds the volume bound last, not the one the user
                // tapped.
                selectedVolume = category;
                holder.readButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemSelected(category);
                    }
                });
                // Tapping the card opens TitleDescriptionActivity with the volume and title ids of
                // this row's category.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, TitleDescriptionActivity.class);
                        intent.putExtra("volume_id", category.getVolumeId());
                        intent.putExtra("title_id", category.getTitleId());
                        activity.startActivity(intent);
                    }
                });


            } else if (viewType != 1 && viewType != 3 && viewType != 4 && viewType != 5) {
                if (viewType == 6) {
                    // The info text is parsed as HTML in legacy mode.
                    holder.descriptionView.setText(Html.fromHtml(infoText, Html.FROM_HTML_MODE_LEGACY));

                }
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            // Ad types 4 and 5 use the footer layout; every other type, headers included, uses
            // half_image_view.
            if (viewType != 4 && viewType != 5) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.half_image_view, parent, false);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, parent, false);
            }
            return new VolumeAdapter.VolumeViewHolder(v, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


            // The type is worked out again from the row's type string rather than taken from the
            // holder.
            int viewType = this.getItemViewType(position);
            bindItem((VolumeViewHolder)holder, this.items, viewType, position);
        }

        @Override
        public int getItemCount() {
            // The count reads the shared list, so rows added to the fragment's items show up once
            // the adapter is notified or set again.
            return this.items.size();
        }

        /**
         * @param position current position of item
         * @return type of current item view (1 header, 2 volume, 3 native ad, 4 banner ad, 5 top ad, 6 info banner)
         */
        @Override
        public int getItemViewType(int position) {
            // Matching ignores case: "Header" gives 1, and "value" or any string not matched below
            // falls through to 2.
            if (this.items != null && this.items.size() > 0 && ((ListItem) this.items.get(position)).getType().equalsIgnoreCase("header")) {
                return 1;
            } else if (this.items != null && this.items.size() > 0 && ((ListItem) this.items.get(position)).getType().equalsIgnoreCase("nativeADs")) {
                return 3;
            } else if (this.items != null && this.items.size() > 0 && ((ListItem) this.items.get(position)).getType().equalsIgnoreCase("bannerADs")) {
                return 4;
            } else if (this.items != null && this.items.size() > 0 && ((ListItem) this.items.get(position)).getType().equalsIgnoreCase("topAD")) {
                return 5;
            } else {
                return this.items != null && this.items.size() > 0 && ((ListItem) this.items.get(position)).getType().equalsIgnoreCase("info_banner") ? 6 : 2;
            }
        }


        public class VolumeViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;
            private TextView dateView;
            private TextView descriptionView;
            private ImageView imageView;
            public View rootView;
            private FancyButton readButton;


            /**
             * Views are looked up only for type 2, so holders of other types keep null fields that
             * bindItem does not touch for those types.
             */
            public VolumeViewHolder(View v, int type) {
                super(v);
                this.rootView = v;
                if (type == 2) {
                    dateView = (TextView) v.findViewById(R.id.date);
                    readButton = (FancyButton) this.rootView.findViewById(R.id.readButton);
                    // The read button is hidden on every volume card, even though bindItem still
                    // styles it.
                    readButton.setVisibility(View.GONE);
                    titleView = (TextView) this.rootView.findViewById(R.id.title);
                    imageView = (ImageView) this.rootView.findViewById(R.id.iv_latest_vol_image);
                }
            }
        }
    }


    /**
     * callback invoked on pull-to-refresh
     */
    public interface RefreshListener {
        /**
         * Called with no arguments; the host reloads its data itself.
         */
        void onRefresh();
    }


    /**
     * data class to prepare item
     */
    public class ListItem {
        String title;
        String type;
        Category volume;
        View view;

        public String getType() {
            return type;
        }

        public Category getVolume() {
            return volume;
        }

        public View getView() {
            return view;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVolume(Category volume) {
            this.volume = volume;
        }
    }

    }

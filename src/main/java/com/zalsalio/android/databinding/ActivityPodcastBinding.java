/*
 * Wraps the podcast screen's inflated view tree in one object whose public final fields point at
 * each view the screen code reads or changes. Both inflate overloads expand
 * R.layout.activity_podcast and hand the root to bind. bind looks up every required id in a fixed
 * order, stops at the first one it cannot find, and throws a NullPointerException naming it. The
 * two ad slots and the header are included sub-layouts, so bind wraps each found view in its own
 * binding (AdLayoutBinding, HeaderBinding) instead of storing the raw view. Only after every
 * lookup succeeds does bind cast the root to RelativeLayout and call the private constructor, so a
 * returned instance has no null field.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ActivityPodcastBinding implements ViewBinding {
  /**
   * The same object bind received, already cast to RelativeLayout; getRoot hands it out so the
   * caller can put the whole screen on display.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included ad sub-layout, not the view itself. Its adContainer is the
   * found view, because AdLayoutBinding.bind treats the view it is given as its own root.
   */
  @NonNull
  public final AdLayoutBinding adView;

  /**
   * Second ad slot, bound the same way as adView but found under the separate adViewBottom id.
   */
  @NonNull
  public final AdLayoutBinding adViewBottom;

  @NonNull
  public final LinearLayout adViewLayout;

  @NonNull
  public final ImageView backwardImg;

  @NonNull
  public final ImageView circle1;

  @NonNull
  public final ImageView circle2;

  @NonNull
  public final ImageView circle3;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final LinearLayout detailsView;

  @NonNull
  public final ImageView downarrow;

  @NonNull
  public final LinearLayout episodeImage;

  @NonNull
  public final TextView episodeNumber;

  @NonNull
  public final ImageView forwardImg;

  /**
   * Binding object for the included header sub-layout, built by HeaderBinding.bind from the view
   * found under R.id.header.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout media;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView songCurrentDurationLabel;

  @NonNull
  public final TextView songTotalDurationLabel;

  @NonNull
  public final TextView speed1;

  @NonNull
  public final LinearLayout speed1Layout;

  @NonNull
  public final TextView speed2;

  @NonNull
  public final LinearLayout speed2Layout;

  @NonNull
  public final TextView speed3;

  @NonNull
  public final LinearLayout speed3Layout;

  @NonNull
  public final TextView speedControl;

  @NonNull
  public final CardView speedControlLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast; bind only checks
   * that the id exists.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only way to build an instance. The arguments are views that bind has
   * already found and cast, passed in the same order as the fields.
   */
  private ActivityPodcastBinding(@NonNull RelativeLayout rootView, @NonNull AdLayoutBinding adView,
      @NonNull AdLayoutBinding adViewBottom, @NonNull LinearLayout adViewLayout,
      @NonNull ImageView backwardImg, @NonNull ImageView circle1, @NonNull ImageView circle2,
      @NonNull ImageView circle3, @NonNull TextView date, @NonNull RelativeLayout dateLayout,
      @NonNull LinearLayout detailsView, @NonNull ImageView downarrow,
      @NonNull LinearLayout episodeImage, @NonNull TextView episodeNumber,
      @NonNull ImageView forwardImg, @NonNull HeaderBinding header, @NonNull TextView heading,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout media, @NonNull ImageView next,
      @NonNull ImageView pause, @NonNull ImageView play, @NonNull ImageView previous,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar,
      @NonNull SeekBar seekBar1, @NonNull ImageView share,
      @NonNull TextView songCurrentDurationLabel, @NonNull TextView songTotalDurationLabel,
      @NonNull TextView speed1, @NonNull LinearLayout speed1Layout, @NonNull TextView speed2,
      @NonNull LinearLayout speed2Layout, @NonNull TextView speed3,
      @NonNull LinearLayout speed3Layout, @NonNull TextView speedControl,
      @NonNull CardView speedControlLayout, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull WebView webview) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewBottom = adViewBottom;
    this.adViewLayout = adViewLayout;
    this.backwardImg = backwardImg;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.date = date;
    this.dateLayout = dateLayout;
    this.detailsView = detailsView;
    this.downarrow = downarrow;
    this.episodeImage = episodeImage;
    this.episodeNumber = episodeNumber;
    this.forwardImg = forwardImg;
    this.header = header;
    this.heading = heading;
    this.mainLayout = mainLayout;
    this.media = media;
    this.next = next;
    this.pause = pause;
    this.play = play;
    this.previous = previous;
    this.progress = progress;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.seekBar1 = seekBar1;
    this.share = share;
    this.songCurrentDurationLabel = songCurrentDurationLabel;
    this.songTotalDurationLabel = songTotalDurationLabel;
    this.speed1 = speed1;
    this.speed1Layout = speed1Layout;
    this.speed2 = speed2;
    this.speed2Layout = speed2Layout;
    this.speed3 = speed3;
    this.speed3Layout = speed3Layout;
    this.speedControl = speedControl;
    this.speedControlLayout = speedControlLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.webview = webview;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. Without a parent, the root's layout attributes
   * from the XML are not turned into layout params.
   */
  @NonNull
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params even though the inflater is
   * never asked to attach. Had it attached, it would return the parent instead of the layout root,
   * and bind would search the wrong view. When attachToParent is true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and builds the binding, or throws. Example: if the
   * layout lacks the date view, the lookups from adView through circle3 succeed, the date lookup
   * returns null, and the exception names date's id. No view after it is checked.
   */
  @NonNull
  public static ActivityPodcastBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the error message reports.
    int id;
    // The label missingId and the String missingId further down live in different Java namespaces
    // and do not clash. The only ways out of the block are the return and a break, and a break
    // always leads to the throw.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the descendants of rootView, not rootView itself. The included
      // ad layout is fetched as a plain View because only its binding is stored.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // AdLayoutBinding.bind casts this view to RelativeLayout. If the included layout's root is
      // anything else, a ClassCastException is thrown here, before the remaining lookups run.
      AdLayoutBinding binding_adView = AdLayoutBinding.bind(adView);

      id = R.id.adViewBottom;
      View adViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (adViewBottom == null) {
        break missingId;
      }
      AdLayoutBinding binding_adViewBottom = AdLayoutBinding.bind(adViewBottom);

      id = R.id.adViewLayout;
      // The generic result of findChildViewById is cast to LinearLayout on assignment. A view with
      // this id but a different type therefore throws ClassCastException instead of taking the
      // missing-id path, and the same holds for every typed lookup below.
      LinearLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.backward_img;
      ImageView backwardImg = ViewBindings.findChildViewById(rootView, id);
      if (backwardImg == null) {
        break missingId;
      }

      id = R.id.circle1;
      ImageView circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle2;
      ImageView circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle3;
      ImageView circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.detailsView;
      LinearLayout detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.downarrow;
      ImageView downarrow = ViewBindings.findChildViewById(rootView, id);
      if (downarrow == null) {
        break missingId;
      }

      id = R.id.episodeImage;
      LinearLayout episodeImage = ViewBindings.findChildViewById(rootView, id);
      if (episodeImage == null) {
        break missingId;
      }

      id = R.id.episodeNumber;
      TextView episodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (episodeNumber == null) {
        break missingId;
      }

      id = R.id.forward_img;
      ImageView forwardImg = ViewBindings.findChildViewById(rootView, id);
      if (forwardImg == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // HeaderBinding.bind is called before the later lookups, so any exception it throws surfaces
      // ahead of a missing heading or any later view.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.media;
      RelativeLayout media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.songCurrentDurationLabel;
      TextView songCurrentDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (songCurrentDurationLabel == null) {
        break missingId;
      }

      id = R.id.songTotalDurationLabel;
      TextView songTotalDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (songTotalDurationLabel == null) {
        break missingId;
      }

      id = R.id.speed1;
      TextView speed1 = ViewBindings.findChildViewById(rootView, id);
      if (speed1 == null) {
        break missingId;
      }

      id = R.id.speed1Layout;
      LinearLayout speed1Layout = ViewBindings.findChildViewById(rootView, id);
      if (speed1Layout == null) {
        break missingId;
      }

      id = R.id.speed2;
      TextView speed2 = ViewBindings.findChildViewById(rootView, id);
      if (speed2 == null) {
        break missingId;
      }

      id = R.id.speed2Layout;
      LinearLayout speed2Layout = ViewBindings.findChildViewById(rootView, id);
      if (speed2Layout == null) {
        break missingId;
      }

      id = R.id.speed3;
      TextView speed3 = ViewBindings.findChildViewById(rootView, id);
      if (speed3 == null) {
        break missingId;
      }

      id = R.id.speed3Layout;
      LinearLayout speed3Layout = ViewBindings.findChildViewById(rootView, id);
      if (speed3Layout == null) {
        break missingId;
      }

      id = R.id.speedControl;
      TextView speedControl = ViewBindings.findChildViewById(rootView, id);
      if (speedControl == null) {
        break missingId;
      }

      id = R.id.speedControlLayout;
      CardView speedControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedControlLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.webview;
      // Last check: reaching the return below means every lookup succeeded and every local is
      // non-null.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after every child id has been found. The argument order must match
      // the constructor's parameter list exactly: several neighbours share a type, so a swap would
      // still compile.
      return new ActivityPodcastBinding((RelativeLayout) rootView, binding_adView,
          binding_adViewBottom, adViewLayout, backwardImg, circle1, circle2, circle3, date,
          dateLayout, detailsView, downarrow, episodeImage, episodeNumber, forwardImg,
          binding_header, heading, mainLayout, media, next, pause, play, previous, progress,
          progressBar, seekBar, seekBar1, share, songCurrentDurationLabel, songTotalDurationLabel,
          speed1, speed1Layout, speed2, speed2Layout, speed3, speed3Layout, speedControl,
          speedControlLayout, title, titleLayout, view1, view2, view3, webview);
    }
    // getResourceName turns the failed id back into its full resource name, in the form
    // package:id/entry, so the message names the absent layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Plays one podcast episode with MediaPlayer and renders its title, date, episode number and HTML
 * body in a WebView, with seek, skip, speed, share and playlist controls. The episode fields come
 * from intent extras, from an optional list of Item entries, or, for notification and article
 * sources, from a single-article request whose URL is built from the menu configuration. Every
 * load follows one order: reset the player, set a data source, prepare asynchronously, then a
 * prepared listener starts playback, sizes the seek bar and starts a once-per-second progress
 * refresh. setData then draws whatever the shared fields hold.
 */
package com.zalsalio.android.audio.view

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.zalsalio.android.R
import com.zalsalio.android.audio.viewmodel.PodcastActivityViewModel
import com.zalsalio.android.databinding.ActivityPodcastBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.imply_integration.UserDataViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Registered as the player's completion listener in onCreate, so onCompletion can advance through
 * songsList when an episode ends.
 */
@AndroidEntryPoint
class PodcastActivity : Hilt_PodcastActivity(), MediaPlayer.OnCompletionListener {

    /**
     * Used only by setData, which passes it the shown episode's id, source, link, category and
     * title.
     */
    private val userDataViewModel: UserDataViewModel by viewModels()

    @Inject
    lateinit var feSharedPreference: FESharedPreference
    /**
     * Created once in onCreate and reused for every episode: each switch resets it through
     * stopAudio before a new data source is set, and onDestroy releases it and sets it to null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Filled by the menuLiveData observer registered at the start of onCreate; the single-article
     * branch reads it to build singlePostUrl.
     */
    private var menuRoot: MenuRoot? = null
    private lateinit var binding: ActivityPodcastBinding
    /**
     * Set true by pauseAudio and by stopAudio when it stops a playing player, and false by
     * playAudio.
     */
    private var isPause = true

    /**
     * Duration in milliseconds of the prepared episode, copied to seekBar.max so the seek bar's
     * progress equals the playback position in milliseconds.
     */
    private var lengthOfAudio = 0
    /**
     * Index into songsList of the episode now loaded; next, previous and onCompletion move it by
     * one.
     */
    private var position: Int = 0
    /**
     * Set by each prepared listener; while true, the play button restarts the prepared player
     * instead of loading again.
     */
    var isReady = false
    private var MEDIA_TITLE = ""
    private var MEDIA_DESCRIPTION = ""
    /**
     * Full HTML document built by setData from content and the theme, then loaded into the
     * WebView.
     */
    var sHTML = ""

    /**
     * Set when a load was skipped because no network was available; a later play tap then loads
     * the stored URL itself if the network is back.
     */
    private var isCalled = false
    var from: String? = ""
    var content: String? = ""
    var source: String? = ""
    var serverType: String? = ""

    var podcastId: String? = null
    var articleSection: String? = null
    var articleCategory: String? = null
    /**
     * Playlist passed as the priorityList extra; when present, position selects the current item
     * and the next and previous buttons walk it.
     */
    private var songsList: List<Item>? = null

    private var isServiceRunning = false

    var date: String? = null
    /**
     * Created on the thread running onCreate, so the progress runnable it posts updates views on
     * the main thread.
     */
    private val handler = Handler()

    var showCategory: String? = null
    var category: String? = null

    var title: String? = null
    var thumb: String? = null
    var episode: String? = null
    var link: String? = null
    var bigImage: String? = null
    private var URL: String? = null
    private val podcastActivityViewModel: PodcastActivityViewModel by viewModels()
    /**
     * Endpoint template whose {id} placeholder is replaced with the requested article id; the menu
     * observer overwrites it from the configured APIs whenever menuRoot is available.
     */
    private var singlePostUrl = "https://www.news-site.example/wp-json/wp/v2/single/{id}/"


    /**
     * Wires every control and listener and creates the player before choosing the episode source
     * from the intent, because any branch below may start a load that needs them in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPodcastBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Caches each menu value in menuRoot; the single-article observer registered later on the
        // same LiveData reads it from there.
        podcastActivityViewModel.menuLiveData.observe(this@PodcastActivity) { result ->
            menuRoot = result
        }
        // Each ad is loaded only when a code exists for the audio screen, so a missing code skips
        // that ad.
        val topAdCode = AdsPublic.ShowAds.getAdCode("audio", 0, feSharedPreference)
        if (topAdCode != null) {
            AdsPublic.ShowAds.loadTopStickyAd(
                this@PodcastActivity,
                binding.adView.adContainer,
                topAdCode,
                feSharedPreference
            )
        }
        val bottomAdCode =
            AdsPublic.ShowAds.getAdCode("audio", 3, feSharedPreference)
        if (bottomAdCode != null) {
            AdsPublic.ShowAds.loadTopStickyAd(
                this@PodcastActivity,
                binding.adViewBottom.adContainer,
                bottomAdCode,
                feSharedPreference
            )
        }
        binding.header.menuText.setText("Episode Details")
        binding.seekBar1.progress = 0
        AppUtil.NetworkUtils.sendScreensGAFirebase(this@PodcastActivity, "", "audio_player", null)
        binding.seekBar1.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Snaps the speed selector to its nearest step and applies the matching playback speed
            @RequiresApi(api = Build.VERSION_CODES.M)
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Rounds the thumb to a multiple of half the bar's maximum: with a max of 4 and
                // progress 3, divided is 2, rounded is 2, halfway is 3, and since 3 is not above 3
                // the thumb lands on 2; with a max of 2, divided is 1, half is 0 and the progress
                // stays where it was.
                val divided: Int = binding.seekBar1.max / 2
                val rounded: Int = (binding.seekBar1.progress / divided).toFloat().roundToInt() * divided
                val end = rounded + divided
                val half = divided / 2
                val halfway = rounded + half
                if (binding.seekBar1.progress > halfway) {
                    binding.seekBar1.progress = end
                } else {
                    binding.seekBar1.progress = rounded
                }
                // Only progress values 0, 1 and 2 map to a speed; any other value leaves speed,
                // the label and the open panel unchanged.
                if ((binding.seekBar1.progress == 0)) {
                    speed = 1.toFloat()
                    binding.speedControlLayout.visibility = View.GONE
                    binding.downarrow.visibility = View.GONE
                    binding.speedControl.text =
                        1.toString() + "x"
                } else if ((binding.seekBar1.progress == 1)) {
                    speed = 1.2.toFloat()
                    binding.speedControlLayout.visibility = View.GONE
                    binding.downarrow.visibility = View.GONE
                    binding.speedControl.text = "1.5x"
                } else if ((binding.seekBar1.progress == 2)) {
                    speed = 1.4.toFloat()
                    binding.speedControlLayout.visibility = View.GONE
                    binding.downarrow.visibility = View.GONE
                    binding.speedControl.text = 2.toString() + "x"
                }
                // playAudio applies the speed. A player that is not playing gets it on its next
                // start.
                if (mediaPlayer?.isPlaying == true) {
                    playAudio()
                }
            }
        })
        binding.progress.indeterminateDrawable.setColorFilter(
            Color.parseColor("#e41d2d"),
                PorterDuff.Mode.MULTIPLY
        )
        // The loading spinner stays hidden until a prepareAsync call shows it; each prepared
        // listener hides it again.
        binding.progress.visibility = View.GONE
        // Toggles the speed panel; opening it first moves seekBar1 to the step for the current
        // speed and colours that step's label red and the others grey.
        binding.speedControl.setOnClickListener {
            if (binding.speedControlLayout.visibility == View.GONE) {
                // These exact float comparisons match because speed is only assigned from these
                // same conversions, and 1.0 and 1 convert to the same Float.
                if (speed == 1.toFloat()) {
                    binding.seekBar1.progress = 0
                    binding.speed1.setTextColor(resources.getColor(R.color.red))
                    binding.speed2.setTextColor(resources.getColor(R.color.grey))
                    binding.speed3.setTextColor(resources.getColor(R.color.grey))
                } else if (speed == 1.2.toFloat()) {
                    binding.seekBar1.progress = 1
                    binding.speed2.setTextColor(resources.getColor(R.color.red))
                    binding.speed1.setTextColor(resources.getColor(R.color.grey))
                    binding.speed3.setTextColor(resources.getColor(R.color.grey))
                } else if (speed == 1.4.toFloat()) {
                    binding.seekBar1.progress = 2
                    binding.speed3.setTextColor(resources.getColor(R.color.red))
                    binding.speed1.setTextColor(resources.getColor(R.color.grey))
                    binding.speed2.setTextColor(resources.getColor(R.color.grey))
                }
                binding.speedControlLayout.visibility = View.VISIBLE
                binding.downarrow.visibility = View.VISIBLE
            } else {
                binding.speedControlLayout.visibility = View.GONE
                binding.downarrow.visibility = View.GONE
            }
        }

        // For backward
        binding.backwardImg.setOnClickListener(
            {
                try {
                    // Moves 15000 ms (15 seconds) back from the current position; any exception,
                    // including one from a null player, is ignored and the tap does nothing.
                    mediaPlayer?.seekTo(mediaPlayer!!.currentPosition - 15000)
                } catch (ignored: Exception) {
                }
            })

        // For forward transport
        binding.forwardImg.setOnClickListener {
            try {
                // Moves 15 seconds ahead; exceptions are swallowed the same way.
                mediaPlayer?.seekTo(mediaPlayer!!.currentPosition + 15000)
            } catch (ignored: Exception) {
            }
        }
        // Loads the next playlist item: stops and resets the player, copies the item's fields,
        // then prepares the new URL asynchronously; any exception in the handler is swallowed.
        binding.next.setOnClickListener {
            try {
                // Advances only when an item exists after position: with three items at position
                // 1, 2 > 1 so it moves to 2; at position 2, 2 > 2 is false and the tap does
                // nothing. A null songsList counts as size 0, giving -1.
                if ((songsList?.size ?: 0) - 1 > position) {
                    // stopAudio resets the player to its idle state, which MediaPlayer requires
                    // before setDataSource can take the new URL.
                    stopAudio()
                    position++
                    songsList?.let {
                        if(it.size > position){
                            URL = songsList?.get(position)?.podcast_url.toString()
                            // The medium image is read from the first image entry and the
                            // thumbnail from the second, so an item needs at least two images for
                            // these lines to complete.
                            bigImage = songsList?.get(position)?.images?.get(0)?.mediumImage
                            thumb = songsList?.get(position)?.images?.get(1)?.thumbImage
                            title = songsList?.get(position)?.headline
                            date = songsList?.get(position)?.post_modified
                            link = songsList?.get(position)?.post_url
                            content = songsList?.get(position)?.body
                            showCategory = songsList?.get(position)?.categories?.get(0)?.name
                            episode = songsList?.get(position)?.episode
                            podcastId = songsList?.get(position)?.id
                            articleSection = songsList?.get(position)?.ev_section
                            articleCategory = songsList?.get(position)?.ev_category
                            // An empty URL skips both loading and setData.
                            if (!URL.equals("", ignoreCase = true)) {
                                if (AppUtil.NetworkUtils.isNetworkAvailable(this)) {
                                    // If setDataSource fails, the user gets a toast, the new
                                    // item's details are still shown, and the let block exits
                                    // before setTintColor without preparing.
                                    try {
                                        mediaPlayer?.setDataSource(URL)
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        Toast.makeText(this, "Unable to load this episode", Toast.LENGTH_SHORT).show()
                                        setData()
                                        return@let
                                    }
                                    // Set before prepareAsync so it is in place when preparation
                                    // completes; it hides the spinner, sizes seekBar to the
                                    // duration, starts playback and the progress refresh, and
                                    // marks the player ready.
                                    mediaPlayer?.setOnPreparedListener {
                                        binding.progress.visibility = View.GONE
                                        lengthOfAudio = mediaPlayer!!.duration
                                        binding.seekBar.progress = 0
                                        binding.seekBar.max = lengthOfAudio
                                        playAudio()
                                        startUpdatingSeekProgress()
                                        isReady = true
                                    }
                                    mediaPlayer?.prepareAsync()
                                    binding.progress.visibility = View.VISIBLE
                                } else {
                                    isCalled = true
                                }
                                setData()
                            }
                            setTintColor()
                        }

                    }

                }
            } catch (ignored: Exception) {
            }
        }
        // Mirrors the next button: moves back one item when position is above zero and loads it
        // the same way.
        binding.previous.setOnClickListener {
            try {
                if (position > 0) {
                    stopAudio()
                    position--
                    songsList?.let {
                        // position was just decremented from a positive value, so it is at least
                        // 0; the size check guards a list shorter than position.
                        if (it.size > position) {
                            URL = songsList?.get(position)?.podcast_url.toString()
                            bigImage = songsList?.get(position)?.images?.get(0)?.mediumImage
                            thumb = songsList?.get(position)?.images?.get(1)?.thumbImage
                            title = songsList?.get(position)?.headline
                            date = songsList?.get(position)?.post_modified
                            link = songsList?.get(position)?.post_url
                            content = songsList?.get(position)?.body
                            showCategory = songsList?.get(position)?.categories?.get(0)?.name
                            episode = songsList?.get(position)?.episode
                            podcastId = songsList?.get(position)?.id
                            articleSection = songsList?.get(position)?.ev_section
                            articleCategory = songsList?.get(position)?.ev_category
                            if (!URL.equals("", ignoreCase = true)) {
                                if (AppUtil.NetworkUtils.isNetworkAvailable(this)) {


                                    try {
                                        mediaPlayer?.setDataSource(URL)
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        Toast.makeText(this, "Unable to load this episode", Toast.LENGTH_SHORT).show()
                                        setData()
                                        return@let
                                    }
                                    mediaPlayer?.setOnPreparedListener {
                                        binding.progress.visibility = View.GONE
                                        lengthOfAudio = mediaPlayer!!.duration
                                        binding.seekBar.progress = 0
                                        binding.seekBar.max = lengthOfAudio
                                        playAudio()
                                        startUpdatingSeekProgress()
                                        isReady = true
                                    }
                                    mediaPlayer?.prepareAsync()
                                    binding.progress.visibility = View.VISIBLE


                                } else {
                                    isCalled = true
                                }
                                setData()
                            }
                            setTintColor()
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
        binding.progressBar.indeterminateDrawable.setColorFilter(
                Color.parseColor("#e41d2d"),
                PorterDuff.Mode.MULTIPLY
        )
        binding.header.menuText.setText("Episode details")
        binding.header.search.visibility = View.GONE
        // The details layout stays hidden until setData or one of the intent branches shows it.
        binding.mainLayout.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        // When the player is prepared, resumes it; otherwise, only after an offline skip and with
        // the network now available, hides the button and loads the stored URL. If neither flag is
        // set the tap does nothing.
        binding.play.setOnClickListener {
            try {
                if (isReady) {
                    playAudio()
                    startUpdatingSeekProgress()
                } else {
                    if (isCalled) {
                        if (AppUtil.NetworkUtils.isNetworkAvailable(this)) {
                            binding.play.setVisibility(View.INVISIBLE)
                            try {
                                mediaPlayer?.setDataSource(URL)
                                mediaPlayer!!.setOnPreparedListener {
                                    binding.seekBar.progress = 0
                                    lengthOfAudio = mediaPlayer!!.duration
                                    binding.seekBar.max = lengthOfAudio
                                    binding.progress.visibility = View.GONE
                                    playAudio()
                                    startUpdatingSeekProgress()
                                    isReady = true
                                }
                                mediaPlayer?.prepareAsync()
                                binding.progress.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        // Pausing shows the play button, which then resumes through the isReady branch above.
        binding.pause.setOnClickListener { pauseAudio() }
        // Both transport buttons start hidden; playAudio shows pause and pauseAudio shows play.
        binding.play.setVisibility(View.GONE)
        binding.pause.setVisibility(View.GONE)
        // Closes the screen with no exit animation.
        binding.header.backLayout.setOnClickListener({
            finish()
            overridePendingTransition(0, 0)
        })
        // seekBar's max is the duration in milliseconds, so a user drag maps straight to a seekTo
        // position; updates from the progress runnable arrive with fromUser false and are ignored
        // here.
        binding.seekBar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mediaPlayer!!.seekTo(progress)
                    seekBar.progress = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The player and its completion listener are created before any branch below can set a
        // data source.
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayer?.setOnCompletionListener(this)

        // Reads the launch extras; with no extras the episode fields keep their defaults.
        intent.run {
            if (intent.extras != null) {
                from = getStringExtra("from")
                source = getStringExtra("source")
                serverType = "en"
                binding.mainLayout.visibility = View.VISIBLE
                category = getStringExtra("category")
                URL = getStringExtra("podcastUrl")
                bigImage = getStringExtra("bigImage")
                thumb = getStringExtra("thumbnail")
                title = getStringExtra("title")
                date = getStringExtra("date")
                link = getStringExtra("link")
                content = getStringExtra("content")
                showCategory = getStringExtra("showcategory")
                episode = getStringExtra("episodeNumber")

                podcastId = getStringExtra("podcastId")
                articleSection = getStringExtra("articleSection")
                articleCategory = getStringExtra("articleCategory")
                songsList = getParcelableArrayListExtra<Item>("priorityList")
                category = getStringExtra("category")
                // Notification, Dynamic article and Webview article sources fetch the episode by
                // id instead; every other source, including a null from, takes this branch.
                if (!from.equals("Notification", ignoreCase = false) && !from.equals(
                                "Dynamic article",
                                ignoreCase = false
                        ) && !from.equals("Webview article", ignoreCase = false)
                ) {
                    // A non-empty playlist overrides the single extras with the item at the
                    // position extra, defaulting to index 0, and reveals the next and previous
                    // buttons.
                    if (songsList != null && !songsList.isNullOrEmpty()) {
                        position = getIntExtra("position", 0)
                        // A position at or past the list's end keeps the values read from the
                        // single extras and leaves the navigation buttons as they were.
                        if (position < (songsList?.size ?: 0)) {
                            URL = songsList?.get(position)?.podcast_url.toString()
                            bigImage = songsList?.get(position)?.images?.get(0)?.mediumImage
                            thumb = songsList?.get(position)?.images?.get(1)?.thumbImage
                            title = songsList?.get(position)?.headline
                            date = songsList?.get(position)?.post_modified
                            link = songsList?.get(position)?.post_url
                            content = songsList?.get(position)?.body
                            showCategory = songsList?.get(position)?.categories?.get(0)?.name
                            episode = songsList?.get(position)?.episode
                            podcastId = songsList?.get(position)?.id
                            articleSection = songsList?.get(position)?.ev_section
                            articleCategory = songsList?.get(position)?.ev_category
                            binding.next.visibility = View.VISIBLE
                            binding.previous.visibility = View.VISIBLE
                            setTintColor()
                        }
                    } else {
                        URL = getStringExtra("podcastUrl")
                        bigImage = getStringExtra("bigImage")
                        thumb = getStringExtra("thumbnail")
                        title = getStringExtra("title")
                        date = getStringExtra("date")
                        link = getStringExtra("link")
                        content = getStringExtra("content")
                        showCategory = getStringExtra("showcategory")
                        episode = getStringExtra("episodeNumber")
                        podcastId = getStringExtra("podcastId")
                        articleSection = getStringExtra("articleSection")
                        articleCategory = getStringExtra("articleCategory")
                    }
                } else {
                    // The menu comes from the database after onCreate, so the request waits for it.
                    podcastActivityViewModel.menuLiveData.observe(this@PodcastActivity) {
                    // If menuRoot is still null the template keeps its earlier value; otherwise
                    // the URL is built from the configured base API, the article base API and
                    // api_version, followed by the article's relative path, in either case.
                    menuRoot?.let { menuData ->
                        singlePostUrl = if (source.equals("Notification", ignoreCase = false)) {
                            "${menuData.baseAPICalls?.let { AppUtil.NetworkUtils.getBaseApi(it, menuData.detail?.article?.baseAPI, menuData.splashscreen?.api_version ?: "") }}/${menuData.detail?.article?.relativeAPI}"
                        } else {
                            "${menuData.baseAPICalls?.let { AppUtil.NetworkUtils.getBaseApi(it, menuData.detail?.article?.baseAPI, menuData.splashscreen?.api_version ?: "") }}/${menuData.detail?.article?.relativeAPI}"
                        }
                    }
                    // Replace the {id} placeholder with the requested article id
                    val singleAudioUrl =
                            singlePostUrl.replace("\\{.*?\\}".toRegex(), getIntExtra("id", 0).toString())
                    binding.progressBar.visibility = View.GONE
                    // The lazy regex replaces each brace pair on its own: a template ending in
                    // /single/{id}/ with an id extra of 42 becomes /single/42/, and a missing id
                    // extra gives 0. Each menu emission issues one request, whose result arrives
                    // through singlePodCastLiveData.
                    podcastActivityViewModel.getSingleAudio(singleAudioUrl)
                    }
                    // Shows the layout even for an empty result, then applies every item of every
                    // returned group in turn, so with several items the fields and the screen end
                    // up holding the last one.
                    podcastActivityViewModel.singlePodCastLiveData.observe(this@PodcastActivity) {
                        binding.mainLayout.visibility = View.VISIBLE
                        if (!it.isNullOrEmpty()) {
                            for (i in it.indices) {
                                if (!it[i].items.isNullOrEmpty()) {
                                    for (j in 0 until (it[i].items?.size ?: 0)) {
                                        it[i].items?.get(j)?.run {
                                            this@PodcastActivity.URL = this.podcast_url.toString()
                                            // Images are read only when the list is non-empty, and
                                            // then the second entry supplies the thumbnail.
                                            if(!this.images.isNullOrEmpty()){
                                                this@PodcastActivity.bigImage = this.images!![0].mediumImage
                                                this@PodcastActivity.thumb = this.images!![1].thumbImage
                                            }

                                            this@PodcastActivity.title = this.title
                                            this@PodcastActivity.date = this.post_modified
                                            this@PodcastActivity.link = this.post_url
                                            this@PodcastActivity.content = this.body
                                            this@PodcastActivity.showCategory = this.parentsection
                                            this@PodcastActivity.episode = this.episode
                                            this@PodcastActivity.podcastId = this.id
                                            this@PodcastActivity.articleSection = this.ev_section
                                            this@PodcastActivity.articleCategory = this.ev_category
                                            try {
                                                // Only a non-empty URL with a network connection
                                                // starts loading; otherwise isCalled is set so a
                                                // later play tap can load it.
                                                if (!this@PodcastActivity.URL.equals("", ignoreCase = true)
                                                        && AppUtil.NetworkUtils.isNetworkAvailable(this@PodcastActivity)) {
                                                    mediaPlayer!!.setDataSource(this@PodcastActivity.URL)
                                                    mediaPlayer!!.setOnPreparedListener {
                                                        binding.progress.visibility = View.GONE
                                                        lengthOfAudio = mediaPlayer!!.duration
                                                        binding.seekBar.progress = 0
                                                        binding.seekBar.max = lengthOfAudio
                                                        playAudio()
                                                        startUpdatingSeekProgress()
                                                        isReady = true
                                                    }
                                                    mediaPlayer!!.prepareAsync()
                                                    binding.progress.visibility = View.VISIBLE
                                                } else {
                                                    isCalled = true
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            // setData runs whether or not loading started, so the
                                            // details appear even offline.
                                            setData()
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        // The same three sources are excluded here because their playback starts from the
        // singlePodCastLiveData observer once the request returns.
        try {
            if (!from.equals("Notification", ignoreCase = true) && !from.equals(
                            "Dynamic article",
                            ignoreCase = true
                    ) && !from.equals("Webview article", ignoreCase = true)
            ) {
                // For extras or playlist launches, loads whatever URL the intent block chose and
                // shows its details; an empty URL skips both.
                if (!URL.equals("", ignoreCase = true)) {
                    try {
                        if (AppUtil.NetworkUtils.isNetworkAvailable(this)) {
                            mediaPlayer!!.setDataSource(URL)
                            mediaPlayer!!.setOnPreparedListener {
                                binding.progress.visibility = View.GONE
                                lengthOfAudio = mediaPlayer!!.duration
                                binding.seekBar.progress = 0
                                binding.seekBar.max = lengthOfAudio
                                playAudio()
                                startUpdatingSeekProgress()
                                isReady = true
                            }
                            mediaPlayer!!.prepareAsync()
                            binding.progress.visibility = View.VISIBLE
                        } else {
                            isCalled = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    setData()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Renders the shared episode fields into the views and WebView, reports the shown episode
     * through userDataViewModel and rebinds the share button; called after each episode change,
     * whether or not the audio loaded.
     */
    private fun setData() {
        binding.mainLayout.visibility = View.VISIBLE
        // The title may carry HTML markup or entities, which fromHtml turns into styled text.
        binding.title.text = Html.fromHtml(title)
        binding.heading.text = showCategory
        binding.date.text = AppUtil.NetworkUtils.convertDate(date)
        // An empty episode hides the episode badge; a null one does not equal the empty string, so
        // the badge is shown with empty text.
        if (!episode.equals("", ignoreCase = true)) {
            binding.episodeNumber.text = episode
            binding.episodeImage.visibility = View.VISIBLE
        } else {
            binding.episodeImage.visibility = View.GONE
        }
        binding.webview.settings.pluginState = WebSettings.PluginState.ON
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.allowFileAccess = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.defaultFontSize = 16
        // Links tapped in the body open in an external viewer through ACTION_VIEW, and returning
        // true keeps the WebView on the episode page.
        binding.webview.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, urls: String): Boolean {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urls))
                intent.putExtra("url", urls)
                startActivity(intent)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
            }
        })
        content = content?.replace("<p></p>".toRegex(), "")?.replace("<p>&nbsp;</p>".toRegex(), "")
        content = content?.trim { it <= ' ' }
        if (content?.contains("www.youtube.com/watch?v=") == true) {
            content =
                    content?.replace("www.youtube.com/watch?v=", "www.youtube.com/embed/")
        }
        // Night mode sets a white header text and black page with white body text; otherwise black
        // text on white. Both wrappers load the same embed scripts and CSS that stretch images and
        // iframes to the page width.
        if (feSharedPreference.getAllPreferenceTypeBoolean("setting_night_mode", false)) {
            binding.header.menuText.setTextColor(Color.WHITE)
            binding.webview.setBackgroundColor(Color.parseColor("#000000"))
            sHTML = "<html><head><script async defer src=\"https://www.instagram.com/embed.js\"></script><script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/roboto_regular.ttf\");} a {color:#4995e3; text-decoration:none} p{overflow:hidden} img{width:100%; height:auto} iframe{width:100%;} </style></head><body style=\"margin: 0; padding: 0\"><font color=\"white\">" + content + "</font></body></html>"
        } else {
            binding.header.menuText.setTextColor(Color.BLACK)
            binding.webview.setBackgroundColor(Color.parseColor("#ffffff"))
            sHTML = "<html><head><script async defer src=\"https://www.instagram.com/embed.js\"></script><script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style type=\"text/css\">@font-face {font-family: 'Asap-Reg'; src: url(\"file:///android_asset/roboto_regular.ttf\");} a {color:#4995e3; text-decoration:none} p{overflow:hidden} img{width:100%; height:auto} iframe{width:100%;} </style></head><body style=\"margin: 0; padding: 0\"><font color=\"black\">" + content + "</font></body></html>"
        }

        // The base URL gives relative links and scripts in the body an https origin to resolve
        // against.
        binding.webview.loadDataWithBaseURL("https://twitter.com", sHTML, "text/html", "UTF-8", "")

        // Prefers podcastId; without it the integer id extra is used as text, and 0 when that
        // extra is absent too.
        val id = podcastId ?: intent.getIntExtra("id", 0).toString()
        userDataViewModel.pushUaMob(
            id,
            authorName = "",
            from,
            "audio",
            link ?: "",
            category,
            "",
            "",
            title ?: ""
        )

        // Shares only when id, title and link are all set; the id is converted with toInt(), so it
        // must be a decimal integer string.
        binding.share.setOnClickListener {
            podcastId?.let { podId ->
                title?.let { podTitle ->
                    link?.let { podLink ->
                        AppUtil.NetworkUtils.shareAll(
                            this@PodcastActivity,
                            podTitle,
                            podLink,
                            podId.toInt()
                        )
                    }
                }
            }
        }
    }

    /**
     * Playback speed applied by playAudio on API 23 and above; set only by the speed seek bar to
     * one of three values.
     */
    private var speed: Float = 1.0.toFloat()
    /**
     * The first refresh runs one second after this call.
     */
    private fun startUpdatingSeekProgress() {
        handler.postDelayed(updateSeekProgressRunnable, 1000)
    }

    /**
     * Refreshes the time labels and seek bar every second while playing; when the player is not
     * playing the runnable does not repost itself, so pausing ends the loop until a prepared
     * listener or the play button calls startUpdatingSeekProgress again.
     */
    private val updateSeekProgressRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                if (mediaPlayer!!.isPlaying) {
                    val totalDuration: Long = mediaPlayer!!.duration.toLong()
                    val currentDuration: Long = mediaPlayer!!.currentPosition.toLong()
                    // A duration of zero or less hides the total label and the skip buttons, which
                    // are shown again once a positive duration is reported.
                    if (totalDuration <= 0) {
                        binding.songTotalDurationLabel.visibility = View.INVISIBLE
                        binding.forwardImg.visibility = View.INVISIBLE
                        binding.backwardImg.visibility = View.INVISIBLE
                    } else {
                        binding.forwardImg.visibility = View.VISIBLE
                        binding.backwardImg.visibility = View.VISIBLE
                        binding.songTotalDurationLabel.visibility = View.VISIBLE
                    }
                    binding.songTotalDurationLabel.text =
                            " " + milliSecondsToTimer(totalDuration)
                    binding.songCurrentDurationLabel.text =
                            "" + milliSecondsToTimer(currentDuration)
                    val progress: Int = mediaPlayer!!.currentPosition
                    binding.seekBar.progress = progress
                    handler.postDelayed(this, 1000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Splits the milliseconds into hours, minutes and seconds, padding only seconds: 3725000 ms
     * gives hours 1, minutes 2, seconds 5, so "1:2:05"; 65000 ms gives "1:05" with no hours part.
     */
    private fun milliSecondsToTimer(milliSeconds: Long): String {
        var finalTimerString = ""
        val secondsString: String

        // Convert total duration into time
        val hours = (milliSeconds / (1000 * 60 * 60)).toInt()
        val minutes = (milliSeconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds = (milliSeconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        // Add hours if there
        if (hours > 0) {
            finalTimerString = "$hours:"
        }

        // Prepending 0 to seconds if it is one digit
        secondsString = if (seconds < 10) {
            "0$seconds"
        } else {
            "" + seconds
        }
        finalTimerString = "$finalTimerString$minutes:$secondsString"

        // return timer string
        return finalTimerString
    }

    /**
     * Stops a playing player, then resets it to idle in every case so a new data source can be
     * set; both transport buttons stay hidden until the next prepare shows pause. Exceptions,
     * including one from a null player, are swallowed.
     */
    private fun stopAudio() {
        try {
            if (mediaPlayer!!.isPlaying) {
                isPause = true
                mediaPlayer!!.stop()
            }
            mediaPlayer!!.reset()
            binding.play.setVisibility(View.GONE)
            binding.pause.setVisibility(View.GONE)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Shows play so the next tap resumes through playAudio while isReady holds.
     */
    private fun pauseAudio() {
        isPause = true
        mediaPlayer!!.pause()
        binding.play.setVisibility(View.VISIBLE)
        binding.pause.setVisibility(View.GONE)
    }

    /**
     * Applies speed, starts the player, then shows pause and hides play even if starting threw,
     * since those lines sit outside the try.
     */
    private fun playAudio() {
        try {
            isPause = false
            setVolumeControlStream(AudioManager.STREAM_MUSIC)
            // setSpeed on the current params keeps their other settings; below API 23 playback
            // stays at normal speed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer!!.playbackParams?.let { mediaPlayer!!.playbackParams = it.setSpeed(speed) }
            }
            mediaPlayer!!.start()
            if (isServiceRunning) {
                MEDIA_TITLE = showCategory.toString()
                MEDIA_DESCRIPTION = title.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.play.visibility = View.GONE
        binding.pause.visibility = View.VISIBLE
    }

    /**
     * Called by MediaPlayer when an episode ends; with a following playlist item it loads and
     * plays it as the next button does, and on the last item or with no playlist nothing happens.
     */
    override fun onCompletion(mp: MediaPlayer) {
        try {
            if ((songsList?.size ?: 0) - 1 > position) {
                stopAudio()
                position++
                songsList?.let {
                    URL = songsList?.get(position)?.podcast_url.toString()
                    bigImage = songsList?.get(position)?.images?.get(0)?.mediumImage
                    thumb = songsList?.get(position)?.images?.get(1)?.thumbImage
                    title = songsList?.get(position)?.headline
                    date = songsList?.get(position)?.post_modified
                    link = songsList?.get(position)?.post_url
                    content = songsList?.get(position)?.body
                    showCategory = songsList?.get(position)?.categories?.get(0)?.name
                    episode = songsList?.get(position)?.episode
                    podcastId = songsList?.get(position)?.id
                    if (!URL.equals("", ignoreCase = true)) {
                        if (AppUtil.NetworkUtils.isNetworkAvailable(this)) {
                            try {
                                // The reset in stopAudio moves the player from its
                                // playback-completed state back to idle, which setDataSource
                                // requires.
                                mediaPlayer?.setDataSource(URL)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                Toast.makeText(this, "Unable to load this episode", Toast.LENGTH_SHORT).show()
                                setData()
                                return@let
                            }
                            mediaPlayer?.setOnPreparedListener {
                                binding.progress.visibility = View.GONE
                                lengthOfAudio = mediaPlayer!!.duration
                                binding.seekBar.progress = 0
                                binding.seekBar.max = lengthOfAudio
                                playAudio()
                                startUpdatingSeekProgress()
                                isReady = true
                            }
                            mediaPlayer?.prepareAsync()
                            binding.progress.visibility = View.VISIBLE
                        } else {
                            isCalled = true
                        }
                        setData()
                    }

                }

                setTintColor()
            }
        } catch (ignored: Exception) {
        }
    }

    private fun setTintColor() {
    }

    /**
     * Nothing in this activity restarts playback when the screen returns; the user resumes it with
     * the play button.
     */
    override fun onStop() {
        super.onStop()
        mediaPlayer!!.pause()
    }

    /**
     * Audio stops as soon as the activity leaves the foreground; onStop then repeats the pause.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer!!.pause()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the progress runnable before releasing, so no queued refresh touches a released
        // player; the null field makes later ?. calls skip it.
        handler.removeCallbacks(updateSeekProgressRunnable)
        mediaPlayer?.release()
        mediaPlayer = null
    }

}

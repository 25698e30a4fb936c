/*
 * Singleton wrapper around the Android TextToSpeech engine, tied to a HomeActivity. setContext
 * must run first: it creates the engine, whose onInit callback sets the flag that speak and the
 * setters check. startAgain cleans the stored clip's HTML, splits it at paragraph ends and queues
 * each paragraph as one utterance. A progress listener counts finished utterances and calls the
 * activity's playStop once all are done, and stop resets that count.
 */
package com.zalsalio.android.texttospeech

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.zalsalio.android.activity.HomeActivity
import java.util.Locale
import java.util.regex.Pattern

class TextToSpeechManager private constructor() : TextToSpeech.OnInitListener {
    private lateinit var mTextToSpeech: TextToSpeech
    /**
     * Stays false until the engine reports SUCCESS, so speak and the setters do nothing until
     * then.
     */
    private var mIsInitialized = false
    private lateinit var mContext: HomeActivity
    /**
     * Set when text is queued and cleared only by stop or shutdown, not when playback finishes.
     */
    var isSpeaking = false
    @JvmField
    var title: String = ""
    var id: String = ""
    private var voiceClip: String = ""
    /**
     * Counts onDone callbacks since the last reset and is compared against the paragraph count of
     * the current clip.
     */
    private var utteranceCount: Int = 0

    /**
     * Must be called before any other member, because every member that uses the lateinit engine
     * throws until it is created here.
     */
    fun setContext(home: HomeActivity) {
        mContext = home
        // The engine initializes asynchronously and reports back through onInit on this object.
        mTextToSpeech = TextToSpeech(mContext, this)
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            mIsInitialized = true
            mTextToSpeech.language = Locale("en", "IN")
        } else {
            mIsInitialized = false
            Toast.makeText(
                mContext,
                "Text to speech initialization failed",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun setListener(listener: UtteranceProgressListener?) {
        mTextToSpeech.setOnUtteranceProgressListener(listener)
    }

    private fun speak(text: String, params: HashMap<String, String>) {
        if (mIsInitialized) {
            // QUEUE_ADD appends to the queue, so paragraphs play in order instead of each one
            // cutting off the last.
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, params)
            isSpeaking = true
        }
    }

    fun stop() {
        mTextToSpeech.stop()
        isSpeaking = false
        // Reset so the next playback counts finished utterances from zero.
        utteranceCount = 0
    }

    fun shutdown() {
        mTextToSpeech.stop()
        // A shut-down engine cannot be reused, so setContext must run again before speaking.
        mTextToSpeech.shutdown()
        mIsInitialized = false
        isSpeaking = false
    }

    fun setLanguage(locale: Locale?) {
        if (mIsInitialized) {
            mTextToSpeech.language = locale
        }
    }

    fun setSpeechRate(rate: Float) {
        if (mIsInitialized) {
            mTextToSpeech.setSpeechRate(rate)
        }
    }

    fun setPitch(pitch: Float) {
        if (mIsInitialized) {
            mTextToSpeech.setPitch(pitch)
        }
    }

    fun setVoiceClip(voiceClip: String) {
        this.voiceClip = voiceClip
    }

    fun startAgain() {
        speech(voiceClip)
    }

    companion object {
        @JvmStatic
        @Synchronized
        fun getInstance(): TextToSpeechManager {
            // Synchronized, so concurrent first calls still share a single instance.
            if (null == mTextToSpeechManager) {
                mTextToSpeechManager = TextToSpeechManager()
            }
            return mTextToSpeechManager!!
        }

        private var mTextToSpeechManager: TextToSpeechManager? = null
    }


    private fun speech(text: String) {

        var voiceClip = text
        try {
            // Because of [^<]*, only div elements with no nested tags are removed.
            voiceClip = voiceClip.replace("<div([^<]*)</div>".toRegex(), "")
            voiceClip = voiceClip.replace("<script([^<]*)</script>".toRegex(), "")
            voiceClip = voiceClip.replace(">\\s*<".toRegex(), "><")
            voiceClip = voiceClip.replace("<br \\/>".toRegex(), "")
            voiceClip = voiceClip.replace(
                "<blockquote([^\\\\s>/]+).*?>([^>]+)(.*?)</blockquote>".toRegex(),
                ""
            )
            voiceClip = voiceClip.replace("<img([^<]*)/>".toRegex(), "")
            // These removals are regular expressions, not literal text, and are case-sensitive.
            voiceClip = voiceClip.replace("ALSO READ:".toRegex(), "")
            voiceClip = voiceClip.replace("Also read".toRegex(), "")
            voiceClip = voiceClip.replace("Also read:".toRegex(), "")
            voiceClip = voiceClip.replace("Also read |".toRegex(), "")
            voiceClip = voiceClip.replace("Also read|".toRegex(), "")
            voiceClip = voiceClip.replace("READ |:".toRegex(), "")

            // Each link is replaced by its text wrapped in a paragraph, for example <a
            // href='x'>Markets</a> becomes <p>Markets</p>, so the link text is spoken as its own
            // utterance.
            val pattern = Pattern.compile("<a[^>]*>(.*?)</a>")
            val matcher = pattern.matcher(voiceClip)
            while (matcher.find()) {
                val paragraph = "<p>" + (matcher.group(1)?.toString() ?: "") + "</p>"
                voiceClip = voiceClip.replace(matcher.group(), paragraph)
            }
        } catch (e: Exception) {
        }



        try {

            // For example, <p>A</p><p>B</p> splits into <p>A and <p>B, with trailing empty pieces
            // dropped, and fromHtml then yields A and B.
            val lines =
                voiceClip.split("</p>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (line in lines) {
                val map = HashMap<String, String>()
                // The raw HTML fragment is the utterance ID, so identical paragraphs share one ID.
                map[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = line
                speak(HtmlCompat.fromHtml(line, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(), map)
            }

            // Notify the activity once every utterance has finished
            setListener(object : UtteranceProgressListener() {
                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String) {}
                override fun onStart(utteranceId: String) {}
                override fun onDone(utteranceId: String) {
                    utteranceCount++
                    if (lines.size == utteranceCount) {
                        utteranceCount = 0
                        // Progress callbacks arrive off the main thread, so the activity call is
                        // posted to the UI thread.
                        mContext.runOnUiThread {
                            mContext.playStop()
                        }
                    }
                }
            })

        } catch (e: Exception) {
        }
    }


}

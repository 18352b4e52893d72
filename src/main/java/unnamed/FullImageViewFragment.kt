/*
 * Shows one picture or video full-screen in a dialog, with a title and image source chosen by a
 * type string ("flight", "equipment", "alerts" or "history"). The item and type come in through
 * the constructor and are carried across re-creation by onSaveInstanceState and onCreate. Fragment
 * arguments supply the other title text and URLs. onCreateView fills the title, loads the image
 * with Glide or a local URI and sizes the window. When the item's url_type is "video", it builds
 * an ExoPlayer that starts only on a play-button tap; onDestroyView releases that player.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.ImageItem
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import java.text.ParseException
import java.text.SimpleDateFormat

class FullImageViewFragment(private var imageItem: ImageItem? = null, private var type: String? = null) : DialogFragment() {
    /**
     * Null until a video item's view is built, and set back to null in onDestroyView after
     * release, so each new view builds its own player.
     */
    var exoPlayer: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog that Android re-creates (rotation, restore) shows the same image again.
        savedInstanceState?.let { imageItem = it.getParcelable("imageItem"); type = it.getString("imageType") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate.
        outState.putParcelable("imageItem", imageItem)
        outState.putString("imageType", type)
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.airasia_full_image_view, container, false)

        val linearLayout = view.findViewById<LinearLayout>(R.id.titleLayout)
        val titleName = view.findViewById<TextView>(R.id.titleName)
        val image = view.findViewById<ImageView>(R.id.fullImageView)
        val closeImageButton = view.findViewById<ImageView>(R.id.closeImageButton)
        val playButton = view.findViewById<ImageView>(R.id.playButton)

        // Get theme attributes
        val typedValue = TypedValue()
        val theme = activity?.theme
        // With resolveRefs true, the resolved color lands in typedValue.data. If there is no
        // activity, the TypedValue keeps its default data, and that value is used as the color.
        theme?.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true)
        val color = typedValue.data

        linearLayout.setBackgroundColor(color)
        titleName.setBackgroundColor(color)
        image.setBackgroundColor(color)

        // Flight, alerts and history titles come from these arguments, but the equipment title is
        // built from imageItem instead.
        val flightArr = arguments?.getString("flightarr")
        val flightDep = arguments?.getString("flightDep")
        val alertName = arguments?.getString("alertname")
        val uri = arguments?.getString("uri")
        val url = arguments?.getString("url")
        if (type.equals("flight")) {
            // With flightarr "KUL" and flightDep "SIN" the title is "KUL-SIN". A flightDep of "-"
            // gives just "KUL".
            val flightName = if (!flightDep.equals("-")) {
                "$flightArr-$flightDep"
            } else {
                flightArr
            }
            titleName.text = flightName
            Glide.with(this).load(imageItem?.url).placeholder(R.drawable.full_image_placeholder).into(image)
        } else if (type.equals("equipment")) {
            val activityName = imageItem?.activity_name
            val time = imageItem?.time

            // The time string is parsed with the first pattern and shown with the second. The
            // second uses day/month/year and an unpadded hour, so hour 9 prints as "9", not "09".
            val timeZoneOut = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val timeZoneIn = SimpleDateFormat("dd/MM/yyyy H:mm:ss")

            val date = if (time != null) {
                try {
                    timeZoneOut.parse(time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
            } else null
            // If time is null or fails to parse, date is null and the template prints "null" after
            // the dash.
            val equipName = "$activityName - ${date?.let { timeZoneIn.format(it) }}"
            titleName.text = equipName
            Glide.with(this).load(imageItem?.url).placeholder(R.drawable.full_image_placeholder).into(image)
        } else if (type.equals("alerts")) {
            titleName.text = alertName
            // Alerts show a local URI directly, with no Glide placeholder.
            image.setImageURI(Uri.parse(uri))
        } else if (type.equals("history")) {
            titleName.text = alertName
            Glide.with(this).load(url).placeholder(R.drawable.full_image_placeholder).into(image)
        }

        // The attributes are read, changed and written back so the width and height take effect.
        // onStart applies the same size again through setLayout.
        val layoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = layoutParams

        // For videos the ImageView stays visible until the play button is tapped.
        if (imageItem?.url_type == "video") {
            val videoView = view.findViewById<PlayerView>(R.id.videoPlayer)
            playButton.visibility = View.VISIBLE // Show play button for videos

            // Initialize ExoPlayer
            exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
            videoView.player = exoPlayer

            // Play button click listener
            playButton.setOnClickListener {
                image.visibility = View.GONE // Hide image
                videoView.visibility = View.VISIBLE // Show video
                playButton.visibility = View.GONE // Hide play button
                // imageItem is non-null here because the url_type check above already passed.
                val mediaItem: MediaItem = MediaItem.fromUri(imageItem!!.url)
                exoPlayer?.setMediaItem(mediaItem)
                exoPlayer?.prepare()
                // Playback begins once prepare has finished loading the media.
                exoPlayer?.setPlayWhenReady(true)
                exoPlayer?.play()
            }
        } else {
            playButton.visibility = View.GONE
            image.visibility = View.VISIBLE
        }
        // Close button click listener
        closeImageButton.setOnClickListener {
            // Stopping only halts playback; the player is released later, in onDestroyView.
            dialog!!.dismiss()
            exoPlayer?.setPlayWhenReady(false) // Pause when dismissed
            exoPlayer?.stop()
        }
        return view
    }

    // Release the player
    override fun onDestroyView() {
        super.onDestroyView()
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun onStart() {
        super.onStart()
        // Set dialog width to match_parent and height to wrap_content
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getTheme(): Int {
        // DialogFragment uses this style for the dialog it creates.
        return R.style.CustomBottomSheetDialogTheme
    }
}

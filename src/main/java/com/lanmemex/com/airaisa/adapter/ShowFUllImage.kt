/*
 * Pages through a list of images in a ViewPager, inflating one view per page with the image loaded
 * by Glide and a title made of the activity name and the reformatted capture time. Each page's
 * close button dismisses the dialog passed in. The inflated view itself is the page key used by
 * isViewFromObject and destroyItem.
 */
package com.lanmemex.com.airaisa.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.ImageItem
import com.bumptech.glide.Glide
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

public class ShowFUllImage(
    private val imagesList: List<ImageItem>,
    private val context: Context,
    private val dialog: Dialog?
) :
    PagerAdapter() {
    public override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageItem: ImageItem = imagesList[position]
        val view =
            LayoutInflater.from(container.getContext())
                .inflate(R.layout.fragment_full_image_view, container, false)
        val imageView = view.findViewById<ImageView>(R.id.fullImageView)
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
        val closeImageButton: View = view.findViewById(R.id.closeImageButton)
        val titleName = view.findViewById<TextView>(R.id.titleName)

        var activity_name = imageItem.activity_name
        var time = imageItem.time
        // Reads a timestamp in year-month-day, 'T', hours:minutes:seconds form and writes it as
        // day/month/year with an unpadded hour.
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val outputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy H:mm:ss")
        // A null or unparseable time leaves date null.
        val date: Date? = if (time != null) {
            try {
                inputFormat.parse(time)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        val formattedDate = date?.let { outputFormat.format(it) }
        // A null date or activity_name is rendered as the text "null" by string concatenation.
        titleName.text = activity_name + " - " + formattedDate


        // The placeholder animation shows until Glide finishes loading the URL.
        Glide.with(context).load(imageItem.url).placeholder(R.drawable.progress_animation).into(imageView)

        // instantiateItem must attach its own page to the container; the pager does not add it.
        container.addView(view)
        closeImageButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The !! throws if the adapter was built with a null dialog and the close button
                // is tapped.
                dialog!!.dismiss()
            }
        })
        return view
    }

    public override fun getCount(): Int {
        return imagesList.size
    }

    public override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the view itself, so a page matches its key only by that
        // identity.
        return view == `object`
    }

    public override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the page view, so it is removed from the container directly.
        container.removeView(`object` as View)
    }
}

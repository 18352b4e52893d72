/*
 * Shows each ImageViewClass in the list as one ViewPager page with its image and a delete button.
 * Each page is inflated when the pager asks for it and removed when the pager drops it. The page
 * view itself is the key object, so isViewFromObject just compares the view with it. Deleting is
 * left to whoever sets onDeleteistener.
 */
package com.lanmemex.com.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.lanmemex.com.R
import com.lanmemex.com.activities.CustomCameraActivity

class ImageTransperentViewAdapter(
    val context: CustomCameraActivity,
    val arrayList: ArrayList<ImageViewClass>
) : PagerAdapter() {


    var onDeleteistener: ((ImageViewClass) -> Unit)? = null

    override fun getCount(): Int = arrayList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because addView below attaches the page itself.
        val inflatedView = inflater.inflate(R.layout.image_transperent_viewer, container, false)

        val imgClass: ImageViewClass = arrayList[position]

        inflatedView.findViewById<ImageView>(R.id.img_show).apply {
            setImageURI(imgClass.img)
        }


        container.addView(inflatedView)

        // The lambda captures imgClass rather than the position, so it reports the item this page
        // was built for.
        inflatedView.findViewById<ImageView>(R.id.delete).setOnClickListener {
            onDeleteistener?.invoke(imgClass)
        }

        return inflatedView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}

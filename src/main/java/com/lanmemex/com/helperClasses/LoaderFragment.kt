package com.lanmemex.com.helperClasses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanmemex.com.R

/**
 * A blocking progress dialog shown while a save runs. The title and message come from the
 * BUNDLE_LOADER_TITLE and BUNDLE_LOADER_MSG arguments; the user cannot dismiss it, the caller does.
 */
class LoaderFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_loader, container, false)
        view.findViewById<TextView>(R.id.loaderTitle).text = arguments?.getString(BUNDLE_LOADER_TITLE).orEmpty()
        view.findViewById<TextView>(R.id.loaderMessage).text = arguments?.getString(BUNDLE_LOADER_MSG).orEmpty()
        return view
    }

    companion object {
        const val BUNDLE_LOADER_TITLE = "BUNDLE_LOADER_TITLE"
        const val BUNDLE_LOADER_MSG = "BUNDLE_LOADER_MSG"
    }
}

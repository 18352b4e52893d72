/*
 * A screen that shows the flights report for one merged log id in a WebView, loaded with the
 * stored session token as a request header. A progress view is shown until the page finishes
 * loading. onCreateView sets the binding, and onViewCreated then calls setupWebView, which needs
 * that binding.
 */
package com.lanmemex.com.airaisa.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.lanmemex.com.util.PrefService

import coil3.decode.BASE_URL

import com.lanmemex.com.R
import com.lanmemex.com.databinding.FragmentGanttBinding

import java.util.HashMap

class GanttFragment(): Fragment() {
    // Kept in the arguments, so a fragment that Android re-creates (rotation, restore) has it too.
    constructor(mergedLogId: Int) : this() { arguments = bundleOf("mergedLogId" to mergedLogId) }
    /**
     * Read from the arguments on each access; requireArguments throws if the fragment was made
     * with the no-arg constructor.
     */
    val mergedLogId get() = requireArguments().getInt("mergedLogId")
    private lateinit var binding: FragmentGanttBinding
    private fun setupWebView(){
        binding.webViewProgress.visibility=View.VISIBLE
        val webSettings: WebSettings = binding.webViewGantt.settings
        webSettings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            javaScriptCanOpenWindowsAutomatically = true
        }
        binding.webViewGantt.apply {
            settings.javaScriptEnabled=true

            // For mergedLogId 42 the path is
            // "AviLeap/flights-report?logIds=42&only_activities=true" after BASE_URL, asking only
            // for activities.
            val ganttUrl=BASE_URL + "AviLeap/flights-report" + "?logIds=$mergedLogId&only_activities=true"
            val session = PrefService.getInstance(this@GanttFragment.context)
            val sessionString = session.getStringValue("AuthCode")
            val header = HashMap<String, String?>()
            // Headers passed to loadUrl go with this first request only, not with links or
            // resources the page loads afterwards.
            header["session"] = sessionString
            header["AUTHTYPE"] = "COGNITO"
            loadUrl(ganttUrl,header)
            // The progress view is hidden once the WebView reports the page finished, whether or
            // not it loaded successfully.
            webViewClient= object :WebViewClient(){
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    binding.webViewProgress.visibility=View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_gantt, container, false)
        binding = FragmentGanttBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }
}

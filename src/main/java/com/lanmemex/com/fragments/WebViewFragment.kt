/*
 * Shows a web page in an embedded WebView, loading each URL the activity-scoped LoginVM publishes.
 * onCreateView binds the layout first; onViewCreated then attaches the browser client, wipes cache
 * and cookies and enables JavaScript before it starts observing, so every load runs with those
 * settings.
 */
package com.lanmemex.com.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.lanmemex.com.R
import com.lanmemex.com.activities.`AnalyticsActivity$MyBrowser`
import com.lanmemex.com.databinding.FragmentWebViewBinding
import com.lanmemex.com.viewmodel_layer.LoginVM

open class WebViewFragment : Fragment() {
    open lateinit var binding: FragmentWebViewBinding
    open lateinit var viewModel : LoginVM
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebViewBinding.bind(inflater.inflate(R.layout.fragment_web_view,container,false))
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this is the same LoginVM instance the activity and its other
        // fragments share.
        viewModel = ViewModelProvider(requireActivity())[LoginVM::class]
        val webSettings =  binding.webView.settings
        binding.webView.webViewClient = `AnalyticsActivity$MyBrowser`(this@WebViewFragment, 2)
        // Start from a clean session every time the page is shown
        binding.webView.clearCache(true)
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        webSettings.javaScriptEnabled = true
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed,
        // and a recreated view receives the latest URL again.
        viewModel.accountUrlLive.observe(viewLifecycleOwner){
            binding.webView.loadUrl(it)
        }
    }

}

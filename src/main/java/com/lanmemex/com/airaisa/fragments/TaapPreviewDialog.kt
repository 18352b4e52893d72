/*
 * Shows a full-screen dialog that loads a report page into a WebView with session headers and lets
 * the user print it. onViewCreated reads the auth code and the arguments, such as dates,
 * registration, flight numbers and the permission flag, and then calls setupWebView. setupWebView
 * builds the URL from "type" and "mergedId" and loads it. When a page finishes, the WebView is
 * stored in printWeb, which the save button needs before PrintTheWebPage can start a job.
 * PrintTheWebPage keeps the job and sets printBtnPressed, and onResume uses both to toast the job
 * state once.
 */
package com.lanmemex.com.airaisa.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintJob
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import com.lanmemex.com.util.PrefService

import coil3.decode.BASE_URL
import coil3.util.parseOnlyDate

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.databinding.TaapPreviewBinding

class TaapPreviewDialog : DialogFragment()

{

    private var binding: TaapPreviewBinding? = null
    /**
     * Assigned in onViewCreated before setupWebView puts it in the session header; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var authCode: String
    private var entityDetails: String? = null
    /**
     * Stays null until the first onPageFinished, so the save button refuses to print before then.
     */
    var printWeb: WebView ?=  null
    /**
     * Set by PrintTheWebPage; onResume reports the job state only while this is true and then
     * clears it, so each print press yields at most one toast.
     */
    var printBtnPressed = false
    var printJob: PrintJob? = null
    var std:String ? = null
    var sta:String? = null
    var arrivalNumber:String? = null
    var departedNumber:String? = null
    var regno:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the full-screen, no-title theme to apply.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features have to be requested before any content is set, which is why this
        // happens right after the dialog is created.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation


        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = TaapPreviewBinding.inflate(layoutInflater, container, false)
        return binding!!.root

    }




    override fun onResume() {
        super.onResume()

        // The first matching state wins, so a job that is both started and queued shows
        // "Started..". With no job, nothing is shown, but the flag is still reset.
        if(printBtnPressed){
            if(printJob != null && printJob!!.isCompleted){
                Toast.makeText(context,"Completed..",Toast.LENGTH_SHORT).show()
            }else if(printJob != null && printJob!!.isStarted){
                Toast.makeText(context,"Started..",Toast.LENGTH_SHORT).show()
            }else if(printJob != null && printJob!!.isBlocked){
                Toast.makeText(context,"Blocked..",Toast.LENGTH_SHORT).show()
            }else if(printJob != null && printJob!!.isCancelled){
                Toast.makeText(context,"Cancelled..",Toast.LENGTH_SHORT).show()
            }else if(printJob != null && printJob!!.isFailed){
                Toast.makeText(context,"Failed..",Toast.LENGTH_SHORT).show()
            }else if(printJob != null && printJob!!.isQueued){
                Toast.makeText(context,"Jon Queued..",Toast.LENGTH_SHORT).show()
            }
            printBtnPressed=false
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning here skips all listeners and loading, leaving the web view empty.
        if (activity == null) {
            return
        }

        val preferences =
            ApplicationCycle.instance!!.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", 0)
        entityDetails = preferences.getString("entityDetails", "")
        authCode = PrefService.getInstance(context).getStringValue("AuthCode")

        binding!!.buttonBack.setOnClickListener {
            dismiss()
        }
        // This is a nullable Boolean, so a missing argument compares unequal to true and hides the
        // save button.
        val hasPermission = arguments?.getBoolean("permission")
        std = arguments?.getString("std")
        sta = arguments?.getString("sta")
        regno = arguments?.getString("regno")
        arrivalNumber = arguments?.getString("arrivalNumber")
        // The argument key is "departNumber", not the field name.
        departedNumber = arguments?.getString("departNumber")
        binding!!.save.visibility = if (hasPermission == true) View.VISIBLE else View.GONE

        setupWebView()
    }

    private fun setupWebView() {

        val deepLink = arguments?.getString("mergedId")
        val logId = deepLink?.toInt()

        val settings = binding!!.webViewTaapPreview.settings
        val type = arguments?.getString("type")

        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.javaScriptCanOpenWindowsAutomatically = true



        // Only an exact "Report" selects flights-report with logIds. Any other value, including
        // null, selects taap-report with lowercase logids.
        val url = if (type == "Report") {
            BASE_URL + "AviLeap/flights-report?logIds=" + logId + "&is_mobile_request=true"
        }else{
            BASE_URL + "AviLeap/taap-report?logids=" + logId + "&is_mobile_request=true"
        }

        // These headers go only with this initial loadUrl request.
        val headers: MutableMap<String, String> = HashMap()
        headers["session"] = authCode
        headers["AUTHTYPE"] = "COGNITO"

        binding!!.webViewTaapPreview.apply {
            this.settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    binding!!.progressBar.visibility = View.GONE
                    // Reassigned on every finished page load, including later navigations inside
                    // the view.
                    printWeb = this@apply
                }
            }
            loadUrl(url, headers)
        }

        binding!!.save.setOnClickListener {
            if(printWeb != null){
                PrintTheWebPage(printWeb!!)
            }else{
                Toast.makeText(context,"WebPage not fully loaded",Toast.LENGTH_SHORT).show()
            }
        }


    }

    private fun PrintTheWebPage(webView: WebView) {

        printBtnPressed = true
        // The cast keeps null when context is null, and the !! at print then throws.
        val printManager: PrintManager? = context?.getSystemService(Context.PRINT_SERVICE) as PrintManager?
        val departurenumber = if(departedNumber == "-"){
            " - "
        }else{
            " $departedNumber _ "
        }
        // Falls back to the arrival date when no departure date can be parsed
        val departureDate = std.parseOnlyDate()
        val arrivalDate = sta.parseOnlyDate()
        val stad = departureDate ?: arrivalDate
        // For example, departedNumber "AK12" and regno "9M-ABC" give "tApp Form  AK12 _ 9M-ABC_"
        // followed by the date. A "-" number gives "tApp Form  - 9M-ABC_".
        val jobName = "tApp Form $departurenumber$regno" + "_" + stad
        val printAdapter = webView.createPrintDocumentAdapter(jobName)
        // The returned job is kept so that onResume, which runs when the system print screen
        // closes, can read its state.
        printJob = printManager!!.print(jobName, printAdapter, PrintAttributes.Builder().build())
    }



}

/*
 * One WebViewClient serves three screens: classId picks the behaviour in each callback, and owner
 * holds the screen it acts on. For classId 0 it shows the activity's dashboardBar spinner when a
 * page starts and hides it when the page finishes. For 1 it hides the dialog's progress view when
 * the page finishes. For 2 it catches navigation to the auth host, hands the returned code to the
 * fragment's view model and pops the fragment off the navigation stack. Every other combination of
 * callback and classId uses the default WebViewClient behaviour.
 */
package com.lanmemex.com.activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.navigation.Navigation;

import com.lanmemex.com.R;
import com.lanmemex.com.dialogactivities.RhFormPreviewDialog;
import com.lanmemex.com.fragments.WebViewFragment;
import com.google.android.material.snackbar.Snackbar;

public final class AnalyticsActivity$MyBrowser extends WebViewClient {
    // Selects the owner: 0 AnalyticsActivity, 1 RhFormPreviewDialog, 2 WebViewFragment
    public final int classId;
    /**
     * This is cast to AnalyticsActivity, RhFormPreviewDialog or WebViewFragment to match classId,
     * so a mismatched pair fails with ClassCastException in the first callback that casts it.
     */
    public final Object owner;

    public AnalyticsActivity$MyBrowser(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    /** The login web page's client: owner is the WebViewFragment (classId 2). */
    public AnalyticsActivity$MyBrowser(Object owner) {
        this(owner, 2);
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        switch (classId) {
            case 0:
                super.onPageStarted(view, url, favicon);
                // Shows the spinner as soon as loading starts; it is hidden when the page has finished.
                ProgressBar progressBar = ((AnalyticsActivity) owner).findViewById(R.id.dashboardBar);
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        switch (classId) {
            case 0:
                super.onReceivedHttpError(view, request, errorResponse);
                String status = String.valueOf(errorResponse.getStatusCode());
                break;
            default:
                super.onReceivedHttpError(view, request, errorResponse);
                break;
        }
    }

    @Override
    public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
        switch (classId) {
            case 0:
                super.onReceivedError(view, request, error);
                String errorResponse = error.toString();
                break;
            default:
                super.onReceivedError(view, request, error);
                break;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        switch (classId) {
            case 2:
                WebViewFragment fragment = (WebViewFragment) owner;
                // This stays false unless a code is passed on, so the WebView loads every other
                // URL itself.
                boolean isHandled = false;
                try {
                    Uri uri = Uri.parse(url);
                    // For a URL without a host, getHost returns null, and the NullPointerException
                    // thrown here is caught below, which leaves isHandled false.
                    if (uri.getHost().equals("auth.example")) {
                        // If the auth host is reached without a code parameter, an error snackbar
                        // is shown but the WebView still loads the page.
                        if (uri.getQueryParameter("code") == null) {
                            Snackbar.make(view, view.getResources().getText(R.string.unexpected_error), Snackbar.LENGTH_LONG).show();
                            isHandled = false;
                        } else {
                            // The code goes to the view model before the back stack is popped, and
                            // returning true then keeps the WebView from loading the redirect
                            // itself.
                            fragment.viewModel.callCognitoAccessToken(uri.getQueryParameter("code"));
                            Navigation.findNavController((FrameLayout) fragment.binding.resultListener).popBackStack();
                            isHandled = true;
                        }
                    }
                } catch (NullPointerException ignored) {
                }
                return isHandled;
            default:
                // Owners other than the fragment get the default URL handling.
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        switch (classId) {
            case 0:
                super.onPageFinished(view, url);
                ((ProgressBar) ((AnalyticsActivity) owner).findViewById(R.id.dashboardBar)).setVisibility(View.GONE);
                break;
            case 1:
                super.onPageFinished(view, url);
                ((ProgressBar) ((RhFormPreviewDialog) owner).binding.messageQueue).setVisibility(View.GONE);
                break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }
}

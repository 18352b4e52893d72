/*
 * Shows analytics charts in a WebView, locked to landscape. onCreate reads the stored session
 * token and selected date and builds one HTML page of iframes. Each iframe points at an analytics
 * endpoint under BASE_URL with session, type and date query parameters, and the page is kept in
 * builder. onResume runs after onCreate: it sets up the WebView, attaches a MyBrowser with classId
 * 0 to drive the dashboardBar spinner, and loads the page. Since this happens on every resume, the
 * page reloads each time the activity comes back to the foreground.
 */
package com.lanmemex.com.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;

import com.lanmemex.com.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.lanmemex.com.helperClasses.TypesJVMKt;

public class AnalyticsActivity extends AppCompatActivity {

    /**
     * Holds the finished HTML page; onCreate writes it and onResume reads it, which relies on
     * Android calling them in that order.
     */
    public StringBuilder builder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and setContentView, so whatever it applies is in place
        // before the layout is inflated.
        TypesJVMKt.changeTheme(AnalyticsActivity.this, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytics);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        PrefService instance = PrefService.getInstance(AnalyticsActivity.this);
        String token = instance.getStringValue("AuthCode");
        long longValue = instance.getLongValue("selectedDate");
        // selectedDate is read as milliseconds since the epoch, the unit the Date constructor
        // expects.
        Date date = new Date(longValue);

        // Locale.US keeps the digits ASCII on every device; the formatter uses the device's
        // default time zone, so one stored instant can give a different day in another zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        String formatDate = formatter.format(date);
        String paramSession = "?session=";
        String paramDate = "&date=";
        // One src, for example, is BASE_URL + "analytics//otp?session=" + token +
        // "&type=arrival&date=" + the formatted date; the token is appended exactly as stored.
        String paramNewSession = paramSession + token;
        String paramNewDate = paramDate + formatDate;
        List<String> urls = new ArrayList<>();

        // The first four otp frames cover arrival and departure, each without &buffer=15 and then
        // with it; buffer always comes after date.
        urls.add(new StringBuilder().append("<iframe src=\"").append(ImageSourceKt.BASE_URL).append("analytics//otp").
                append(paramNewSession).append("&type=arrival").append(paramNewDate).append("\" style=\"height:100vh;width:100vw\"></iframe>\n").toString());
        urls.add(new StringBuilder().append("<iframe src=\"").append(ImageSourceKt.BASE_URL).append("analytics//otp").
                append(paramNewSession).append("&type=departure").append(paramNewDate).append("\" style=\"height:100vh;width:100vw\"></iframe>\n").toString());
        urls.add(new StringBuilder().append("<iframe src=\"").append(ImageSourceKt.BASE_URL).append("analytics//otp").
                append(paramNewSession).append("&type=arrival").append(paramNewDate).append("&buffer=15").append("\" style=\"height:100vh;width:100vw\"></iframe>\n").toString());
        urls.add(new StringBuilder().append("<iframe src=\"").append(ImageSourceKt.BASE_URL).append("analytics//otp").
                append(paramNewSession).append("&type=departure").append(paramNewDate).append("&buffer=15").append("\" style=\"height:100vh;width:100vw\"></iframe>\n").toString());
        // The idle-engine and non-compliance frames differ only in type top or bottom, and the
        // page shows them in the order they are added here.
        urls.add(new StringBuilder().append("<iframe src=\"").append(ImageSourceKt.BASE_URL).append("analytics//idle-engine").
                append(paramNewSession).append("&type=top").append(paramNewDate).append("\" style=\"height:100vh;width:100vw\"></iframe>\n").toString());
        urls.add(new StringBuilder().append("<iframe src=\"").append(ImageSourceKt.BASE_URL).append("analytics//idle-engine").
                append(paramNewSession).append("&type=bottom").append(paramNewDate).append("\" style=\"height:100vh;width:100vw\"></iframe>\n").toString());
        urls.add(new StringBuilder().append("<iframe src=\"").append(ImageSourceKt.BASE_URL).append("analytics//idle-engine").
                append(paramNewSession).append("&type=bottom").append(paramNewDate).append("\" style=\"height:100vh;width:100vw\"></iframe>\n").toString());
        urls.add(new StringBuilder().append("<iframe src=\"").append(ImageSourceKt.BASE_URL).append("analytics//non-compliance").
                append(paramNewSession).append("&type=top").append(paramNewDate).append("\" style=\"height:100vh;width:100vw\"></iframe>\n").toString());
        urls.add(new StringBuilder().append("<iframe src=\"").append(ImageSourceKt.BASE_URL).append("analytics//non-compliance").
                append(paramNewSession).append("&type=top").append(paramNewDate).append("\" style=\"height:100vh;width:100vw\"></iframe>\n").toString());
        urls.add(new StringBuilder().append("<iframe src=\"").append(ImageSourceKt.BASE_URL).append("analytics//non-compliance").
                append(paramNewSession).append("&type=top").append(paramNewDate).append("\" style=\"height:100vh;width:100vw\"></iframe>\n").toString());
        urls.add(new StringBuilder().append("<iframe src=\"").append(ImageSourceKt.BASE_URL).append("analytics//non-compliance").
                append(paramNewSession).append("&type=bottom").append(paramNewDate).append("\" style=\"height:100vh;width:100vw\"></iframe>\n").toString());
        urls.add(new StringBuilder().append("<iframe src=\"").append(ImageSourceKt.BASE_URL).append("analytics//non-compliance").
                append(paramNewSession).append("&type=bottom").append(paramNewDate).append("\" style=\"height:100vh;width:100vw\"></iframe>\n").toString());
        urls.add(new StringBuilder().append("<iframe src=\"").append(ImageSourceKt.BASE_URL).append("analytics//non-compliance").
                append(paramNewSession).append("&type=bottom").append(paramNewDate).append("\" style=\"height:100vh;width:100vw\"></iframe>\n").toString());

        // The frames are placed, in list order, inside a bare html and body document; 100vh by
        // 100vw makes each frame fill the screen, so they appear one below another.
        builder = new StringBuilder();
        builder.append("<html>\n" +
                "<body>\n");

        for (String url:urls) {
            builder.append(url);
        }

        builder.append("    </body>\n" +
                "    </html>");

        setTitle("Analytics");
        ProgressBar progressBar = findViewById(R.id.dashboardBar);
        // Stays visible until MyBrowser (classId 0) hides it in onPageFinished.
        progressBar.setVisibility(View.VISIBLE);
    }
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.overflow_menu, menu);
        final MenuItem action_search = menu.findItem(R.id.overflowMenu_search);
        // The shared overflow menu is reused with its search item hidden, and returning true lets
        // the menu show.
        action_search.setVisible(false);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        WebView mWebView = findViewById(R.id.webView);
        mWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Together with overview mode, this lays the page out at full width and then zooms out to
        // fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        // A new client is attached on every resume; classId 0 points it at this activity's
        // dashboardBar.
        mWebView.setWebViewClient(new AnalyticsActivity$MyBrowser(this, 0));

        // The string was built once in onCreate, so a token or date saved later only appears after
        // the activity is created again.
        mWebView.loadData(builder.toString(),"text/html", null);
    }
}

/*
 * A dialog-styled activity that closes a reported issue with a comment and returns a code to its
 * caller. onCreate sets the theme, layout, title and session header, and onResume attaches the
 * cancel and confirm listeners. Confirm hides both buttons and shows the progress bar. It then
 * either finishes with code 11 for a blank comment or posts the comment for the post id held in
 * TemporaryData. The network callbacks finish with RESULT_OK and code 200 on success or the
 * error's status code on failure; cancel finishes with RESULT_CANCELED and no data.
 */
package com.lanmemex.com.dialogactivities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.lanmemex.com.util.PrefService;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.R;
import com.lanmemex.com.services.NetworkManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import coil3.decode.ImageSourceKt;
import com.lanmemex.com.modelLayer.TemporaryData;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanmemex.com.util.ByteStreamsKt;
import com.lanmemex.com.helperClasses.TypesJVMKt;

public class CloseIssueActivity extends Activity implements I_NetworkResponse {
  public NetworkManager networkManager;
  public ProgressBar bar;
  /**
   * Holds only the session header; built once in onCreate and passed with each request.
   */
  public HashMap header;
  public final View.OnClickListener cancelListener = v -> {
    setResult(RESULT_CANCELED);
    finish();
  };
  public final View.OnClickListener confirmListener = v -> confirmClose();

  @Override
  public void getNetworkSuccessResponse(@NonNull String requestUrl, @NonNull String response, @NonNull String APIRequest) {
      // Matches the last tag passed to Volley_JsonObjectRequest in confirmClose; replies with any
      // other tag are ignored.
      if (APIRequest.equals("chat/report")) {
          final Intent intent = new Intent();
          final Bundle bundle = new Bundle();
          bundle.putInt("code", 200);
          intent.putExtras(bundle);
          // -1 is RESULT_OK, so the caller tells success, failure and a blank comment apart by the
          // "code" extra, not by the result code.
          setResult(-1, intent);
          finish();
      }
  }

  @Override
  public void getNetworkFailResponse(@NonNull String requestUrl, @NonNull VolleyError error, @NonNull String APIRequest) {
      if (APIRequest.equals("chat/report")) {
          final Intent intent = new Intent();
          final Bundle bundle = new Bundle();
          // The failure path returns whatever status ByteStreamsKt extracts from the error, under
          // the same "code" key that success fills with 200.
          int statusCode = ByteStreamsKt.getErrorStatusCode(error);
          bundle.putInt("code", statusCode);
          intent.putExtras(bundle);
          setResult(-1, intent);
          finish();
      }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate and setContentView, so any theme it applies is in place before
    // views are inflated.
    TypesJVMKt.changeTheme(this, false);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.close_issue_dialog);
    // Touching outside the dialog does not finish the activity, so the buttons and the network
    // callbacks are the only ways out.
    setFinishOnTouchOutside(false);

    networkManager = new NetworkManager(this, this);
    PrefService user = PrefService.getInstance(this);

    bar = findViewById(R.id.bar_loading);

    // Without extras the title keeps the text from the layout.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      String flightName = bundle.getString("flightName");
      ((TextView) findViewById(R.id.text_title)).setText(flightName);
    }

    header = new HashMap<String, String>();
    header.put("session", user.getStringValue("AuthCode"));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The listeners are set again on each resume, which replaces the ones set before.
    View cancel = findViewById(R.id.button_cancel);
    View confirm = findViewById(R.id.button_confirm);
    cancel.setOnClickListener(cancelListener);
    confirm.setOnClickListener(confirmListener);
  }

  /** Confirm: posts the comment that closes the issue (POST chat/report), or closes with code 11 when it is blank. */
  public void confirmClose() {
    Button button = (Button) findViewById(R.id.button_cancel);
    final Button button2 = (Button) findViewById(R.id.button_confirm);
    // 8 is View.GONE and 0 is View.VISIBLE; the buttons stay hidden because every path below
    // either finishes the activity or sends a request whose callback finishes it.
    button.setVisibility(8);
    button2.setVisibility(8);
    bar.setVisibility(0);
    Date time = Calendar.getInstance().getTime();
    Locale locale = Locale.US;
    // Both strings come from one instant: weekday, day, short month and two-digit year, then hour
    // and minute with AM/PM; Locale.US fixes English names.
    String dateString = new SimpleDateFormat("EEE dd MMM, yy", locale).format(time);
    String timeString = new SimpleDateFormat("h:mm a", locale).format(time);
    final EditText editText = (EditText) findViewById(R.id.edit_comment);
    // A whitespace-only comment counts as blank; code 11 tells the caller that nothing was sent.
    if (editText.getText().toString().trim().isEmpty()) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("code", 11);
        intent.putExtras(bundle);
        setResult(-1, intent);
        finish();
    } else {
        // postId is read from the shared TemporaryData, so it must be stored there before this
        // activity starts.
        int intValue = TemporaryData.getInstance().getIntValue("postId");
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("PostId", intValue);
            requestJson.put("DateString", dateString);
            requestJson.put("TimeString", timeString);
            requestJson.put("Text", editText.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getApplication().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", 0).getString("entityDetails", "");
        networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "chat/report", header, requestJson, "CloseIssue", "chat/report");
    }
  }
}

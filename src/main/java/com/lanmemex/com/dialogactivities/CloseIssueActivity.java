package com.lanmemex.com.dialogactivities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ViewClickListener;
import androidx.work.impl.StartStopTokens;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.R;
import com.lanmemex.com.services.NetworkManager;

import java.util.HashMap;

import com.lanmemex.com.util.ByteStreamsKt;
import com.lanmemex.com.helperClasses.TypesJVMKt;

/**
 * Dialog-style activity for closing an issue. The caller gets RESULT_CANCELED on cancel. Once the
 * "chat/report" request answers, it gets RESULT_OK with a "code" extra.
 */
public class CloseIssueActivity extends Activity implements I_NetworkResponse {
  public NetworkManager networkManager;
  public ProgressBar bar;
  public HashMap header;
  public final View.OnClickListener cancelListener = v -> {
    setResult(RESULT_CANCELED);
    finish();
  };
  public final View.OnClickListener confirmListener = new ViewClickListener(this, 3);

  @Override
  public void getNetworkSuccessResponse(@NonNull String requestUrl, @NonNull String response, @NonNull String APIRequest) {
      if (APIRequest.equals("chat/report")) {
          final Intent intent = new Intent();
          final Bundle bundle = new Bundle();
          bundle.putInt("code", 200);
          intent.putExtras(bundle);
          // -1 is RESULT_OK, and code 200 marks success.
          setResult(-1, intent);
          finish();
      }
  }

  @Override
  public void getNetworkFailResponse(@NonNull String requestUrl, @NonNull VolleyError error, @NonNull String APIRequest) {
      if (APIRequest.equals("chat/report")) {
          final Intent intent = new Intent();
          final Bundle bundle = new Bundle();
          // Failures also return RESULT_OK, so the caller must read "code" to tell them apart.
          int statusCode = ByteStreamsKt.getErrorStatusCode(error);
          bundle.putInt("code", statusCode);
          intent.putExtras(bundle);
          setResult(-1, intent);
          finish();
      }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The theme is set before super.onCreate so it applies to the views created below.
    TypesJVMKt.changeTheme(this, false);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.close_issue_dialog);
    // A touch outside does nothing. Only the two buttons end the activity.
    setFinishOnTouchOutside(false);

    networkManager = new NetworkManager(this, this);
    StartStopTokens user = StartStopTokens.getInstance(this);

    bar = findViewById(R.id.bar_loading);

    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      String flightName = bundle.getString("flightName");
      ((TextView) findViewById(R.id.text_title)).setText(flightName);
    }

    header = new HashMap<String, String>();
    // The session header is built once from the stored AuthCode.
    header.put("session", user.getStringValue("AuthCode"));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Listeners are attached in onResume, so they are set again each time the activity returns to
    // the front.
    View cancel = findViewById(R.id.button_cancel);
    View confirm = findViewById(R.id.button_confirm);
    cancel.setOnClickListener(cancelListener);
    confirm.setOnClickListener(confirmListener);
  }
}

package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The About screen: environment, build version, version code and commit.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textEnviroment;

  @NonNull
  public final TextView textBuildVersion;

  @NonNull
  public final TextView textVersionCode;

  @NonNull
  public final TextView textGitCommit;

  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView textEnviroment, @NonNull TextView textBuildVersion, @NonNull TextView textVersionCode, @NonNull TextView textGitCommit) {
    this.rootView = rootView;
    this.textEnviroment = textEnviroment;
    this.textBuildVersion = textBuildVersion;
    this.textVersionCode = textVersionCode;
    this.textGitCommit = textGitCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.textEnviroment;
      TextView textEnviroment = DrawableUtils.findChildViewById(rootView, id);
      if (textEnviroment == null) {
        break missingId;
      }

      id = R.id.textBuildVersion;
      TextView textBuildVersion = DrawableUtils.findChildViewById(rootView, id);
      if (textBuildVersion == null) {
        break missingId;
      }

      id = R.id.textVersionCode;
      TextView textVersionCode = DrawableUtils.findChildViewById(rootView, id);
      if (textVersionCode == null) {
        break missingId;
      }

      id = R.id.textGitCommit;
      TextView textGitCommit = DrawableUtils.findChildViewById(rootView, id);
      if (textGitCommit == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, textEnviroment, textBuildVersion, textVersionCode, textGitCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Parses a JSON string of additional services off the main thread and hands the result to a
 * TurnaroundVM. doInBackground turns params[0] into a list of PtsActivityNew, and onPostExecute
 * then clears the loading flag and publishes the list or shows an error toast. The listener field
 * must be set before the task runs, because onPostExecute uses it without a null check.
 */
package com.lanmemex.com.asyncClasses;

import android.os.AsyncTask;
import android.widget.Toast;

import com.lanmemex.com.customObjects.PtsActivityNew;
import com.lanmemex.com.viewmodel_layer.TurnaroundVM;
import com.ethlo.time.ITU;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddionalServicesParser extends AsyncTask {
  public TurnaroundVM listener;

  @Override
  public final Object doInBackground(final Object[] objects) {
    String[] params = (String[]) objects;
    ArrayList arrayList = new ArrayList();

    try {
      JSONObject jsonObject = new JSONObject(params[0]);
      ArrayList parsedList = new ArrayList();
      // A missing array yields an empty list rather than null, so the view model still gets a
      // value.
      JSONArray jsonArray = jsonObject.optJSONArray("ads_servicess");
      if (jsonArray != null) {
        for (int i = 0; i < jsonArray.length(); ++i) {
          // A bad element is logged and skipped so the rest still parse; null results are dropped
          // too.
          try {
            PtsActivityNew ptsActivity = ITU.parseAdsObj(jsonArray.getJSONObject(i));
            if (ptsActivity != null) {
              parsedList.add(ptsActivity);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      arrayList.addAll(parsedList);
    } catch (JSONException e) {
      e.printStackTrace();
      // Null marks a top-level parse failure, which onPostExecute reports with a toast.
      return null;
    }

    return arrayList;
  }

  @Override
  public final void onPostExecute(final Object result) {
    final List list = (List) result;
    super.onPostExecute(list);
    TurnaroundVM vm = this.listener;
    // Loading ends in both outcomes, before the list or the error is shown.
    vm.ptsLoading.setValue(Boolean.FALSE);
    if (list != null) {
      vm.adsServicesList.setValue(list);
    } else {
      Toast.makeText(vm.getApplication(), "Something went wrong", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public final void onPreExecute() {
    super.onPreExecute();
  }
}

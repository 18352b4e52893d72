/*
 * Loads the flights-per-operator list for a date, a department and an optional member. Requests go
 * through NetworkManager with one header map, built once, that holds the session token and version
 * 2. AsyncParser_Common parses each successful response, and the list reaches the UI through
 * flightPerMemberLiveData, which mirrors FlightOperatorData. Each search clears the stored data
 * and sets loadingLiveData to true; any response sets it back to false.
 */
package com.lanmemex.com.viewmodel_layer;

import android.app.Application;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.asyncClasses.AsyncParser_Common;
import com.lanmemex.com.customObjects.FlightOperatorObj;
import com.lanmemex.com.modelLayer.FlightOperatorData;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.services.NetworkManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class FlightOperatorVM extends AndroidViewModel implements I_NetworkResponse {
    public final FlightOperatorData flightOperatorData;
    public final MediatorLiveData<List<FlightOperatorObj>> flightPerMemberLiveData;
    public final NetworkManager networkManager;
    public final MutableLiveData<Boolean> loadingLiveData;
    /**
     * Built once in the constructor, so the session token is read only when the view model is
     * created.
     */
    public final HashMap header;
    public final TemporaryData temporaryData;
    public String nextResultLink;
    public boolean isNextPossible = false;
    /**
     * Default search date: the day of construction, formatted as yyyy-MM-dd, used when a search
     * passes an empty date.
     */
    public String querySelectedDate = "";
    /**
     * Department used by searchFlightOperatorByDateMember; getFlightsPerOperator takes its
     * department as an argument instead.
     */
    public String department_code = "all";
    public final HashMap<Integer, Integer> userDeparments = new HashMap<>();

    /**
     * -1 means no department filter; any other value adds department_id to the URL.
     */
    public int selectedDepartmentId = -1;

    public FlightOperatorVM(Application app) {
        super(app);

        networkManager = new NetworkManager(app, this);
        PrefService instance = PrefService.getInstance(app);
        header = new HashMap();
        header.put("session", instance.getStringValue("AuthCode"));
        header.put("version", "2");

        flightOperatorData = FlightOperatorData.getInstance();
        flightPerMemberLiveData = new MediatorLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();

        // Forwards each list from FlightOperatorData unchanged.
        flightPerMemberLiveData.addSource(flightOperatorData.getFlightOperatorLiveData(), obj -> {
            flightPerMemberLiveData.setValue((List<FlightOperatorObj>) obj);
        });

        querySelectedDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        temporaryData = TemporaryData.getInstance();
    }

    /**
     * Values are URL encoded before they are appended. Example: date D, department "all", emp_id "123"
     * gives ?date=D&request_from=mobile&department_code=all&shift=all&emp_name=123&page_size=30.
     */
    public String buildURL(final String date, final String empCode, final String department, final String emp_id) {
        String url = ImageSourceKt.BASE_URL + "shift-allocation/flights_per_operator";
        final StringBuilder sb = new StringBuilder();
        sb.append("?date=" + Uri.encode(date) + "&" + "request_from=mobile&department_code=" + Uri.encode(department));

        if (empCode != null) {
            sb.append("&emp_name=" + Uri.encode(empCode));
        }

        sb.append("&shift=all");

        if (emp_id != null) {
            sb.append("&emp_name=" + emp_id);
        }

        // For example, selectedDepartmentId 5 adds &department_id=5 just before the page size.
        if (selectedDepartmentId != -1) {
            sb.append("&department_id=" + selectedDepartmentId);
        }

        url += sb.append("&page_size=30");
        return url;
    }

    @Override
    public void getNetworkFailResponse(String s, VolleyError volleyError, String endpoint) {
        loadingLiveData.setValue(false);
        if (endpoint.equals("shift-allocation/flights_per_operator")) {
            return;
        }
    }

    @Override
    public void getNetworkSuccessResponse(String url, String resp, String endpoint) {
        loadingLiveData.setValue(false);
        if (url.equals("shift-allocation/flights_per_operator")) {
            new AsyncParser_Common(this, url, endpoint).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{resp});
        }
    }

    public void searchFlightOperatorByDateMember(String date, String member) {
        flightOperatorData.clearAllData();
        String url;
        loadingLiveData.setValue(true);

        // An empty member searches everyone. A member that parses as a Long is sent as an id; for
        // example "00123" becomes "123". Any other text, such as "ab", is sent as an employee
        // code. In every branch an empty date is replaced by querySelectedDate.
        if ("".equals(member)) {
            url = buildURL(("".equals(date) ? querySelectedDate : date), null, department_code, null);
        } else {
            try {
                Long number = Long.parseLong(member);
                url = buildURL(("".equals(date) ? querySelectedDate : date), null, department_code, "" + number);
            } catch (Exception e) {
                url = buildURL(("".equals(date) ? querySelectedDate : date), member, department_code, null);
            }
        }

        // The endpoint string given here is what the response callbacks compare against.
        networkManager.Volley_GET_StringRequests(url, header, "shift-allocation/flights_per_operator", "search");

    }

    /**
     * Reloads the list for the default date (the day this view model was made) and the chosen
     * department, for one member when member is not empty.
     */
    public void getFlightOperator(String member) {
        searchFlightOperatorByDateMember("", member);
    }

    /**
     * Reloads the list for a date (yyyy-MM-dd) and a department code, replacing what is shown.
     */
    public void getFlightsPerOperator(String date, String department) {
        // Unlike searchFlightOperatorByDateMember, the given date and department are used as
        // passed, so an empty date is not replaced by the default.
        flightOperatorData.clearAllData();
        loadingLiveData.setValue(true);
        networkManager.Volley_GET_StringRequests(buildURL(date, null, department, null), header, "shift-allocation/flights_per_operator", "search");
    }
}

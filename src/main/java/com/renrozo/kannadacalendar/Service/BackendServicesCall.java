/*
 * Sends Volley GET requests that expect a JSON object back and reports each outcome to the
 * OnHandleServiceListener given at construction. Both request methods first check for a network
 * connection; without one they show a toast, queue nothing and call the listener not at all.
 * Otherwise they create a progress dialog for that one request, show it only if the instance was
 * built with the dialog flag set, and let the success or error callback dismiss it before calling
 * the listener. The caller's request code and extra string are captured and handed back unchanged,
 * so one listener can tell several calls apart.
 */
package com.renrozo.kannadacalendar.Service;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.renrozo.kannadacalendar.AppUtils.ProjectMethods;

import org.json.JSONObject;

public class BackendServicesCall {
    private Context context;
    private OnHandleServiceListener listener;
    private RequestQueue requestQueue;
    /**
     * Fixed at construction, so every request from this instance either shows its dialog or none
     * does.
     */
    private boolean isPrograssDialogShow;


    public BackendServicesCall(Context context, OnHandleServiceListener listener, boolean isPrograssDialogShow) {
        this.context = context;
        this.listener = listener;
        this.isPrograssDialogShow = isPrograssDialogShow;
        // Each instance creates and owns its own Volley queue, and every request made through this
        // object goes onto it.
        this.requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * The response reaches listener.OnJsonObjectResponse together with requestCode and extra
     * exactly as passed here; failures reach listener.OnErrorResponse.
     */
    public void GetJsonObjectRequest(String url, final Enums.RequestCode requestCode, final JSONObject jsonObject, Request.Priority priority, final String extra) {
        if (ProjectMethods.haveNetworkConnection(context)) {
            // Each request has its own dialog, so a second request does not leave the first one's
            // dialog on screen.
            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Loading..");
            // The dialog cannot be cancelled by the user, so it stays up until the response or
            // the error dismisses it.
            progressDialog.setCancelable(false);
            if (isPrograssDialogShow) {
                progressDialog.show();
            }
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            // The dialog is only showing when isPrograssDialogShow was true, so
                            // with the flag off this dismiss step is skipped.
                            if (progressDialog.isShowing() && progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // The listener runs before the response is logged, so if it throws,
                            // the log line below is not reached.
                            listener.OnJsonObjectResponse(response, requestCode, extra);
                            Log.e("Response Length", response.toString());
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The error path calls dismiss without checking whether the dialog was ever
                    // shown.
                    progressDialog.dismiss();
                    listener.OnErrorResponse(error);
                    Log.e("Response Error", error.toString());
                }
            });
            // Timeout 10 * 60 * 1000 = 600000 ms, which is ten minutes, with 0 retries; the
            // backoff multiplier of 1.0 therefore never comes into play.
            request.setRetryPolicy(new DefaultRetryPolicy(10 * 60 * 1000, 0, 1.0f));
            requestQueue.add(request);
        } else {
            // No listener callback fires on this path, so a caller waiting for a response or an
            // error hears nothing.
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as GetJsonObjectRequest, except that position is also captured and handed to
     * OnJsonObjectResponseForRasiphalalu.
     */
    public void GetJsonObjectRequestForRasiphalalu(String url, final Enums.RequestCode requestCode, final JSONObject jsonObject, Request.Priority priority, final String extra,final int position) {
        if (ProjectMethods.haveNetworkConnection(context)) {
            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Loading..");
            // Unlike the other method, the user can dismiss this dialog, but the request keeps
            // running and the listener is still called when it finishes.
            progressDialog.setCancelable(true);
            if (isPrograssDialogShow) {
                progressDialog.show();
            }
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            if (progressDialog.isShowing() && progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // position goes back exactly as the caller passed it, alongside
                            // requestCode and extra.
                            listener.OnJsonObjectResponseForRasiphalalu(response, requestCode, extra,position);
                            Log.e("Response Length", response.toString());
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    listener.OnErrorResponse(error);
                    Log.e("Response Error", error.toString());
                }
            });
            request.setRetryPolicy(new DefaultRetryPolicy(10 * 60 * 1000, 0, 1.0f));
            requestQueue.add(request);
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


}

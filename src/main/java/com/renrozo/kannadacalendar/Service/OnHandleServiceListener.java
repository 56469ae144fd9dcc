/*
 * Callback contract for BackendServicesCall: the success methods receive the parsed JSON along
 * with the caller's request code and extra string, and failures receive the Volley error.
 */
package com.renrozo.kannadacalendar.Service;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface OnHandleServiceListener {

    void OnJsonObjectResponse(JSONObject jsonObject, Enums.RequestCode requestCode, String strResponse);
    void OnJsonObjectResponseForRasiphalalu(JSONObject jsonObject, Enums.RequestCode requestCode, String strResponse,int position);
    void OnErrorResponse(VolleyError error);

}

/*
 * Lists the request codes that callers pass to BackendServicesCall and get back in its callbacks.
 */
package com.renrozo.kannadacalendar.Service;

public class Enums {

    public enum RequestCode {
        MoreAppsReq,Rasiphalalu
    }

}

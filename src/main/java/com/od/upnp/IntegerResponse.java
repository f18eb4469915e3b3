/*
 * Response whose result is an Integer; both constructors forward to UpnpBaseResponse, one storing
 * a Cling UpnpResponse with a message, the other the integer result.
 */
package com.od.upnp;

import com.od.request.UpnpRequest;

import org.fourthline.cling.model.message.UpnpResponse;

public class IntegerResponse extends UpnpBaseResponse<Integer> {

    /**
     * construct with upnp response
     */
    public IntegerResponse(UpnpRequest source, UpnpResponse upnpResponse, String message) {
        super(source, upnpResponse, message);
    }

    /**
     * construct with response
     */
    public IntegerResponse(UpnpRequest source, Integer response) {
        super(source, response);
    }
}

/*
 * Response for a UpnpRequest whose result is a UpnpPayload. Each constructor forwards straight to
 * UpnpBaseResponse, storing the source alone, the source with a Cling UpnpResponse and
 * description, or the source with a payload.
 */
package com.od.upnp;

import com.od.request.UpnpRequest;
import com.od.payload.UpnpPayload;
import com.upwatershop.chitu.androidupnp.entity.IResponse;

import org.fourthline.cling.model.message.UpnpResponse;

public class DeviceResponse extends UpnpBaseResponse<UpnpPayload> implements IResponse<UpnpPayload> {

    /**
     * construct with source
     */
    public DeviceResponse(UpnpRequest source) {
        super(source);
    }

    /**
     * construct with upnp response and description
     */
    public DeviceResponse(UpnpRequest source, UpnpResponse upnpResponse, String description) {
        super(source, upnpResponse, description);
    }

    /**
     * construct with source and response
     */
    public DeviceResponse(UpnpRequest source, UpnpPayload response) {
        super(source, response);
    }
}

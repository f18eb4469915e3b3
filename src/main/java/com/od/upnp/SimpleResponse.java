/*
 * Response that carries the originating UpnpRequest itself as its result, whereas UpnpBaseResponse
 * keeps the request in a separate source field. The second constructor also records the Cling
 * UpnpResponse and description, which have no getters and are read through the public fields.
 */
package com.od.upnp;

import com.od.request.UpnpRequest;
import com.upwatershop.chitu.androidupnp.entity.IResponse;

import org.fourthline.cling.model.message.UpnpResponse;

public class SimpleResponse implements IResponse<UpnpRequest> {

    public UpnpRequest response;
    public UpnpResponse upnpResponse;
    public String description;

    /**
     * construct with source
     */
    public SimpleResponse(UpnpRequest source) {
        this.response = source;
    }

    /**
     * construct with upnp response and description
     */
    public SimpleResponse(UpnpRequest source, UpnpResponse upnpResponse, String description) {
        this.response = source;
        this.upnpResponse = upnpResponse;
        this.description = description;
    }

    @Override
    public UpnpRequest getResponse() {
        return response;
    }

    @Override
    public void setResponse(UpnpRequest response) {
        this.response = response;
    }
}

package com.od.upnp;

import com.od.request.UpnpRequest;
import com.upwatershop.chitu.androidupnp.entity.IResponse;

import org.fourthline.cling.model.message.UpnpResponse;

/**
 * Built either with a payload (upnpResponse and description stay null) or with upnpResponse and
 * description (response stays null).
 */
public class UpnpBaseResponse<T> implements IResponse<T> {

    public UpnpRequest source;
    public T response;
    public UpnpResponse upnpResponse;
    public String description;

    /**
     * construct with request
     */
    public UpnpBaseResponse(UpnpRequest source) {
        // Only source is set; response stays null until setResponse is called.
        this.source = source;
    }

    /**
     * construct with upnp response and description
     */
    public UpnpBaseResponse(UpnpRequest source, UpnpResponse upnpResponse, String description) {
        this.source = source;
        this.upnpResponse = upnpResponse;
        this.description = description;
    }

    /**
     * constructor with response
     *
     * @param source with source request
     * @param response with response
     */
    public UpnpBaseResponse(UpnpRequest source, T response) {
        this.source = source;
        this.response = response;
    }

    /**
     * get the response.
     */
    @Override
    public T getResponse() {
        return response;
    }

    /**
     * set the response.
     */
    @Override
    public void setResponse(T response) {
        this.response = response;
    }
}

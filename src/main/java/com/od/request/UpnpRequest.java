package com.od.request;

/**
 * A UPnP request, kept as the source of a response.
 */
public class UpnpRequest {
}

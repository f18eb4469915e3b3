package com.od.payload;

/**
 * The payload a UPnP device request answers with.
 */
public class UpnpPayload {
}

/*
 * Stand-in for the Cling UPnP library, which the registries here do not serve.
 */
package org.fourthline.cling.model.message;

/**
 * A UPnP answer.
 */
public class UpnpResponse {
}

/*
 * Stand-in for the Cling UPnP library, which the registries here do not serve.
 */
package org.fourthline.cling.controlpoint;

/**
 * The point that UPnP control requests are sent through.
 */
public interface ControlPoint {
}

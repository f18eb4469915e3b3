/*
 * Stand-in for the Cling UPnP library, which the registries here do not serve.
 */
package org.fourthline.cling.model.meta;

/**
 * A UPnP device, named by its UDN; two devices with the same UDN are equal.
 */
public class Device {
    private final String udn;

    public Device(final String udn) {
        this.udn = udn;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof Device && udn.equals(((Device) other).udn);
    }

    @Override
    public int hashCode() {
        return udn.hashCode();
    }
}

/*
 * Checks three things. DeviceRegistry keeps a list that allows duplicates, finds devices by
 * equality and is dropped by release. ControlPointHolder is shared until destroy clears it and
 * replaces it. SimpleResponse returns its request from either constructor.
 */
package com.od.upnp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.od.request.UpnpRequest;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpnpTest {

    @Test
    public void registryHoldsFindsRemovesAndReleases() {
        // Releasing first means the test starts from a new registry whatever earlier tests left
        // behind.
        DeviceRegistry.getInstance().release();
        final DeviceRegistry registry = DeviceRegistry.getInstance();
        final UpnpDevice tv = new UpnpDevice(new Device("uuid:tv"));

        registry.addDevice(tv);
        // Adding the same device twice gives two entries, so the registry does not remove
        // duplicates.
        registry.addDevice(tv);
        assertEquals(2, registry.getDevices().size());
        // A new Device with the same UDN finds the stored wrapper, because Device equality
        // compares UDNs.
        assertSame(tv, registry.findDevice(new Device("uuid:tv")));
        assertNull(registry.findDevice(new Device("uuid:radio")));
        // Removing the device drops only one of the two copies.
        registry.removeDevice(tv);
        assertEquals(1, registry.getDevices().size());

        registry.release();
        assertNull(registry.getDevices());
        // After release, getInstance builds a new registry.
        assertNotSame(registry, DeviceRegistry.getInstance());
    }

    @Test
    public void controlPointHolderIsSharedUntilDestroyed() {
        final ControlPointHolder holder = ControlPointHolder.getInstance();
        assertSame(holder, ControlPointHolder.getInstance());
        holder.setControlPoint(new ControlPoint() { });

        holder.destroy();

        final ControlPointHolder next = ControlPointHolder.getInstance();
        assertNotSame(holder, next);
        // destroy clears the old holder's control point, and the new holder starts with none.
        assertNull(holder.getControlPoint());
        assertNull(next.getControlPoint());
    }

    @Test
    public void simpleResponseGivesBackItsRequest() {
        final UpnpRequest request = new UpnpRequest();

        assertSame(request, new SimpleResponse(request).getResponse());
        // The extra null and message arguments do not change what getResponse returns.
        assertSame(request, new SimpleResponse(request, null, "no answer").getResponse());
    }
}

/*
 * Keeps a shared, lazily created collection of UpnpDevice wrappers that can be added, removed and
 * looked up by their Cling Device. release sets both the collection and the shared instance to
 * null. On a released registry, add and remove do nothing and findDevice returns null. A later
 * getInstance call creates a new registry with an empty list.
 */
package com.od.upnp;

import androidx.annotation.Nullable;

import com.od.checks.NullChecks;

import java.util.ArrayList;
import java.util.Collection;

import org.fourthline.cling.model.meta.Device;

public class DeviceRegistry {

    public Collection<UpnpDevice> devices = new ArrayList<>();
    public static DeviceRegistry instance;

    /**
     * get the singleton of registry.
     */
    public static DeviceRegistry getInstance() {
        if (NullChecks.isNull(instance)) {
            instance = new DeviceRegistry();
        }
        return instance;
    }

    /**
     * add the device to registry.
     */
    public void addDevice(UpnpDevice device) {
        if (NullChecks.isNotNull(device)) {
            if (devices != null) {
                // An ArrayList keeps duplicates, so adding the same wrapper twice stores it twice.
                devices.add(device);
            }
        }
    }

    /**
     * remove the device from the registry.
     */
    public void removeDevice(UpnpDevice device) {
        if (NullChecks.isNotNull(device)) {
            if (devices != null) {
                devices.remove(device);
            }
        }
    }

    /**
     * release the registry.
     */
    public void release() {
        devices = null;
        instance = null;
    }

    /**
     * find a device by upnp device.
     */
    @Nullable
    public UpnpDevice findDevice(Device device) {
        if (devices != null) {
            for (UpnpDevice d : devices) {
                // Wrappers holding a null device are skipped; the first equal match in insertion
                // order wins.
                if (d.getDevice() != null && d.getDevice().equals(device)) {
                    return d;
                }
            }
        }
        return null;
    }

    /**
     * get the devices.
     */
    @Nullable
    public Collection<UpnpDevice> getDevices() {
        return devices;
    }
}

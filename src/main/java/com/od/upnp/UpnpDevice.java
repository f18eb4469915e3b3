/*
 * Wraps a Cling Device with an active flag that starts false until setActive is called;
 * DeviceRegistry finds wrappers by comparing getDevice against a Device.
 */
package com.od.upnp;

import com.upwatershop.chitu.androidupnp.entity.IDevice;

import org.fourthline.cling.model.meta.Device;

public class UpnpDevice implements IDevice<Device> {

    public Device device;
    public boolean active;

    /**
     * construct with device
     */
    public UpnpDevice(Device device) {
        this.device = device;
    }

    @Override
    public Device getDevice() {
        return device;
    }

    /**
     * set the status of the device.
     */
    public void setActive(boolean active) {
        this.active = active;
    }
}

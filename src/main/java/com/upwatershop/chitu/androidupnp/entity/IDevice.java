package com.upwatershop.chitu.androidupnp.entity;

/**
 * Wraps a UPnP device.
 */
public interface IDevice<T> {

    T getDevice();
}

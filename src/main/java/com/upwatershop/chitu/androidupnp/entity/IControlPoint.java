package com.upwatershop.chitu.androidupnp.entity;

/**
 * Holds the control point that UPnP requests go through.
 */
public interface IControlPoint<T> {

    T getControlPoint();

    void setControlPoint(T controlPoint);

    void destroy();
}

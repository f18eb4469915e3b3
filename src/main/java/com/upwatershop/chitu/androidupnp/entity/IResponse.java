package com.upwatershop.chitu.androidupnp.entity;

/**
 * The result of a UPnP request.
 */
public interface IResponse<T> {

    T getResponse();

    void setResponse(T response);
}

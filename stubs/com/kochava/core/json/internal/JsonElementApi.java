/*
 * Stand-in, written for this project from its callers: the maker's published SDK is not fetched here.
 */
package com.kochava.core.json.internal;

/**
 * Any JSON value; its toString() is its JSON text.
 */
public interface JsonElementApi {
}

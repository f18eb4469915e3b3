package com.mvvm.melib.http;

/**
 * A model whose owner tells it when it is no longer used.
 */
public interface IModel {

    void onCleared();
}

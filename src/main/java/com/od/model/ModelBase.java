/*
 * Base model whose onCleared cleanup hook does nothing; subclasses may override it.
 */
package com.od.model;

import com.mvvm.melib.http.IModel;

/**
 * 基础Model
 */

public class ModelBase implements  IModel{

    @Override
    public void onCleared() {

    }
}

/*
 * Supplies the item callback for the service-number adapter and keeps a reference to the response
 * handler that creates it.
 */
package com.draladex.commuter.activity;

import app.adapter.ServiceNumberAdapter;

public class AdapterCallback implements ServiceNumberAdapter.ServiceNumberCallback {

    public final ResponseHandler handler;

    public AdapterCallback(ResponseHandler handler) {
        this.handler = handler;
    }
}

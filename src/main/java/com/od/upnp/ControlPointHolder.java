/*
 * Lazily created shared holder for one Cling ControlPoint; getControlPoint returns null until
 * setControlPoint is called. destroy clears both the control point and the shared instance, so the
 * next getInstance call builds a fresh, empty holder.
 */
package com.od.upnp;

import com.upwatershop.chitu.androidupnp.entity.IControlPoint;

import org.fourthline.cling.controlpoint.ControlPoint;

public class ControlPointHolder implements IControlPoint<ControlPoint> {

    public static ControlPointHolder instance;

    public ControlPoint controlPoint;

    /**
     * get the singleton ControlPointHolder.
     */
    public static ControlPointHolder getInstance() {
        if (instance == null) {
            instance =  new ControlPointHolder();
        }
        return instance ;
    }

    @Override
    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    @Override
    public void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    /**
     * 重写destroy
     */
    @Override
    public void destroy() {
        controlPoint = null;
        instance = null;
    }
}

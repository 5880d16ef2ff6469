/*
 * Pairs a route name with a numeric id, with equality and hashing driven by the name alone.
 */
package com.draladex.commuter.api.bean;

public class RouteData {

    private String routeName;
    private int routeId;

    /**
     * Compares only routeName and ignores routeId, so ("Line A", 1) and ("Line A", 2) are equal
     * and a HashSet keeps only the first one added.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RouteData) {
            RouteData s = (RouteData) obj;
            if(s.routeName.equals(routeName))
                return true;
        }
        return false;
    }

    /**
     * Uses the same single field as equals, so equal objects hash alike; a null name hashes to 0.
     */
    @Override
    public int hashCode() {
        return routeName == null ? 0 : routeName.hashCode();
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }
}

// Stand-in for the Baidu search SDK's RouteLine: start, end, distance (m) and duration (s) of one route.
package com.baidu.mapapi.search.core;

public class RouteLine<T> {
    private RouteNode starting;
    private RouteNode terminal;
    private int distance;
    private int duration;

    public RouteNode getStarting() {
        return starting;
    }

    public void setStarting(RouteNode starting) {
        this.starting = starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public void setTerminal(RouteNode terminal) {
        this.terminal = terminal;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}

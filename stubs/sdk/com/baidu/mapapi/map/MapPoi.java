// Stand-in for the Baidu map SDK's MapPoi: a tapped map POI (never produced here).
package com.baidu.mapapi.map;

public class MapPoi {
}

// Stand-in for the Baidu search SDK's WalkingRouteResult (type only: never produced).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}

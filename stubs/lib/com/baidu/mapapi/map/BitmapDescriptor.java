// Stand-in for Baidu's BitmapDescriptor: a marker image type (no map is drawn here).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}

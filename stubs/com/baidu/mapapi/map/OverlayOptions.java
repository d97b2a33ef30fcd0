// Stand-in for the Baidu map SDK's OverlayOptions: the description a BaiduMap builds an Overlay from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

	abstract Overlay newOverlay();
}

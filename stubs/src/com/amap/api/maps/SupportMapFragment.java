/*
 * Stand-in for AMap's map SDK (com.amap.api.maps.SupportMapFragment): a plain support Fragment; the
 * app's subclass supplies its own view holding a MapView.
 */
package com.amap.api.maps;

import android.support.v4.app.Fragment;

public class SupportMapFragment extends Fragment {
}

package com.galsarex.olympic.fragment.base;

import android.support.v4.app.Fragment;

/**
 * The support Fragment the main screen's tabs extend.
 */
public class BaseFragment extends Fragment {
}

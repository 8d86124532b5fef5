/*
 * Builds a fresh set of native-ad views for a given parent.
 */
package com.norbenix.view;

import android.view.ViewGroup;

//view工厂
public interface NativeAdViewFactory {
    NativeAdViews createViews(ViewGroup parent);
}

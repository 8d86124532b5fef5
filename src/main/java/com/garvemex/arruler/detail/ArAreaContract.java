/*
 * Holds only a package-private view interface that adds no methods to ArPresenterContract.View2.
 */
package com.garvemex.arruler.detail;

/**
 * Contract of the area screen: its view is the shared AR screen view.
 */
public class ArAreaContract {

    interface ArRulerView extends ArPresenterContract.View2 {
    }
}

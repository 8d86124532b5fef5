/*
 * Generic interface that declares no methods; T is not used in it.
 */
package com.garvemex.arruler.a;

public interface Marker<T> {

}

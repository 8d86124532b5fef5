/*
 * Interface for objects that set themselves up through a no-argument init.
 */
package com.gp.arruler.presenter;

/**
 * P层接口
 */
public interface Initializable<T> {
    void init();
}

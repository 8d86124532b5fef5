package com.gp.arruler.presenter;

/**
 * View 层的标记接口
 *
 * @param <T> Presenter
 */
public interface ViewContract<T> {
}

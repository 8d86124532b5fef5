package com.gp.arruler.presenter;

import java.lang.ref.WeakReference;

/**
 * Base for presenters that hold their view weakly, so a presenter that outlives the view does not
 * keep it in memory.
 */
public abstract class ViewPresenter<T> implements Initializable {

    private WeakReference<T> viewRef;

    /**
     * 构造的时候 可以强制注入View
     *
     * @param t View
     */
    public ViewPresenter(T t) {
        // The view is attached before init() runs so that init() can already use getView(); init()
        // runs before any subclass field initializers.
        attachView(t);
        init();
    }

    /**
     * 关联View
     *
     * @param t View
     */
    public void attachView(T t) {
        viewRef = new WeakReference<>(t);
    }

    /**
     * 取消关联
     */
    public void detachView() {
        viewRef.clear();
    }

    /**
     * Same as {@link #detachView()}.
     */
    public void release() {
        detachView();
    }

    /**
     * 获取View 实例
     *
     * @return T
     */
    public T getView() {
        // Returns null once detachView() has run or the view has been collected.
        return viewRef.get();
    }
}

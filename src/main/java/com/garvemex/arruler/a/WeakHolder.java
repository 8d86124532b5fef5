/*
 * Holds its target only through a weak reference, so getTarget returns null once the target is
 * collected or cleared; detachView and release both just clear it.
 */
package com.garvemex.arruler.a;

import java.lang.ref.WeakReference;

public abstract class WeakHolder<T> implements Refreshable {
    private WeakReference<T> reference;

    public WeakHolder(T target) {
        setTarget(target);
        // A subclass's refresh override runs here, before the subclass constructor body, so its
        // own fields are not yet set.
        refresh();
    }

    public void setTarget(T t) {
        this.reference = new WeakReference<T>(t);
    }

    public void clearTarget() {
        this.reference.clear();
    }

    public void detachView() {
        clearTarget();
    }

    public void release() {
        clearTarget();
    }

    public T getTarget() {
        return this.reference.get();
    }
}

/*
 * Subclasses fill one list item of type T at a given position.
 */
package com.lanritor.freeride.base;

public abstract class BaseHolder<T> {
    public abstract void setData(int position, T data);
}

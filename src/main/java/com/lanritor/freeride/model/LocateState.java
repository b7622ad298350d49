/*
 * Integer codes for three location states: locating, success and failure.
 */
package com.lanritor.freeride.model;

public class LocateState {
    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
}

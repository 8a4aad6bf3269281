package com.talridex.base;

/**
 * Marker interface of the runtime's classes that the native engine calls.
 */
public interface BaseConstant {
}

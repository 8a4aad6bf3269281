/*
 * Serializable reply holder: a code that stays -1 until assigned, a message and typed data.
 */
package com.brinevik.http;

import java.io.Serializable;

public class ApiResult<T> implements Serializable {

    public int code = -1;
    public String message;
    public T data;
}

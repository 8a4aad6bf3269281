package com.brinevik.base;

import java.io.Serializable;

/**
 * Base of the response entities that Gson fills from the servers' JSON.
 */
public class ResponseData implements Serializable {

	private static final long serialVersionUID = 1L;
}

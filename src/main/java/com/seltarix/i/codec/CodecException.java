/*
 * An IOException subtype whose only constructor takes a message.
 */
package com.seltarix.i.codec;

import java.io.IOException;

public final class CodecException extends IOException {

	public CodecException(String message) {
		super(message);
	}
	
}

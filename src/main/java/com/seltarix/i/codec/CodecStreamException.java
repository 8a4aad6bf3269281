/*
 * An IOException subtype built only with its no-argument constructor.
 */
package com.seltarix.i.codec;

import java.io.IOException;

public final class CodecStreamException extends IOException {

	public CodecStreamException() {
		super();
	}
}

/*
 * Empty interface; implementing it adds a type and no members.
 */
package com.seltarix.crypto;

public interface Marker2 {
}

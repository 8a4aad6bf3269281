/*
 * Holds x, y and a RC4_CODE_BOX_SIZE (32) byte state array.
 */
package cn.com.alvarel;

public class rc4_key {
	int RC4_CODE_BOX_SIZE = 32;

	int x;

	int y;

	byte[] state = new byte[RC4_CODE_BOX_SIZE];
}

/*
 * Holds x, y and a 256-byte state array, unlike rc4_key's 32.
 */
package cn.com.alvarel;

public class rc4_key_eal3 {
	int x;
	int y;
	byte[] state = new byte[256];
}

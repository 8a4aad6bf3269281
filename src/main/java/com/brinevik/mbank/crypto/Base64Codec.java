/*
 * Converts between bytes and standard Base64 text with = padding. encode works in 3-byte groups
 * and adds a space after every 15 groups. decode skips whitespace between 4-character groups and
 * stops at the first padded group.
 */
package com.brinevik.mbank.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec
{

	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	/**
	 * Maps one Base64 character to its 6-bit value; '=' counts as 0 so padding adds no bits, and
	 * any other character outside the alphabet throws RuntimeException.
	 */
	private static int sextetValue(char c)
	{
		int i = 0;
		if ((c >= 'A') && (c <= 'Z'))
		{
			i = c - 'A';
		}
		else if ((c >= 'a') && (c <= 'z'))
		{
			i = c - 'a' + 26;
		}
		else if ((c >= '0') && (c <= '9'))
		{
			i = c - '0' + 26 + 26;
		}
		else
		{
			switch (c)
			{
				case '+' :
					i = 62;
					break;
				case '/' :
					i = 63;
					break;
				case '=' :
					i = 0;
					break;
				default :
					throw new RuntimeException("unexpected code: " + c);
			}
		}
		return i;
	}

	public static String encode(byte[] data)
	{
		int groupCount = 0;
		int pos = 0;
		int m = 3 * data.length;
		StringBuffer out = new StringBuffer(m / 2);
		int triple = 0;
		// Each full 3-byte group packs into 24 bits and yields four 6-bit indices.
		for (; pos <= 0 + data.length - 3; pos += 3)
		{
			triple = (data[(pos + 0)] & 0xFF) << 16 | (data[(pos + 1)] & 0xFF) << 8
					| data[(pos + 2)] & 0xFF;

			out.append(ALPHABET[(0x3F & triple >> 18)]);
			out.append(ALPHABET[(0x3F & triple >> 12)]);
			out.append(ALPHABET[(0x3F & triple >> 6)]);
			out.append(ALPHABET[(triple & 0x3F)]);
			int nextCount = groupCount + 1;
			// a space is inserted after every 15 groups
			if (groupCount >= 14)
			{
				out.append(" ");
				nextCount = 0;
			}
			groupCount = nextCount;
		}
		// Two leftover bytes give three characters and one '=': 0x4D 0x61 packs to 0x4D6100 and
		// yields "TWE=". One leftover byte gives two characters and "==". An empty array returns
		// "".
		if (pos == 0 + data.length - 2)
		{
			int value = (data[(pos + 0)] & 0xFF) << 16 | (data[(pos + 1)] & 0xFF)
					<< 8;

			out.append(ALPHABET[(0x3F & value >> 18)]);
			out.append(ALPHABET[(0x3F & value >> 12)]);
			out.append(ALPHABET[(0x3F & value >> 6)]);
			out.append("=");
		}
		else if (pos == 0 + data.length - 1)
		{
			int value = (data[(pos + 0)] & 0xFF) << 16;
			out.append(ALPHABET[(0x3F & value >> 18)]);
			out.append(ALPHABET[(0x3F & value >> 12)]);
			out.append("==");
		}
		return out.toString();
	}

	private static void decodeInto(String encoded, OutputStream out)
			throws IOException
	{
		int i = 0;
		int length = encoded.length();
		while (true)
		{
			// skip whitespace and control characters
			while (i < length && encoded.charAt(i) <= ' ')
			{
				i++;
			}
			if (i == length)
			{
				return;
			}
			// Assumes four characters remain. A trailing partial group throws
			// StringIndexOutOfBoundsException, and whitespace inside a group throws from
			// sextetValue.
			int k = (sextetValue(encoded.charAt(i + 0)) << 18)
					+ (sextetValue(encoded.charAt(i + 1)) << 12)
					+ (sextetValue(encoded.charAt(i + 2)) << 6)
					+ sextetValue(encoded.charAt(i + 3));

			out.write(k >> 16 & 0xFF);
			// A '=' in third or fourth place ends decoding, so "TWE=" writes 0x4D and 0x61 and
			// anything after it is ignored.
			if (encoded.charAt(i + 2) == '=')
			{
				return;
			}
			out.write(k >> 8 & 0xFF);
			if (encoded.charAt(i + 3) == '=')
			{
				return;
			}
			out.write(k & 0xFF);
			i += 4;
		}
	}

	public static byte[] decode(String encoded)
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try
		{
			decodeInto(encoded, stream);
		}
		catch (IOException e)
		{
			throw new RuntimeException();
		}
		byte[] result = stream.toByteArray();
		try
		{
			stream.close();
		}
		catch (IOException e)
		{
			System.err.println("Error while decoding BASE64: " + e.toString());
		}
		return result;
	}
}

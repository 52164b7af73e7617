/*
 * Static helpers that convert between ints, longs, chars, byte arrays, hex strings, binary-digit
 * strings and charset-encoded text. A few shared pieces do most of the work: subBytes slices
 * ranges before decoding, bytesToHex and hexToBytes map bytes to and from two-character hex pairs,
 * and padOrTrimHex fixes the hex width for the padded variants. Byte order differs by method:
 * intToBytes and intToBytesLength write the low byte first, while intToBytesTrimmed, longToBytes,
 * bytesToLong and charToBytes put the high byte first. Several methods return null instead of
 * throwing on null or empty input, and a charset failure is printed and becomes a null result.
 */
package com.bellavan.b2b.qifuyun_android.widget.assist;

import java.io.UnsupportedEncodingException;

public final class EncodeUtils {
	private static final String UTF8_CHARSET = "UTF-8";

	/**
	 * 16进制字符串转整数
	 * 
	 * @param hex
	 * @return
	 */
	public static Integer hexToInteger(String hex) {
		// Accepts an optional sign and hex digits in either case, so "ff" gives 255; other
		// characters or values beyond int range throw NumberFormatException.
		return Integer.valueOf(hex, 16);
	}

	public static String toHexBytePadded(int i) {
		String hex = Integer.toHexString(i);
		// Pads only up to two digits: 10 gives "a" and then "0a", 255 gives "ff", and a negative
		// int keeps its full eight-digit two's-complement form, such as "ffffffff" for -1.
		return (hex.length() < 2 ? "0" + hex : Integer.toHexString(i));
	}

	public static String toHexStringPadded(final int i, final int size) {
		// A negative value starts as eight hex digits, so an even size below eight keeps only the
		// low-order digits, e.g. -1 with size 4 gives "ffff"; an odd size returns the raw hex.
		String hex = Integer.toHexString(i);
		return padOrTrimHex(hex, size);
	}

	public static byte[] charToBytes(char c) {
		byte[] bytes = new byte[2];
		// The high byte goes first: 'A' (0x0041) becomes {0x00, 0x41}, and bytesToChar reverses
		// this.
		bytes[0] = (byte) ((c & 0xff00) >> 8);
		bytes[1] = (byte) (c & 0x00ff);
		return bytes;
	}

	public static char bytesToChar(byte[] bytes) {
		// Masking each byte with 0xff stops sign extension, so {0x00, (byte) 0x80} gives 0x0080
		// rather than 0xFF80; only the first two bytes are read.
		return (char) (((0xff & bytes[0]) << 8) | (0xff & bytes[1]));

	}

	public static String bytesToHexPadded(final byte[] bytes, final int size) {
		String hex = bytesToHex(bytes);
		return padOrTrimHex(hex, size);
	}

	public static String bytesToHex(final byte[] bytes) {
		String result = null;
		StringBuilder builder = new StringBuilder("");
		// Null or empty input yields null, not an empty string.
		if ((bytes != null) && (bytes.length > 0)) {
			for (int i = 0; i < bytes.length; i++) {
				// The & 0xFF maps a negative byte into 0 to 255 before formatting, and a single
				// digit gets a leading zero, so {0x0A, (byte) 0xFF} becomes "0aff" in lower case.
				String hex = Integer.toHexString((int) bytes[i] & 0xFF);
				if (hex.length() < 2) {
					builder.append(0);
				}
				builder.append(hex);
			}
			result = builder.toString();

		}
		return result;
	}

	public static String bytesRangeToHex(final byte[] bytes, final int start, final int length) {
		byte[] subset = subBytes(bytes, start, length);
		return bytesToHex(subset);
	}

	public static byte[] subBytes(final byte[] bytes, final int start, final int length) {
		byte[] resultBytes = null;
		// Returns null for null or empty input or a non-positive length; start and length are not
		// clipped, so a range past the end throws ArrayIndexOutOfBoundsException.
		if (bytes != null && bytes.length > 0 && length > 0) {
			resultBytes = new byte[length];

			for (int i = 0; i < length; i++) {
				resultBytes[i] = bytes[start + i];
			}
		}
		return resultBytes;
	}

	public static byte[] hexToBytes(final String hex) {
		byte[] resultBytes = null;

		if (hex != null && !hex.equals("")) {
			// Upper-casing lets lower-case input match the table in hexCharToNibble; the byte
			// count is length / 2, so an odd trailing character is ignored, e.g. "0aF" gives
			// {0x0A}.
			final String hexUpper = hex.toUpperCase();
			final int l = hexUpper.length() / 2;
			final char[] chars = hexUpper.toCharArray();
			resultBytes = new byte[l];

			for (int i = 0; i < l; i++) {
				final int pos = i * 2;
				// Each pair becomes high nibble << 4 | low nibble: "FF" gives 15 << 4 | 15 = 255,
				// stored as (byte) -1.
				resultBytes[i] = (byte) (hexCharToNibble(chars[pos]) << 4 | hexCharToNibble(chars[pos + 1]));
			}
		}
		return resultBytes;
	}

	private static byte hexCharToNibble(final char c) {
		final String chars = "0123456789ABCDEF";
		// A character's position in the table is its nibble value, so 'A' gives 10.
		return (byte) chars.indexOf(c);
	}

	public static String byteToBinaryString(byte n) {

		StringBuilder sb = new StringBuilder();
		// Bits are written from bit 7 down to bit 0, so 5 gives "00000101" and -1 gives
		// "11111111".
		sb.append((byte) ((n >> 7) & 0x1) == 0 ? '0' : '1');
		sb.append((byte) ((n >> 6) & 0x1) == 0 ? '0' : '1');
		sb.append((byte) ((n >> 5) & 0x1) == 0 ? '0' : '1');
		sb.append((byte) ((n >> 4) & 0x1) == 0 ? '0' : '1');
		sb.append((byte) ((n >> 3) & 0x1) == 0 ? '0' : '1');
		sb.append((byte) ((n >> 2) & 0x1) == 0 ? '0' : '1');
		sb.append((byte) ((n >> 1) & 0x1) == 0 ? '0' : '1');
		sb.append((byte) ((n >> 0) & 0x1) == 0 ? '0' : '1');
		return sb.toString();
	}

	public static byte binaryStringToByte(final String binaryStr) {
		Byte b = 0;
		if (binaryStr != null) {
			int l = binaryStr.length();
			// Only four- or eight-character strings are parsed; other lengths and null return 0.
			// An eight-bit string with the top bit set is brought into byte range by subtracting
			// 256, e.g. "10000001" is 129 - 256 = -127.
			if (l == 4 || l == 8) {
				if (l == 8 && binaryStr.charAt(0) == '1') {
					b = (byte) (Integer.parseInt(binaryStr, 2) - 256);

				} else {
					b = (byte) Integer.parseInt(binaryStr, 2);
				}
			}

		}
		return b;

	}

	/**
	 * 将byte转换为長度為8的位數組，高位在前 <br>
	 * (即：00000101(byte) -> {0,0,0,0,0,1,0,1})
	 * 
	 * @param value
	 *            value
	 * @return result
	 */
	public static byte[] byteToBitArray(byte value) {
		byte[] result = new byte[8];
		// Filling from index 7 downward while shifting right puts the most significant bit at
		// index 0; sign bits shifted in from a negative byte are never read, because only eight
		// bits are taken.
		for (int i = 7; i >= 0; i--) {
			result[i] = (byte) (value & 1);
			value = (byte) (value >> 1);
		}
		return result;
	}

	public static byte[] intToBytes(int i) {
		byte[] baseBytes = new byte[4];

		for (int j = 0; j < baseBytes.length; j++) {
			if (j < 4) {
				// Little-endian order: 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}.
				baseBytes[j] = (byte) ((i >> (8 * j)) & 0xff);

			}
		}
		return baseBytes;

	}

	/**
	 * 
	 * @param i
	 * @param length
	 *            bytes 长度
	 * @return
	 */
	public static byte[] intToBytesLength(int i, int length) {
		byte[] baseBytes = new byte[length];

		// Writes at most the four bytes of the int, low byte first, and leaves any further
		// positions zero: 0x12345678 with length 2 gives {0x78, 0x56}, and with length 6 gives
		// {0x78, 0x56, 0x34, 0x12, 0, 0}.
		for (int j = 0; j < 4; j++) {
			if (j < length) {
				baseBytes[j] = (byte) ((i >> (8 * j)) & 0xff);

			}
		}
		return baseBytes;

	}

    public static int bytesToIntBigEndian(byte[] bytes, int start, int length) {
        return bytesToIntImpl(bytes, start, length, true);
    }

    public static int bytesToIntLittleEndian(byte[] bytes, int start, int length) {
        return bytesToIntImpl(bytes, start, length, false);
    }

    private static int bytesToIntImpl(byte[] bs, int start, int length, boolean bigEndian) {
        int result = 0;
        // Only 1 to 4 bytes fit in an int; any other length throws before slicing.
        if (1 > length || length > 4) {
            throw new RuntimeException(" int bytes length is 1-4:" + length);
        }
        byte[] bytes = subBytes(bs, start, length);
        for (int i = 0; i < bytes.length; i++) {
            result <<= 8;

            // Each step shifts the result left one byte and ORs in the next byte, read forward for
            // big-endian or backward for little-endian: {0x01, 0x02} gives 258 big-endian and 513
            // little-endian; four bytes with the top bit set give a negative int.
            result |= (bigEndian ? bytes[i] & 0xFF : bytes[bytes.length - 1 - i] & 0xFF);

        }
        return result;
    }

	public static long bytesToLong(byte[] bytes) {
		long result = 0;
		for (int i = 0; i < bytes.length; i++) {
			// Accumulates big-endian; with more than eight bytes the earliest are shifted out, so
			// only the last eight count.
			result = result << 8 | (bytes[i] & 0xFF);
		}

		return result;
	}

	public static long bytesRangeToLong(final byte[] bytes, final int start, final int length) {
		byte[] subset = subBytes(bytes, start, length);
		return bytesToLong(subset);
	}

	public static byte[] intToBytesTrimmed(int i, int byteSize) {
		if (byteSize > 4 || byteSize < 1) {
			throw new RuntimeException("int to bytes length must be 1-4,length is" + byteSize);
		}
		byte[] baseBytes = new byte[4];
		for (int j = 0; j < baseBytes.length; j++) {
			// Fills all four bytes high byte first, then keeps the last byteSize of them, which
			// are the low-order bytes: 0x12345678 with byteSize 2 gives {0x56, 0x78}.
			baseBytes[j] = (byte) ((i >> ((baseBytes.length - 1 - j) * 8)) & 0xff);
		}
		if (byteSize != 4) {
			baseBytes = subBytes(baseBytes, baseBytes.length - byteSize, byteSize);

		}

		return baseBytes;

	}

	public static byte[] longToBytes(long i, int byteSize) {
		if (byteSize > 8 || byteSize < 1) {
			throw new RuntimeException("int to bytes length must be 1-8,length is" + byteSize);
		}
		byte[] baseBytes = new byte[8];

		for (int j = 0; j < baseBytes.length; j++) {

			// The same scheme over eight bytes: 0x0102 with byteSize 3 gives {0x00, 0x01, 0x02}.
			baseBytes[j] = (byte) ((i >> ((baseBytes.length - 1 - j) * 8)) & 0xff);
		}
		if (byteSize != 8) {
			baseBytes = subBytes(baseBytes, baseBytes.length - byteSize, byteSize);

		}
		return baseBytes;
	}

	/**
	 * 作用：对hexString进行补零或截断 <br>
	 * 功能：size为偶数时，如果hexString的长度小于size，在前面补零；大于size则只保留后面size位 <br>
	 * 备注：size为奇数时原样返回
	 * 
	 * @param hexStr
	 *            hexStr
	 * @param size
	 *            size
	 * @return
	 */
	public static String padOrTrimHex(final String hexStr, final int size) {
		String hex = hexStr;

		// Worked cases: "abc" with size 6 gives "000abc", and "12345" with size 4 gives "2345"; a
		// null hexStr with an even size throws NullPointerException.
		if (size % 2 == 0) {
			if (hex.length() < size) {
				final int length = (size - hex.length());
				for (int i = 0; i < length; i++) {
					hex = "0" + hex;
				}
			} else if (hex.length() > size) {
				hex = hex.substring(hex.length() - size, hex.length());
			}
		}
		return hex;
	}

	public static String utf8ToHex(final String text) {
		return encodeToHex(UTF8_CHARSET, text);
	}

	public static String encodeToHex(final String charset, final String text) {
		String hex = null;
		try {
			// Null text throws NullPointerException; empty text gives an empty array, which
			// bytesToHex turns into null.
			hex = bytesToHex(text.getBytes(charset));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return hex;
	}

    public static String longToHexPadded(final long i, final int size) {
		// Long.toHexString gives 16 digits for a negative long, so an even size below 16 keeps
		// only the low-order digits.
		final String hex = Long.toHexString(i);
		return padOrTrimHex(hex, size);
	}

	public static String utf8ToHexPadded(final String text, final int size) {
		// Trimming keeps the last size hex digits, which are the trailing bytes of the UTF-8
		// encoding; padding adds leading "0" digits, which decode back as NUL characters.
		String hex = utf8ToHex(text);
		return padOrTrimHex(hex, size);
	}

	public static String hexToUtf8(final String hex) {
		return hex == null ? null : hexToText(hex, UTF8_CHARSET);
	}

	public static String hexToText(final String hex, final String charset) {
		String result = null;
		try {
			result = new String(hexToBytes(hex), charset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * bytes 转成utf8
	 * 
	 * @param bytes
	 * @return
	 */
	public static String bytesToUtf8(final byte[] bytes) {
		String result = null;
		try {
			result = new String(bytes, UTF8_CHARSET);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * bytes 转成对应字符集
	 * 
	 * @param bytes
	 * @param charset
	 * @return
	 */
	public static String bytesToText(final byte[] bytes, final String charset) {
		String result = null;
		try {
			result = new String(bytes, charset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;

	}

	public static String rangeToUtf8(final byte[] bytes, final int start, final int length) {
		return rangeToText(bytes, start, length, UTF8_CHARSET);
	}

	public static String rangeToText(final byte[] bytes, final int start, final int length,
			final String charset) {
		// The slice comes from subBytes, so its null and range rules apply before decoding.
		byte[] subset = subBytes(bytes, start, length);
		return bytesToText(subset, charset);
	}

	public static int bytesToIntWordLE(final byte[] orign) {
		final byte[] bytes;
		// An array whose length is not a multiple of four is copied into a longer one with
		// trailing zero bytes, so five bytes become eight.
		if (orign.length % 4 > 0) {
			bytes = new byte[4 - orign.length % 4 + orign.length];
			for (int i = 0; i < orign.length; i++) {
				bytes[i] = orign[i];
			}
		} else {
			bytes = orign;
		}

		int result = 0;
		for (int i = 0; i < bytes.length; i++) {
			// Java takes an int shift distance modulo 32, so byte i lands at shift 8 * (i % 4) and
			// the loop adds up consecutive little-endian 32-bit words with wrap-around: {1, 0, 0,
			// 0, 2} pads to {1, 0, 0, 0, 2, 0, 0, 0} and gives 1 + 2 = 3. An empty array gives 0.
			result += (bytes[i] & 0xFF) << (8 * i);
		}
		return result;

	}

	public static Long hexToLong(final String hexString) {
		// Throws NumberFormatException for null, empty or non-hex input, or for values beyond long
		// range.
		return Long.parseLong(hexString, 16);
	}

	/**
	 * 二进制字符串转整形
	 * @param input
	 * @return
	 */
	public static int binaryToInt(String input) {
		return Integer.parseInt(input, 2);
	}

	/**
	 * 每8位二进制转成十进制数，不足两位的前面补零后拼接
	 * 
	 * @param input
	 * @return
	 */
	public static String binaryToDigits(final String input) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < input.length(); i += 8) {
			// Reads fixed eight-character groups, so an input whose length is not a multiple of
			// eight throws StringIndexOutOfBoundsException on the last group. Example:
			// "0000010100001100" gives 5 and 12, written as "05" and "12", so the result is
			// "0512"; a value of 100 or more adds three digits.
			String s = input.substring(i, i + 8);
			int value = Integer.parseInt(s, 2);
			if (value < 10) {
				buffer.append("0" + value);
			} else {
				buffer.append(value);
			}
		}
		return buffer.toString();
	}

	public static String digitsToBinary(final String input) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < input.length(); i++) {
			// Subtracting 48, the code of '0', turns each digit character into its value: "05"
			// becomes "0000" and "0101", so the result is "00000101".
			int num = input.codePointAt(i);
			buffer.append(nibbleToBinary(num - 48));
		}
		return buffer.toString();
	}

	public static String nibbleToBinary(final int toConvert) {
		// The decimal text is read back in base 16, which gives the same number for 0 to 9: 5
		// becomes "5", then binary "101".
		String radix = Integer.toString(toConvert);
		Integer value = Integer.parseInt(radix, 16);
		String bString = Integer.toBinaryString(value);
		int len = bString.length();
		int lenb = len / 4;
		// Leading zeros round the length up to a multiple of four, so "101" becomes "0101".
		if ((len % 4) != 0) {
			lenb++;
		}
		if (len <= (lenb * 4)) {
			for (int i = 0; i < ((lenb * 4) - len); i++) {
				bString = "0" + bString;
			}
		}
		return bString;
	}

}

package com.bellavan.im.sdk.utils;

import java.io.UnsupportedEncodingException;

/**
 * 
 * Description:编码工具类
 */
public final class EncodeUtils {

    /**
     * Charset for textToHex, hexToText, bytesToUtf8 and subBytesToUtf8.
     */
    private static final String DEFAULT_CHARSET = "UTF-8";

    public static Integer hexToInteger(String hexString) {
        // Takes digits of either case and an optional sign, e.g. "ff" gives 255. Empty text,
        // non-hex text or a value above 7fffffff throws NumberFormatException.
        return Integer.valueOf(hexString, 16);
    }

    /**
     * Integer转成2个字节的十六进制字符串.
     * @param i int-value
     * @return 返回2位的16进制表示的值，如 0A.
     */
    public static String intToHex(int i) {
        // The result is lowercase and has exactly two digits only for 0..255. 10 gives "0a", and a
        // negative value gives eight digits, e.g. -1 gives "ffffffff".
        String ts = Integer.toHexString(i);
        if (ts.length() < 2) {
            ts = "0" + ts;
        } else {
            ts = Integer.toHexString(i);
        }
        return ts;
    }

    /**
     * Integer转成指定长度的十六进制字符串. 如果不够长度，将会在最高位补N（可以大于0）个0；如果超出指定长度，会舍去多余byte
     * @param num 数字
     * @param length 长度
     * @return e.g.：num=23,length=2, return 0x17
     */
    public static String intToHexPadded(int num, int length) {
        // For example, 23 with length 4 gives "17", padded to "0017". A negative num gives eight
        // digits, so a shorter even length keeps only the low digits: -1 with length 2 gives "ff".
        return padHexString(Integer.toHexString(num), length);
    }

    /**
     * 
     * 把char转换成2个长度的字节数组.
     * @param value char-value
     * @return byte[]
     */
    public static byte[] charToBytes(char value) {

        byte[] result = new byte[2];
        // The high byte goes first: 'A' (0x0041) gives {0x00, 0x41}.
        result[0] = (byte) ((value & 0xFF00) >> 8);
        result[1] = (byte) (value & 0xFF);
        return result;
    }

    /**
     * 
    * bytesToChar:(字节数组转char). <br/> 
    *  
    * @param bytes 
    * @return 
    */
    public static char bytesToChar(byte[] bytes) {
        // This reverses charToBytes. The 0xFF masks stop a negative byte from sign-extending into
        // the other byte. Only the first two elements are read.
        int num = (bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF);
        return (char) num;
    }

    /**
     * 字节数组转成指定长度的十六进制字符串. 如果不够长度，将会在最高位补N（可以大于0）个0；如果超出指定长度，会舍去多余byte
     * @param bytes byte数组
     * @param length 转换后的长度
     * @return String 返回转换后的值
     */
    public static String bytesToHexPadded(byte[] bytes, int length) {
        // For null or empty bytes, value is null, and padHexString throws NullPointerException
        // when length is even.
        String value = bytesToHex(bytes);
        return padHexString(value, length);
    }

    /**
     * 字节数组转换成十六进制字符串.
     * @param byteArray
     * @return
     */
    public static String bytesToHex(byte[] byteArray) {
        StringBuilder sb = new StringBuilder("");
        // Null or empty input returns null rather than "", so callers must check for it.
        if (byteArray != null && byteArray.length > 0) {
            String stmp;
            for (int n = 0; n < byteArray.length; n++) {
                // The & 0xFF maps a byte to 0..255, so (byte) 0xAB gives "ab" rather than a
                // sign-extended "ffffffab".
                stmp = Integer.toHexString(byteArray[n] & 0xFF);
                if (stmp.length() < 2) {
                    // Appending int 0 adds the char '0'. This keeps two lowercase digits per byte,
                    // so 0x05 gives "05" and the output length is twice the byte count.
                    sb.append(0);
                }
                sb.append(stmp);
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * 截取指定长度的字节数组转为16进制,起始下标从0开始.
     * @param soruceBytes 字节数组
     * @param index 起始下标
     * @param length 截取长度
     * @return 16进制字符串
     */
    public static String subBytesToHex(final byte[] soruceBytes, int index, int length) {
        return bytesToHex(subBytes(soruceBytes, index, length));
    }

    /**
     * 截取字节数组.
     * @param soruceBytes 字节数组
     * @param index 起始下标
     * @param length 截取长度
     * @return 截取后的字节数组
     */
    public static byte[] subBytes(final byte[] soruceBytes, int index, int length) {
        byte[] targetBytes = null;
        // Null or empty source, or length <= 0, returns null. If index + length runs past the end,
        // ArrayIndexOutOfBoundsException is thrown.
        if (soruceBytes != null && soruceBytes.length > 0 && length > 0) {
            targetBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                targetBytes[i] = soruceBytes[index + i];
            }
        }
        return targetBytes;
    }

    /**
     * 十六进制字符串转换成byte数组.
     * @param hex 字符串.
     * @return byte数组.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.equals("")) {
            return null;
        }
        // Upper-casing lets the uppercase table in hexCharToNibble match "ab" as well as "AB".
        hex = hex.toUpperCase();
        // Integer division ignores a trailing odd char: "abc" gives {0xab}.
        int length = hex.length() / 2;
        char[] hexChars = hex.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // For example, "7F" gives 7 << 4 | 15 = 0x7F.
            d[i] = (byte) (hexCharToNibble(hexChars[pos]) << 4 | hexCharToNibble(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * 内部使用将char转换为byte.
     * @param c char
     * @return byte
     */
    private static byte hexCharToNibble(char c) {
        String allb = "0123456789ABCDEF";
        // The position in the table is the nibble value: 'A' gives 10.
        return (byte) allb.indexOf(c);
    }

    /**
     * byte转换为二进制字符表示方式.
     * @param b byte
     * @return 字符串
     */
    public static String byteToBinary(byte b) {
        byte bit;
        // The shift binds tighter than the &, so this is 1 & (b >> 7). Sign extension of a
        // negative b doesn't matter because only the lowest bit is kept. Bits come out most
        // significant first: (byte) -4 gives "11111100".
        bit = (byte) (1 & b >> 7);
        String ret = bit + "";
        bit = (byte) (1 & b >> 6);
        ret += bit;
        bit = (byte) (1 & b >> 5);
        ret += bit;
        bit = (byte) (1 & b >> 4);
        ret += bit;
        bit = (byte) (1 & b >> 3);
        ret += bit;
        bit = (byte) (1 & b >> 2);
        ret += bit;
        bit = (byte) (1 & b >> 1);
        ret += bit;
        bit = (byte) (1 & b >> 0);
        ret += bit;
        return ret;
    }

    /**
     * 二进制字符转成Byte值(如：1111 1100 ---> -4).
     * @param binStr 二进制字符串
     * @return byte
     */
    public static byte binaryToByte(String binStr) {
        byte ret = 0;
        if (binStr != null) {
            int sLength = binStr.length();
            // Only 4- or 8-char strings are converted. Null or any other length returns 0. A char
            // other than 0 or 1 throws NumberFormatException.
            if (sLength == 4 || sLength == 8) {
                if (sLength == 8) {
                    if (binStr.charAt(0) == '0') {
                        ret = (byte) (Integer.parseInt(binStr, 2));
                    } else {
                        // An 8-bit string with a leading 1 is read as two's complement: "11111100"
                        // gives 252 - 256 = -4.
                        ret = (byte) (Integer.parseInt(binStr, 2) - 256);
                    }
                } else {
                    // A 4-bit string is always 0..15.
                    ret = (byte) (Integer.parseInt(binStr, 2));
                }
            }
        }
        return ret;
    }

    /**
     * 把byte转为字节数组的bit.
     * @param b byte值
     * @return byte数组
     */
    public static byte[] byteToBitArray(byte b) {
        byte[] array = new byte[8];
        for (int i = 7; i >= 0; i--) {
            // Filling from index 7 down puts the most significant bit at index 0: (byte) 5 gives
            // {0,0,0,0,0,1,0,1}.
            array[i] = (byte) (b & 1);
            b = (byte) (b >> 1);
        }
        return array;
    }

    /**
     * int转数组.(int-num,little-endian)
     * @param num int值
     * @return 字节数组
     */
    public static byte[] intToBytes(int num) {
        return intToBytesLittleEndian(num, 4);
    }

    /**
     * 把int类型的值转为指定长度的字节数组.(little-endian)
     * @param num int值
     * @param countBytes 需要转换后的字节长度(如：2个字节,取值范围为：1-4)
     * @return 字节数组
     */
    public static byte[] intToBytesLittleEndian(int num, int countBytes) {
        byte[] byteNum = new byte[countBytes];
        // The lowest byte goes first, and a countBytes below 4 drops the high bytes: 0x12345678
        // with 2 gives {0x78, 0x56}. For a countBytes above 4, the extra elements stay 0.
        for (int ix = 0; ix < 4; ++ix) {
            if (ix >= countBytes) {
                break;
            }
            int offset = ix * 8;
            byteNum[ix] = (byte) ((num >> offset) & 0xFF);
        }
        return byteNum;
    }

    /**
     * 把int类型的值转为指定长度的字节数组.(big-endian)
     * @param num int值
     * @param countBytes 需要转换后的字节长度(如：2个字节,取值范围为：1-4)
     * @return 字节数组
     */
    public static byte[] intToBytesBigEndian(int num, int countBytes) {
        if (countBytes > 4 || countBytes < 1) {
            throw new RuntimeException("int to bytes length must be 1-4,length is" + countBytes);
        }
        byte[] byteNum = new byte[4];
        for (int ix = 0; ix < 4; ++ix) {
            // Index 0 takes bits 24..31: 0x12345678 gives {0x12, 0x34, 0x56, 0x78}.
            int offset = (4 - 1 - ix) * 8;
            byteNum[ix] = (byte) ((num >> offset) & 0xFF);
        }

        if (countBytes == 4) {
            return byteNum;
        }
        // Keeps the last countBytes elements, which are the low-order bytes: 0x12345678 with 2
        // gives {0x56, 0x78}.
        return subBytes(byteNum, byteNum.length - countBytes, countBytes);
    }

    /**
     * 字节数组转成int:little-endian.
     * @param bytes 字节数组
     * @param startIndex 起始下标
     * @param countBytes 截取长度
     * @return int
     */
    public static int bytesToIntLittleEndian(byte[] bytes, int startIndex, int countBytes) {
        return bytesToInt(bytes, startIndex, countBytes, false);
    }

    /**
     * 字节数组转成int:big-endian.
     * @param bytes 字节数组
     * @param startIndex 起始下标
     * @param countBytes 截取长度
     * @return int
     */
    public static int bytesToIntBigEndian(byte[] bytes, int startIndex, int countBytes) {
        return bytesToInt(bytes, startIndex, countBytes, true);
    }

    /**
     * 字节数组转成int.
     * @param bytes 字节数组
     * @param startIndex 起始下标
     * @param countBytes 截取长度
     * @param bigEndian true 为big-endian, false 为little-endian
     * @return int
     */
    private static int bytesToInt(byte[] bytes, int startIndex, int countBytes, boolean bigEndian) {
        // More than four bytes cannot fit an int, so any count outside 1..4 throws.
        if (1 <= countBytes && countBytes <= 4) {
            byte[] transBytes = subBytes(bytes, startIndex, countBytes);
            int number = 0;
            for (int i = 0; i < transBytes.length; i++) {
                // Shifting before the OR moves the earlier bytes up one place. {0x01, 0x02} gives
                // 0x0102 = 258 big-endian and 0x0201 = 513 little-endian. With four bytes, a set
                // top bit makes the result negative.
                number = number << 8;
                if (bigEndian) {
                    number |= transBytes[i] & 0xFF;
                } else {
                    number |= transBytes[transBytes.length - 1 - i] & 0xFF;
                }
            }
            return number;
        } else {
            throw new RuntimeException(" int bytes length is 1-4:" + countBytes);
        }
    }

    /**
     * 字节数组转换成long类型.(big-endian)
     * @param bytes byte数组
     * @return long
     */
    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Empty input gives 0. Past eight bytes, earlier bytes are shifted out, so only the
            // last eight count.
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /**
     * 截取字节数组并转成long.
     * @param bytes 字节数组
     * @param startIndex 起始下标
     * @param countBytes 截取的长度
     * @return long
     */
    public static long subBytesToLong(byte[] bytes, int startIndex, int countBytes) {
        // subBytes returns null for countBytes <= 0 or an empty source, and bytesToLong then
        // throws NullPointerException.
        return bytesToLong(subBytes(bytes, startIndex, countBytes));
    }

    /**
     * long类型转成字节数组(高位->低位)
     * @param num long
     * @param length 返回字节数组的长度
     * @return byte数组
     */
    public static byte[] longToBytes(long num, int length) {

        if (length > 8 || length < 1) {
            throw new RuntimeException("int to bytes length must be 1-8,length is" + length);
        }
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            // Index 0 takes bits 56..63.
            int offset = (8 - 1 - i) * 8;
            bytes[i] = (byte) ((num >> offset) & 0xFF);
        }
        if (length == 8) {
            return bytes;
        }
        // Keeps the low-order bytes: 0x0102030405060708L with 3 gives {0x06, 0x07, 0x08}.
        return subBytes(bytes, bytes.length - length, length);
    }

    /**
     * 不足指定长度，在字符串最前面补N个0(可以大于0),，如果超出指定长度，会舍去多余的长度.
     * @param value 字符串
     * @param length 需要的长度
     * @return 字符串
     */
    public static String padHexString(String value, int length) {
        // 必须为偶数
        if (length % 2 == 0) {
            // An odd length skips both branches and returns value unchanged. Padding is on the
            // left: "17" with 4 gives "0017".
            if (value.length() < length) {
                int newLength = length - value.length();
                for (int i = 0; i < newLength; i++) {
                    value = "0" + value;
                }
            } else if (value.length() > length) {
                // Keeps the rightmost chars, dropping the high digits: "12345" with 4 gives
                // "2345".
                value = value.substring(value.length() - length, value.length());
            }
        }
        return value;
    }

    /**
     * utf-8文本转16进制. *
     * @param text 文本
     * @return 十六进制
     */
    public static String textToHex(String text) {
        return textToHexWithCharset(DEFAULT_CHARSET, text);
    }

    /**
     * 
     * 文本转成16进制串(指定字符集).
     * @param charsetName 字符集名称
     * @param text 文本
     * @return 16进制文本
     */
    public static String textToHexWithCharset(String charsetName, String text) {
        String value = null;
        try {
            // Empty text gives null through bytesToHex. An unknown charsetName prints the
            // exception and also returns null.
            value = bytesToHex(text.getBytes(charsetName));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 十六进制转为utf-8字符串.
     * @param hex 十六进制文本
     * @return utf-8文本
     */
    public static String hexToText(String hex) {
        // Without this guard, the null from hexToBytes would make the String constructor throw
        // NullPointerException.
        if (hex == null) {
            return null;
        }
        return hexToTextWithCharset(hex, DEFAULT_CHARSET);
    }

    /**
     * 十六进制转成指定字符集的文本.
     * @param hex 十六进制
     * @param charsetName 字符集
     * @return 文本
     */
    public static String hexToTextWithCharset(String hex, String charsetName) {
        String value = null;
        try {
            // Empty hex yields null bytes, which makes the String constructor throw
            // NullPointerException. An unsupported charset returns null.
            value = new String(hexToBytes(hex), charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 字节数组转成UTF8编码的字符串.
     * @param bytes 字节数组
     * @return String
     */
    public static String bytesToUtf8(final byte[] bytes) {
        String value = null;
        try {
            // Null bytes throw NullPointerException.
            value = new String(bytes, DEFAULT_CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 字节数组转指定编码的字符串.
     * @param bytes 字节数组
     * @param charsetName 字符集名称
     * @return String
     */
    public static String bytesToString(final byte[] bytes, String charsetName) {
        String value = null;
        try {
            // An unsupported charset prints the exception and returns null.
            value = new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 
     * 字节数组截取子数组,并转成字符串(utf-8编码).
     * @param soruceBytes 字节数组
     * @param startIndex 开始下标
     * @param length 截取的长度
     * @return 字符串
     */
    public static String subBytesToUtf8(final byte[] soruceBytes, int startIndex, int length) {

        return subBytesToString(soruceBytes, startIndex, length, DEFAULT_CHARSET);
    }

    /**
     * 
     * 字节数组截取子数组,并转成字符串--指定编码.
     * @param soruceBytes 字节数组
     * @param startIndex 开始下标
     * @param length 截取的长度
     * @param charsetName 编码
     * @return 字符串
     */
    public static String subBytesToString(final byte[] soruceBytes, int startIndex, int length, String charsetName) {
        // For length <= 0, targetBytes is null and bytesToString throws NullPointerException.
        byte[] targetBytes = subBytes(soruceBytes, startIndex, length);
        return bytesToString(targetBytes, charsetName);
    }

    /**
     * 
     * 字节数组转成int.(little-endian)
     * @param bytes 字节数组
     * @return int
     */
    public static int bytesToLittleEndianInt(byte[] bytes) {
        int addNum = bytes.length % 4;
        if (addNum > 0) {
            byte[] tempBytes = new byte[addNum + bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                tempBytes[i] = bytes[i];
            }
            bytes = tempBytes;
        }
        int value = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Byte i lands at bit 8*i: {0x01, 0x02} gives 0x0201 = 513.
            value += (bytes[i] & 0xFF) << (8 * i);
        }
        return value;
    }

    /**
     * 十六进制转成Long类型.
     * @param hex 十六进制字符串
     * @return Long类型
     */
    public static Long hexToLong(String hex) {
        // Values above 7fffffffffffffff throw NumberFormatException.
        return Long.parseLong(hex, 16);
    }

    /**
     * 二进制转为int.
     * @param binaryValue 二进制值
     * @return int
     */
    public static int binaryToInt(String binaryValue) {
        // For example, "1010" gives 10. Chars other than 0 or 1 throw NumberFormatException.
        return Integer.parseInt(binaryValue, 2);
    }

    /**
     * 二进制转成整数串(每8位转换一次)
     * @param text 二进制文本
     * @return 整数串
     */
    public static String binaryToDecimalDigits(String text) {
        StringBuffer sb = new StringBuffer();
        int i = 0;
        while (i < text.length()) {
            // Reads eight bits at a time, writing at least two decimal digits each:
            // "0000010100001100" gives "0512". A length that is not a multiple of 8 throws
            // StringIndexOutOfBoundsException.
            int tempInt = Integer.parseInt(text.substring(i, i + 8), 2);
            if (tempInt < 10) {
                sb.append("0" + tempInt);
            } else {
                sb.append(tempInt);
            }
            i += 8;
        }
        return sb.toString();
    }

    /**
     * 整数串转为二进制(每1个整数补足4个位的二进制)
     * @param digits 整数串
     * @return 二进制
     */
    public static String decimalDigitsToBinary(String digits) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digits.length(); i++) {
            // Subtracting 48 maps '0'..'9' to 0..9.
            String tempString = intToPaddedBinary(digits.codePointAt(i) - 48);
            sb.append(tempString);
        }
        return sb.toString();
    }

    /**
     * int型转二进制字符串，并补足4位.
     * @param num int值
     * @return 二进制串
     */
    public static String intToPaddedBinary(int num) {
        // For 0..9, which is what decimalDigitsToBinary passes, decimal and hex text read the
        // same, so i equals num.
        Integer i = Integer.valueOf(Integer.parseInt(Integer.toString(num), 16));
        String tempString = Integer.toBinaryString(i);
        int tempLength = tempString.length();
        // Rounds the bit count up to a multiple of four: 5 gives "101", padded to "0101", and 0
        // gives "0000".
        int length = tempLength / 4;
        if (tempLength % 4 != 0) {
            length++;
        }
        if (tempLength <= length * 4) {
            for (int k = 0; k < length * 4 - tempLength; k++) {
                tempString = "0" + tempString;
            }
        }
        return tempString;
    }

}

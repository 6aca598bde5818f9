/*
 * Provides stateless string helpers for counting, splitting, trimming and normalizing text. Apart
 * from capitalize, joinList and defaultIfNullString, which check for null, the methods expect
 * non-null input. The nullToEmpty and defaultIfNullString helpers map the literal text "null",
 * which DeviceInfo returns as a fallback, back to an empty or default value.
 */
package com.android.app.lib.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
  static final String HEX_DIGITS = "0123456789ABCDEF";
  public final static String DEFAULT_CHARSET = "utf8";
  
  /**
   * 统计出给出的substr这个字符串在oldstr中的数量。
   * 
   * @param oldstr
   * @param substr
   * 
   * @return 返回出现的次数.
   */
  public static int countOccurrences(String oldstr, String substr) {
    // A null or empty substring counts as zero. An empty substring would otherwise match forever.
    if (substr == null || substr.length() == 0) return 0;
    
    int count = 0;
    
    int index;
   
    // Matches do not overlap, because the search continues after the full match. For example,
    // counting "aa" in "aaaa" gives 2.
    while ((index = oldstr.indexOf(substr)) != -1) {
      count++;
      oldstr = oldstr.substring(index + substr.length());
    }
    
    return count;
  }
  
  /**
   * 去掉http://或https://
   * 
   * @param str 字符串.
   @retrun 返回的结果是去掉http和https.
   */
  public static String stripScheme(String str) {
    // Only lowercase scheme prefixes are removed.
    if (str.startsWith("http://")) {
      str = str.substring(7);
    } else if (str.startsWith("https://")) {
      str = str.substring(8);
    }

    for (int i = 0; i < str.length(); i++) {
      if (str.charAt(i) == '/') {
        str = str.substring(i);
        break;
      }
    }
    
    return str;
  }

  /**
   * 返回指定字符串开头的空格数.
   * 
   * @param str 字符串.
   * 
   * @return 返回空格的数目.
   */
  public static int skipLeadingWhitespace(String str) {
    return skipWhitespace(str, 0);
  }

  /** 
   * 返回从指定字符串中从指定索引开始的初始空格的数目.
   * 
   * @param str 字符串
   * @param index 索引
   *  
   * @return 空格数，如果字符串中全部由空格组成时返回长度。 
   */
  public static int skipWhitespace(String str, int index) {
    // The result is the index of the first non-whitespace character, not a count. It equals the
    // count only when the index starts at 0. A string that is all whitespace returns its length.
    while ((index < str.length()) && isWhitespace(str.charAt(index))) {
      index++;
    }
    
    return index;
  }
  
  /** 
   * 查看字符是否为空格.<BR>
   * Line Feed只表示换到下一行，但是不表示返回line head；而Carriage Return表示返回而已并不表示换行。<BR>
   * 最常见的: Acorn/BBC和RiscOS同mac一样，使用CR(在CR后隐含着LF)。上面的LF和CR指的是ASCII码，表示的是0x0A和0x0D(无论如何，不要混淆它们与"\l"和"\c"这两个C的转义符) <BR>
   * ASCII为0分辨率表:<BR>
   *  0 NUL (Null char.)       16 DLE (Data Link Escape)<BR>
   *  1 SOH (Start of Header)  17 DC1 (Device Control 1)<BR>
   *  2 STX (Start of Text)    18 DC2 (Device Control 2)<BR>
   *  3 ETX (End of Text)      19 DC3 (Device Control 3)<BR>
   *  4 EOT (End of Trans.)    20 DC4 (Device Control 4)<BR>
   *  5 ENQ (Enquiry)          21 NAK (Negative Ack.)<BR>
   *  6 ACK (Acknowledgment)   22 SYN (Synchronous idle)<BR>
   *  7 BEL (Bell)             23 ETB (End of Trans. Block)<BR>
   *  8 BS  (Backspace)        24 CAN (Cancel)<BR>
   *  9 TAB                    25 EM  (End of Medium)<BR>
   * 10 LF  (Line Feed)        26 SUB (Substitute)<BR>
   * 11 VT  (Vertical Tab)     27 ESC (Escape)<BR>
   * 12 FF  (Form Feed)        28 FS  (File Separator)<BR>
   * 13 CR  (Carriage Return)  29 GS  (Group Separator)<BR>
   * 14 SO  (Shift Out)        30 RS  (Request to Send)(Record Separator)<BR>
   * 15 SI  (Shift In)         31 US  (Unit Separator)<BR>
   * 
   * @param c 需要检测的字符
   * 
   * @return 返回true时，表示为ASCII空格符
   */
  public static boolean isWhitespace(char c) {
    // Only space, tab, newline and carriage return count. Other control characters such as form
    // feed do not.
    return (((c == ' ') || (c == '\t'))
        || ((c == '\n') || (c == '\r')));
  }

  /**
   * strip extension 
   * 
   * @param fileName name
   * @return new file name
   */
  public static String stripExtension(String fileName) {
    // Only the last dot is used, so "a.tar.gz" becomes "a.tar". A name with no dot is returned
    // unchanged.
    int dotIdx = fileName.lastIndexOf('.');
    if (dotIdx < 0) return fileName;
    
    return fileName.substring(0, dotIdx);
  }
  
  /**
   * replace \r
   * 
   * @param input
   * @return
   */
  public static String removeCarriageReturns(String input) {
    int idx;
    
    StringBuilder result = new StringBuilder();
    for (idx = 0; idx < input.length(); idx++) {
      char c = input.charAt(idx);
      if (c != '\r') {
        result.append(c);
      }
    }
    
    // The trim runs after the carriage returns are removed, so any leading or trailing spaces are
    // dropped too.
    return result.toString().trim();
  }

  /**
   * split string by char
   *  
   * @param value
   * @param delim
   * @param keepEmpty
   * @return
   */
  public static List<String> splitByAnyChar(String value, String delim, boolean keepEmpty) {
    List<String> retval = new ArrayList<String>();

    int startIdx = 0, curIdx;
    while (startIdx < value.length()) {
      curIdx = startIdx;
      // Every character in the delim string acts as its own separator. For example, ",;" splits on
      // either a comma or a semicolon.
      while (curIdx < value.length() && delim.indexOf(value.charAt(curIdx)) == -1) {
        curIdx ++;
      }

      // With keepEmpty false, "a,,b" gives [a, b]; with true it gives [a, "", b]. A trailing
      // separator, as in "a,", never adds an empty final item.
      if (keepEmpty || curIdx > startIdx) {
        retval.add(value.substring(startIdx, curIdx));
      }

      startIdx = curIdx + 1;
    }

    return retval;
  }
  
  /**
   * split string by string
   * 
   * @param value
   * @param delim
   * @param keepEmpty
   * @return
   */
  public static List<String> splitByDelimiter(String value, String delim, boolean keepEmpty) {
    List<String> retval = new ArrayList<String>();

    int startIdx = 0, curIdx;
    while (startIdx < value.length()) {
      curIdx = value.indexOf(delim, startIdx);
      if (curIdx == -1) {
        // The remainder after the last delimiter is always non-empty here, because the loop only
        // runs while startIdx is inside the string.
        retval.add(value.substring(startIdx));
        break;
      }

      if (keepEmpty || curIdx > startIdx) {
        retval.add(value.substring(startIdx, curIdx));
      }

      // The start of the next piece moves past the whole delimiter. For example, "a::b" split on
      // "::" gives [a, b].
      curIdx += delim.length();
      startIdx = curIdx;
    }

    return retval;
  }

  /**
   * Return the substring before the given character set. Eg:<BR> 
   * <code>substringBeforeAnyChar("abcdxy", "xz") == "abcd"</code>
   *
   * @param str
   * @param needles
   * @return
   */
  public static String substringBeforeAnyChar(String str, String needles) {
    int i = 0;
    while (i < str.length()) {
      // The first character that appears in needles ends the prefix. If none is found, the whole
      // string is returned.
      if (needles.indexOf(str.charAt(i)) != -1) {
        return str.substring(0, i);
      }
      i++;
    }
    return str;
  }
  
  /**
   * strip non-digital charaters
   * 
   * @param str
   * @return
   */
  public static String extractDigits(String str) {
    StringBuilder ret = new StringBuilder();
    
    for (int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      // Only the ASCII digits 0 to 9 are kept. For example, "a1-2b3" gives "123".
      if (c >= '0' && c <= '9') {
        ret.append(c);
      }
    }

    return ret.toString();
  }

  /**
   * get string start from given positions
   * 
   * @param value
   * @param startPos
   * @return
   */
  public static String safeSubstring(String value, int startPos, int endPos) {
    // Only out-of-range bounds are clamped. For example, (-2, 99) on "abc" becomes (0, 3). A start
    // greater than the end still makes substring throw.
    if (startPos < 0) {
      startPos = 0;
    }

    if (endPos > value.length()) {
      endPos = value.length();
    }

    return value.substring(startPos, endPos);
  }

  /**
   * get first word
   * 
   * @param str
   * @return
   */
  public static String firstWord(String str) {
    // The string is trimmed first, so leading spaces do not produce an empty first word. Only the
    // space character separates words, not tabs.
    str = str.trim();

    int idx = str.indexOf(' ');
    if (idx == -1) {
      return str;
    }

    return str.substring(0, idx);
  }

  /**
   * return empty string if given value is the text "null"
   * 
   * @param value
   */
  public static String nullToEmpty(String value) {
    // Only the exact lowercase text "null" is mapped to empty. A null reference is returned as it
    // is.
    if ("null".equals(value)) {
      return "";
    }

    return value;
  }

  /**
   * join strings with specified character
   * 
   * @param list
   * @param separator
   * @return "" if given list is null and emptyIfNull is set, otherwise null for a null list
   */
  public static String joinList(List<String> list, char separator, boolean emptyIfNull) {
    if (list == null) {
      if (emptyIfNull) {
        return "";
      }
      
      return null;
    }

    StringBuilder retval = new StringBuilder();

    // The separator goes only between items. For example, [a, b, c] with ',' gives "a,b,c", and an
    // empty list gives "".
    for (int i = 0; i < list.size(); i++) {
      retval.append(list.get(i));

      if (i < list.size() - 1) {
        retval.append(separator);
      }
    }

    return retval.toString();
  }

  public static String capitalize(String str) {
    if (str == null || str.length() == 0) {
      return "";
    }

    char firstChar = str.charAt(0);
    if (Character.isUpperCase(firstChar)) {
      // already capitalized
      return str;
    }

    // Only the first character changes. The rest, including its case, is kept.
    return Character.toUpperCase(firstChar) + str.substring(1);
  }

  public static String defaultIfNullString(String value, String def) {
    // Empty input, null input and the literal text "null" all fall back to def.
    if (TextUtils.isEmpty(value)) {
      return def;
    }

    if (value.equals("null")) {
      return def;
    }

    return value;
  }

}

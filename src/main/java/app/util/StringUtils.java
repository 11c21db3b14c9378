/*
 * Static helpers for concatenating strings, building StringBuilders, mixing hash steps and logging
 * errors, several of them thin aliases of others. The null checks use Kotlin's Intrinsics, which
 * throw on null.
 */
package app.util;

import android.net.Uri;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public class StringUtils {
	public static String concatStringInt(String prefix, int id) {
		return prefix + id;
	}

	public static String concatTwo(String first, String second) {
		return first + second;
	}

	/**
	 * Integer.hashCode returns the int unchanged, so hashCombine(3, 5, 31) = (3 + 5) * 31 = 248;
	 * overflow wraps.
	 */
	public static int hashCombine(int bitCount, int hashCode, int base) {
		return (Integer.hashCode(bitCount) + hashCode) * base;
	}

	public static String concat3(String first, String second, String third) {
		return first + second + third;
	}

	/**
	 * Computes (value - fromMax) * toMin + toMax, e.g. (5, 2, 3, 1) gives 3 * 3 + 1 = 10.
	 */
	public static float mapRange(float value, float fromMax, float toMin, float toMax) {
		return (value - fromMax) * toMin + toMax;
	}

	/**
	 * Appends the error's message to sb, or the text "null" when it has none. Then it checks that
	 * str is non-null, using tag as its name. Last, it logs sb's contents at info level with msg
	 * as the log tag. A null str throws before logging, but sb is already changed.
	 */
	public static void logError(Throwable error, StringBuilder sb, String str, String tag, String msg) {
        sb.append(error.getMessage());
        String sb2 = sb.toString();
        Intrinsics.checkParameterIsNotNull(str, tag);
        Log.i(msg, String.valueOf(sb2));
    }

	/**
	 * Long.hashCode XORs the high and low 32 bits, so small non-negative values hash to
	 * themselves: hashLong(5L, 2, 31) = (5 + 2) * 31 = 217.
	 */
	public static int hashLong(long bitCount, int hashCode, int index) {
		return (Long.hashCode(bitCount) + hashCode) * index;
	}

	public static String concatStringLong(String part1, long part2) {
		return part1 + part2;
	}

	public static StringBuilder newBuilderTwo(String part1, String part2) {
		return new StringBuilder().append(part1).append(part2);
	}

	/**
	 * Throws if msg is null, reporting str as the name, then starts a builder holding sb.
	 */
	public static StringBuilder checkAndAppend(Throwable msg, String str, String sb) {
        Intrinsics.checkParameterIsNotNull(msg, str);
        return new StringBuilder().append(sb);
    }

	public static StringBuilder newBuilderThree(String part1, String part2, String part3) {
		return new StringBuilder().append(part1).append(part2).append(part3);
	}

	public static StringBuilder newBuilderIntString(String str, int index, String str2) {
		return new StringBuilder().append(str).append(index).append(str2);
	}

	public static String concatStringIntString(String part1, int part2, String part3) {
		return part1 + part2 + part3;
	}

	public static StringBuilder newBuilder(String base) {
		return new StringBuilder().append(base);
	}

	public static StringBuilder newBuilderMixed(String str1, int id, String str2, int value, String str3) {
		return new StringBuilder().append(str1).append(id).append(str2).append(value).append(str3);
	}

	public static String concatStringUri(String prefix, Uri id) {
		return prefix + id;
	}

	public static String concatStringFragmentString(String p1, Fragment f, String p2) {
		return p1 + f + p2;
	}

    /**
     * Throws if editText is null; a null getText() yields the string "null".
     */
    public static String getEditText(AppCompatEditText editText, String x) {
        Intrinsics.checkExpressionValueIsNotNull(editText, x);
        return String.valueOf(editText.getText());
    }

    /**
     * This and the next two helpers append to the caller's builder and return its whole contents,
     * not just the appended part.
     */
    public static String appendIntString(StringBuilder sb, int x, String value) {
        sb.append(x);
        sb.append(value);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String x, String value) {
        sb.append(x);
        sb.append(value);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String x1, String x2, String value) {
        sb.append(x1);
        sb.append(x2);
        sb.append(value);
        return sb.toString();
    }

    public static StringBuilder newBuilderChar(char x) {
        return new StringBuilder().append(x);
    }

	public static int hashStep(int bitCount, int hashCode, int base) {
		return hashCombine(bitCount, hashCode, base);
	}

	public static String appendAndFinish(StringBuilder sb, String value, String end) {
		return appendTwo(sb, value, end);
	}

	public static StringBuilder startErrorMessage(Throwable error, String name, String prefix) {
		return checkAndAppend(error, name, prefix);
	}

	public static void loge(Throwable error, StringBuilder sb, String str, String tag, String msg) {
		logError(error, sb, str, tag, msg);
	}

	public static void myError(Throwable error, StringBuilder sb, String str, String tag, String msg) {
		logError(error, sb, str, tag, msg);
	}
}

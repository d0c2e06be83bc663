package com.draribex.plugin.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.checkerframework.dataflow.qual.Pure;

/**
 * Provide enhanced assertions.
 */
public final class Assertions {

  // Class methods.

  /**
   * Ensures the truth of an expression involving one or more parameters to the calling method.
   *
   * @param expression a boolean expression
   * @throws IllegalArgumentException if {@code expression} is false
   */
  public static void checkArgument(boolean expression) {
    // The overloads without a message throw an exception whose message is null.
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Ensures the truth of an expression involving one or more parameters to the calling method.
   *
   * @param expression a boolean expression
   * @param errorMessage the exception message to use if the check fails; will be converted to a
   *     string using {@link String#valueOf(Object)}
   * @throws IllegalArgumentException if {@code expression} is false
   */
  @Pure
  public static void checkArgument(boolean expression, Object errorMessage) {
    // String.valueOf turns a null errorMessage into the text "null" rather than failing.
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  /**
   * Ensures the truth of an expression involving the state of the calling instance, but not
   * involving any parameters to the calling method.
   *
   * @param expression a boolean expression
   * @throws IllegalStateException if {@code expression} is false
   */
  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  /**
   * Ensures the truth of an expression involving the state of the calling instance, but not
   * involving any parameters to the calling method.
   *
   * @param expression a boolean expression
   * @param errorMessage the exception message to use if the check fails; will be converted to a
   *     string using {@link String#valueOf(Object)}
   * @throws IllegalStateException if {@code expression} is false
   */
  public static void checkState(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  public static <T> T checkNotNull(@Nullable T reference) {
    // Returns the argument itself, so the check can wrap an assignment or a call argument.
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @return the non-null reference that was validated
   * @throws IllegalStateException if {@code reference} is null
   */
  public static <T> T checkStateNotNull(@Nullable T reference) {
    // Same test as checkNotNull, but it reports IllegalStateException, for values taken from the
    // instance's own state.
    if (reference == null) {
      throw new IllegalStateException();
    }
    return reference;
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @param errorMessage the exception message to use if the check fails; will be converted to a
   *     string using {@link String#valueOf(Object)}
   * @return the non-null reference that was validated
   * @throws IllegalStateException if {@code reference} is null
   */
  public static <T> T checkStateNotNull(@Nullable T reference, Object errorMessage) {
    if (reference == null) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
    return reference;
  }

  /**
   * Ensures that string passed as a parameter to the calling method is not null or empty.
   *
   * @param string the string to test
   * @param errorMessage the exception message to use if the check fails; will be converted to a
   *     string using {@link String#valueOf(Object)}
   * @return the non-null non-empty string that was validated
   * @throws IllegalArgumentException if {@code string} is null or empty
   */
  public static String checkNotEmpty(@Nullable String string, Object errorMessage) {
    // TextUtils.isEmpty is true only for null and for length zero, so a string of spaces passes.
    if (TextUtils.isEmpty(string)) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
    return string;
  }

  /**
   * Ensures that string passed as a parameter to the calling method is not null or empty.
   *
   * @param string the string to test
   * @return the non-null non-empty string that was validated
   * @throws IllegalArgumentException if {@code string} is null or empty
   */
  public static String checkNotEmpty(@Nullable String string) {
    // Same rule as the overload above, but the exception carries no message.
    if (TextUtils.isEmpty(string)) {
      throw new IllegalArgumentException();
    }
    return string;
  }

}

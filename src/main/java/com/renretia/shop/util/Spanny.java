/*
 * Extends SpannableStringBuilder with chained appends that attach spans to the text just added,
 * using the current flag field for each span it sets. findAndSpan marks every occurrence of a
 * substring, and the static spanText helpers build standalone SpannableStrings.
 */
package com.renretia.shop.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

public class Spanny extends SpannableStringBuilder {

   /**
    * Read on each applySpan call, so setFlag affects only spans set afterwards.
    */
   public int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

   public Spanny() {
      super("");
   }

   public Spanny(CharSequence text) {
      super(text);
   }

   public Spanny(CharSequence text, Object span) {
      super(text);
      applySpan(span, 0, text.length());
   }

   /**
    * Every span covers the whole initial text; a call with exactly one span argument selects the
    * non-varargs constructor instead.
    */
   public Spanny(CharSequence text, Object... spans) {
      super(text);
      for (Object span : spans) {
         applySpan(span, 0, length());
      }
   }

   public static SpannableString spanText(CharSequence text, Object span) {
      SpannableString spannableString = new SpannableString(text);
      spannableString.setSpan(span, 0, text.length(), 33);
      return spannableString;
   }

   public static SpannableString spanText(CharSequence text, Object... spans) {
      SpannableString spannableString = new SpannableString(text);
      for (Object span : spans) {
         spannableString.setSpan(span, 0, text.length(), 33);
      }
      return spannableString;
   }

   public final void applySpan(Object span, int start, int end) {
      setSpan(span, start, end, flag);
   }

   public Spanny append(CharSequence text, Object... spans) {
      append(text);
      for (Object span : spans) {
         // Start is computed after the append: a builder of length 5 appending "abc" gives the
         // range [5, 8).
         applySpan(span, length() - text.length(), length());
      }
      return this;
   }

   public Spanny append(CharSequence text, Object span) {
      append(text);
      applySpan(span, length() - text.length(), length());
      return this;
   }

   public Spanny append(CharSequence text, ImageSpan span) {
      // Only the inserted leading dot carries the image: appending "abc" at length 5 adds ".abc"
      // and spans [5, 6). This overload is chosen only when the argument's static type is
      // ImageSpan.
      text = "." + text;
      append(text);
      applySpan(span, length() - text.length(), length() - text.length() + 1);
      return this;
   }

   public Spanny findAndSpan(CharSequence span, GetSpan getSpan) {
      int index = 0;
      while (index != -1) {
         index = toString().indexOf(span.toString(),index);
         if (index != -1) {
            // A span is requested for each match, because setting the same object again would move
            // it to the latest match.
            applySpan(getSpan.getSpan(), index, index + span.length());
            index += span.length();
         }
      }
      return this;
   }

   public void setFlag(int flag) {
      this.flag = flag;
   }

   @Deprecated
   public Spanny appendText(CharSequence text) {
      append(text);
      return this;
   }

   @Override
   public Spanny append(CharSequence text) {
      super.append(text);
      return this;
   }

   public interface GetSpan {
      Object getSpan();
   }
}

/*
 * Phone-number field that keeps its digits grouped as 3, 4 and 4, separated by spaces. The
 * constructor caps the length at 13, which fits 11 digits plus two spaces, and sets the phone
 * keyboard and hint. afterTextChanged reformats the text, and getPhone returns it with the spaces
 * removed.
 */
package com.android.app.lib.widget.text;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.app.lib.AppResources;

public class PhoneEditText extends BaseEditText {

  private String formattedText;

  public PhoneEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });
    setInputType(InputType.TYPE_CLASS_PHONE);
    setHint(AppResources.StringRes.hint_input_phone);
  }

  @Override public void afterTextChanged(Editable s) {
    // Empty text is left alone, so the selected state keeps its last value.
    if (TextUtils.isEmpty(s.toString())) return;
    String ret = s.toString().replace(" ", "");
    if (!s.toString().equalsIgnoreCase(formattedText)) {
      // Regroup the digits as "xxx xxxx xxxx"
      StringBuilder sb = new StringBuilder();
      // Example: "12345678901" moves "8901" behind a space, then "4567" behind another, leaving
      // "123" in front, which gives "123 4567 8901".
      if (ret.length() > 7) {
        sb.append(ret.substring(7));
        sb.insert(0, " ");
        ret = ret.substring(0, 7);
      }
      if (ret.length() > 3) {
        sb.insert(0, ret.substring(3, ret.length()));
        sb.insert(0, " ");
        ret = ret.substring(0, 3);
      }
      sb.insert(0, ret.subSequence(0, ret.length()));
      formattedText = sb.toString();
      s.replace(0, s.length(), sb.toString());
    } else {
      // This branch runs once the text already equals the last formatted text. It marks the view
      // selected when the digits do not start with 1.
      setSelected(!ret.startsWith("1"));
    }
  }

  public String getPhone() {
    return getText().toString().replace(" ", "");
  }
}

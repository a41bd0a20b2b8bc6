/*
 * Abstract TextWatcher for meter readings that adjusts the text after each edit and then passes it
 * to textChanged. The three callbacks run in order and share state: the previous text, whether to
 * clear, and where a separator was typed. afterTextChanged applies the decision that onTextChanged
 * made.
 */
package ru.caltero.general.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import ru.caltero.general.presentation.model.data.Meter;

public abstract class MeterTextWatcher implements TextWatcher {

  private String previousText;
  private boolean needClear;
  /**
   * -1 means no zero padding is pending.
   */
  private int dotIndex;
  private Meter meter;

  public MeterTextWatcher(Meter meter) {
    this.meter = meter;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    previousText = s.toString();
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // A change starting at or past the new end is a deletion at the tail. If what is left is all
    // zeros, or empty, the field is cleared.
    if (s.length() <= start) {
      needClear = isAllCharEqualZero(s);
      dotIndex = -1;
    } else {
      needClear = false;
      updateDotIndex(s, start);
    }
  }

  private boolean isAllCharEqualZero(CharSequence s) {
    for (int index = 0; index < s.length(); index++) {
      if (s.charAt(index) != '0') {
        return false;
      }
    }
    return true;
  }

  private void updateDotIndex(CharSequence s, int index) {
    char c = s.charAt(index);
    if (c == '.' || c == ',') {
      // Only a '.' in the earlier text blocks padding; an earlier ',' does not.
      if (previousText.contains(".")) {
        dotIndex = -1;
      } else {
        dotIndex = index;
      }
    } else {
      dotIndex = -1;
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
    if (needClear) {
      s.clear();
    }
    if (dotIndex != -1) {
      insertZeroToStart(s, dotIndex);
    }
    textChanged(s.toString());
  }

  private void insertZeroToStart(Editable e, int index) {
    StringBuilder stringBuilder = new StringBuilder();
    // For example, 5 integer digits with the separator at index 2 give three leading zeros; an
    // index of 5 or more adds none, but '.' is still appended.
    for (int i = 0; i < meter.getCountOfIntegerPartNumber() - index; i++) {
      stringBuilder.append(0);
    }
    e.insert(0, stringBuilder);
    e.append('.');
  }

  protected abstract void textChanged(CharSequence meterValue);
}

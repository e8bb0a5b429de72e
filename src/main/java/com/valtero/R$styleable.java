package com.valtero;

public final class R$styleable {
  /**
   * Entry order fixes each attribute's index in the styled attributes array, so reordering shifts
   * every index.
   */
  public static final int[] CustomSettingItem = {
    2130969664,
    2130969685,
    2130969686,
    2130969687,
    2130969688,
    2130969689
  };
}

/*
 * Wraps a list of SpinnerVo options and maps a stored value back to its display name.
 */
package com.brinevik.zjrc.mbank.android.android.entity.common;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

public class ArraySpinnerVo extends ResponseData {
  private static final long serialVersionUID = 4324374242709035755L;

  static {
    ELibrary.getLibrary().i1("MTQ4MA==");
  }

  private ArrayList<SpinnerVo> items;

  public ArraySpinnerVo(ArrayList<SpinnerVo> items) {
    this.items = items;
  }


  public void setItems(ArrayList<SpinnerVo> items) {
      this.items = items;
  }

  public ArrayList<SpinnerVo> getItems() {
      return items;
  }

  /**
   * Scans items in order and returns the name of the first entry whose value equals typeValue, or
   * null when none matches. Entries with a null value are skipped, a null typeValue never matches,
   * and a null items list throws. Example: items (1,"A","01"),(2,"B","02") with typeValue "02"
   * give "B".
   */
  public String getTypeName(String typeValue) {
    for (SpinnerVo item : items) {
      if (item.getValue() != null && item.getValue().equals(typeValue)) {
        return item.getName();
      }
    }
    return null;
  }
}

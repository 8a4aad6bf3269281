/*
 * Represents one drop-down option as an id, a display name and a stored value.
 */
package com.brinevik.zjrc.mbank.android.android.entity.common;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

public class SpinnerVo extends ResponseData {
  private static final long serialVersionUID = 6486402134680593932L;

  static {
    ELibrary.getLibrary().i1("MTQ4Mw==");
  }

  private String name;
  private String value;
  private int id;

  /**
   * The empty constructor leaves id at 0 and name and value null, so setters must fill them before
   * use.
   */
  public SpinnerVo() {}

  public SpinnerVo(int id, String name, String value) {
    this.id = id;
    this.name = name;
    this.value = value;
  }

  public String getName() {
      return name;
  }


  public void setName(String name) {
      this.name = name;
  }


  public String getValue() {
      return value;
  }


  public void setValue(String value) {
      this.value = value;
  }


  public int getId() {
      return id;
  }


  public void setId(int id) {
      this.id = id;
  }

  /**
   * Shows only the name when the option is rendered through toString; the value stays hidden.
   */
  @Override
  public String toString() {
    return name;
  }
}

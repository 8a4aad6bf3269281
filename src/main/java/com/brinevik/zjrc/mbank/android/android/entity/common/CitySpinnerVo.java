/*
 * Holds one selectable city option with a name, a value, a numeric id and a list of child
 * SpinnerVo options, so each city carries its own nested options.
 */
package com.brinevik.zjrc.mbank.android.android.entity.common;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

public class CitySpinnerVo extends ResponseData{
  private static final long serialVersionUID = 6037530895186087887L;

  static {
    ELibrary.getLibrary().i1("MTQ4MQ==");
  }

  private String name;
  private String value;
  private int id;
  private ArrayList<SpinnerVo> childItems;

  public ArrayList<SpinnerVo> getChildItems() {
      return childItems;
  }

  public void setChildItems(ArrayList<SpinnerVo> childItems) {
      this.childItems = childItems;
  }


  public int getId() {
      return id;
  }


  public void setId(int id) {
      this.id = id;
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

  /**
   * Returns the bare name, so anything that labels items through toString shows the name, and
   * shows null when no name was set.
   */
  @Override
  public String toString() {
    return name;
  }
}

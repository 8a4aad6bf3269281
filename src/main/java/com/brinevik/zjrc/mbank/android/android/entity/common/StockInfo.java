/*
 * Holds one stock quote as six strings: the name, the latest price, the exportValue and
 * exportPersent figures, the traded total and the update time. There is no empty constructor, so
 * every instance starts with all six given. Setters can later overwrite any field one at a time.
 * Nothing checks the format of a field or whether the fields agree with each other.
 */
package com.brinevik.zjrc.mbank.android.android.entity.common;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * 股票信息
 * 
 */
public class StockInfo extends ResponseData {
  private static final long serialVersionUID = 1L;

  static {
    ELibrary.getLibrary().i1("MTQ4NA==");
  }

  private String name;
  private String newPrice;
  private String exportValue;
  private String exportPersent;
  private String tradetotal;
  private String updateTime;

  /**
   * Arguments are stored in the order given, so swapping two adjacent String parameters compiles
   * but silently mislabels the data.
   */
  public StockInfo(String name, String newPrice, String exportValue, String exportPersent,
                   String tradetotal, String updateTime) {
    this.name = name;
    this.newPrice = newPrice;
    this.exportValue = exportValue;
    this.exportPersent = exportPersent;
    this.tradetotal = tradetotal;
    this.updateTime = updateTime;
  }

  public String getName() {
      return name;
  }

  public void setName(String name) {
      this.name = name;
  }

  public String getNewPrice() {
      return newPrice;
  }

  public void setNewPrice(String newPrice) {
      this.newPrice = newPrice;
  }

  public String getExportValue() {
      return exportValue;
  }

  public void setExportValue(String exportValue) {
      this.exportValue = exportValue;
  }

  public String getExportPersent() {
      return exportPersent;
  }

  public void setExportPersent(String exportPersent) {
      this.exportPersent = exportPersent;
  }

  public String getTradetotal() {
      return tradetotal;
  }

  public void setTradetotal(String tradetotal) {
      this.tradetotal = tradetotal;
  }

  public String getUpdateTime() {
      return updateTime;
  }

  public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
  }
}

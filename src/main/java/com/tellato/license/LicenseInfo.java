/*
 * Holds only the product and level, exposed through getters; the company argument is not kept.
 */
package com.tellato.license;

public class LicenseInfo {
  private String product;
  private int level;

  public LicenseInfo(String company, String product,int level) {
    this.product = product;
    this.level = level;
  }

  public int getLevel() {
    return level;
  }

  public String getProduct() {
    return product;
  }

}

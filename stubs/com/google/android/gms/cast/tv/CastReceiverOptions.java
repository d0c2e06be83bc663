/*
 * Keeps only a status text and a copy of the Builder's custom namespace list; the Builder's
 * context is never used.
 */
package com.google.android.gms.cast.tv;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Cast TV receiver's options (see CastReceiverContext): its status text and custom namespaces. */
public class CastReceiverOptions {
  private final String statusText;
  private final List<String> customNamespaces;

  private CastReceiverOptions(String statusText, List<String> customNamespaces) {
    this.statusText = statusText;
    this.customNamespaces = customNamespaces;
  }

  public String getStatusText() {
    return statusText;
  }

  public List<String> getCustomNamespaces() {
    return customNamespaces;
  }

  public static class Builder {
    private String statusText = "";
    private List<String> customNamespaces = new ArrayList<>();

    public Builder(Context context) {
    }

    public Builder setStatusText(String statusText) {
      this.statusText = statusText;
      return this;
    }

    public Builder setCustomNamespaces(List<String> customNamespaces) {
      this.customNamespaces = new ArrayList<>(customNamespaces);
      return this;
    }

    public CastReceiverOptions build() {
      return new CastReceiverOptions(statusText, customNamespaces);
    }
  }
}

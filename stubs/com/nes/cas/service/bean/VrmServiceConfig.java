// Stand-in for the SEI/NES player and CAS SDK (vendor, not served): the VRM CAS service settings.
package com.nes.cas.service.bean;

public class VrmServiceConfig {
    public final String casProvisioning;
    public final String casRightUrl;
    public final String casLicenserUrl;
    public final String providerName;
    public final int flags;

    private VrmServiceConfig(Builder b) {
        casProvisioning = b.casProvisioning;
        casRightUrl = b.casRightUrl;
        casLicenserUrl = b.casLicenserUrl;
        providerName = b.providerName;
        flags = b.flags;
    }

    public static class Builder {
        private String casProvisioning;
        private String casRightUrl;
        private String casLicenserUrl;
        private String providerName;
        private int flags;

        public Builder setCasProvisioning(String url) { casProvisioning = url; return this; }

        public Builder setCasRightUrl(String url) { casRightUrl = url; return this; }

        public Builder setCasLicenserUrl(String url) { casLicenserUrl = url; return this; }

        public Builder setProviderName(String name) { providerName = name; return this; }

        public Builder setFlags(int flags) { this.flags = flags; return this; }

        public VrmServiceConfig build() { return new VrmServiceConfig(this); }
    }
}

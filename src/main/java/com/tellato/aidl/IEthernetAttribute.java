/*
 * A parcelable Ethernet configuration: a connection type fixed at construction, plus IP address,
 * netmask, gateway, DNS and MAC strings set through setters. Any of the strings may stay null. It
 * crosses processes in both directions through SecurityApi's setEthernetAttribute and
 * getEthernetAttribute. Parcelling writes the int and then the five strings in a fixed order,
 * which createFromParcel mirrors.
 */
package com.tellato.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class IEthernetAttribute implements Parcelable {
    /**
     * Only connectionType comes through the constructor. The strings default to null, and Parcel
     * carries a null string as null.
     */
    private int connectionType = 0;
    private String ipAddress = null;
    private String netmask = null;
    private String gateway = null;
    private String dns = null;
    private String macAddress = null;

    public IEthernetAttribute(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public static final Creator<IEthernetAttribute> CREATOR = new Creator<IEthernetAttribute>() {
        @Override
        public IEthernetAttribute createFromParcel(Parcel in) {
            // Must match writeToParcel exactly: type, ip, netmask, gateway, dns, mac. All five are
            // strings, so reading two of them out of order would swap their values without any
            // error.
            int type = in.readInt();
            String ip = in.readString();
            String netmask = in.readString();
            String gateway = in.readString();
            String dns = in.readString();
            String mac = in.readString();
            IEthernetAttribute attribute = new IEthernetAttribute(type);
            attribute.setIpAddress(ip);
            attribute.setNetmask(netmask);
            attribute.setGateway(gateway);
            attribute.setDns(dns);
            attribute.setMacAddress(mac);
            return attribute;
        }

        @Override
        public IEthernetAttribute[] newArray(int size) {
            return new IEthernetAttribute[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int i) {
        // A new field has to be written here and read at the same position in createFromParcel.
        dest.writeInt(connectionType);
        dest.writeString(ipAddress);
        dest.writeString(netmask);
        dest.writeString(gateway);
        dest.writeString(dns);
        dest.writeString(macAddress);
    }
}

/*
 * A parcelable pairing a codec name with a channel count, used to carry audio format data across
 * binder calls. writeToParcel and CREATOR handle the string first and then the int.
 */
package com.tellato.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class IAudioFormat implements Parcelable {
	public String codec = null;
	public int channelCount = 0;
	public IAudioFormat(String codec, int channelCount) {
		this.codec = codec;
		this.channelCount = channelCount;
	}

	public static final Creator<IAudioFormat> CREATOR = new Creator<IAudioFormat>() {
		@Override
		public IAudioFormat createFromParcel(Parcel in) {
			// Read in the same order writeToParcel writes. Changing one side alone garbles every
			// value after that point.
			String codec =in.readString();
			int channelCount = in.readInt();
			
			return new IAudioFormat(codec, channelCount);
		}

		@Override
		public IAudioFormat[] newArray(int size) {
			return new IAudioFormat[size];
		}
	}; 

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(codec);
		dest.writeInt(channelCount);
	}

}

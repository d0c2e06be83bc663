package fpt.rad.fbox.models.livetv;

import java.util.ArrayList;
import java.util.List;

/**
 * One of a channel's streams: its quality (the name the stream is asked by), its title, whether it
 * needs a signed-in user (1) and the packages that sell it (none: free).
 */
public class ChannelStream {
	private final String quality;
	private final String title;
	private final int requireLogin;
	private final List packages;

	public ChannelStream(String quality, String title, int requireLogin, List packages) {
		this.quality = quality;
		this.title = title;
		this.requireLogin = requireLogin;
		this.packages = packages != null ? packages : new ArrayList();
	}

	public String getQuality() {
		return quality;
	}

	public String getTitle() {
		return title;
	}

	public int getRequireLogin() {
		return requireLogin;
	}

	public List getPackages() {
		return packages;
	}
}

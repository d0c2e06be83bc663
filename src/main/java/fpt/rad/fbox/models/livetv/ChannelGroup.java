package fpt.rad.fbox.models.livetv;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel of the live player: its id and name, and once its detail is in, its streams.
 */
public class ChannelGroup {
	private final String id;
	private final String name;
	private final List<ChannelStream> streams;

	public ChannelGroup(String id, String name, List<ChannelStream> streams) {
		this.id = id;
		this.name = name;
		this.streams = streams != null ? streams : new ArrayList<ChannelStream>();
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<ChannelStream> getStreams() {
		return streams;
	}
}

/*
 * Builds a single-choice ListView in code, fills it from ChannelRepository when the answer
 * arrives, and reports choices to the SlideshowListener that the host sets with setListener. The
 * channels and names lists run in parallel: index i in one matches index i in the other, and the
 * adapter shows names. selectedPosition is the shared cursor. setSelectedPosition stores it and
 * refreshSelection applies it to the list, so callers use them in that order.
 */
package fpt.rad.fbox.fragments.slideshow;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import common.AppSession;
import common.ResponseCallback;
import controllers.SlideshowChannelController;
import fpt.rad.fbox.api.ChannelRepository;
import fpt.rad.fbox.models.livetv.ChannelGroup;

/**
 * The live player's channel list (livetv/channels): once it is in, the channel the player was
 * opened on (or the first) is selected and played; a channel picked plays, and moving along the
 * list keeps the controls up.
 */
public class SlideshowFragment extends Fragment implements SlideshowChannelController {
	private final Context context;
	private SlideshowListener listener;
	private final List<ChannelGroup> channels = new ArrayList<>();
	private final List<String> names = new ArrayList<>();
	private ArrayAdapter<String> adapter;
	private ListView list;
	private int selectedPosition = 0;

	public SlideshowFragment() {
		this(null);
	}

	public SlideshowFragment(Context context) {
		this.context = context;
	}

	public void setListener(SlideshowListener listener) {
		this.listener = listener;
	}

	public List getChannels() {
		return channels;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A context given to the constructor wins. The no-argument constructor, which the
		// framework uses when it re-creates fragments, leaves it null, so the activity is used
		// instead.
		Context context = this.context != null ? this.context : getActivity();
		list = new ListView(context);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setSelectedPosition(position);
				refreshSelection();
				listener.onChannelSelected(channels.get(position).getId(), channels.get(position).getName());
			}
		});
		list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Moving the highlight with the remote counts as activity: if the controls are
				// showing, their idle timer restarts; if not, they are brought up.
				if (listener.areControlsVisible()) {
					listener.resetIdleCounter();
				} else {
					listener.showControls();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		ChannelRepository.getInstance().loadChannels(new ResponseCallback<List<ChannelGroup>>() {
			@Override
			public void onSuccess(List<ChannelGroup> response) {
				// Clearing first makes a repeated load replace the list instead of adding to it.
				channels.clear();
				names.clear();
				for (int i = 0; i < response.size(); i++) {
					channels.add(response.get(i));
					// Rows are numbered from 1, so the channel at index 0 named News shows as "1
					// News", with two spaces.
					names.add((i + 1) + "  " + response.get(i).getName());
					// If several channels match, the last one wins. If none match,
					// selectedPosition keeps its earlier value, which is 0 on a fresh fragment.
					if (response.get(i).getId().equals(AppSession.channelId)) {
						selectedPosition = i;
					}
				}
				adapter.notifyDataSetChanged();
				// Nothing plays for an empty answer, or if the answer arrives before setListener
				// has been called.
				if (!channels.isEmpty() && listener != null) {
					refreshSelection();
					listener.onChannelSelected(channels.get(selectedPosition).getId(), channels.get(selectedPosition).getName());
				}
			}
		});
		return list;
	}

	@Override
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	/** Marks the selected channel in the list and brings it into view. */
	public void refreshSelection() {
		if (list != null) {
			list.setItemChecked(selectedPosition, true);
			list.setSelection(selectedPosition);
		}
	}
}

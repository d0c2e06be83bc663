/*
 * Shows one schedule group's round label and its active matches in a five-column grid, and opens
 * the live TV screen for a clicked match that has a channel. The group reaches the fragment as
 * JSON in its arguments; onCreateView parses it back, replacing the group set in newInstance, then
 * setupView filters the matches and builds the adapter.
 */
package net.renretia.ottbox.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import common.BaseFragment;
import common.ItemClickListener;
import common.ScheduleGroup;
import common.ScheduleMatch;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.activity.LiveTVActivity;
import net.renretia.ottbox.ui.adapter.MatchScheduleAdapter;

public class MatchScheduleFragment extends BaseFragment {

    Context context;
    @BindView(R.id.vgv_match_schedule)
    VerticalGridView vgv_match_schedule;
    @BindView(R.id.tv_week)
    TextView tv_week;
    MatchScheduleAdapter adapter;
    ScheduleGroup group;
    ArrayList<ScheduleMatch> matches;

    private void setupView(){
        // The round number follows a fixed label.
        tv_week.setText("Vòng " + group.getRound());
        // Filtering has to come first, because the adapter is built from the matches list.
        loadMatches();
        adapter = new MatchScheduleAdapter(matches, context);
        adapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes the filtered list, the same one the adapter was given, so it matches
                // the clicked row.
                ScheduleMatch match = matches.get(pos);
                if(!match.getChannelId().equals("")){
                    Intent intent = new Intent(context, LiveTVActivity.class);
                    intent.putExtra("CHANNEL_ID", match.getChannelId());
                    startActivity(intent);
                }
            }
        });
        vgv_match_schedule.setNumColumns(5);
        vgv_match_schedule.setAdapter(adapter);
    }

    /**
     * The group goes into the arguments, so a fragment the system re-creates reads it again in
     * onCreateView; the context is then the host's.
     */
    public static MatchScheduleFragment newInstance(Context context, ScheduleGroup group){
        MatchScheduleFragment fragment = new MatchScheduleFragment();
        fragment.context = context;
        fragment.group = group;
        Bundle args = new Bundle();
        args.putString("group", new Gson().toJson(group));
        fragment.setArguments(args);
        return fragment;
    }

    public VerticalGridView getMatchGrid(){
        return vgv_match_schedule;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_schedule, container, false);
        ButterKnife.bind(this, view);
        // Context and group are both reread here, so the fields no longer depend on the values
        // newInstance set.
        context = getContext();
        group = new Gson().fromJson(getArguments().getString("group"), ScheduleGroup.class);
        setupView();
        return view;
    }

    /**
     * Reuses one list across calls, clearing it and then keeping, in their original order, only
     * the group's matches whose isActive is true; a group with none leaves the list empty.
     */
    public void loadMatches(){
        if(matches == null){
            matches = new ArrayList<ScheduleMatch>();
        }
        matches.clear();
        
        for(ScheduleMatch match : group.getMatches()){
            boolean live = match.isActive();
            if(live){
                matches.add(match);
            }
        }
    }
}

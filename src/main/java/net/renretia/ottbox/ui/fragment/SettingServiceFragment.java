/*
 * Shows a fixed list of four introduction entries, each an image URL and a description, in a
 * vertical RecyclerView. onCreateView inflates the layout, binds the list and progress bar, takes
 * the activity from getActivity() when newInstance did not supply one, and then calls loadItems.
 * loadItems builds the entries in memory and hands them to setupRecycler, which attaches the
 * adapter and layout manager. The progress bar is shown at the start of loadItems and hidden at
 * the end of setupRecycler, all within one synchronous call, so both views must be bound before
 * loadItems runs.
 */
package net.renretia.ottbox.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.BaseFragment;
import common.SettingIntroduce;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.SettingIntroduceAdapter;

public class SettingServiceFragment extends BaseFragment {

    @BindView(R.id.rcv_introduce)
    RecyclerView rcv_introduce;
    @BindView(R.id.pb_introduce)
    ProgressBar pb_introduce;

    /**
     * Replaced by a new adapter each time setupRecycler runs; it displays introduceItems.
     */
    SettingIntroduceAdapter adapter;
    /**
     * Context for the adapter and layout manager; setupRecycler needs it to be non-null.
     */
    Activity activity;
    ArrayList<SettingIntroduce> introduceItems;

    /**
     * Builds a new list on every call, so a second view creation replaces the entries instead of
     * appending duplicates. Entries appear in the order they are added.
     */
    private void loadItems() {
        setProgressVisible(pb_introduce, true);
        introduceItems = new ArrayList<>();
        SettingIntroduce item = new SettingIntroduce();
        item.setImageUrl("https://media.example/img/1.png");
        item.setDescription("Nova TV là đơn vị cung cấp truyền hình số đa nền tảng hàng đầu Việt Nam. Giao diện thân thiện, tốc độ nhanh chóng, chất lượng chuẩn HD trên mọi nền tảng, Nova TV tối ưu hóa trải nghiệm giải trí cho người dùng.");
        introduceItems.add(item);

        SettingIntroduce item2 = new SettingIntroduce();
        item2.setImageUrl("https://media.example/img/2.png");
        item2.setDescription("Bản quyền phát sóng, đặc biệt là trên internet tại Việt Nam các giải bóng đá quốc tế: Ngoại hạng Anh, C1 – C3 cùng nhiều giải đấu thể thao nổi tiếng khác.");
        introduceItems.add(item2);

        SettingIntroduce item3 = new SettingIntroduce();
        item3.setImageUrl("https://media.example/img/3.png");
        item3.setDescription("Kho phim lớn, nguồn phim đa dạng từ Âu Mỹ, Hàn Quốc, Trung Quốc, được Việt hóa chất lượng tốt. Nova cũng cập nhật thường xuyên các bộ phim Việt Nam vừa chiếu rạp.");
        introduceItems.add(item3);

        SettingIntroduce item4 = new SettingIntroduce();
        item4.setImageUrl("https://media.example/img/4.png");
        item4.setDescription("Phát sóng trực tiếp và cung cấp quyền xem lại có chọn lọc các shows âm nhạc, thời trang hấp dẫn của Việt Nam và quốc tế.");
        introduceItems.add(item4);
        // setupRecycler reads introduceItems and activity, so it must run only after the list is
        // filled.
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = new SettingIntroduceAdapter(activity, introduceItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rcv_introduce.setLayoutManager(linearLayoutManager);
        rcv_introduce.setAdapter(adapter);
        // Hides the bar shown at the start of loadItems. No step runs in the background, so the
        // bar is shown and hidden within the same call.
        setProgressVisible(pb_introduce, false);
    }

    /**
     * The activity is kept in a field and used as the context for the adapter and layout manager.
     * An instance made with the plain constructor takes it from getActivity() when its view is created.
     */
    public static SettingServiceFragment newInstance(Activity activity) {
        SettingServiceFragment fragment = new SettingServiceFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_setting_service, container, false);

        ButterKnife.bind(this, mainView);

        // Binding happens first because loadItems touches the bound views, and activity must be
        // set before setupRecycler builds the adapter.
        if (activity == null) {
            activity = getActivity();
        }
        loadItems();

        return mainView;
    }
}

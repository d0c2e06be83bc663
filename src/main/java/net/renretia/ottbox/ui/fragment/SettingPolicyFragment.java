/*
 * Shows a fixed HTML privacy-policy page in a WebView on a settings screen. A progress bar is
 * shown while the page loads, and the frame around the page changes its border with focus. Callers
 * create the fragment through newInstance. Then onCreateView inflates the layout, binds the three
 * views with ButterKnife and calls loadPolicyContent. That method shows the bar, queues the inline
 * HTML, installs a client whose page-finished callback hides the bar, and attaches the focus
 * listener. The bar, web view and frame are shared by these steps and by the later callbacks, so
 * they must be bound before any of those steps runs.
 */
package net.renretia.ottbox.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.BaseFragment;

/**
 * The fragment holds no policy data of its own, since the whole page is a string literal inside
 * loadPolicyContent. Changing the text means editing that literal.
 */
public class SettingPolicyFragment extends BaseFragment {
    /**
     * Assigned only by newInstance. No code shown here reads it.
     */
    Context context;

    /**
     * Bound by ButterKnife.bind in onCreateView. It stays null until then, so no method that
     * touches it may run earlier.
     */
    @BindView(net.renretia.ottbox.R.id.wv_Content)
    WebView wv_Content;

    /**
     * Shown before the HTML is queued and hidden by the client's onPageFinished, so its visibility
     * tracks the load.
     */
    @BindView(net.renretia.ottbox.R.id.pb_item)
    ProgressBar pb_item;

    /**
     * Container whose background drawable is swapped by the focus listener to draw the border
     * around the web view.
     */
    @BindView(net.renretia.ottbox.R.id.rl_content)
    RelativeLayout rl_content;

    /**
     * Creates a fragment through the no-argument constructor and stores the caller's context
     * directly in the field. It passes no Bundle arguments, so nothing is saved for the framework
     * to restore.
     */
    public static SettingPolicyFragment newInstance(Context context) {
        SettingPolicyFragment fragment = new SettingPolicyFragment();
        fragment.context = context;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        // Passing the container still lets the root take that parent's layout params.
        View rootView = inflater.inflate(net.renretia.ottbox.R.layout.fragment_setting_service_renretia, container, false);
        // Must come before loadPolicyContent. Until bind runs, wv_Content, pb_item and rl_content
        // are null, and the load and listener setup would fail.
        ButterKnife.bind(this, rootView);
        // Runs on every onCreateView. Each time the view is recreated, the page is loaded again
        // into the new WebView and the listeners are registered on the new views.
        loadPolicyContent();
        return rootView;
    }

    private void loadPolicyContent(){
        // WebView.loadData only queues the load and returns. The bar is hidden when the page
        // finishes loading.
        setProgressVisible(pb_item, true);
        // In the ARGB value 0x00000000 the alpha byte is 0x00, so the WebView is fully
        // transparent. The background of rl_content then shows through. The page draws white text,
        // so it needs that darker frame behind it to stay readable.
        wv_Content.setBackgroundColor(0x00000000);
        // The mime type carries charset=UTF-8 and the encoding argument is null, so the data is
        // passed as plain text, not base64. The charset lets the accented characters render
        // correctly. With non-base64 data, a literal '%' or '#' added to the text can be read as
        // URL syntax, so edits should avoid raw ones. The HTML is static: the h1 and p rules style
        // the page, the body sets white text, and no scripts or outside resources are referenced.
        wv_Content.loadData( "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<style>\n" +
                "body {\n" +
                "    \n" +
                "}\n" +
                "\n" +
                "h1 {\n" +
                "    color: white;\n" +
                "    text-align: center;\n" +
                "}\n" +
                "\n" +
                "p {\n" +
                "    font-family: verdana;\n" +
                "    font-size: 20px;\n" +
                "}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body style=\"color:white;\">\n" +
                "<font size=\"5\"><b> CHÍNH SÁCH QUYỀN RIÊNG TƯ</b></font>\n" +
                "\t\t\t\t\t<p>Chính sách Quyền riêng tư quy định cách thức Vidora sử dụng và bảo vệ dữ liệu bao gồm các thông tin cá nhân của người sử dụng dịch vụ trên Vidora.</p>\n" +
                "\t\t\t\t\t<h2>1. Đăng ký tài khoản:</h2>\n" +
                "\t\t\t\t\t\t<ul>\n" +
                "\t\t\t\t\t<p> • Dữ liệu là các thông tin cá nhân của người sử dụng dịch vụ được thu thập trên Vidora.</li>\n" +
                "\t\t\t\t\t<p> • Khách hàng/Quý khách là người sử dụng dịch vụ Vidora.</li>\n" +
                "\t\t\t\t\t<p> • Chính sách là chính sách bảo mật quyền riêng tư này, có thể được cập nhật tùy từng thời điểm.</li>\n" +
                "\t\t\t\t\t\t</ul>\n" +
                "\t\t\t\t\t<h2>2. Dữ liệu:</h2>\n" +
                "\t\t\t\t\t<p>Chính sách này áp dụng cho thông tin cá nhân được Vidora thu thập liên quan đến dịch vụ Vidora cung cấp.</p>\n" +
                "\t\t\t\t\t<h2>3. Độ tuổi:</h2>\n" +
                "\t\t\t\t\t<p>Về cơ bản, Vidora có thể được truy cập đối với mọi lứa tuổi. Tuy nhiên, quyền truy cập vào một số nội dung có thể bị giới hạn trên một độ tuổi nhất định tùy thuộc vào hướng dẫn cụ thể của những nội dung đó. Nếu chưa đủ 18 tuổi, quý khách nên tìm hiểu về các điều khoản của chính sách này cùng với cha mẹ hay người giám hộ để đảm bảo đã hiểu rõ và đồng ý. Vidora không có nghĩa vụ phải tiến hành xác minh độ tuổi trong từng trường hợp truy cập vô ý hay cố ý của bất kỳ người sử dụng internet.</p>\n" +
                "\t\t\t\t\t<h2>4. Thu thập</h2>\n" +
                "\t\t\t\t\t<p>Về cơ bản, dữ liệu có thể bao gồm những thông tin như họ tên, địa chỉ, tên đăng nhập, hình đại diện, địa chỉ email và số điện thoại, số chứng minh nhân dân, thông tin thanh toán, cũng có thể bao gồm các thông tin khác như địa chỉ IP, thói quen mua sắm, sở thích và thông tin về phong cách sống hay sở thích, bất kỳ thông tin cá nhân nào khác mà quý khách tự nguyện cung cấp cho Vidora… Dữ liệu này được thu thập từ các nguồn:</p>\n" +
                "\t\t\t\t\t\t<ul>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tQuý khách cung cấp trực tiếp cho Vidora: Chúng tôi có thể trực tiếp thu thập thông tin về nếu quý khách cung cấp thông tin, chẳng hạn như khi quý khách đăng ký mua phim, nội dung khác, đăng ký để nhận thông tin...</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tTự động thu thập khi quý khách sử dụng Vidora, ví dụ: cookies và các công cụ khác…</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tNguồn khác: Nếu quý khách cho phép chia sẻ thông tin đó trên cơ sở dữ liệu công và các tổ chức tổng hợp dữ liệu và thông tin từ các bên thứ ba, hoặc khi tải xuống hay sử dụng các ứng dụng Vidora trên mobile, thông tin về địa điểm, thông tin từ mạng xã hội nếu quý khách lựa chọn mạng xã hội để kết nối với Vidora.</p></li>\n" +
                "\t\t\t\t\t\t</ul>\n" +
                "\t\t\t\t\t<h2>5. Sử dụng</h2>\n" +
                "\t\t\t\t\t<p>Vidora có thể sử dụng dữ liệu như sau:</p>\n" +
                "\t\t\t\t\t\t<ul>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tĐể xử lý việc cung cấp dịch vụ, để cung cấp cho quý khách các sản phẩm hay dịch vụ yêu cầu từ Vidora, xử lý phần thanh toán.</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tĐể cải tiến và nâng cao trải nghiệm của quý khách trên Vidora.</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tĐánh giá việc sử dụng sản phẩm và dịch vụ trên Vidora.</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tTrao cho quý khách cơ hội tham gia vào các cuộc thi hay chương trình khuyến mãi.</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tPhân tích tính hiệu quả của các nội dung.</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tĐề xuất, giới thiệu về các bộ phim, chương trình truyền hình, quảng cáo mà Vidora cho rằng quý khách có thể quan tâm.</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tCá nhân hóa trải nghiệm trang trên Vidora, đồng thời đánh giá số liệu thống kê về hoạt động của Vidora, chẳng hạn như thời gian ghé thăm, trang web nào giới thiệu quý khách đăng nhập vào đó…</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tĐể bảo vệ thông tin không bị phá hoại một cách vô tình hay cố ý, khi chúng tôi xóa thông tin khỏi dịch vụ của Vidora, chúng tôi có thể không xóa ngay các bản sao còn lại từ máy chủ hay xóa bỏ thông tin từ hệ thống sao lưu của chúng tôi. Mỗi máy tính nối mạng đều được xác định bởi một chuỗi số gọi là \"giao thức Internet\" hay địa chỉ IP. Khi người dùng có một yêu cầu gửi đến máy chủ của Vidora trong khi truy cập vào trang, máy chủ sẽ nhận ra người thông qua địa chỉ IP đó. Điều này sẽ không ảnh hưởng gì đến những thông tin cá nhân của quý khách ngoài việc nhận ra một máy tính đang truy cập Vidora. Vidora dùng thông tin này để xác lập thống kê về lượng truy cập toàn cục và để xem có sự lạm dụng băng thông hay không nhằm phối hợp với các chính sách pháp luật ban hành về an ninh mạng.</p></li>\n" +
                "\t\t\t\t\t\t</ul>\n" +
                "\t\t\t\t\t<h2>6. Chia sẻ thông tin</h2>\n" +
                "\t\t\t\t\t<p>Về nguyên tắc chung, chúng tôi không chia sẻ dữ liệu với bất kỳ ai ngoài đơn vị quản lý và vận hành Vidora. Những công ty này sẽ tuân thủ các quy định phù hợp với chính sách này. Tuy nhiên, chúng tôi có thể chia sẻ dữ liệu với các bên thứ ba đáng tin cậy như:</p>\n" +
                "\t\t\t\t\t\t<ul>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tCác công ty liên kết và hợp tác với Vidora, các cơ quan giúp Vidora thực hiện và phân tích tính hiệu quả của các gói sản phẩm, dịch vụ mà Vidora cung cấp, các nhà cung cấp công cụ phân tích web.</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tCác bên thứ ba được yêu cầu giao sản phẩm hay quà tặng cho quý khách.</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tCác nhà cung cấp dịch vụ bên thứ ba xử lý dữ liệu cho Vidora như xử lý thanh toán thẻ tín dụng, dịch vụ khách hàng…</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;•\tCơ quan luật pháp hay cơ quan chính phủ tuân thủ quy trình pháp luật thích hợp yêu cầu chúng tôi tiết lộ thông tin. Chúng tôi cũng có thể chia sẻ thông tin cá nhân của quý khách với các công ty, tổ chức hay cá nhân thứ ba vì các lý do hợp pháp như để:</p></li>\n" +
                "\t\t\t\t\t\t\t\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;(a) Thi hành các điều khoản sử dụng Vidora.</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;(b) Tiến hành điều tra các vi phạm pháp luật có thể có.</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;(c) Phát hiện, ngăn chặn và bảo vệ và các khả năng vi phạm về an ninh hay kỹ thuật.</p></li>\n" +
                "\t\t\t\t\t\t\t<p>&nbsp; &nbsp; &nbsp;(d) Tuân thủ pháp luật trong nước và luật pháp quốc tế, hợp tác trong bất kỳ điều tra pháp lý nào và đáp ứng các yêu cầu của cơ quan có thẩm quyền Vidora có thểchuyển giaomột phần hoặc tất cả hoạt động kinh doanh của mình,có thể sáp nhập, hợp nhất, thay đổi quyền kiểm soát, tái cơ cấu hay thanh lý tất cả hay một phần hoạt động kinh doanh của mình. Trong những trường hợp này, đơn vị nhận chuyển giao sẽ tiếp nhận toàn bộ dữ liệu để tiếp tục cung cấp dịch vụ cho quý khách.</p></li>\n" +
                "\t\t\t\t\t\t</ul>\n" +
                "\t\t\t\t\t<h2>7. Bảo vệ thông tin</h2>\n" +
                "\t\t\t\t\t<p>Vidora thực hiện mọi biện pháp phòng ngừa thích hợp có thể để bảo mật thông tin cá nhân của quý khách đồng thời yêu cầu các bên thứ ba xử lý thông tin cá nhân cho chúng tôi cũng làm tương tự như vậy. Việc truy cập vào thông tin cá nhân của quý khách bị giới hạn nhằm ngăn chặn truy cập bất hợp pháp, thay đổi hay sử dụng sai mục đích và chỉ có nhân viên, đại lý, nhà thầu của chúng tôi mới được phép truy cập trên cơ sở cần phải biết để cung cấp dịch vụ và duy trì hệ thống.</p>\n" +
                "\t\t\t\t\t<p>Sự kiện bất khả kháng: Có thể có những nhân tố vượt ra ngoài tầm kiểm soát của Vidora dẫn đến việc dữ liệu bị tiết lộ. Do vậy, Vidora áp dụng mọi biện pháp có thể nhưng không chịu trách nhiệm bảo đảm dữ liệu luôn được duy trì ở tình trạng hoàn hảo không bị tiết lộ. Quý khách bằng việc truy cập trang Vidora qua đây đồng ý với điều khoản này. Nhưng để tạo điều kiện cho quý khách dễ dàng truy cập vào tài khoản của mình và để giúp quản lý viên của Vidora thực hiện công nghệ cho phép nhận ra quý khách là chủ tài khoản và cung cấp truy cập trực tiếp vào tài khoản. Ngoài ra, quý khách cũng có trách nhiệm giữ bí mật thông tin truy cập tài khoản của mình để hạn chế truy cập vào máy tính hoặc thiết bị của quý khách. Nếu có thể, các thiết bị công cộng hoặc các thiết bị dùng chung nên đăng xuất khi hoàn thành mỗi lần truy cập. Nếu quý khách bán hoặc trả lại một máy tính hoặc thiết bị cài sẵn Vidora, quý khách cần log-out và tắt các thiết bị trước khi làm như vậy. Nếu quý khách không duy trì tính bảo mật của mật khẩu hoặc thiết bị, hoặc không thoát hoặc tắt điện thoại, người sử dụng tiếp theo có thể truy cập vào tài khoản của quý khách, bao gồm cả thông tin cá nhân và Dữ liệu của quý khách.</p>\n" +
                "\t\t\t\t\t<h2>8. Biên tập, xoá</h2>\n" +
                "\t\t\t\t\t<p>Vidora cung cấp tính năng biên tập thông tin trong tài khoản cá nhân thông qua trang cấu hình cá nhân riêng. Quý khách có thể yêu cầu xóa bỏ tài khoản của mình.</p>\n" +
                "\t\t\t\t\t<h2>9. Quảng cáo của bên thứ ba</h2>\n" +
                "\t\t\t\t\t<p>Dịch vụ xem phim của Vidora có thể đăng quảng cáo và quảng cáo có thể bao gồm các đường dẫn tới các trang web khác. Cũng như nhiều website khác, Vidora thiết lập và sử dụng cookie để tìm hiểu thêm về cách quý khách tương tác với nội dung và giúp Vidora cải thiện trải nghiệm của quý khách, cũng như duy trì thiết lập cá nhân của quý khách...</p>\n" +
                "\t\t\t\t\t<h2>10. Mạng xã hội</h2>\n" +
                "\t\t\t\t\t<p>Các tính năng xã hội của Vidora cung cấp cơ hội để chia sẻ thông tin. Thông tin này có thể được chia sẻ trong Vidora cũng như trên các mạng xã hội khác và trong các phương tiện truyền thông. Quý khách có thể chọn để sử dụng các tính năng xã hội của Vidora bằng cách kết nối vào tài khoản Vidora của quý khách.</p>\n" +
                "\t\t\t\t\t<p>Plugins xã hội: Ngoài các tính năng liên quan đến mạng xã hội, trên một số phần của trang web của Vidora, Vidora có thể chứa các plugin xã hội bao gồm những plugins được cung cấp bởi Facebook, Twitter, Pinterest và Google+... để quý khách chia sẻ thông tin trên các nền tảng này. Các plugin này đều được vận hành bởi các mạng xã hội, và tùy thuộc vào các điều khoản sử dụng và chính sách quyền riêng tư của họ. Vidora không kiểm soát cách các mạng xã hội có các plugins. Quý khách nên đọc các điều khoản sử dụng của họ và chính sách quyền riêng tư của họ trước khi sử dụng chúng.</p>\n" +
                "\t\t\t\t\t<h2>11. Thay đổi điều khoản</h2>\n" +
                "\t\t\t\t\t<p>Vidora bảo lưu quyền được thay đổi các điều khoản của chính sách này tùy từng thời điểm và sẽ cập nhật trên Vidora. Chúng tôi khuyến khích quý khách thường xuyên ghé thăm để nắm rõ cách thức sử dụng thông tin cá nhân của mình.</p>\n" +
                "\t\t\t\t\t<h2>12. Đồng ý của quý khách</h2>\n" +
                "\t\t\t\t\t<p>Bất kể có quy định nào trong chính sách, bằng việc sử dụng dịch vụ Vidora, quý khách đồng ý cho phép Vidora thu thập, sử dụng và tiết lộ thông tin cá nhân theo quy định và phù hợp với chính sách này. Khi truy cập Vidora, khách hàng cam kết đã đọc toàn bộ, thừa nhận rằng đã hiểu và đồng ý tự nguyện tuân thủ chính sách này cùng với quy chế sử dụng dịch vụ của Vidora.</p>\n" +
                "\t\t\t\t\t<p><b>Bản cập nhật mới nhất: ngày 01/12/2016</b></p>\n" +
                "\n" +
                "</body>\n" +
                "</html>", "text/html; charset=UTF-8", null);
        // Hides the bar once the page has finished loading.
        wv_Content.setWebViewClient(new WebViewClient() {
            // Fires when the inline page has finished loading. The client is installed in the same
            // UI-thread call as loadData, so it is in place before the queued load can report
            // completion.
            @Override
            public void onPageFinished(WebView view, String url) {
                // Uses the same inherited helper as the show call, with false, which returns the
                // bar to its hidden state.
                setProgressVisible(pb_item, false);
            }
        });
        // Runs after the load is queued, but the focus listener does not depend on the page. Its
        // only precondition is that wv_Content and rl_content are already bound.
        setupFocusBorder();
    }

    // Switches the content frame's border while the web view holds focus.
    private void setupFocusBorder()
    {
        // setOnFocusChangeListener replaces any listener already on the view, so this listener is
        // the only focus handler on wv_Content.
        wv_Content.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus)
            {
                // The listener runs only when focus changes. Before the first change, the frame
                // keeps whatever background the layout gives it, so the unfocused border has to be
                // set there as well.
                if (hasFocus)
                {
                    // Gaining focus switches the frame to the focused-border drawable. The web
                    // view's transparent background lets this drawable show around and behind the
                    // page.
                    rl_content.setBackgroundResource(net.renretia.ottbox.R.drawable.border_webview_settingactivity_focus);
                }
                else
                {
                    // Losing focus restores the plain border drawable. The two branches together
                    // keep the frame matched to the web view's current focus state.
                    rl_content.setBackgroundResource(net.renretia.ottbox.R.drawable.border_webview_settingactivity);
                }
            }
        });
    }
}

/*
 * Shows the details of one video-on-demand title on a remote-controlled screen and lets the user
 * open its episodes, browse related titles and edit favorites or history. onCreate checks
 * connectivity, reads the title id from the intent, wires the buttons to listener objects and asks
 * VodDetailService for the details through a DetailsCallback. Episodes appear in a paged grid
 * inside a panel that slides in from the right, and related titles appear in a fragment inside a
 * second panel. The chapterFocused and relateFocused flags record which panel holds focus; the key
 * handlers read them to move focus among the buttons, the description and the panels. Favorite and
 * history changes are written to AppSession with a new update time, and the matching AppState flag
 * is raised.
 */
package fpt.rad.fbox.activities.ott;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.myapplication.AppState;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;

import fpt.rad.fbox.api.VodDetailService;
import common.AppSession;
import fpt.rad.fbox.data.DataHelper;
import fpt.rad.fbox.model.vod.SavedItem;
import common.VodDetail;
import fpt.sonyTV.service.FavoriteService;
import fpt.sonyTV.service.UserListService;
import fpt.sonyTV.ui.ChapterAdapter;
import fpt.sonyTV.ui.MovieListFragment;

import net.renretia.ottbox.R;

import java.util.ArrayList;
import java.util.List;

public class VodDetailsActivity extends Activity {
	
    /**
     * Views are looked up in onCreate. The buttons are bound only on the online path, so key
     * handling that touches them assumes that path ran.
     */
    TextView title, titleEng;
    TextView nation, description, duration, subtitle, rating;
    ImageView background, avatar;
    Button watchButton, listButton;
    ImageView ratingIcon, durationIcon, subIcon;
	ProgressBar loadingBar;
	
    LinearLayout chapterLayout, relateLayout;
    GridView gv_chapper;
    
    VodDetail myMovie; 
    ArrayList<Object> itemList;

    Button favoriteButton;
    private Button relatedButton = null;
    
    MovieListFragment listFragment; 
    
   
     LinearLayout allLayout;
	
	ImageView prevPageButton;
	ImageView nextPageButton;
	private ChapterAdapter chapterAdapter;	
	
	DataHelper dataHelper;
    int buttonState;
	
	private String[] chapterNames;	
	
	public final String tag = "MainActivity";
	Context context;	
	Activity hostActivity;
	boolean initialized = false;	
	String movieId = "";
	boolean chapterFocused = false;
	boolean relateFocused = false;
	
	int totalItems = 0;
	/**
	 * Episodes shown per grid page. The key handlers treat a page as six rows of three, so
	 * positions 15 to 17 are the bottom row and 0 to 2 the top row.
	 */
	int pageSize = 18;
	int pageCount = 0;
	int currentPage = 0;
	String favouriteId = "";
	/**
	 * Stays -1 unless some other code sets it.
	 */
	int selectedIndex = -1;
	boolean fromHistory = false;
	
	boolean hasDescription = false;
	/**
	 * Used only by setDescriptionWithImage, which keeps the first descriptionLength - 6 characters
	 * (284) before adding the ellipsis and image.
	 */
	int descriptionLength = 290;
	boolean atRowStart = false;
	/**
	 * Remembers which button had focus before DPAD_DOWN moved focus to the description: 0 watch, 1
	 * list, 2 related, -1 none. DPAD_UP uses it to restore focus, then resets it.
	 */
	int focusedButton = -1;
	/**
	 * Set when a remote removal request starts. While it is true, both removal methods refuse new
	 * requests and show the wait dialog instead; neither of them clears it.
	 */
	boolean tracked = false;	
	
	/**
	 * Shared by favorite and history removal, so a click on either resets the one-second window
	 * for both.
	 */
	long lastClickTime = 0;
	
	boolean isFavorite = false;
	
	/**
	 * The static helpers take the activity as a parameter so that code outside the instance, such
	 * as the listener objects, can change its state.
	 */
	static void markRelateFocused(VodDetailsActivity activity){
		activity.relateFocused = true;
	}
	
	static void focusRelatedList(VodDetailsActivity activity){
		activity.disableButtonsFocus();
		activity.listFragment.getView().requestFocus();
	}
	
	/**
	 * Updates only the local session: it drops the title from the favorites, stamps a new update
	 * time and raises the favorites-changed flag.
	 */
	static void removeFavoriteLocally(VodDetailsActivity activity){
		AppSession.getInstance().removeFavorite(activity.movieId);
		AppSession.getInstance().setLastUpdateTime(System.currentTimeMillis());
		AppState.getInstance().favoritesChanged = true;
	}
	
	/**
	 * Shows the view, then animates translationX from its current offset back to 0 over 200 ms,
	 * undoing slideOut's 500-pixel shift.
	 */
	static void slideIn(View view){
		view.setVisibility(View.VISIBLE);
		ObjectAnimator slideIn = ObjectAnimator.ofFloat(view, "translationX", 0f);
		slideIn.setDuration(200);
		slideIn.start();
	}
	
	/**
	 * Moves the view 500 pixels to the right over delay ms with deceleration. A delay of 0, as in
	 * onCreate, places the panel off-screen at once. SlideOutListener receives the animation's
	 * events.
	 */
	final void slideOut(View view, int delay){
		ObjectAnimator slideOut = ObjectAnimator.ofFloat(view, "translationX", 500);
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(slideOut);
		animSet.setInterpolator(new DecelerateInterpolator());
		animSet.setDuration(delay);
		
		animSet.addListener(new SlideOutListener(this, view));
		animSet.start();
		
	}
	
	/**
	 * Resets to the first page, binds the page arrows and then renders page 0, so the arrow views
	 * must exist before loadPage uses them.
	 */
	static void setupPaging(VodDetailsActivity activity, int total){
		activity.totalItems = total;
		activity.currentPage = 0;
		activity.prevPageButton = (ImageView) activity.findViewById(R.id.ib_prev_page);
		activity.nextPageButton = (ImageView) activity.findViewById(R.id.ib_next_page);
		activity.nextPageButton.setOnClickListener(new NextPageClickListener(activity));
		activity.prevPageButton.setOnClickListener(new PrevPageClickListener(activity));
		
		// Integer division truncates before Math.ceil, so a partial last page is added by hand.
		// For example, 40 episodes give 40 / 18 = 2, and the remainder 4 adds one more page, so 3
		// pages. 36 episodes give exactly 2.
		if(activity.totalItems % activity.pageSize == 0)
			activity.pageCount = (int) Math.ceil(activity.totalItems / activity.pageSize);
		else
			activity.pageCount = (int) Math.ceil(activity.totalItems / activity.pageSize) + 1;
		
		activity.loadPage(activity.currentPage);
	}
	
	static void slideOutPanel(VodDetailsActivity activity, View view){
		activity.slideOut(view, 200);
	}
	
	/**
	 * Puts a new MovieListFragment built from the list into the browse container and tells it to
	 * load its items. Any exception from commit is ignored, and loadItems still runs.
	 */
	static void showRelatedList(VodDetailsActivity activity, List list){
		if(activity.hostActivity != null){
			FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
			activity.listFragment = new MovieListFragment(list, activity);
			transaction.replace(R.id.main_browse_fragment, activity.listFragment);
			try{
				transaction.commit();
			}catch(Exception e){
			}
			activity.listFragment.loadItems();
		}
	}
		
	/**
	 * The message view is looked up only after show(), when the dialog's content exists; it is
	 * centered there. A DismissDialogRunnable is posted to run after 2000 ms.
	 */
	final void showWaitDialog(){
		AlertDialog waitDialog = new AlertDialog.Builder(context).create();
		waitDialog
		.setMessage(context.getResources().getString(R.string.pleaseWait));
		waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		waitDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		waitDialog.show();
		
		TextView msgView = (TextView) waitDialog.findViewById(android.R.id.message);
        msgView.setGravity(Gravity.CENTER);
		
		new Handler().postDelayed(new DismissDialogRunnable(this, waitDialog), 2000);		
	}
		
	/**
	 * Fills the grid with the episode names of one page and sets the up and down arrow images to
	 * match the page's position.
	 */
	final void loadPage(int page){		
		int rest = 0;
		
		// Every page but the last holds pageSize names; the last holds the remainder. With 40
		// episodes, page 2 gets 40 - 18 * 2 = 4 names, taken from episodes 36 to 39.
		if(page < pageCount - 1)
			rest = pageSize;
		else
			rest = totalItems - pageSize * page;
				
		chapterNames = new String[rest];		
		for(int i = 0; i < rest; i++)
			chapterNames[i] = myMovie.getEpisodes().get(pageSize * page + i).getName();
		
		// With a single page both arrows use the invisible image. Otherwise the first page hides
		// only "up", the last hides only "down", and middle pages show both.
		if(pageCount == 1){
			prevPageButton.setImageResource(R.drawable.bt_up_invisible);
			nextPageButton.setImageResource(R.drawable.bt_down_invisible);
		}
		else{
			if(page == 0){
				prevPageButton.setImageResource(R.drawable.bt_up_invisible);
				nextPageButton.setImageResource(R.drawable.bt_down_focus);
			}
			if(page == pageCount - 1){
				prevPageButton.setImageResource(R.drawable.bt_up_focus);
				nextPageButton.setImageResource(R.drawable.bt_down_invisible);
			}
			
			if(page > 0 && page < pageCount - 1){
				prevPageButton.setImageResource(R.drawable.bt_up_focus);
				nextPageButton.setImageResource(R.drawable.bt_down_focus);
			}
		}
		
		// A new adapter and click listener are created on every page change. The listener gets the
		// page number, so it can map a grid position back to the episode index pageSize * page +
		// position.
		gv_chapper = (GridView) findViewById(R.id.gv_chapper);
		chapterAdapter = new ChapterAdapter(context, chapterNames);
		gv_chapper.setAdapter(chapterAdapter);
	
		gv_chapper.setOnItemClickListener(new ChapterClickListener(this, page)); 
	}
	
	final void unfocusChapterGrid(){
		if(gv_chapper != null){
			gv_chapper.setFocusable(false);
		}
	}
	
	/**
	 * Used when a panel takes focus, so that D-pad moves stay inside the grid or list and do not
	 * jump back to the buttons. The description is focusable only when hasDescription is set.
	 */
	final void disableButtonsFocus(){
		watchButton.setFocusable(false);
		listButton.setFocusable(false);
		relatedButton.setFocusable(false);
		favoriteButton.setFocusable(false);
		
		if(hasDescription){
			description.setFocusable(false);
		}
	}
	
	final void enableButtonsFocus(){
		if(hasDescription){
			description.setFocusable(true);
		}
		watchButton.setFocusable(true);
		listButton.setFocusable(true);
		relatedButton.setFocusable(true);
		favoriteButton.setFocusable(true);
	}
	
	/**
	 * Enabling all the buttons and disabling the grid comes first; otherwise requestFocus could
	 * fail or land on the grid.
	 */
	final void focusListButton(){	
		enableButtonsFocus();
		unfocusChapterGrid();
		
		listButton.setFocusable(true);
		listButton.requestFocus();
	}
	
	private void focusRelatedButton(){		
		enableButtonsFocus();
		unfocusChapterGrid();
		
		relatedButton.setFocusable(true);
		relatedButton.requestFocus();		
	}	
	
	static void focusWatchButton(VodDetailsActivity activity){
		activity.enableButtonsFocus();
		activity.unfocusChapterGrid();
		
		activity.watchButton.setFocusable(true);
		activity.watchButton.requestFocus();
	}
	
	/**
	 * Does nothing when the stored access token is an empty string. Otherwise it sends the add
	 * request through FavoriteService and records the title as a "vod" SavedItem in the session
	 * without waiting for a reply.
	 */
	static void addFavorite(VodDetailsActivity activity){
		if (!AppSession.getInstance().getAccessToken().equals("")) {
			FavoriteService service = FavoriteService.getInstance();
			Context ctx = activity.context;
			service.addFavorite(activity.movieId);
			SavedItem item = new SavedItem(activity.myMovie.getTitle(), activity.myMovie.getEnglishTitle(),
					activity.myMovie.getThumbnailUrl(), activity.myMovie.getBackground(), activity.movieId, "vod");
			AppSession.getInstance().addFavorite(item);
			AppSession.getInstance().setLastUpdateTime(System.currentTimeMillis());
			AppState.getInstance().favoritesChanged = true;
		}
	}
	
	static void addHistory(VodDetailsActivity activity){
		SavedItem item = new SavedItem(activity.myMovie.getTitle(), activity.myMovie.getEnglishTitle(),
				activity.myMovie.getThumbnailUrl(), activity.myMovie.getBackground(), activity.movieId, "vod");
		AppSession.getInstance().addHistory(item);
		AppSession.getInstance().setLastUpdateTime(System.currentTimeMillis());
		AppState.getInstance().historyChanged = true;
	}
	
	static void removeHistoryLocally(VodDetailsActivity activity){
		AppSession.getInstance().removeHistory(activity.movieId);
		AppSession.getInstance().setLastUpdateTime(System.currentTimeMillis());
		AppState.getInstance().historyChanged = true;
	}
	
	// ignores repeated requests within one second or while a request is running
	static void requestRemoveFavorite(VodDetailsActivity activity){
		// The elapsed time is measured before lastClickTime is updated. Clicks within 1000 ms of
		// the previous click, or while tracked is true, only show the wait dialog.
		long elapsed = System.currentTimeMillis() - activity.lastClickTime;
		String timeLog = "time: " + elapsed;
		activity.lastClickTime = System.currentTimeMillis();
		if(elapsed >= 1000 && !activity.tracked){
			activity.tracked = true;
			UserListService service = UserListService.getInstance();
			Context ctx = activity.context;
			service.removeFavorite(new RemoveFavoriteCallback(activity), activity.movieId);
		}
		else{
			activity.showWaitDialog();
		}
	}
	
	static void requestRemoveHistory(VodDetailsActivity activity){
		long elapsed = System.currentTimeMillis() - activity.lastClickTime;
		String timeLog = "time: " + elapsed;
		activity.lastClickTime = System.currentTimeMillis();
		if(elapsed >= 1000 && !activity.tracked){
			activity.tracked = true;
			UserListService service = UserListService.getInstance();
			Context ctx = activity.context;
			// History removal sends favouriteId, read from the intent extra "favourite_id", rather
			// than movieId.
			service.removeHistory(new RemoveHistoryCallback(activity), activity.favouriteId);
		}
		else{
			activity.showWaitDialog();
		}
	}
	
	/**
	 * This is the reverse of focusListButton: the buttons lose focusability first, so focus can
	 * move only into the grid.
	 */
	static void focusChapterGrid(VodDetailsActivity activity){
		activity.disableButtonsFocus();
		if(activity.gv_chapper != null){
			activity.gv_chapper.setFocusable(true);
			activity.gv_chapper.requestFocus();
		}
	}
	
	/**
	 * Only checks favorite status, and only when the access token is not an empty string;
	 * FavoriteCheckCallback handles the answer.
	 */
	protected final void loadDetails() {
		if (!AppSession.getInstance().getAccessToken().equals("")) {
			FavoriteService service = FavoriteService.getInstance();
			Context ctx = this.context;
			service.checkFavorite(new FavoriteCheckCallback(this), movieId);
		}
	}
	
	/**
	 * Code 0 shows the no-data message; any other code shows the no-connection message, as
	 * onCreate's showError(1) does. The message serves as a centered custom title, and
	 * ErrorDismissListener handles dismissal.
	 */
	protected final void showError(int errorCode){	
		if (loadingBar != null) {
			loadingBar.setVisibility(View.GONE);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		TextView message = new TextView(context);
		
		if(errorCode == 0)
			message.setText(context.getResources().getString(R.string.errornotdata));
		else
			message.setText(context.getResources().getString(R.string.msg_no_internet_connection2));
		message.setGravity(Gravity.CENTER);
		message.setPadding(5, 15, 5, 15);
		builder.setCustomTitle(message);
		builder.setOnDismissListener(new ErrorDismissListener(this));
		builder.show();
	}
	
	/**
	 * The text must have at least 284 characters, or substring throws. The truncated text plus an
	 * img tag is parsed by Html.fromHtml, and DescriptionImageGetter supplies the image's
	 * drawable.
	 */
	public final void setDescriptionWithImage(TextView description, String drawable, String text){
		String temp1 = text.substring(0, descriptionLength - 6);
		String temp2 = temp1 + "... ";
		String withImage = temp2 + "<img src=\"" + drawable + "\" />";
		
        description.setText(Html.fromHtml(withImage, 
                new DescriptionImageGetter(this, (byte) 0), null));
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voddetails);		
		
		context = this;	
		hostActivity = this;
	    
		dataHelper = new DataHelper(this);
		
		allLayout = (LinearLayout) findViewById(R.id.linearall);
		allLayout.setVisibility(View.GONE);
		
		boolean isOnline = false;

	    // The device counts as online only if an active network exists and reports itself
	    // connected. A null manager or null network info counts as offline.
	    ConnectivityManager cm = (ConnectivityManager) context
	            .getSystemService(Context.CONNECTIVITY_SERVICE);
	    if (cm != null && cm.getActiveNetworkInfo() != null
	            && cm.getActiveNetworkInfo().isConnected()) {
	        isOnline = true;
	    } else {
	        isOnline = false;
	    }
	    
	    if(isOnline == false)
	    	showError(1);			
	    else {
			loadingBar = (ProgressBar) findViewById(R.id.loading);
			loadingBar.setVisibility(View.VISIBLE);
		    	
			Intent intent = getIntent();
			
			String movieId_old = "";
			if (intent != null) {
				movieId_old = intent.getStringExtra("idMovieVod");				
				favouriteId = intent.getStringExtra("favourite_id");				
				movieId = movieId_old;
				fromHistory = intent.getBooleanExtra("isFromHistory", false);
			}
	
			// load nut ra man hinh
			watchButton = (Button) findViewById(R.id.bt_XemPhim);
			listButton = (Button) findViewById(R.id.bt_DanhSach);
			relatedButton = (Button) findViewById(R.id.bt_LienQuan);
			favoriteButton = (Button) findViewById(R.id.bt_favorite);
			favoriteButton.setVisibility(View.GONE);
			
			// The favorite label comes from the local session. When the screen was opened from
			// history, the remove-history label replaces it, and the same button serves that
			// purpose.
			isFavorite = AppSession.getInstance().isFavorite(movieId);
	
			if (isFavorite) {
				favoriteButton.setText(getResources().getString(
						R.string.remove_fav));
			} else {
				favoriteButton.setText(getResources()
						.getString(R.string.add_fav));
			}		
			
			if(fromHistory){
				favoriteButton.setText(getResources().getString(
				  R.string.remove_history));
			} 
	
			favoriteButton.setOnClickListener(new FavoriteClickListener(this));
	
			watchButton.setOnFocusChangeListener(new WatchFocusListener(this));
			
			watchButton.setOnClickListener(new WatchClickListener(this));
	
			listButton.setOnFocusChangeListener(new ListFocusListener(this));
	
			listButton.setOnClickListener(new ListClickListener(this));
	
			relatedButton.setOnFocusChangeListener(new RelatedFocusListener(this));
	
			relatedButton.setOnClickListener(new RelatedClickListener(this));
	
			initialized = true;

			String id = movieId;
			// Details load asynchronously, and DetailsCallback receives the result. The layout
			// starts hidden, and the loading bar is shown while the request runs.
			VodDetailService.getInstance().loadDetails(context, new DetailsCallback(this), id);
	    }
				
		// These lookups run on the offline path as well. Both panels are pushed off-screen
		// immediately, whatever the connection state.
		ratingIcon = (ImageView) findViewById(R.id.iv_point_rating);
		durationIcon = (ImageView) findViewById(R.id.iv_point_duration);
		subIcon = (ImageView) findViewById(R.id.iv_point_sub);
		
		title = (TextView) findViewById(R.id.tv_title);
		titleEng = (TextView) findViewById(R.id.tv_titleEng);	
		nation = (TextView) findViewById(R.id.tv_node_nation);
		duration = (TextView) findViewById(R.id.tv_node_duration);
		subtitle = (TextView) findViewById(R.id.tv_node_sub);
		rating = (TextView) findViewById(R.id.tv_node_rating);
		description = (TextView) findViewById(R.id.tv_des);
        background = (ImageView) findViewById(R.id.iv_backGround);
        avatar = (ImageView) findViewById(R.id.iv_Avatar);	
        
        chapterLayout = (LinearLayout) findViewById(R.id.layout_chapper);
        relateLayout = (LinearLayout) findViewById(R.id.layout_relate);
		
        slideOut(chapterLayout, 0);
    	slideOut(relateLayout, 0);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Button navigation applies only when no panel has focus. A visible favorite button takes
		// DPAD_DOWN from the watch or list button. Otherwise DOWN moves to the description and
		// remembers the source button, and UP returns focus to that button.
		if(chapterFocused == false && relateFocused == false){
			if(favoriteButton.getVisibility() != View.GONE && favoriteButton != null){
				if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
					if(watchButton.isFocused() || listButton.isFocused()){
						favoriteButton.requestFocus();
						return true;
					}				
				}			
			}
			else{
				if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
		        {
		        	if(watchButton.isFocused()){
		        		focusedButton = 0;
		        	}
		        	
		        	if(listButton.isFocused()){
		        		focusedButton = 1;
		        	}
		        	
		        	if(relatedButton.isFocused()){
		        		focusedButton = 2;
		        	}
		        	
		        	description.requestFocus();		        	                      
		        	return true;		        	
		        }
		        else if (keyCode == KeyEvent.KEYCODE_DPAD_UP)
		        {
		        	if(focusedButton == 0){
		        		watchButton.requestFocus();
		        	}
		        	if(focusedButton == 1){
		        		listButton.requestFocus();
		        	}
		        	if(focusedButton == 2){
		        		relatedButton.requestFocus();
		        	}
		        	
		        	focusedButton = -1;		        	
		        	return true;
		        }
			}			
		}
		
		if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
			if(hasDescription && relatedButton.isFocused()){
				description.requestFocus();				
				return true;
			}			
		}		
		
		// At the bottom row, DOWN loads the next page and keeps the column. For example, position
		// 16 becomes position 1 on the next page. On the last page the selection stays put, and
		// the event goes on to the later checks.
		if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN && chapterFocused){
			int pos = gv_chapper.getSelectedItemPosition();			
			boolean atBottom = (pos == 15) || (pos == 16) || (pos == 17);
			
			if(atBottom){
				pos = gv_chapper.getSelectedItemPosition();			
				
				if(currentPage < pageCount - 1){
					currentPage++;
					loadPage(currentPage);
					
					gv_chapper.setSelection(pos - 15);
					return true;
				}
				
				gv_chapper.setSelection(pos);
			}
		}
		
		// At the top row, UP loads the previous page and lands on the same column of the bottom
		// row. For example, position 2 becomes position 17.
		if(keyCode == KeyEvent.KEYCODE_DPAD_UP && chapterFocused){
			int pos = gv_chapper.getSelectedItemPosition();			
			boolean atTop = (pos == 0 || pos == 1 || pos == 2);
			
			if(atTop){
				pos = gv_chapper.getSelectedItemPosition();		
				
				if(currentPage > 0){
					currentPage--;
					loadPage(currentPage);
					
					gv_chapper.setSelection(pos + 15);
					return true;
				}
				
				gv_chapper.setSelection(pos);
			}
		}

		// While the grid has focus, LEFT is consumed here and only records whether the selection
		// is in the first column (position % 3 == 0). onKeyUp then uses that flag to close the
		// panel.
		if(chapterFocused && gv_chapper != null){
			if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT){				
				if(gv_chapper != null){
					int pos = gv_chapper.getSelectedItemPosition();
					
					if(pos % 3 == 0){
						atRowStart = true;
					}
					else{
						atRowStart = false;
					}
				}
				
				return true;
			}
		}		
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// BACK closes whichever panel is open and returns focus to the button that opened it. Only
		// when no panel is open does it finish the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(chapterFocused){
				slideOut(chapterLayout, 200);
				
				focusListButton();				
				chapterFocused = false;				
			}
			else if(relateFocused){
				slideOut(relateLayout, 200);
				focusRelatedButton();				
				relateFocused = false;
			}
			else{
				finish();
			}
			return true;
		}
		
		// Closing on key-up only after onKeyDown saw LEFT in the first column keeps LEFT moves
		// inside the grid from closing it. In the related panel, any LEFT closes it.
		if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
			if(atRowStart && chapterFocused){					
				slideOut(chapterLayout, 200);
				
				focusListButton();
				chapterFocused = false;
				atRowStart = false;				
			}
			
			if(relateFocused){
				slideOut(relateLayout, 200);
				focusRelatedButton();
				relateFocused = false;
			}
			
			return true;
		}
		
		// DPAD_RIGHT key-ups are always consumed, so the superclass never sees them.
		if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){					
			return true;
		}
		
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The screen name is the localized information-screen label, then " - ", then
		// AppSession.currentTitle.
		Tracker tracker = ((GoogleAnalyticsApp) getApplication()).getTracker(TrackerId.APP_TRACKER);
		tracker.setScreenName(new StringBuilder(getResources().getString(R.string.information_screen)).append(" - ").append(AppSession.currentTitle)
    		.toString());
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	protected void onStart() {
	    super.onStart();	    
	    GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
	    super.onStop();	    
	    GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The last non-zero button state is kept across events, so the release of a secondary
		// (right) mouse button is consumed. All other touch events return false.
		final int pressedEvent = event.getAction() & MotionEvent.ACTION_MASK;
		if (event.getButtonState() != 0) {
			buttonState = event.getButtonState();
		}
		if (pressedEvent == MotionEvent.ACTION_UP
				&& buttonState == MotionEvent.BUTTON_SECONDARY) {
			return true;
		}
		return false;
	}

}

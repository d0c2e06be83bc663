/*
 * Models one video's detail record as Gson maps it from JSON, including episodes, related videos
 * and people lists. It is parcelled field by field in a fixed order. Several server flags arrive
 * as ints where 1 means true, and the boolean getters turn them into that test. Thumbnail getters
 * add a suffix from ImageSuffixes to the stored path, while bannerThumb is returned unchanged.
 */
package net.renretia.ottbox.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.annotations.SerializedName;

import common.ImageSuffixes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

public class VODItem_DetailInfo implements Parcelable{
	@SerializedName("_id") private String id;
	@SerializedName("title_vie") private String titleVietnamese;
	@SerializedName("slug") private String slug;
	@SerializedName("title") private String title;
	@SerializedName("title_origin") private String titleOrigin;
	@SerializedName("description") private String description;
	@SerializedName("movie_release_date") private String releaseDate;
	@SerializedName("type") private String type;
	@SerializedName("updating_status") private int updatingStatus;
	@SerializedName("is_ads") private int hasAds;
	@SerializedName("enable_ads") private int adsEnabled;
	@SerializedName("sub") private int hasSubtitle;
	/**
	 * The "==1" note on this and similar fields records the value that counts as true. The
	 * matching getters compare against 1, so 0, 2 or any other value reads as false.
	 */
	@SerializedName("dub") private int hasDub; //==1
	@SerializedName("trailer") private int hasTrailer;
	/**
	 * Gson reads this flag as a JSON boolean. In the parcel it is stored as a single byte.
	 */
	@SerializedName("is_danet") private boolean isDanet;
	@SerializedName("nation") private String nation;
	@SerializedName("is_vip") private int isVip; //==1
	@SerializedName("like") private int likeCount;
	@SerializedName("viewCount") private int viewCount;
	@SerializedName("episode_type") private int episodeType;
	@SerializedName("duration") private String duration;
	@SerializedName("thumb") private String thumb;
	@SerializedName("avrg_duration") private String averageDuration;
	@SerializedName("episode_total") private int totalEpisodes;
	@SerializedName("episode_latest") private int latestEpisode;
	@SerializedName("episode_current") private int currentEpisode;
	@SerializedName("website_url") private String websiteUrl;
	@SerializedName("is_logged_in") private int isLoggedIn; //==1
	@SerializedName("uploader") private String uploader;
	@SerializedName("user_added_favourite") private int isUserAddedFavourite; //==1
	@SerializedName("user_favourite_id") private String userFavouriteId;
	@SerializedName("user_liked") private int userLiked;
	@SerializedName("source_provider") private String sourceProvider;
	@SerializedName("overlay_logo") private String overlayLogo;
	@SerializedName("ribbon_logo") private String ribbonLogo;
	@SerializedName("last_episode_update") private String lastEpisodeUpdate;
	@SerializedName("standing_thumb") private String standingThumb;
	@SerializedName("imdb_rating") private String imdbRating;
	@SerializedName("banner_thumb") private String bannerThumb;
	@SerializedName("requirement") private ArrayList<String> requirements;
	@SerializedName("content_rating") private String contentRating;
	@SerializedName("actors") private ArrayList<String> actors;
	@SerializedName("directors") private ArrayList<String> directors;
	@SerializedName("manufacturers") private ArrayList<String> manufacturers;
	@SerializedName("related_videos") private ArrayList<VODItem_RelatedVOD> relatedVideos;
	@SerializedName("episodes") private ArrayList<VODItem_Episode> episodes;

	public static final Parcelable.Creator<VODItem_DetailInfo> CREATOR = new VODItemDetailInfoCreator();

	public VODItem_DetailInfo(){

	}

	/**
	 * Reads values in the exact order writeToParcel writes them, which is not the declaration
	 * order. Any change must be made in both methods at the same position.
	 */
	protected VODItem_DetailInfo(Parcel in) {
		hasTrailer = in.readInt();
		hasSubtitle = in.readInt();
		releaseDate = in.readString();
		updatingStatus = in.readInt();
		isVip = in.readInt();
		lastEpisodeUpdate = in.readString();
		type = in.readString();
		isLoggedIn = in.readInt();
		episodeType = in.readInt();
		title = in.readString();
		id = in.readString();
		userLiked = in.readInt();
		description = in.readString();
		latestEpisode = in.readInt();
		contentRating = in.readString();
		websiteUrl = in.readString();
		titleVietnamese = in.readString();
		userFavouriteId = in.readString();
		titleOrigin = in.readString();
		currentEpisode = in.readInt();
		totalEpisodes = in.readInt();
		standingThumb = in.readString();
		uploader = in.readString();
		isUserAddedFavourite = in.readInt();
		sourceProvider = in.readString();
		likeCount = in.readInt();
		imdbRating = in.readString();
		nation = in.readString();
		duration = in.readString();
		hasAds = in.readInt();
		bannerThumb = in.readString();
		slug = in.readString();
		averageDuration = in.readString();
		hasDub = in.readInt();
		thumb = in.readString();
		viewCount = in.readInt();
		// String lists are rebuilt with createStringArrayList, and typed lists with the element
		// class's CREATOR. A list written as null comes back as null.
		actors = in.createStringArrayList();
		requirements = in.createStringArrayList();
		manufacturers = in.createStringArrayList();
		directors = in.createStringArrayList();
		relatedVideos = in.createTypedArrayList(VODItem_RelatedVOD.CREATOR);
		episodes = in.createTypedArrayList(VODItem_Episode.CREATOR);
		adsEnabled = in.readInt();
		// Any non-zero byte becomes true, matching the 1 or 0 that writeToParcel writes.
		isDanet = in.readByte() != 0;
		ribbonLogo = in.readString();
		overlayLogo = in.readString();
	}

	/**
	 * Converts the org.json object to text and has Gson bind it to the annotated fields. JSON keys
	 * with no matching annotation are ignored, and missing keys leave fields at null or 0.
	 */
	public static VODItem_DetailInfo fromJson(JSONObject jsonObj){
		return new Gson().fromJson(jsonObj.toString(), VODItem_DetailInfo.class);
	}

	public int getAdsEnabled() {
		return adsEnabled;
	}

	public String getThumb() {
		// Returns the raw path joined with ImageSuffixes.getThumbSuffix(). Callers should not
		// append a suffix again.
		return thumb + ImageSuffixes.getThumbSuffix();
	}

	public String getDuration() {
		return duration;
	}

	public String getTitleVietnamese() {
		return titleVietnamese;
	}

	public boolean isVip() {
		return isVip==1;
	}

	public boolean isLoggedIn() {
		return isLoggedIn==1;
	}

	public String getUserFavouriteId() {
		return userFavouriteId;
	}

	public String getTitleOrigin() {
		return titleOrigin;
	}

	public String getStandingThumb() {
		// Adds the standing-thumb suffix, which can differ from the one used by getThumb.
		return standingThumb + ImageSuffixes.getStandingThumbSuffix();
	}

	public boolean isUserAddedFavourite() {
		return isUserAddedFavourite==1;
	}

	public String getImdbRating() {
		return imdbRating;
	}

	public String getNation() {
		return nation;
	}

	public String getBannerThumb() {
		return bannerThumb;
	}

	public boolean isDub() {
		return hasDub == 1;
	}

	public ArrayList<String> getActors() {
		return actors;
	}

	public ArrayList<String> getDirectors() {
		return directors;
	}

	public ArrayList<VODItem_RelatedVOD> getRelatedVideos() {
		return relatedVideos;
	}

	public ArrayList<VODItem_Episode> getEpisodes() {
		return episodes;
	}

	public String getOverlayLogo() {
		return overlayLogo;
	}

	public int getSeriesFlag() {
		// Returns 1 for a series and 0 for a single item. For example, 3 episodes give 1, while 0
		// or 1 episodes give 0. The episodes list must be non-null when this is called.
		return getEpisodes().size() <= 1 ? 0 : 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getDescription() {
		return description;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(hasTrailer);
		dest.writeInt(hasSubtitle);
		dest.writeString(releaseDate);
		dest.writeInt(updatingStatus);
		dest.writeInt(isVip);
		dest.writeString(lastEpisodeUpdate);
		dest.writeString(type);
		dest.writeInt(isLoggedIn);
		dest.writeInt(episodeType);
		dest.writeString(title);
		dest.writeString(id);
		dest.writeInt(userLiked);
		dest.writeString(description);
		dest.writeInt(latestEpisode);
		dest.writeString(contentRating);
		dest.writeString(websiteUrl);
		dest.writeString(titleVietnamese);
		dest.writeString(userFavouriteId);
		dest.writeString(titleOrigin);
		dest.writeInt(currentEpisode);
		dest.writeInt(totalEpisodes);
		dest.writeString(standingThumb);
		dest.writeString(uploader);
		dest.writeInt(isUserAddedFavourite);
		dest.writeString(sourceProvider);
		dest.writeInt(likeCount);
		dest.writeString(imdbRating);
		dest.writeString(nation);
		dest.writeString(duration);
		dest.writeInt(hasAds);
		dest.writeString(bannerThumb);
		dest.writeString(slug);
		dest.writeString(averageDuration);
		dest.writeInt(hasDub);
		dest.writeString(thumb);
		dest.writeInt(viewCount);
		dest.writeStringList(actors);
		dest.writeStringList(requirements);
		dest.writeStringList(manufacturers);
		dest.writeStringList(directors);
		dest.writeTypedList(relatedVideos);
		dest.writeTypedList(episodes);
		dest.writeInt(adsEnabled);
		// The boolean is stored as a byte because Parcel has no boolean write here. The
		// constructor reads it back with readByte.
		dest.writeByte((byte) (isDanet ? 1 : 0));
		dest.writeString(ribbonLogo);
		dest.writeString(overlayLogo);
	}
}

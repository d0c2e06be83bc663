/*
 * Models one entry of a video listing as parsed by Gson, and provides static helpers that build
 * lists and groups from JSON. parseList binds a JSON array to VODListItem objects.
 * groupByStructure then buckets them into VODGroupItem objects by structureId, using findGroup to
 * reuse an existing bucket. fromSearchItems builds minimal entries from WatchHistoryItem objects.
 * Entries are parcelled field by field in a fixed order.
 */
package net.renretia.ottbox.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.annotations.SerializedName;

import common.ImageSuffixes;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;

public class VODListItem implements Parcelable{
	@SerializedName("_id") private String id;
	@SerializedName("thumb") private String thumb;
	@SerializedName("title") private String title;
	@SerializedName("title_vie") private String titleVietnamese;
	@SerializedName("description") private String description;
	@SerializedName("type") private String type;
	@SerializedName("description_banner") private String bannerDescription;
	@SerializedName("avrg_duration") private String averageDuration;
	@SerializedName("banner_thumb") private String bannerThumb;
	@SerializedName("logo_thumb") private String logoThumb;
	@SerializedName("updating_status") private int updatingStatus;
	@SerializedName("content_rating") private String contentRating;
	@SerializedName("content_vip") private int contentVip;
	@SerializedName("sub") private int hasSubtitle;
	@SerializedName("refer_structure_id") private String referStructureId;
	@SerializedName("refer_structure_itype") private String referStructureType;
	@SerializedName("uploader") private String uploader;
	@SerializedName("nation") private String nation;
	@SerializedName("type_name") private String typeName;
	@SerializedName("need_log_in") private int needLogIn;
	@SerializedName("trailer") private int hasTrailer;
	@SerializedName("structure_id") private String structureId;
	@SerializedName("structure_name") private String structureName;
	@SerializedName("structure_thumb") private String structureThumb;
	@SerializedName("episode_latest") private int latestEpisode;
	@SerializedName("episode_current") private int currentEpisode;
	@SerializedName("episode_total") private int totalEpisodes;
	@SerializedName("viewCount") private int viewCount;
	@SerializedName("like") private int likeCount;
	@SerializedName("duration") private String duration;
	@SerializedName("title_origin") private String titleOrigin;
	@SerializedName("source_provider") private String sourceProvider;
	@SerializedName("object_id") private String objectId;
	@SerializedName("imdb_rating") private String imdbRating;
	@SerializedName("dub") private int dub;
	@SerializedName("slug") private String slug;
	@SerializedName("movie_release_date") private String releaseDate;
	@SerializedName("standing_thumb") private String standingThumb;
	/**
	 * rank has no annotation. Gson would fill it only from a key named exactly "rank"; otherwise
	 * it is set through setRank. It is parcelled last.
	 */
	private int rank;



	public static final Parcelable.Creator<VODListItem> CREATOR = new VODListItemCreator();

	public VODListItem(){

	}

	/**
	 * Reads the fields in the same order writeToParcel writes them, ending with objectId and rank.
	 */
	protected VODListItem(Parcel in) {
		id = in.readString();
		averageDuration = in.readString();
		bannerThumb = in.readString();
		contentRating = in.readString();
		contentVip = in.readInt();
		description = in.readString();
		bannerDescription = in.readString();
		dub = in.readInt();
		duration = in.readString();
		currentEpisode = in.readInt();
		latestEpisode = in.readInt();
		totalEpisodes = in.readInt();
		imdbRating = in.readString();
		likeCount = in.readInt();
		logoThumb = in.readString();
		releaseDate = in.readString();
		nation = in.readString();
		needLogIn = in.readInt();
		referStructureId = in.readString();
		referStructureType = in.readString();
		slug = in.readString();
		sourceProvider = in.readString();
		standingThumb = in.readString();
		structureId = in.readString();
		structureName = in.readString();
		structureThumb = in.readString();
		hasSubtitle = in.readInt();
		thumb = in.readString();
		title = in.readString();
		titleOrigin = in.readString();
		titleVietnamese = in.readString();
		hasTrailer = in.readInt();
		type = in.readString();
		typeName = in.readString();
		updatingStatus = in.readInt();
		uploader = in.readString();
		viewCount = in.readInt();
		objectId = in.readString();
		rank = in.readInt();
	}

	/**
	 * Scans the groups linearly and returns the first one whose id matches, or null if none does.
	 * With a null or empty id, the result is null whatever the list holds.
	 */
	public static VODGroupItem findGroup(ArrayList<VODGroupItem> groups, String id){
		if(id==null || id.isEmpty()){
			for(VODGroupItem group : groups){
				if(group==null){
					return group;
				}
			}
		} else{
			// The id argument is non-null here, so id.equals is safe to call. The groups
			// themselves must be non-null for getId to work.
			for(VODGroupItem group : groups) {
				if (group.getId() == id || id.equals(group.getId()))
					return group;
			}
		}
		return null;
	}

	/**
	 * A TypeToken keeps the generic element type so Gson builds VODListItem objects rather than
	 * maps.
	 */
	public static ArrayList<VODListItem> parseList(JSONArray arr){
		ArrayList<VODListItem> res = new ArrayList<>();
		Type listType = new TypeToken<ArrayList<VODListItem>>() {}.getType();
		res = new Gson().fromJson(arr.toString(), listType);
		return res;
	}

	/**
	 * Preserves the order in which structures first appear. For example, items with structureIds
	 * A, B, A produce groups [A with 2 items, B with 1 item]. Each new group takes its id, image
	 * (bannerThumb) and name from the first item in that structure.
	 */
	public static ArrayList<VODGroupItem> groupByStructure(JSONArray arr){
		ArrayList<VODListItem> list = parseList(arr);
		ArrayList<VODGroupItem> groups = new ArrayList<>();
		for(VODListItem item : list){
			// Items whose structureName is "banner" are left out of every group. structureName
			// must be non-null for each parsed item.
			if(item.getStructureName().equals("banner")){
				continue;
			}
			// Each lookup rescans all groups built so far. An item with a null or empty
			// structureId always gets a new group of its own, because findGroup returns null for
			// such ids.
			VODGroupItem inTo = findGroup(groups, item.getStructureId());
			if(inTo == null){
				VODGroupItem groupItem = new VODGroupItem();
				groupItem.setId(item.getStructureId());
				groupItem.setImage(item.getBannerThumb());
				groupItem.setName(item.getStructureName());
				groupItem.getItems().add(item);
				groups.add(groupItem);
			} else{
				inTo.getItems().add(item);
			}
		}

		return groups;
	}

	/**
	 * Copies only id, thumb, description, and name into title. Every other field stays null or 0.
	 */
	public static ArrayList<VODListItem> fromSearchItems(ArrayList<WatchHistoryItem> searchList){
		ArrayList<VODListItem> res = new ArrayList<>();
		for(WatchHistoryItem item : searchList){
			VODListItem vodItem = new VODListItem();
			vodItem.setId(item.getId());
			vodItem.setThumb(item.getThumb());
			vodItem.setTitle(item.getName());
			vodItem.setDescription(item.getDescription());
			res.add(vodItem);
		}
		return res;
	}

	public String getThumb() {
		// The list-thumb suffix from ImageSuffixes is joined to the stored path on every call.
		return thumb + ImageSuffixes.getListThumbSuffix();
	}

	public String getStructureId() {
		return structureId;
	}

	public String getStructureName() {
		return structureName;
	}

	public String getTitleVietnamese() {
		return titleVietnamese;
	}

	public int getRank() {
		return rank;
	}

	public String getBannerThumb() {
		return bannerThumb;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setRank(int rank) {
		this.rank = rank;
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

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the Parcel constructor field for field. A new field needs the
		// same slot in both methods.
		dest.writeString(id);
		dest.writeString(averageDuration);
		dest.writeString(bannerThumb);
		dest.writeString(contentRating);
		dest.writeInt(contentVip);
		dest.writeString(description);
		dest.writeString(bannerDescription);
		dest.writeInt(dub);
		dest.writeString(duration);
		dest.writeInt(currentEpisode);
		dest.writeInt(latestEpisode);
		dest.writeInt(totalEpisodes);
		dest.writeString(imdbRating);
		dest.writeInt(likeCount);
		dest.writeString(logoThumb);
		dest.writeString(releaseDate);
		dest.writeString(nation);
		dest.writeInt(needLogIn);
		dest.writeString(referStructureId);
		dest.writeString(referStructureType);
		dest.writeString(slug);
		dest.writeString(sourceProvider);
		dest.writeString(standingThumb);
		dest.writeString(structureId);
		dest.writeString(structureName);
		dest.writeString(structureThumb);
		dest.writeInt(hasSubtitle);
		dest.writeString(thumb);
		dest.writeString(title);
		dest.writeString(titleOrigin);
		dest.writeString(titleVietnamese);
		dest.writeInt(hasTrailer);
		dest.writeString(type);
		dest.writeString(typeName);
		dest.writeInt(updatingStatus);
		dest.writeString(uploader);
		dest.writeInt(viewCount);
		dest.writeString(objectId);
		dest.writeInt(rank);
	}
}

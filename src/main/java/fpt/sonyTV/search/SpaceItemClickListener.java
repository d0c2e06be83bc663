package fpt.sonyTV.search;

/**
 * The symbol keyboard's space bar adds a space, as SpaceDefaultClickListener does.
 */
class SpaceItemClickListener extends SpaceDefaultClickListener {

	SpaceItemClickListener(SearchVodActivity activity) {
		super(activity);
	}
}

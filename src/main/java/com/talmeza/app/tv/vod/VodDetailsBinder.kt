/*
 * Fills the VOD detail screen's views from one VodDetails once loading has finished, running as a
 * suspend function object that takes a CoroutineScope. It hides the loading spinner, then fills
 * the thumbnail, titles, episode or duration line, subtitle/dub label, nation, genres,
 * description, director and actors. It then builds the episode list, which is either an anthology
 * or paged groups of 20, followed by the season, sideline and related rows. It reads and writes
 * the fragment's shared state: its episode lists, selectedEpisodeIndex and its adapters. Each view
 * is found through requireView(), so invoke must run only while the fragment has a view, and on
 * the main thread because it changes views.
 */
package com.talmeza.app.tv.vod

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.LayoutHBOGoProvider.Companion.changeColorButtonFollow
import com.talmeza.app.tv.view.CustomHorizontalGridView
import com.talmeza.modules.core.model.VodDetails
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the function type suspend (CoroutineScope) -> Unit, so an instance can be handed to
 * code expecting a suspend block that takes a scope; the fragment and data are fixed at
 * construction.
 */
internal class VodDetailsBinder(
    private val fragment: VODDetailFragment,
    private val vodDetails: VodDetails
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every section below runs in a fixed order, and the last steps (VIP check, focus, compact
     * mode) run only after all rows have been filled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val vod: VodDetails = this.vodDetails
        val fragment: VODDetailFragment = this.fragment
        val context: Context?

        // data loading complete, so set the views
        // with the retrieved data
        val loadingMask = fragment.requireView().findViewById<ProgressBar>(R.id.pb_loading)
        // The spinner is hidden before any data is bound, so it disappears even if a later step
        // throws.
        loadingMask?.visibility = View.GONE

        context = fragment.context
        // A null context means the fragment is not attached, so the thumbnail load is skipped and
        // cv_thumb keeps whatever visibility the layout gave it.
        if (context != null) {
            GlideProxy.loadImage(
                GlideApp.with(fragment.context!!),
                fragment.requireView().findViewById<AppCompatImageView>(R.id.iv_thumb),
                vod.thumb,
                imgWidth = fragment.resources.getDimensionPixelSize(R.dimen.vod_detail_image_width),
                imgHeight = fragment.resources.getDimensionPixelSize(R.dimen.vod_detail_image_height),
                resId = R.drawable.background_place_holder_horizontal
            )
            (fragment.requireView().findViewById<View>(R.id.cv_thumb) as? FrameLayout)?.let { layout ->
                layout.visibility = View.VISIBLE
            }
        }

        // When both titles are equal only tv_title_origin is used; tv_title_vietnam is left as the
        // layout set it.
        val isTitleOriginTheSame = vod.titleOrigin == vod.titleVie
        val titleDescription: String?

        if (isTitleOriginTheSame) {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_title_origin).text =
                vod.titleVie
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_title_origin).visibility =
                View.VISIBLE
        } else {
            // In both branches tv_title_origin receives titleVie and tv_title_vietnam receives
            // titleOrigin, e.g. titleVie "A", titleOrigin "B" shows "A" in tv_title_origin and "B"
            // in tv_title_vietnam.
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_title_origin).text =
                vod.titleVie
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_title_origin).visibility =
                View.VISIBLE
            // An empty titleOrigin leaves tv_title_vietnam untouched, so the second title only
            // appears when it has text.
            if (vod.titleOrigin != "") {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_title_vietnam).text =
                    vod.titleOrigin
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_title_vietnam).visibility =
                    View.VISIBLE
            }
        }

        val episodeType = vod.episodeType

        // Only episodeType 1 shows the formatted current/total episode string; any other value
        // shows avrgDuration instead.
        if (episodeType != 1) {
            titleDescription = vod.avrgDuration
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_episode).text = titleDescription
        } else {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_episode).text = fragment.resources
                .getString(
                    R.string.text_vod_details_des_episode,
                    vod.episodeCurrent,
                    vod.episodeTotal
                )
        }

        // The line is hidden when the chosen text ended up empty, e.g. an empty avrgDuration for a
        // non-series item.
        if (fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_episode).text == "") {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_episode).visibility =
                View.GONE
        } else {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_episode).visibility =
                View.VISIBLE
        }

        val subTitle: String

        // Made visible first so the three labelled branches need only set text; the last branch
        // hides it again.
        fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_sub_and_dub).visibility = View.VISIBLE

        // A value of 1 marks the flag as present; both flags pick the combined string, and neither
        // flag hides the label.
        if (vod.sub == 1 && vod.dub == 1) {
            subTitle = fragment.resources.getString(R.string.text_vod_details_des_sub_dub)
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_sub_and_dub).text = subTitle
        } else if (vod.sub == 1) {
            subTitle = fragment.resources.getString(R.string.text_vod_details_des_sub)
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_sub_and_dub).text = subTitle
        } else if (vod.dub == 1) {
            subTitle = fragment.resources.getString(R.string.text_vod_details_des_dub)
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_sub_and_dub).text = subTitle
        } else {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_sub_and_dub).visibility =
                View.GONE
        }

        fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_nation).text = vod.nation

        // Same hide-when-empty rule as the episode line, so an empty nation leaves no blank row.
        if (fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_nation).text == "") {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_nation).visibility =
                View.GONE
        } else {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_nation).visibility =
                View.VISIBLE
        }

        var filmType: String? = null
        val filmGenres = vod.listStructureName

        // A null genre list keeps filmType null and an empty list leaves it "", and both end up
        // hidden by the check below.
        if (filmGenres != null) {
            val size = filmGenres.size
            filmType = ""

            // only the first two genres are shown
            for (index in 0 until size) {
                // Index 0 starts the string and index 1 appends with ", "; later indexes change
                // nothing, e.g. ["Action", "Drama", "Comedy"] gives "Action, Drama".
                if (index == 0) {
                    filmType = filmGenres[index]
                } else if (index == 1) {
                    filmType = filmType + ", " + filmGenres[index]
                }
            }
        }

        if (filmType.isNullOrEmpty()) {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_film_type).visibility =
                View.GONE
        } else {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_film_type).text = filmType
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_film_type).visibility =
                View.VISIBLE
        }

        val description = vod.description

        if (description != null) {
            // Newlines are removed so the description shows as one run of text; a null description
            // leaves the view as the layout set it.
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_description).text = description.replace(
                "\n", ""
            )
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_description).visibility =
                View.VISIBLE
        }

        val directors = vod.directors

        // Only the first director is shown, and the heading and value become visible together.
        if (directors != null && directors.isNotEmpty()) {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_director).text =
                directors[0]
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_title_director).visibility =
                View.VISIBLE
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_director).visibility =
                View.VISIBLE
        }

        val actors = vod.actors

        if (actors != null && actors.isNotEmpty()) {
            val size = actors.size
            var listActor = ""

            // at most three actors, one per line
            for (index in 0 until size) {
                val isNotLast: Boolean

                // The loop stops after index 2, so at most three names are added whatever the list
                // size.
                if (index >= 3) {
                    break
                }

                // A separator goes after every name except the last one shown, e.g. 2 actors give
                // "A" + separator + "B", and 5 actors add separators only after indexes 0 and 1.
                isNotLast = if (actors.size <= 3) {
                    index != actors.size - 1
                } else {
                    index != 2
                }

                if (index == 0) {
                    listActor += actors[index]
                } else if (index == 1) {
                    listActor += actors[index]
                } else if (index == 2) {
                    listActor += actors[index]
                }

                if (isNotLast) {
                    // Uses the platform line separator, so each actor sits on its own line.
                    listActor += System.getProperty("line.separator")
                }
            }

            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_actor).text = listActor
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_title_actor).visibility =
                View.VISIBLE
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_actor).visibility =
                View.VISIBLE
        }

        fragment.requireView().findViewById<AppCompatButton>(R.id.bt_play).visibility = View.VISIBLE
        fragment.requireView().findViewById<AppCompatButton>(R.id.bt_follow).visibility = View.VISIBLE

        // Episodes come from the fragment rather than the VodDetails; when they are null the whole
        // episode section is skipped.
        val episodes = fragment.episodes

        if (episodes != null) {
            // Anthology items are drawn by the fragment itself and get no grouping here.
            if (vod.isAnthology == true) {
                // feature anthology vod handler
                fragment.displayAnthology(vod)
            } else {
                val onlyVodEpisodes: ArrayList<VodDetails.Episode> = ArrayList()
                val iterator: Iterator<VodDetails.Episode> = episodes.iterator()

                var structureEpisodes: ArrayList<VodDetails.EpisodeGroup>
                var startIgpe: Int
                var endIndex: Int

                while (iterator.hasNext()) {
                    val episode = iterator.next()
                    if (episode.isTrailer == 0) {
                        onlyVodEpisodes.add(episode)
                    }
                }

                if (episodes.isNotEmpty()) {
                    // episodes are split into groups of 20
                    if (episodes.size > 20) {
                        val mod: Int
                        val totalGroup: Int
                        // Adds one group for a partial tail, e.g. 45 episodes give 45 / 20 + 1 = 3
                        // groups.
                        if (episodes.size % 20 > 0) {
                            mod = 1
                        } else {
                            mod = 0
                        }

                        totalGroup = episodes.size / 20 + mod
                        structureEpisodes = ArrayList<VodDetails.EpisodeGroup>()
                        var isHittingIndex = 0

                        for (index in 0.until(totalGroup)) {
                            val episodeGroup = VodDetails.EpisodeGroup()
                            val startIndex: Int
                            val endIndex1: Int

                            // Ranges are inclusive; the last group ends at the final episode, so
                            // 45 episodes give 0-19, 20-39 and 40-44.
                            if (index == totalGroup - 1) {
                                startIndex = index * 20
                                endIndex1 = episodes.size - 1
                            } else {
                                startIndex = index * 20
                                endIndex1 = startIndex + 19
                            }

                            // The group holding the fragment's selectedEpisodeIndex becomes the
                            // selected one; if no group holds it, group 0 stays selected, e.g.
                            // index 25 selects group 1.
                            if (fragment.selectedEpisodeIndex >= startIndex && fragment.selectedEpisodeIndex <= endIndex1) {
                                isHittingIndex = index
                            }

                            episodeGroup.startIndex = startIndex
                            episodeGroup.endIndex = endIndex1
                            // A group's label joins the titles of its first and last episode with
                            // " - ".
                            episodeGroup.title =
                                episodes[startIndex].title + " - " + episodes[endIndex1].title
                            structureEpisodes.add(episodeGroup)
                        }

                        if (!structureEpisodes.isEmpty()) {
                            // The selected position is set before submitList so the adapter knows
                            // the selection when the list arrives.
                            fragment.episodeGroupAdapter.selectedPosition = isHittingIndex
                            fragment.episodeGroupAdapter.submitList(structureEpisodes)
                            // The grid is moved to the selection only for positions above 4;
                            // positions 0 through 4 are left to the grid's default.
                            if (fragment.episodeGroupAdapter.selectedPosition > 4) {
                                fragment.requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_episode_group).setSelectedPosition(
                                    fragment.episodeGroupAdapter.selectedPosition
                                )
                            }

                            fragment.requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_episode_group).visibility =
                                View.VISIBLE
                            startIgpe = structureEpisodes[isHittingIndex].startIndex
                            endIndex = structureEpisodes[isHittingIndex].endIndex
                            // endIndex is inclusive in the groups but passed here plus one, so
                            // displayEpisodes gets an exclusive end, e.g. group 1 of 45 is shown
                            // as 20 to 40.
                            fragment.displayEpisodes(
                                vodDetails = vod,
                                startIndex = startIgpe,
                                endIndex = endIndex + 1
                            )
                        }
                    } else if (episodes.size > 1) {
                        // Between 2 and 20 episodes are shown as one range 0 until size; a single
                        // episode shows no list.
                        fragment.displayEpisodes(
                            vodDetails = vod,
                            startIndex = 0,
                            endIndex = episodes.size
                        )
                    }
                }
            }
        }

        // Season vods handle
        val seasonVideos = vod.seasonVideos

        // A null season list leaves the heading and row as they were, and only an empty list hides
        // them.
        if (seasonVideos != null) {
            if (seasonVideos.isNotEmpty()) {
                fragment.seasonsVideoAdapter.submitList(seasonVideos.toMutableList())
                (fragment.requireView().findViewById<View>(R.id.tv_season_video) as TextView).visibility =
                    View.VISIBLE
                (fragment.requireView().findViewById<View>(R.id.hgv_season_video) as CustomHorizontalGridView).visibility =
                    View.VISIBLE
            } else {
                (fragment.requireView().findViewById<View>(R.id.tv_season_video) as TextView).visibility =
                    View.GONE
                (fragment.requireView().findViewById<View>(R.id.hgv_season_video) as CustomHorizontalGridView).visibility =
                    View.GONE
            }
        }

        // Sideline handle
        val sideline = fragment.sidelineEpisodes

        // Sideline episodes come from the fragment, not the VodDetails, with the same rule: null
        // leaves the views alone, empty hides them.
        if (sideline != null) {
            if (sideline.isNotEmpty()) {
                fragment.sidelineVideoAdapter.submitList(sideline.toMutableList())
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_content_sideline_video).visibility =
                    View.VISIBLE
                fragment.requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_content_sideline_video).visibility =
                    View.VISIBLE
            } else {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_content_sideline_video).visibility =
                    View.GONE
                fragment.requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_content_sideline_video).visibility =
                    View.GONE
            }
        }

        // Related videos handle
        val relatedVideos = vod.relatedVideos

        if (relatedVideos != null) {
            if (relatedVideos.isNotEmpty()) {
                // The image type is set before setData so the adapter has it when the new items
                // are bound.
                fragment.relatedVideoAdapter.imageType = fragment.vodContentImageType
                fragment.relatedVideoAdapter.setData(relatedVideos.toMutableList())
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_related_video).visibility =
                    View.VISIBLE
                fragment.requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video).visibility =
                    View.VISIBLE
            } else {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_related_video).visibility =
                    View.GONE
                fragment.requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_related_video).visibility =
                    View.GONE
            }
        }

        // Runs after all rows are filled, then focus goes to the play button so it is the starting
        // point for navigation.
        fragment.checkRequiredVip()
        fragment.requireView().findViewById<AppCompatButton>(R.id.bt_play).requestFocus()
        // The follow button gets its colour from the first argument false and from whether
        // sourceProvider is exactly "hbo".
        fragment.requireView().findViewById<AppCompatButton>(R.id.bt_follow).changeColorButtonFollow(
                false,
                vod.sourceProvider == "hbo"
            )
        // Both episode adapters switch to compact mode under the same "hbo" match, so groups and
        // episodes use the same layout.
        fragment.episodeGroupAdapter.setCompact(vod.sourceProvider == "hbo")
        fragment.episodeAdapter.setCompact(vod.sourceProvider == "hbo")
    }
}

/*
 * Pairs the paged video list with a stream of network error messages.
 */
package com.talmeza.modules.core.boundary_callback

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.talmeza.modules.core.model.Vod

data class VodResult(val data: LiveData<PagedList<Vod>>, val networkErrors: LiveData<String>)

/*
 * Loads videos for one category, page by page, from the network into the Room database whenever
 * the paged list is empty or reaches its last item. Each load makes an async Retrofit call for
 * currentPage. On success it advances the page and inserts the videos on the disk executor. The
 * isLoading flag turns repeated triggers into no-ops until the insert finishes or the request
 * fails. Failures are posted to networkError.
 */
package com.talmeza.modules.core.boundary_callback

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.talmeza.modules.core.AppExecutors
import com.talmeza.modules.core.local.room.RenreTiaRoomDatabase
import com.talmeza.modules.core.model.Vod
import com.talmeza.modules.core.remote.response.VodResponse
import com.talmeza.modules.core.remote.retrofit.RetrofitProxy
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VodBoundaryCallback(
    private val page: Int,
    private val pageSize: Int,
    private val category: String,
    private val networkError: MutableLiveData<String>,
    val database: RenreTiaRoomDatabase,
    private val retrofitProxy: RetrofitProxy,
    val appExecutors: AppExecutors
) : PagedList.BoundaryCallback<Vod>() {

    /**
     * It is written from the network callbacks and from the disk executor, so it is volatile to
     * keep reads current.
     */
    @Volatile
    private var isLoading = false

    private var currentPage = page

    fun loadNextPage() {
        if (isLoading) return
        isLoading = true

        retrofitProxy.retrofitService?.getVodsSync(category, currentPage, pageSize)?.enqueue(object : Callback<VodResponse> {

            override fun onFailure(call: Call<VodResponse>, t: Throwable) {
                networkError.value = t.message ?: "Không tìm thấy kết quả từ hệ thống"
                isLoading = false
            }

            override fun onResponse(call: Call<VodResponse>, response: Response<VodResponse>) {
                if (response.isSuccessful) {
                    val vods = response.body()?.videos ?: emptyList()
                    // The page advances before the insert. Starting at page 1, requests go to 1,
                    // then 2. An empty body still moves to the next page.
                    currentPage++
                    appExecutors.diskIO.execute {
                        database.vodDao().insertVods(vods)
                        // The flag is cleared only after the rows are written, so boundary events
                        // during the insert do not start a duplicate request.
                        isLoading = false
                    }
                } else {
                    networkError.setValue(response.errorBody()?.string() ?: "Không tìm thấy kết quả từ hệ thống")
                    isLoading = false
                }
            }
        })
    }

    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        loadNextPage()
    }

    override fun onItemAtEndLoaded(itemAtEnd: Vod) {
        super.onItemAtEndLoaded(itemAtEnd)
        loadNextPage()
    }
}

package com.talmeza.app.tv.library

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.VodStructure

/**
 * Loads VOD structures and forwards to shower/loggers.
 */
internal class VodStructuresLoader(
    val fragment: LibraryFragment,
    val key: String,
    val label: String,
    val shower: VodStructuresShower,
    val startTime: Long
) : (LiveData<Resource<List<VodStructure>>>) -> Unit {
    /**
     * Observes VOD structure results.
     *
     * @param data LiveData of VOD structures.
     * @return Unit.
     */
    override fun invoke(data: LiveData<Resource<List<VodStructure>>>) {
        // The fragment is the lifecycle owner, so updates stop when it is destroyed. Each call
        // registers one more observer.
        data.observe(
            fragment,
            VodStructuresObserver(this)
        )
    }
}

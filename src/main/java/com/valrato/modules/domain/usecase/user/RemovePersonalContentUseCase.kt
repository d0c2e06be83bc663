/*
 * Removes a profile's personal content items through MoviesRepository, not UsersRepository, and
 * maps the reply to a RemovePersonalContent result.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.model.remote.body.user.Items
import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.RemovePersonalContent
import com.valrato.modules.domain.model.user.toRemovePersonalContent
import javax.inject.Inject

class RemovePersonalContentUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
) {
    /**
     * Items is the data layer's request body type, so the list goes to the repository as given.
     * Arguments keep the order profileId, token, items.
     */
    suspend operator fun invoke(
        profileId: String,
        token: String,
        items: List<Items>,
    ): Result<RemovePersonalContent> = moviesRepository.removePersonalContent(
        profileId,
        token,
        items,
    ).toResult {
        it.toRemovePersonalContent()
    }
}

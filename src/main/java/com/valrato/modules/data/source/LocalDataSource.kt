package com.valrato.modules.data.source

import android.content.Context
import com.valrato.modules.data.R
import com.valrato.modules.data.model.Result
import kotlin.coroutines.cancellation.CancellationException

abstract class LocalDataSource(private val context: Context) {

    /**
     * Method to check if the value is valid or not.
     @return true if the value is valid, false if not.
     */
    private fun isValid(value : Any?): Boolean {
        // Only null counts as invalid here; callers map that to error code LD_001.
        return when (value) {
            is List<*> -> {
                value.isNotEmpty() || value != null
            }
            else -> {
                value != null
            }
        }
    }

    /**
     * Method to try catch any errors thrown by function().
     * @return T if nothing wrong, return Exception error with a string code if general error.
     */
    suspend fun <T> tryCatchAnyErrors(function: suspend () -> T?): Result<out T> {
        try {
            function().let {
                return when (isValid(it)) {
                    true -> {
                        // The non-null assertion cannot fail, since isValid has already rejected
                        // null.
                        Result.Success(it!!)
                    }
                    false -> {
                        Result.Error.General(context.getString(R.string.error__format, "LD_001"))
                    }
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // CancellationException is rethrown above, so only other exceptions end up as
            // LD_002 here.
            ex.printStackTrace()
        }
        // This is reached only when function() threw, because every other path returns inside the
        // try.
        return Result.Error.General(context.getString(R.string.error__format, "LD_002"))
    }

}
